/*
 * Exposes the QR code screen's share button and QR image, plus the included title bar. mapBindings
 * fills a four-slot array from the static tables: root at 0, button and image by id at 1 and 2,
 * and the title bar include at 3. With no variables or observable fields, a rebind only runs the
 * title bar's bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_qrcode.
 */
public class ActivityQrcodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnShare;
    @NonNull
    public final ImageView ivQrCode;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include comes after the two id-mapped views and takes slot 3, which gives the array
        // size of 4.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{3}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_share, 1);
        sViewsWithIds.put(R.id.iv_qr_code, 2);
    }

    public ActivityQrcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No local observable fields are declared, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnShare = (Button) bindings[1];
        this.ivQrCode = (ImageView) bindings[2];
        this.includeToolbar = (TitleBarBinding) bindings[3];
        // The title bar is registered as a child, so its rebind requests go through this binding.
        setContainedBinding(this.includeToolbar);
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
        // There are no layout variables to accept, so every variable id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the title bar has bindings to execute.
        executeBindingsOn(this.includeToolbar);
    }
}
