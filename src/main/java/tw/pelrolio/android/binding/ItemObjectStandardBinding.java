/*
 * Collects fifteen views of one item_object_standrad row into final fields: text views, image
 * views, an EditText, a CheckBox, a LinearLayout and several plain views. A static table maps each
 * id to slots 1 to 15, mapBindings fills a sixteen-slot array from the root's tree, and the
 * constructor casts each slot to its field's type. No variables or observed fields exist, so the
 * binding keeps no state and does not update these views.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;

/**
 * Views of layout item_object_standrad.
 */
public class ItemObjectStandardBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final View hiddenView;
    @NonNull
    public final TextView tvRiskLevel;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvCheckStandard;
    @NonNull
    public final ImageView ivResult;
    @NonNull
    public final View viewUnqualifiedEdit;
    @NonNull
    public final View groupEndLine;
    @NonNull
    public final View viewEdit;
    @NonNull
    public final LinearLayout layoutStandard;
    @NonNull
    public final ImageView ivCheck;
    @NonNull
    public final View riskLayout;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final EditText editLayout;
    @NonNull
    public final CheckBox checkLayout;
    @NonNull
    public final View standardLayout;

    static {
        // Fifteen entries, in slots 1 to 15. For example, R.id.edit_layout goes to slot 13, which
        // the constructor casts to EditText, so the view with that id must be an EditText or
        // construction fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hidden_view, 1);
        sViewsWithIds.put(R.id.tv_risk_level, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_check_standard, 4);
        sViewsWithIds.put(R.id.iv_result, 5);
        sViewsWithIds.put(R.id.view_unqualified_edit, 6);
        sViewsWithIds.put(R.id.group_end_line, 7);
        sViewsWithIds.put(R.id.view_edit, 8);
        sViewsWithIds.put(R.id.layout_standard, 9);
        sViewsWithIds.put(R.id.iv_check, 10);
        sViewsWithIds.put(R.id.risk_layout, 11);
        sViewsWithIds.put(R.id.bottom_line, 12);
        sViewsWithIds.put(R.id.edit_layout, 13);
        sViewsWithIds.put(R.id.check_layout, 14);
        sViewsWithIds.put(R.id.standard_layout, 15);
    }

    public ItemObjectStandardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 16 must exceed the highest slot, 15; adding a view means a new slot 16 and an array size
        // of 17.
        Object[] bindings = mapBindings(bindingComponent, root, 16, null, sViewsWithIds);
        this.hiddenView = (View) bindings[1];
        this.tvRiskLevel = (TextView) bindings[2];
        this.tvScore = (TextView) bindings[3];
        this.tvCheckStandard = (TextView) bindings[4];
        this.ivResult = (ImageView) bindings[5];
        this.viewUnqualifiedEdit = (View) bindings[6];
        this.groupEndLine = (View) bindings[7];
        this.viewEdit = (View) bindings[8];
        this.layoutStandard = (LinearLayout) bindings[9];
        this.ivCheck = (ImageView) bindings[10];
        this.riskLayout = (View) bindings[11];
        this.bottomLine = (View) bindings[12];
        this.editLayout = (EditText) bindings[13];
        // Slot 14 is cast to CheckBox. The casts in this block must agree with the widget types
        // the layout declares.
        this.checkLayout = (CheckBox) bindings[14];
        this.standardLayout = (View) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: nothing is bound, so executePendingBindings never has work to flush.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Rejects every variable id, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
