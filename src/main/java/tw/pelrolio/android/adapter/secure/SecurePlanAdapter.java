package tw.pelrolio.android.adapter.secure;

import android.content.Context;

import java.util.List;

import tw.pelrolio.android.adapter.Base.RoutePlanAdapter;
import tw.pelrolio.android.bean.Secure.SecureBean;

/**
 * Rows of 安全巡更 tasks: number, state and times, with a complete button while the task is open.
 */
public class SecurePlanAdapter extends RoutePlanAdapter<SecureBean> {

    public SecurePlanAdapter(Context context, SecurePlanListener listener) {
        super(context, listener);
    }

    public void setList(List<SecureBean> list) {
        replaceList(list);
    }

    public interface SecurePlanListener extends Listener<SecureBean> {
    }
}
