/*
 * Holds the six text views and the action button of one meter row, looked up in a single
 * mapBindings pass when the binding is built. The index in the static id map decides which array
 * slot each field reads, so the map and the constructor's casts must change together. There are no
 * variables, observed fields or pending bindings, and executeBindings is empty.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_table_box_meter.
 */
public class ItemTableBoxMeterBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvNumberLabel;
    @NonNull
    public final TextView tvMeterSign;
    @NonNull
    public final TextView tvMeterName;
    @NonNull
    public final TextView tvEndDegree;
    @NonNull
    public final TextView tvDosage;
    @NonNull
    public final TextView tvListDate;
    @NonNull
    public final Button btnAction;

    static {
        // Seven ids take slots 1 to 7 and slot 0 is the root, giving the size 8 used in the
        // constructor. Adding a view means adding a put, raising that size and reading the new
        // slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_number_label, 1);
        sViewsWithIds.put(R.id.tv_meter_sign, 2);
        sViewsWithIds.put(R.id.tv_meter_name, 3);
        sViewsWithIds.put(R.id.tv_end_degree, 4);
        sViewsWithIds.put(R.id.tv_dosage, 5);
        sViewsWithIds.put(R.id.tv_list_date, 6);
        sViewsWithIds.put(R.id.btn_action, 7);
    }

    public ItemTableBoxMeterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.tvNumberLabel = (TextView) bindings[1];
        this.tvMeterSign = (TextView) bindings[2];
        this.tvMeterName = (TextView) bindings[3];
        this.tvEndDegree = (TextView) bindings[4];
        this.tvDosage = (TextView) bindings[5];
        this.tvListDate = (TextView) bindings[6];
        // Slot 7 must be a Button; the cast fails at construction if the layout puts another view
        // type behind btn_action.
        this.btnAction = (Button) bindings[7];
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
        // Returns false for any id, because this binding recognises no variables.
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
