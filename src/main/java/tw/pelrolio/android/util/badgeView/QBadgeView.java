package tw.pelrolio.android.util.badgeView;

import android.content.Context;
import android.view.View;

import tw.pelrolio.android.view.BadgeView;

/**
 * The count badge under the chained names some screens use (bindTarget / setBadgeNumber); it is
 * the same badge as {@link BadgeView}.
 */
public class QBadgeView extends BadgeView {

    public QBadgeView(Context context) {
        super(context);
    }

    public QBadgeView bindTarget(View target) {
        setTargetView(target);
        return this;
    }

    public QBadgeView setBadgeNumber(int number) {
        setBadgeCount(number);
        return this;
    }
}
