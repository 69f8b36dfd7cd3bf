/*
 * Binds a guide screen: six text views for a standard's code, profession, importance, content,
 * inspection method and allowed deviation, plus an included title bar. mapBindings places the root
 * in slot 0, the texts in slots 1 to 6 by id, and the title bar binding in slot 7. The binding
 * holds no variables. Its pending state and its rebind pass both come entirely from the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_line_room_inspection_guide.
 */
public class LineRoomInspectionGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvStandardCode;
    @NonNull
    public final TextView tvBelongProfession;
    @NonNull
    public final TextView tvImportance;
    @NonNull
    public final TextView tvStandardContent;
    @NonNull
    public final TextView tvInspectionMethod;
    @NonNull
    public final TextView tvAllowDeviation;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // Eight slots: the root, six text views and the title bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar is included in the root, slot 0, and built as a binding into the last
        // slot, 7.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{7}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Text view ids map to slots 1 to 6 in the same order as the casts in the constructor.
        sViewsWithIds.put(R.id.tv_standard_code, 1);
        sViewsWithIds.put(R.id.tv_belong_profession, 2);
        sViewsWithIds.put(R.id.tv_importance, 3);
        sViewsWithIds.put(R.id.tv_standard_content, 4);
        sViewsWithIds.put(R.id.tv_inspection_method, 5);
        sViewsWithIds.put(R.id.tv_allow_deviation, 6);
    }

    public LineRoomInspectionGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count of 8 must match the IncludedLayouts size, or slot 7 would not exist for the
        // title bar.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.tvStandardCode = (TextView) bindings[1];
        this.tvBelongProfession = (TextView) bindings[2];
        this.tvImportance = (TextView) bindings[3];
        this.tvStandardContent = (TextView) bindings[4];
        this.tvInspectionMethod = (TextView) bindings[5];
        this.tvAllowDeviation = (TextView) bindings[6];
        this.includeToolbar = (TitleBarBinding) bindings[7];
        // Links the title bar to this binding so its rebind requests go through this binding.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass. The title bar keeps its own dirty state, and this call leaves that
        // state as it is.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding has no state of its own, so pending work means pending work in the title
        // bar. A null include gives false.
        return this.includeToolbar != null && this.includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused because the screen declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the title bar's pending updates as this binding's only work.
        executeBindingsOn(this.includeToolbar);
    }
}
