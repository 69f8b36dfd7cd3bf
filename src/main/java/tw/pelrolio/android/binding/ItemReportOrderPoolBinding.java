/*
 * Gathers twelve views of an item_report_order_pool row into final fields: nine text views, the
 * plain view complaintFlag and two LinearLayouts. A static table maps each id to slots 1 to 12,
 * mapBindings fills a thirteen-slot array from the root's view tree, and the constructor casts
 * each slot to its field type. The layout binds no variables or observed fields, so the callbacks
 * do nothing and callers fill the views through the fields.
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
 * Views of layout item_report_order_pool.
 */
public class ItemReportOrderPoolBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvCommName;
    @NonNull
    public final TextView tvIncidentNum;
    @NonNull
    public final TextView tvIncidentContent;
    @NonNull
    public final TextView tvIncidentPlace;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvPlaceName;
    @NonNull
    public final TextView tvIncidentMan;
    @NonNull
    public final TextView tvBigTypeName;
    @NonNull
    public final TextView tvReserveDate;
    @NonNull
    public final View complaintFlag;
    @NonNull
    public final LinearLayout layoutOrder;
    @NonNull
    public final LinearLayout layoutCall;

    static {
        // For example, R.id.layout_call goes to slot 12, the highest, which the constructor casts
        // to LinearLayout as layoutCall. Every slot must stay below the array size of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_comm_name, 1);
        sViewsWithIds.put(R.id.tv_incident_num, 2);
        sViewsWithIds.put(R.id.tv_incident_content, 3);
        sViewsWithIds.put(R.id.tv_incident_place, 4);
        sViewsWithIds.put(R.id.tv_room_sign, 5);
        sViewsWithIds.put(R.id.tv_place_name, 6);
        sViewsWithIds.put(R.id.tv_incident_man, 7);
        sViewsWithIds.put(R.id.tv_big_type_name, 8);
        sViewsWithIds.put(R.id.tv_reserve_date, 9);
        sViewsWithIds.put(R.id.complaint_flag, 10);
        sViewsWithIds.put(R.id.layout_order, 11);
        sViewsWithIds.put(R.id.layout_call, 12);
    }

    public ItemReportOrderPoolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 13 slots, numbered 0 to 12. Slot 0 is never read, so only the twelve mapped slots
        // matter.
        Object[] bindings = mapBindings(bindingComponent, root, 13, null, sViewsWithIds);
        this.tvCommName = (TextView) bindings[1];
        this.tvIncidentNum = (TextView) bindings[2];
        this.tvIncidentContent = (TextView) bindings[3];
        this.tvIncidentPlace = (TextView) bindings[4];
        this.tvRoomSign = (TextView) bindings[5];
        this.tvPlaceName = (TextView) bindings[6];
        this.tvIncidentMan = (TextView) bindings[7];
        this.tvBigTypeName = (TextView) bindings[8];
        this.tvReserveDate = (TextView) bindings[9];
        // complaintFlag is read as a plain View, so any widget type with that id passes the cast.
        this.complaintFlag = (View) bindings[10];
        this.layoutOrder = (LinearLayout) bindings[11];
        this.layoutCall = (LinearLayout) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules executeBindings, which is empty, so nothing in the row changes.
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
        // False for every change, since the super call registered no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
