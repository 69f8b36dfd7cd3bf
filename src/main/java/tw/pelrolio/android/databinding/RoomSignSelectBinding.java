/*
 * Binds the room sign and floor list views of a selection screen, plus the title bar layout
 * included in it as a nested binding. The static include table tells mapBindings to build that
 * title bar binding in slot 3. The constructor then registers it as contained, and executeBindings
 * passes each binding pass on to it. The outer binding holds no variables and always reports no
 * pending bindings.
 */
package tw.pelrolio.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import tw.pelrolio.android.R;
import tw.pelrolio.android.binding.TitleBarBinding;

/**
 * Views of layout activity_roomsign_select_meter.
 */
public class RoomSignSelectBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView lvRoomSign;
    @NonNull
    public final ListView lvFloor;
    @Nullable
    public final TitleBarBinding includeToolbar;

    static {
        // The table is sized for the four binding slots; the include named include_title_bar sits
        // under the view in slot 0, is inflated from R.layout.include_title_bar, and its binding
        // lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_title_bar"}, new int[]{3}, new int[]{R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_room_sign, 1);
        sViewsWithIds.put(R.id.lv_floor, 2);
    }

    public RoomSignSelectBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lvRoomSign = (ListView) bindings[1];
        this.lvFloor = (ListView) bindings[2];
        this.includeToolbar = (TitleBarBinding) bindings[3];
        // Registers the title bar binding as a child, so that its rebind requests are routed
        // through this binding.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A contained binding's rebind requests come to this binding, so the title bar's pending
        // work is executed here.
        executeBindingsOn(this.includeToolbar);
    }
}
