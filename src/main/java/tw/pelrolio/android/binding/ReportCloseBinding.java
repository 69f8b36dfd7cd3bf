/*
 * Binds a form-like screen: an included title bar plus twelve views (text inputs, texts, a radio
 * group with two radio buttons, an image, buttons, a relative layout and a RecyclerView). The
 * views are found once by mapBindings and exposed as final fields for callers to drive directly.
 * Only the title bar is observed. dirtyFlags uses 1 for a title bar change and 2 for a full
 * rebind, and executeBindings clears it and runs the title bar binding.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class ReportCloseBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final Button cameraButton;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView causeText;
    @NonNull
    public final ImageView cleanImage;
    @NonNull
    public final RelativeLayout closeCauseLayout;
    @NonNull
    public final RadioButton closeType1Radio;
    @NonNull
    public final RadioButton closeType2Radio;
    @NonNull
    public final RadioGroup closeTypeGroup;
    @NonNull
    public final EditText improperCloseEdit;
    @NonNull
    public final RecyclerView mainList;
    @NonNull
    public final TextView overdueText;
    @NonNull
    public final EditText situationEdit;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Fourteen slots: root layout at 0, the title bar include at 1 inside the root, and slots
        // 2 to 13 for the views listed in viewIdMap.
        includes = new IncludedLayouts(14);
        String[] layoutNames = new String[]{"include_title_bar"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.include_title_bar};
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        // Each id gets a distinct slot from 2 to 13. The constructor casts each slot to the type
        // of its view, so a slot number changed here must change in the constructor too.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ed_report_situation, 2);
        viewIdMap.put(R.id.tv_overdue, 3);
        viewIdMap.put(R.id.rg_report_close_type, 4);
        viewIdMap.put(R.id.rb_closetype1, 5);
        viewIdMap.put(R.id.rb_closetype2, 6);
        viewIdMap.put(R.id.ll_close_cause, 7);
        viewIdMap.put(R.id.tv_cause, 8);
        viewIdMap.put(R.id.tv_report_improper_close, 9);
        viewIdMap.put(R.id.im_clean, 10);
        viewIdMap.put(R.id.btn_close, 11);
        viewIdMap.put(R.id.rv_main, 12);
        viewIdMap.put(R.id.btn_camera, 13);
    }

    public ReportCloseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1);
        // Start value with every bit set, replaced by 2 once invalidateAll runs at the end of the
        // constructor.
        this.dirtyFlags = -1L;
        // The 14 here must equal the size given to IncludedLayouts, or the slots read below would
        // not line up.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIdMap);
        this.cameraButton = (Button) bindings[13];
        this.closeButton = (Button) bindings[11];
        this.situationEdit = (EditText) bindings[2];
        this.cleanImage = (ImageView) bindings[10];
        // The include slot holds a binding object, not a view, and it is linked as contained so
        // its rebind requests reach this binding.
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.closeCauseLayout = (RelativeLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared here and later replaced by setRootTag, which records this
        // binding on root.
        this.rootLayout.setTag((Object) null);
        this.closeType1Radio = (RadioButton) bindings[5];
        this.closeType2Radio = (RadioButton) bindings[6];
        // Both radio buttons and their group are exposed separately; the group is slot 4 and the
        // buttons are slots 5 and 6.
        this.closeTypeGroup = (RadioGroup) bindings[4];
        this.mainList = (RecyclerView) bindings[12];
        this.causeText = (TextView) bindings[8];
        this.overdueText = (TextView) bindings[3];
        this.improperCloseEdit = (EditText) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: a pending title bar bit (mask 3) collapses to 2.
            this.dirtyFlags = 2L;
        }

        // Invalidating the title bar too means the next executeBindingsOn call runs a full pass
        // for it.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is read under the same lock used by the writers; non-zero short-circuits
        // without asking the title bar.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBarBinding, int fieldId) {
        // Only field id 0 counts: it sets bit 1, so a mask of 2 becomes 3, and true asks the base
        // class to rebind. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset are atomic with respect to the other locked writers, so a change
        // raced in after it sets the mask again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titleBar);
    }
}
