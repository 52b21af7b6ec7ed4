/*
 * Shows one cell per EmojiObject, full cell width and 72 dp high, filled by Glide from the
 * object's asset path; updateData lets the dialog show another list in the same adapter.
 */
package talmedex.ocean.frame.CommonData;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import talmedex.ocean.frame.StickerView.EmojiObject;

import java.util.ArrayList;

/**
 * The sticker dialog's grid: each entry's asset image.
 */
public class EmojieAdapter extends ItemAdapter<EmojiObject> {

    public interface EmojieItemClickListener extends ItemClickListener {
    }

    public EmojieAdapter(Activity activity, ArrayList<EmojiObject> emojis) {
        super(activity, emojis);
    }

    public void updateData(ArrayList<EmojiObject> emojis) {
        // The list is swapped by reference, not copied, and notifyDataSetChanged rebinds every
        // visible cell from it.
        items = emojis;
        notifyDataSetChanged();
    }

    @Override
    protected View createView() {
        return imageView(ViewGroup.LayoutParams.MATCH_PARENT, dp(72));
    }

    @Override
    protected void bind(View view, EmojiObject item) {
        loadAsset(view, item.emoji_path);
    }
}
