/*
 * Holds the views of the activity_report_search_detail layout: a count bar with its text, a
 * RecyclerView inside a MaterialRefreshLayout, and an included action bar. The constructor fills a
 * six-slot array with mapBindings and casts the slots into fields. It then registers the action
 * bar binding as a child. The class takes no variables, so each rebind is only passed on to the
 * action bar.
 */
package tw.pelrolio.android.binding;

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
import tw.pelrolio.android.binding.ActionBarBinding;

/**
 * Views of layout activity_report_search_detail.
 */
public class ReportSearchDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * countBar is typed as plain View, so the cast accepts any view class at R.id.count_bar.
     */
    @NonNull
    public final View countBar;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final ActionBarBinding actionBar;

    static {
        // There are six slots: 0 is the root, 1 to 4 are the count bar, count text, list and
        // refresh layout, and 5 is the action bar include.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // This layout includes include_action_bar, whose binding is an ActionBarBinding, not the
        // title bar that the sibling layouts use.
        sIncludes.setIncludes(0, new String[]{"include_action_bar"}, new int[]{5}, new int[]{R.layout.include_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.count_bar, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }

    public ReportSearchDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 covers slots 0 to 5. The cast of slot 5 to ActionBarBinding relies on the
        // layout resource listed in setIncludes above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.countBar = (View) bindings[1];
        this.tvCount = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.actionBar = (ActionBarBinding) bindings[5];
        // Registers the action bar as a child. Without this, executeBindings would still call it,
        // but the two bindings would not be linked.
        setContainedBinding(this.actionBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false in every case because this class has no variables of its own.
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
        // Forwards the scheduled pass to the action bar, which is the only bound part of this
        // layout.
        executeBindingsOn(this.actionBar);
    }
}
