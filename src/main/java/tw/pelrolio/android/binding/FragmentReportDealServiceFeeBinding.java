/*
 * Binds the views of a fragment layout: a RecyclerView, an add control, confirm and pay buttons,
 * their container, and a nested binding for an included empty-state layout. The constructor maps
 * the plain views and the include in a single mapBindings pass. It then registers the include as a
 * child, so running this binding's bindings also runs the child's. No variables or observed fields
 * exist at this level.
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
import android.widget.LinearLayout;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.IncludeEmptyBinding;

/**
 * Views of layout fragment_report_deal_service_fee.
 */
public class FragmentReportDealServiceFeeBinding extends ViewDataBinding {
    /**
     * Describes which slots hold included layouts rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    public final LinearLayout llButtons;
    @Nullable
    public final IncludeEmptyBinding includeEmpty;

    static {
        // Seven slots: 0 is the root, 1 to 5 are plain views and 6 is the include. The include is
        // declared on the root (index 0), and its binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"include_include_empty"}, new int[]{6}, new int[]{R.layout.include_include_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_service_fee, 1);
        sViewsWithIds.put(R.id.fab_add, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
        sViewsWithIds.put(R.id.btn_pay, 4);
        sViewsWithIds.put(R.id.ll_buttons, 5);
    }

    public FragmentReportDealServiceFeeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rvServiceFee = (RecyclerView) bindings[1];
        this.fabAdd = (View) bindings[2];
        this.btnConfirm = (Button) bindings[3];
        this.btnPay = (Button) bindings[4];
        this.llButtons = (LinearLayout) bindings[5];
        this.includeEmpty = (IncludeEmptyBinding) bindings[6];
        // Makes this binding the include's parent, so the child's rebinds are handled together
        // with this binding's.
        setContainedBinding(this.includeEmpty);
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
        // Forwards to the included binding so its own bindings run as part of this one.
        executeBindingsOn(this.includeEmpty);
    }
}
