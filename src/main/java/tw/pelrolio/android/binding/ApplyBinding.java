/*
 * Binds the work order application form, with fields for delay hours and time, help count and
 * helpers, a reason and a submit button, under an included title bar. Unlike the plainer bindings,
 * it keeps a dirtyFlags bit set under a lock. invalidateAll and onFieldChange set bits in it,
 * hasPendingBindings reads it, and executeBindings clears it. Each lifecycle step (invalidation,
 * pending checks and lifecycle owner changes) is passed on to the title bar, so that the title bar
 * stays in step with the form.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for the work order application form (activity_report_apply): delay hours and time, help
 * count and helpers, the reason and the submit button, under the included title bar.
 */
public class ApplyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final EditText edContent;
    @NonNull
    public final LinearLayout llDeferHour;
    @NonNull
    public final EditText edDeferHour;
    @NonNull
    public final LinearLayout llDeferTime;
    @NonNull
    public final TextView tvDeferTime;
    @NonNull
    public final LinearLayout llHelpSum;
    @NonNull
    public final EditText edHelpSum;
    @NonNull
    public final LinearLayout llHelpUser;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * This field holds pending-work bits, and 0 means that nothing is pending. It is read and
     * written only inside synchronized (this), so a change noted on one thread is seen by the
     * thread that runs the bindings.
     */
    private long dirtyFlags;

    static {
        // 14 slots: 0 root, 1 title bar, 2 to 13 the id-mapped views below.
        includes = new IncludedLayouts(14);
        // The title bar goes into slot 1 as a binding of its own, and setIncludes places it under
        // the root in slot 0.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 2);
        viewIdMap.put(R.id.tv_content, 3);
        viewIdMap.put(R.id.ed_content, 4);
        viewIdMap.put(R.id.ll_defer_hour, 5);
        viewIdMap.put(R.id.ed_defer_hour, 6);
        viewIdMap.put(R.id.ll_defer_time, 7);
        viewIdMap.put(R.id.tv_defer_time, 8);
        viewIdMap.put(R.id.ll_help_sum, 9);
        viewIdMap.put(R.id.ed_help_sum, 10);
        viewIdMap.put(R.id.ll_help_user, 11);
        viewIdMap.put(R.id.tv_user, 12);
        viewIdMap.put(R.id.btn_submit, 13);
    }

    public ApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The title bar is observed as local field 0.
        super(bindingComponent, root, 1);
        // All bits are set here so that the binding counts as dirty before invalidateAll narrows
        // the value.
        this.dirtyFlags = -1L;
        // The count of 14 must cover the highest index, 13, used in the map.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to locate the root, which leaves the
        // view's tag free.
        this.rootLayout.setTag((Object) null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        // The title bar has to be cast and linked before invalidateAll runs at the end of the
        // constructor, because invalidateAll calls it directly.
        this.setContainedBinding(this.includeToolbar);
        this.tvTitle = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        this.edContent = (EditText) bindings[4];
        this.llDeferHour = (LinearLayout) bindings[5];
        this.edDeferHour = (EditText) bindings[6];
        this.llDeferTime = (LinearLayout) bindings[7];
        this.tvDeferTime = (TextView) bindings[8];
        this.llHelpSum = (LinearLayout) bindings[9];
        this.edHelpSum = (EditText) bindings[10];
        this.llHelpUser = (LinearLayout) bindings[11];
        this.tvUser = (TextView) bindings[12];
        this.btnSubmit = (Button) bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh and bit 1 the title bar.
            this.dirtyFlags = 2L;
        }
        // The title bar is invalidated too, so that it rebinds along with this form.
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
        // When the form's own bits are 0, the answer depends on the title bar, so work queued only
        // in the title bar still counts as pending.
        return this.includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This returns true for any id, and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so that its observers follow the same lifecycle.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the pair of local field 0 and field id 0 marks the binding dirty. Any other pair
        // returns false, and no rebind is requested for it.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                // Bit 1 is ORed in, so a full refresh that is already pending is kept. For
                // example, flags of 2 become 3, and flags of 0 become 1.
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared before the title bar runs. A change that arrives while it runs
            // sets a new bit, and that bit is not lost.
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeToolbar);
    }
}
