/*
 * Holds the views of a download screen: two lists, an included title bar and an included
 * empty-state layout. mapBindings fills five slots, and the two included bindings are cast and
 * linked as children. executeBindings runs those children in turn, title bar first. The title bar
 * can be reached through two fields that hold the same object.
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
 * Views of layout layout_download.
 */
public class DownloadActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvUpload;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @Nullable
    public final NoContentBinding includeNoContent;
    @Nullable
    public final TitleBarBinding toolbarLayout;

    static {
        // There are five slots: root, two lists, the title bar in slot 3 and the empty-state
        // layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The three arrays run in parallel, so slot 3 goes with the title bar layout and slot 4
        // goes with the empty-state layout.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{3, 4}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_upload, 1);
        // The second list is in slot 2, after the list mapped from rv_upload.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public DownloadActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means that no fields are observed.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rvUpload = (RecyclerView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.includeToolbar = (TitleBarBinding) bindings[3];
        // The title bar is linked as a child right after its cast, before it is aliased below.
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[4];
        setContainedBinding(this.includeNoContent);
        // The layout has one title bar; the screens that name it toolbarLayout get the same one.
        this.toolbarLayout = this.includeToolbar;
        // This tags the root with this binding for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is false whatever state the included layouts are in.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only includeToolbar is run. toolbarLayout is the same object, so running it too would do
        // the work a second time.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeNoContent);
    }
}
