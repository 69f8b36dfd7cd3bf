/*
 * Resolves the error block's container and its retry button once, when the block is inflated, and
 * exposes them as typed fields for the screen that owns the block. The binding declares no
 * variables and observes nothing. Rebinding therefore leaves the views alone, and their visibility
 * and listeners come from calling code.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

/**
 * Views of the load-error block (layout_error) inside the home tab.
 */
public class LayoutErrorBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout errorView;
    @NonNull
    public final Button btnRetry;

    static {
        // Maps the container to slot 1 and the button to slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_view, 1);
        sViewsWithIds.put(R.id.btn_retry, 2);
    }

    public LayoutErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the views are found by their ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.errorView = (LinearLayout) bindings[1];
        // The view under this id must be a Button, or construction throws a ClassCastException.
        this.btnRetry = (Button) bindings[2];
        // Records this binding on the root view so the view can lead back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that reaches the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id because the layout declares no variables.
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
