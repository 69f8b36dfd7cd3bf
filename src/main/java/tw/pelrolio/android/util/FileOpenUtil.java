package tw.pelrolio.android.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppPaths;

/**
 * 文件打开: intents that open a local file in WPS Office or in whatever app the system offers.
 */
public class FileOpenUtil {

    private static final String[] WPS_PACKAGES = {"cn.wps.moffice_eng", "cn.wps.moffice"};
    private static final String[] WPS_TYPES = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "pdf", "wps", "et", "dps"};

    /** The installed WPS package, or null. */
    private static String wpsPackage(PackageManager pm) {
        for (String name : WPS_PACKAGES) {
            try {
                pm.getPackageInfo(name, 0);
                return name;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }

    public static boolean isWpsInstalled(PackageManager pm) {
        return wpsPackage(pm) != null;
    }

    /** Whether WPS opens files of this type (office documents, text and pdf). */
    public static boolean isWpsSupported(File file) {
        String ext = extension(file);
        for (String type : WPS_TYPES) {
            if (type.equals(ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the file in WPS, read-only, through the app's FileProvider.
     *
     * @param packageName the calling app's package (WPS is told who opened the file)
     * @param authority   the app's FileProvider authority
     */
    public static Intent getWpsIntent(PackageManager pm, String packageName, String authority, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(wpsPackage(pm));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("OpenMode", "ReadOnly");
        intent.putExtra("ThirdPackage", packageName);
        intent.setDataAndType(uri(authority, file), mimeType(file));
        return intent;
    }

    /** Lets the user pick an app that views the file. */
    public static Intent getDefaultIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri(AppPaths.getFileProviderPath(), file), mimeType(file));
        return Intent.createChooser(intent, file.getName());
    }

    /** A content uri for files the FileProvider shares, else a file uri. */
    private static Uri uri(String authority, File file) {
        try {
            return FileProvider.getUriForFile(App.getApplication(), authority, file);
        } catch (IllegalArgumentException e) {
            return Uri.fromFile(file);
        }
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String mimeType(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file));
        return type == null ? "*/*" : type;
    }
}
