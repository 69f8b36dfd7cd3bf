/*
 * Binds one customer information row with four text lines: customer, resource code, resource
 * details and payment. mapBindings fills five slots, and then invalidateAll sets a single dirty
 * bit. executeBindings clears that bit without writing any view, so the text comes from whatever
 * code uses these fields. Unlike some of the other rows, setVariable here refuses every id.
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
 * Binding for one customer information row (item_customer_info): four text lines.
 */
public class CustomerInfoItemBinding extends ViewDataBinding {
    /**
     * The row includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * The root is kept in a private field and is used only to clear its tag after mapping.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCustomerInfo;
    @NonNull
    public final TextView tvResourceCode;
    @NonNull
    public final TextView tvResourceInfo;
    @NonNull
    public final TextView tvPaymentInfo;
    /**
     * This is 1 when a rebind is pending and 0 after one has run. It is always accessed under the
     * instance lock.
     */
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_customer_info, 1);
        viewIdMap.put(R.id.tv_resource_code, 2);
        viewIdMap.put(R.id.tv_resource_info, 3);
        viewIdMap.put(R.id.tv_payment_info, 4);
    }

    public CustomerInfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Setting all bits marks the row dirty until invalidateAll replaces the value with 1.
        this.dirtyFlags = -1L;
        // The count of 5 covers the root in slot 0 and the four mapped text views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag that mapBindings used to find the root is cleared here.
        this.rootLayout.setTag((Object) null);
        this.tvCustomerInfo = (TextView) bindings[1];
        this.tvResourceCode = (TextView) bindings[2];
        this.tvResourceInfo = (TextView) bindings[3];
        this.tvPaymentInfo = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit alone keeps hasPendingBindings true until the next executeBindings.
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
        // This returns false for every id, which means that no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the rebind, because no view here depends on data.
            this.dirtyFlags = 0L;
        }
    }
}
