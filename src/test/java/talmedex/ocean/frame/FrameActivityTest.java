/*
 * Drives FrameActivity under Robolectric through its buttons and checks what shows or gets saved.
 * Frames are told apart by the colour at pixel (2,2) of the decoded drawable against the one shown
 * in mainimg. The "position" extra carries a drawable id, not a list index. PlatformMedia and
 * MediaReflector restore the real MediaStore decode for the gallery test, and open and save are
 * shared with ShareActivityTest and StickerTest.
 */
package talmedex.ocean.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {

    /**
     * The extra holds a drawable id such as R.drawable.f5, the value the frame grid sends.
     */
    static FrameActivity open(int frame) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameActivity.class).putExtra("position", frame);
        FrameActivity activity = Robolectric.buildActivity(FrameActivity.class, intent).setup().get();
        Ui.settle();
        return activity;
    }

    static int frameColour(int frame) {
        // Pixel (2,2) sits in the frame art's corner, away from the photo area.
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), frame).getPixel(2, 2);
    }

    static int shownFrameColour(FrameActivity activity) {
        Drawable frame = ((ImageView) activity.findViewById(R.id.mainimg)).getDrawable();
        // A missing drawable gives 0 instead of throwing, so the comparison simply fails.
        return frame == null ? 0 : Ui.pixel(frame, 2, 2);
    }

    /** Robolectric hands back a blank 100x100 bitmap from MediaStore; this runs the platform's own decode instead. */
    @Implements(MediaStore.Images.Media.class)
    public static class PlatformMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            // The reflector's @Direct call runs the real MediaStore method that this shadow
            // replaces, so the photo file is actually decoded.
            return reflector(MediaReflector.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface MediaReflector {
        @Static
        @Direct
        Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }

    /** Saves through the Save button and returns the path handed to the share screen. */
    static String save(FrameActivity activity) {
        // Saving both writes the file and starts ShareActivity; the next started activity carries
        // the path.
        activity.findViewById(R.id.savebtn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        return share.getStringExtra("Urisaved");
    }

    @Test
    public void opensWithTheChosenFrame() {
        // The screen must show the very frame whose id it was opened with.
        assertEquals(frameColour(R.drawable.f5), shownFrameColour(open(R.drawable.f5)));
    }

    @Test
    public void frameButtonShowsThePickerWhoseTapLoadsThatFrame() {
        final FrameActivity activity = open(R.drawable.f5);
        View picker = activity.findViewById(R.id.framelayout);
        // The frame picker starts hidden and framebtn shows it.
        assertEquals(View.GONE, picker.getVisibility());
        activity.findViewById(R.id.framebtn).performClick();
        Ui.settle();
        assertEquals(View.VISIBLE, picker.getVisibility());

        RecyclerView list = activity.findViewById(R.id.recyler_view);
        // Item 1 of the picker is f23, so the tap must replace f5 with it.
        Ui.tapCentre(list, list.getLayoutManager().findViewByPosition(1));
        Ui.waitFor(() -> shownFrameColour(activity) == frameColour(R.drawable.f23));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = PlatformMedia.class)
    public void galleryPhotoIsFittedToTheScreenAndShown() throws Exception {
        // xxhdpi is density 3, so the 360x640 dp qualifiers make a 1080x1920 px screen.
        FrameActivity activity = open(R.drawable.f5);
        activity.findViewById(R.id.gallerybtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // gallerybtn starts a chooser with request code 111, wrapping an ACTION_PICK intent.
        assertEquals(111, request.requestCode);
        assertEquals(Intent.ACTION_PICK, ((Intent) request.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // A photo that can no longer be read leaves the frame empty.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.png"))));
        // gone.png is never created.
        assertNull(((ImageView) activity.findViewById(R.id.frameimgview)).getDrawable());

        // 1200x1300 is larger than the screen both ways, so the fit must shrink it.
        File photo = Ui.png(activity.getCacheDir(), "photo.png", Ui.solid(1200, 1300, Color.BLUE));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.frameimgview)).getDrawable()).getBitmap();
        // On this 1080x1920 screen the width limits: 1200x1300 scales by 0.9.
        assertEquals(1080, shown.getWidth());
        // 1300 x 0.9 = 1170; the height ratio 1920/1300 ≈ 1.48 would have made the width overflow.
        assertEquals(1170, shown.getHeight());
        // (540, 585) is the scaled bitmap's centre.
        assertEquals(Color.BLUE, shown.getPixel(540, 585));
    }

    @Test
    public void saveWritesThePictureAndOpensTheShareScreen() {
        FrameActivity activity = open(R.drawable.f5);
        String path = save(activity);
        // The save shows this toast and puts the file in FrameImage under external storage.
        assertEquals("Image saved...", ShadowToast.getTextOfLatestToast());
        File file = new File(path);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "FrameImage"), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved picture is as wide as the imglinear layout, and its corner pixel (1,1) carries
        // the frame's colour, so the frame art covers that corner.
        assertEquals(activity.findViewById(R.id.imglinear).getWidth(), saved.getWidth());
        assertEquals(frameColour(R.drawable.f5), saved.getPixel(1, 1));
    }

    @Test
    public void bannerIsShownOnlineAndGoneOffline() {
        assertEquals(View.VISIBLE, open(R.drawable.f5).findViewById(R.id.adView).getVisibility());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected network; with none active, the next opened screen
        // hides adView.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, open(R.drawable.f5).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backArrowStartsMainActivity() {
        FrameActivity activity = open(R.drawable.f5);
        // The back arrow must start MainActivity explicitly.
        activity.findViewById(R.id.img_back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
