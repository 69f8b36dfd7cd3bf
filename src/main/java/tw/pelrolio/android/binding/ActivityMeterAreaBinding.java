/*
 * Gives the meter-area screen typed access to its refresh and read-meter buttons, the sixteen text
 * views for meter details and charges, and the included title bar. mapBindings fills a twenty-slot
 * array: the id views take slots 1 to 18 and the include takes slot 19. The constructor copies
 * each slot into a final field and registers the title bar as a contained binding. No variables or
 * observed fields exist, so a rebind only runs the title bar's bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_meter_area.
 */
public class ActivityMeterAreaBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRefresh;
    @NonNull
    public final Button btnReadMeter;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvStyle;
    @NonNull
    public final TextView tvStartCount;
    @NonNull
    public final TextView tvEndCount;
    @NonNull
    public final TextView tvRatio;
    @NonNull
    public final TextView tvLoss;
    @NonNull
    public final TextView tvOldWatchLevel;
    @NonNull
    public final TextView tvTotal;
    @NonNull
    public final TextView tvSource;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final TextView tvMaterData;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvMeterHint;
    @Nullable
    public final TitleBarBinding titleBar;

    static {
        // Twenty slots: the root at 0, the eighteen id views at 1 to 18 and the include at 19.
        // This count must equal the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The include is listed under the root, index 0, but stored after all the id views, at
        // slot 19.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{19}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each number here is the index the constructor casts from, so reordering one side without
        // the other would give a field the wrong view or throw a ClassCastException.
        sViewsWithIds.put(R.id.btn_refresh, 1);
        sViewsWithIds.put(R.id.btn_read_meter, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_place, 5);
        sViewsWithIds.put(R.id.tv_style, 6);
        sViewsWithIds.put(R.id.tv_start_count, 7);
        sViewsWithIds.put(R.id.tv_end_count, 8);
        sViewsWithIds.put(R.id.tv_ratio, 9);
        sViewsWithIds.put(R.id.tv_loss, 10);
        sViewsWithIds.put(R.id.tv_old_watch_level, 11);
        sViewsWithIds.put(R.id.tv_total, 12);
        sViewsWithIds.put(R.id.tv_source, 13);
        sViewsWithIds.put(R.id.tv_user_name, 14);
        sViewsWithIds.put(R.id.tv_mater_data, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_amount, 17);
        sViewsWithIds.put(R.id.tv_meter_hint, 18);
    }

    public ActivityMeterAreaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0, the root, is filled but kept in no field.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.btnRefresh = (Button) bindings[1];
        this.btnReadMeter = (Button) bindings[2];
        this.tvNumber = (TextView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.tvPlace = (TextView) bindings[5];
        this.tvStyle = (TextView) bindings[6];
        this.tvStartCount = (TextView) bindings[7];
        this.tvEndCount = (TextView) bindings[8];
        this.tvRatio = (TextView) bindings[9];
        this.tvLoss = (TextView) bindings[10];
        this.tvOldWatchLevel = (TextView) bindings[11];
        this.tvTotal = (TextView) bindings[12];
        this.tvSource = (TextView) bindings[13];
        this.tvUserName = (TextView) bindings[14];
        this.tvMaterData = (TextView) bindings[15];
        this.tvPrice = (TextView) bindings[16];
        this.tvAmount = (TextView) bindings[17];
        this.tvMeterHint = (TextView) bindings[18];
        this.titleBar = (TitleBarBinding) bindings[19];
        // Once registered, the title bar is rebound from this binding's executeBindings.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // The first rebind only reaches the title bar, because no local expressions exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing local is tracked, so this answers false even if the title bar has pending work.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are defined, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass consists only of running the title bar's bindings.
        executeBindingsOn(this.titleBar);
    }
}
