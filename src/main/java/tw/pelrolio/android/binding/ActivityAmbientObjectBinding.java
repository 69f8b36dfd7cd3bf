package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.LayoutToolbarBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_ambient_object.
 */
public class ActivityAmbientObjectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TabLayout tabLayout;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @Nullable
    public final TitleBarBinding toolbar;
    @Nullable
    public final LayoutToolbarBinding layoutToolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_title_bar", "include_layout_toolbar"}, new int[]{3, 4, 5}, new int[]{R.layout.include_title_bar, R.layout.include_title_bar, R.layout.include_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public ActivityAmbientObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.viewPager = (ViewPager) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.includeToolbar = (TitleBarBinding) bindings[3];
        setContainedBinding(this.includeToolbar);
        this.toolbar = (TitleBarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[5];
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
