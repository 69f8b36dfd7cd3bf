/*
 * Binds a screen made of an included title bar and two list views, which mapBindings finds in one
 * pass over the root using the static slot tables. A long bit mask, dirtyFlags, tracks pending
 * work: value 2 means a full rebind and value 1 means the title bar binding reported a change.
 * invalidateAll sets the mask and onTitleBarChanged adds to it. hasPendingBindings reads it, and
 * executeBindings clears it before running the title bar binding.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import tw.pelrolio.android.R;

public class DualListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final ListView floorList;
    @NonNull
    public final ListView homeList;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Four slots: 0 is the root layout, 1 is the title bar include placed inside slot 0, and 2
        // and 3 are the lists.
        includes = new IncludedLayouts(4);
        String[] layoutNames = new String[]{"include_title_bar"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.include_title_bar};
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        // These slot numbers are the ones the constructor casts back, so a change here must match
        // the casts below.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lv_floor, 2);
        viewIdMap.put(R.id.lv_home, 3);
    }

    public DualListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar binding, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.floorList = (ListView) bindings[2];
        this.homeList = (ListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a mask of 3 becomes 2.
            this.dirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own mask is checked first under the lock, and the title bar is asked only when
            // the mask is zero.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBarBinding, int fieldId) {
        // Only field id 0 sets the title bar bit. For example, a mask of 2 becomes 3, and
        // returning true lets the base class request a rebind; other ids return false and leave
        // the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and resetting in one locked step means a change flagged afterwards leaves the
        // mask non-zero for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titleBar);
    }
}
