/*
 * Keeps ColorsAdapter's swatch views and colour binding; its listener type extends
 * ColorsItemClickListener, so setClickListener accepts either kind.
 */
package talmedex.ocean.frame.CommonData;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The shadow panel's colour swatches: the same as ColorsAdapter's.
 */
public class ShadowAdapter extends ColorsAdapter {

    public interface ShadowItemClickListener extends ColorsItemClickListener {
    }

    public ShadowAdapter(Activity activity, ArrayList<String> colors) {
        super(activity, colors);
    }
}
