package tw.pelrolio.android.util;

import tw.pelrolio.android.app.AppPaths;

/**
 * 启动初始化, run once the stored session and the service routes are ready: makes sure the app's
 * working folders (pictures, images, temp files, image cache) exist before screens write to them.
 */
public class StartupHelper {

    public static void init() {
        // Each AppPaths getter creates its folder when missing.
        AppPaths.getPicturePath();
        AppPaths.getImagePath();
        AppPaths.getTempPath();
        AppPaths.getCachePath();
    }
}
