/*
 * Draws each entry as a plain 40 dp square View whose background is the parsed colour; the 4 dp
 * margins on every side leave 8 dp between neighbouring swatches.
 */
package talmedex.ocean.frame.CommonData;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

/**
 * A row of colour swatches, one for each "#RRGGBB" entry.
 */
public class ColorsAdapter extends ItemAdapter<String> {

    public interface ColorsItemClickListener extends ItemClickListener {
    }

    public ColorsAdapter(Activity activity, ArrayList<String> colors) {
        super(activity, colors);
    }

    @Override
    protected View createView() {
        View swatch = new View(activity);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(dp(40), dp(40));
        params.setMargins(dp(4), dp(4), dp(4), dp(4));
        swatch.setLayoutParams(params);
        return swatch;
    }

    @Override
    protected void bind(View view, String item) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so every
        // entry in the list must be a valid colour string.
        view.setBackgroundColor(Color.parseColor(item));
    }
}
