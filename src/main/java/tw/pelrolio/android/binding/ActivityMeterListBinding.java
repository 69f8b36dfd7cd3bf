/*
 * Exposes the meter list screen's RecyclerView and its two included layouts, a title bar and an
 * empty-state layout. mapBindings fills a four-slot array from the static tables: root at 0, the
 * RecyclerView by id at 1, and the includes at 2 and 3. Each include is registered as a contained
 * binding. The screen has no variables or observable fields, so executeBindings only runs the two
 * child bindings in turn.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.EmptyLayoutBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_meter_list.
 */
public class ActivityMeterListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvMeter;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final EmptyLayoutBinding emptyLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit under the root. The slot list {2, 3} pairs with the layout names in
        // the same order, so title bar gets 2 and empty layout gets 3.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_empty_layout"}, new int[]{2, 3}, new int[]{R.layout.include_title_bar, R.layout.include_empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_meter, 1);
    }

    public ActivityMeterListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of local observable fields. It is 0 here, which fits
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rvMeter = (RecyclerView) bindings[1];
        this.titleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.titleBar);
        // Each include is cast from its own slot and then registered as a child, so either one can
        // request a rebind through this binding.
        this.emptyLayout = (EmptyLayoutBinding) bindings[3];
        setContainedBinding(this.emptyLayout);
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
        executeBindingsOn(this.titleBar);
        // The title bar runs first and the empty layout second; neither depends on the other.
        executeBindingsOn(this.emptyLayout);
    }
}
