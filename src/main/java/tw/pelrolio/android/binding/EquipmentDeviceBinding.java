/*
 * Exposes the name and number text views and the item container of one inflated list row as final
 * fields, resolved once when the binding is constructed. The data binding hooks are stubs, so
 * callers set values directly on these views.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_equipment_device.
 */
public class EquipmentDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvEquipmentName;
    @NonNull
    public final TextView tvEquipmentNo;
    @NonNull
    public final LinearLayout layoutItem;

    static {
        // Each id gets the slot its field reads below: name 1, number 2, item layout 3. Changing a
        // number here means changing the matching index, and the array size of 4, at the same
        // time.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_equipment_name, 1);
        sViewsWithIds.put(R.id.tv_equipment_no, 2);
        sViewsWithIds.put(R.id.layout_item, 3);
    }

    public EquipmentDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.tvEquipmentName = (TextView) bindings[1];
        this.tvEquipmentNo = (TextView) bindings[2];
        this.layoutItem = (LinearLayout) bindings[3];
        setRootTag(root);
        // Schedules a rebind through requestRebind; because executeBindings is empty, that pass
        // changes no view.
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
