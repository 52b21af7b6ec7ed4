/*
 * Given to a RecyclerView, it returns the same offset on all four sides of every item, whatever
 * its position or the list's direction.
 */
package talmedex.ocean.frame.CommonData;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts half the spacing on every side of each item, so neighbouring items stand the whole
 * spacing apart.
 */
public class DividerItemImagesDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public DividerItemImagesDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving: spacing 16 gives 8 a side, 16 between items and 8 at the list's edges;
        // an odd 15 gives 7 a side, so 14 between.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2);
    }
}
