/*
 * Looks up the three buttons of the select_camera_new layout once through mapBindings and exposes
 * them as final fields. There are no includes or variables, so the rebind methods do nothing
 * beyond scheduling an empty pass.
 */
package tw.pelrolio.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import tw.pelrolio.android.R;

/**
 * Views of layout select_camera_new.
 */
public class SelectCameraBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAlbum;
    @NonNull
    public final Button btnCamera;
    @NonNull
    public final Button btnCancel;

    static {
        // The album, camera and cancel buttons take slots 1 to 3. Slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_album, 1);
        sViewsWithIds.put(R.id.btn_camera, 2);
        sViewsWithIds.put(R.id.btn_cancel, 3);
    }

    public SelectCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus the three buttons. null means this layout has no includes.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.btnAlbum = (Button) bindings[1];
        this.btnCamera = (Button) bindings[2];
        this.btnCancel = (Button) bindings[3];
        setRootTag(root);
        // Schedules a pass, which has no effect here because executeBindings is empty.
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
        // Returns false for every id, because there are no variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
