/*
 * Exposes the views of a screen with a scan input, a button, an image and a list, plus two included
 * layouts: a title bar and a no-content view. Each include is an observed child with its own bit
 * in the flag word. invalidateAll, pending checks, lifecycle owner and each rebind pass are all
 * applied to both children, always title bar first.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tw.pelrolio.android.R;

public class ScreeningBinding extends ViewDataBinding {
    /**
     * Two includes: the no-content layout inside slot 1 (the content layout) is stored at slot 3,
     * and the title bar inside the root (slot 0) at slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    
    @NonNull
    public final EditText scanResultEdit;
    
    @NonNull
    public final ImageView cleanImage;
    
    @NonNull
    public final Button scanImage;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    @NonNull
    private final RelativeLayout contentLayout;
    
    @Nullable
    public final TitleBarBinding titleBar;
    
    @Nullable
    public final NoContentBinding noContent;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    /**
     * 0x1 marks a title bar change, 0x2 a no-content change and 0x4 a full invalidation; -1 sets
     * all of them until invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1
            , new String[] {"include_no_content"}
            , new int[] {3}
            , new int[] {R.layout.include_no_content}
        );
        INCLUDES.setIncludes(0
            , new String[] {"include_title_bar"}
            , new int[] {2}
            , new int[] {R.layout.include_title_bar}
        );
        // Plain ids take slots 4 to 7, after the root, the content layout and the two includes.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.et_scan_result, 4);
        VIEW_IDS.put(R.id.iv_scan, 5);
        VIEW_IDS.put(R.id.iv_clean, 6);
        VIEW_IDS.put(R.id.rv_main, 7);
    }
    
    public ScreeningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: the title bar (id 0) and the no-content binding (id 1),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS);
        this.scanResultEdit = (EditText) bindings[4];
        this.cleanImage = (ImageView) bindings[6];
        this.scanImage = (Button) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.contentLayout = (RelativeLayout) bindings[1];
        // The content layout's tag is cleared as well, since mapBindings found it by tag in order
        // to place the include inside it.
        this.contentLayout.setTag((Object) null);
        this.titleBar = (TitleBarBinding) bindings[2];
        this.setContainedBinding(this.titleBar);
        this.noContent = (NoContentBinding) bindings[3];
        // Links the second include as a child too, so either child's rebind request goes through
        // this binding.
        this.setContainedBinding(this.noContent);
        this.recyclerView = (RecyclerView) bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-pass bit, one above the two child bits.
                dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        // Both children are invalidated before the shared rebind is scheduled.
        noContent.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and the title bar are both clean.
        if (noContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        noContent.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 goes to the title bar and 1 to the no-content binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeNoContent((NoContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field id 0 of the no-content binding sets bit 0x2 and requests a rebind.
     */
    private boolean onChangeNoContent(NoContentBinding NoContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears all three bits in one locked step, so later changes schedule a new pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // Runs after the title bar, in the same order used by invalidateAll.
        executeBindingsOn(noContent);
    }
}
