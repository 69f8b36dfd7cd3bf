/*
 * Holds the five views of one arrears detail row, found once in the constructor through a six-slot
 * table with the root at slot 0. A one-bit dirtyFlags tracks whether a binding pass is due.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under a
 * lock on the binding. No values are bound into the views here.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for one cost of the arrears detail (item_arrears_detail): select area, cost name,
 * expand mark and the cost's fee list.
 */
public class ItemArrearsDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final RecyclerView rvFees;
    /**
     * 0 means nothing is pending; outside the constructor it is only touched inside synchronized
     * (this).
     */
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_select, 1);
        viewIdMap.put(R.id.iv_select, 2);
        viewIdMap.put(R.id.tv_cost_name, 3);
        viewIdMap.put(R.id.iv_expand, 4);
        viewIdMap.put(R.id.rv_fees, 5);
    }

    public ItemArrearsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below sets it to 1.
        this.dirtyFlags = -1L;
        // includes is null, so only the id map places views; 6 slots are the root plus five ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the root is mapped; setRootTag then attaches this binding
        // to it.
        this.rootLayout.setTag((Object) null);
        this.layoutSelect = (LinearLayout) bindings[1];
        this.ivSelect = (ImageView) bindings[2];
        this.tvCostName = (TextView) bindings[3];
        this.ivExpand = (ImageView) bindings[4];
        this.rvFees = (RecyclerView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; true is returned for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, after which hasPendingBindings returns false.
            this.dirtyFlags = 0L;
        }
    }
}
