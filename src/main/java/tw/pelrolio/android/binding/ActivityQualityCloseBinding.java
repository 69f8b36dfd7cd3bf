/*
 * Exposes the quality close screen's reason text, note input, finish button, plan name and number,
 * and username text, next to the included title bar. mapBindings fills an eight-slot array: root
 * at 0, six views by id at 1 to 6 and the title bar include at 7. The binding holds no variables
 * or dirty state, so each rebind runs only the title bar's bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_quality_close.
 */
public class ActivityQualityCloseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final EditText etNote;
    @NonNull
    public final Button btnFinish;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvPlanNum;
    @NonNull
    public final TextView tvUsername;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // Eight slots: the root, six id-mapped views and one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar follows tv_username (slot 6) and takes slot 7.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{7}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The casts in the constructor read these slots in the same order. et_note at 2 is the
        // only EditText.
        sViewsWithIds.put(R.id.tv_reason, 1);
        sViewsWithIds.put(R.id.et_note, 2);
        sViewsWithIds.put(R.id.btn_finish, 3);
        sViewsWithIds.put(R.id.tv_plan_name, 4);
        sViewsWithIds.put(R.id.tv_plan_num, 5);
        sViewsWithIds.put(R.id.tv_username, 6);
    }

    public ActivityQualityCloseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size matches IncludedLayouts, so the include slot 7 is inside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tvReason = (TextView) bindings[1];
        this.etNote = (EditText) bindings[2];
        this.btnFinish = (Button) bindings[3];
        this.tvPlanName = (TextView) bindings[4];
        this.tvPlanNum = (TextView) bindings[5];
        this.tvUsername = (TextView) bindings[6];
        this.includeToolbar = (TitleBarBinding) bindings[7];
        // The child registration lets the title bar's rebind requests go through this binding.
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
        // There are no dirty flags, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The title bar's bindings are the only ones to run.
        executeBindingsOn(this.includeToolbar);
    }
}
