/*
 * Resolves a toolbar and its two text views, the title and the menu text, once, when the toolbar
 * layout is inflated, so the host screen can set them through typed fields. The root is slot 0 and
 * the three views fill slots 1 to 3 by id. The binding has no variables, so rebinding does not
 * change them.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout include_layout_toolbar.
 */
public class LayoutToolbarBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvToolbarTitle;
    @NonNull
    public final TextView tvToolbarMenu;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 3 must line up with the casts in the constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_toolbar_title, 2);
        sViewsWithIds.put(R.id.tv_toolbar_menu, 3);
    }

    public LayoutToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus the toolbar and the two text views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        // The view under this id must be the support-library Toolbar class, not the platform one.
        this.toolbar = (Toolbar) bindings[1];
        this.tvToolbarTitle = (TextView) bindings[2];
        this.tvToolbarMenu = (TextView) bindings[3];
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass. There are no bound expressions, so nothing is written to the views.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
