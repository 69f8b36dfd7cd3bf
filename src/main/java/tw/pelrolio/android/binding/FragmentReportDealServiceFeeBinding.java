package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import tw.pelrolio.android.R;

/**
 * Views of layout fragment_report_deal_service_fee.
 */
public class FragmentReportDealServiceFeeBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvServiceFee;
    @NonNull
    public final View fabAdd;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnPay;
    @NonNull
    public final View includeEmpty;
    @NonNull
    public final LinearLayout llButtons;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_service_fee, 1);
        sViewsWithIds.put(R.id.fab_add, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
        sViewsWithIds.put(R.id.btn_pay, 4);
        sViewsWithIds.put(R.id.include_empty, 5);
        sViewsWithIds.put(R.id.ll_buttons, 6);
    }

    public FragmentReportDealServiceFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.rvServiceFee = (RecyclerView) bindings[1];
        this.fabAdd = (View) bindings[2];
        this.btnConfirm = (Button) bindings[3];
        this.btnPay = (Button) bindings[4];
        this.includeEmpty = (View) bindings[5];
        this.llButtons = (LinearLayout) bindings[6];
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
