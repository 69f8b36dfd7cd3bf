/*
 * Binds the title-bar layout. mapBindings fills three slots: the root toolbar and the two
 * TextViews found through sViewsWithIds. The constructor then points every alias field at one of
 * those two TextViews. The layout has no variables, so mDirtyFlags only records whether a rebind
 * was requested after the last executeBindings. UserCenterBinding and UserSearchBinding embed this
 * binding as an included layout and run it through executeBindingsOn.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding of include_title_bar: the toolbar, its centred title and its right-hand action text.
 * Screens name the title and the action under several names; each pair of names below holds the
 * same view.
 */
public class TitleBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvToolbarTitle;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView btnRight;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView toolbarAction;
    @NonNull
    public final TextView tvToolbarRight;
    /**
     * Non-zero while a rebind is pending. It is read and written only while holding the lock on
     * this binding.
     */
    private long mDirtyFlags;

    public TitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Marks the binding pending before mapBindings runs, so it never looks idle while being
        // built. invalidateAll at the end sets the flag to 1.
        this.mDirtyFlags = -1L;
        // 3 slots: 0 is the toolbar (the root), 1 the title, 2 the right-hand text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        // Clears whatever tag the root carries before setRootTag stores this binding on it.
        this.toolbar.setTag((Object) null);
        this.tvTitle = (TextView) bindings[1];
        // These aliases are the same object as tvTitle, so text set through any one of them shows
        // through all of them.
        this.titleText = this.tvTitle;
        this.toolbarTitle = this.tvTitle;
        this.tvToolbarTitle = this.tvTitle;
        this.tvRight = (TextView) bindings[2];
        // The right-hand aliases are all the one tvRight view.
        this.btnRight = this.tvRight;
        this.actionButton = this.tvRight;
        this.toolbarAction = this.tvRight;
        this.tvToolbarRight = this.tvRight;
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings resets this flag to zero.
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, or passes the request to a containing binding when one has
        // been set.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and answers true for every variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a rebind only clears the pending flag.
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        // The value is the bindings slot that mapBindings fills with the view of this id. Slot 0
        // is left for the root.
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_right, 2);
        sViewsWithIds = viewsWithIds;
    }
}
