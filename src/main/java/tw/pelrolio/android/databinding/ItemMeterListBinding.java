/*
 * Holds the customer name, meter name, list date and commit button of one meter list row, pulled
 * out of the view tree in one mapBindings pass at construction. There is no state to rebind:
 * invalidateAll just requests a rebind, executeBindings does nothing, and hasPendingBindings
 * always returns false.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_meter_list.
 */
public class ItemMeterListBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvMeterName;
    @NonNull
    public final TextView tvListDate;
    @NonNull
    public final Button btnCommit;

    static {
        // Slots 1 to 4 follow the put order below; slot 0 stays for the root, so five slots are
        // requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_customer_name, 1);
        sViewsWithIds.put(R.id.tv_meter_name, 2);
        sViewsWithIds.put(R.id.tv_list_date, 3);
        sViewsWithIds.put(R.id.btn_commit, 4);
    }

    public ItemMeterListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.tvCustomerName = (TextView) bindings[1];
        this.tvMeterName = (TextView) bindings[2];
        this.tvListDate = (TextView) bindings[3];
        // The cast requires the view with id btn_commit to be a Button, otherwise construction
        // fails with a ClassCastException.
        this.btnCommit = (Button) bindings[4];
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
        // No variable id is accepted; every call returns false.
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
