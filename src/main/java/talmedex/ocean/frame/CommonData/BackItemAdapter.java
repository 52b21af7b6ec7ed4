/*
 * Reuses FrameGridAdapter's binding of each getitem's drawable and only swaps the cell for a fixed
 * 60x80 dp thumbnail, so both lists show the same frames from the same data.
 */
package talmedex.ocean.frame.CommonData;

import android.app.Activity;
import android.view.View;

import talmedex.ocean.frame.getitem;

import java.util.List;

/**
 * The frame screen's horizontal picker: the frames as small thumbnails.
 */
public class BackItemAdapter extends FrameGridAdapter {

    public BackItemAdapter(Activity activity, List<getitem> frames) {
        super(activity, frames);
    }

    @Override
    protected View createView() {
        return imageView(dp(60), dp(80));
    }
}
