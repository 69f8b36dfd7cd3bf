/*
 * Holds the views of the activity_table_room layout: a label with its container, five text fields,
 * a submit button and an included title bar. The constructor fills a ten-slot array with
 * mapBindings, casts slots 1 to 9 into the fields and registers the title bar as a child. The
 * class has no variables, so each rebind is only passed on to the title bar.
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

/**
 * Views of layout activity_table_room.
 */
public class TableRoomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvFeesObject;
    /**
     * tvData is declared as an EditText despite its prefix, so the view at R.id.tv_data must be an
     * EditText.
     */
    @NonNull
    public final EditText tvData;
    @NonNull
    public final EditText edThisEnd;
    @NonNull
    public final EditText edRemark;
    @NonNull
    public final EditText edRatio;
    @NonNull
    public final EditText edLoss;
    @NonNull
    public final Button btSubmit;
    /**
     * llFeesObject is a separate LinearLayout found by its own id. It is not taken from the root
     * slot.
     */
    @NonNull
    public final LinearLayout llFeesObject;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // There are ten slots: 0 is the root, 1 to 8 are the id views and 9 is the
        // include_title_bar binding set by setIncludes below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{9}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_fees_object, 1);
        sViewsWithIds.put(R.id.tv_data, 2);
        sViewsWithIds.put(R.id.ed_this_end, 3);
        sViewsWithIds.put(R.id.ed_remark, 4);
        sViewsWithIds.put(R.id.ed_ratio, 5);
        sViewsWithIds.put(R.id.ed_loss, 6);
        sViewsWithIds.put(R.id.bt_submit, 7);
        sViewsWithIds.put(R.id.ll_fees_object, 8);
    }

    public TableRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 10 has to be the highest slot, 9, plus one. A shorter array would have no room
        // for the title bar binding read below.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvFeesObject = (TextView) bindings[1];
        this.tvData = (EditText) bindings[2];
        this.edThisEnd = (EditText) bindings[3];
        this.edRemark = (EditText) bindings[4];
        this.edRatio = (EditText) bindings[5];
        this.edLoss = (EditText) bindings[6];
        this.btSubmit = (Button) bindings[7];
        this.llFeesObject = (LinearLayout) bindings[8];
        this.includeToolbar = (TitleBarBinding) bindings[9];
        // Registers the title bar read from slot 9 as a child binding, so executeBindings can
        // drive it.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Only requests a rebind. The title bar is bound when that scheduled pass calls
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false in every case because this binding holds no variables or observed fields.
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
        // This is the whole rebind, because the table room layout binds no values of its own.
        executeBindingsOn(this.includeToolbar);
    }
}
