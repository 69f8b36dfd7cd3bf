/*
 * Gives the arrears-list screen typed access to its views and keeps two included layouts, the
 * title bar and the no-content placeholder, in step with it. The constructor fills its fields from
 * the fourteen-slot array that mapBindings builds from the include and id tables, then invalidates
 * and requests a rebind. A long of dirty bits, guarded by synchronizing on the binding, records
 * pending work: onFieldChange sets bits 0 and 1, and invalidateAll sets bit 2. executeBindings
 * clears the bits and runs each include's bindings. Invalidation and the lifecycle owner are
 * passed on to both includes.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Binding for the arrears list (activity_arrears_new): title bar, the three tabs, the filter row,
 * the no-content placeholder, the pull-to-refresh fee list and the select-all, prestore and pay bar.
 */
public class ActivityArrearsNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final Button btnPrestore;
    @NonNull
    public final Button btnPay;
    private long dirtyFlags;

    static {
        // Slot 0 is the root LinearLayout, slots 1 and 2 are the two includes, and slots 3 to 13
        // are the views mapped by id.
        includes = new IncludedLayouts(14);
        includes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2},
                new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tab_layout, 3);
        viewIdMap.put(R.id.ll_filter, 4);
        viewIdMap.put(R.id.tv_cost_name, 5);
        viewIdMap.put(R.id.tv_start_date, 6);
        viewIdMap.put(R.id.tv_end_date, 7);
        viewIdMap.put(R.id.btn_search, 8);
        viewIdMap.put(R.id.refresh_layout, 9);
        viewIdMap.put(R.id.recycler_view, 10);
        viewIdMap.put(R.id.tv_select_all, 11);
        viewIdMap.put(R.id.btn_prestore, 12);
        viewIdMap.put(R.id.btn_pay, 13);
    }

    public ActivityArrearsNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 declares two local observable fields, which is why onFieldChange accepts only
        // local ids 0 and 1.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll at the end of the constructor narrows them to the
        // single invalidate bit.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root view's plain tag after mapping has read it.
        this.rootLayout.setTag((Object) null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[2];
        this.setContainedBinding(this.includeNoContent);
        this.tabLayout = (TabLayout) bindings[3];
        this.llFilter = (LinearLayout) bindings[4];
        this.tvCostName = (TextView) bindings[5];
        this.tvStartDate = (TextView) bindings[6];
        this.tvEndDate = (TextView) bindings[7];
        this.btnSearch = (Button) bindings[8];
        this.refreshLayout = (MaterialRefreshLayout) bindings[9];
        this.recyclerView = (RecyclerView) bindings[10];
        this.tvSelectAll = (TextView) bindings[11];
        this.btnPrestore = (Button) bindings[12];
        this.btnPay = (Button) bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2 (1 << 2), above bits 0 and 1 that onFieldChange sets, so a full
            // invalidate stays distinct from a field change.
            this.dirtyFlags = 4L;
        }
        // Both includes are invalidated as well, so their views are refreshed in the same pass.
        this.includeToolbar.invalidateAll();
        this.includeNoContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // If this binding has its own pending work, it answers true without asking the
            // includes.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Otherwise work is pending only if either include still has some.
        return this.includeToolbar.hasPendingBindings() || this.includeNoContent.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that both includes observe data under the same owner as this binding.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        this.includeNoContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only property id 0 (the whole object) on local field 0 or 1 counts. For example,
        // localFieldId 1 sets bit 1 (value 2) below, while localFieldId 2 returns false.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 2) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared under the lock before the includes run, so a bit set while they
            // work stays set for a later pass.
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeToolbar);
        this.executeBindingsOn(this.includeNoContent);
    }
}
