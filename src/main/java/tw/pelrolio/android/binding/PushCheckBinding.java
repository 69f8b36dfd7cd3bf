/*
 * Binds a layout to typed fields: a root LinearLayout, an included title bar, three info
 * TextViews, an info LinearLayout, five step rows each made of an ImageView and a segment
 * TextView, and a Button. All of them come from seventeen slots filled once by mapBindings. The
 * root is kept in the private mboundView0, and the title bar is the only watched field, at local
 * id 0. Title bar changes set bit 1 in mDirtyFlags, and every refresh, pending check and lifecycle
 * owner update is passed on to the title bar. The flags are touched only inside synchronized
 * blocks.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PushCheckBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnPushCheck;
    @NonNull
    public final ImageView ivStep1;
    @NonNull
    public final ImageView ivStep2;
    @NonNull
    public final ImageView ivStep3;
    @NonNull
    public final ImageView ivStep4;
    @NonNull
    public final ImageView ivStep5;
    @NonNull
    public final LinearLayout layoutInfo;
    /**
     * The root view from slot 0; it is private, and outside code reaches it through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The included title bar binding; the binding methods below dereference it directly.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView tvLoginUser;
    @NonNull
    public final TextView tvSeg1;
    @NonNull
    public final TextView tvSeg2;
    @NonNull
    public final TextView tvSeg3;
    @NonNull
    public final TextView tvSeg4;
    @NonNull
    public final TextView tvSeg5;
    @NonNull
    public final TextView tvSystemMode;
    @NonNull
    public final TextView tvSystemVersion;
    /**
     * Bit 2 marks this binding's own refresh and bit 1 a title bar change.
     */
    private long mDirtyFlags;

    public PushCheckBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One watched local field, id 0, matched by the case in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Seventeen slots: 0 is the root, 1 is the title bar, and 2 to 16 are the ids in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnPushCheck = (Button) bindings[16];
        // The step icons sit at even slots 6 to 14, and each is followed by its segment text at
        // the next odd slot, so ivStep3 at 10 pairs with tvSeg3 at 11.
        this.ivStep1 = (ImageView) bindings[6];
        this.ivStep2 = (ImageView) bindings[8];
        this.ivStep3 = (ImageView) bindings[10];
        this.ivStep4 = (ImageView) bindings[12];
        this.ivStep5 = (ImageView) bindings[14];
        this.layoutInfo = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left from mapping so setRootTag below can tag the root with this binding.
        this.mboundView0.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Registering the child lets executeBindings run the title bar pass through
        // executeBindingsOn.
        setContainedBinding(this.titleBar);
        this.tvLoginUser = (TextView) bindings[2];
        this.tvSeg1 = (TextView) bindings[7];
        this.tvSeg2 = (TextView) bindings[9];
        this.tvSeg3 = (TextView) bindings[11];
        this.tvSeg4 = (TextView) bindings[13];
        this.tvSeg5 = (TextView) bindings[15];
        this.tvSystemMode = (TextView) bindings[3];
        this.tvSystemVersion = (TextView) bindings[4];
        setRootTag(root);
        // Replaces the -1 above with 2 and schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated along with this binding, so a full refresh reaches the title
        // bar.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending title bar work counts even when this binding's flags are 0.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 was reserved in the constructor for the title bar.
                return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // A flags value of 0 becomes 1, and 2 becomes 3; returning true triggers a rebind.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The locked read-and-clear means a flag set during the pass starts a fresh pass
            // instead of being erased.
            this.mDirtyFlags = 0L;
        }

        // Runs the title bar's pending bindings as part of this pass.
        executeBindingsOn(this.titleBar);
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(17);
        // Includes the title bar layout under the slot 0 view and binds it into slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Ids are numbered in the order the views are listed, from 2 to 16.
        viewsWithIds.put(R.id.tv_login_user, 2);
        viewsWithIds.put(R.id.tv_system_mode, 3);
        viewsWithIds.put(R.id.tv_system_version, 4);
        viewsWithIds.put(R.id.layout_info, 5);
        viewsWithIds.put(R.id.iv_step1, 6);
        viewsWithIds.put(R.id.tv_seg1, 7);
        viewsWithIds.put(R.id.iv_step2, 8);
        viewsWithIds.put(R.id.tv_seg2, 9);
        viewsWithIds.put(R.id.iv_step3, 10);
        viewsWithIds.put(R.id.tv_seg3, 11);
        viewsWithIds.put(R.id.iv_step4, 12);
        viewsWithIds.put(R.id.tv_seg4, 13);
        viewsWithIds.put(R.id.iv_step5, 14);
        viewsWithIds.put(R.id.tv_seg5, 15);
        viewsWithIds.put(R.id.btn_push_check, 16);
        sViewsWithIds = viewsWithIds;
    }
}
