/*
 * Binds the user-search layout: four count texts and an included title bar. mapBindings fills six
 * slots: slot 0 is the root, slots 1 to 4 hold the TextViews listed in sViewsWithIds, and slot 5
 * holds the title bar's binding. A rebind only runs the title bar's bindings, since this layout
 * has no variables.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_user_search.
 */
public class UserSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvSum;
    @NonNull
    public final TextView tvLoginSum;
    @NonNull
    public final TextView tvErpSum;
    @NonNull
    public final TextView tvAppSum;
    @Nullable
    public final TitleBarBinding actionBar;

    static {
        // Sized to the six slots the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include sits under the view in slot 0, and its binding goes to slot 5, which the
        // constructor reads as actionBar.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{5}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sum, 1);
        sViewsWithIds.put(R.id.tv_login_sum, 2);
        sViewsWithIds.put(R.id.tv_erp_sum, 3);
        sViewsWithIds.put(R.id.tv_app_sum, 4);
    }

    public UserSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and is not kept in any field.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvSum = (TextView) bindings[1];
        this.tvLoginSum = (TextView) bindings[2];
        this.tvErpSum = (TextView) bindings[3];
        this.tvAppSum = (TextView) bindings[4];
        this.actionBar = (TitleBarBinding) bindings[5];
        // Routes the title bar's rebind requests through this binding.
        setContainedBinding(this.actionBar);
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
        // The only rebind work: runs the title bar's pending bindings and clears them.
        executeBindingsOn(this.actionBar);
    }
}
