/*
 * Holds the three views of one room row in the arrears detail, found once in the constructor
 * through a four-slot table with the root at slot 0. dirtyFlags marks a pending pass.
 * invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings reads it, all while
 * locked on the binding. No values are written to the views.
 */
package tw.pelrolio.android.databinding;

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
 * Binding for one room of the arrears detail (item_arrears_detail_title): select mark, room and
 * expand mark.
 */
public class ItemArrearsDetailTitleBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final TextView tvRoomSign;
    @NonNull
    public final ImageView ivExpand;
    private long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_select, 1);
        viewIdMap.put(R.id.tv_room_sign, 2);
        viewIdMap.put(R.id.iv_expand, 3);
    }

    public ItemArrearsDetailTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // All bits are set until invalidateAll narrows it to 1.
        this.dirtyFlags = -1L;
        // Four slots: the root at 0, then the select mark, room text and expand mark at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.ivSelect = (ImageView) bindings[1];
        this.tvRoomSign = (TextView) bindings[2];
        this.ivExpand = (ImageView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                // Stays true from construction or invalidateAll until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as accepted, though none is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
