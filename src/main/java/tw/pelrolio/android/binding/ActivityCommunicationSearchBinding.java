/*
 * Resolves the views of a layout with a collapsing toolbar, a keyword field with a search button
 * and a scrolling list, all inside a MaterialRefreshLayout root, into public fields. There are no
 * includes, variables or observed fields, so the flag word only tracks whether invalidateAll has
 * run, and each pass simply clears it.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import tw.pelrolio.android.R;

public class ActivityCommunicationSearchBinding extends ViewDataBinding {
    /**
     * No included layouts, so this stays null and mapBindings resolves only plain ids.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps ids to slots 1 to 13; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    
    @NonNull
    public final AppBarLayout appBarLayout;
    
    /**
     * Holds the view with id backdrop (slot 4), not main_content.
     */
    @NonNull
    public final LinearLayout mainContentLayout;
    
    @NonNull
    public final Button btnSearch;
    
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    
    @NonNull
    public final EditText etKeyword;
    
    /**
     * Holds the view with id main_content (slot 1).
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    
    @NonNull
    public final NestedScrollView nestedScrollView;
    
    /**
     * The layout root at slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final Toolbar closeToolbar;
    
    @NonNull
    public final TextView rightText;
    
    @NonNull
    public final TextView tvTitle;
    
    @NonNull
    public final TextView tvResultTitle;
    
    /**
     * Only bit 0x1 is used, set by invalidateAll; -1 counts as pending until then.
     */
    private long dirtyFlags = -1;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_content, 1);
        VIEW_IDS.put(R.id.appbar, 2);
        VIEW_IDS.put(R.id.collapsing_toolbar, 3);
        VIEW_IDS.put(R.id.backdrop, 4);
        VIEW_IDS.put(R.id.toolbar, 5);
        VIEW_IDS.put(R.id.toolbar_title, 6);
        VIEW_IDS.put(R.id.toolbar_right, 7);
        VIEW_IDS.put(R.id.et_keyword, 8);
        VIEW_IDS.put(R.id.btn_search, 9);
        VIEW_IDS.put(R.id.toolbar_close, 10);
        VIEW_IDS.put(R.id.toolbar_title_close, 11);
        VIEW_IDS.put(R.id.nsv_main, 12);
        VIEW_IDS.put(R.id.rv_main, 13);
    }
    
    public ActivityCommunicationSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, so onFieldChange is never given a valid id.
        super(bindingComponent, root, 0);
        // 14 slots: the root plus the 13 ids listed above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS);
        this.appBarLayout = (AppBarLayout) bindings[2];
        // Slot numbers must match VIEW_IDS; backdrop was put at 4, so the cast here must suit that
        // view.
        this.mainContentLayout = (LinearLayout) bindings[4];
        this.btnSearch = (Button) bindings[9];
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[3];
        this.etKeyword = (EditText) bindings[8];
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.nestedScrollView = (NestedScrollView) bindings[12];
        this.refreshLayout = (MaterialRefreshLayout) bindings[0];
        this.refreshLayout.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[13];
        this.toolbar = (Toolbar) bindings[5];
        this.closeToolbar = (Toolbar) bindings[10];
        this.rightText = (TextView) bindings[7];
        this.tvTitle = (TextView) bindings[6];
        this.tvResultTitle = (TextView) bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // With no children, setting the single bit and scheduling a pass is all
                // invalidation does.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Nothing is stored because no variable is declared; every id returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock; no expressions are bound, so the pass does nothing else.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
