/*
 * Binds the material selection screen: its own toolbar and title label, a refreshable list and a
 * search field, with no included layout. Without includes, mapBindings gets null for its include
 * table and fills six slots, the root plus five id views. The binding has no variables and no
 * nested bindings, so executeBindings has nothing to do.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Views of layout activity_select_materiel.
 */
public class ActivitySelectMaterielBinding extends ViewDataBinding {
    /**
     * Only an id table is kept, since no layout is included.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final EditText etSearch;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.et_search, 5);
    }

    public ActivitySelectMaterielBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the ids at 1 to 5. The null tells mapBindings there are no
        // includes to handle.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.etSearch = (EditText) bindings[5];
        setRootTag(root);
        // The queued rebind runs the empty executeBindings below.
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

    /**
     * Left empty because there are no expressions and no included bindings to run.
     */
    @Override
    protected void executeBindings() {
    }
}
