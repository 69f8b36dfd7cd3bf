/*
 * Stand-in for the MultiImageSelector starter of me.nereo.multi_image_selector (no registry
 * serves it), under the shrunk names the code calls: a() create, a(boolean) show camera,
 * a(int) max count, b() single mode, a(activity, requestCode) start. The chosen paths come back
 * in the "select_result" extra.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class a_2 {

    private boolean showCamera = true;
    private int maxCount = 9;
    private int mode = MultiImageSelectorActivity.MODE_MULTI;

    public static a_2 a() {
        return new a_2();
    }

    public a_2 a(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public a_2 a(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public a_2 b() {
        this.mode = MultiImageSelectorActivity.MODE_SINGLE;
        return this;
    }

    public void a(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, maxCount);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, mode);
        activity.startActivityForResult(intent, requestCode);
    }
}
