/*
 * Holds direct references to a cost row's root and five text views, with no bound expressions or
 * observed fields. Its dirty flag therefore only tracks whether the first rebind has run.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ParkCostBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvCostName, 1);
        VIEW_IDS.put(R.id.tvRoomSign, 2);
        VIEW_IDS.put(R.id.tvParkNames, 3);
        VIEW_IDS.put(R.id.tvPrecAmount, 4);
        VIEW_IDS.put(R.id.tvPrompt, 5);
    }

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvCostName;
    @NonNull
    public final TextView tvParkNames;
    @NonNull
    public final TextView tvPrecAmount;
    @NonNull
    public final TextView tvPrompt;
    @NonNull
    public final TextView tvRoomSign;
    private long dirtyFlags = -1L;

    public ParkCostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields: nothing is observed, which is why onFieldChange always answers false.
        super(bindingComponent, root, 0);
        // Six entries cover slot 0 plus the five ids, and each id must exist in the layout, since
        // the fields are read from these slots.
        Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvCostName = (TextView) bindings[1];
        this.tvParkNames = (TextView) bindings[3];
        this.tvPrecAmount = (TextView) bindings[4];
        this.tvPrompt = (TextView) bindings[5];
        this.tvRoomSign = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only flag, and it stays set until executeBindings runs, keeping
            // hasPendingBindings true.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
