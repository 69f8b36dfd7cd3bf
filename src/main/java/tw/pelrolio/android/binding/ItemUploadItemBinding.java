/*
 * Resolves the title text, the cover image and the state text of an upload list row once, when it
 * is inflated, and keeps them in typed fields for the row code to fill. mapBindings places the
 * root in slot 0 and the three views in slots 1 to 3 by id. The binding has no variables, so its
 * rebind cycle does not touch them.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_upload_item.
 */
public class ItemUploadItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvState;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 3 must match the indexes the constructor casts. Slot 0 stays with the
        // root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_state, 3);
    }

    public ItemUploadItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three views. The count must exceed the highest mapped index,
        // 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.tvTitle = (TextView) bindings[1];
        // Slot 2 must hold an ImageView. A layout that puts another view type under this id fails
        // here with a ClassCastException.
        this.ivCover = (ImageView) bindings[2];
        this.tvState = (TextView) bindings[3];
        // Attaches this binding to the root view for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass that reaches the empty executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so false is returned and nothing is kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
