package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.LayoutToolbarBinding;
import tw.pelrolio.android.binding.NoContentBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_ambient.
 */
public class ActivityAmbientBinding extends ViewDataBinding {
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
    @Nullable
    public final TitleBarBinding toolbar;
    @Nullable
    public final NoContentBinding noContent;
    @Nullable
    public final NoContentBinding layoutNoContent;
    @Nullable
    public final LayoutToolbarBinding layoutToolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content", "include_title_bar", "include_no_content", "include_no_content", "include_layout_toolbar"}, new int[]{2, 3, 4, 5, 6, 7}, new int[]{R.layout.include_title_bar, R.layout.include_no_content, R.layout.include_title_bar, R.layout.include_no_content, R.layout.include_no_content, R.layout.include_layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public ActivityAmbientBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.includeToolbar = (TitleBarBinding) bindings[2];
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[3];
        setContainedBinding(this.includeNoContent);
        this.toolbar = (TitleBarBinding) bindings[4];
        setContainedBinding(this.toolbar);
        this.noContent = (NoContentBinding) bindings[5];
        setContainedBinding(this.noContent);
        this.layoutNoContent = (NoContentBinding) bindings[6];
        setContainedBinding(this.layoutNoContent);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[7];
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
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
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeNoContent);
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.noContent);
        executeBindingsOn(this.layoutNoContent);
        executeBindingsOn(this.layoutToolbar);
    }
}
