package tw.pelrolio.android.adapter.ambient;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.RoutePlanAdapter;
import tw.pelrolio.android.bean.Ambient.AmbientBean;

/**
 * Rows of 环境保洁 tasks: number, state and times, with a complete button while the task is open.
 */
public class AmbientPlanAdapter extends RoutePlanAdapter<AmbientBean> {

    public AmbientPlanAdapter(Context context, AmbientPlanListener listener) {
        super(context, listener);
    }

    public void setData(List<AmbientBean> list) {
        replaceList(list);
    }

    public interface AmbientPlanListener extends Listener<AmbientBean> {
    }
}
