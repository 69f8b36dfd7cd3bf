/*
 * Binding for an empty-state layout that other layouts include. It exposes the LinearLayout
 * llEmpty and has no variables or expressions, so a parent that calls into it for a rebind finds
 * nothing to run.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Views of layout include_include_empty.
 */
public class IncludeEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llEmpty;

    static {
        sViewsWithIds = new SparseIntArray();
        // llEmpty takes slot 1, with slot 0 for the root, hence a size of 2 below.
        sViewsWithIds.put(R.id.ll_empty, 1);
    }

    public IncludeEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.llEmpty = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Always false, so a parent that forwards its rebind here has nothing to execute.
     */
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
