/*
 * Exposes the audit state, title, user name and work start date text views and the container of
 * one list row. Each is resolved once by id and stored in a final field. No values are bound from
 * data, so callers write to these views directly.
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
 * Views of layout item_check_state.
 */
public class ItemCheckStateBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvAuditState;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvWorkStartDate;
    @NonNull
    public final LinearLayout layoutItem;

    static {
        // Ids map to slots 1 to 5 in field order, and slot 0 is the root, so mapBindings is asked
        // for 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_audit_state, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_work_start_date, 4);
        sViewsWithIds.put(R.id.layout_item, 5);
    }

    public ItemCheckStateBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.tvAuditState = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvUserName = (TextView) bindings[3];
        this.tvWorkStartDate = (TextView) bindings[4];
        this.layoutItem = (LinearLayout) bindings[5];
        // Attaches this binding to the root view, so it can be looked up again from the row's
        // view.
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

    /**
     * No observed fields were registered (the count is 0 in the super call), so no field change
     * reaches this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
