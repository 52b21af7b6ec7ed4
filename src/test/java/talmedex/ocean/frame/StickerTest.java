/*
 * Exercises stickers on FrameActivity's imglinear layout: picking from the sticker dialog's three
 * tabs, tapping, dragging and deleting StickerViews, text results from TextActivity, and saving.
 * Each new sticker is the layout's last child, which is where every test finds it. Edit mode is
 * detected from the red delete disc, which StickerView draws only in edit mode.
 */
package talmedex.ocean.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import talmedex.ocean.frame.StickerView.EmojiObject;
import talmedex.ocean.frame.StickerView.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private static View lastChild(RelativeLayout layout) {
        // The newest child, where each added sticker lands.
        return layout.getChildAt(layout.getChildCount() - 1);
    }

    private static boolean inEdit(StickerView sticker, float left, float top) {
        // The delete disc is centred on the bitmap's top-left corner with a 12 dp radius, so a
        // point 3 px up and left of that corner lies in the disc but off the bitmap: red there
        // means edit mode.
        return Ui.pixel(sticker, left - 3, top - 3) == Color.RED;
    }

    @Test
    public void stickerDialogTabsPutTheTappedStickerOnThePicture() throws Exception {
        final FrameActivity activity = FrameActivityTest.open(R.drawable.f5);
        final RelativeLayout picture = activity.findViewById(R.id.imglinear);
        Ui.waitFor(() -> activity.emoji3.size() > 0);
        // 0 marks the first tab, which is already open when the dialog shows; tabs and lists share
        // an index.
        int[] tabs = {0, R.id.rlEmoji2, R.id.rlEmoji3};
        List<?>[] lists = {activity.emoji1, activity.emoji2, activity.emoji3};
        for (int tab = 0; tab < 3; tab++) {
            int before = picture.getChildCount();
            activity.findViewById(R.id.stickerbtn).performClick();
            final Dialog dialog = ShadowDialog.getLatestDialog();
            Ui.settle();
            if (tabs[tab] != 0) {
                dialog.findViewById(tabs[tab]).performClick();
                Ui.settle();
            }
            RecyclerView grid = dialog.findViewById(R.id.recyclerViewEmojie);
            // Picks item 1 of the open tab, and the dialog must then close.
            grid.findViewHolderForAdapterPosition(1).itemView.performClick();
            Ui.waitFor(() -> !dialog.isShowing());

            assertEquals(before + 1, picture.getChildCount());
            String path = ((EmojiObject) lists[tab].get(1)).emoji_path;
            // A sticker that fits is centred and unscaled, so the picture's centre shows the
            // asset's pixel (48,48) and its corner sits 48 px up and left; this takes the asset to
            // be 96 px square.
            int expected = BitmapFactory.decodeStream(activity.getAssets().open(path)).getPixel(48, 48);
            float cx = picture.getWidth() / 2f, cy = picture.getHeight() / 2f;
            assertEquals(expected, Ui.pixel(lastChild(picture), cx, cy));
            // A sticker picked from the dialog starts in edit mode.
            assertTrue(inEdit((StickerView) lastChild(picture), cx - 48, cy - 48));
        }
        activity.findViewById(R.id.stickerbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // imgBack must close the dialog.
        dialog.findViewById(R.id.imgBack).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void stickersTakeEditByTapMoveByDragAndGoByTheirDeleteControl() {
        FrameActivity activity = FrameActivityTest.open(R.drawable.f5);
        RelativeLayout picture = activity.findViewById(R.id.imglinear);
        float cx = picture.getWidth() / 2f, cy = picture.getHeight() / 2f;
        activity.initBitmapofStiker(Ui.solid(200, 200, Color.YELLOW));
        StickerView big = (StickerView) lastChild(picture);
        // Both stickers are centred on the picture: big spans ±100 px, small ±20 px, with small on
        // top.
        activity.initBitmapofStiker(Ui.solid(40, 40, Color.CYAN));
        StickerView small = (StickerView) lastChild(picture);
        Ui.settle();
        // A sticker starts in edit mode when added.
        assertTrue(inEdit(small, cx - 20, cy - 20));

        // (cx+60, cy+60) misses small, so small turns down the DOWN and big, not in edit, asks to
        // edit: big gains edit and small loses it.
        Ui.tap(picture, cx + 60, cy + 60);
        assertTrue(inEdit(big, cx - 100, cy - 100));
        assertFalse(inEdit(small, cx - 20, cy - 20));

        // A tap near the picture's corner hits no sticker and takes big out of edit.
        Ui.tap(picture, 5, 5);
        assertFalse(inEdit(big, cx - 100, cy - 100));

        // DOWN on small's bitmap asks to edit it, and the MOVE shifts its bounds by (50,50), so
        // its top-left corner goes to (cx+30, cy+30).
        Ui.touch(picture, MotionEvent.ACTION_DOWN, cx, cy);
        Ui.touch(picture, MotionEvent.ACTION_MOVE, cx + 50, cy + 50);
        Ui.touch(picture, MotionEvent.ACTION_UP, cx + 50, cy + 50);
        assertEquals(Color.CYAN, Ui.pixel(small, cx + 50, cy + 50));
        assertNotEquals(Color.CYAN, Ui.pixel(small, cx, cy));
        assertTrue(inEdit(small, cx + 30, cy + 30));

        // That corner is now small's delete control: DOWN there and UP call onDeleteClick, after
        // which small is removed and big is last again.
        Ui.tap(picture, cx + 30, cy + 30);
        assertNull(small.getParent());
        assertEquals(big, lastChild(picture));
    }

    @Test
    public void textScreenResultBecomesASticker() throws Exception {
        FrameActivity activity = FrameActivityTest.open(R.drawable.f5);
        RelativeLayout picture = activity.findViewById(R.id.imglinear);
        activity.findViewById(R.id.textbtn).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TextActivity.class.getName(), request.intent.getComponent().getClassName());
        // textbtn starts TextActivity for a result with code 444.
        assertEquals(444, request.requestCode);

        int before = picture.getChildCount();
        // An empty path adds no sticker.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("text_path", ""));
        assertEquals(before, picture.getChildCount());
        File text = Ui.png(activity.getFilesDir(), "text.png", Ui.solid(80, 40, Color.MAGENTA));
        // A readable PNG path becomes one new sticker.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("text_path", text.getPath()));
        assertEquals(before + 1, picture.getChildCount());
        Ui.settle();
        // The 80x40 text image fits, so it sits unscaled over the picture's centre.
        assertEquals(Color.MAGENTA, Ui.pixel(lastChild(picture), picture.getWidth() / 2f, picture.getHeight() / 2f));
    }

    @Test
    public void savedPictureHoldsTheStickers() {
        FrameActivity activity = FrameActivityTest.open(R.drawable.f5);
        RelativeLayout picture = activity.findViewById(R.id.imglinear);
        activity.initBitmapofStiker(Ui.solid(60, 60, Color.GREEN));
        Ui.settle();
        // A 60 px green square over the picture's centre must appear at the same point of the
        // saved file, so the save draws the stickers too.
        int colour = BitmapFactory.decodeFile(FrameActivityTest.save(activity)).getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        assertEquals(Color.GREEN, colour);
    }
}
