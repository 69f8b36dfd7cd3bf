/*
 * Provides the begin time, end time, status and remark text views of one inflated row. Each is
 * located once by id in the constructor and stored in a final field. Nothing is bound
 * automatically, so callers write the texts themselves.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_equipmentstate.
 */
public class EquipmentStateItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvBeginTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvEquipmentStatus;
    @NonNull
    public final TextView tvRemark;

    static {
        // Ids map to slots 1 to 4 in field order, and the constructor asks for 5 slots because
        // slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_begin_time, 1);
        sViewsWithIds.put(R.id.tv_end_time, 2);
        sViewsWithIds.put(R.id.tv_equipment_status, 3);
        sViewsWithIds.put(R.id.tv_remark, 4);
    }

    public EquipmentStateItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.tvBeginTime = (TextView) bindings[1];
        this.tvEndTime = (TextView) bindings[2];
        this.tvEquipmentStatus = (TextView) bindings[3];
        this.tvRemark = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Always false: no dirty flags are tracked, so this binding never reports outstanding work.
     */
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

    /**
     * Left empty because the layout has no binding expressions, so a requested rebind ends here
     * without touching any view.
     */
    @Override
    protected void executeBindings() {
    }
}
