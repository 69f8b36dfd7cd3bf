/*
 * Binds a list fragment layout made of a RecyclerView and a MaterialRefreshLayout, plus a nested
 * binding for an included no-content layout. mapBindings resolves the plain views and creates the
 * include's binding in one pass. The constructor then makes this binding its parent, and
 * executeBindings passes the work down to it.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.NoContentBinding;

/**
 * Views of layout fragment_space_record.
 */
public class FragmentSpaceRecordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    /**
     * Typed as the include's own binding class, so the included views are reached through it.
     */
    @Nullable
    public final NoContentBinding noContent;

    static {
        // Four slots: 0 is the root, 1 the recycler, 2 the refresh layout and 3 the no-content
        // include declared under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }

    public FragmentSpaceRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.noContent = (NoContentBinding) bindings[3];
        // Must follow the assignment above, because the parent link is what lets this binding
        // drive the child's rebinds.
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
        // The only work at this level is the child's, which is forwarded here.
        executeBindingsOn(this.noContent);
    }
}
