/*
 * Exposes the views of a work order detail screen as typed fields: a scrolling root and
 * fifty-eight child views. Among them are ten buttons, three radio groups with two buttons each,
 * two recycler views, eight containers and twenty-seven text views. The constructor walks the
 * inflated tree once, places each view in the slot given by VIEW_IDS and casts it to its field's
 * type. The rest of the class only tracks one dirty bit, set on invalidation and cleared when the
 * framework runs executeBindings. No variables are stored and no fields are observed.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class WorkOrderDetailBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings resolves only the root by its tag and the views with the
     * ids below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Id-to-slot table: slots run from 1 to 58 in the order the entries are put, and slot 0 is
     * left for the root, which is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * All bits are set at first so the binding reads as pending until executeBindings runs; the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final Button btConfirm;
    @NonNull
    public final Button btnArrive;
    @NonNull
    public final Button btnAssistApply;
    @NonNull
    public final Button btnComplete;
    @NonNull
    public final Button btnDel;
    @NonNull
    public final Button btnDelayApply;
    /**
     * Each of the ten buttons is a plain reference, and this class attaches no click handling to
     * any of them.
     */
    @NonNull
    public final Button btnFees;
    @NonNull
    public final Button btnFollowUp;
    @NonNull
    public final Button btnForward;
    @NonNull
    public final Button btnReceiving;
    @NonNull
    public final TextView etReportContent;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivSignUser;
    @NonNull
    public final LinearLayout llAreaFunction;
    @NonNull
    public final LinearLayout llAreaPosition;
    @NonNull
    public final LinearLayout llDeal;
    @NonNull
    public final LinearLayout llPublicArea;
    @NonNull
    public final LinearLayout llSchedule;
    @NonNull
    public final RelativeLayout llSign;
    @NonNull
    public final LinearLayout llSignUserPreview;
    /**
     * Kept private since it is the root view, which callers get from the binding itself.
     */
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    public final RadioButton rbFees1;
    @NonNull
    public final RadioButton rbFees2;
    @NonNull
    public final RadioButton rbReportComplaints1;
    @NonNull
    public final RadioButton rbReportComplaints2;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    /**
     * The three radio groups sit in slots 3, 8 and 28, and each group's two buttons sit in the two
     * slots that follow it.
     */
    @NonNull
    public final RadioGroup rgFees;
    @NonNull
    public final RadioGroup rgReportComplaints;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final RelativeLayout rlFees;
    /**
     * Two recycler views in slots 56 and 58, with the container at slot 57 between them.
     */
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final RecyclerView rvSchedule;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView tvAllot;
    @NonNull
    public final TextView tvAreaFunction;
    @NonNull
    public final TextView tvAreaName;
    @NonNull
    public final TextView tvAreaPosition;
    @NonNull
    public final TextView tvArrive;
    @NonNull
    public final TextView tvArriveTime;
    @NonNull
    public final TextView tvAssistantMan;
    @NonNull
    public final TextView tvComplaint;
    @NonNull
    public final TextView tvDealLimit;
    @NonNull
    public final TextView tvDealMan;
    @NonNull
    public final TextView tvDispatchTime;
    @NonNull
    public final TextView tvEquipmentName;
    @NonNull
    public final TextView tvFees;
    @NonNull
    public final TextView tvIncidentDate;
    @NonNull
    public final TextView tvReceivingTime;
    @NonNull
    public final TextView tvReportCategory;
    @NonNull
    public final TextView tvReportContact;
    @NonNull
    public final TextView tvReportNum;
    @NonNull
    public final TextView tvReportRoomName;
    @NonNull
    public final TextView tvReportRoomSign;
    @NonNull
    public final TextView tvReportUsername;
    @NonNull
    public final TextView tvReserveTime;
    @NonNull
    public final TextView tvSign;
    @NonNull
    public final TextView tvSignUser;
    @NonNull
    public final TextView tvSource;

    static {
        // R is not imported here, so each id is written with its full package.
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_report_num, 1);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_complaint, 2);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rg_report_complaints, 3);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rb_report_complaints_1, 4);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rb_report_complaints_2, 5);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_source, 6);
        VIEW_IDS.put(tw.pelrolio.android.R.id.et_report_content, 7);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rg_report_responsible, 8);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rb_report_responsible_1, 9);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rb_report_responsible_2, 10);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_report_category, 11);
        VIEW_IDS.put(tw.pelrolio.android.R.id.ll_public_area, 12);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_area_name, 13);
        VIEW_IDS.put(tw.pelrolio.android.R.id.ll_area_position, 14);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_area_position, 15);
        VIEW_IDS.put(tw.pelrolio.android.R.id.ll_area_function, 16);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_area_function, 17);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_equipment_name, 18);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_report_room_sign, 19);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_report_room_name, 20);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_report_username, 21);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_report_contact, 22);
        VIEW_IDS.put(tw.pelrolio.android.R.id.iv_call, 23);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_incident_date, 24);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_reserve_time, 25);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rl_fees, 26);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_fees, 27);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rg_fees, 28);
        // Example: the id put with slot 29 lands in os[29], which the constructor casts to
        // RadioButton for rbFees1.
        VIEW_IDS.put(tw.pelrolio.android.R.id.rb_fees_1, 29);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rb_fees_2, 30);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_fees, 31);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_deal_limit, 32);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_delay_apply, 33);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_dispatch_time, 34);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_allot, 35);
        VIEW_IDS.put(tw.pelrolio.android.R.id.time, 36);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_receiving_time, 37);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_receiving, 38);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_arrive, 39);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_arrive_time, 40);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_arrive, 41);
        VIEW_IDS.put(tw.pelrolio.android.R.id.ll_sign, 42);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_sign, 43);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_sign_user, 44);
        VIEW_IDS.put(tw.pelrolio.android.R.id.bt_confirm, 45);
        VIEW_IDS.put(tw.pelrolio.android.R.id.ll_sign_user_preview, 46);
        VIEW_IDS.put(tw.pelrolio.android.R.id.iv_sign_user, 47);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_deal_man, 48);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_assist_apply, 49);
        VIEW_IDS.put(tw.pelrolio.android.R.id.tv_assistant_man, 50);
        VIEW_IDS.put(tw.pelrolio.android.R.id.ll_deal, 51);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_follow_up, 52);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_forward, 53);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_complete, 54);
        VIEW_IDS.put(tw.pelrolio.android.R.id.btn_del, 55);
        VIEW_IDS.put(tw.pelrolio.android.R.id.rv_main, 56);
        VIEW_IDS.put(tw.pelrolio.android.R.id.ll_schedule, 57);
        // Slot 58 is the highest, which is why the array below has 59 entries.
        VIEW_IDS.put(tw.pelrolio.android.R.id.rv_schedule, 58);
    }

    public WorkOrderDetailBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observed fields: nothing in this layout is watched for changes, so onFieldChange
        // has no cases.
        super(component, view, 0);
        // Every id must be present in the layout for the NonNull fields to hold. To add a view,
        // put its id with slot 59, raise this count to 60 and assign the new field from that slot.
        Object[] os = mapBindings(component, view, 59, INCLUDES, VIEW_IDS);
        // Assignments follow field name order, not slot order, and each cast must match the view
        // class at that slot or a ClassCastException is thrown while the binding is built.
        this.btConfirm = (Button) os[45];
        this.btnArrive = (Button) os[41];
        this.btnAssistApply = (Button) os[49];
        this.btnComplete = (Button) os[54];
        this.btnDel = (Button) os[55];
        this.btnDelayApply = (Button) os[33];
        this.btnFees = (Button) os[31];
        this.btnFollowUp = (Button) os[52];
        this.btnForward = (Button) os[53];
        this.btnReceiving = (Button) os[38];
        this.etReportContent = (TextView) os[7];
        this.ivCall = (ImageView) os[23];
        this.ivSignUser = (ImageView) os[47];
        this.llAreaFunction = (LinearLayout) os[16];
        this.llAreaPosition = (LinearLayout) os[14];
        this.llDeal = (LinearLayout) os[51];
        this.llPublicArea = (LinearLayout) os[12];
        this.llSchedule = (LinearLayout) os[57];
        this.llSign = (RelativeLayout) os[42];
        this.llSignUserPreview = (LinearLayout) os[46];
        // Slot 0 is the root, located by its binding tag, so the tag is cleared after use; views
        // found by id carry no such tag and need no clearing.
        this.rootScroll = (ScrollView) os[0];
        this.rootScroll.setTag(null);
        this.rbFees1 = (RadioButton) os[29];
        this.rbFees2 = (RadioButton) os[30];
        this.rbReportComplaints1 = (RadioButton) os[4];
        this.rbReportComplaints2 = (RadioButton) os[5];
        this.rbReportResponsible1 = (RadioButton) os[9];
        this.rbReportResponsible2 = (RadioButton) os[10];
        this.rgFees = (RadioGroup) os[28];
        this.rgReportComplaints = (RadioGroup) os[3];
        this.rgReportResponsible = (RadioGroup) os[8];
        this.rlFees = (RelativeLayout) os[26];
        this.rvMain = (RecyclerView) os[56];
        this.rvSchedule = (RecyclerView) os[58];
        this.time = (TextView) os[36];
        this.tvAllot = (TextView) os[35];
        this.tvAreaFunction = (TextView) os[17];
        this.tvAreaName = (TextView) os[13];
        this.tvAreaPosition = (TextView) os[15];
        this.tvArrive = (TextView) os[39];
        this.tvArriveTime = (TextView) os[40];
        this.tvAssistantMan = (TextView) os[50];
        this.tvComplaint = (TextView) os[2];
        this.tvDealLimit = (TextView) os[32];
        this.tvDealMan = (TextView) os[48];
        this.tvDispatchTime = (TextView) os[34];
        this.tvEquipmentName = (TextView) os[18];
        this.tvFees = (TextView) os[27];
        this.tvIncidentDate = (TextView) os[24];
        this.tvReceivingTime = (TextView) os[37];
        this.tvReportCategory = (TextView) os[11];
        this.tvReportContact = (TextView) os[22];
        this.tvReportNum = (TextView) os[1];
        this.tvReportRoomName = (TextView) os[20];
        this.tvReportRoomSign = (TextView) os[19];
        this.tvReportUsername = (TextView) os[21];
        this.tvReserveTime = (TextView) os[25];
        this.tvSign = (TextView) os[43];
        this.tvSignUser = (TextView) os[44];
        this.tvSource = (TextView) os[6];
        // Attaches this binding to the root view, then invalidateAll marks the first pass as
        // pending and asks for a rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed: there is only one bit, so this resets the -1 start value to 1.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Taken under the same lock as the clear in executeBindings, since a plain long read
            // is not guaranteed to be atomic in Java.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports any variable id as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field ids were registered, so there is no change to react to and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copy and clear happen under the lock. With no expressions in this layout, clearing the
        // bit is all a rebind does, after which hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
