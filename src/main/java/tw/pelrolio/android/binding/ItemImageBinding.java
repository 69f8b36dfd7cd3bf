/*
 * Keeps imageView and deleteView of one cell in final fields, found once by id with mapBindings.
 * No variables or observed fields are declared, so a rebind does nothing and the caller updates
 * both views directly.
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
 * Views of one picture cell (item_image_item) of ImageAdapter: the picture and its delete mark.
 */
public class ItemImageBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView deleteView;

    static {
        // R.id.image_view maps to slot 1 and R.id.delete_view to slot 2. The array size of 3
        // passed to mapBindings must stay larger than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.delete_view, 2);
    }

    public ItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root; the views are found by their ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.imageView = (ImageView) bindings[1];
        this.deleteView = (ImageView) bindings[2];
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
        // Returns false for every id because the layout has no variables, which tells the caller
        // the value was not taken.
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
