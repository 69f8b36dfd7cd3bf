/*
 * Holds the number input dialog's views, found once by id. Three public names alias one EditText,
 * so code using any of them reads and writes the same input. A dirty flag, guarded by the
 * binding's own lock, records a pending rebind between invalidateAll and executeBindings. The
 * binding takes no values of its own.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for the number input dialog (dialog_number): a title, one input and cancel/confirm. The
 * callers name the input edNumber, etNumber or etInput; all three are the same view.
 */
public class NumberDialogBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final EditText edNumber;
    @NonNull
    public final EditText etNumber;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnConfirm;
    /**
     * The dialog's root layout from slot 0; only its tag is touched here.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // 5 slots: 0 root, 1 title, 2 input, 3 cancel, 4 confirm.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.ed_number, 2);
        viewIdMap.put(R.id.btn_cancel, 3);
        viewIdMap.put(R.id.btn_confirm, 4);
    }

    public NumberDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below replaces the flag with 1.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping.
        this.rootLayout.setTag((Object) null);
        this.tvTitle = (TextView) bindings[1];
        this.edNumber = (EditText) bindings[2];
        // The same object as edNumber, not a second view, so text set through etNumber shows in
        // edNumber.
        this.etNumber = this.edNumber;
        this.etInput = this.edNumber;
        this.btnCancel = (Button) bindings[3];
        this.btnConfirm = (Button) bindings[4];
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as accepted, though no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending flag without writing any view value. hasPendingBindings then returns
        // false until invalidateAll sets the flag again.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
