/*
 * Holds the seven text views of one follow-up record row, found once in the constructor through an
 * eight-slot table with the root at slot 0. A single dirty bit marks a pending binding pass.
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under a
 * lock on the binding. No values are written to the views here.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for one follow-up record (item_arrears_hurry).
 */
public class ItemArrearsHurryBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvFollowUser;
    @NonNull
    public final TextView tvFollowDate;
    @NonNull
    public final TextView tvArrearsTypeName;
    @NonNull
    public final TextView tvPlanYear;
    @NonNull
    public final TextView tvFollowContent;
    @NonNull
    public final TextView tvMeasures;
    @NonNull
    public final TextView tvRemark;
    /**
     * Nonzero while a binding pass is pending; outside the constructor it is only touched inside
     * synchronized (this).
     */
    private long dirtyFlags;

    static {
        // Ids go to slots 1 to 7 in field order. Changing a view means keeping this map, the slot
        // count and the casts in step.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_follow_user, 1);
        viewIdMap.put(R.id.tv_follow_date, 2);
        viewIdMap.put(R.id.tv_arrears_type_name, 3);
        viewIdMap.put(R.id.tv_plan_year, 4);
        viewIdMap.put(R.id.tv_follow_content, 5);
        viewIdMap.put(R.id.tv_measures, 6);
        viewIdMap.put(R.id.tv_remark, 7);
    }

    public ItemArrearsHurryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        // Eight slots: the root and seven text views, with no includes.
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, before setRootTag attaches this binding.
        this.rootLayout.setTag((Object) null);
        this.tvFollowUser = (TextView) bindings[1];
        this.tvFollowDate = (TextView) bindings[2];
        this.tvArrearsTypeName = (TextView) bindings[3];
        this.tvPlanYear = (TextView) bindings[4];
        this.tvFollowContent = (TextView) bindings[5];
        this.tvMeasures = (TextView) bindings[6];
        this.tvRemark = (TextView) bindings[7];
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since zero is passed to super, so no change is ever taken.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
