/*
 * Binds the report deal list screen, with two included layouts for the title bar and for an empty
 * state. Its own views are two tab rows, a type field with a clear button, a search field and
 * button, a refreshable list, and search and hint sections. mapBindings fills 13 slots from the
 * root; the constructor casts them into final fields and registers the two include bindings as
 * contained. Without layout variables, each rebind only passes down to the title bar and
 * no-content bindings, in that order.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.NoContentBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_report_deal.
 */
public class ActivityReportDealBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabOrder;
    @NonNull
    public final TabLayout tabCategory;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText tvType;
    @NonNull
    public final Button btnClear;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llHint;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @Nullable
    public final NoContentBinding includeNoContent;

    static {
        // 13 slots: the root at 0, ten id views at 1 to 10, the title bar at 11 and the no-content
        // layout at 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Names, slots and layout resources are parallel arrays, so entry i of each describes the
        // same include and they must be edited together.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{11, 12}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_order, 1);
        sViewsWithIds.put(R.id.tab_category, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.btn_clear, 5);
        sViewsWithIds.put(R.id.et_search, 6);
        sViewsWithIds.put(R.id.btn_search, 7);
        sViewsWithIds.put(R.id.refresh_layout, 8);
        sViewsWithIds.put(R.id.ll_search, 9);
        sViewsWithIds.put(R.id.ll_hint, 10);
    }

    public ActivityReportDealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 13 here matches the table size above, since both counts describe the same slot
        // array.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.tabOrder = (TabLayout) bindings[1];
        this.tabCategory = (TabLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.tvType = (EditText) bindings[4];
        this.btnClear = (Button) bindings[5];
        this.etSearch = (EditText) bindings[6];
        this.btnSearch = (Button) bindings[7];
        this.refreshLayout = (MaterialRefreshLayout) bindings[8];
        this.llSearch = (LinearLayout) bindings[9];
        this.llHint = (LinearLayout) bindings[10];
        this.includeToolbar = (TitleBarBinding) bindings[11];
        // Each include is linked as contained right after its field is set, so both are tied to
        // this binding before the first rebind is queued.
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[12];
        setContainedBinding(this.includeNoContent);
        setRootTag(root);
        // Requests the first rebind once every field and include link is in place.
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
        // No observables are registered, so any field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The title bar runs its bindings before the no-content layout does.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeNoContent);
    }
}
