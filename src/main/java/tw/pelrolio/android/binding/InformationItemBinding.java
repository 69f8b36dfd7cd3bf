/*
 * Binds one notice row, exposing its title view and tracking rebind state in a dirty-flag word
 * guarded by the instance lock. invalidateAll marks the row dirty and schedules a rebind,
 * hasPendingBindings reports the flag, and executeBindings clears it without changing any view.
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
 * Binding for one notice row (item_information): the title only.
 */
public class InformationItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Zero means nothing is pending and any other value means a rebind is due. It starts at -1,
     * with all bits set, until invalidateAll sets it to 1.
     */
    private long dirtyFlags;

    static {
        // 2 slots: 0 root, 1 title.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
    }

    public InformationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root view's plain tag once mapBindings has run; setRootTag then attaches the
        // binding.
        this.rootLayout.setTag((Object) null);
        this.tvTitle = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so that hasPendingBindings and executeBindings, which take the same lock, see
        // this write.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, and the value is not kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
