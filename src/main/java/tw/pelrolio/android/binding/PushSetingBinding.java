/*
 * Holds the views of the activity_push_seting layout: a text field, a check box, a save button and
 * an included title bar. The constructor has mapBindings fill a five-slot array from the static
 * tables, casts slots 1 to 4 into the fields and registers the title bar as a child binding. The
 * class takes no variables, so its rebind only forwards to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_push_seting.
 */
public class PushSetingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etPzValue;
    @NonNull
    public final CheckBox swPz;
    @NonNull
    public final Button btnSave;
    @Nullable
    public final TitleBarBinding toolbarLayout;

    static {
        // Slot 0 is the root and slots 1 to 3 are the ids listed below. Slot 4 is reserved for the
        // include_title_bar binding found under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{4}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_pz_value, 1);
        sViewsWithIds.put(R.id.sw_pz, 2);
        sViewsWithIds.put(R.id.btn_save, 3);
    }

    public PushSetingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast order below has to match the slot numbers in sViewsWithIds. If an id is moved
        // to another slot, the view lands in the wrong field or the cast fails with
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etPzValue = (EditText) bindings[1];
        this.swPz = (CheckBox) bindings[2];
        this.btnSave = (Button) bindings[3];
        this.toolbarLayout = (TitleBarBinding) bindings[4];
        // Without this call the title bar would not be linked as a child, and executeBindingsOn
        // would have no tie back to this binding.
        setContainedBinding(this.toolbarLayout);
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
        // Returns false for every id, which tells callers that no variable is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Passes the scheduled pass on to the title bar, because this layout binds nothing itself.
        executeBindingsOn(this.toolbarLayout);
    }
}
