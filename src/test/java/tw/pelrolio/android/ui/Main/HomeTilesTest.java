package tw.pelrolio.android.ui.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tw.pelrolio.android.R;
import tw.pelrolio.android.StubServerTest;
import tw.pelrolio.android.ui.ArrearsSearch.ArrearsSearchActivity;
import tw.pelrolio.android.ui.CoustInput.CoustInputActivity;
import tw.pelrolio.android.ui.Information.InformationActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTilesTest extends StubServerTest {

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** The tile with that name on the home screen's module list, or null. */
    private static View tile(MainActivity main, String name) {
        RecyclerView modules = main.findViewById(R.id.rv_modules);
        layOut(modules);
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

    private static void opens(MainActivity main, String name, Class<?> screen) {
        View t = tile(main, name);
        assertNotNull(name, t);
        t.performClick();
        Intent open = nextStarted(main);
        assertEquals(name, screen.getName(), open.getComponent().getClassName());
    }

    @Test
    public void homeTilesFromTheServerOpenTheirScreens() {
        loginAs("zhangsan", "123456");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        waitFor(() -> tile(main, "费用输入") != null);
        opens(main, "信息公告", InformationActivity.class);
        opens(main, "欠费管理", ArrearsSearchActivity.class);
        opens(main, "费用输入", CoustInputActivity.class);
    }
}
