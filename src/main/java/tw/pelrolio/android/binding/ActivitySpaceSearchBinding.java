/*
 * Holds the views of a search screen, which are a list, two text fields, a search button and an
 * included title bar. The constructor has mapBindings fill a six-slot array in one pass over the
 * view tree, casts each slot to its field and links the title bar as a contained binding. The
 * layout has no variables and observes no fields, so a rebind only runs the title bar's own
 * pending bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_space_search.
 */
public class ActivitySpaceSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvSpace;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final EditText etArea;
    @NonNull
    public final Button btnSearch;
    @Nullable
    public final TitleBarBinding layoutToolbar;

    static {
        // There are six slots: 0 is the root, 1 to 4 are the id-mapped views and 5 is the title
        // bar binding, which setIncludes places under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{5}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id names the array slot that mapBindings fills, and the numbers must agree with the
        // casts in the constructor, or a cast fails or picks up the wrong view.
        sViewsWithIds.put(R.id.rv_space, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.et_area, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
    }

    public ActivitySpaceSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed local fields, and this layout observes none.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rvSpace = (RecyclerView) bindings[1];
        this.etContent = (EditText) bindings[2];
        this.etArea = (EditText) bindings[3];
        this.btnSearch = (Button) bindings[4];
        this.layoutToolbar = (TitleBarBinding) bindings[5];
        // This makes the title bar a child of this binding, so work done on this binding can reach
        // it.
        setContainedBinding(this.layoutToolbar);
        // This tags the root view with this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This only schedules executeBindings, and the forwarding to the title bar happens there.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept here, so the result is false whatever the title bar's state is.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The title bar is the only binding with work to run.
        executeBindingsOn(this.layoutToolbar);
    }
}
