/*
 * Gives an activity typed access to the views of the report completion form, plus one included
 * title bar. Those views are an image list, a refresh container, text inputs, buttons, a radio
 * group, labels and layout sections. The static tables reserve 26 slots: slot 0 for the root,
 * slots 1 to 24 for views looked up by id and slot 25 for the title bar. The constructor casts
 * each filled slot into a final field. No variables or observable fields are declared, so the
 * binding never changes view content itself, and code that holds it reads and writes the views
 * directly.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_report_accomplish.
 */
public class ActivityReportAccomplishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvImages;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout llStatus;
    @NonNull
    public final ImageView ivDeviceClean;
    @NonNull
    public final TextView tvSignUser;
    @NonNull
    public final ImageView ivSignUser;
    @NonNull
    public final EditText tvReportSmallType;
    @NonNull
    public final EditText tvDealInfo;
    @NonNull
    public final EditText tvOverDueReason;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final ImageView ivOverDueReasonClean;
    @NonNull
    public final Button btnAmount;
    @NonNull
    public final TextView btCheck;
    @NonNull
    public final RadioGroup rgNuodeFlag;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final LinearLayout llSignUserPreview;
    @NonNull
    public final TextView tvDueAmount;
    @NonNull
    public final TextView tvFee;
    @NonNull
    public final TextView tvRatedWorkHour;
    @NonNull
    public final TextView tvKpiRatio;
    @NonNull
    public final RelativeLayout rlCose;
    @NonNull
    public final LinearLayout llSignUser;
    @NonNull
    public final LinearLayout llNot;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // The size 26 counts the root, the 24 id views and the title bar. Adding a view means
        // raising it both here and in the constructor's mapBindings call.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The include sits inside the root at index 0, and its binding goes to slot 25, after
        // every id view.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{25}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with the slot its view lands in. The constructor reads slot N with the
        // type expected for that id, so these numbers and the casts must change together.
        sViewsWithIds.put(R.id.rv_images, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.ll_status, 3);
        sViewsWithIds.put(R.id.iv_device_clean, 4);
        sViewsWithIds.put(R.id.tv_sign_user, 5);
        sViewsWithIds.put(R.id.iv_sign_user, 6);
        sViewsWithIds.put(R.id.tv_report_small_type, 7);
        sViewsWithIds.put(R.id.tv_deal_info, 8);
        sViewsWithIds.put(R.id.tv_over_due_reason, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
        sViewsWithIds.put(R.id.btn_save, 11);
        sViewsWithIds.put(R.id.iv_over_due_reason_clean, 12);
        sViewsWithIds.put(R.id.btn_amount, 13);
        sViewsWithIds.put(R.id.bt_check, 14);
        sViewsWithIds.put(R.id.rg_nuode_flag, 15);
        sViewsWithIds.put(R.id.tv_device_name, 16);
        sViewsWithIds.put(R.id.ll_sign_user_preview, 17);
        sViewsWithIds.put(R.id.tv_due_amount, 18);
        sViewsWithIds.put(R.id.tv_fee, 19);
        sViewsWithIds.put(R.id.tv_rated_work_hour, 20);
        sViewsWithIds.put(R.id.tv_kpi_ratio, 21);
        sViewsWithIds.put(R.id.rl_cose, 22);
        sViewsWithIds.put(R.id.ll_sign_user, 23);
        sViewsWithIds.put(R.id.ll_not, 24);
    }

    public ActivityReportAccomplishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and fills the array by id and by include position. A view
        // that is not found leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.rvImages = (RecyclerView) bindings[1];
        this.refreshLayout = (MaterialRefreshLayout) bindings[2];
        this.llStatus = (LinearLayout) bindings[3];
        this.ivDeviceClean = (ImageView) bindings[4];
        this.tvSignUser = (TextView) bindings[5];
        this.ivSignUser = (ImageView) bindings[6];
        // Slots 7 to 9 are cast to EditText, so these three fields accept typed input.
        this.tvReportSmallType = (EditText) bindings[7];
        this.tvDealInfo = (EditText) bindings[8];
        this.tvOverDueReason = (EditText) bindings[9];
        this.btnSubmit = (Button) bindings[10];
        this.btnSave = (Button) bindings[11];
        this.ivOverDueReasonClean = (ImageView) bindings[12];
        this.btnAmount = (Button) bindings[13];
        // Slot 14 holds a TextView, while slots 10, 11 and 13 hold Buttons.
        this.btCheck = (TextView) bindings[14];
        this.rgNuodeFlag = (RadioGroup) bindings[15];
        this.tvDeviceName = (TextView) bindings[16];
        this.llSignUserPreview = (LinearLayout) bindings[17];
        this.tvDueAmount = (TextView) bindings[18];
        this.tvFee = (TextView) bindings[19];
        this.tvRatedWorkHour = (TextView) bindings[20];
        this.tvKpiRatio = (TextView) bindings[21];
        this.rlCose = (RelativeLayout) bindings[22];
        this.llSignUser = (LinearLayout) bindings[23];
        this.llNot = (LinearLayout) bindings[24];
        this.includeToolbar = (TitleBarBinding) bindings[25];
        // Linking the title bar as contained lets this binding drive its rebinds.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Queues a rebind, which ends in executeBindings forwarding to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports no pending work of its own, since this binding has no expressions to evaluate.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No layout variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 tracked fields, so nothing is observed and every
        // change is ignored with false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The title bar is the only part with bindings, so executing this binding just executes
        // the included one.
        executeBindingsOn(this.includeToolbar);
    }
}
