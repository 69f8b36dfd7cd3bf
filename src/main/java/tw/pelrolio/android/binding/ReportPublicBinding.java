/*
 * Holds direct references to every view of a form layout made of radio groups, text fields,
 * buttons and a list, all filled once in the constructor from a slot array that the data binding
 * runtime builds from the static include and view-id tables. The only bound content is the
 * included title bar. A single dirty-flag word records whether this binding was invalidated or the
 * title bar reported a change, and each rebind pass clears that word and then runs the title bar's
 * bindings. Invalidation, pending checks and the lifecycle owner are all passed on to that child,
 * so both bindings stay in step.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportPublicBinding extends ViewDataBinding {
    /**
     * Describes the one include: the title bar layout sits inside slot 0 (the root) and its
     * binding is stored at slot 1 of the 52-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each plain view id to a fixed slot from 2 to 51; slots 0 and 1 are the root and the
     * title bar include, so neither is listed here.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    
    @NonNull
    public final Button buttonCamera;
    
    @NonNull
    public final Button buttonIat;
    
    @NonNull
    public final Button buttonLocal;
    
    @NonNull
    public final Button buttonSubmit;
    
    @NonNull
    public final EditText remarkEdit;
    
    @NonNull
    public final EditText contentEdit;
    
    @NonNull
    public final EditText personEdit;
    
    @NonNull
    public final EditText phoneEdit;
    
    @NonNull
    public final ImageView cleanImage;
    
    /**
     * Title bar binding taken from slot 1; every method below calls it directly, so mapBindings
     * must have filled that slot.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    
    @NonNull
    public final LinearLayout areaFunctionLayout;
    
    @NonNull
    public final LinearLayout areaNameLayout;
    
    @NonNull
    public final LinearLayout areaPositionLayout;
    
    @NonNull
    public final LinearLayout assistantManLayout;
    
    @NonNull
    public final RelativeLayout deviceLayout;
    
    @NonNull
    public final LinearLayout dispatchUserLayout;
    
    @NonNull
    public final LinearLayout levelLayout;
    
    @NonNull
    public final LinearLayout remarkLayout;
    
    @NonNull
    public final LinearLayout smallTypeLayout;
    
    @NonNull
    public final LinearLayout roomSignLayout;
    
    @NonNull
    public final LinearLayout wayLayout;
    
    /**
     * Layout root at slot 0; used only in the constructor to clear its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final RadioButton feesOneRadio;
    
    @NonNull
    public final RadioButton feesTwoRadio;
    
    @NonNull
    public final RadioButton complaintsOneRadio;
    
    @NonNull
    public final RadioButton complaintsTwoRadio;
    
    @NonNull
    public final RadioButton reportFromOneRadio;
    
    @NonNull
    public final RadioButton reportFromTwoRadio;
    
    @NonNull
    public final RadioButton responsibleOneRadio;
    
    @NonNull
    public final RadioButton responsibleTwoRadio;
    
    @NonNull
    public final RadioButton reportTypeOneRadio;
    
    @NonNull
    public final RadioButton reportTypeTwoRadio;
    
    @NonNull
    public final RadioGroup feesGroup;
    
    @NonNull
    public final RadioGroup complaintsGroup;
    
    @NonNull
    public final RadioGroup reportFromGroup;
    
    @NonNull
    public final RadioGroup responsibleGroup;
    
    @NonNull
    public final RadioGroup reportTypeGroup;
    
    @NonNull
    public final RecyclerView mainList;
    
    @NonNull
    public final TextView areaFunctionText;
    
    @NonNull
    public final TextView areaNameText;
    
    @NonNull
    public final TextView areaPositionText;
    
    @NonNull
    public final TextView assistantManText;
    
    @NonNull
    public final TextView dealTimeText;
    
    @NonNull
    public final TextView deviceNameText;
    
    @NonNull
    public final TextView dispatchUserText;
    
    @NonNull
    public final TextView wayText;
    
    @NonNull
    public final TextView bigTypeText;
    
    @NonNull
    public final TextView levelText;
    
    @NonNull
    public final TextView smallTypeText;
    
    @NonNull
    public final TextView roomSignText;
    
    @NonNull
    public final TextView timeText;
    
    @NonNull
    public final TextView viewNameText;
    
    /**
     * Bit 0x1 is set when the title bar reports field 0 changed, and 0x2 by invalidateAll. The
     * starting value of -1 sets every bit, so the binding counts as pending until the
     * constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    static {
        // 52 slots: the root (0), the title bar include (1) and the 50 ids listed below (2 to 51).
        INCLUDES = new ViewDataBinding.IncludedLayouts(52);
        INCLUDES.setIncludes(0
            , new String[] {"include_title_bar"}
            , new int[] {1}
            , new int[] {R.layout.include_title_bar}
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rg_report_from, 2);
        VIEW_IDS.put(R.id.rb_report_from_1, 3);
        VIEW_IDS.put(R.id.rb_report_from_2, 4);
        VIEW_IDS.put(R.id.rg_report_type, 5);
        VIEW_IDS.put(R.id.rb_report_type_1, 6);
        VIEW_IDS.put(R.id.rb_report_type_2, 7);
        VIEW_IDS.put(R.id.ll_way, 8);
        VIEW_IDS.put(R.id.tv_incident_way, 9);
        VIEW_IDS.put(R.id.rg_report_complaints, 10);
        VIEW_IDS.put(R.id.rb_report_complaints_1, 11);
        VIEW_IDS.put(R.id.rb_report_complaints_2, 12);
        VIEW_IDS.put(R.id.ll_area_name, 13);
        VIEW_IDS.put(R.id.tv_area_name, 14);
        VIEW_IDS.put(R.id.ll_area_position, 15);
        VIEW_IDS.put(R.id.tv_area_position, 16);
        VIEW_IDS.put(R.id.ll_area_function, 17);
        VIEW_IDS.put(R.id.tv_area_function, 18);
        VIEW_IDS.put(R.id.ll_device, 19);
        VIEW_IDS.put(R.id.tv_view_name, 20);
        VIEW_IDS.put(R.id.tv_device_name, 21);
        VIEW_IDS.put(R.id.im_clean, 22);
        VIEW_IDS.put(R.id.ll_room_sign, 23);
        VIEW_IDS.put(R.id.tv_room_sign, 24);
        VIEW_IDS.put(R.id.et_report_person, 25);
        VIEW_IDS.put(R.id.et_report_phone, 26);
        VIEW_IDS.put(R.id.et_report_content, 27);
        VIEW_IDS.put(R.id.btn_iat, 28);
        VIEW_IDS.put(R.id.rg_report_responsible, 29);
        VIEW_IDS.put(R.id.rb_report_responsible_1, 30);
        VIEW_IDS.put(R.id.rb_report_responsible_2, 31);
        VIEW_IDS.put(R.id.tv_report_big_type, 32);
        VIEW_IDS.put(R.id.ll_report_small_type, 33);
        VIEW_IDS.put(R.id.tv_report_small_type, 34);
        VIEW_IDS.put(R.id.ll_level, 35);
        VIEW_IDS.put(R.id.tv_report_level, 36);
        VIEW_IDS.put(R.id.tv_time, 37);
        VIEW_IDS.put(R.id.tv_deal_time, 38);
        VIEW_IDS.put(R.id.rg_fees, 39);
        VIEW_IDS.put(R.id.rb_fees_1, 40);
        VIEW_IDS.put(R.id.rb_fees_2, 41);
        VIEW_IDS.put(R.id.ll_dispatch_user, 42);
        VIEW_IDS.put(R.id.tv_dispatch_user, 43);
        VIEW_IDS.put(R.id.ll_assistant_man, 44);
        VIEW_IDS.put(R.id.tv_assistant_man, 45);
        VIEW_IDS.put(R.id.ll_remark, 46);
        VIEW_IDS.put(R.id.ed_remark, 47);
        VIEW_IDS.put(R.id.btn_camera, 48);
        VIEW_IDS.put(R.id.btn_submit, 49);
        VIEW_IDS.put(R.id.btn_local, 50);
        VIEW_IDS.put(R.id.rv_main, 51);
    }
    
    /**
     * Slot numbers here must match VIEW_IDS: btn_camera is put at 48 above, so buttonCamera reads
     * bindings[48]. A mismatch gives a ClassCastException or the wrong view.
     */
    public ReportPublicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields: one, the title bar, which
        // onFieldChange receives as localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree under root once and returns a 52-element array indexed by slot, with
        // the title bar binding already created at slot 1.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 52, INCLUDES, VIEW_IDS);
        this.buttonCamera = (Button) bindings[48];
        this.buttonIat = (Button) bindings[28];
        this.buttonLocal = (Button) bindings[50];
        this.buttonSubmit = (Button) bindings[49];
        this.remarkEdit = (EditText) bindings[47];
        this.contentEdit = (EditText) bindings[27];
        this.personEdit = (EditText) bindings[25];
        this.phoneEdit = (EditText) bindings[26];
        this.cleanImage = (ImageView) bindings[22];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child of this binding, so its rebind requests go through this one.
        this.setContainedBinding(this.titleBar);
        this.areaFunctionLayout = (LinearLayout) bindings[17];
        this.areaNameLayout = (LinearLayout) bindings[13];
        this.areaPositionLayout = (LinearLayout) bindings[15];
        this.assistantManLayout = (LinearLayout) bindings[44];
        this.deviceLayout = (RelativeLayout) bindings[19];
        this.dispatchUserLayout = (LinearLayout) bindings[42];
        this.levelLayout = (LinearLayout) bindings[35];
        this.remarkLayout = (LinearLayout) bindings[46];
        this.smallTypeLayout = (LinearLayout) bindings[33];
        this.roomSignLayout = (LinearLayout) bindings[23];
        this.wayLayout = (LinearLayout) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings used to find the view.
        this.rootLayout.setTag((Object) null);
        this.feesOneRadio = (RadioButton) bindings[40];
        this.feesTwoRadio = (RadioButton) bindings[41];
        this.complaintsOneRadio = (RadioButton) bindings[11];
        this.complaintsTwoRadio = (RadioButton) bindings[12];
        this.reportFromOneRadio = (RadioButton) bindings[3];
        this.reportFromTwoRadio = (RadioButton) bindings[4];
        this.responsibleOneRadio = (RadioButton) bindings[30];
        this.responsibleTwoRadio = (RadioButton) bindings[31];
        this.reportTypeOneRadio = (RadioButton) bindings[6];
        this.reportTypeTwoRadio = (RadioButton) bindings[7];
        this.feesGroup = (RadioGroup) bindings[39];
        this.complaintsGroup = (RadioGroup) bindings[10];
        this.reportFromGroup = (RadioGroup) bindings[2];
        this.responsibleGroup = (RadioGroup) bindings[29];
        this.reportTypeGroup = (RadioGroup) bindings[5];
        this.mainList = (RecyclerView) bindings[51];
        this.areaFunctionText = (TextView) bindings[18];
        this.areaNameText = (TextView) bindings[14];
        this.areaPositionText = (TextView) bindings[16];
        this.assistantManText = (TextView) bindings[45];
        this.dealTimeText = (TextView) bindings[38];
        this.deviceNameText = (TextView) bindings[21];
        this.dispatchUserText = (TextView) bindings[43];
        this.wayText = (TextView) bindings[9];
        this.bigTypeText = (TextView) bindings[32];
        this.levelText = (TextView) bindings[36];
        this.smallTypeText = (TextView) bindings[34];
        this.roomSignText = (TextView) bindings[24];
        this.timeText = (TextView) bindings[37];
        this.viewNameText = (TextView) bindings[20];
        // Stores this binding on the root view so it can be fetched from the view later.
        this.setRootTag(root);
        // Marks everything dirty and schedules the first pass, which also brings the title bar up
        // to date.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because a full pass already covers any pending 0x1 from
                // the title bar.
                dirtyFlags = 0x2L;
        }
        // Invalidates the child before scheduling, so its pending state is set before the shared
        // pass runs.
        titleBar.invalidateAll();
        requestRebind();
    }
    
    /**
     * True if this binding has flags set or the title bar still has work; the child is checked
     * outside the lock, which guards only this binding's own field.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * No variables are declared for this layout, so nothing is stored and every id returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    
    /**
     * Passes the owner on to the title bar, so both bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Only local id 0 (the title bar) exists; any other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks this binding dirty (bit 0x1), and returning true asks for a rebind;
     * every other field id is ignored.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // This layout has no expressions of its own, so running the title bar's pending bindings
        // is the whole pass.
        executeBindingsOn(titleBar);
    }
}
