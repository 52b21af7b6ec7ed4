/*
 * Checks FrameGrid_activity: its recycler view uses a two-column grid with one cell per fList
 * entry, a tap on a cell starts FrameActivity with that cell's drawable id in "position", and the
 * back arrow starts MainActivity.
 */
package talmedex.ocean.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameGridActivityTest {

    @Test
    public void gridShowsTheFramesInTwoColumnsAndATapOpensThatFrame() {
        FrameGrid_activity grid = Robolectric.buildActivity(FrameGrid_activity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.framerecyclerview);
        Ui.settle();
        // Two spans means the frames sit in two columns.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(FrameGrid_activity.fList.size(), list.getAdapter().getItemCount());

        // Cell 3 holds f18, so the tap must send R.drawable.f18, an id and not the index 3.
        Ui.tapCentre(list, list.getLayoutManager().findViewByPosition(3));
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(R.drawable.f18, started.getIntExtra("position", 0));
    }

    @Test
    public void backArrowStartsMainActivity() {
        FrameGrid_activity grid = Robolectric.buildActivity(FrameGrid_activity.class).setup().get();
        // The back arrow must start MainActivity explicitly.
        grid.findViewById(R.id.img_back).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
    }
}
