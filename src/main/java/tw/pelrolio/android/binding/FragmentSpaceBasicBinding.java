/*
 * Holds the nine text views of a space-details fragment layout, covering the name, number, floor,
 * building, cost and owner fields. Each is resolved once by id in the constructor. The binding
 * declares no variables and no expressions, so text reaches these views only through code that
 * writes to the fields. invalidateAll schedules a rebind, but its executeBindings is empty.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout fragment_space_basic.
 */
public class FragmentSpaceBasicBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvSpaceName;
    @NonNull
    public final TextView tvSpaceNo;
    @NonNull
    public final TextView tvFloor;
    @NonNull
    public final TextView tvBuildCode;
    @NonNull
    public final TextView tvBuildName;
    @NonNull
    public final TextView tvBuildArea;
    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final TextView tvOwnerCode;
    @NonNull
    public final TextView tvOwnerName;

    static {
        // Slots follow field order, 1 to 9, and with slot 0 for the root the array has 10 entries,
        // the figure passed to mapBindings below. Adding a view means a new id here, a new index
        // and a larger size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_space_name, 1);
        sViewsWithIds.put(R.id.tv_space_no, 2);
        sViewsWithIds.put(R.id.tv_floor, 3);
        sViewsWithIds.put(R.id.tv_build_code, 4);
        sViewsWithIds.put(R.id.tv_build_name, 5);
        sViewsWithIds.put(R.id.tv_build_area, 6);
        sViewsWithIds.put(R.id.tv_cost_name, 7);
        sViewsWithIds.put(R.id.tv_owner_code, 8);
        sViewsWithIds.put(R.id.tv_owner_name, 9);
    }

    public FragmentSpaceBasicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Passing null for the includes tells mapBindings that there are no included layouts to
        // bind.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.tvSpaceName = (TextView) bindings[1];
        this.tvSpaceNo = (TextView) bindings[2];
        this.tvFloor = (TextView) bindings[3];
        this.tvBuildCode = (TextView) bindings[4];
        this.tvBuildName = (TextView) bindings[5];
        this.tvBuildArea = (TextView) bindings[6];
        this.tvCostName = (TextView) bindings[7];
        this.tvOwnerCode = (TextView) bindings[8];
        this.tvOwnerName = (TextView) bindings[9];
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
