/*
 * An editor screen where the user types a short text and styles it. The styles are font, weight or
 * italic, a solid or two-color gradient fill, a tiled bitmap texture, shadow, size and opacity. On
 * save it renders the frame that holds the text to a PNG in app-private storage and returns that
 * file's path to the caller in the result extra "text_path". The styles share the text view's
 * paint: a gradient or texture is installed as the paint shader, and picking a shadow color clears
 * the shader and falls back to the plain single color. The color strings, shadow radius and shadow
 * offset are kept in fields so that each control can rebuild the shadow or gradient from the
 * latest values of all of them. Tool buttons open one option panel at a time by first hiding every
 * other panel through hideAllViews and then fading in the chosen one.
 */
package talmedex.ocean.frame;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import talmedex.ocean.frame.CommonData.BackgroundPatternsAdapter;
import talmedex.ocean.frame.CommonData.ColorsAdapter;
import talmedex.ocean.frame.CommonData.FontsAdpater;
import talmedex.ocean.frame.CommonData.ShadowAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Acts as the single click handler for the tool buttons, the save area, the color-mode buttons and
 * the style buttons; onClick dispatches on the view id.
 */
public class TextActivity extends AppCompatActivity implements View.OnClickListener {
    CheckBox colorCheckBox;
    LinearLayout llAddText, llFont,btn_textColor,llShadowColor,llTextColor, llFontLayout,llColorMultiLayout,textStyleLayout,llNormalBoldLayout,
    llTextColorLayout,llTextBoldNormal;
    /**
     * Starts at 30 and is overwritten by the size seek bar. applyGradient also reads it as the
     * pixel band where the gradient blends, so the band follows the size that was current when the
     * gradient was built.
     */
    private int textSize = 30;
    /**
     * Blur radius for setShadowLayer, derived from the radius seek bar as progress/5.
     */
    private int shadowRadius = 0;
    /**
     * Used for both the x and y shadow shift, so the shadow always moves diagonally; derived from
     * the offset seek bar.
     */
    private int shadowOffset =0;
    private Activity activity;
    TextView textView,tvBold,tvBItalic,tvItalic,tvNormal;
    SeekBar seekBarTextSize,textOpacitySeekBar,shadwoXYSeekBar,shadowRadiosSeekBar;
    private Typeface currentTypeface;
    ImageView btn_singleColor, btn_multiColor;
    private ImageView imgSave;
    /**
     * Chooses which color slot a color-gallery pick writes: true writes singleColor, false writes
     * multiColor.
     */
    private boolean singleColorSelected = true;
    /**
     * Color strings taken from the colorArray resource and parsed with Color.parseColor whenever a
     * paint or shadow is built.
     */
    private String multiColor,singleColor,shadowColor;
    /**
     * When true, applyGradient receives singleColor for both ends, which gives a solid fill drawn
     * through a shader.
     */
    private boolean useSingleColorGradient = true;
    ArrayList <String> font_data=new ArrayList<String>();
    ArrayList <String> color_data=new ArrayList<String>();
    private RecyclerView recyclerViewColorGallery;
    private RecyclerView recyclerViewFont;
    private  RecyclerView recyclerViewShadowcolorGallery;
    RelativeLayout savtext;
    private RecyclerView recyclerViewTexturnPattern;
    private ArrayList<String> texture_res = new ArrayList<String>();
    /**
     * Set as soon as the texture load is started, so opening the texture panel again never starts
     * a second asset scan.
     */
    private boolean texture_loaded = false;
    FrameLayout textviewLayout;
    /**
     * Assigned just before saving; getTextBitmap writes into it, so it must be set before that
     * call.
     */
    File textFile;

    View.OnClickListener mOnColorCheckBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_textsticker);

        // A transparent window at full size lets the layout itself decide what shows around the
        // editing area.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        activity = this;

        savtext = (RelativeLayout) findViewById(R.id.savtext);
        savtext.setOnClickListener(this);

        textviewLayout= (FrameLayout) findViewById(R.id.textviewLayout) ;
        textView = (TextView) findViewById(R.id.textView);
        // Tapping the preview text closes any open panel and reopens the text-entry dialog
        // prefilled with the current text.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    hideAllViews(null);
                    ShowEdirtextDialog();
                }catch (Exception e)
                {
                    System.out.println("" + e.toString());
                }
            }
        });
        llAddText = (LinearLayout) findViewById(R.id.llAddText);
        llFont = (LinearLayout) findViewById(R.id.llFont);
        btn_textColor = (LinearLayout) findViewById(R.id.btn_textColor);
        llShadowColor = (LinearLayout) findViewById(R.id.llShadowColor);
        llTextColor = (LinearLayout) findViewById(R.id.llTextColor);
        llFontLayout=(LinearLayout) findViewById(R.id.llFontLayout);
        llColorMultiLayout=(LinearLayout) findViewById(R.id.llColorMultiLayout);
        textStyleLayout=(LinearLayout) findViewById(R.id.textStyleLayout);

        llNormalBoldLayout=(LinearLayout) findViewById(R.id.llNormalBoldLayout);
        llTextColorLayout=(LinearLayout) findViewById(R.id.llTextColorLayout);
        llTextBoldNormal=(LinearLayout) findViewById(R.id.llTextBoldNormal);

        btn_singleColor=(ImageView)findViewById(R.id.btn_singleColor);
        btn_multiColor=(ImageView)findViewById(R.id.btn_multiColor);

        llAddText.setOnClickListener(this);
        llFont.setOnClickListener(this);
        btn_textColor.setOnClickListener(this);
        llShadowColor.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextBoldNormal.setOnClickListener(this);
        btn_singleColor.setOnClickListener(this);
        btn_multiColor.setOnClickListener(this);

        // Font entries are asset paths later passed to Typeface.createFromAsset; color entries are
        // strings that Color.parseColor must accept.
        font_data.clear();
        String []font=getResources().getStringArray(R.array.FontFamily);
        Collections.addAll(font_data, font);
        color_data.clear();
        String []color=getResources().getStringArray(R.array.colorArray);
        Collections.addAll(color_data, color);

        recyclerViewFont = (RecyclerView) findViewById(R.id.recyclerViewFont) ;
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(this);
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewFont.setLayoutManager(horizontalLayoutManagaer);
        recyclerViewFont.setItemAnimator(new DefaultItemAnimator());
        FontsAdpater fontsAdpater=new FontsAdpater(activity,font_data);
        recyclerViewFont.setAdapter(fontsAdpater);
        fontsAdpater.setClickListener(new FontsAdpater.FontItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
               // Loads the font from assets on every pick and keeps it in currentTypeface; any
               // bold or italic chosen earlier is replaced by this plain typeface.
               currentTypeface = Typeface.createFromAsset(activity.getAssets(), font_data.get(position));
               textView.setTypeface(currentTypeface);
            }
        });

        recyclerViewColorGallery = (RecyclerView) findViewById(R.id.recyclerViewColorGallery) ;
        LinearLayoutManager horizontalLayoutManagaers
                = new LinearLayoutManager(this);
        horizontalLayoutManagaers.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewColorGallery.setLayoutManager(horizontalLayoutManagaers);
        recyclerViewColorGallery.setItemAnimator(new DefaultItemAnimator());
        ColorsAdapter colorsAdapter=new ColorsAdapter(activity,color_data);
        recyclerViewColorGallery.setAdapter(colorsAdapter);

        colorsAdapter.setClickListener(new ColorsAdapter.ColorsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The pick fills the slot chosen by the single or multi button, then the fill is
                // rebuilt at once. In single mode, picking one color calls applyGradient(c, c), a
                // solid fill. In multi mode the pick becomes the second color, and the first stays
                // whatever was last picked in single mode.
                if(singleColorSelected) {
                    singleColor = color_data.get(position);
                }else{
                    multiColor = color_data.get(position);
                }
                  if(useSingleColorGradient) {
                      applyGradient(singleColor, singleColor);
                  }else{
                      applyGradient(singleColor, multiColor);
                  }
            }
        });

        // Default fill colors are fixed indices, so colorArray must hold at least 13 entries, or
        // get throws during onCreate.
        singleColor= color_data.get(11);
        multiColor=color_data.get(12);

        recyclerViewShadowcolorGallery = (RecyclerView) findViewById(R.id.recyclerViewShadowcolorGallery) ;
        LinearLayoutManager horizontalLayoutManagagers
                = new LinearLayoutManager(this);
        horizontalLayoutManagagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewShadowcolorGallery.setLayoutManager(horizontalLayoutManagagers);
        recyclerViewShadowcolorGallery.setItemAnimator(new DefaultItemAnimator());
        ShadowAdapter shadowAdapter=new ShadowAdapter(activity,color_data);
        recyclerViewShadowcolorGallery.setAdapter(shadowAdapter);

        shadowAdapter.setClickListener(new ShadowAdapter.ShadowItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    shadowColor = color_data.get(position);
                    // A paint shader overrides the text color, so the shader is removed here to
                    // make singleColor visible again beneath the new shadow; a gradient or texture
                    // is lost when a shadow color is picked.
                    textView.getPaint().setShader(null);
                    textView.setShadowLayer(shadowRadius, shadowOffset,shadowOffset, Color.parseColor(shadowColor));
                    textView.setTextColor(Color.parseColor(singleColor));
                    textView.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Needs colorArray to have at least 21 entries. It is also the color the shadow seek bars
        // use until the user picks one.
        shadowColor=color_data.get(20);

        // Gets no adapter here; setBackgroundPatternAdapter installs one after the texture asset
        // list has been read in the background.
        recyclerViewTexturnPattern = (RecyclerView) findViewById(R.id.recyclerViewTexturnPattern) ;
        LinearLayoutManager horizontalLayoutManagaerBack
                = new LinearLayoutManager(this);
        horizontalLayoutManagaerBack.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTexturnPattern.setLayoutManager(horizontalLayoutManagaerBack);
        recyclerViewTexturnPattern.setItemAnimator(new DefaultItemAnimator());

        seekBarTextSize=(SeekBar)findViewById(R.id.seekBarTextSize);
        // All four seek bars share one listener that tells them apart by view id.
        seekBarTextSize.setOnSeekBarChangeListener(monSeekBarChangeListener);

        textOpacitySeekBar=(SeekBar)findViewById(R.id.textOpacitySeekBar);
        textOpacitySeekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);

        shadwoXYSeekBar=(SeekBar)findViewById(R.id.shadwoXYSeekBar);
        shadwoXYSeekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);

        shadowRadiosSeekBar=(SeekBar)findViewById(R.id.shadowRadiosSeekBar);
        shadowRadiosSeekBar.setOnSeekBarChangeListener(monSeekBarChangeListener);

        // The entry dialog opens right away. It calls hideAllViews, which dereferences the panel
        // layouts, so those must be looked up before this line.
        ShowEdirtextDialog();
        tvNormal=(TextView)findViewById(R.id.tvNormal);
        tvNormal.setOnClickListener(this);
        tvBold=(TextView)findViewById(R.id.tvBold);
        tvBold.setOnClickListener(this);
        tvItalic=(TextView)findViewById(R.id.tvItalic);
        tvItalic.setOnClickListener(this);
        tvBItalic=(TextView)findViewById(R.id.tvBItalic);
        tvBItalic.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.llAddText:
                ShowEdirtextDialog();
                break;
            case R.id.llFont:
                // Hiding every other panel before showing the target keeps at most one option
                // panel on screen.
                hideAllViews(llFontLayout);
                showView(llFontLayout);
                break;
            case R.id.btn_textColor:
                hideAllViews(llColorMultiLayout);
                showView(llColorMultiLayout);
                break;
            case R.id.llShadowColor:
                hideAllViews(textStyleLayout);
                showView(textStyleLayout);
                break;
            case R.id.llTextColor:
            try {
                // The texture list is read only once, on the first opening of this panel; the
                // panel is shown immediately, and the adapter arrives when loading finishes.
                if(!texture_loaded) {
                    showTextureEffects();
                    texture_loaded = true;
                }
            }catch (Exception e)
            {
                System.out.println(""+e.toString());
            }
                hideAllViews(llTextColorLayout);
                showView(llTextColorLayout);
                break;
            case R.id.llTextBoldNormal:
                hideAllViews(llNormalBoldLayout);
                showView(llNormalBoldLayout);
                break;
            case R.id.savtext:
                // The file name is constant, so each save overwrites the same file in the app's
                // internal files directory.
                textFile = new File(getFilesDir(), "Text_" + 1 + ".png");
                Intent intent = new Intent();
                // Renders and writes the PNG synchronously on the main thread before the result is
                // set and the screen closes.
                intent.putExtra("text_path", getTextBitmap());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_singleColor:
                // Only switches the mode; the fill does not change until the next color pick.
                singleColorSelected = true;
                useSingleColorGradient = true;
                break;
            case R.id.btn_multiColor:
                singleColorSelected = false;
                useSingleColorGradient = false;
                break;
            case R.id.tvNormal:
                // Typeface.create derives the normal-style variant of the current typeface. The
                // other three buttons use the two-argument setTypeface, which builds a styled
                // variant from the current typeface and may fake bold or slant when the font has
                // no such style.
                textView.setTypeface(Typeface.create(textView.getTypeface(),Typeface.NORMAL));
                textView.invalidate();
                break;
            case R.id.tvBold:
                textView.setTypeface(textView.getTypeface(),Typeface.BOLD);
                textView.invalidate();
                break;
            case R.id.tvItalic:
                textView.setTypeface(textView.getTypeface(),Typeface.ITALIC);
                textView.invalidate();
                break;
            case R.id.tvBItalic:
                textView.setTypeface(textView.getTypeface(),Typeface.BOLD_ITALIC);
                textView.invalidate();
                break;
        }
    }


    /**
     * Closes all panels first so the dialog is not shown over an open option panel, then edits the
     * current text.
     */
    public void ShowEdirtextDialog(){
        hideAllViews(null);
        openEditTextFonts(textView.getText().toString());
    }
    private AlertDialog materialDialog;
    /**
     * Builds a one-field dialog: OK copies the field into the preview, and Cancel or back leaves
     * the preview unchanged. The button colors are set after show(), because the dialog's buttons
     * are not reachable until it has been shown.
     */
    public void openEditTextFonts(String effect_text) {
        try {
            AlertDialog.Builder alert = new AlertDialog.Builder(TextActivity.GetDialogContext(activity));
            alert.setTitle("Enter Text");
            alert.setCancelable(true);
            final EditText editText = new EditText(activity);
            editText.setHint("Enter Text");
            editText.setText("" + effect_text);
            // TYPE_CLASS_TEXT without a multi-line flag gives a single-line field.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);
            alert.setView(editText);
            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        if(dialog!=null) {
                            dialog.dismiss();
                        }
                        String effect_text = editText.getText().toString();
                        textView.setText("" + effect_text);
                    } catch (Exception e) {
                        System.out.println("" + e.toString());
                    }
                }
            });
            alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        if(dialog!=null) {
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        System.out.println("" + e.toString());
                    }
                }
            });
            // Kept in a field so that dismissAlertDialog can close it later.
            materialDialog=alert.create();
            materialDialog.show();
            materialDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.txt_light_gray));
            materialDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.txt_light_gray));
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }
    /**
     * Closes the stored dialog if it is showing, cancels it and drops the reference, so repeated
     * calls after the first do nothing.
     */
    private void dismissAlertDialog() {
        try {
            if (materialDialog != null)
            {
                if(materialDialog.isShowing()) {
                    materialDialog.dismiss();
                }
                materialDialog.cancel();
                materialDialog=null;
            }
        }catch (Exception e)
        {
            System.out.println("" +e.toString());
        }

    }
    /**
     * Wraps the activity in a light dialog theme: Holo on API 11 and above, the old light theme
     * below that.
     */
    public static ContextThemeWrapper GetDialogContext(Activity activity) {
        ContextThemeWrapper contextThemeWrapper;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            contextThemeWrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        }
        else
        {
            contextThemeWrapper = new ContextThemeWrapper(activity, android.R.style.Theme_Light_NoTitleBar);
        }
        return contextThemeWrapper;
    }


    /**
     * Lists the "textures" asset folder on a worker thread and prefixes each name with
     * "textures/", then installs the adapter back on the main thread in onPostExecute. If listing
     * fails, the adapter is still installed with whatever the list holds, possibly nothing.
     */
    private void showTextureEffects() {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    String[] textureNames = getAssets().list("textures");
                    // Clearing first keeps the list equal to a single listing, with no duplicates.
                    texture_res.clear();
                    for (String name : textureNames) {
                        TextActivity.this.texture_res.add("textures/" + name);
                    }
                } catch (Exception e) {
                    System.out.println("" + e.toString());
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                setBackgroundPatternAdapter();
            }
        };
        asyncTask.execute();
    }

    /**
     * Each tap on a texture loads that asset as a Bitmap with Glide and applies it as a tiled
     * shader on the text.
     */
    private void setBackgroundPatternAdapter() {
        BackgroundPatternsAdapter backgroundPatternsAdapter=new BackgroundPatternsAdapter(activity,texture_res);
        recyclerViewTexturnPattern.setAdapter(backgroundPatternsAdapter);

        backgroundPatternsAdapter.setClickListener(new BackgroundPatternsAdapter.BackgroundPatternsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Uri mUri = Uri.parse("file:///android_asset/"+texture_res.get(position));
                // Uses the application context so the request is not tied to this activity's
                // lifecycle; onResourceReady runs on the main thread with the decoded bitmap.
                Glide.with(getApplicationContext()).load(mUri).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        updateTextureBitmap(bitmap);
                    }
                });
            }
        });

    }
    /**
     * REPEAT tiling in both directions fills every glyph with copies of the bitmap. This replaces
     * any gradient shader, and a null bitmap leaves the paint as it was.
     */
    private void updateTextureBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                BitmapShader shader=new BitmapShader (bitmap,Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
                textView.getPaint().setShader(shader);
                textView.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    SeekBar.OnSeekBarChangeListener monSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
            switch (seekBar.getId()) {
                case R.id.seekBarTextSize:
                   // setTextSize with a plain number uses scaled-pixel units. Any gradient already
                   // installed keeps the band it was built with until a color is picked again.
                   textSize = progress;
                   textView.setTextSize(textSize);
                    break;
                case R.id.textOpacitySeekBar:
                    try {
                       // Alpha is applied to the whole view, shadow included; progress 50 gives
                       // 0.5.
                       textView.setAlpha(progress / 100f);
                    } catch (Exception e) {
                        System.out.println("" +e.toString());
                    }
                    break;
                case R.id.shadwoXYSeekBar:
                    // shifts the progress so the shadow offset can go negative
                    shadowOffset = progress/5-10;
                    // The blur radius and color come from the other controls' saved values. With
                    // integer division, progress 23 gives 23/5 = 4 and 4 - 10 = -6, so the shadow
                    // sits 6 px up and to the left.
                    textView.setShadowLayer(shadowRadius, shadowOffset,shadowOffset, Color.parseColor(shadowColor));
                    textView.invalidate();
                    break;
                case R.id.shadowRadiosSeekBar:
                    // Progress 12 gives radius 2. A radius of 0 removes the shadow layer entirely,
                    // so low progress values (0 to 4) turn the shadow off.
                    shadowRadius = progress/5;
                    textView.setShadowLayer(shadowRadius, shadowOffset,shadowOffset, Color.parseColor(shadowColor));
                    textView.invalidate();
                    break;
            }
        }
    };

    /**
     * Builds a vertical linear gradient from y = textSize to y = 2 * textSize pixels, clamped at
     * both ends. With textSize 30, pixels above y 30 get color0, pixels from 30 to 60 blend, and
     * pixels below 60 get color1. An unparseable color string is caught and printed, and the
     * previous shader is kept.
     */
    public void applyGradient(String color0,String color1) {
        try{
           Shader textShader=new LinearGradient(0, textSize*1, 0, textSize*2,
                   new int[]{Color.parseColor(color0), Color.parseColor(color1)}, new float[]{0,1}, Shader.TileMode.CLAMP);
           textView.getPaint().setShader(textShader);
           textView.getPaint().setStrokeWidth(5);
           textView.invalidate();
       }catch (Exception e)
       {
           e.printStackTrace();
       }
    }

    @Override
    public void onBackPressed() {
        // Setting RESULT_CANCELED tells the caller that no image path is returned.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 555 && resultCode == Activity.RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().containsKey("edttext_path")) {
            String edttext_path = data.getStringExtra("edttext_path");
            if (edttext_path != null && edttext_path.length() != 0) {
                try{
                    textView.setText(edttext_path);
                }catch (Exception e)
                {
                    System.out.println(""+e.toString());
                }
            }
        }
    }

    /**
     * Grabs the frame's drawing cache at its measured size and writes it as PNG; the quality value
     * is ignored for this lossless format. The path is returned even when the write fails, so the
     * caller may get a path with no file or an older file behind it.
     */
    private String getTextBitmap() {
        textviewLayout.setDrawingCacheEnabled(true);
        // Lays the frame out at the origin with its measured size so the cached bitmap covers
        // exactly that area.
        textviewLayout.layout(0, 0, textviewLayout.getMeasuredWidth(), textviewLayout.getMeasuredHeight());
        Bitmap b = textviewLayout.getDrawingCache(true);
        try {
            FileOutputStream out = new FileOutputStream(textFile);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            System.out.println("" + e.toString());
        }
        return textFile.getAbsolutePath();
    }

    /**
     * With a view given, fades out every other visible panel and leaves that one alone; with null,
     * fades out all panels. Panels that are already hidden are skipped, so their fades are not
     * restarted.
     */
    public void hideAllViews(View view) {
        if (view != null) {
            if (view != llColorMultiLayout && llColorMultiLayout.getVisibility() == View.VISIBLE) {
                hideView(llColorMultiLayout);
            }
            if (view != llFontLayout && llFontLayout.getVisibility() == View.VISIBLE) {
                hideView(llFontLayout);
            }

            if (view != textStyleLayout && textStyleLayout.getVisibility() == View.VISIBLE) {
                hideView(textStyleLayout);
            }

            if (view != llNormalBoldLayout && llNormalBoldLayout.getVisibility() == View.VISIBLE) {
                hideView(llNormalBoldLayout);
            }
            if (view != llTextColorLayout && llTextColorLayout.getVisibility() == View.VISIBLE) {
                hideView(llTextColorLayout);
            }
        } else {
            if (llColorMultiLayout.getVisibility() == View.VISIBLE) {
                hideView(llColorMultiLayout);
            }
            if (llFontLayout.getVisibility() == View.VISIBLE) {
                hideView(llFontLayout);
            }
            if (textStyleLayout.getVisibility() == View.VISIBLE) {
                hideView(textStyleLayout);
            }

            if (llNormalBoldLayout.getVisibility() == View.VISIBLE) {
                hideView(llNormalBoldLayout);
            }
            if (llTextColorLayout.getVisibility() == View.VISIBLE) {
                hideView(llTextColorLayout);
            }
        }
    }

    /**
     * From API 16, fades alpha to 0 over 100 ms and sets GONE only when the fade ends; below that,
     * it hides at once with no animation.
     */
    public void hideView(final View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.animate().alpha(0f).setDuration(100).setListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    v.setVisibility(View.GONE);
                }
            });
        } else {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Fades alpha to 1 over 100 ms, but the view becomes VISIBLE only when the fade ends, so a
     * GONE panel appears at full opacity after 100 ms.
     */
    public void showView(final View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            v.animate().alpha(1f).setDuration(100).setListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    v.setVisibility(View.VISIBLE);
                }
            });
        } else {
            v.setVisibility(View.VISIBLE);
        }
    }
}
