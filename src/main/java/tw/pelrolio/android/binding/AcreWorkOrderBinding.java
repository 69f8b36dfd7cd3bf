/*
 * Finds the tab strip, list, refresh layout and the two included bars (title and empty state) of
 * one screen layout once at construction and keeps them in final fields. It declares no variables
 * or observed fields, so setVariable and onFieldChange always return false, and a rebind only runs
 * the two includes' bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.NoContentBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_acre_work_order.
 */
public class AcreWorkOrderBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final NoContentBinding noContent;

    static {
        // Six slots: 0 root, 1 to 3 the views found by id, 4 the title bar and 5 the empty-state
        // include; this count and the one given to mapBindings grow together when a view is added.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{4, 5}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    public AcreWorkOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.titleBar = (TitleBarBinding) bindings[4];
        // Links the include to this binding as a contained one; each include gets this call right
        // after its slot is read.
        setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[5];
        setContainedBinding(this.noContent);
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
        // Title bar first, then the empty-state view; each runs its own pending bindings.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.noContent);
    }
}
