/*
 * Binds a search screen whose root holds an included title bar and an inner RelativeLayout. The
 * inner layout in turn holds a search EditText, a RecyclerView and an included no-content block.
 * Both includes are observed, each with its own dirtyFlags bit (1 title bar, 2 no-content), and 4
 * marks a full rebind. mapBindings fills six slots once in the constructor. Every later method
 * forwards to both includes, title bar first.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class SearchRecyclerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final NoContentBinding noContent;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    private final RelativeLayout contentLayout;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Six slots: 0 root layout, 1 inner RelativeLayout, 2 title bar include, 3 no-content
        // include, 4 search field, 5 RecyclerView.
        includes = new IncludedLayouts(6);
        String[] layoutNames = new String[]{"include_title_bar"};
        int[] indexes = new int[]{2};
        int[] layoutIds = new int[]{R.layout.include_title_bar};
        // The first argument is the slot of the parent view: the title bar include sits inside the
        // root (slot 0).
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        layoutNames = new String[]{"include_no_content"};
        indexes = new int[]{3};
        layoutIds = new int[]{R.layout.include_no_content};
        // The no-content include is registered under slot 1, so it is looked for inside the inner
        // RelativeLayout, not directly under the root.
        includes.setIncludes(1, layoutNames, indexes, layoutIds);
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_search, 4);
        viewIdMap.put(R.id.rv_main, 5);
    }

    public SearchRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: 0 for the title bar binding, 1 for the no-content binding.
        super(bindingComponent, root, 2);
        // Every bit set; invalidateAll narrows it to 4.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.etSearch = (EditText) bindings[4];
        this.titleBar = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // The inner layout's tag is cleared as well as the root's, since both are slots mapped by
        // this binding.
        this.contentLayout.setTag((Object) null);
        this.noContent = (NoContentBinding) bindings[3];
        // Both include bindings are linked as contained, so rebind requests from either one go
        // through this binding.
        this.setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The full-rebind value is 4 because bits 1 and 2 belong to the two includes;
            // assignment drops them, turning a mask of 7 into 4.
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

        // Pending if the own mask is non-zero, or either include still has pending work; false
        // only when all three are clean.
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
        // Routes a change by local field id: 0 is the title bar, 1 is no-content, and anything
        // else returns false with no rebind.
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
        // Field id 0 ORs in 2; after invalidateAll the mask goes from 4 to 6. Other ids return
        // false.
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
        // A single locked read-and-clear, so a change flagged after it sets a bit for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The include bindings run their own pending work in the same order used by invalidateAll.
        this.executeBindingsOn(this.titleBar);
        this.executeBindingsOn(this.noContent);
    }
}
