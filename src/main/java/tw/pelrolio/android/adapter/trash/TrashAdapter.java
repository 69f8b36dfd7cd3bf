package tw.pelrolio.android.adapter.trash;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.RoutePlanAdapter;
import tw.pelrolio.android.bean.Trash.TrashBean;

/**
 * Rows of 垃圾清运 tasks: number, state and times, with a complete button while the task is open.
 */
public class TrashAdapter extends RoutePlanAdapter<TrashBean> {

    public TrashAdapter(Context context, TrashItemListener listener) {
        super(context, listener);
    }

    public void setList(List<TrashBean> list) {
        replaceList(list);
    }

    public interface TrashItemListener extends Listener<TrashBean> {
    }
}
