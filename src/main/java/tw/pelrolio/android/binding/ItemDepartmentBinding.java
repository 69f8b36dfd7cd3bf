/*
 * Exposes tvDepName and layoutItem of an item view as final fields, found once through a static
 * id-to-slot table and mapBindings. No variables or observed fields exist, so the binding
 * callbacks are empty and contents are set directly on the fields.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_deport.
 */
public class ItemDepartmentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvDepName;
    @NonNull
    public final LinearLayout layoutItem;

    static {
        // R.id.tv_dep_name lands in slot 1 and R.id.layout_item in slot 2, matching the casts in
        // the constructor. A mismatch would put the wrong view under a field or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dep_name, 1);
        sViewsWithIds.put(R.id.layout_item, 2);
    }

    public ItemDepartmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: slot 0, which this class does not read, and slots 1 and 2 for the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.tvDepName = (TextView) bindings[1];
        this.layoutItem = (LinearLayout) bindings[2];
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
    }
}
