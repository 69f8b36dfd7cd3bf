package tw.pelrolio.android.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * 角标: a small red count shown over the top-right corner of a target view. It is drawn in the
 * overlay of the target's parent, so the layout around the target stays as it is. A count of 0 or
 * less hides it; more than 99 shows "99+".
 */
public class BadgeView extends TextView {

    private View target;
    private int marginPx;

    private final View.OnLayoutChangeListener relayout = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            place();
        }
    };

    public BadgeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.util_badge_text));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        int pad = dp(4);
        setPadding(pad, 0, pad, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(ContextCompat.getColor(context, R.color.util_badge_bg));
        background.setCornerRadius(dp(8));
        setBackground(background);
        setVisibility(View.GONE);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Shows the badge over the target; calling it again with the same target changes nothing. */
    public void setTargetView(View target) {
        if (target == null || target == this.target) {
            return;
        }
        detach();
        if (!(target.getParent() instanceof ViewGroup)) {
            return;
        }
        this.target = target;
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        target.addOnLayoutChangeListener(relayout);
        place();
    }

    private void detach() {
        if (target != null) {
            target.removeOnLayoutChangeListener(relayout);
            if (target.getParent() instanceof ViewGroup) {
                ((ViewGroup) target.getParent()).getOverlay().remove(this);
            }
            target = null;
        }
    }

    public void setBadgeCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        place();
    }

    /** Distance in dp from the target's top and right edges. */
    public void setBadgeMargin(int dpMargin) {
        marginPx = dp(dpMargin);
        place();
    }

    private void place() {
        if (target == null) {
            return;
        }
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int right = target.getRight() - marginPx;
        int top = target.getTop() + marginPx;
        layout(right - getMeasuredWidth(), top, right, top + getMeasuredHeight());
        invalidate();
    }
}
