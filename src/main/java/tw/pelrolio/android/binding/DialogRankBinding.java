/*
 * Holds the views of a choice dialog, which are a list and a cancel button. mapBindings fills
 * three slots, of which 1 and 2 are kept. There are no variables, fields or dirty state, so
 * rebinding does nothing.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import tw.pelrolio.android.R;

/**
 * Views of layout dialog_rank.
 */
public class DialogRankBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button btnCancel;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list goes into slot 1 and the cancel button into slot 2.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
    }

    public DialogRankBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The three slots are the root, the list and the button. There are no includes, so null is
        // passed.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.btnCancel = (Button) bindings[2];
        // This tags the root so that the binding can be found again from the dialog view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The requested rebind runs an empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No state is kept, so nothing is ever pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The dialog has no variables, so every id is refused.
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
