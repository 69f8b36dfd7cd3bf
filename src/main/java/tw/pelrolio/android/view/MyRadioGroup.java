/*
 * Acts as a radio group for RadioButtons nested at any depth. Each RadioButton found in a child
 * passed to this group's addView gets an id if it has none, plus the shared listener. A later
 * change inside an already-added child is not hooked. When a button becomes checked, the listener
 * walks the whole tree from this group and unchecks every other button, then reports the checked
 * id.
 */
package tw.pelrolio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose RadioButtons may sit anywhere inside it (e.g. in several rows): checking one
 * unchecks the others and tells the listener the checked button's id.
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    private OnCheckedChangeListener listener;
    /**
     * This flag marks the unchecking pass, so the checked-change callbacks it triggers return at
     * once instead of starting another pass.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener buttonListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks arrive with isChecked false and are ignored, so only the newly checked
            // button drives a pass.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            uncheckOthers(MyRadioGroup.this, button);
            updating = false;
            if (listener != null) {
                // The listener runs after the other buttons are already unchecked, so the group is
                // consistent when it is told.
                listener.onCheckedChanged(MyRadioGroup.this, button.getId());
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The child is hooked only after super has added it to the group.
        super.addView(child, index, params);
        hook(child);
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // A generated id gives every button a distinct id to report.
                button.setId(View.generateViewId());
            }
            // This replaces any checked-change listener set on the button earlier.
            button.setOnCheckedChangeListener(buttonListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hook(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(View view, View keep) {
        if (view instanceof RadioButton) {
            if (view != keep) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), keep);
            }
        }
    }
}
