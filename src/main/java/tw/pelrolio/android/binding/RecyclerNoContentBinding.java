/*
 * Binds a screen holding two included layouts, a title bar and a no-content block, plus a
 * RecyclerView. Both includes are observed local fields, and each has its own bit in dirtyFlags: 1
 * for the title bar, 2 for no-content, 4 for a full rebind. invalidateAll, onFieldChange and
 * executeBindings each act on both includes in the same order, title bar first. hasPendingBindings
 * reports work if the mask or either include is dirty.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

public class RecyclerNoContentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final RecyclerView mainList;
    @Nullable
    public final NoContentBinding noContent;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Four slots: root at 0, the two includes at 1 and 2, both placed inside slot 0, and the
        // RecyclerView at 3.
        includes = new IncludedLayouts(4);
        // The names, indexes and layout ids are parallel arrays, so position 0 of each describes
        // the title bar and position 1 the no-content block.
        String[] layoutNames = new String[]{"include_title_bar", "include_no_content"};
        int[] indexes = new int[]{1, 2};
        int[] layoutIds = new int[]{R.layout.include_title_bar, R.layout.include_no_content};
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rv_main, 3);
    }

    public RecyclerNoContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is the title bar binding and id 1 the no-content
        // binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // All bits set; invalidateAll narrows the mask to 4.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[2];
        this.setContainedBinding(this.noContent);
        this.mainList = (RecyclerView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With two includes the full-rebind bit moves up to 4, leaving bits 1 and 2 for the
            // include changes.
            this.dirtyFlags = 4L;
        }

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

        // Returns false only when the own mask is zero and neither include has pending work.
        if (!this.titleBar.hasPendingBindings() && !this.noContent.hasPendingBindings()) {
            return false;
        } else {
            return true;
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
        this.noContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given to super; an unknown id returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0:
                return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
            case 1:
                return this.onNoContentChanged((NoContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onNoContentChanged(NoContentBinding NoContentBinding, int fieldId) {
        // Field id 0 of the no-content binding ORs in 2; for example, after invalidateAll the mask
        // goes from 4 to 6.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask in one locked step keeps a concurrent change from being
        // lost; it will set a bit again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Each include runs its own pending bindings as part of this pass.
        this.executeBindingsOn(this.titleBar);
        this.executeBindingsOn(this.noContent);
    }
}
