/*
 * Resolves a row's views once, when it is inflated: a container that is the root, a section with a
 * resource code, and a section with a user name and a relation text. Code outside the binding sets
 * text and visibility on these fields directly. The binding declares no variables and binds no
 * expressions, so a rebind leaves the views as they are. mapBindings puts the root in slot 0 and
 * finds the other five views by their ids.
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
 * Views of layout item_select_resource: one row with a house section and a customer section, both
 * hidden until the adapter shows the one that matches its select type.
 */
public class ItemSelectResourceBinding extends ViewDataBinding {
    /**
     * Null because this row includes no other layouts. mapBindings then fills slots from the id
     * map alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final LinearLayout houseLayout;
    @NonNull
    public final TextView tvResourceCode;
    @NonNull
    public final LinearLayout userLayout;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvRelation;

    static {
        // Indices 1 to 5 must line up with the casts in the constructor. A mismatch gives a
        // ClassCastException when the row is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.house_layout, 1);
        sViewsWithIds.put(R.id.tv_resource_code, 2);
        sViewsWithIds.put(R.id.user_layout, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_relation, 5);
    }

    public ItemSelectResourceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots cover the root plus the five views mapped by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // itemLayout is the root, taken from slot 0 rather than by id, so the layout's top element
        // must be a LinearLayout.
        this.itemLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that the processed layout leaves on the root after mapBindings has
        // used it.
        this.itemLayout.setTag(null);
        this.houseLayout = (LinearLayout) bindings[1];
        this.tvResourceCode = (TextView) bindings[2];
        this.userLayout = (LinearLayout) bindings[3];
        this.tvUserName = (TextView) bindings[4];
        this.tvRelation = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Nothing is bound, so this only schedules a pass that ends in the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout defines no variables.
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
