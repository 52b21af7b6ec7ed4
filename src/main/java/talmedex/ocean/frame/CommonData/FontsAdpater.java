/*
 * Gives each font path a TextView reading "Abc", as tall as the list and as wide as its text, and
 * sets that font as its typeface whenever the view is bound to an entry.
 */
package talmedex.ocean.frame.CommonData;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The font panel's items: a sample written in each font, given by its asset path.
 */
public class FontsAdpater extends ItemAdapter<String> {

    public interface FontItemClickListener extends ItemClickListener {
    }

    public FontsAdpater(Activity activity, ArrayList<String> fonts) {
        super(activity, fonts);
    }

    @Override
    protected View createView() {
        TextView textView = new TextView(activity);
        // Height MATCH_PARENT takes the RecyclerView's height; WRAP_CONTENT width lets wider fonts
        // take wider items.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setPadding(dp(12), dp(8), dp(12), dp(8));
        // With no unit given, setTextSize reads the value as scaled pixels (sp).
        textView.setTextSize(22);
        textView.setText("Abc");
        return textView;
    }

    @Override
    protected void bind(View view, String item) {
        ((TextView) view).setTypeface(Typeface.createFromAsset(activity.getAssets(), item));
    }
}
