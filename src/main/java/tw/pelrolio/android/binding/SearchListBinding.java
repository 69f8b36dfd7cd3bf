/*
 * Binds a search screen: an included title bar, an EditText and a ListView, all found by one
 * mapBindings call using the static tables. The title bar binding is the single observed field.
 * dirtyFlags holds 2 for a full rebind and 1 for a title bar change, and all reads and writes of
 * it happen under this object's lock. executeBindings empties the mask, then runs the title bar
 * binding.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import tw.pelrolio.android.R;

public class SearchListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ListView homeList;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Four slots: the root at 0, the title bar include at 1 inside the root, the search field
        // at 2 and the list at 3.
        includes = new IncludedLayouts(4);
        String[] layoutNames = new String[]{"include_title_bar"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.include_title_bar};
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        viewIdMap = new SparseIntArray();
        // The constructor reads etSearch from slot 2 and homeList from slot 3, as mapped here.
        viewIdMap.put(R.id.et_search, 2);
        viewIdMap.put(R.id.lv_home, 3);
    }

    public SearchListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // localFieldCount 1 reserves local field 0 for the title bar binding.
        super(bindingComponent, root, 1);
        // All bits set until invalidateAll replaces the mask with 2.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.etSearch = (EditText) bindings[2];
        this.titleBar = (TitleBarBinding) bindings[1];
        // Links the title bar binding so its rebind requests pass through this binding.
        this.setContainedBinding(this.titleBar);
        this.homeList = (ListView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag stores this binding on root.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops any title bar bit: a mask of 1 or 3 becomes 2.
            this.dirtyFlags = 2L;
        }

        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero own mask answers true without asking the title bar binding.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onTitleBarChanged((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleBarChanged(TitleBarBinding TitleBarBinding, int fieldId) {
        // Field id 0 sets bit 1, for example turning 0 into 1, and returns true so the base class
        // schedules a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means a change flagged afterwards leaves a non-zero
        // mask for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        this.executeBindingsOn(this.titleBar);
    }
}
