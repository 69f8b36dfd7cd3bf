/*
 * Binds the user-centre layout: version and cache texts, the user's details and role list, the
 * password form, the clean, log and push buttons, and an included title bar. mapBindings walks the
 * view tree once. It fills 23 slots: slot 0 is the root, slots 1 to 21 hold the views listed in
 * sViewsWithIds, and slot 22 holds the title bar's binding, built from include_title_bar. The
 * layout has no variables. A rebind therefore only passes on to the included title bar, which is
 * registered as a contained binding so its requests flow through this one.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout layout_user_center.
 */
public class UserCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvCurrentVersion;
    @NonNull
    public final TextView tvNewVersion;
    @NonNull
    public final TextView btnUpdate;
    @NonNull
    public final TextView tvResourceSize;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvUsername;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final RecyclerView rvUserRole;
    @NonNull
    public final EditText etOldPassword;
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final Button btnChangePassword;
    @NonNull
    public final Button btnCleanCache;
    @NonNull
    public final Button btnCleanData;
    @NonNull
    public final Button btnUploadLog;
    @NonNull
    public final CheckBox switchSetting;
    @NonNull
    public final Button btnJPushCheck;
    @NonNull
    public final LinearLayout llUser;
    @NonNull
    public final LinearLayout llPassword;
    @NonNull
    public final LinearLayout llClean;
    @NonNull
    public final TextView tvPushTitle;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // Sized to the same 23 slots that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include sits under the view in slot 0. Its binding is placed in slot 22, which the
        // constructor reads as includeToolbar. A different slot number here would cast the wrong
        // object.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{22}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 21 in the order of the fields, and each slot matches the index the
        // constructor reads.
        sViewsWithIds.put(R.id.tv_current_version, 1);
        sViewsWithIds.put(R.id.tv_new_version, 2);
        sViewsWithIds.put(R.id.btn_update, 3);
        sViewsWithIds.put(R.id.tv_resource_size, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_username, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
        sViewsWithIds.put(R.id.rv_user_role, 8);
        sViewsWithIds.put(R.id.et_old_password, 9);
        sViewsWithIds.put(R.id.et_new_password, 10);
        sViewsWithIds.put(R.id.et_confirm_password, 11);
        sViewsWithIds.put(R.id.btn_change_password, 12);
        sViewsWithIds.put(R.id.btn_clean_cache, 13);
        sViewsWithIds.put(R.id.btn_clean_data, 14);
        sViewsWithIds.put(R.id.btn_upload_log, 15);
        sViewsWithIds.put(R.id.switch_setting, 16);
        sViewsWithIds.put(R.id.btn_jpush_check, 17);
        sViewsWithIds.put(R.id.ll_user, 18);
        sViewsWithIds.put(R.id.ll_password, 19);
        sViewsWithIds.put(R.id.ll_clean, 20);
        sViewsWithIds.put(R.id.tv_push_title, 21);
    }

    public UserCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root and is not kept in any field. Slot 22 holds a TitleBarBinding rather
        // than a view.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.tvCurrentVersion = (TextView) bindings[1];
        this.tvNewVersion = (TextView) bindings[2];
        this.btnUpdate = (TextView) bindings[3];
        this.tvResourceSize = (TextView) bindings[4];
        this.tvName = (TextView) bindings[5];
        this.tvUsername = (TextView) bindings[6];
        this.tvMobile = (TextView) bindings[7];
        this.rvUserRole = (RecyclerView) bindings[8];
        this.etOldPassword = (EditText) bindings[9];
        this.etNewPassword = (EditText) bindings[10];
        this.etConfirmPassword = (EditText) bindings[11];
        this.btnChangePassword = (Button) bindings[12];
        this.btnCleanCache = (Button) bindings[13];
        this.btnCleanData = (Button) bindings[14];
        this.btnUploadLog = (Button) bindings[15];
        this.switchSetting = (CheckBox) bindings[16];
        this.btnJPushCheck = (Button) bindings[17];
        this.llUser = (LinearLayout) bindings[18];
        this.llPassword = (LinearLayout) bindings[19];
        this.llClean = (LinearLayout) bindings[20];
        this.tvPushTitle = (TextView) bindings[21];
        // Declared @Nullable because it comes from the included layout's slot rather than from a
        // view id.
        this.includeToolbar = (TitleBarBinding) bindings[22];
        // After this call, the title bar's requestRebind goes through this binding.
        // executeBindings then runs the title bar's pending bindings.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Requests the first rebind, which in turn runs the title bar's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept here, so invalidating only schedules a rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always answers false, because this binding has no state of its own to track.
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

    @Override
    protected void executeBindings() {
        // The only work in a rebind: executeBindingsOn runs the title bar's executeBindings, which
        // clears its pending flag.
        executeBindingsOn(this.includeToolbar);
    }
}
