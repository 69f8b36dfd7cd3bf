/*
 * Exposes the inspection guide screen's file list, check item, content and standard score texts,
 * plus the included title bar and the nullable text fields named in the class comment. mapBindings
 * fills an eleven-slot array. Slot 0 is the root, four views come by id at 1, 2, 3 and 8, and the
 * title bar include takes slot 10. The binding has no variables or observable fields, so
 * executeBindings only runs the title bar.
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
 * Views of layout activity_quality_insp_guide.
 * Scene, method, sampling and score standards and remark have no view (null): nothing fills them.
 */
public class ActivityQualityInspGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final TextView tvCheckItem;
    @NonNull
    public final TextView tvContent;
    @Nullable
    public final TextView tvCheckScene;
    @Nullable
    public final TextView tvCheckMethod;
    @Nullable
    public final TextView tvSamplingStandard;
    @Nullable
    public final TextView tvScoreStandard;
    @NonNull
    public final TextView tvStandardScore;
    @Nullable
    public final TextView tvRemark;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // Eleven slots: the root, the nine text and list fields at 1 to 9, and the include at 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{10}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_file, 1);
        sViewsWithIds.put(R.id.tv_check_item, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        // tv_standard_score is placed at slot 8, so slots 4 to 7 and 9 are not set by the id map;
        // those are the slots the nullable fields read.
        sViewsWithIds.put(R.id.tv_standard_score, 8);
    }

    public ActivityQualityInspGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 matches IncludedLayouts, so the include's slot 10 is inside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rvFile = (RecyclerView) bindings[1];
        this.tvCheckItem = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        // These four casts and the one at slot 9 read slots that no id entry fills, so code that
        // uses these fields must check for null first.
        this.tvCheckScene = (TextView) bindings[4];
        this.tvCheckMethod = (TextView) bindings[5];
        this.tvSamplingStandard = (TextView) bindings[6];
        this.tvScoreStandard = (TextView) bindings[7];
        this.tvStandardScore = (TextView) bindings[8];
        this.tvRemark = (TextView) bindings[9];
        this.includeToolbar = (TitleBarBinding) bindings[10];
        // Registering the include as a child routes its rebind requests through this binding.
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
        // No dirty state is kept, so pending work is never reported here.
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
        executeBindingsOn(this.includeToolbar);
    }
}
