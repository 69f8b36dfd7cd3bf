/*
 * Exposes the online payment screen's views and keeps a small dirty-flag word that tracks pending
 * work. mapBindings fills nine slots: the root LinearLayout at 0, the title bar include at 1, and
 * seven views by id at 2 to 8. In dirtyFlags, bit 1 (value 2) marks a full invalidation and bit 0
 * marks a change on local field 0. hasPendingBindings reads these flags and falls back to the
 * title bar. executeBindings clears them and then runs the title bar, and the lifecycle owner is
 * forwarded to the title bar.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

/**
 * Binding for online payment (activity_payment_new): title bar, the property, amount, period,
 * content and balance lines, the payment mode list and the pay button.
 */
public class ActivityPaymentNewBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView tvHouseAddr;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Button btnPay;
    /**
     * Reads and writes of this word happen inside synchronized (this), so onFieldChange,
     * invalidateAll and executeBindings see one consistent value.
     */
    private long dirtyFlags;

    static {
        includes = new IncludedLayouts(9);
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1},
                new int[]{R.layout.include_title_bar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_house_addr, 2);
        viewIdMap.put(R.id.tv_amount, 3);
        viewIdMap.put(R.id.tv_date, 4);
        viewIdMap.put(R.id.tv_content, 5);
        viewIdMap.put(R.id.tv_balance, 6);
        viewIdMap.put(R.id.recycler_view, 7);
        viewIdMap.put(R.id.btn_pay, 8);
    }

    public ActivityPaymentNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument declares one local observable field, id 0, which is the only id
        // onFieldChange accepts.
        super(bindingComponent, root, 1);
        // Starting at -1 sets every bit so the binding counts as dirty straight away; the
        // invalidateAll call at the end of the constructor then sets it to 2.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Slot 0 is the root view itself. Its tag is cleared here and then set again by setRootTag
        // below.
        this.rootLayout.setTag((Object) null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.includeToolbar);
        this.tvHouseAddr = (TextView) bindings[2];
        this.tvAmount = (TextView) bindings[3];
        this.tvDate = (TextView) bindings[4];
        this.tvContent = (TextView) bindings[5];
        this.tvBalance = (TextView) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        this.btnPay = (Button) bindings[8];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so a pending bit 0 from onFieldChange is replaced
            // by the full-refresh bit: a value of 3 becomes 2.
            this.dirtyFlags = 2L;
        }
        // The child is invalidated in the same call, so its own pending state is raised along with
        // this one.
        this.includeToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // With no local bits set, the pending state depends only on the title bar.
        return this.includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same owner, so both bindings follow one lifecycle.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only accepted pair is localFieldId 0 with fieldId 0. For example, localFieldId 1 or
        // fieldId 3 returns false and leaves the flags unchanged.
        if (fieldId != 0 || localFieldId < 0 || localFieldId >= 1) {
            return false;
        }
        synchronized (this) {
            // For local field 0 this ORs in 1, so flags of 2 become 3 and hasPendingBindings turns
            // or stays true.
            this.dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change that arrives during the run
            // stays set for the next pass.
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeToolbar);
    }
}
