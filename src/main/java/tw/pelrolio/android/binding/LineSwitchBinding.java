/*
 * Holds direct references to the six views of one equipment line switch row, looked up once by id
 * when the binding is built. There are no layout variables, observed fields or included layouts.
 * Rebinding therefore does nothing, and callers set the views' values themselves.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_equipment_line_switch.
 */
public class LineSwitchBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox switchResult;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final Switch switchValue;
    @NonNull
    public final TextView tvCheckContent;
    @NonNull
    public final TextView tvValue;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_result, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_result, 3);
        sViewsWithIds.put(R.id.switch_value, 4);
        sViewsWithIds.put(R.id.tv_check_content, 5);
        sViewsWithIds.put(R.id.tv_value, 6);
    }

    public LineSwitchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses 7 slots: slot 0 is the root, and slots 1 to 6 are the ids mapped above. No includes
        // are passed.
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.switchResult = (CheckBox) bindings[1];
        this.tvContent = (TextView) bindings[2];
        this.tvResult = (TextView) bindings[3];
        this.switchValue = (Switch) bindings[4];
        this.tvCheckContent = (TextView) bindings[5];
        this.tvValue = (TextView) bindings[6];
        setRootTag(root);
        // Schedules a rebind, but executeBindings is empty, so no view changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing here is ever marked dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, since the layout declares no variables.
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
