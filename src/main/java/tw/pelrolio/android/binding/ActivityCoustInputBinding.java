/*
 * Gives the fee-entry screen typed access to its inputs: text views for choices such as customer,
 * house, fee type, project, standard and dates, edit texts for formula, quantity, amount due and
 * remark, and the reset and submit buttons. The static tables place the title bar include in slot
 * 1 and the eighteen id-mapped views in slots 2 to 18. The constructor copies each slot into a
 * final field and registers the title bar as a contained binding. No variables or observed fields
 * exist, so a rebind only runs the title bar's bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Views of layout activity_coust_input (fee entry): customer, house, fee type, project, standard,
 * quantity, dates, amount, remark and the reset and submit buttons.
 */
public class ActivityCoustInputBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final TitleBarBinding layoutToolbar;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvHouse;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvServiceFeeProject;
    @NonNull
    public final TextView tvServiceFeeStandard;
    @NonNull
    public final EditText etServiceFeeStandardFormula;
    @NonNull
    public final EditText etNum;
    @NonNull
    public final EditText etServiceFeeStandardAmount;
    @NonNull
    public final TextView tvFeeDate;
    @NonNull
    public final TextView tvFeeStartDate;
    @NonNull
    public final TextView tvFeeEndDate;
    @NonNull
    public final TextView tvDueDate;
    @NonNull
    public final EditText etDueAmount;
    @NonNull
    public final EditText etRemark;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final Button btnSubmit;

    static {
        // Nineteen slots: the root at 0, the include at 1, and the views at 2 to 18. Adding a view
        // means raising this count and the one passed to mapBindings together.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Only the root, index 0, contains an include. It is the title bar, stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here fix the indices read in the constructor, so the two lists must
        // stay in the same order.
        sViewsWithIds.put(R.id.tv_reset, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_house, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_service_fee_project, 6);
        sViewsWithIds.put(R.id.tv_service_fee_standard, 7);
        sViewsWithIds.put(R.id.et_service_fee_standard_formula, 8);
        sViewsWithIds.put(R.id.et_num, 9);
        sViewsWithIds.put(R.id.et_service_fee_standard_amount, 10);
        sViewsWithIds.put(R.id.tv_fee_date, 11);
        sViewsWithIds.put(R.id.tv_fee_start_date, 12);
        sViewsWithIds.put(R.id.tv_fee_end_date, 13);
        sViewsWithIds.put(R.id.tv_due_date, 14);
        sViewsWithIds.put(R.id.et_due_amount, 15);
        sViewsWithIds.put(R.id.et_remark, 16);
        sViewsWithIds.put(R.id.btn_reset, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
    }

    public ActivityCoustInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // After mapping, the root in slot 0 has its plain tag cleared, but it is not stored in a
        // field.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.layoutToolbar = (TitleBarBinding) bindings[1];
        // Registering the title bar lets this binding drive its rebinds.
        setContainedBinding(this.layoutToolbar);
        this.tvReset = (TextView) bindings[2];
        this.tvUserName = (TextView) bindings[3];
        this.tvHouse = (TextView) bindings[4];
        this.tvType = (TextView) bindings[5];
        this.tvServiceFeeProject = (TextView) bindings[6];
        this.tvServiceFeeStandard = (TextView) bindings[7];
        this.etServiceFeeStandardFormula = (EditText) bindings[8];
        this.etNum = (EditText) bindings[9];
        this.etServiceFeeStandardAmount = (EditText) bindings[10];
        this.tvFeeDate = (TextView) bindings[11];
        this.tvFeeStartDate = (TextView) bindings[12];
        this.tvFeeEndDate = (TextView) bindings[13];
        this.tvDueDate = (TextView) bindings[14];
        this.etDueAmount = (EditText) bindings[15];
        this.etRemark = (EditText) bindings[16];
        this.btnReset = (Button) bindings[17];
        this.btnSubmit = (Button) bindings[18];
        setRootTag(root);
        // Requests the first rebind, which reaches only the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is tracked locally, so false is returned even if the title bar itself has work
        // pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only binding work is the included title bar's.
        executeBindingsOn(this.layoutToolbar);
    }
}
