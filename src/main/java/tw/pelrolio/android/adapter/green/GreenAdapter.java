package tw.pelrolio.android.adapter.green;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.RoutePlanAdapter;
import tw.pelrolio.android.bean.Green.GreenBean;

/**
 * Rows of 绿化养护 tasks: number, state and times, with a complete button while the task is open.
 */
public class GreenAdapter extends RoutePlanAdapter<GreenBean> {

    public GreenAdapter(Context context, GreenAdapterListener listener) {
        super(context, listener);
    }

    public void setList(List<GreenBean> list) {
        replaceList(list);
    }

    public interface GreenAdapterListener extends Listener<GreenBean> {
    }
}
