package tw.pelrolio.android.app;

import java.io.File;

/**
 * 应用目录: folders under the app's files and cache dirs. Each path ends with a separator and
 * exists when returned.
 */
public class AppPaths {

    private static String dir(File parent, String name) {
        File file = new File(parent, name);
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /** Root of everything the app keeps (shown and cleared in the user centre). */
    public static String getRootPath() {
        return App.getApplication().getFilesDir().getAbsolutePath() + File.separator;
    }

    public static String getImagePath() {
        return dir(App.getApplication().getFilesDir(), "image");
    }

    public static String getPicturePath() {
        return dir(App.getApplication().getFilesDir(), "picture");
    }

    public static String getTempPath() {
        return dir(App.getApplication().getFilesDir(), "temp");
    }

    public static String getCachePath() {
        return dir(App.getApplication().getCacheDir(), "image");
    }

    /** Authority of the app's FileProvider. */
    public static String getFileProviderPath() {
        return App.getApplication().getPackageName() + ".fileprovider";
    }
}
