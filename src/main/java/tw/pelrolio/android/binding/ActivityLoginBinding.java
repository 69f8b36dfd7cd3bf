/*
 * Gives the login screen typed access to its username and password fields, remember-me check box
 * and login button. The four views are found by id in slots 1 to 4 of a five-slot array and copied
 * into final fields. There are no includes, variables or expressions, so each bind step does
 * nothing beyond the first rebind request.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import tw.pelrolio.android.R;

/**
 * Views of the older login screen (activity_login) that LoginActivity uses.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final CheckBox cbRemember;
    @NonNull
    public final Button btnLogin;

    static {
        // The slot numbers must agree with the indices cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_username, 1);
        sViewsWithIds.put(R.id.et_password, 2);
        sViewsWithIds.put(R.id.cb_remember, 3);
        sViewsWithIds.put(R.id.btn_login, 4);
    }

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the views are found by their ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.etUsername = (EditText) bindings[1];
        this.etPassword = (EditText) bindings[2];
        this.cbRemember = (CheckBox) bindings[3];
        this.btnLogin = (Button) bindings[4];
        setRootTag(root);
        // Requests a rebind even though executeBindings has no work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No state is kept, so false is returned.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to bind: the layout has no includes, variables or expressions.
     */
    @Override
    protected void executeBindings() {
    }
}
