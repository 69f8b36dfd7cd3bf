/*
 * Binds the user tab layout: the avatar, name, phone and company texts, the rows for user,
 * password, clearing, push settings and forms, the form dividers, the version text and the logout
 * button. mapBindings fills 15 slots: slot 0 is the root, and slots 1 to 14 hold the views found
 * by id through sViewsWithIds. There are no variables, no includes and no expressions. A rebind
 * therefore does nothing, and this binding exists to hand typed view references to the code that
 * inflates it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Views of the user tab (fragment_mian_user) that UserFragment uses.
 */
public class UserFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llClear;
    @NonNull
    public final LinearLayout llPushSetting;
    @NonNull
    public final LinearLayout llForm;
    @NonNull
    public final View lineForm;
    @NonNull
    public final LinearLayout llFormQuery;
    @NonNull
    public final View lineFormQuery;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final Button btnLogout;

    static {
        // Each id's value is the slot the constructor reads, from 1 to 14, in field order. Slot 0
        // is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_company, 4);
        sViewsWithIds.put(R.id.ll_user, 5);
        sViewsWithIds.put(R.id.ll_password, 6);
        sViewsWithIds.put(R.id.ll_clear, 7);
        sViewsWithIds.put(R.id.ll_push_setting, 8);
        sViewsWithIds.put(R.id.ll_form, 9);
        sViewsWithIds.put(R.id.line_form, 10);
        sViewsWithIds.put(R.id.ll_form_query, 11);
        sViewsWithIds.put(R.id.line_form_query, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
        sViewsWithIds.put(R.id.btn_logout, 14);
    }

    public UserFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the views are found by their ids.
        Object[] bindings = mapBindings(bindingComponent, root, 15, null, sViewsWithIds);
        this.ivHead = (ImageView) bindings[1];
        this.tvUserName = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        this.tvCompany = (TextView) bindings[4];
        this.llUser = (LinearLayout) bindings[5];
        this.llPassword = (LinearLayout) bindings[6];
        this.llClear = (LinearLayout) bindings[7];
        this.llPushSetting = (LinearLayout) bindings[8];
        this.llForm = (LinearLayout) bindings[9];
        // Typed as a plain View, so it can be shown, hidden or laid out, but exposes no widget
        // methods.
        this.lineForm = (View) bindings[10];
        this.llFormQuery = (LinearLayout) bindings[11];
        this.lineFormQuery = (View) bindings[12];
        this.tvVersion = (TextView) bindings[13];
        this.btnLogout = (Button) bindings[14];
        // Stores this binding on the root view, so the root can later be mapped back to the
        // binding.
        setRootTag(root);
        // Schedules a rebind. With an empty executeBindings, this has no visible effect.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always reports nothing pending, because no state is tracked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist, so every one is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because the layout has no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
    }
}
