/*
 * Exposes the payment QR screen's title text and QR image next to an included title bar, and keeps
 * a dirty-flag word like the other payment screens. mapBindings fills four slots: root at 0, title
 * bar at 1, title text at 2 and image at 3. invalidateAll, onFieldChange and executeBindings set,
 * extend and clear the flags under this object's lock. Pending state and the lifecycle owner also
 * pass to the title bar.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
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
 * Binding for the payment QR code (activity_payment_qr): title bar, the payment title and the QR
 * code image.
 */
public class ActivityPaymentQrBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvPayTitle;
    @NonNull
    public final ImageView ivQrCode;
    private long dirtyFlags;

    static {
        // Four slots are needed: the root, one include and two id-mapped views.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1},
                new int[]{R.layout.include_title_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_pay_title, 2);
        viewIdMap.put(R.id.iv_qr_code, 3);
    }

    public ActivityPaymentQrBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Every bit is set so the binding starts dirty; invalidateAll at the end of the
        // constructor narrows this to 2.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root LinearLayout is slot 0. Its tag is cleared before setRootTag stores this
        // binding on it.
        this.rootLayout.setTag((Object) null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.includeToolbar);
        this.tvPayTitle = (TextView) bindings[2];
        this.ivQrCode = (ImageView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full refresh and overwrites any bit 0 left by onFieldChange.
            this.dirtyFlags = 2L;
        }
        this.includeToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // No local bits are set, so the answer depends only on the title bar.
        return this.includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 marks the binding dirty; any other pair returns
        // false.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 1) {
            return false;
        }
        synchronized (this) {
            // For id 0 this ORs in 1, so flags go from 0 to 1 or from 2 to 3.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing first keeps any change that arrives while the title bar binds.
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeToolbar);
    }
}
