/*
 * Binds a detail screen: an included title bar, check-point and score texts, two tab labels, a
 * TabLayout over a ViewPager and a complete button, all looked up once by mapBindings into final
 * fields. Only the title bar is an include, so a rebind runs nothing but its bindings; there are
 * no variables or observed fields, so setVariable and onFieldChange always return false.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;

import tw.pelrolio.android.R;

/**
 * Views of layout activity_ambient_detail (shared by the 环境保洁, 绿化养护, 四害消杀 and 垃圾清运 screens).
 */
public class ActivityAmbientDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TitleBarBinding includeToolbar;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvPendingTab;
    @NonNull
    public final TextView tvCompletedTab;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button btnComplete;

    static {
        // Eleven slots: 0 root, 1 title bar, 2 to 10 the views with ids in the order listed below;
        // adding a view means slot 11 and raising both this count and the one given to mapBindings
        // to 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_must_check_point, 2);
        sViewsWithIds.put(R.id.tv_other_check_point, 3);
        sViewsWithIds.put(R.id.ll_score, 4);
        sViewsWithIds.put(R.id.tv_score, 5);
        sViewsWithIds.put(R.id.tv_pending_tab, 6);
        sViewsWithIds.put(R.id.tv_completed_tab, 7);
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.btn_complete, 10);
    }

    public ActivityAmbientDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast below must match the view type at that slot in the layout, or construction
        // fails with a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        // Registers the title bar include as contained in this binding; no other slot is an
        // include.
        setContainedBinding(this.includeToolbar);
        this.tvMustCheckPoint = (TextView) bindings[2];
        this.tvOtherCheckPoint = (TextView) bindings[3];
        this.llScore = (LinearLayout) bindings[4];
        this.tvScore = (TextView) bindings[5];
        this.tvPendingTab = (TextView) bindings[6];
        this.tvCompletedTab = (TextView) bindings[7];
        this.tabLayout = (TabLayout) bindings[8];
        this.viewPager = (ViewPager) bindings[9];
        this.btnComplete = (Button) bindings[10];
        setRootTag(root);
        // Requests a first rebind so the title bar's bindings run once the views exist.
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
        // The title bar is the only nested binding, so it is all there is to run.
        executeBindingsOn(this.includeToolbar);
    }
}
