/*
 * Binds the signature screen, including an included title bar. Its own views are a title label,
 * start, reset, save and cancel buttons, sign and preview sections, and the drawing area
 * container. The static block maps eight ids to slots 1 to 8 and puts the title bar in slot 9, out
 * of ten slots. The constructor casts each slot to its field and links the title bar as contained.
 * No variables are declared, so rebinding consists only of running the title bar's bindings.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_report_sign_user.
 */
public class ActivityReportSignUserBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvSignTitle;
    @NonNull
    public final Button btnStartSign;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final LinearLayout layoutSign;
    @NonNull
    public final LinearLayout layoutPreview;
    @NonNull
    public final LinearLayout signArea;
    @Nullable
    public final TitleBarBinding titleBar;

    static {
        // Ten slots: the root at 0, eight id views, then the title bar at 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{9}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sign_title, 1);
        sViewsWithIds.put(R.id.btn_start_sign, 2);
        sViewsWithIds.put(R.id.btn_reset, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.layout_sign, 6);
        sViewsWithIds.put(R.id.layout_preview, 7);
        // The drawing area container sits at slot 8, and the constructor reads it as a
        // LinearLayout.
        sViewsWithIds.put(R.id.sign_area, 8);
    }

    public ActivityReportSignUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A lookup by id that finds no view leaves the matching slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvSignTitle = (TextView) bindings[1];
        this.btnStartSign = (Button) bindings[2];
        this.btnReset = (Button) bindings[3];
        this.btnSave = (Button) bindings[4];
        this.btnCancel = (Button) bindings[5];
        this.layoutSign = (LinearLayout) bindings[6];
        this.layoutPreview = (LinearLayout) bindings[7];
        this.signArea = (LinearLayout) bindings[8];
        this.titleBar = (TitleBarBinding) bindings[9];
        // Links the title bar, reached through the field titleBar, so this binding's rebinds run
        // its bindings too.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Queues the initial rebind rather than running it now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No expressions belong to this layout itself, so nothing is ever pending here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0, so no observable fields are registered and every change returns
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.titleBar);
    }
}
