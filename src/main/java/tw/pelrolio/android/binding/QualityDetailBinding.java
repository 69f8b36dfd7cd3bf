/*
 * Holds the views of the activity_quality_detail layout: tabs, a list inside a
 * MaterialRefreshLayout, a search and scan area, check point counts, a score label and two
 * included layouts. The constructor fills a 17-slot array by walking the root with mapBindings and
 * copies slots 1 to 16 into final fields. It then registers both includes as child bindings.
 * invalidateAll schedules a rebind, and executeBindings passes it first to the title bar and then
 * to the content layout, since no variables live here.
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
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.LayoutContentBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_quality_detail.
 */
public class QualityDetailBinding extends ViewDataBinding {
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
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final Button ivScan;
    @NonNull
    public final LinearLayout llScan;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final LinearLayout llPointInfo;
    @NonNull
    public final LinearLayout llPointCount;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvMustCheckPointCount;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPointCount;
    @NonNull
    public final TextView tvScore;
    @Nullable
    public final TitleBarBinding layoutToolbar;
    @Nullable
    public final LayoutContentBinding layoutContent;

    static {
        // There are 17 slots: 0 is the root, 1 to 14 are the plain views and 15 and 16 are the
        // includes. setIncludes lists the two names, the slots they fill and their layout
        // resources, all in matching order under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_layout_content"}, new int[]{15, 16}, new int[]{R.layout.include_title_bar, R.layout.include_layout_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.iv_scan, 5);
        sViewsWithIds.put(R.id.ll_scan, 6);
        sViewsWithIds.put(R.id.ll_search, 7);
        sViewsWithIds.put(R.id.ll_point_info, 8);
        sViewsWithIds.put(R.id.ll_point_count, 9);
        sViewsWithIds.put(R.id.tv_must_check_point, 10);
        sViewsWithIds.put(R.id.tv_must_check_point_count, 11);
        sViewsWithIds.put(R.id.tv_other_check_point, 12);
        sViewsWithIds.put(R.id.tv_other_check_point_count, 13);
        sViewsWithIds.put(R.id.tv_score, 14);
    }

    public QualityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 17 must cover slot 16. When a view or include is added, the count, the tables
        // and the casts all have to grow together.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.etSearch = (EditText) bindings[4];
        // The ivScan field is cast to Button, so the view at R.id.iv_scan has to be a Button or a
        // subclass of it.
        this.ivScan = (Button) bindings[5];
        this.llScan = (LinearLayout) bindings[6];
        this.llSearch = (LinearLayout) bindings[7];
        this.llPointInfo = (LinearLayout) bindings[8];
        this.llPointCount = (LinearLayout) bindings[9];
        this.tvMustCheckPoint = (TextView) bindings[10];
        this.tvMustCheckPointCount = (TextView) bindings[11];
        this.tvOtherCheckPoint = (TextView) bindings[12];
        this.tvOtherCheckPointCount = (TextView) bindings[13];
        this.tvScore = (TextView) bindings[14];
        this.layoutToolbar = (TitleBarBinding) bindings[15];
        // Each include is registered right after it is read, so both are children before
        // setRootTag and the first rebind request run.
        setContainedBinding(this.layoutToolbar);
        this.layoutContent = (LayoutContentBinding) bindings[16];
        setContainedBinding(this.layoutContent);
        setRootTag(root);
        // Only schedules a rebind. The included layouts get their pass when executeBindings runs,
        // not during the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false in every case because there are no variables or observed fields whose
        // changes could be waiting.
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
        // The toolbar is driven before the content layout. Neither depends on the other in the
        // code shown.
        executeBindingsOn(this.layoutToolbar);
        executeBindingsOn(this.layoutContent);
    }
}
