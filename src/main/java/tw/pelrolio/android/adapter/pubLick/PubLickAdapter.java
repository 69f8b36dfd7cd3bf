package tw.pelrolio.android.adapter.pubLick;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.RoutePlanAdapter;
import tw.pelrolio.android.bean.Publick.PubLickBean;

/**
 * Rows of 公区巡查 tasks: number, state and times, with a complete button while the task is open.
 */
public class PubLickAdapter extends RoutePlanAdapter<PubLickBean> {

    public PubLickAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    public void setList(List<PubLickBean> list) {
        replaceList(list);
    }

    public interface OnItemClickListener extends Listener<PubLickBean> {
    }
}
