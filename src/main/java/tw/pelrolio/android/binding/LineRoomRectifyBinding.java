/*
 * Holds direct references to the line room rectify screen's views: a RecyclerView found by id,
 * plus two included layouts, a title bar and an empty-content placeholder, each with its own
 * binding. The constructor maps the view tree once. The binding has no variables of its own, so
 * later rebinds only forward to the two included bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.NoContentBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_line_room_rectify.
 */
public class LineRoomRectifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @Nullable
    public final NoContentBinding includeNoContent;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit directly under the root layout (entry 0). Their bindings go to slots 2
        // and 3, which fits the 4 slots passed to mapBindings below.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{2, 3}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public LineRoomRectifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 4 slots: 1 holds the list, and 2 and 3 hold the
        // included bindings. Slot 0 is not read here.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.includeToolbar = (TitleBarBinding) bindings[2];
        // Registering the included binding as contained ties its rebinds to this one.
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.includeNoContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either included binding still has work queued; this binding has
        // no state of its own to check.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (this.includeNoContent.hasPendingBindings()) {
            return true;
        }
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

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeNoContent);
    }
}
