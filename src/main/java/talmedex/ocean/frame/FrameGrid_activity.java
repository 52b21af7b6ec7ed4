/*
 * Shows a fixed set of frame images in a two-column grid and opens FrameActivity for the one
 * tapped. A static block fills a shared list of drawable ids once, when the class loads. onCreate
 * hands that same list to FrameGridAdapter and to a touch listener, so a tapped adapter position
 * indexes the matching entry. The back icon launches MainActivity, while the system back button
 * returns RESULT_CANCELED to the caller.
 */
package talmedex.ocean.frame;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import talmedex.ocean.frame.CommonData.FrameGridAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class FrameGrid_activity extends AppCompatActivity {
    private Activity activity;
    RecyclerView framerecyclerview;
    ImageView img_back;
    Toolbar mActionBarToolbar;
    /**
     * Public and static, so the list outlives each activity instance and can be read by other
     * code; its order is the grid's order.
     */
    public static List<getitem> fList = new ArrayList<getitem>();

    static {
        // Runs once per class load rather than per onCreate, so restarting the activity does not
        // add the entries again.
        fList.add(new getitem(R.drawable.f27));
        fList.add(new getitem(R.drawable.f23));
        fList.add(new getitem(R.drawable.f1));
        fList.add(new getitem(R.drawable.f18));
        fList.add(new getitem(R.drawable.f19));
        fList.add(new getitem(R.drawable.f2));
        fList.add(new getitem(R.drawable.f3));
        fList.add(new getitem(R.drawable.f4));
        fList.add(new getitem(R.drawable.f5));
        fList.add(new getitem(R.drawable.f6));
        fList.add(new getitem(R.drawable.f7));
        fList.add(new getitem(R.drawable.f8));
        fList.add(new getitem(R.drawable.f9));
        fList.add(new getitem(R.drawable.f10));
        fList.add(new getitem(R.drawable.f24));
        fList.add(new getitem(R.drawable.f26));
        fList.add(new getitem(R.drawable.f12));
        fList.add(new getitem(R.drawable.f13));
        fList.add(new getitem(R.drawable.f14));

        fList.add(new getitem(R.drawable.f16));
        fList.add(new getitem(R.drawable.f15));
        fList.add(new getitem(R.drawable.f17));
        fList.add(new getitem(R.drawable.f20));
        fList.add(new getitem(R.drawable.f21));
        fList.add(new getitem(R.drawable.f22));
        fList.add(new getitem(R.drawable.f24));
        fList.add(new getitem(R.drawable.f25));
        fList.add(new getitem(R.drawable.f28));
        fList.add(new getitem(R.drawable.f29));
        fList.add(new getitem(R.drawable.f30));
        fList.add(new getitem(R.drawable.f31));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_grid_activity);
        // Kept as a field so the layout manager and adapter below get this activity as their
        // context.
        activity = FrameGrid_activity.this;

        framerecyclerview = (RecyclerView) findViewById(R.id.framerecyclerview);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Starts a new MainActivity without finishing this one, so the grid stays on the
                // back stack beneath it.
                Intent intent = new Intent(FrameGrid_activity.this, MainActivity.class);
                startActivity(intent);

            }
        });


        // With two columns, items 0 and 1 fill the first row, items 2 and 3 the second, and so on.
        framerecyclerview.setLayoutManager(new GridLayoutManager(activity, 2));

        FrameGridAdapter mAdapter = new FrameGridAdapter(activity, fList);

        framerecyclerview.setAdapter(mAdapter);

        framerecyclerview.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), framerecyclerview, new RecyclerTouchListener.ClickListener() {

            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View view, final int position) throws ExecutionException, InterruptedException {

                // Position 2, for example, maps to the third entry, the f1 drawable, because the
                // adapter shows fList in order.
                getitem data = fList.get(position);
                Intent intent = new Intent(FrameGrid_activity.this, FrameActivity.class);
                // Despite the key name, the extra holds the drawable resource id from getImage(),
                // not the grid index.
                intent.putExtra("position", data.getImage());
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));


    }


    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed() finishes the activity so the caller receives it.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }
}
