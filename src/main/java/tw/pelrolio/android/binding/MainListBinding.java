/*
 * Binds a layout to typed fields: a root RelativeLayout holding an included title bar, a
 * RecyclerView, a MyViewPager, a LinearLayout, an ImageView and two TextViews. All views are
 * resolved once in the constructor from eight mapped slots. The title bar is watched as local
 * field 0, and its changes OR bit 1 into mDirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass on to the title bar, so the two bindings refresh
 * together. All flag access happens under the instance lock.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;
import tw.pelrolio.android.view.MyViewPager;

public class MainListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivDownload;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The included title bar binding from slot 1; it is dereferenced by invalidateAll,
     * hasPendingBindings, setLifecycleOwner and executeBindings.
     */
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final MyViewPager myViewpager;
    @NonNull
    public final RecyclerView rvMain;
    @NonNull
    public final TextView tvExit;
    @NonNull
    public final TextView tvHome;
    /**
     * Bit 2 marks a full refresh of this binding, and bit 1 marks a change reported by the title
     * bar.
     */
    private long mDirtyFlags;

    public MainListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One watched local field, id 0, which is the title bar handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Eight slots: 0 is the root, 1 is the title bar include, and 2 to 7 are the ids from
        // sViewsWithIds, with rv_main at 2 and iv_download at 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivDownload = (ImageView) bindings[7];
        this.linearLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag used during mapping; setRootTag then marks the root as owned by this
        // binding.
        this.rootLayout.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes the title bar a child, so executeBindingsOn can run its pass from this one.
        setContainedBinding(this.titleBar);
        this.myViewpager = (MyViewPager) bindings[3];
        this.rvMain = (RecyclerView) bindings[2];
        this.tvExit = (TextView) bindings[6];
        this.tvHome = (TextView) bindings[5];
        setRootTag(root);
        // Turns the -1 above into 2, invalidates the title bar too, and requests the first pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        // The child is invalidated first, so the requested pass also refreshes the title bar.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Own flags at 0 are not enough; the title bar may still have a pass pending.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, yet every id is reported as handled.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the child so the title bar observes with the same lifecycle owner.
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

    private boolean onTitleBarChanged(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // From 0 the flags become 1, and from 2 they become 3; the true result requests a
                // rebind.
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing in one lock keeps a concurrent change from being wiped out.
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.titleBar);
    }

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
        // The title bar layout sits under the view in slot 0 and is bound into slot 1.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_main, 2);
        viewsWithIds.put(R.id.my_viewpager, 3);
        viewsWithIds.put(R.id.linearLayout, 4);
        viewsWithIds.put(R.id.tv_home, 5);
        viewsWithIds.put(R.id.tv_exit, 6);
        viewsWithIds.put(R.id.iv_download, 7);
        sViewsWithIds = viewsWithIds;
    }
}
