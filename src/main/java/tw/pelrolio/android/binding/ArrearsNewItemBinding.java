/*
 * Binds one row of the arrears list. It shows a select mark, the resource and cost names, a fee
 * date, the amount and late fee with their labels, and a delete mark. In the constructor,
 * mapBindings fills ten slots, each slot is cast to a public field, and then invalidateAll sets a
 * single dirty bit. Later, executeBindings clears that bit and writes nothing, so all the row's
 * content comes from the code that holds these fields. hasPendingBindings reports the same bit.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for one arrears row (item_arrears_new): the select mark, resource, fee date, cost name,
 * amount and late fee, and the delete mark of a prestore row.
 */
public class ArrearsNewItemBinding extends ViewDataBinding {
    /**
     * No included layouts means that null is passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvResourceName;
    @NonNull
    public final TextView tvFeeDate;
    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final TextView tvDebtsLabel;
    @NonNull
    public final TextView tvDebtsAmount;
    @NonNull
    public final TextView tvLatefeeLabel;
    @NonNull
    public final TextView tvLatefeeAmount;
    @NonNull
    public final ImageView deleteView;
    /**
     * This holds a single dirty bit: it is 1 after invalidateAll and 0 after executeBindings. It
     * is guarded by synchronized (this).
     */
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Nine ids are mapped to slots 1 through 9, and slot 0 is left for the row root. The slot
        // numbers have to agree with the casts below.
        viewIdMap.put(R.id.iv_select, 1);
        viewIdMap.put(R.id.tv_resource_name, 2);
        viewIdMap.put(R.id.tv_fee_date, 3);
        viewIdMap.put(R.id.tv_cost_name, 4);
        // Each label and its amount get their own slot, for 5 and 6 and for 7 and 8, so both can
        // be changed separately.
        viewIdMap.put(R.id.tv_debts_label, 5);
        viewIdMap.put(R.id.tv_debts_amount, 6);
        viewIdMap.put(R.id.tv_latefee_label, 7);
        viewIdMap.put(R.id.tv_latefee_amount, 8);
        viewIdMap.put(R.id.delete_view, 9);
    }

    public ArrearsNewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Setting every bit marks the row dirty from the moment it is created.
        this.dirtyFlags = -1L;
        // There are ten slots, which is the nine mapped views plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.itemLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag after mapping frees it for other use.
        this.itemLayout.setTag((Object) null);
        this.ivSelect = (ImageView) bindings[1];
        this.tvResourceName = (TextView) bindings[2];
        this.tvFeeDate = (TextView) bindings[3];
        this.tvCostName = (TextView) bindings[4];
        this.tvDebtsLabel = (TextView) bindings[5];
        this.tvDebtsAmount = (TextView) bindings[6];
        this.tvLatefeeLabel = (TextView) bindings[7];
        this.tvLatefeeAmount = (TextView) bindings[8];
        this.deleteView = (ImageView) bindings[9];
        // The root tag is set after all the casts, so the binding is complete when it can be
        // looked up.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting this one bit is enough to make hasPendingBindings true until the next
            // executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The row has no included layouts, so a clear flag is the final answer.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted, and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change marks the row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag ends the pending state, and no views are written here.
            this.dirtyFlags = 0L;
        }
    }
}
