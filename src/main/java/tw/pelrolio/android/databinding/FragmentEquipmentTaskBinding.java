/*
 * Holds ten text views of the equipment task fragment layout, found once in the constructor by
 * view id. The binding carries no variables, includes or observed fields. invalidateAll only
 * schedules a rebind, and executeBindings does nothing.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout fragment_equipment_task.
 */
public class FragmentEquipmentTaskBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;
    @NonNull
    public final TextView tenthText;

    static {
        // Ids map to slots 1 to 10 in field order; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_text, 1);
        sViewsWithIds.put(R.id.second_text, 2);
        sViewsWithIds.put(R.id.third_text, 3);
        sViewsWithIds.put(R.id.fourth_text, 4);
        sViewsWithIds.put(R.id.fifth_text, 5);
        sViewsWithIds.put(R.id.sixth_text, 6);
        sViewsWithIds.put(R.id.seventh_text, 7);
        sViewsWithIds.put(R.id.eighth_text, 8);
        sViewsWithIds.put(R.id.ninth_text, 9);
        sViewsWithIds.put(R.id.tenth_text, 10);
    }

    public FragmentEquipmentTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus ten text views. Adding a view means a new id entry, a larger
        // count here and a new cast below.
        Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        this.firstText = (TextView) bindings[1];
        this.secondText = (TextView) bindings[2];
        this.thirdText = (TextView) bindings[3];
        this.fourthText = (TextView) bindings[4];
        this.fifthText = (TextView) bindings[5];
        this.sixthText = (TextView) bindings[6];
        this.seventhText = (TextView) bindings[7];
        this.eighthText = (TextView) bindings[8];
        this.ninthText = (TextView) bindings[9];
        this.tenthText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is kept, so this is always false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused; this binding holds no variables.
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
