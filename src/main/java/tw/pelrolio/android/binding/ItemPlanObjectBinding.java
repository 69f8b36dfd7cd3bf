/*
 * Exposes the four views of an item_plan_object row (ivExpand, hiddenView, tvObjName and ivCheck)
 * as final fields, resolved once through a static id table and mapBindings. The layout has no
 * variables, so the binding hooks are inert and the caller updates these views itself.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_plan_object.
 */
public class ItemPlanObjectBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivExpand;
    @NonNull
    public final View hiddenView;
    @NonNull
    public final TextView tvObjName;
    @NonNull
    public final ImageView ivCheck;

    static {
        // Slots follow field order: iv_expand is 1, hidden_view is 2, tv_obj_name is 3 and
        // iv_check is 4. The constructor reads the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_expand, 1);
        sViewsWithIds.put(R.id.hidden_view, 2);
        sViewsWithIds.put(R.id.tv_obj_name, 3);
        sViewsWithIds.put(R.id.iv_check, 4);
    }

    public ItemPlanObjectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array size 5 covers slot 0, which is not read, plus the four mapped slots.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.ivExpand = (ImageView) bindings[1];
        this.hiddenView = (View) bindings[2];
        this.tvObjName = (TextView) bindings[3];
        this.ivCheck = (ImageView) bindings[4];
        setRootTag(root);
        // Requests a rebind that runs the empty executeBindings, so the views are left as they
        // were inflated.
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
