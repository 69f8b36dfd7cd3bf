/*
 * Holds the public detail screen's views: tabs and a pager, a complete button, two containers,
 * five text views and an included title bar. The text views cover check points, score and tab
 * labels. The constructor finds them all in one pass. With no variables, a rebind only runs the
 * title bar's binding.
 */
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
 * Views of layout activity_public_detail.
 */
public class PublicDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final LinearLayout llCurrencyPoint;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvUnfinishedTab;
    @NonNull
    public final TextView tvCompletedTab;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // Uses 12 slots: 0 is the root, 1 to 10 the id-mapped views and 11 the title bar included
        // under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{11}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.btn_complete, 3);
        sViewsWithIds.put(R.id.ll_currency_point, 4);
        sViewsWithIds.put(R.id.ll_score, 5);
        sViewsWithIds.put(R.id.tv_must_check_point, 6);
        sViewsWithIds.put(R.id.tv_other_check_point, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.tv_unfinished_tab, 9);
        sViewsWithIds.put(R.id.tv_completed_tab, 10);
    }

    public PublicDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count 12 must equal the IncludedLayouts size. Adding a mapped id means raising
        // both counts and moving the include slot.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.btnComplete = (Button) bindings[3];
        this.llCurrencyPoint = (LinearLayout) bindings[4];
        this.llScore = (LinearLayout) bindings[5];
        this.tvMustCheckPoint = (TextView) bindings[6];
        this.tvOtherCheckPoint = (TextView) bindings[7];
        this.tvScore = (TextView) bindings[8];
        this.tvUnfinishedTab = (TextView) bindings[9];
        this.tvCompletedTab = (TextView) bindings[10];
        // Slot 11 holds the title bar binding created from the include entry.
        this.includeToolbar = (TitleBarBinding) bindings[11];
        // Makes this binding the container of the title bar binding, so its rebinds follow this
        // one.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, even when the title bar has a rebind pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every id, since there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the title bar's pending bindings during this binding's rebind.
        executeBindingsOn(this.includeToolbar);
    }
}
