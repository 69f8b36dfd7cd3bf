/*
 * Binds the empty-list placeholder: a RelativeLayout root holding an image and a text. Many public
 * fields are aliases for the same three view objects, so code written against any of the names
 * works. A dirty flag tracks whether a rebind is pending. invalidateAll sets it, and
 * executeBindings clears it without binding anything else.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding of include_no_content: the empty-list placeholder with its picture and text. Screens
 * name the placeholder and its text under several names; each group of names holds the same view.
 */
public class NoContentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rlNoContent;
    @NonNull
    public final View layoutNoContent;
    @NonNull
    public final View llNoContent;
    @NonNull
    public final View noContentLayout;
    @NonNull
    public final View layout;
    @NonNull
    public final View rlContent;
    @NonNull
    public final View emptyContainer;
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView ivNoContent;
    @NonNull
    public final TextView tvNoContent;
    @NonNull
    public final TextView messageText;
    /**
     * Nonzero while a rebind is pending. It is read and written only under this object's lock.
     */
    private long mDirtyFlags;

    public NoContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll below sets the flag to 1.
        this.mDirtyFlags = -1L;
        // 3 slots: 0 is the placeholder (the root), 1 the picture, 2 the text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slot 0 is the root, which is this layout's RelativeLayout.
        this.rlNoContent = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once it has been mapped; setRootTag below then ties this
        // binding to the root.
        this.rlNoContent.setTag((Object) null);
        // Six names share this one object, so a change made through any of them, such as
        // visibility, shows under all of them.
        this.layoutNoContent = this.rlNoContent;
        this.llNoContent = this.rlNoContent;
        this.noContentLayout = this.rlNoContent;
        this.layout = this.rlNoContent;
        this.rlContent = this.rlNoContent;
        this.emptyContainer = this.rlNoContent;
        this.ivNoContent = (ImageView) bindings[1];
        this.emptyImage = this.ivNoContent;
        this.tvNoContent = (TextView) bindings[2];
        this.messageText = this.tvNoContent;
        this.emptyText = this.tvNoContent;
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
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
        // Accepts every id without storing anything, so callers that set a variable always get
        // true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: after construction the flag is 1 and hasPendingBindings returns true. Once this
        // runs the flag is 0, and hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Runs after sIncludes is set to null above and before any constructor can read
        // sViewsWithIds.
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_no_content, 1);
        viewsWithIds.put(R.id.tv_no_content, 2);
        sViewsWithIds = viewsWithIds;
    }
}
