/*
 * Gives typed access to a plan card's views: a card root and sixteen child views, including status
 * texts and icons, check point texts and a score row. The constructor resolves them once from the
 * inflated tree. The remaining overrides handle a single dirty bit that is set on invalidation and
 * cleared when the framework runs executeBindings. Nothing is observed and no variable is stored.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class PlanItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to slots 1 to 16 in the order they are put, leaving slot 0 for the root.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final ImageView imCompleted;
    @NonNull
    public final ImageView imDoing;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final LinearLayout llMustCheck;
    @NonNull
    public final LinearLayout llScore;
    /**
     * Private because it is the root view, which callers reach through the binding itself.
     */
    @NonNull
    private final CardView cardView;
    @NonNull
    public final TextView tvComplete;
    @NonNull
    public final TextView tvDecoratePlanLiableMan;
    @NonNull
    public final TextView tvMustCheckPoint;
    @NonNull
    public final TextView tvOtherCheckPoint;
    @NonNull
    public final TextView tvPlanDate;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvPlanNum;
    @NonNull
    public final TextView tvPlanStatusCompleted;
    @NonNull
    public final TextView tvPlanStatusDoing;
    @NonNull
    public final TextView tvPlanStatusUnstart;
    @NonNull
    public final TextView tvScore;

    static {
        VIEW_IDS.put(R.id.ll_container, 1);
        VIEW_IDS.put(R.id.tv_plan_name, 2);
        VIEW_IDS.put(R.id.tv_plan_num, 3);
        VIEW_IDS.put(R.id.tv_plan_date, 4);
        VIEW_IDS.put(R.id.tv_decorate_plan_liable_man, 5);
        VIEW_IDS.put(R.id.tv_plan_status_unstart, 6);
        VIEW_IDS.put(R.id.im_doing, 7);
        VIEW_IDS.put(R.id.tv_plan_status_doing, 8);
        VIEW_IDS.put(R.id.im_completed, 9);
        VIEW_IDS.put(R.id.tv_plan_status_completed, 10);
        VIEW_IDS.put(R.id.ll_must_check, 11);
        VIEW_IDS.put(R.id.tv_must_check_point, 12);
        VIEW_IDS.put(R.id.tv_other_check_point, 13);
        VIEW_IDS.put(R.id.ll_score, 14);
        VIEW_IDS.put(R.id.tv_Score, 15);
        VIEW_IDS.put(R.id.tv_complete, 16);
    }

    public PlanItemBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Seventeen entries: slot 0 plus the sixteen ids. Fields below are assigned in name order,
        // not slot order, so each cast must match the view at the slot given in VIEW_IDS, or a
        // ClassCastException is thrown here.
        Object[] os = mapBindings(component, view, 17, INCLUDES, VIEW_IDS);
        this.imCompleted = (ImageView) os[9];
        this.imDoing = (ImageView) os[7];
        this.llContainer = (LinearLayout) os[1];
        this.llMustCheck = (LinearLayout) os[11];
        this.llScore = (LinearLayout) os[14];
        this.cardView = (CardView) os[0];
        // The root is found through its binding tag, so that tag is cleared after use.
        this.cardView.setTag(null);
        this.tvComplete = (TextView) os[16];
        this.tvDecoratePlanLiableMan = (TextView) os[5];
        this.tvMustCheckPoint = (TextView) os[12];
        this.tvOtherCheckPoint = (TextView) os[13];
        this.tvPlanDate = (TextView) os[4];
        this.tvPlanName = (TextView) os[2];
        this.tvPlanNum = (TextView) os[3];
        this.tvPlanStatusCompleted = (TextView) os[10];
        this.tvPlanStatusDoing = (TextView) os[8];
        this.tvPlanStatusUnstart = (TextView) os[6];
        this.tvScore = (TextView) os[15];
        // Ties this binding to the root view, and the following invalidateAll marks the first
        // rebind as pending.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that executeBindings uses to clear the flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
