/*
 * Binds one list screen: an included title bar, an included empty-state view and a RecyclerView,
 * all looked up once by mapBindings and kept in final fields. Its own rebind does nothing but pass
 * on to the two includes, since it has no variables or observed fields.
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

/**
 * Views of layout activity_ambient (shared by the 环境保洁, 绿化养护, 四害消杀 and 垃圾清运 screens).
 */
public class ActivityAmbientBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TitleBarBinding includeToolbar;
    @NonNull
    public final NoContentBinding includeNoContent;
    @NonNull
    public final RecyclerView recyclerView;

    static {
        // Four slots: 0 root, 1 title bar, 2 empty-state include, 3 the list; the same 4 goes to
        // mapBindings, so both change together.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{1, 2}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public ActivityAmbientBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        // Registers the include with this binding as a contained one; the empty-state include gets
        // the same call below.
        setContainedBinding(this.includeToolbar);
        this.includeNoContent = (NoContentBinding) bindings[2];
        setContainedBinding(this.includeNoContent);
        this.recyclerView = (RecyclerView) bindings[3];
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
        // Order follows the slots: title bar, then empty state.
        executeBindingsOn(this.includeToolbar);
        executeBindingsOn(this.includeNoContent);
    }
}
