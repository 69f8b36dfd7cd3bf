package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_ambient_detail.
 */
public class ActivityAmbientDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final View uncompletedBadgeTarget;
    @NonNull
    public final View completedBadgeTarget;
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final View badgeToDo;
    @NonNull
    public final View badgeComplete;
    @NonNull
    public final TextView tvUnfinished;
    @NonNull
    public final TextView tvFinished;
    @NonNull
    public final TextView tvPendingTab;
    @NonNull
    public final TextView tvCompletedTab;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @Nullable
    public final TitleBarBinding toolbar;
    @Nullable
    public final TitleBarBinding layoutToolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_title_bar", "include_title_bar"}, new int[]{17, 18, 19}, new int[]{R.layout.include_title_bar, R.layout.include_title_bar, R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
        sViewsWithIds.put(R.id.ll_score, 4);
        sViewsWithIds.put(R.id.tv_must_check_point, 5);
        sViewsWithIds.put(R.id.tv_other_check_point, 6);
        sViewsWithIds.put(R.id.tv_score, 7);
        sViewsWithIds.put(R.id.uncompleted_badge_target, 8);
        sViewsWithIds.put(R.id.completed_badge_target, 9);
        sViewsWithIds.put(R.id.btn_complete, 10);
        sViewsWithIds.put(R.id.badge_to_do, 11);
        sViewsWithIds.put(R.id.badge_complete, 12);
        sViewsWithIds.put(R.id.tv_unfinished, 13);
        sViewsWithIds.put(R.id.tv_finished, 14);
        sViewsWithIds.put(R.id.tv_pending_tab, 15);
        sViewsWithIds.put(R.id.tv_completed_tab, 16);
    }

    public ActivityAmbientDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.btnSubmit = (Button) bindings[3];
        this.llScore = (LinearLayout) bindings[4];
        this.tvMustCheckPoint = (TextView) bindings[5];
        this.tvOtherCheckPoint = (TextView) bindings[6];
        this.tvScore = (TextView) bindings[7];
        this.uncompletedBadgeTarget = (View) bindings[8];
        this.completedBadgeTarget = (View) bindings[9];
        this.btnComplete = (Button) bindings[10];
        this.badgeToDo = (View) bindings[11];
        this.badgeComplete = (View) bindings[12];
        this.tvUnfinished = (TextView) bindings[13];
        this.tvFinished = (TextView) bindings[14];
        this.tvPendingTab = (TextView) bindings[15];
        this.tvCompletedTab = (TextView) bindings[16];
        this.includeToolbar = (TitleBarBinding) bindings[17];
        setContainedBinding(this.includeToolbar);
        this.toolbar = (TitleBarBinding) bindings[18];
        setContainedBinding(this.toolbar);
        this.layoutToolbar = (TitleBarBinding) bindings[19];
        setContainedBinding(this.layoutToolbar);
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
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.layoutToolbar);
    }
}
