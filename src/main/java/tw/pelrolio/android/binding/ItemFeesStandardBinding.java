/*
 * Holds the tvName text view and ivImage image view of one item_fees_standard cell. Both are
 * looked up once by id through mapBindings and kept in final fields. With no layout variables,
 * setVariable rejects every id and executeBindings has nothing to do, so callers fill these views
 * themselves.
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
 * Views of layout item_fees_standard.
 */
public class ItemFeesStandardBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivImage;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
    }

    public ItemFeesStandardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array of 3: tv_name fills slot 1 and iv_image fills slot 2, per the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.tvName = (TextView) bindings[1];
        this.ivImage = (ImageView) bindings[2];
        // Stores this binding as the root's tag, so the binding can be fetched back from the root
        // view later.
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
