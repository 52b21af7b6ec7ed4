/*
 * Robolectric tests that drive TextActivity as a user would: each test opens a fresh activity,
 * clicks its tool buttons, fills its text dialog or moves its seek bars, and then checks the
 * TextView's text, typeface, shader, shadow, size and alpha, or the result the activity returns.
 * The helpers keep no state between calls. After any click that starts posted or background work,
 * the main looper is run through Ui so that work has taken effect before a view is read.
 */
package talmedex.ocean.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {

    /**
     * Builds the activity through create, start and resume, then runs half a second of looper time
     * so that work the activity posts while opening has run before a test reads its views.
     */
    private static TextActivity open() {
        TextActivity activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        Ui.settle();
        return activity;
    }

    private static void enterText(String text, int button) {
        // Acts on whatever dialog was shown last; the first test enters text without any click, so
        // the activity is expected to show its text dialog as it opens.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText(text);
        // button is AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE; settle lets anything the
        // dialog's listener posts finish before the caller checks the text.
        dialog.getButton(button).performClick();
        Ui.settle();
    }

    /** Taps entry `position` of the list inside the panel that `tool` shows. */
    private static void pick(TextActivity activity, int tool, int list, int position) {
        activity.findViewById(tool).performClick();
        Ui.settle();
        RecyclerView items = activity.findViewById(list);
        // A holder exists only once the adapter has bound that position, which can take more than
        // one looper pass, so this polls; reading it at once could give null and fail on the click
        // below.
        Ui.waitFor(() -> items.findViewHolderForAdapterPosition(position) != null);
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The colour that the text's shader paints at height y. */
    private static int shaderColour(TextView textView, int y) {
        // The shader fills the whole 1-by-200 strip, so the pixel shows its colour at row y
        // wherever the text sits; y must be below 200.
        Bitmap bitmap = Bitmap.createBitmap(1, 200, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setShader(textView.getPaint().getShader());
        new Canvas(bitmap).drawPaint(paint);
        return bitmap.getPixel(0, y);
    }

    @Test
    public void enterTextDialogSetsOrKeepsTheText() {
        TextActivity activity = open();
        TextView text = activity.findViewById(R.id.textView);
        enterText("Hello", AlertDialog.BUTTON_POSITIVE);
        assertEquals("Hello", text.getText().toString());
        // Tapping the text reopens the dialog, and cancelling with the negative button must leave
        // "Hello" in place.
        text.performClick();
        enterText("Other", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Hello", text.getText().toString());
        AlertDialog previous = (AlertDialog) ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.llAddText).performClick();
        // llAddText must show a new dialog rather than reshow the last one, so the dialog captured
        // just before the click is compared by identity.
        assertNotSame(previous, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tappedFontIsApplied() {
        TextActivity activity = open();
        TextView text = activity.findViewById(R.id.textView);
        // Entry 1 of the font list is expected to be DejaVuSerifCondensed; a string mixing narrow
        // and wide glyphs is measured because its width depends on the typeface.
        pick(activity, R.id.llFont, R.id.recyclerViewFont, 1);
        Paint expected = new Paint();
        // Both paints use the same size, so any width difference comes only from the font; 0.01
        // allows for float rounding.
        expected.setTextSize(text.getTextSize());
        expected.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/DejaVuSerifCondensed.ttf"));
        assertEquals(expected.measureText("iiWWmm"), text.getPaint().measureText("iiWWmm"), 0.01);
    }

    @Test
    public void singleColourPaintsTheTextAndMultiColourMakesAGradient() {
        TextActivity activity = open();
        TextView text = activity.findViewById(R.id.textView);
        // In single colour mode, gallery entry 3 fills the shader with one colour, so the top row
        // and row 150 match.
        activity.findViewById(R.id.btn_singleColor).performClick();
        pick(activity, R.id.btn_textColor, R.id.recyclerViewColorGallery, 3);
        assertEquals(Color.parseColor("#F44336"), shaderColour(text, 0));
        assertEquals(Color.parseColor("#F44336"), shaderColour(text, 150));

        activity.findViewById(R.id.btn_multiColor).performClick();
        // In multi colour mode, picking entry 4 after entry 3 gives a vertical gradient whose top
        // keeps the earlier colour while row 150 has reached the new one.
        pick(activity, R.id.btn_textColor, R.id.recyclerViewColorGallery, 4);
        assertEquals(Color.parseColor("#F44336"), shaderColour(text, 0));
        assertEquals(Color.parseColor("#E91E63"), shaderColour(text, 150));
    }

    @Test
    public void shadowColourOffsetAndRadiusSetTheShadow() {
        TextActivity activity = open();
        TextView text = activity.findViewById(R.id.textView);
        pick(activity, R.id.llShadowColor, R.id.recyclerViewShadowcolorGallery, 5);
        ((SeekBar) activity.findViewById(R.id.shadowRadiosSeekBar)).setProgress(50);
        ((SeekBar) activity.findViewById(R.id.shadwoXYSeekBar)).setProgress(100);
        // Progress 50 on the radius bar gives 10, and progress 100 on the offset bar gives 10 for
        // both dx and dy, so the bars scale by one fifth and one tenth.
        assertEquals(Color.parseColor("#9C27B0"), text.getShadowColor());
        assertEquals(10f, text.getShadowRadius(), 0);
        assertEquals(10f, text.getShadowDx(), 0);
        assertEquals(10f, text.getShadowDy(), 0);
    }

    @Test
    public void tappedTexturePaintsTheText() throws Exception {
        final TextActivity activity = open();
        final TextView text = activity.findViewById(R.id.textView);
        pick(activity, R.id.llTextColor, R.id.recyclerViewTexturnPattern, 2);
        String[] textures = activity.getAssets().list("textures");
        // The test assumes texture entry 2 is the third file that AssetManager.list returns for
        // the textures folder.
        int expected = BitmapFactory.decodeStream(activity.getAssets().open("textures/" + textures[2])).getPixel(0, 0);
        // The texture is applied in the background, so this polls until a shader exists and its
        // pixel at row 100 equals the file's top-left pixel.
        Ui.waitFor(() -> text.getPaint().getShader() != null && shaderColour(text, 100) == expected);
    }

    @Test
    public void eachStyleIsSetFromEachOther() {
        TextActivity activity = open();
        TextView text = activity.findViewById(R.id.textView);
        int[] buttons = {R.id.tvNormal, R.id.tvBold, R.id.tvItalic, R.id.tvBItalic};
        int[] styles = {Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC};
        // All 16 pairs, including a style to itself, run in one activity, so each pair also starts
        // from the style the previous pair left; the message names the pair that failed.
        for (int from = 0; from < 4; from++) {
            for (int to = 0; to < 4; to++) {
                activity.findViewById(buttons[from]).performClick();
                activity.findViewById(buttons[to]).performClick();
                assertEquals("from " + from + " to " + to, styles[to], text.getTypeface().getStyle());
            }
        }
    }

    @Test
    public void sizeAndOpacityBarsSetTheText() {
        TextActivity activity = open();
        TextView text = activity.findViewById(R.id.textView);
        ((SeekBar) activity.findViewById(R.id.seekBarTextSize)).setProgress(40);
        ((SeekBar) activity.findViewById(R.id.textOpacitySeekBar)).setProgress(50);
        // Progress 40 is read as 40sp and turned into pixels with the display metrics, so the size
        // tracks the screen density.
        float expected = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, activity.getResources().getDisplayMetrics());
        assertEquals(expected, text.getTextSize(), 0.01);
        // Progress 50 gives alpha 0.5, which is progress divided by 100.
        assertEquals(0.5f, text.getAlpha(), 0);
    }

    @Test
    public void saveReturnsThePngPathAndBackCancels() {
        TextActivity activity = open();
        enterText("Hello", AlertDialog.BUTTON_POSITIVE);
        // Saving must return RESULT_OK with a text_path extra that names a PNG in the files
        // directory, as wide as textviewLayout, and must then finish the activity.
        activity.findViewById(R.id.savtext).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        File file = new File(shadowOf(activity).getResultIntent().getStringExtra("text_path"));
        assertEquals(activity.getFilesDir(), file.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(file.getPath());
        assertEquals(activity.findViewById(R.id.textviewLayout).getWidth(), png.getWidth());
        assertTrue(activity.isFinishing());

        // A second, fresh activity checks that leaving with back and without saving returns
        // RESULT_CANCELED.
        TextActivity other = open();
        other.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());
    }
}
