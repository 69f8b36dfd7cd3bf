/*
 * Gives typed access to the nine views of one inspection-point row: the name, address, check-type
 * icon and done time, a result container, the state, occupied score and score texts, and the row
 * container. All are located in a single mapBindings pass in the constructor and kept in final
 * fields. The layout binds no data, so the rebind hooks are empty and callers fill the views.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_inspection_plan_complete_point.
 */
public class InspectionPointItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView tvAddr;
    @NonNull
    public final ImageView ivCheckType;
    @NonNull
    public final TextView tvDidTime;
    @NonNull
    public final LinearLayout layoutResult;
    @NonNull
    public final TextView tvPointState;
    @NonNull
    public final TextView tvOccupiedScore;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final LinearLayout layoutItem;

    static {
        // Slot numbers follow the fields in declaration order, 1 to 9, and with the root in slot 0
        // the array passed to mapBindings has 10 entries. The index in each put must match the
        // index its field reads in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_point_name, 1);
        sViewsWithIds.put(R.id.tv_addr, 2);
        sViewsWithIds.put(R.id.iv_check_type, 3);
        sViewsWithIds.put(R.id.tv_did_time, 4);
        sViewsWithIds.put(R.id.layout_result, 5);
        sViewsWithIds.put(R.id.tv_point_state, 6);
        sViewsWithIds.put(R.id.tv_occupied_score, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.layout_item, 9);
    }

    public InspectionPointItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A view id missing from the layout leaves its slot null, and the cast then stores null in
        // the field.
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.tvPointName = (TextView) bindings[1];
        this.tvAddr = (TextView) bindings[2];
        this.ivCheckType = (ImageView) bindings[3];
        this.tvDidTime = (TextView) bindings[4];
        this.layoutResult = (LinearLayout) bindings[5];
        this.tvPointState = (TextView) bindings[6];
        this.tvOccupiedScore = (TextView) bindings[7];
        this.tvScore = (TextView) bindings[8];
        this.layoutItem = (LinearLayout) bindings[9];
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
