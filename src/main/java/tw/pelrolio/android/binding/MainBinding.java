/*
 * Binds a layout to typed fields: a root RelativeLayout with a MyViewPager, a LinearLayout and
 * three TextViews, each located once by id through mapBindings. There are no includes and no
 * watched fields. So mDirtyFlags is only set by invalidateAll and only cleared by executeBindings,
 * and after the clear that pass binds nothing more.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyViewPager;

public class MainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView ivDownload;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final MyViewPager myViewpager;
    /**
     * Only bit 1 is ever set, by invalidateAll; 0 means no pass is pending.
     */
    private long mDirtyFlags;

    public MainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No watched local fields, so onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Six slots: 0 is the root, and 1 to 5 hold the ids mapped in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivDownload = (TextView) bindings[5];
        this.linearLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag left on the root by mapping before setRootTag ties the root to this
        // binding.
        this.rootLayout.setTag((Object) null);
        this.myViewpager = (MyViewPager) bindings[1];
        this.tvExit = (TextView) bindings[4];
        this.tvHome = (TextView) bindings[3];
        setRootTag(root);
        // Moves the -1 from above to 1 and schedules the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is no child binding here to invalidate as well.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is kept, and any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The read and clear are locked together, so a later invalidateAll is not lost.
            this.mDirtyFlags = 0L;
        }

    }

    static {
        // Null because the layout maps no included layouts.
        sIncludes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.my_viewpager, 1);
        viewsWithIds.put(R.id.linearLayout, 2);
        viewsWithIds.put(R.id.tv_home, 3);
        viewsWithIds.put(R.id.tv_exit, 4);
        viewsWithIds.put(R.id.iv_download, 5);
        sViewsWithIds = viewsWithIds;
    }
}
