/*
 * Holds the views of a meter reading list screen: a list inside a pull-to-refresh layout, room and
 * box number fields, a search button, and two included layouts for the title bar and the empty
 * state. In the constructor, mapBindings fills eight slots, and each slot is cast to its field.
 * The two included bindings are linked as children, in the same order in which executeBindings
 * later runs them. The binding itself keeps no variables and no dirty state.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.cjj.MaterialRefreshLayout;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.NoContentBinding;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_table_box_meter_read.
 */
public class ActivityTableBoxMeterReadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EditText etRoomNum;
    @NonNull
    public final EditText etBoxNum;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final MaterialRefreshLayout refreshLayout;
    @Nullable
    public final TitleBarBinding actionBar;
    @Nullable
    public final NoContentBinding noContent;

    static {
        // There are eight slots: 0 is the root, 1 to 5 are the id-mapped views, 6 is the title bar
        // and 7 is the empty-state layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three arrays run in parallel, so the first include name, slot 6 and the title bar
        // layout belong together, and so do the second name, slot 7 and the empty-state layout.
        sIncludes.setIncludes(0, new String[]{"include_title_bar", "include_no_content"}, new int[]{6, 7}, new int[]{R.layout.include_title_bar, R.layout.include_no_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.et_room_num, 2);
        sViewsWithIds.put(R.id.et_box_num, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        // The refresh layout gets slot 5 even though it wraps the list in slot 1, because the slot
        // numbers follow this map and not the nesting of the views.
        sViewsWithIds.put(R.id.refresh_layout, 5);
    }

    public ActivityTableBoxMeterReadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 means that no local fields are observed.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.etRoomNum = (EditText) bindings[2];
        this.etBoxNum = (EditText) bindings[3];
        this.btnSearch = (Button) bindings[4];
        this.refreshLayout = (MaterialRefreshLayout) bindings[5];
        this.actionBar = (TitleBarBinding) bindings[6];
        // The child link has to be made right after each cast, while the field holds the included
        // binding that mapBindings built.
        setContainedBinding(this.actionBar);
        this.noContent = (NoContentBinding) bindings[7];
        setContainedBinding(this.noContent);
        // This tags the root with this binding so that it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A rebind is requested, but this class tracks nothing of its own to invalidate.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is false even when an included layout has work waiting.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The title bar runs first and the empty-state layout second, in the order in which they
        // were linked.
        executeBindingsOn(this.actionBar);
        executeBindingsOn(this.noContent);
    }
}
