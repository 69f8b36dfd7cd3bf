/*
 * Holds the views of the layout_search_report layout: text fields with clear icons, selection
 * labels, two check boxes, a spinner, a search field and button, and an included title bar. The
 * constructor runs mapBindings once over the root to fill a 33-slot array. It then casts slots 1
 * to 32 into final fields in slot order and registers the title bar as a child binding. No
 * variables or observable fields exist, so the class only gives field access to the views, and
 * each rebind is passed on to the title bar.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout layout_search_report.
 */
public class ReportSearchBinding extends ViewDataBinding {
    /**
     * The include table holds one entry, which records where the title bar binding is stored among
     * the slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llDealUser;
    /**
     * lineDealUser and lineResponsibleUser are typed as plain View, so any view class at those ids
     * passes the cast.
     */
    @NonNull
    public final View lineDealUser;
    @NonNull
    public final LinearLayout llResponsibleUser;
    @NonNull
    public final View lineResponsibleUser;
    /**
     * tvProject is declared as an EditText despite its prefix, so the view at R.id.tv_project must
     * be an EditText.
     */
    @NonNull
    public final EditText tvProject;
    @NonNull
    public final ImageView ivClearProject;
    @NonNull
    public final TextView tvSelectDealUser;
    @NonNull
    public final TextView tvSelectResponsibleUser;
    /**
     * rbReportTousu1 and rbReportTousu2 are cast to CheckBox, so the views behind those ids must
     * be check boxes or subclasses of CheckBox.
     */
    @NonNull
    public final CheckBox rbReportTousu1;
    @NonNull
    public final CheckBox rbReportTousu2;
    @NonNull
    public final TextView tvSelectHouseKeeperUser;
    @NonNull
    public final TextView tvSelectHouseNum;
    @NonNull
    public final TextView tvSelectRoom;
    @NonNull
    public final TextView tvSelectPublic;
    @NonNull
    public final EditText tvStartTime;
    @NonNull
    public final ImageView ivClearStartTime;
    @NonNull
    public final EditText tvEndTime;
    @NonNull
    public final ImageView ivClearEndTime;
    @NonNull
    public final EditText tvDealStartTime;
    @NonNull
    public final ImageView ivClearDealStartTime;
    @NonNull
    public final EditText tvDealEndTime;
    @NonNull
    public final ImageView ivClearDealEndTime;
    @NonNull
    public final TextView tvDuty;
    @NonNull
    public final TextView tvReportType;
    @NonNull
    public final TextView tvBigType;
    @NonNull
    public final TextView tvReportSource;
    @NonNull
    public final TextView tvReportStatus;
    @NonNull
    public final TextView tvOverdue;
    /**
     * Spinner is written with its full package name because it is not among the imports.
     */
    @NonNull
    public final android.widget.Spinner spType;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final Button btnSearch;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // There are 33 slots: 0 is the root, 1 to 31 are the id views listed below and 32 is the
        // title bar include. For example, tv_start_time is slot 15 and its clear icon is slot 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Places include_title_bar under slot 0 and has its binding fill slot 32, which is one
        // past the last id slot, 31.
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{32}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_deal_user, 1);
        sViewsWithIds.put(R.id.line_deal_user, 2);
        sViewsWithIds.put(R.id.ll_responsible_user, 3);
        sViewsWithIds.put(R.id.line_responsible_user, 4);
        sViewsWithIds.put(R.id.tv_project, 5);
        sViewsWithIds.put(R.id.iv_clear_project, 6);
        sViewsWithIds.put(R.id.tv_select_deal_user, 7);
        sViewsWithIds.put(R.id.tv_select_responsible_user, 8);
        sViewsWithIds.put(R.id.rb_report_tousu1, 9);
        sViewsWithIds.put(R.id.rb_report_tousu2, 10);
        sViewsWithIds.put(R.id.tv_select_house_keeper_user, 11);
        sViewsWithIds.put(R.id.tv_select_house_num, 12);
        sViewsWithIds.put(R.id.tv_select_room, 13);
        sViewsWithIds.put(R.id.tv_select_public, 14);
        sViewsWithIds.put(R.id.tv_start_time, 15);
        sViewsWithIds.put(R.id.iv_clear_start_time, 16);
        sViewsWithIds.put(R.id.tv_end_time, 17);
        sViewsWithIds.put(R.id.iv_clear_end_time, 18);
        sViewsWithIds.put(R.id.tv_deal_start_time, 19);
        sViewsWithIds.put(R.id.iv_clear_deal_start_time, 20);
        sViewsWithIds.put(R.id.tv_deal_end_time, 21);
        sViewsWithIds.put(R.id.iv_clear_deal_end_time, 22);
        sViewsWithIds.put(R.id.tv_duty, 23);
        sViewsWithIds.put(R.id.tv_report_type, 24);
        sViewsWithIds.put(R.id.tv_big_type, 25);
        sViewsWithIds.put(R.id.tv_report_source, 26);
        sViewsWithIds.put(R.id.tv_report_status, 27);
        sViewsWithIds.put(R.id.tv_overdue, 28);
        sViewsWithIds.put(R.id.sp_type, 29);
        sViewsWithIds.put(R.id.et_search, 30);
        sViewsWithIds.put(R.id.btn_search, 31);
    }

    public ReportSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 33 must equal the last slot, 32, plus one. Adding a view means renumbering the
        // tables, raising this count and adding the matching cast.
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.llDealUser = (LinearLayout) bindings[1];
        this.lineDealUser = (View) bindings[2];
        this.llResponsibleUser = (LinearLayout) bindings[3];
        this.lineResponsibleUser = (View) bindings[4];
        this.tvProject = (EditText) bindings[5];
        this.ivClearProject = (ImageView) bindings[6];
        this.tvSelectDealUser = (TextView) bindings[7];
        this.tvSelectResponsibleUser = (TextView) bindings[8];
        this.rbReportTousu1 = (CheckBox) bindings[9];
        this.rbReportTousu2 = (CheckBox) bindings[10];
        this.tvSelectHouseKeeperUser = (TextView) bindings[11];
        this.tvSelectHouseNum = (TextView) bindings[12];
        this.tvSelectRoom = (TextView) bindings[13];
        this.tvSelectPublic = (TextView) bindings[14];
        // The four date fields and their clear icons come in pairs of neighbouring slots: 15 and
        // 16, 17 and 18, 19 and 20, 21 and 22. The casts follow the same order.
        this.tvStartTime = (EditText) bindings[15];
        this.ivClearStartTime = (ImageView) bindings[16];
        this.tvEndTime = (EditText) bindings[17];
        this.ivClearEndTime = (ImageView) bindings[18];
        this.tvDealStartTime = (EditText) bindings[19];
        this.ivClearDealStartTime = (ImageView) bindings[20];
        this.tvDealEndTime = (EditText) bindings[21];
        this.ivClearDealEndTime = (ImageView) bindings[22];
        this.tvDuty = (TextView) bindings[23];
        this.tvReportType = (TextView) bindings[24];
        this.tvBigType = (TextView) bindings[25];
        this.tvReportSource = (TextView) bindings[26];
        this.tvReportStatus = (TextView) bindings[27];
        this.tvOverdue = (TextView) bindings[28];
        this.spType = (android.widget.Spinner) bindings[29];
        this.etSearch = (EditText) bindings[30];
        this.btnSearch = (Button) bindings[31];
        this.includeToolbar = (TitleBarBinding) bindings[32];
        // The title bar is read from slot 32 and registered as a child, so executeBindings can
        // drive it.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Only schedules a pass, and that pass does nothing here except forward to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so any attempt to set a variable on this binding is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This is the only work done in a rebind, because the search layout has no bound
        // expressions of its own.
        executeBindingsOn(this.includeToolbar);
    }
}
