/*
 * Holds the image view, two text views and row layout of an item_quality_detail entry in final
 * fields, found by id once when the binding is built. A static table assigns slots 1 to 4,
 * mapBindings fills a five-slot array from the root's view tree, and the constructor casts each
 * slot. With no bound variables, all callbacks are empty.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_quality_detail.
 */
public class ItemQualityDetailBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCheckType;
    @NonNull
    public final TextView tvPointName;
    @NonNull
    public final TextView tvAddr;
    @NonNull
    public final LinearLayout layoutItem;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.iv_check_type must be an ImageView and R.id.layout_item a LinearLayout, since slots
        // 1 and 4 are cast to those types in the constructor.
        sViewsWithIds.put(R.id.iv_check_type, 1);
        sViewsWithIds.put(R.id.tv_point_name, 2);
        sViewsWithIds.put(R.id.tv_addr, 3);
        sViewsWithIds.put(R.id.layout_item, 4);
    }

    public ItemQualityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.ivCheckType = (ImageView) bindings[1];
        this.tvPointName = (TextView) bindings[2];
        this.tvAddr = (TextView) bindings[3];
        this.layoutItem = (LinearLayout) bindings[4];
        // Tags the root with this binding, so the binding can be looked up again from the root
        // view.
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
