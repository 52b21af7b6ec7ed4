/*
 * Runs the real save flow from FrameActivityTest.open, then builds ShareActivity from the exact
 * intent FrameActivity started, so the check covers the hand-off between the two screens. It
 * compares the preview with a fresh decode of the file and unwraps the chooser to check the send
 * intent.
 */
package talmedex.ocean.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void showsTheSavedPictureAndSharesThatFile() {
        FrameActivity frame = FrameActivityTest.open(R.drawable.f5);
        frame.findViewById(R.id.savebtn).performClick();
        Intent saved = shadowOf(frame).getNextStartedActivity();
        String path = saved.getStringExtra("Urisaved");

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, saved).setup().get();
        ImageView shown = share.findViewById(R.id.shareimg);
        // sameAs compares size, config and pixels, so the preview must be the file's bitmap,
        // unscaled.
        assertTrue(BitmapFactory.decodeFile(path).sameAs(((BitmapDrawable) shown.getDrawable()).getBitmap()));

        share.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(new File(path)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
