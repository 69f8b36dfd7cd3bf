/*
 * Gives direct references to the ten views of one item_decorate_room_list row. A static id-to-slot
 * table drives mapBindings, which fills an array from the root's view tree; the constructor then
 * copies slots 1 to 10 into the public fields. The layout has no variables or observed fields, so
 * the binding hooks do nothing and callers set view contents through the fields.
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
 * Views of layout item_decorate_room_list.
 */
public class ItemDecorateRoomListBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View viewHeader;
    @NonNull
    public final View viewTag;
    @NonNull
    public final View viewStatus;
    @NonNull
    public final View viewExtra;
    @NonNull
    public final TextView tvCustName;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView tvCustMobilePhone;
    @NonNull
    public final TextView tvRenovationApplyTime;
    @NonNull
    public final TextView tvPassCount;
    @NonNull
    public final LinearLayout layoutItem;

    static {
        // Built once at class load and shared by all instances. Each slot here must match the
        // index the constructor reads; for example, R.id.tv_pass_count goes to slot 9 and becomes
        // tvPassCount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_header, 1);
        sViewsWithIds.put(R.id.view_tag, 2);
        sViewsWithIds.put(R.id.view_status, 3);
        sViewsWithIds.put(R.id.view_extra, 4);
        sViewsWithIds.put(R.id.tv_cust_name, 5);
        sViewsWithIds.put(R.id.tv_point_name, 6);
        sViewsWithIds.put(R.id.tv_cust_mobile_phone, 7);
        sViewsWithIds.put(R.id.tv_renovation_apply_time, 8);
        sViewsWithIds.put(R.id.tv_pass_count, 9);
        sViewsWithIds.put(R.id.layout_item, 10);
    }

    public ItemDecorateRoomListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Size 11 gives slots 0 to 10, and every slot in the table must be below it; slot 0 is
        // never read here.
        Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        this.viewHeader = (View) bindings[1];
        this.viewTag = (View) bindings[2];
        this.viewStatus = (View) bindings[3];
        this.viewExtra = (View) bindings[4];
        this.tvCustName = (TextView) bindings[5];
        this.tvPointName = (TextView) bindings[6];
        this.tvCustMobilePhone = (TextView) bindings[7];
        this.tvRenovationApplyTime = (TextView) bindings[8];
        this.tvPassCount = (TextView) bindings[9];
        this.layoutItem = (LinearLayout) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // requestRebind leads to a call of executeBindings, which is empty here, so nothing on
        // screen changes.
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
