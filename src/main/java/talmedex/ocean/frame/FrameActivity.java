/*
 * Lets the user build a framed photo: a frame drawable fills mainimg, a gallery photo goes into
 * frameimgview, and emoji stickers or rendered text are layered as StickerView children of
 * imglinear. Button taps go through onClick, which opens the frame strip, the gallery picker
 * (request 111), the sticker dialog, or TextActivity (request 444); the two requests come back
 * through onActivityResult. Saving renders imglinear's drawing cache to a PNG on external storage,
 * registers it with the media scanner and opens ShareActivity. Emoji asset lists are filled on a
 * background task in onCreate and read later by the sticker dialog, while mCurrentView tracks the
 * one sticker in edit mode.
 */
package talmedex.ocean.frame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import talmedex.ocean.frame.CommonData.BackItemAdapter;
import talmedex.ocean.frame.CommonData.DividerItemImagesDecoration;
import talmedex.ocean.frame.CommonData.EmojieAdapter;
import talmedex.ocean.frame.CommonData.FramedImageView;
import talmedex.ocean.frame.CommonData.Global;
import talmedex.ocean.frame.StickerView.EmojiObject;
import talmedex.ocean.frame.StickerView.StickerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FrameActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Holds the most recent gallery photo, already scaled to fit the screen by getResizeBitmap.
     */
    public Bitmap bitmap;
    LinearLayout framebtn;
    FramedImageView frameimgview;
    LinearLayout framelayout;
    LinearLayout gallerybtn;
    ImageView img_back;
    ImageView mainimg;
    Global mGlobal;
    RelativeLayout savebtn;
    /**
     * Appended directly to the external storage root path to name the folder saveImage writes
     * into, which is why it starts with a slash.
     */
    public static final String DIRECTORY = "/FrameImage";
    /**
     * Container whose drawing cache becomes the saved image and the parent that sticker views are
     * added to, so everything inside it ends up in the file.
     */
    RelativeLayout imglinear;


    LinearLayout stickerbtn;
    /**
     * The sticker currently in edit mode, or null before the first sticker is added.
     */
    private StickerView mCurrentView;
    /**
     * Every sticker added and not yet deleted, in the order added.
     */
    private ArrayList<View> mViews;
    private Dialog stickerDialog;

    /**
     * Selects which emoji list a grid tap indexes: 1, 2 or 3 for emoji1, emoji2 or emoji3; set by
     * the tab listeners in showStickerDialog.
     */
    int ViewpagerStickerCount = 1;
    /**
     * Asset URI of the last picked emoji; as a field it keeps the previous pick when the tab value
     * matches none of the branches.
     */
    Uri strUriEmoji;
    ArrayList<EmojiObject> emoji1 = new ArrayList<>();
    ArrayList<EmojiObject> emoji2 = new ArrayList<>();
    ArrayList<EmojiObject> emoji3 = new ArrayList<>();
    ArrayList<EmojiObject> emoji6 = new ArrayList<>();
    ArrayList<EmojiObject> emoji_selection = new ArrayList<>();
    RecyclerView recyler_view;
    Activity mActivity;
    int screen_width, screen_height;

    LinearLayout textbtn;

    private InterstitialAd mInterstitialAd;

    private AdView mAdView;

    /**
     * Shows the interstitial only once it has finished loading, which can happen only after the
     * online branch of onCreate requested it; otherwise the call does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded() && isAppExit == false) {
            mInterstitialAd.show();
        }
    }
    private boolean isAppExit = false;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_frame);

        // Ad setup is wrapped so an exception here is printed and does not stop the rest of
        // onCreate from wiring up the screen.
        try {
            mAdView = (AdView) findViewById(R.id.adView);
            mInterstitialAd = new InterstitialAd(FrameActivity.this);
            // Offline, the banner is hidden and the interstitial gets neither an ad unit id nor a
            // load request.
            if (isOnline()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.setVisibility(View.VISIBLE);
                mAdView.loadAd(adRequest);
              // The ad unit id has to be set before loadAd is called on an InterstitialAd.
              mInterstitialAd.setAdUnitId(getString(R.string.INTRESTITIAL_AD_PUB_ID));
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                    }
                });
            } else {
                mAdView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }


        // mActivity serves as the Context inside the listeners below, where this would refer to
        // the anonymous class.
        mActivity = this;
        mViews = new ArrayList<>();
        // The application object is cast to Global, so the manifest must declare Global as the
        // application class or this cast throws.
        mGlobal = (Global) getApplication();
        img_back = (ImageView) findViewById(R.id.img_back);
        // Starts MainActivity as a new screen without finishing this one.
        img_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
            }
        });
        framebtn = (LinearLayout) findViewById(R.id.framebtn);
        framebtn.setOnClickListener(this);
        textbtn = (LinearLayout) findViewById(R.id.textbtn);
        textbtn.setOnClickListener(this);
        gallerybtn = (LinearLayout) findViewById(R.id.gallerybtn);
        gallerybtn.setOnClickListener(this);
        imglinear = (RelativeLayout) findViewById(R.id.imglinear);

        framelayout = (LinearLayout) findViewById(R.id.framelayout);
        savebtn = (RelativeLayout) findViewById(R.id.savebtn);
        savebtn.setOnClickListener(this);
        recyler_view = (RecyclerView) findViewById(R.id.recyler_view);
        mainimg = (ImageView) findViewById(R.id.mainimg);
        frameimgview = (FramedImageView) findViewById(R.id.frameimgview);

        // The position extra is treated as a drawable resource id and shown as the starting frame;
        // without it mainimg keeps whatever the layout sets.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("position")) {
            int position = extras.getInt("position");
            mainimg.setImageResource(position);

        }


        // Fills emoji1, emoji2, emoji3 and emoji6 on a background task; showStickerDialog reads
        // these lists.
        loadEmoji();
        stickerbtn = (LinearLayout) findViewById(R.id.stickerbtn);
        stickerbtn.setOnClickListener(this);

        // Tapping the photo area takes the current sticker out of edit mode.
        frameimgview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetFocousofStiker();
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyler_view.setLayoutManager(mLayoutManager);
        // The adapter and the touch listener both index fList, so a tapped position maps straight
        // to its frame drawable.
        BackItemAdapter adapter = new BackItemAdapter(mActivity, fList);
        recyler_view.setAdapter(adapter);

        recyler_view.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyler_view, new RecyclerTouchListener.ClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            public void onClick(View view, int position) throws ExecutionException, InterruptedException {
                getitem getitem = fList.get(position);

                // Caching is switched off on both disk and memory, so each tap decodes the
                // drawable again instead of reusing a cached copy.
                Glide.with(mActivity)
                        .load(getitem.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(mainimg);


            }

            public void onLongClick(View view, int position) {
            }

        }));

    }

    /**
     * Handles the buttons registered with this listener in onCreate; each case returns right after
     * acting, and other ids are ignored.
     */
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.framebtn:

                framelayout.setVisibility(View.VISIBLE);

                return;
            case R.id.gallerybtn:

                // Request code 111 is matched in onActivityResult to load the picked photo into
                // frameimgview.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Photo"), 111);
                return;
            case R.id.savebtn:

                try {
                    saveImage();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
            case R.id.stickerbtn:
                showStickerDialog(mActivity);

                return;
            case R.id.textbtn:

                // Request code 444 brings back a text_path extra that onActivityResult turns into
                // a sticker.
                startActivityForResult(new Intent(mActivity, TextActivity.class), 444);
                return;
            default:
                return;
        }
    }


    ///////////////////////////Save Bitmap////////////////////


    public String saveImage() throws InterruptedException {


        // Destroying and rebuilding the cache makes the capture show the current images and
        // stickers rather than a cache left from an earlier save.
        imglinear.setDrawingCacheEnabled(true);
        imglinear.destroyDrawingCache();

        imglinear.buildDrawingCache();
        // The bitmap belongs to the view's drawing cache and is only read here, to compress into
        // the file.
        Bitmap bitmap = imglinear.getDrawingCache();

        // The folder is created on the first save; mkdirs also creates any missing parent folders.
        File dir = new File(Environment.getExternalStorageDirectory() + DIRECTORY);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        OutputStream fileOutputStream = null;
        try {
            Calendar calendar = Calendar.getInstance();
            // Naming by the current time in milliseconds gives each save its own file name.
            File file = new File(dir, calendar.getTimeInMillis() + ".png");
            file.createNewFile();
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect; a false return is turned
            // into an exception so the catch skips the success steps below.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                throw new IOException("Could not write " + file);
            }

            // Both the scanFile call and the broadcast below are there to make the new file appear
            // in gallery apps.
            MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/png"}, null);

            Log.d("Tagpath", dir.toString());
            fileOutputStream.flush();


            // Rescan Gallery
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            sendBroadcast(intent);
            // The stream is closed here and again in finally; closing an already closed
            // FileOutputStream has no effect.
            fileOutputStream.close();

            Toast.makeText(mActivity, "Image saved...", Toast.LENGTH_SHORT).show();
            // ShareActivity receives the saved file's path as a string under the Urisaved key.
            Intent shareIntent = new Intent(this, ShareActivity.class);
            shareIntent.putExtra("Urisaved", file.toString());
            startActivity(shareIntent);
            // Any exception above jumps to the catch, so the toast, the share screen and this ad
            // only follow a save that succeeded.
            showInterstitial();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }


    //////////////////////////insert Bitmap in Stiker Layout「Start」//////////////////////////////
    boolean isEditChange = false;

    /**
     * Wraps a bitmap in a new StickerView, adds it to imglinear and makes it the one in edit mode;
     * a null bitmap is ignored. Used both for emoji picks and for text images returned by
     * TextActivity.
     */
    public void initBitmapofStiker(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                isEditChange = true;
                final StickerView stickerView = new StickerView(this);
                stickerView.setBitmap(bitmap);
                stickerView.setOperationListener(new StickerView.OperationListener() {
                    // Deleting removes the sticker from both mViews and imglinear so neither keeps
                    // holding it.
                    public void onDeleteClick() {
                        mViews.remove(stickerView);
                        imglinear.removeView(stickerView);


                    }

                    // The tapped sticker becomes mCurrentView after the previous one is switched
                    // off, so one sticker at a time is in edit mode.
                    @Override
                    public void onEdit(StickerView stickerView) {
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        isEditChange = true;
                        mCurrentView.setInEdit(true);
                    }
                });


                // MATCH_PARENT sizing makes each sticker view span the whole photo region, centred
                // in imglinear.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Added after the existing children, so the newest sticker is drawn above the
                // frame and above earlier stickers.
                imglinear.addView(stickerView, params);
                mViews.add(stickerView);
                setCurrentEdit(stickerView);
            } catch (Exception e) {
                System.out.println("" + e.toString());
            }
        }


    }

    /**
     * Moves edit mode from the old current sticker to the given one; the null check covers the
     * very first sticker.
     */
    private void setCurrentEdit(StickerView stickerView) {
        try {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
            mCurrentView = stickerView;
            stickerView.setInEdit(true);
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }

    }

    /**
     * mCurrentView stays set, so the next setCurrentEdit or onEdit still switches it off before
     * changing focus.
     */
    public void resetFocousofStiker() {
        if (mCurrentView != null)
            mCurrentView.setInEdit(false);
    }

    /**
     * Lists asset folders on a background thread and stores one EmojiObject per file with its
     * asset-relative path, so a file a.png in emoji1 becomes emoji1/a.png.
     */
    private void loadEmoji() {

        new AsyncTask<Void, Void, Void>() {

            String[] emoji1_files, emoji2_files, emoji3_files, emoji6_files;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected Void doInBackground(Void... voids) {

                try {
                    emoji1_files = getAssets().list("emoji1");
                    emoji2_files = getAssets().list("emoji2");
                    emoji3_files = getAssets().list("emoji3");
                    emoji6_files = getAssets().list("emoji6");


                    // Each list is cleared before filling, so running the task again does not
                    // duplicate entries.
                    emoji1.clear();
                    for (String filename : emoji1_files) {
                        EmojiObject emojiObject = new EmojiObject();
                        emojiObject.emoji_path = "emoji1/" + filename;
                        emoji1.add(emojiObject);
                    }
                    emoji2.clear();
                    for (String filename : emoji2_files) {
                        EmojiObject emojiObject = new EmojiObject();
                        emojiObject.emoji_path = "emoji2/" + filename;
                        emoji2.add(emojiObject);
                    }
                    emoji3.clear();
                    for (String filename : emoji3_files) {
                        EmojiObject emojiObject = new EmojiObject();
                        emojiObject.emoji_path = "emoji3/" + filename;
                        emoji3.add(emojiObject);
                    }
                    emoji6.clear();
                    for (String filename : emoji2_files) {
                        EmojiObject emojiObject = new EmojiObject();
                        emojiObject.emoji_path = "emoji5/" + filename;
                        emoji6.add(emojiObject);
                    }

                } catch (IOException ex) {
                    // An IOException from any listing stops the lists after it from being filled,
                    // and those keep their earlier contents.
                    ex.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);
            }
        }.execute();
    }

    /**
     * Builds a full-screen, untitled dialog with a four-column emoji grid and three tabs; picking
     * an emoji loads it as a bitmap, adds it as a sticker and closes the dialog.
     */
    public void showStickerDialog(Context activity) {

        // An earlier dialog is dismissed and dropped first, so the listeners below, which read the
        // stickerDialog field, act on this new one.
        if (stickerDialog != null) {
            stickerDialog.dismiss();
            stickerDialog = null;
        }
        stickerDialog = new Dialog(activity);
        Window window = stickerDialog.getWindow();
        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content has been added.
        stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        stickerDialog.setContentView(R.layout.dialog_sticker);
        // A transparent window background and MATCH_PARENT size let the dialog's own layout fill
        // the screen.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        stickerDialog.setCanceledOnTouchOutside(false);

        // Reset to 1 because the grid opens on emoji1 below.
        ViewpagerStickerCount = 1;


        RecyclerView recyclerViewEmojie = (RecyclerView) window.findViewById(R.id.recyclerViewEmojie);

        recyclerViewEmojie.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recyclerViewEmojie.addItemDecoration(new DividerItemImagesDecoration(
                getResources().getDimensionPixelSize(R.dimen.inline_padding)));

        // Half the inline padding goes on each side of the grid, so an inline_padding of 8 px
        // gives 4 px at the left and right edges.
        recyclerViewEmojie.setPadding(getResources().getDimensionPixelSize(R.dimen.inline_padding) / 2, 0,
                getResources().getDimensionPixelSize(R.dimen.inline_padding) / 2, 0);

        // Created with emoji6, but its data is switched to emoji1 before the dialog is shown.
        final EmojieAdapter emojieAdpater1 = new EmojieAdapter(mActivity, emoji6);

        recyclerViewEmojie.setAdapter(emojieAdpater1);
        emojieAdpater1.setClickListener(new EmojieAdapter.EmojieItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes the list of the current tab, so the adapter data and
                // ViewpagerStickerCount must always be changed together.
                if (ViewpagerStickerCount == 1) {
                    strUriEmoji = Uri.parse("file:///android_asset/" + emoji1.get(position).emoji_path);
                } else if (ViewpagerStickerCount == 2) {
                    strUriEmoji = Uri.parse("file:///android_asset/" + emoji2.get(position).emoji_path);
                } else if (ViewpagerStickerCount == 3) {
                    strUriEmoji = Uri.parse("file:///android_asset/" + emoji3.get(position).emoji_path);
                }

                // Glide decodes the asset off the main thread and calls onResourceReady on the
                // main thread; the application context ties the load to the app rather than to the
                // dialog.
                Glide.with(getApplicationContext())
                        .load(strUriEmoji)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(final Bitmap loadedImage, GlideAnimation<? super Bitmap> anim) {
                                initBitmapofStiker(loadedImage);
                                // The dialog closes only once the bitmap arrives, so a load that
                                // never completes leaves it open.
                                stickerDialog.dismiss();

                            }
                        });
            }
        });
        ImageView imgBack = (ImageView) window.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerDialog.dismiss();
            }
        });

        RelativeLayout rlEmoji1 = (RelativeLayout) window.findViewById(R.id.rlEmoji1);
        RelativeLayout rlEmoji2 = (RelativeLayout) window.findViewById(R.id.rlEmoji2);
        RelativeLayout rlEmoji3 = (RelativeLayout) window.findViewById(R.id.rlEmoji3);

        // Shows emoji1 first, matching ViewpagerStickerCount = 1.
        emojieAdpater1.updateData(emoji1);

        rlEmoji1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emojieAdpater1.updateData(emoji1);
                ViewpagerStickerCount = 1;
            }
        });

        rlEmoji2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewpagerStickerCount = 2;
                emojieAdpater1.updateData(emoji2);
            }
        });

        rlEmoji3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewpagerStickerCount = 3;
                emojieAdpater1.updateData(emoji3);
            }
        });
        stickerDialog.show();

    }


    ///////////////////////////////////Load Gallery Image/////////




    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Text result: needs request 444, RESULT_OK and data; the file at text_path is decoded and
        // added as a sticker, and any exception is swallowed so a bad file is simply skipped.
        if (request == 444 && result == Activity.RESULT_OK && data != null) {
            if (data.getExtras() != null && data.getExtras().containsKey("text_path")) {
                String text_path = data.getStringExtra("text_path");
                if (text_path != null && text_path.length() != 0) {
                    try {
                        // decodeFile returns null instead of throwing when the file cannot be
                        // decoded, hence the null check.
                        Bitmap myBitmap = BitmapFactory.decodeFile(text_path);
                        if (myBitmap != null) {

                            initBitmapofStiker(myBitmap);
                        }
                    } catch (Exception e) {
                    }
                }
            }

        }

        // Gallery result: the picked URI is read through the content resolver, scaled to the
        // screen and shown in frameimgview.
        if (result == Activity.RESULT_OK && request == 111) {
            Uri image_Uri = null;
            if (data != null) {
                image_Uri = data.getData();
            }
            try {
                // getBitmap decodes the full-size image before getResizeBitmap scales it down.
                bitmap = getResizeBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), image_Uri));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A photo that could not be read leaves bitmap null, or as the last one shown.
            if (bitmap != null) {
                this.frameimgview.setImage(getResizeBitmap(bitmap));
            }
        }
    }

    /**
     * Returns the bitmap unchanged when it already fits the screen. Otherwise it scales by the
     * smaller of the width and height ratios, so both sides fit. For example, on a 1080x1920
     * screen a 2160x3000 bitmap gets scale 1080/2160 = 0.5 and becomes 1080x1500. A 3000x2000
     * bitmap gets scale 1080/3000 = 0.36 and becomes 1080x720.
     */
    public Bitmap getResizeBitmap(Bitmap bitmap) {
        // Screen size is read again on every call, so a rotation between calls is picked up.
        getScreenSize();
        if (bitmap.getHeight() <= this.screen_height && bitmap.getWidth() <= this.screen_width) {
            return bitmap;
        }
        float scale = Math.min((float) this.screen_height / bitmap.getHeight(), (float) this.screen_width / bitmap.getWidth());
        // The int casts truncate, so a 1999 px side scaled by 0.5 becomes 999 px rather than
        // 999.5.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
    }

    /**
     * Display.getSize reports the area available to the app, which can be smaller than the
     * physical screen by the system bars.
     */
    private void getScreenSize() {
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        this.screen_width = size.x;
        this.screen_height = size.y;
    }

    /**
     * Static, so it is filled once when the class loads and shared by every instance; its order is
     * the order shown in the frame strip.
     */
    public static List<getitem> fList = new ArrayList<>();

    static {
        fList.add(new getitem(R.drawable.f27));
        fList.add(new getitem(R.drawable.f23));
        fList.add(new getitem(R.drawable.f1));
        fList.add(new getitem(R.drawable.f18));
        fList.add(new getitem(R.drawable.f19));
        fList.add(new getitem(R.drawable.f2));
        fList.add(new getitem(R.drawable.f3));
        fList.add(new getitem(R.drawable.f4));
        fList.add(new getitem(R.drawable.f5));
        fList.add(new getitem(R.drawable.f6));
        fList.add(new getitem(R.drawable.f7));
        fList.add(new getitem(R.drawable.f8));
        fList.add(new getitem(R.drawable.f9));
        fList.add(new getitem(R.drawable.f10));
        fList.add(new getitem(R.drawable.f24));
        fList.add(new getitem(R.drawable.f26));
        fList.add(new getitem(R.drawable.f12));
        fList.add(new getitem(R.drawable.f13));
        fList.add(new getitem(R.drawable.f14));
        fList.add(new getitem(R.drawable.f16));
        fList.add(new getitem(R.drawable.f15));
        fList.add(new getitem(R.drawable.f17));
        fList.add(new getitem(R.drawable.f20));
        fList.add(new getitem(R.drawable.f21));
        fList.add(new getitem(R.drawable.f22));
        fList.add(new getitem(R.drawable.f24));
        fList.add(new getitem(R.drawable.f25));
        fList.add(new getitem(R.drawable.f26));
        fList.add(new getitem(R.drawable.f28));
        fList.add(new getitem(R.drawable.f29));
        fList.add(new getitem(R.drawable.f30));
        fList.add(new getitem(R.drawable.f31));

    }

    /**
     * The banner pauses before super.onPause and resumes after super.onResume, so it runs only
     * while the activity is in the foreground.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * The banner is destroyed before super.onDestroy so it releases its resources while the
     * activity is still alive.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * True while a network is connected or still connecting; with no active network,
     * getActiveNetworkInfo gives null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }
}
