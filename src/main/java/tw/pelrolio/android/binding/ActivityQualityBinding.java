/*
 * Exposes the quality screen's fifteen id-mapped views and its included title bar: user and role
 * texts, start and end time fields, two MyRadioGroup groups, a task number field, a search button,
 * and the type texts and rows. mapBindings fills a seventeen-slot array from the static tables.
 * Slot 0 is the root, slots 1 to 15 follow the id order, and slot 16 is the title bar. The layout
 * declares no variables or observable fields, so the only binding work is running the title bar's
 * bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;
import tw.pelrolio.android.view.MyRadioGroup;

/**
 * Views of layout activity_quality.
 */
public class ActivityQualityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvUser;
    @NonNull
    public final TextView tvRoles;
    @NonNull
    public final EditText tvStartTime;
    @NonNull
    public final EditText tvEndTime;
    @NonNull
    public final MyRadioGroup rgType1;
    @NonNull
    public final MyRadioGroup rgType2;
    @NonNull
    public final EditText etTaskNo;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final TextView tvType1;
    @NonNull
    public final TextView tvType2;
    @NonNull
    public final LinearLayout llType2;
    @NonNull
    public final TextView tvType3;
    @NonNull
    public final TextView tvType4;
    @NonNull
    public final LinearLayout llType;
    @NonNull
    public final LinearLayout llTypeExtra;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // 17 slots are the root plus 15 id-mapped views plus one include. Adding a view to the
        // layout means raising this count, the count in mapBindings and the include's slot
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The title bar takes slot 16, directly after ll_type_extra at 15.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{16}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Each id's slot number must match the cast that reads it in the constructor. For example,
        // rg_type1 at 5 is read back as MyRadioGroup from bindings[5].
        sViewsWithIds.put(R.id.tv_user, 1);
        sViewsWithIds.put(R.id.tv_roles, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.rg_type1, 5);
        sViewsWithIds.put(R.id.rg_type2, 6);
        sViewsWithIds.put(R.id.et_task_no, 7);
        sViewsWithIds.put(R.id.btn_search, 8);
        sViewsWithIds.put(R.id.tv_type1, 9);
        sViewsWithIds.put(R.id.tv_type2, 10);
        sViewsWithIds.put(R.id.ll_type2, 11);
        sViewsWithIds.put(R.id.tv_type3, 12);
        sViewsWithIds.put(R.id.tv_type4, 13);
        sViewsWithIds.put(R.id.ll_type, 14);
        sViewsWithIds.put(R.id.ll_type_extra, 15);
    }

    public ActivityQualityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 17 passed here must equal the one given to IncludedLayouts, or the include slot
        // would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.tvUser = (TextView) bindings[1];
        this.tvRoles = (TextView) bindings[2];
        // tvStartTime and tvEndTime are cast to EditText, so the views in the layout must be
        // editable text views or the constructor throws ClassCastException.
        this.tvStartTime = (EditText) bindings[3];
        this.tvEndTime = (EditText) bindings[4];
        this.rgType1 = (MyRadioGroup) bindings[5];
        this.rgType2 = (MyRadioGroup) bindings[6];
        this.etTaskNo = (EditText) bindings[7];
        this.btnSearch = (Button) bindings[8];
        this.tvType1 = (TextView) bindings[9];
        this.tvType2 = (TextView) bindings[10];
        this.llType2 = (LinearLayout) bindings[11];
        this.tvType3 = (TextView) bindings[12];
        this.tvType4 = (TextView) bindings[13];
        this.llType = (LinearLayout) bindings[14];
        this.llTypeExtra = (LinearLayout) bindings[15];
        this.includeToolbar = (TitleBarBinding) bindings[16];
        // The include is registered as a contained binding, so its rebind requests go through this
        // binding.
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
        // There are no dirty flags to check, so this always reports no pending work.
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
        // The only work is the title bar's bindings; the screen's own views are set from outside.
        executeBindingsOn(this.includeToolbar);
    }
}
