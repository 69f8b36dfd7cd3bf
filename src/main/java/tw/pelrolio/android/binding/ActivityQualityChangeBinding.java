/*
 * Exposes the quality change screen's role and user input fields, the confirm button and two clear
 * buttons, the old duty and old responsible-user texts, and the included title bar. mapBindings
 * fills a nine-slot array from the static tables: root at 0, seven id-mapped views at 1 to 7 and
 * the title bar at 8. The binding has no variables or observable fields, so executeBindings only
 * runs the title bar.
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
 * Views of layout activity_quality_change.
 */
public class ActivityQualityChangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText tvRoles;
    @NonNull
    public final EditText tvUser;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnClearRoles;
    @NonNull
    public final Button btnClearUser;
    @NonNull
    public final TextView tvOldDuty;
    @NonNull
    public final TextView tvOldLiableUser;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // Nine slots: the root, seven views by id and one include.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include gets slot 8, right after tv_old_liable_user at 7.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{8}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The slots follow the field order in the constructor, and tv_roles and tv_user are read
        // back as EditText.
        sViewsWithIds.put(R.id.tv_roles, 1);
        sViewsWithIds.put(R.id.tv_user, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
        sViewsWithIds.put(R.id.btn_clear_roles, 4);
        sViewsWithIds.put(R.id.btn_clear_user, 5);
        sViewsWithIds.put(R.id.tv_old_duty, 6);
        sViewsWithIds.put(R.id.tv_old_liable_user, 7);
    }

    public ActivityQualityChangeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The same size, 9, is passed here as to IncludedLayouts, so slot 8 is inside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.tvRoles = (EditText) bindings[1];
        this.tvUser = (EditText) bindings[2];
        this.btnConfirm = (Button) bindings[3];
        this.btnClearRoles = (Button) bindings[4];
        this.btnClearUser = (Button) bindings[5];
        this.tvOldDuty = (TextView) bindings[6];
        this.tvOldLiableUser = (TextView) bindings[7];
        this.includeToolbar = (TitleBarBinding) bindings[8];
        // Registering the title bar as a child routes its rebind requests through this binding.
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
        // With no state of its own, the binding never reports pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every variable id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The title bar is the only binding with anything to execute.
        executeBindingsOn(this.includeToolbar);
    }
}
