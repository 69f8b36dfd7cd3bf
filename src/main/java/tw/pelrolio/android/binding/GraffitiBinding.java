/*
 * Binds a layout to typed fields: a root RelativeLayout, an included title bar, a FrameLayout and
 * two Buttons, all found once in the constructor through mapBindings. The title bar is watched as
 * local field 0. Its changes set bit 1 in mDirtyFlags, and invalidation, pending checks, the
 * lifecycle owner and executeBindings are all passed down to it. mDirtyFlags is only read or
 * written under the instance lock, so a flag update can't land between the read and the clear in
 * executeBindings.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class GraffitiBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnClear;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final FrameLayout graffitiContainer;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Holds the binding of the included title bar layout, taken from slot 1 of the mapped views.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    /**
     * Bit 2 is this binding's own full-refresh mark and bit 1 marks a title bar change; 0 means
     * nothing is left to bind here.
     */
    private long mDirtyFlags;

    public GraffitiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one watched local field, id 0, which onFieldChange maps to the title bar.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Five slots: 0 is the root, 1 is the included title bar, and 2 to 4 are the ids listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnClear = (Button) bindings[3];
        this.btnSave = (Button) bindings[4];
        this.graffitiContainer = (FrameLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the root carried for mapping; setRootTag below then links the root back
        // to this binding.
        this.rootLayout.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registers the title bar as a child so its bindings run within this binding's passes.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // The -1 set above is replaced by 2 here, so the first pass treats everything as dirty.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Even with this binding's own flags at 0, pending title bar work still counts as pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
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

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Starting from 0 this gives 1, and from 2 it gives 3; returning true asks for a
                // rebind.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The copy and the clear happen in one locked step, so a change that arrives during
            // the pass sets the flags again and leads to another pass.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        // The title bar layout is included under the view in slot 0, and its binding is stored in
        // slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.graffiti_container, 2);
        viewsWithIds.put(R.id.btn_clear, 3);
        viewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds = viewsWithIds;
    }
}
