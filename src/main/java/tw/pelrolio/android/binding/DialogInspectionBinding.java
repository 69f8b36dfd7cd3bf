/*
 * Holds the three rows of a bottom sheet: two action rows and a cancel row. mapBindings fills four
 * slots, and the rows are kept in slots 1 to 3. The layout has no variables and keeps no state, so
 * rebinding does nothing.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Views of the bottom sheet dialog_inspection: two action rows and a cancel row.
 */
public class DialogInspectionBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvUpload;
    @NonNull
    public final TextView tvCancel;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slots 1 to 3 must agree with the casts in the constructor.
        sViewsWithIds.put(R.id.tv_download, 1);
        sViewsWithIds.put(R.id.tv_upload, 2);
        sViewsWithIds.put(R.id.tv_cancel, 3);
    }

    public DialogInspectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed fields, and there are none.
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the views are found by their ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.tvDownload = (TextView) bindings[1];
        this.tvUpload = (TextView) bindings[2];
        this.tvCancel = (TextView) bindings[3];
        // This tags the root so that the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The rebind that is requested here has nothing to run.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No state is tracked, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is refused.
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
