/*
 * Holds direct references to the ten views of one arrears search result row, found by a single
 * walk of the inflated view tree, and tracks whether a rebind is owed. The constructor maps view
 * ids to array slots and pulls each view out of the resulting array. It then tags the root and
 * invalidates itself. After that, invalidateAll raises the dirty flag and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports the flag in between. No variables or
 * observable fields are bound, so a rebind changes no view content.
 */
package tw.pelrolio.android.databinding;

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
 * Binding for one customer of the arrears search result (item_arrears_search_fruit).
 */
public class ItemArrearsSearchFruitBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView tvRoomSigns;
    @NonNull
    public final TextView tvRoomCount;
    @NonNull
    public final TextView tvArrearageNum;
    @NonNull
    public final TextView tvDebtsTotalAmount;
    @NonNull
    public final TextView tvMaxFeesAging;
    @NonNull
    public final TextView tvPrecBalance;
    @NonNull
    public final TextView tvIncidentCount;
    @NonNull
    public final TextView tvComplainCount;
    /**
     * Nonzero while a rebind is pending; apart from the constructor, it is written only inside
     * synchronized (this) blocks.
     */
    private long dirtyFlags;

    static {
        // Each id maps to its slot in the array that mapBindings returns; slot 0 holds the root,
        // so these nine ids use slots 1 to 9 and the constructor asks for 10 slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_cust_name, 1);
        viewIdMap.put(R.id.tv_room_signs, 2);
        viewIdMap.put(R.id.tv_room_count, 3);
        viewIdMap.put(R.id.tv_arrearage_num, 4);
        viewIdMap.put(R.id.tv_debts_total_amount, 5);
        viewIdMap.put(R.id.tv_max_fees_aging, 6);
        viewIdMap.put(R.id.tv_prec_balance, 7);
        viewIdMap.put(R.id.tv_incident_count, 8);
        viewIdMap.put(R.id.tv_complain_count, 9);
    }

    public ItemArrearsSearchFruitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll below lowers the flag to 1; both values read as
        // pending until the first executeBindings.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIdMap);
        this.layoutItem = (LinearLayout) bindings[0];
        // Drops the tag that marked the root layout for mapBindings once its slot has been read.
        this.layoutItem.setTag((Object) null);
        this.tvCustName = (TextView) bindings[1];
        this.tvRoomSigns = (TextView) bindings[2];
        this.tvRoomCount = (TextView) bindings[3];
        this.tvArrearageNum = (TextView) bindings[4];
        this.tvDebtsTotalAmount = (TextView) bindings[5];
        this.tvMaxFeesAging = (TextView) bindings[6];
        this.tvPrecBalance = (TextView) bindings[7];
        this.tvIncidentCount = (TextView) bindings[8];
        this.tvComplainCount = (TextView) bindings[9];
        // Attaches this binding to root so it can be looked up from the view later.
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
        // Accepts any variable id without storing it, since this binding holds no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
