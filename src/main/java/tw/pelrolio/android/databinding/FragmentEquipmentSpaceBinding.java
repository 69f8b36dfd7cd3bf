/*
 * Holds five views of the equipment space fragment layout (two lists, an info text view and two
 * check boxes), found once in the constructor. It has no includes, variables or observed fields,
 * so executeBindings does nothing and invalidateAll only schedules a rebind.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout fragment_equipment_space.
 */
public class FragmentEquipmentSpaceBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView lineList;
    @NonNull
    public final RecyclerView fileList;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final CheckBox checkableBox;
    @NonNull
    public final CheckBox editableBox;

    static {
        // Maps each view id to its slot, 1 to 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_list, 1);
        sViewsWithIds.put(R.id.file_list, 2);
        sViewsWithIds.put(R.id.info_text, 3);
        sViewsWithIds.put(R.id.checkable_box, 4);
        sViewsWithIds.put(R.id.editable_box, 5);
    }

    public FragmentEquipmentSpaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots are the root plus the five ids; null means there are no included layouts.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.lineList = (RecyclerView) bindings[1];
        this.fileList = (RecyclerView) bindings[2];
        this.infoText = (TextView) bindings[3];
        this.checkableBox = (CheckBox) bindings[4];
        this.editableBox = (CheckBox) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever dirty, so this is always false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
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
