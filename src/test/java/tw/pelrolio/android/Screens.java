/*
 * Helpers shared by the screen tests. Each view is measured with exact specs and laid out at fixed
 * bounds so that RecyclerView and ListView create child views the tests can read and click. Most
 * helpers search only laid-out children, so rows beyond the laid-out height can't be found. rows()
 * lays the list out again on every call, so a poll through it also refreshes the children.
 * pickCommunity works on whichever dialog Robolectric saw last.
 */
package tw.pelrolio.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.ui.Main.MainActivity;

/** Steps that several screen tests share: laying a screen or its list out on a 1080 x 1920 screen, its rows, a home tile, a community in a project dialog. */
public final class Screens {
    private Screens() {
    }

    /**
     * Measures and lays out the whole window, then runs the main looper's pending tasks so work
     * posted during layout has run.
     */
    public static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Expects the screen to have a recycler_view, or the measure call fails.
     */
    public static RecyclerView list(Activity a) {
        RecyclerView r = a.findViewById(R.id.recycler_view);
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    /**
     * Gives 0 while the adapter isn't set yet, so it can be polled before a screen's data arrives.
     */
    public static int rows(Activity a) {
        RecyclerView r = list(a);
        return r.getAdapter() == null ? 0 : r.getAdapter().getItemCount();
    }

    /** The tile with that name on the home screen's module list, or null. */
    public static View tile(MainActivity main, String name) {
        // AT_MOST 40000 lets the module list take its full content height, so every module row,
        // and the tile list inside it, gets laid out and searched.
        RecyclerView modules = main.findViewById(R.id.rv_modules);
        modules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        modules.layout(0, 0, 1080, modules.getMeasuredHeight());
        // Returns the first laid-out tile whose name matches, going module by module.
        for (int i = 0; i < modules.getChildCount(); i++) {
            RecyclerView tiles = modules.getChildAt(i).findViewById(R.id.rv_tiles);
            for (int j = 0; j < tiles.getChildCount(); j++) {
                View t = tiles.getChildAt(j);
                if (name.equals(((TextView) t.findViewById(R.id.tv_name)).getText().toString())) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps a community in the project dialog's own list. */
    public static void pickCommunity(String name) {
        // Relies on the project dialog being the most recent dialog shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(((Community) adapter.getItem(i)).getOrganName())) {
                // A fresh row view comes from the adapter, and the position is also passed as the
                // id.
                list.performItemClick(adapter.getView(i, null, list), i, i);
                return;
            }
        }
        // Fails with the missing name instead of returning, so a test stops at the pick.
        throw new AssertionError("no community " + name);
    }
}
