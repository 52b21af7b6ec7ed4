/*
 * Binds each getitem's drawable id into a 200 dp tall ImageView that fills its column;
 * BackItemAdapter keeps this binding and changes only the cell size.
 */
package talmedex.ocean.frame.CommonData;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import talmedex.ocean.frame.getitem;

import java.util.List;

/**
 * The frame grid's items: each entry's frame art, as wide as its column.
 */
public class FrameGridAdapter extends ItemAdapter<getitem> {

    public FrameGridAdapter(Activity activity, List<getitem> frames) {
        super(activity, frames);
    }

    @Override
    protected View createView() {
        return imageView(ViewGroup.LayoutParams.MATCH_PARENT, dp(200));
    }

    @Override
    protected void bind(View view, getitem item) {
        ((ImageView) view).setImageResource(item.getImage());
    }
}
