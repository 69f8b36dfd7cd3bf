/*
 * Holds the views of one payment mode row, found by id when the row is inflated: its layout, icon,
 * name and radio mark. The row has no variables or includes. A lock-guarded dirty flag only
 * records whether a rebind is pending, so callers set the icon, name and radio state themselves.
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
 * Binding for one payment mode row (item_payment_way): icon, name and radio mark.
 */
public class PaymentWayItemBinding extends ViewDataBinding {
    /**
     * The row has no included layouts, so this null is passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivRadio;
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_icon, 1);
        viewIdMap.put(R.id.tv_name, 2);
        viewIdMap.put(R.id.iv_radio, 3);
    }

    public PaymentWayItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Uses 4 slots: 0 is the row's root layout, 1 the icon, 2 the name and 3 the radio mark.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.itemLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping has placed the root in slot 0.
        this.itemLayout.setTag((Object) null);
        this.ivIcon = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.ivRadio = (ImageView) bindings[3];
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
            // True from construction until executeBindings first runs, and true again after each
            // invalidateAll.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any id as accepted; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is changed.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
