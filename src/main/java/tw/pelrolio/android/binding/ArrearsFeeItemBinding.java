/*
 * Binds one fee row in an arrears detail list, which shows a select mark, a due date and an
 * amount. The constructor finds the four views through an id map with no included layouts, then
 * marks the row dirty through invalidateAll. The row holds no variables, so executeBindings only
 * clears the dirty bit and leaves the text and images to whatever code fills the public fields.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for one fee of a cost in the arrears detail (item_arrears_fee): select mark, due date and
 * amount.
 */
public class ArrearsFeeItemBinding extends ViewDataBinding {
    /**
     * The row has no included layouts, so mapBindings gets null.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvFeeDate;
    @NonNull
    public final TextView tvDebtsAmount;
    /**
     * A value of 1 means that a rebind is pending, and 0 means that one has run. The field is
     * always accessed under the instance lock.
     */
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_select, 1);
        viewIdMap.put(R.id.tv_fee_date, 2);
        viewIdMap.put(R.id.tv_debts_amount, 3);
    }

    public ArrearsFeeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Starting with every bit set keeps the row dirty until invalidateAll sets the value to
        // exactly 1.
        this.dirtyFlags = -1L;
        // There are four slots: the root in slot 0 and the three mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.itemLayout = (LinearLayout) bindings[0];
        // The tag that mapBindings used on the row's root is cleared here.
        this.itemLayout.setTag((Object) null);
        this.ivSelect = (ImageView) bindings[1];
        this.tvFeeDate = (TextView) bindings[2];
        this.tvDebtsAmount = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // There are no children to ask, so a zero flag means that no work is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns true for any id, and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, because no view here is bound to data.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
