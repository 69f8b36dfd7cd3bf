/*
 * Holds direct references to the meter reading screen's views: two buttons, seventeen text fields
 * and an included title bar. The text fields cover room, customer, meter counts, ratio, loss,
 * totals and price. One tree walk in the constructor locates them all. There are no variables, so
 * hasPendingBindings and executeBindings only pass through to the title bar's binding.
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
 * Views of layout activity_meter_reader_room.
 */
public class MeterReaderRoomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btSwitch;
    @NonNull
    public final Button btSubmit;
    @NonNull
    public final TextView tvRoomNumber;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvName;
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
    public final TitleBarBinding includeToolbar;

    static {
        // Uses 21 slots: 0 is the root, 1 to 19 are the id-mapped views, and 20 is the title bar
        // included directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The single include goes to slot 20, one past the last id slot, so the size of 21 covers
        // it.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{20}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bt_switch, 1);
        sViewsWithIds.put(R.id.bt_submit, 2);
        sViewsWithIds.put(R.id.tv_room_number, 3);
        sViewsWithIds.put(R.id.tv_customer_name, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_style, 7);
        sViewsWithIds.put(R.id.tv_start_count, 8);
        sViewsWithIds.put(R.id.tv_end_count, 9);
        sViewsWithIds.put(R.id.tv_ratio, 10);
        sViewsWithIds.put(R.id.tv_loss, 11);
        sViewsWithIds.put(R.id.tv_old_watch_level, 12);
        sViewsWithIds.put(R.id.tv_total, 13);
        sViewsWithIds.put(R.id.tv_source, 14);
        sViewsWithIds.put(R.id.tv_user_name, 15);
        sViewsWithIds.put(R.id.tv_mater_data, 16);
        sViewsWithIds.put(R.id.tv_price, 17);
        sViewsWithIds.put(R.id.tv_amount, 18);
        sViewsWithIds.put(R.id.tv_meter_hint, 19);
    }

    public MeterReaderRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 21 must equal the IncludedLayouts size above. A view id added to the layout
        // needs a new slot and a larger count in both places.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btSwitch = (Button) bindings[1];
        this.btSubmit = (Button) bindings[2];
        this.tvRoomNumber = (TextView) bindings[3];
        this.tvCustomerName = (TextView) bindings[4];
        this.tvNumber = (TextView) bindings[5];
        this.tvName = (TextView) bindings[6];
        this.tvStyle = (TextView) bindings[7];
        this.tvStartCount = (TextView) bindings[8];
        this.tvEndCount = (TextView) bindings[9];
        this.tvRatio = (TextView) bindings[10];
        this.tvLoss = (TextView) bindings[11];
        this.tvOldWatchLevel = (TextView) bindings[12];
        this.tvTotal = (TextView) bindings[13];
        this.tvSource = (TextView) bindings[14];
        this.tvUserName = (TextView) bindings[15];
        this.tvMaterData = (TextView) bindings[16];
        this.tvPrice = (TextView) bindings[17];
        this.tvAmount = (TextView) bindings[18];
        this.tvMeterHint = (TextView) bindings[19];
        // Slot 20 holds the title bar's binding, which mapBindings created from the include entry.
        this.includeToolbar = (TitleBarBinding) bindings[20];
        // Makes this binding the container of the title bar binding, so the title bar's rebinds
        // follow this one.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks for null before asking the title bar, so a missing include gives false instead of
        // a call on null.
        return this.includeToolbar != null && this.includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so this returns false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the title bar's pending bindings; this binding has none of its own.
        executeBindingsOn(this.includeToolbar);
    }
}
