/*
 * Binds a detail screen with a view pager, a tab layout, a title text and an included title bar.
 * mapBindings fills five slots: the root, three views found by id, and the title bar binding made
 * from its own layout in slot 4. The screen binds no expressions of its own. executeBindings only
 * passes the pass on to the title bar.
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
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_line_room_inspection_detail.
 */
public class LineRoomInspectionDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // Five slots: root 0, pager 1, tabs 2, title text 3, title bar 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar is included directly in the root, slot 0, and built into slot 4 from its
        // own layout.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{4}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public LineRoomInspectionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot count of 5 must agree with the IncludedLayouts size above, so that slot 4
        // exists.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.viewPager = (ViewPager) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        // tvTitle is a view of this screen and is separate from the included title bar's views.
        this.tvTitle = (TextView) bindings[3];
        this.includeToolbar = (TitleBarBinding) bindings[4];
        // Links the title bar to this binding so its rebind requests go through this binding.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass. The title bar is not invalidated, so only its existing pending work
        // runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist for this screen, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs any pending updates of the title bar inside this pass.
        executeBindingsOn(this.includeToolbar);
    }
}
