/*
 * Gives typed access to the views of a detail screen made of text views, three grouped sections
 * and a list, resolved once in the constructor from a 24-slot array. The included title bar is the
 * only thing bound. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding's flag word and then on the title bar, so the child is always refreshed with
 * the parent. A title bar change reported through onFieldChange sets a flag that the next pass
 * clears.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskDetailBinding extends ViewDataBinding {
    /**
     * The title bar layout is included inside the root (slot 0) and its binding gets slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Plain ids fill slots 2 to 23; together with the root and the include that makes the 24 slots
     * passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    
    /**
     * Filled from slot 1 and used without a check in every method below.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    
    @NonNull
    public final LinearLayout scheduleLayout;
    
    @NonNull
    public final LinearLayout searchLayout;
    
    @NonNull
    public final LinearLayout warningLayout;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    public final RecyclerView scheduleList;
    
    @NonNull
    public final TextView dealLimitText;
    
    @NonNull
    public final TextView dealNameText;
    
    @NonNull
    public final TextView dealStateText;
    
    @NonNull
    public final TextView dispatchLimitText;
    
    @NonNull
    public final TextView dispatchTypeText;
    
    @NonNull
    public final TextView overtimeText;
    
    @NonNull
    public final TextView phoneSearchText;
    
    @NonNull
    public final TextView projectNameText;
    
    @NonNull
    public final TextView replyLimitText;
    
    @NonNull
    public final TextView reportDateText;
    
    @NonNull
    public final TextView reportDateSearchText;
    
    @NonNull
    public final TextView reporterNameText;
    
    @NonNull
    public final TextView roomNumText;
    
    @NonNull
    public final TextView roomNumSearchText;
    
    @NonNull
    public final TextView taskContentText;
    
    @NonNull
    public final TextView taskContentSearchText;
    
    @NonNull
    public final TextView taskNumText;
    
    @NonNull
    public final TextView taskNumSearchText;
    
    /**
     * 0x1 marks a title bar change and 0x2 a full invalidation; the starting value -1 counts as
     * pending until the constructor's invalidateAll sets 0x2.
     */
    private long dirtyFlags = -1;
    static {
        // 24 equals the highest slot index, 23 (rv_schedule), plus one.
        INCLUDES = new ViewDataBinding.IncludedLayouts(24);
        INCLUDES.setIncludes(0
            , new String[] {"include_title_bar"}
            , new int[] {1}
            , new int[] {R.layout.include_title_bar}
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ll_warning, 2);
        VIEW_IDS.put(R.id.tv_project_name, 3);
        VIEW_IDS.put(R.id.tv_task_num, 4);
        VIEW_IDS.put(R.id.tv_task_content, 5);
        VIEW_IDS.put(R.id.tv_report_date, 6);
        VIEW_IDS.put(R.id.tv_reporter_name, 7);
        VIEW_IDS.put(R.id.tv_room_num, 8);
        VIEW_IDS.put(R.id.tv_dispatch_limit, 9);
        VIEW_IDS.put(R.id.tv_deal_limit, 10);
        VIEW_IDS.put(R.id.tv_reply_limit, 11);
        VIEW_IDS.put(R.id.tv_overtime, 12);
        VIEW_IDS.put(R.id.ll_search, 13);
        VIEW_IDS.put(R.id.tv_task_num_search, 14);
        VIEW_IDS.put(R.id.tv_room_num_search, 15);
        VIEW_IDS.put(R.id.tv_task_content_search, 16);
        VIEW_IDS.put(R.id.tv_report_date_search, 17);
        VIEW_IDS.put(R.id.tv_phone_search, 18);
        VIEW_IDS.put(R.id.tv_dispatch_type, 19);
        VIEW_IDS.put(R.id.tv_deal_name, 20);
        VIEW_IDS.put(R.id.tv_deal_state, 21);
        VIEW_IDS.put(R.id.ll_schedule, 22);
        VIEW_IDS.put(R.id.rv_schedule, 23);
    }
    
    /**
     * Each cast index must match VIEW_IDS: tv_task_num is put at 4, so taskNumText reads
     * bindings[4].
     */
    public TaskDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the title bar, at localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar as a child, so its rebind requests are routed through this binding.
        this.setContainedBinding(this.titleBar);
        this.scheduleLayout = (LinearLayout) bindings[22];
        this.searchLayout = (LinearLayout) bindings[13];
        this.warningLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root.
        this.rootLayout.setTag((Object) null);
        this.scheduleList = (RecyclerView) bindings[23];
        this.dealLimitText = (TextView) bindings[10];
        this.dealNameText = (TextView) bindings[20];
        this.dealStateText = (TextView) bindings[21];
        this.dispatchLimitText = (TextView) bindings[9];
        this.dispatchTypeText = (TextView) bindings[19];
        this.overtimeText = (TextView) bindings[12];
        this.phoneSearchText = (TextView) bindings[18];
        this.projectNameText = (TextView) bindings[3];
        this.replyLimitText = (TextView) bindings[11];
        this.reportDateText = (TextView) bindings[6];
        this.reportDateSearchText = (TextView) bindings[17];
        this.reporterNameText = (TextView) bindings[7];
        this.roomNumText = (TextView) bindings[8];
        this.roomNumSearchText = (TextView) bindings[15];
        this.taskContentText = (TextView) bindings[5];
        this.taskContentSearchText = (TextView) bindings[16];
        this.taskNumText = (TextView) bindings[4];
        this.taskNumSearchText = (TextView) bindings[14];
        this.setRootTag(root);
        // Sets the flags and schedules the first pass.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns the full-pass bit, replacing any pending 0x1 that the full pass already
                // covers.
                dirtyFlags = 0x2L;
        }
        // Invalidates the child before scheduling, so the coming pass refreshes it too.
        titleBar.invalidateAll();
        requestRebind();
    }
    
    /**
     * Own flags are checked under the lock first; the child is asked only if this binding is
     * clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    /**
     * No variables exist, so any id returns true and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    
    /**
     * Applies the owner to the title bar too.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }
    
    /**
     * Only localFieldId 0 is handled; any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true to request a rebind; other ids change nothing.
     */
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock lets changes made during the pass set new bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Running the title bar's bindings is all the work this layout has.
        executeBindingsOn(titleBar);
    }
}
