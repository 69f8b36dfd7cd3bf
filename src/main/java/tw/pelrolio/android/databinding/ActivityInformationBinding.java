/*
 * Holds the views of the information screen layout, found once by mapBindings from a six-slot
 * table: the root at slot 0, two included layouts with their own bindings at slots 1 and 2, and
 * three id-mapped views at 3 to 5. No variables are bound here. The binding's work is to keep the
 * two included bindings in step, passing on invalidation, the lifecycle owner, pending checks and
 * binding passes. dirtyFlags is set under a lock by invalidateAll and onFieldChange and cleared by
 * executeBindings.
 */
package tw.pelrolio.android.databinding;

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

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.NoContentBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Binding for the notice screen (activity_information): title bar, type tabs, no-content
 * placeholder and the pull-to-refresh document list.
 */
public class ActivityInformationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding titleBar;
    @Nullable
    public final NoContentBinding noContent;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Pending-work bits; outside the constructor they are only touched inside synchronized (this).
     */
    private long dirtyFlags;

    static {
        // 6 slots: 0 root, 1 title bar, 2 no-content placeholder, 3 tabs, 4 refresh layout, 5 list.
        includes = new IncludedLayouts(6);
        // Both includes sit inside slot 0, the root, and take slots 1 and 2 with their layout
        // resources, so mapBindings puts their own bindings there.
        includes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2},
                new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tab_layout, 3);
        viewIdMap.put(R.id.refresh_layout, 4);
        viewIdMap.put(R.id.recycler_view, 5);
    }

    public ActivityInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields, one per include; these are the localFieldId values 0 and 1 that
        // onFieldChange accepts.
        super(bindingComponent, root, 2);
        // All bits are set until invalidateAll below narrows them.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the root is mapped; setRootTag then attaches this binding
        // to the root view.
        this.rootLayout.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[2];
        this.setContainedBinding(this.noContent);
        this.tabLayout = (TabLayout) bindings[3];
        this.refreshLayout = (MaterialRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full refresh; bits 1 and 2 belong to the two includes.
            this.dirtyFlags = 4L;
        }
        // The includes are invalidated too, so their own pending work is marked as well.
        this.titleBar.invalidateAll();
        this.noContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With none of its own bits set, pending work in either include still counts.
        return this.titleBar.hasPendingBindings() || this.noContent.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the whole object, on one of the two includes is taken. For
        // example, localFieldId 1 with fieldId 0 sets bit 2 and returns true, while fieldId 3
        // returns false.
        if (fieldId != 0 || (localFieldId != 0 && localFieldId != 1)) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= localFieldId == 0 ? 1L : 2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Flags are cleared before the includes run, so a change that arrives during their pass
        // marks this binding dirty again.
        this.executeBindingsOn(this.titleBar);
        this.executeBindingsOn(this.noContent);
    }
}
