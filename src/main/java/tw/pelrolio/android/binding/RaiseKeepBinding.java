/*
 * Binds a screen with an included title bar above two text views, located once by mapBindings
 * through the static include and id tables. dirtyFlags is a bit mask guarded by this object's
 * lock: 2 requests a full rebind and 1 records a title bar change. The constructor marks
 * everything dirty. Each executeBindings pass resets the mask and runs the title bar binding's own
 * pending work.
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
import android.widget.TextView;

import tw.pelrolio.android.R;

public class RaiseKeepBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final TextView keepText;
    @NonNull
    public final TextView raiseText;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Four slots: root layout at 0, the title bar include at 1 inside the root (the first
        // argument 0 of setIncludes), and the text views at 2 and 3.
        includes = new IncludedLayouts(4);
        String[] layoutNames = new String[]{"include_title_bar"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.include_title_bar};
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        // tv_raise maps to slot 2 and tv_keep to slot 3; the constructor reads keepText from 3 and
        // raiseText from 2 to match.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_raise, 2);
        viewIdMap.put(R.id.tv_keep, 3);
    }

    public RaiseKeepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 covers the single observed object, the title bar binding, handled as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Every bit is set at first; invalidateAll at the end of the constructor replaces this
        // with 2.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.keepText = (TextView) bindings[3];
        this.raiseText = (TextView) bindings[2];
        // Records this binding on the root view after the root layout's own tag was cleared above.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask, so any earlier title bar bit is dropped in favour of the
            // full-rebind value 2.
            this.dirtyFlags = 2L;
        }

        // The title bar is invalidated as well, so the executeBindingsOn call in executeBindings
        // has a full pass to run.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reached only when the own mask is zero; pending work in the title bar still counts as
        // pending here.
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
        // Field id 0 ORs in bit 1: a clean mask of 0 becomes 1 and true is returned. Any other
        // field id changes nothing and returns false.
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
        // Snapshot and reset together under the lock, so a flag set after this point survives to
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titleBar);
    }
}
