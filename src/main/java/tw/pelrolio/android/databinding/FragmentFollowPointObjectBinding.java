/*
 * Holds the expandable standard list of the follow point object fragment layout, found once in the
 * constructor. There are no variables, includes or observed fields, so executeBindings does
 * nothing.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import tw.pelrolio.android.R;

/**
 * Views of layout fragment_follow_point_object.
 */
public class FragmentFollowPointObjectBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ExpandableListView standardList;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.standard_list, 1);
    }

    public FragmentFollowPointObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the list at 1. The root is not kept in a field.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
        this.standardList = (ExpandableListView) bindings[1];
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
