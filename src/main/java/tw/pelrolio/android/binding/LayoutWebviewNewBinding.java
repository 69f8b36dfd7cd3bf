/*
 * Binds a screen made of an included title bar and a web view, and tracks whether the title bar
 * still needs updating. A 64-bit dirty-flag word, guarded by locking on this binding, marks
 * pending work. invalidateAll sets the full-refresh bit, onFieldChange sets the title-bar bit,
 * hasPendingBindings reads the word, and executeBindings clears it before running the title bar's
 * bindings. Lifecycle owner and invalidation are passed down to the title bar, so the title bar is
 * refreshed whenever this binding is.
 */
package tw.pelrolio.android.binding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import tw.pelrolio.android.R;

/**
 * Binding for the web page screen (layout_webview_new): the included title bar and the web view.
 */
public class LayoutWebviewNewBinding extends ViewDataBinding {
    /**
     * Describes the one include: the title bar layout, mounted into slot 1 under the root.
     */
    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @Nullable
    public final TitleBarBinding includeToolbar;
    @NonNull
    public final WebView webView;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Dirty bits, read and written only inside synchronized blocks on this binding: value 1 means
     * the title bar changed and value 2 means everything must be rebound.
     */
    private long dirtyFlags;

    static {
        // 3 slots: 0 root, 1 title bar, 2 web view.
        includes = new IncludedLayouts(3);
        // The first argument is the slot of the view containing the include, here the root at 0.
        // The parallel arrays give the include's name, its slot and its layout id.
        includes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{1}, new int[]{R.layout.include_title_bar});
        viewIdMap = new SparseIntArray();
        // The web view takes slot 2. The root has no id entry and stays in slot 0.
        viewIdMap.put(R.id.web_view, 2);
    }

    public LayoutWebviewNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The title bar is observed as local field 0.
        super(bindingComponent, root, 1);
        // Starts with every bit set. invalidateAll, called at the end of the constructor, replaces
        // this with the full-refresh bit.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIdMap);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag the processed layout leaves on the root after mapBindings has read
        // it.
        this.rootLayout.setTag((Object) null);
        this.includeToolbar = (TitleBarBinding) bindings[1];
        // Links the title bar to this binding so its rebind requests go through this binding.
        this.setContainedBinding(this.includeToolbar);
        this.webView = (WebView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full refresh and bit 1 the title bar.
            this.dirtyFlags = 2L;
        }
        // Marks the title bar dirty before scheduling, so the coming pass has work to do in the
        // title bar as well.
        this.includeToolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending work is checked first, under the lock. The title bar is asked only when
            // the word is 0.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.includeToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, since the class keeps no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the title bar so both bindings follow one lifecycle.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 of local field 0 counts. For example, flags 0 become 0 | 1 = 1, and
        // hasPendingBindings then reports true until the next executeBindings.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the title bar runs, so a change that arrives meanwhile sets
            // a bit again and is not lost.
            this.dirtyFlags = 0L;
        }
        this.executeBindingsOn(this.includeToolbar);
    }
}
