/*
 * Binds a tab screen whose root and an inner container each hold an included layout, resolving the
 * views and the two child bindings once in the constructor. A long bit mask records pending work:
 * 1 for the title bar include, 2 for the no-content include and 4 for a full invalidation. The
 * mask is read and written under the binding's own lock. Child changes reach onFieldChange and set
 * their bit, and executeBindings clears the mask and runs each child's pending bindings.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class MainTabBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    private long dirtyFlags = -1L;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    private final LinearLayout rootLinear;
    @NonNull
    private final RelativeLayout rlView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding includeTitleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // Seven slots, 0 to 6: the view in slot 0 holds the title bar include at slot 2, the view
        // in slot 1 holds the no-content include at slot 3, and VIEW_IDS fills slots 4 to 6 by id.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"include_title_bar"}, new int[]{2}, new int[]{R.layout.include_title_bar});
        INCLUDES.setIncludes(1, new String[]{"include_no_content"}, new int[]{3}, new int[]{R.layout.include_no_content});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.my_tab, 4);
        VIEW_IDS.put(R.id.my_fresh, 5);
        VIEW_IDS.put(R.id.rl_view, 6);
    }

    public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field ids, 0 and 1, match the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS);
        this.includeNoContent = (NoContentBinding) bindings[3];
        // Records this binding as the child's container, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.includeNoContent);
        this.rootLinear = (LinearLayout) bindings[0];
        // Slots 0 and 1 were found by binding tags, which are cleared once the views are resolved.
        this.rootLinear.setTag(null);
        this.rlView = (RelativeLayout) bindings[1];
        this.rlView.setTag(null);
        this.refreshLayout = (MaterialRefreshLayout) bindings[5];
        this.includeTitleBar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.includeTitleBar);
        this.tabLayout = (TabLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: any pending child bits are replaced by the single full-rebind
            // bit 4.
            this.dirtyFlags = 4L;
        }
        this.includeTitleBar.invalidateAll();
        this.includeNoContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The children count too, so a caller waiting on this layout also waits on its includes.
        if (this.includeTitleBar.hasPendingBindings() || this.includeNoContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeTitleBar.setLifecycleOwner(lifecycleOwner);
        this.includeNoContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeTitleBarChanged((TitleBarBinding) object, fieldId);
            case 1 :
                return onIncludeNoContentChanged((NoContentBinding) object, fieldId);
            default :
                return false;
        }
    }

    private boolean onIncludeTitleBarChanged(TitleBarBinding includeTitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            // Example: with the mask at 2, a title bar change makes it 3, and returning true has
            // the base class schedule a rebind.
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeNoContentChanged(NoContentBinding includeNoContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshot and clear happen under the lock, so a change arriving after this point sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.includeTitleBar);
        executeBindingsOn(this.includeNoContent);
    }
}
