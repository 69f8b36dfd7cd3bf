/*
 * Holds the thirteen views of one plan row: the name, task number, time and user texts, three step
 * labels with two rate images, the must-check and spot-check texts, the row layout and an action
 * text view. All are resolved in one mapBindings call in the constructor and kept in final fields.
 * The binding has no variables or expressions, so each rebind runs an empty executeBindings and
 * callers set the row's content directly.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_decorate_plan.
 */
public class ItemDecoratePlanBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvTaskNo;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvStepNotStarted;
    @NonNull
    public final TextView tvStepInProgress;
    @NonNull
    public final ImageView ivRateInProgress;
    @NonNull
    public final TextView tvStepCompleted;
    @NonNull
    public final ImageView ivRateCompleted;
    @NonNull
    public final TextView tvMustCheck;
    @NonNull
    public final TextView tvSpotCheck;
    @NonNull
    public final View itemLayout;
    /**
     * Typed as TextView, so the cast below requires the view with id btn_action to be a TextView
     * or a subclass of it.
     */
    @NonNull
    public final TextView btnAction;

    static {
        // Slots 1 to 13 follow field order and slot 0 is the root, so the array size is 14. For
        // example, tv_step_completed maps to 8, and the constructor reads bindings[8] into
        // tvStepCompleted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_task_no, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_user, 4);
        sViewsWithIds.put(R.id.tv_step_not_started, 5);
        sViewsWithIds.put(R.id.tv_step_in_progress, 6);
        sViewsWithIds.put(R.id.iv_rate_in_progress, 7);
        sViewsWithIds.put(R.id.tv_step_completed, 8);
        sViewsWithIds.put(R.id.iv_rate_completed, 9);
        sViewsWithIds.put(R.id.tv_must_check, 10);
        sViewsWithIds.put(R.id.tv_spot_check, 11);
        sViewsWithIds.put(R.id.item_layout, 12);
        sViewsWithIds.put(R.id.btn_action, 13);
    }

    public ItemDecoratePlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every id listed above must sit inside this root, or its slot stays null.
        Object[] bindings = mapBindings(bindingComponent, root, 14, null, sViewsWithIds);
        this.tvPlanName = (TextView) bindings[1];
        this.tvTaskNo = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[3];
        this.tvUser = (TextView) bindings[4];
        this.tvStepNotStarted = (TextView) bindings[5];
        this.tvStepInProgress = (TextView) bindings[6];
        this.ivRateInProgress = (ImageView) bindings[7];
        this.tvStepCompleted = (TextView) bindings[8];
        this.ivRateCompleted = (ImageView) bindings[9];
        this.tvMustCheck = (TextView) bindings[10];
        this.tvSpotCheck = (TextView) bindings[11];
        this.itemLayout = (View) bindings[12];
        this.btnAction = (TextView) bindings[13];
        setRootTag(root);
        // Requests a rebind right away, which changes no view because executeBindings is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
