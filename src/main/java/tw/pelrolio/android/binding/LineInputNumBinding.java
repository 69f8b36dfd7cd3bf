/*
 * Resolves the four text views of a numeric input row once, when the row is inflated, and exposes
 * them as typed fields. etValue is bound as a TextView and tvValue as an EditText, so the casts
 * follow the view types in the layout and not the prefixes of the names. The binding declares no
 * variables, so a rebind leaves the views untouched. Slot 0 is the root and slots 1 to 4 come from
 * the id map.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_equipment_line_input_num.
 */
public class LineInputNumBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView etValue;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final EditText tvValue;
    @NonNull
    public final TextView tvCheckContent;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot the constructor reads. Changing one index means changing the
        // matching cast.
        sViewsWithIds.put(R.id.et_value, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.tv_check_content, 4);
    }

    public LineInputNumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus four views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.etValue = (TextView) bindings[1];
        this.tvContent = (TextView) bindings[2];
        // The view with this id must be an EditText, or construction throws a ClassCastException.
        this.tvValue = (EditText) bindings[3];
        this.tvCheckContent = (TextView) bindings[4];
        // Records this binding on the root view so it can be recovered from the view.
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
        // No variables are declared, so every id is refused.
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
