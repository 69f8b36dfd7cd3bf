/*
 * Binds the space record detail screen, with an included title bar. Its own views are a fire
 * control label and value, a list of lines, task number, plan name, begin and end times, and task
 * user name. The ten-slot table maps eight ids to slots 1 to 8 and the title bar to slot 9, and
 * the constructor casts each slot into its final field. No variables are declared, so the binding
 * itself sets no text. Holders fill the text views and the list, while rebinds forward only to the
 * title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_space_record_detail.
 */
public class ActivitySpaceRecordDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvFireControlLabel;
    @NonNull
    public final RecyclerView rvLines;
    @NonNull
    public final TextView tvTaskNo;
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvBeginTime;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvTaskUserName;
    @NonNull
    public final TextView tvIsFireControl;
    @Nullable
    public final TitleBarBinding layoutToolbar;

    static {
        // Ten slots: root 0, id views 1 to 8, title bar 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{9}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The id order here sets each slot number and the constructor casts by these numbers, so
        // reordering ids means reordering the casts too.
        sViewsWithIds.put(R.id.tv_fire_control_label, 1);
        sViewsWithIds.put(R.id.rv_lines, 2);
        sViewsWithIds.put(R.id.tv_task_no, 3);
        sViewsWithIds.put(R.id.tv_plan_name, 4);
        sViewsWithIds.put(R.id.tv_begin_time, 5);
        sViewsWithIds.put(R.id.tv_end_time, 6);
        sViewsWithIds.put(R.id.tv_task_user_name, 7);
        sViewsWithIds.put(R.id.tv_is_fire_control, 8);
    }

    public ActivitySpaceRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // An id missing from the inflated tree leaves its slot null, and so its field too.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvFireControlLabel = (TextView) bindings[1];
        this.rvLines = (RecyclerView) bindings[2];
        this.tvTaskNo = (TextView) bindings[3];
        this.tvPlanName = (TextView) bindings[4];
        this.tvBeginTime = (TextView) bindings[5];
        this.tvEndTime = (TextView) bindings[6];
        this.tvTaskUserName = (TextView) bindings[7];
        this.tvIsFireControl = (TextView) bindings[8];
        this.layoutToolbar = (TitleBarBinding) bindings[9];
        // Links the title bar so its bindings run along with this one's.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing of its own is pending, as there are no expressions.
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
        // Only the title bar has bindings to execute.
        executeBindingsOn(this.layoutToolbar);
    }
}
