/*
 * Holds the views of the activity_quality_list layout: a RecyclerView, a MaterialRefreshLayout and
 * the included title bar and content layouts. The constructor fills a five-slot array with
 * mapBindings, copies each slot into its field and registers both includes as children. The class
 * has no variables, so executeBindings only passes the rebind on to the two included bindings.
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
import tw.pelrolio.android.binding.LayoutContentBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_quality_list.
 */
public class QualityListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding layoutToolbar;
    @Nullable
    public final LayoutContentBinding layoutContent;

    static {
        // There are five slots: 0 is the root, 1 and 2 are the list and refresh views, and 3 and 4
        // are the title bar and content includes. setIncludes lists them in that order under slot
        // 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_layout_content"}, new int[]{3, 4}, new int[]{R.layout.include_title_bar, R.layout.include_layout_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
    }

    public QualityListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 5 has to be the highest slot, 4, plus one. The two tables above decide which
        // slot each view or include lands in.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.layoutToolbar = (TitleBarBinding) bindings[3];
        // Registering the child here is what lets executeBindings below drive it as part of this
        // binding's pass.
        setContainedBinding(this.layoutToolbar);
        this.layoutContent = (LayoutContentBinding) bindings[4];
        setContainedBinding(this.layoutContent);
        setRootTag(root);
        // Schedules the first pass. The included layouts are bound when that pass runs, not during
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false in every case because this binding keeps no state of its own that could be
        // waiting to be applied.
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
        // The toolbar is bound first and then the content layout. This class adds no bound values
        // of its own.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.layoutContent);
    }
}
