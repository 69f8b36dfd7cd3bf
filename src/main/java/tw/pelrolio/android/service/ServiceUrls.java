/*
 * Gives the server base addresses the app calls through a lazily created singleton. Each getter
 * passes a key to resolveUrl, which reads the defaults from string resources on every call. When
 * the login_corp resource is empty, the defaults are replaced by a hard-coded set chosen by the
 * user's group code. Nothing is cached, so a change of user group shows up on the next call.
 */
package tw.pelrolio.android.service;

import tw.pelrolio.android.R;
import tw.pelrolio.android.app.App;
import tw.pelrolio.android.app.AppSettings;
import tw.pelrolio.android.util.StringUtils;

public class ServiceUrls {

    private static final Object lock = new Object();
    private static ServiceUrls instance = null;

    /**
     * Double-checked locking: the lock is taken only while no instance exists, so later calls
     * return without synchronizing.
     */
    public static ServiceUrls getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ServiceUrls();
                }
            }
        }
        return instance;
    }

    public String getWebUrl() {
        return resolveUrl("WEB_URL");
    }

    public String getServiceUrl() {
        return resolveUrl("SERVICE_URL");
    }

    /**
     * The SERVICE_API key is filled from the SERVICE_JVAPI resource, not from a resource of the
     * same name.
     */
    public String getServiceApi() {
        return resolveUrl("SERVICE_API");
    }

    /**
     * Empty for groups 2204 and 2219 when no login_corp is set.
     */
    public String getServiceUniApi() {
        return resolveUrl("SERVICE_UniAPI");
    }

    public String getFileUrl() {
        return resolveUrl("FILE_URL");
    }

    public String getFileUrlNew() {
        return resolveUrl("FILE_URL_New");
    }

    /**
     * The group code is the part of the user group before the first "-": "2219-05" gives "2219",
     * and a value without "-" is used whole.
     */
    private String resolveUrl(String key) {
        String loginCorp = App.getApplication().getString(R.string.login_corp);
        String groupCode = AppSettings.getInstance().getUserGroup().split("-")[0];
        String ERP_URL = App.getApplication().getString(R.string.ERP_URL);
        String WEB_URL = App.getApplication().getString(R.string.WEB_URL);
        String SERVICE_URL = App.getApplication().getString(R.string.SERVICE_URL);
        String SERVICE_API = App.getApplication().getString(R.string.SERVICE_JVAPI);
        String SERVICE_UniAPI = App.getApplication().getString(R.string.SERVICE_UniAPI);
        String SERVICE_UniFile = App.getApplication().getString(R.string.SERVICE_UniFile);
        String FILE_URL = App.getApplication().getString(R.string.FILE_URL);
        String FILE_URL_New = App.getApplication().getString(R.string.FILE_URL_New);

        // 未配置登录集团时，按用户分组选择服务器地址
        if (StringUtils.isEmpty(loginCorp)) {
            switch (groupCode) {
                case "2204":
                    ERP_URL = "http://branch.example:801";
                    WEB_URL = "http://branch.example:8066";
                    SERVICE_URL = "http://branch.example:9998/TWInterface/Service";
                    SERVICE_API = "http://branch.example:801/prod-api";
                    SERVICE_UniAPI = "";
                    SERVICE_UniFile = "";
                    FILE_URL = "http://branch.example:9998/TWInterface/Service/Files.ashx";
                    FILE_URL_New = "http://branch.example:82/fileuploader";
                    break;
                case "2219":
                    ERP_URL = "http://203.0.113.10";
                    WEB_URL = "http://203.0.113.10:8066";
                    SERVICE_URL = "http://203.0.113.10:9998/TWInterface/Service";
                    SERVICE_API = "http://203.0.113.10/prod-api";
                    SERVICE_UniAPI = "";
                    SERVICE_UniFile = "";
                    FILE_URL = "http://203.0.113.10:9998/TWInterface/Service/Files.ashx";
                    FILE_URL_New = "http://203.0.113.10:182/app-upload";
                    break;
                default:
                    ERP_URL = "http://main.example";
                    WEB_URL = "http://203.0.113.20:8066";
                    SERVICE_URL = "http://203.0.113.20:9998/TWInterface/Service";
                    SERVICE_API = "http://main.example/prod-api";
                    SERVICE_UniAPI = "http://203.0.113.20:9998/app-dc";
                    SERVICE_UniFile = "http://203.0.113.20:9998/app-upload";
                    FILE_URL = "http://203.0.113.20:9998/TWInterface/Service/Files.ashx";
                    FILE_URL_New = "http://203.0.113.20:9998/app-upload";
                    break;
            }
        }
        // An unknown key returns an empty string rather than failing.
        switch (key) {
            case "ERP_URL":
                return ERP_URL;
            case "WEB_URL":
                return WEB_URL;
            case "SERVICE_URL":
                return SERVICE_URL;
            case "SERVICE_API":
                return SERVICE_API;
            case "SERVICE_UniAPI":
                return SERVICE_UniAPI;
            case "SERVICE_UniFile":
                return SERVICE_UniFile;
            case "FILE_URL":
                return FILE_URL;
            case "FILE_URL_New":
                return FILE_URL_New;
        }
        return "";
    }
}
