/*
 * Binds the four image views of an item_file_item cell (ivDelete, ivFile, ivView and ivDel) to
 * final fields by running mapBindings once over the root. The layout declares no variables, so the
 * overridden hooks are inert and the caller sets the images directly.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_file_item.
 */
public class ItemFileItemBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivFile;
    @NonNull
    public final ImageView ivView;
    @NonNull
    public final ImageView ivDel;

    static {
        // Slots 1 to 4 follow declaration order. ivDelete and ivDel come from distinct ids,
        // R.id.iv_delete in slot 1 and R.id.iv_del in slot 4, so swapping those entries here would
        // swap the two fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 1);
        sViewsWithIds.put(R.id.iv_file, 2);
        sViewsWithIds.put(R.id.iv_view, 3);
        sViewsWithIds.put(R.id.iv_del, 4);
    }

    public ItemFileItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots, for indexes 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.ivDelete = (ImageView) bindings[1];
        this.ivFile = (ImageView) bindings[2];
        this.ivView = (ImageView) bindings[3];
        this.ivDel = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
    }
}
