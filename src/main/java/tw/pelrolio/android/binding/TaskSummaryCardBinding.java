/*
 * Gives typed access to a task summary card: a card root and ten text views, resolved once by id
 * from the inflated tree. There are no expressions, variables or observed fields, so the single
 * dirty bit only records whether the first rebind after construction or after invalidateAll has
 * run.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TaskSummaryCardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private long dirtyFlags = -1L;
    @NonNull
    private final CardView cardView;
    @NonNull
    public final TextView tvAcceptDate;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvIncident;
    @NonNull
    public final TextView tvIncidentContent;
    @NonNull
    public final TextView tvIncidentDate;
    @NonNull
    public final TextView tvIncidentMan;
    @NonNull
    public final TextView tvIncidentNum;
    @NonNull
    public final TextView tvIncidentPhone;
    @NonNull
    public final TextView tvMyRoomName;
    @NonNull
    public final TextView tvMyTaskNum;

    static {
        VIEW_IDS.put(R.id.tv_my_task_num, 1);
        VIEW_IDS.put(R.id.tv_incident_num, 2);
        VIEW_IDS.put(R.id.tv_my_room_name, 3);
        VIEW_IDS.put(R.id.tv_incident_content, 4);
        VIEW_IDS.put(R.id.tv_incident_man, 5);
        VIEW_IDS.put(R.id.tv_incident_phone, 6);
        VIEW_IDS.put(R.id.tv_incident_date, 7);
        VIEW_IDS.put(R.id.tv_accept_date, 8);
        VIEW_IDS.put(R.id.tv_back, 9);
        VIEW_IDS.put(R.id.tv_incident, 10);
    }

    public TaskSummaryCardBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // Zero observed fields, so no change can set the dirty bit again after it is cleared; only
        // invalidateAll can.
        super(component, view, 0);
        // Eleven entries span slot 0 to slot 10, so giving a view a slot above 10 in VIEW_IDS
        // needs this count raised too.
        Object[] os = mapBindings(component, view, 11, INCLUDES, VIEW_IDS);
        this.cardView = (CardView) os[0];
        this.cardView.setTag(null);
        this.tvAcceptDate = (TextView) os[8];
        this.tvBack = (TextView) os[9];
        this.tvIncident = (TextView) os[10];
        this.tvIncidentContent = (TextView) os[4];
        this.tvIncidentDate = (TextView) os[7];
        this.tvIncidentMan = (TextView) os[5];
        this.tvIncidentNum = (TextView) os[2];
        this.tvIncidentPhone = (TextView) os[6];
        this.tvMyRoomName = (TextView) os[3];
        // Each cast must match the view type at that slot in the layout.
        this.tvMyTaskNum = (TextView) os[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial all-bits value with 1.
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the framework's first executeBindings pass.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing is the whole pass, because there are no views to update from data.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
