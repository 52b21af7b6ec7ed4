/*
 * Helpers that drive Robolectric's paused main looper by hand: settle and waitFor advance its
 * clock so posted and delayed work runs, and waitFor also sleeps so that background threads can
 * post back. Touch helpers send raw motion events through dispatchTouchEvent. Pixel helpers draw
 * into a new ARGB bitmap and read one colour, while solid and png make bitmaps and write them out.
 * There is no state, so calls may come in any order.
 */
package talmedex.ocean.frame;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests do as a user would: touches, waits for the app's background work, and looks at pixels. */
final class Ui {
    private Ui() {
    }

    /** Runs the main looper, with its clock, until the condition holds; Glide and AsyncTask work on real threads. */
    static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds, about 10 s of looper time and 5 s of real sleep, before the final
        // assert fails with "timed out".
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Idling only advances the fake clock, so the real sleep gives other threads time
                // to finish and post their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void settle() {
        // Runs every task due within the next 500 ms of looper time; it does not wait for other
        // threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void touch(View target, int action, float x, float y) {
        // Down time, event time and meta state are all 0; the event is recycled after dispatch so
        // the pool can reuse it.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        target.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at (x, y) in target's own coordinates. */
    static void tap(View target, float x, float y) {
        touch(target, MotionEvent.ACTION_DOWN, x, y);
        touch(target, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    static void tapCentre(View parent, View child) {
        // A child's bounds are in its parent's coordinates, so left 10 and width 40 give a tap at
        // x 30 on the parent.
        tap(parent, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
    }

    static int pixel(View view, float x, float y) {
        // The view must already be laid out, because createBitmap throws when the width or height
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    static int pixel(Drawable drawable, int x, int y) {
        // Drawables without an intrinsic size report -1, and createBitmap then throws.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    static Bitmap solid(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    static File png(File dir, String name, Bitmap bitmap) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored and the pixels read back
            // unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
