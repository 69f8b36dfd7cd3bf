/*
 * Gives the building selection screen direct references to its three list views and its included
 * title bar, looked up once when the binding is built. The static tables tell mapBindings where
 * each view goes in a five-slot array: slot 0 is the root, slots 1 to 3 are chosen by view id, and
 * slot 4 is the title bar include. The layout has no variables or observable fields, so a rebind
 * only passes through to the title bar's own binding.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_meter_build_select.
 */
public class ActivityMeterBuildSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView buildList;
    @NonNull
    public final ListView unitList;
    @NonNull
    public final ListView floorList;
    @Nullable
    public final TitleBarBinding titleBar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include hangs off the root (index 0) and takes slot 4, the first slot after the
        // three id-mapped lists. This is why the array size given to mapBindings is 5.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{4}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.build_list, 1);
        sViewsWithIds.put(R.id.unit_list, 2);
        sViewsWithIds.put(R.id.floor_list, 3);
    }

    public ActivityMeterBuildSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.buildList = (ListView) bindings[1];
        this.unitList = (ListView) bindings[2];
        this.floorList = (ListView) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[4];
        // Making this binding the title bar's container routes the child's rebind requests through
        // this binding.
        setContainedBinding(this.titleBar);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the included title bar has bindings to run; this layout has none of its own.
        executeBindingsOn(this.titleBar);
    }
}
