/*
 * Holds the views of the layout_search_point layout: a toolbar in a collapsing header, a title, a
 * scroll view, a list inside a MaterialRefreshLayout, two text fields and two buttons. The
 * constructor looks up ten views with mapBindings and copies them into fields. There are no
 * includes or variables, so executeBindings is empty and the class only gives typed access to
 * these views.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;

/**
 * Views of layout layout_search_point.
 */
public class SearchPointBinding extends ViewDataBinding {
    /**
     * This is the only lookup table the class has. There is no include table, so the constructor
     * passes null in its place.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final EditText etPointName;
    @NonNull
    public final EditText etScanResult;
    @NonNull
    public final Button btnSearch;
    /**
     * ivScan is a Button, so R.id.iv_scan must name a Button or a subclass of it in this layout.
     */
    @NonNull
    public final Button ivScan;

    static {
        // Slots 1 to 10 follow the order of the casts in the constructor. Slot 0 stays with the
        // root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.et_point_name, 7);
        sViewsWithIds.put(R.id.et_scan_result, 8);
        sViewsWithIds.put(R.id.btn_search, 9);
        sViewsWithIds.put(R.id.iv_scan, 10);
    }

    public SearchPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 11 is slot 0 for the root plus the ten ids. Moving an id to another slot means
        // changing both this table and the matching cast.
        Object[] bindings = mapBindings(bindingComponent, root, 11, null, sViewsWithIds);
        // The Toolbar here is the support v7 class, so a framework Toolbar at R.id.toolbar would
        // fail this cast.
        this.toolbar = (Toolbar) bindings[1];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.scrollView = (NestedScrollView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.refreshLayout = (MaterialRefreshLayout) bindings[6];
        this.etPointName = (EditText) bindings[7];
        this.etScanResult = (EditText) bindings[8];
        this.btnSearch = (Button) bindings[9];
        this.ivScan = (Button) bindings[10];
        // Tags the root with this binding so it can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns false in every case because nothing is bound, so nothing can be waiting to be
        // applied.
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

    /**
     * Does nothing, because the layout has no bound expressions and no included bindings.
     */
    @Override
    protected void executeBindings() {
    }
}
