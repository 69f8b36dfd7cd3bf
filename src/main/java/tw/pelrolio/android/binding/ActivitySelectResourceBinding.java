/*
 * Binds the resource selection screen: an included title bar, a search field, a refresh container
 * and the list inside it. mapBindings fills five slots, with the title bar first at slot 1, ahead
 * of the id views at 2 to 4. The constructor clears the tag on the root in slot 0 before
 * setRootTag stores this binding there. Rebinds forward only to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

/**
 * Views of layout activity_select_resource: the search field and the pull-to-refresh list of
 * customers or houses.
 */
public class ActivitySelectResourceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding layoutToolbar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // Slot order: root 0, title bar 1, search field 2, refresh container 3, list 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public ActivitySelectResourceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root arrives in slot 0 carrying its layout tag, which the next line sets to null;
        // setRootTag then stores this binding on the root.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.layoutToolbar = (TitleBarBinding) bindings[1];
        // Linking the title bar here ties it to this binding for every later rebind.
        setContainedBinding(this.layoutToolbar);
        this.etSearch = (EditText) bindings[2];
        this.refreshLayout = (MaterialRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        // Starts the first rebind, which forwards to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the title bar has binding work to run.
        executeBindingsOn(this.layoutToolbar);
    }
}
