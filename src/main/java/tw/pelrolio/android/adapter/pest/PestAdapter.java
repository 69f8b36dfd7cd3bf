package tw.pelrolio.android.adapter.pest;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.RoutePlanAdapter;
import tw.pelrolio.android.bean.Pest.PestBean;

/**
 * Rows of 四害消杀 tasks: number, state and times, with a complete button while the task is open.
 */
public class PestAdapter extends RoutePlanAdapter<PestBean> {

    public PestAdapter(Context context, ItemListener listener) {
        super(context, listener);
    }

    public void setData(List<PestBean> list) {
        replaceList(list);
    }

    public interface ItemListener extends Listener<PestBean> {
    }
}
