/*
 * Makes a 48 dp square padded ImageView per entry and has ItemAdapter's Glide loader fill it from
 * the entry's asset path; taps reach whatever listener was passed to setClickListener.
 */
package talmedex.ocean.frame.CommonData;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * The texture panel's thumbnails, one for each asset path.
 */
public class BackgroundPatternsAdapter extends ItemAdapter<String> {

    public interface BackgroundPatternsItemClickListener extends ItemClickListener {
    }

    public BackgroundPatternsAdapter(Activity activity, ArrayList<String> textures) {
        super(activity, textures);
    }

    @Override
    protected View createView() {
        return imageView(dp(48), dp(48));
    }

    @Override
    protected void bind(View view, String item) {
        // The path is taken relative to the assets folder, as loadAsset prefixes it.
        loadAsset(view, item);
    }
}
