/*
 * Binds a tabbed screen: an included title bar over a tab layout, three badge texts, a
 * mandatory-item row, a score row, a view pager and a save button, found once by mapBindings
 * through the static tables. The views are exposed as final fields for callers to fill in. Only
 * the title bar binding is observed. dirtyFlags holds 1 for a title bar change and 2 for a full
 * rebind, and executeBindings clears it and runs the title bar binding.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import tw.pelrolio.android.R;

public class TabPagerBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    public final Button saveButton;
    @Nullable
    public final TitleBarBinding titleBar;
    @NonNull
    public final TextView badge1Text;
    @NonNull
    public final TextView badge2Text;
    @NonNull
    public final TextView badge3Text;
    @NonNull
    public final LinearLayout mustCheckLayout;
    @NonNull
    public final TextView mustCheckPointText;
    @NonNull
    public final TextView otherCheckPointText;
    @NonNull
    public final LinearLayout scoreLayout;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Thirteen slots: root layout at 0, the title bar include at 1 inside the root, and slots
        // 2 to 12 for the eleven views in viewIdMap.
        includes = new IncludedLayouts(13);
        String[] layoutNames = new String[]{"include_title_bar"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.include_title_bar};
        includes.setIncludes(0, layoutNames, indexes, layoutIds);
        // Slot numbers follow the order of the ids: tab layout 2, badges 3 to 5, row and texts 6
        // to 10, pager 11, save button 12. The constructor casts each slot by these numbers.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.m_tab_layout, 2);
        viewIdMap.put(R.id.tv_badge_1, 3);
        viewIdMap.put(R.id.tv_badge_2, 4);
        viewIdMap.put(R.id.tv_badge_3, 5);
        viewIdMap.put(R.id.ll_must_check, 6);
        viewIdMap.put(R.id.tv_must_check_point, 7);
        viewIdMap.put(R.id.tv_other_check_point, 8);
        viewIdMap.put(R.id.ll_score, 9);
        viewIdMap.put(R.id.tv_Score, 10);
        viewIdMap.put(R.id.m_view_pager, 11);
        viewIdMap.put(R.id.bt_save, 12);
    }

    public TabPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observed local field, id 0, the title bar binding, matching the one case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // All bits set as the starting mask; invalidateAll at the end of the constructor sets it
        // to 2.
        this.dirtyFlags = -1L;
        // The count 13 must equal the IncludedLayouts size so every slot read below exists.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIdMap);
        this.saveButton = (Button) bindings[12];
        this.titleBar = (TitleBarBinding) bindings[1];
        // The title bar slot holds a binding object; linking it as contained sends its rebind
        // requests through this binding.
        this.setContainedBinding(this.titleBar);
        this.badge1Text = (TextView) bindings[3];
        this.badge2Text = (TextView) bindings[4];
        this.badge3Text = (TextView) bindings[5];
        this.mustCheckLayout = (LinearLayout) bindings[6];
        this.mustCheckPointText = (TextView) bindings[7];
        this.otherCheckPointText = (TextView) bindings[8];
        this.scoreLayout = (LinearLayout) bindings[9];
        this.scoreText = (TextView) bindings[10];
        // The tab layout comes from slot 2 and the view pager from slot 11, even though they are
        // assigned next to each other here.
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root layout's tag is cleared, then setRootTag stores this binding on root.
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces the whole mask: a pending title bar bit (mask 3) becomes 2.
            this.dirtyFlags = 2L;
        }

        // The included title bar is invalidated too, so the next pass rebinds it fully rather than
        // only its dirty parts.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the same lock the writers use; a non-zero mask returns true without
            // consulting the title bar.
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
        // Field id 0 ORs in 1, so a mask of 0 becomes 1 and 2 becomes 3, and true makes the base
        // class request a rebind. Other ids return false and leave the mask unchanged.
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
        // Taking the mask and zeroing it inside one lock keeps a change raised during this pass
        // from being lost; it sets the mask again for the following pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The title bar binding runs any of its pending bindings now, as part of this binding's
        // pass.
        this.executeBindingsOn(this.titleBar);
    }
}
