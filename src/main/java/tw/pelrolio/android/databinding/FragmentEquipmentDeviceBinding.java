/*
 * Holds the views of the equipment device fragment layout: a list, a search text view, a scan
 * button, a refresh layout, a content area and an included empty-view layout. All of them are
 * found once in the constructor from a seven-slot table. The binding keeps no variables or dirty
 * state; invalidateAll only schedules a rebind, and executeBindings only runs the included empty
 * view's pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.EmptyViewBinding;

/**
 * Views of layout fragment_equipment_device.
 */
public class FragmentEquipmentDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView searchEdit;
    @NonNull
    public final View scanButton;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final View contentLayout;
    @Nullable
    public final EmptyViewBinding emptyView;

    static {
        // Seven slots: the root at 0, the id-mapped views at 1 to 5, and the empty view include at
        // 6, placed inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_empty_view"}, new int[]{6}, new int[]{R.layout.include_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.scan_button, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.content_layout, 5);
    }

    public FragmentEquipmentDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields, so onFieldChange has nothing to track and always returns false.
        super(bindingComponent, root, 0);
        // The returned array is indexed by slot; slot 0, the root, is not kept in a field.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.searchEdit = (TextView) bindings[2];
        this.scanButton = (View) bindings[3];
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.contentLayout = (View) bindings[5];
        this.emptyView = (EmptyViewBinding) bindings[6];
        // Registers the empty view's binding as a child of this one.
        setContainedBinding(this.emptyView);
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
        // The only binding work is that of the included layout.
        executeBindingsOn(this.emptyView);
    }
}
