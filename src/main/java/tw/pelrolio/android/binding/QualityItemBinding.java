/*
 * Holds the seventeen views of the item_quality_list layout: text labels, two progress images and
 * several buttons. The constructor looks them up once with mapBindings and copies them into
 * fields. The layout has no includes and takes no variables, so the binding only offers field
 * access and its executeBindings is empty.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_quality_list.
 */
public class QualityItemBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. There is no include table, so null is
     * passed for it below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvTaskNo;
    @NonNull
    public final TextView tvStepOne;
    @NonNull
    public final TextView tvStepTwo;
    @NonNull
    public final ImageView ivProgressTwo;
    @NonNull
    public final Button btnPress;
    @NonNull
    public final TextView tvStepThree;
    @NonNull
    public final ImageView ivProgressThree;
    @NonNull
    public final TextView tvSpaceLabel;
    @NonNull
    public final TextView tvSpace;
    @NonNull
    public final TextView tvEquipmentLabel;
    @NonNull
    public final TextView tvEquipment;
    @NonNull
    public final TextView tvPeriod;
    @NonNull
    public final TextView tvExecutor;
    @NonNull
    public final Button btnActionOne;
    @NonNull
    public final Button btnActionTwo;
    @NonNull
    public final LinearLayout layoutItem;

    static {
        // Slots start at 1 because slot 0 is taken by the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_task_no, 2);
        sViewsWithIds.put(R.id.tv_step_one, 3);
        sViewsWithIds.put(R.id.tv_step_two, 4);
        sViewsWithIds.put(R.id.iv_progress_two, 5);
        sViewsWithIds.put(R.id.btn_press, 6);
        sViewsWithIds.put(R.id.tv_step_three, 7);
        sViewsWithIds.put(R.id.iv_progress_three, 8);
        sViewsWithIds.put(R.id.tv_space_label, 9);
        sViewsWithIds.put(R.id.tv_space, 10);
        sViewsWithIds.put(R.id.tv_equipment_label, 11);
        sViewsWithIds.put(R.id.tv_equipment, 12);
        sViewsWithIds.put(R.id.tv_period, 13);
        sViewsWithIds.put(R.id.tv_executor, 14);
        sViewsWithIds.put(R.id.btn_action_one, 15);
        sViewsWithIds.put(R.id.btn_action_two, 16);
        sViewsWithIds.put(R.id.layout_item, 17);
    }

    public QualityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 18 comes from slot 0 for the root plus the 17 ids, up to slot 17 for
        // layoutItem. Passing null for the includes means only the ids in sViewsWithIds are
        // collected.
        Object[] bindings = mapBindings(bindingComponent, root, 18, null, sViewsWithIds);
        this.tvPlanName = (TextView) bindings[1];
        this.tvTaskNo = (TextView) bindings[2];
        this.tvStepOne = (TextView) bindings[3];
        this.tvStepTwo = (TextView) bindings[4];
        // ivProgressTwo and ivProgressThree are cast to ImageView while the step labels are
        // TextView. The types must match the views behind each id or the cast throws.
        this.ivProgressTwo = (ImageView) bindings[5];
        this.btnPress = (Button) bindings[6];
        this.tvStepThree = (TextView) bindings[7];
        this.ivProgressThree = (ImageView) bindings[8];
        this.tvSpaceLabel = (TextView) bindings[9];
        this.tvSpace = (TextView) bindings[10];
        this.tvEquipmentLabel = (TextView) bindings[11];
        this.tvEquipment = (TextView) bindings[12];
        this.tvPeriod = (TextView) bindings[13];
        this.tvExecutor = (TextView) bindings[14];
        this.btnActionOne = (Button) bindings[15];
        this.btnActionTwo = (Button) bindings[16];
        // layoutItem is taken from the last slot, 17. It is a separate view found by id, not the
        // root in slot 0.
        this.layoutItem = (LinearLayout) bindings[17];
        // Tags the root with this binding so that it can later be fetched from the view.
        setRootTag(root);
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
        // Returns false for every id because the layout defines no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Does nothing, because there are no bound expressions and no child bindings to pass a pass on
     * to.
     */
    @Override
    protected void executeBindings() {
    }
}
