/*
 * Gives the arrears search screen typed access to its keyword field, search button and result
 * list, and keeps the included title bar and no-content placeholder in step with it. Views are
 * copied from a six-slot array built by mapBindings. Pending work is tracked in a synchronized
 * long of dirty bits: bits 0 and 1 come from field changes and bit 2 from invalidateAll.
 * executeBindings clears the bits and then runs the bindings of both includes.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

/**
 * Binding for the arrears search (activity_arrears_search): title bar, the keyword field and search
 * button, the no-content placeholder and the list of found resources.
 */
public class ActivityArrearsSearchBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @Nullable
    public final NoContentBinding includeNoContent;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final RecyclerView recyclerView;
    private long dirtyFlags;

    static {
        // Six slots: 0 is the root, 1 and 2 are the includes, and 3 to 5 are the views found by
        // id.
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2},
                new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_search, 3);
        viewIdMap.put(R.id.btn_search, 4);
        viewIdMap.put(R.id.recycler_view, 5);
    }

    public ActivityArrearsSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local observable fields, matching the 0 to 1 range checked in onFieldChange.
        super(bindingComponent, root, 2);
        // Starts with every bit set, and invalidateAll then replaces this with 4.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root view's plain tag once mapping has used it.
        this.rootLayout.setTag((Object) null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[2];
        this.setContainedBinding(this.includeNoContent);
        this.etSearch = (EditText) bindings[3];
        this.btnSearch = (Button) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, marking a full refresh apart from the field bits 0 and 1.
            this.dirtyFlags = 4L;
        }
        // The includes are invalidated too, so a full refresh reaches their views.
        this.includeToolbar.invalidateAll();
        this.includeNoContent.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With no local bits set, the answer depends on whether either include still needs
        // binding.
        return this.includeToolbar.hasPendingBindings() || this.includeNoContent.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
        this.includeNoContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, fieldId 0 with localFieldId 0 sets bit value 1, while any other fieldId
        // leaves the flags unchanged and returns false.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 2) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Each include's bindings run after the flags are reset.
        this.executeBindingsOn(this.includeToolbar);
        this.executeBindingsOn(this.includeNoContent);
    }
}
