/*
 * Gives the device-line screen typed access to two lists, an equipment-number text, a note text,
 * two check boxes and the included title bar. Unlike the screens that put the include first, this
 * layout maps the id views to slots 1 to 6 and the title bar to slot 7. The constructor copies
 * each slot into a final field and registers the title bar as contained. There are no variables,
 * so rebinding only runs the title bar's bindings.
 */
package tw.pelrolio.android.binding;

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
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_device_line.
 */
public class ActivityDeviceLineBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvDeviceLine;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final TextView tvEquipmentNum;
    @NonNull
    public final TextView etNote;
    @NonNull
    public final CheckBox rbTrue;
    @NonNull
    public final CheckBox rbFalse;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // Eight slots: the root at 0, the id views at 1 to 6 and the title bar at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits under the root (index 0) but is stored in the last slot, 7, which the
        // constructor reads after the id views.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{7}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor casts from; a mismatch would
        // raise a ClassCastException or leave a field with the wrong view.
        sViewsWithIds.put(R.id.rv_device_line, 1);
        sViewsWithIds.put(R.id.rv_file, 2);
        sViewsWithIds.put(R.id.tv_equipment_num, 3);
        sViewsWithIds.put(R.id.et_note, 4);
        sViewsWithIds.put(R.id.rb_true, 5);
        sViewsWithIds.put(R.id.rb_false, 6);
    }

    public ActivityDeviceLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0, the root, is filled but not kept in a field.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rvDeviceLine = (RecyclerView) bindings[1];
        this.rvFile = (RecyclerView) bindings[2];
        this.tvEquipmentNum = (TextView) bindings[3];
        this.etNote = (TextView) bindings[4];
        this.rbTrue = (CheckBox) bindings[5];
        this.rbFalse = (CheckBox) bindings[6];
        this.includeToolbar = (TitleBarBinding) bindings[7];
        // Registering the include makes this binding responsible for driving its rebinds.
        setContainedBinding(this.includeToolbar);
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
        // There are no variables, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The title bar's bindings are the only work in a pass.
        executeBindingsOn(this.includeToolbar);
    }
}
