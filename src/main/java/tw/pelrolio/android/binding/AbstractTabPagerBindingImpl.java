/*
 * Wires an AbstractTabPagerBinding to its inflated root: a static table of the include and the
 * id-bearing views drives mapBindings, the found views go to the parent constructor, and a rebind
 * only forwards to the title bar's own bindings. It has no variables or observed fields, so
 * setVariable and onFieldChange refuse everything.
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

import tw.pelrolio.android.R;

/**
 * The concrete binding of a title bar over tabs and pages (layout activity_secure_object): slot 1 is
 * the included title bar, the tabs and the pager are found by their ids.
 */
public class AbstractTabPagerBindingImpl extends AbstractTabPagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root, 1 the title bar, 2 and 3 the tabs and pager; this count must
        // match the one passed to mapBindings, so adding a view means raising both.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public AbstractTabPagerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AbstractTabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TitleBarBinding) bindings[1], (TabLayout) bindings[2], (ViewPager) bindings[3]);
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
        // Runs the title bar's pending bindings, the only ones this layout holds.
        executeBindingsOn(titleBar);
    }
}
