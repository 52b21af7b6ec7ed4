/*
 * Subclasses supply createView and bind; onCreateViewHolder wraps each new view in a holder and
 * gives it one click handler, and onBindViewHolder hands the view and the entry at its position to
 * bind. The helpers dp, imageView and loadAsset give subclasses density-scaled sizes, a padded
 * fit-centre ImageView and Glide asset loading.
 */
package talmedex.ocean.frame.CommonData;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * What the list adapters share: one view an entry, made and filled by the subclass, and a tap on
 * it handed to the click listener with the entry's position.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    protected final Activity activity;
    /**
     * Not final so subclasses such as EmojieAdapter can swap the list; it is held by reference,
     * not copied.
     */
    protected List<T> items;
    private ItemClickListener clickListener;

    protected ItemAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    protected abstract View createView();

    protected abstract void bind(View view, T item);

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    protected int dp(int value) {
        // Multiplies by the screen density and rounds: at density 2.625, dp(4) is 10.5 and becomes
        // 11 px.
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }

    protected ImageView imageView(int width, int height) {
        ImageView imageView = new ImageView(activity);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        imageView.setPadding(dp(4), dp(4), dp(4), dp(4));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    protected void loadAsset(View view, String path) {
        Glide.with(activity).load(Uri.parse("file:///android_asset/" + path)).into((ImageView) view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(createView()) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    // Both the position and clickListener are read at click time, so a rebound
                    // holder reports its current entry and a listener set after the views exist
                    // still works; a holder without a position reports RecyclerView.NO_POSITION
                    // (-1).
                    clickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
