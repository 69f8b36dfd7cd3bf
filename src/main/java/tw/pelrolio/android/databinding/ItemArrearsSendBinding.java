/*
 * Caches the three text views of one reminder letter row plus its root layout, located in a single
 * mapBindings pass, and keeps a dirty flag for the rebind cycle. invalidateAll sets the flag and
 * requests a rebind. executeBindings clears it without touching any view, and hasPendingBindings
 * reports whether it is still set.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for one reminder letter record (item_arrears_send).
 */
public class ItemArrearsSendBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvSendDate;
    @NonNull
    public final TextView tvLetterContent;
    @NonNull
    public final TextView tvResult;
    private long dirtyFlags;

    static {
        // The send date, content and result views take slots 1 to 3; slot 0 is the root, which is
        // why the constructor requests four slots.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_send_date, 1);
        viewIdMap.put(R.id.tv_letter_content, 2);
        viewIdMap.put(R.id.tv_result, 3);
    }

    public ItemArrearsSendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll lowers the flag to 1; both values count as pending.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's marker tag once mapBindings has filled slot 0.
        this.rootLayout.setTag((Object) null);
        this.tvSendDate = (TextView) bindings[1];
        this.tvLetterContent = (TextView) bindings[2];
        this.tvResult = (TextView) bindings[3];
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any id although nothing is stored, since this binding has no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
