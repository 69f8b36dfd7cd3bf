/*
 * Binds one search result row that shows a resource name and a customer name. In the constructor,
 * mapBindings fills three slots: the root in slot 0 and the two text views in slots 1 and 2. The
 * dirty flag follows the same cycle as the other row bindings: it is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which binds no data.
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
 * Binding for one found resource (item_arrears_search): resource name and customer name.
 */
public class ArrearsSearchItemBinding extends ViewDataBinding {
    /**
     * With no included layouts, mapBindings needs only the id map.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView tvResourceName;
    @NonNull
    public final TextView tvCustomerName;
    /**
     * This is 1 while a rebind is pending and 0 after one has run. It is read and written under
     * the instance lock.
     */
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_resource_name, 1);
        viewIdMap.put(R.id.tv_customer_name, 2);
    }

    public ArrearsSearchItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Every bit is set so that the row is dirty before invalidateAll narrows the value to 1.
        this.dirtyFlags = -1L;
        // The count of 3 matches the highest slot in the map, which is 2, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.itemLayout = (LinearLayout) bindings[0];
        // The mapping tag on the root is cleared now that the root has been found.
        this.itemLayout.setTag((Object) null);
        this.tvResourceName = (TextView) bindings[1];
        this.tvCustomerName = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting this flag makes hasPendingBindings return true until the next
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns true for every id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that a rebind does for this row.
            this.dirtyFlags = 0L;
        }
    }
}
