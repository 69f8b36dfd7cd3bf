/*
 * Collects the six text views and the row LinearLayout of an item_material entry into final
 * fields. A static table gives each view id a slot, mapBindings fills an eight-slot array from the
 * root's tree, and the constructor casts slots 1 to 7 to the field types. Nothing is data-bound,
 * so the callbacks are empty and the caller writes text into the fields.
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
 * Views of layout item_material.
 */
public class ItemMaterialBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvCheckOutType;
    @NonNull
    public final TextView tvReceiptSign;
    @NonNull
    public final TextView tvReceiptDate;
    @NonNull
    public final TextView tvOriginatorName;
    @NonNull
    public final TextView tvWareHouseName;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final LinearLayout layoutItem;

    static {
        // For example, R.id.tv_ware_house_name goes to slot 5, which the constructor reads as
        // tvWareHouseName. Keep the indexes unique, since two ids sharing a slot would leave one
        // view unreachable through the fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_check_out_type, 1);
        sViewsWithIds.put(R.id.tv_receipt_sign, 2);
        sViewsWithIds.put(R.id.tv_receipt_date, 3);
        sViewsWithIds.put(R.id.tv_originator_name, 4);
        sViewsWithIds.put(R.id.tv_ware_house_name, 5);
        sViewsWithIds.put(R.id.tv_state, 6);
        sViewsWithIds.put(R.id.layout_item, 7);
    }

    public ItemMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.tvCheckOutType = (TextView) bindings[1];
        this.tvReceiptSign = (TextView) bindings[2];
        this.tvReceiptDate = (TextView) bindings[3];
        this.tvOriginatorName = (TextView) bindings[4];
        this.tvWareHouseName = (TextView) bindings[5];
        this.tvState = (TextView) bindings[6];
        this.layoutItem = (LinearLayout) bindings[7];
        setRootTag(root);
        // Schedules a rebind right after construction. Because executeBindings is empty here, that
        // pass leaves the views as they were inflated.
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
