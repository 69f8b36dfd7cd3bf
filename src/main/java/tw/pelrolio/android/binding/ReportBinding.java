/*
 * Binds a long form layout to typed fields: a root LinearLayout, an included title bar, five
 * RadioGroups with two RadioButtons each, four EditTexts, ten TextViews, eight LinearLayout rows,
 * four Buttons and a RecyclerView. The constructor calls mapBindings once to fill 44 slots and
 * then casts each slot into its field. The title bar is the only watched field, at local id 0. Its
 * changes mark bit 1 in mDirtyFlags, and invalidation, pending checks, the lifecycle owner and
 * executeBindings all pass through to it. The flags are read and written only inside synchronized
 * blocks.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportBinding extends ViewDataBinding {
    /**
     * Describes the single include, the title bar layout, which mapBindings must know to build its
     * child binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot; any view without an entry here gets no field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnLocal;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edRemark;
    @NonNull
    public final EditText etReportContent;
    @NonNull
    public final EditText etReportPerson;
    @NonNull
    public final EditText etReportPhone;
    /**
     * The title bar binding from slot 1; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all dereference it.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final LinearLayout llAssistantMan;
    @NonNull
    public final LinearLayout llDispatchUser;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final LinearLayout llRemark;
    @NonNull
    public final LinearLayout llReportSmallType;
    @NonNull
    public final LinearLayout llRoomNum;
    @NonNull
    public final LinearLayout llRoomSign;
    @NonNull
    public final LinearLayout llWay;
    /**
     * The root from slot 0; it is private, and callers reach it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each RadioButton pair sits in the two slots right after its RadioGroup, so rgFees at 30
     * holds rbFees1 at 31 and rbFees2 at 32.
     */
    @NonNull
    public final RadioButton rbFees1;
    @NonNull
    public final RadioButton rbFees2;
    @NonNull
    public final RadioButton rbReportComplaints1;
    @NonNull
    public final RadioButton rbReportComplaints2;
    @NonNull
    public final RadioButton rbReportFrom1;
    @NonNull
    public final RadioButton rbReportFrom2;
    @NonNull
    public final RadioButton rbReportResponsible1;
    @NonNull
    public final RadioButton rbReportResponsible2;
    @NonNull
    public final RadioButton rbReportType1;
    @NonNull
    public final RadioButton rbReportType2;
    @NonNull
    public final RadioGroup rgFees;
    @NonNull
    public final RadioGroup rgReportComplaints;
    @NonNull
    public final RadioGroup rgReportFrom;
    @NonNull
    public final RadioGroup rgReportResponsible;
    @NonNull
    public final RadioGroup rgReportType;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvAssistantMan;
    @NonNull
    public final TextView tvDealTime;
    @NonNull
    public final TextView tvDispatchUser;
    @NonNull
    public final TextView tvIncidentWay;
    @NonNull
    public final TextView tvReportBigType;
    @NonNull
    public final TextView tvReportLevel;
    @NonNull
    public final TextView tvReportSmallType;
    @NonNull
    public final TextView tvRoomNum;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final TextView tvTime;
    /**
     * Bit 2 is this binding's full-refresh mark and bit 1 a title bar change; the -1 set in the
     * constructor lasts only until invalidateAll.
     */
    private long mDirtyFlags;

    public ReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One watched local field, id 0, for the title bar in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // 44 slots: 0 is the root, 1 is the title bar include, and 2 to 43 are the ids in
        // sViewsWithIds, so the count must be one more than the highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds);
        // The fields are assigned by name rather than slot order; btnLocal at 42 follows btnSubmit
        // at 41 even though it is declared second.
        this.btnCamera = (Button) bindings[39];
        this.btnLocal = (Button) bindings[42];
        this.btnSave = (Button) bindings[40];
        this.btnSubmit = (Button) bindings[41];
        this.edRemark = (EditText) bindings[38];
        this.etReportContent = (EditText) bindings[19];
        this.etReportPerson = (EditText) bindings[17];
        this.etReportPhone = (EditText) bindings[18];
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        // Each LinearLayout row comes just before the view inside it, for example llRoomNum at 13
        // and tvRoomNum at 14.
        this.llAssistantMan = (LinearLayout) bindings[35];
        this.llDispatchUser = (LinearLayout) bindings[33];
        this.llLevel = (LinearLayout) bindings[26];
        this.llRemark = (LinearLayout) bindings[37];
        this.llReportSmallType = (LinearLayout) bindings[24];
        this.llRoomNum = (LinearLayout) bindings[13];
        this.llRoomSign = (LinearLayout) bindings[15];
        this.llWay = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root so setRootTag can tag it with this binding.
        this.mboundView0.setTag((Object) null);
        this.rbFees1 = (RadioButton) bindings[31];
        this.rbFees2 = (RadioButton) bindings[32];
        this.rbReportComplaints1 = (RadioButton) bindings[11];
        this.rbReportComplaints2 = (RadioButton) bindings[12];
        this.rbReportFrom1 = (RadioButton) bindings[3];
        this.rbReportFrom2 = (RadioButton) bindings[4];
        this.rbReportResponsible1 = (RadioButton) bindings[21];
        this.rbReportResponsible2 = (RadioButton) bindings[22];
        this.rbReportType1 = (RadioButton) bindings[6];
        this.rbReportType2 = (RadioButton) bindings[7];
        this.rgFees = (RadioGroup) bindings[30];
        this.rgReportComplaints = (RadioGroup) bindings[10];
        this.rgReportFrom = (RadioGroup) bindings[2];
        this.rgReportResponsible = (RadioGroup) bindings[20];
        this.rgReportType = (RadioGroup) bindings[5];
        // The RecyclerView takes the last slot, 43.
        this.rvMain = (RecyclerView) bindings[43];
        this.tvAssistantMan = (TextView) bindings[36];
        this.tvDealTime = (TextView) bindings[29];
        this.tvDispatchUser = (TextView) bindings[34];
        this.tvIncidentWay = (TextView) bindings[9];
        this.tvReportBigType = (TextView) bindings[23];
        this.tvReportLevel = (TextView) bindings[27];
        this.tvReportSmallType = (TextView) bindings[25];
        this.tvRoomNum = (TextView) bindings[14];
        this.tvRoomSign = (TextView) bindings[16];
        this.tvTime = (TextView) bindings[28];
        setRootTag(root);
        // Sets the flags to 2, invalidates the title bar, and requests the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // Invalidating the child here means one requested pass refreshes both bindings.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending title bar work is reported even when this binding's own flags are 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps nothing and reports any id as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so the title bar observes on the same lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar reserved by the constructor.
                return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // From 0 the flags become 1, and from 2 they become 3; the true result requests a
                // rebind.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The copy and the clear share one lock, so a change made during the pass is kept for
            // the next pass.
            this.mDirtyFlags = 0L;
        }

        // Runs any pending title bar bindings as part of this pass.
        executeBindingsOn(this.titleBar);
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(44);
        // The title bar layout goes under the view in slot 0 and binds into slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Slots run from 2 to 43 in the order the views are listed.
        viewsWithIds.put(R.id.rg_report_from, 2);
        viewsWithIds.put(R.id.rb_report_from_1, 3);
        viewsWithIds.put(R.id.rb_report_from_2, 4);
        viewsWithIds.put(R.id.rg_report_type, 5);
        viewsWithIds.put(R.id.rb_report_type_1, 6);
        viewsWithIds.put(R.id.rb_report_type_2, 7);
        viewsWithIds.put(R.id.ll_way, 8);
        viewsWithIds.put(R.id.tv_incident_way, 9);
        viewsWithIds.put(R.id.rg_report_complaints, 10);
        viewsWithIds.put(R.id.rb_report_complaints_1, 11);
        viewsWithIds.put(R.id.rb_report_complaints_2, 12);
        viewsWithIds.put(R.id.ll_room_num, 13);
        viewsWithIds.put(R.id.tv_room_num, 14);
        viewsWithIds.put(R.id.ll_room_sign, 15);
        viewsWithIds.put(R.id.tv_room_sign, 16);
        viewsWithIds.put(R.id.et_report_person, 17);
        viewsWithIds.put(R.id.et_report_phone, 18);
        viewsWithIds.put(R.id.et_report_content, 19);
        viewsWithIds.put(R.id.rg_report_responsible, 20);
        viewsWithIds.put(R.id.rb_report_responsible_1, 21);
        viewsWithIds.put(R.id.rb_report_responsible_2, 22);
        viewsWithIds.put(R.id.tv_report_big_type, 23);
        viewsWithIds.put(R.id.ll_report_small_type, 24);
        viewsWithIds.put(R.id.tv_report_small_type, 25);
        viewsWithIds.put(R.id.ll_level, 26);
        viewsWithIds.put(R.id.tv_report_level, 27);
        viewsWithIds.put(R.id.tv_time, 28);
        viewsWithIds.put(R.id.tv_deal_time, 29);
        viewsWithIds.put(R.id.rg_fees, 30);
        viewsWithIds.put(R.id.rb_fees_1, 31);
        viewsWithIds.put(R.id.rb_fees_2, 32);
        viewsWithIds.put(R.id.ll_dispatch_user, 33);
        viewsWithIds.put(R.id.tv_dispatch_user, 34);
        viewsWithIds.put(R.id.ll_assistant_man, 35);
        viewsWithIds.put(R.id.tv_assistant_man, 36);
        viewsWithIds.put(R.id.ll_remark, 37);
        viewsWithIds.put(R.id.ed_remark, 38);
        viewsWithIds.put(R.id.btn_camera, 39);
        viewsWithIds.put(R.id.btn_save, 40);
        viewsWithIds.put(R.id.btn_submit, 41);
        viewsWithIds.put(R.id.btn_local, 42);
        viewsWithIds.put(R.id.rv_main, 43);
        sViewsWithIds = viewsWithIds;
    }
}
