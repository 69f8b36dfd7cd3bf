/*
 * Holds the home tab's views, mapped once by id: the header texts, the switch button, the refresh
 * layout with its scroll view and module list, and an error block. The error block gets its own
 * LayoutErrorBinding, built from the view found by id rather than through the include mechanism.
 * With no variables, rebinds here do nothing.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Views of the home tab (fragment_main_new) that HomeFragment uses; layoutError is the included error block.
 */
public class MainNewBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvHeadName;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView btnSwitchOrgan;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView rvModules;
    /**
     * Created in the constructor over the view in slot 7. It is not registered as a contained
     * binding, so executeBindings here never runs its bindings.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_head_name, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.btn_switch_organ, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.rv_modules, 6);
        sViewsWithIds.put(R.id.layout_error, 7);
    }

    public MainNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the views are found by their ids.
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.tvHeadName = (TextView) bindings[1];
        this.tvSubtitle = (TextView) bindings[2];
        this.btnSwitchOrgan = (TextView) bindings[3];
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.scrollView = (NestedScrollView) bindings[5];
        this.rvModules = (RecyclerView) bindings[6];
        // Wraps the view found for R.id.layout_error in its own binding object, built with the
        // same binding component.
        this.layoutError = new LayoutErrorBinding(bindingComponent, (View) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false; the error block's pending state is not consulted.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty: nothing is bound here, and the error binding is left to run on its own.
     */
    @Override
    protected void executeBindings() {
    }
}
