/*
 * Hands report page URLs to JavaScript running in a web view. Each method marked
 * @JavascriptInterface passes its arguments straight to the matching static ReportApi method and
 * returns that string unchanged. The nine equipment, charge, quality and personnel getters also
 * write the URL to the error log under the tag "url". The service, resource and manage getters
 * return it without logging. WebViewNewActivity registers an instance under the name "android", so
 * page scripts call these as android.getXxx(...). The bridge holds no state, so calls may come in
 * any order.
 */
package tw.pelrolio.android.ui.Web;

import android.util.Log;
import android.webkit.JavascriptInterface;

import tw.pelrolio.android.service.ReportApi;

/**
 * Exposes report page URLs to JavaScript running in the web view.
 */
public class JsUrlBridge {

    @JavascriptInterface
    public String getEquipmentDynamicUrl() {
        String url = ReportApi.getEquipmentDynamicUrl();
        Log.e("url",url);
        return url;
    }

    @JavascriptInterface
    public String getChargeDynamicRateUrl() {
        String url = ReportApi.getChargeDynamicRateUrl();
        Log.e("url",url);
        return url;
    }

    @JavascriptInterface
    public String getChargeDynamicListUrl(int type, int year, int month) {
        // The argument order here is type, year, month, while getPersonelDynamicCompileUrl takes
        // year, month, type; scripts must match each signature.
        String url = ReportApi.getChargeDynamicListUrl(type, year, month);
        Log.e("url",url);
        return url;
    }

    @JavascriptInterface
    public String getChargeKPIUrl() {
        String url = ReportApi.getChargeKPIUrl();
        Log.e("url",url);
        return url;
    }

    @JavascriptInterface
    public String getQualityDynamicQuestionUrl() {
        String url = ReportApi.getQualityDynamicQuestionUrl();
        Log.e("url",url);
        return url;
    }

    @JavascriptInterface
    public String getQualityDynamicStaffingUrl(int year, int month) {
        String url = ReportApi.getQualityDynamicStaffingUrl(year,month);
        Log.e("url",url);
        return url;
    }

    @JavascriptInterface
    public String getPersonelDynamicStructureUrl() {
        String url = ReportApi.getPersonelDynamicStructureUrl();
        Log.e("url",url);
        return url;
    }

    @JavascriptInterface
    public String getPersonelDynamicCompileUrl(int year, int month, int type) {
        // Same three ints as the charge list URL but in a different order; they are forwarded
        // exactly as received.
        String url = ReportApi.getPersonelDynamicCompileUrl(year,month,type);
        Log.e("url",url);
        return url;
    }

    @JavascriptInterface
    public String getPersonelKPIUrl() {
        String url = ReportApi.getPersonelKPIUrl();
        Log.e("url",url);
        return url;
    }

    /**
     * This and the getters below return the ReportApi result without logging it.
     */
    @JavascriptInterface
    public String getServiceComplaintsUrl() {
        return ReportApi.getServiceComplaintsUrl();
    }

    @JavascriptInterface
    public String getServiceTrendsUrl() {
        return ReportApi.getServiceTrendsUrl();
    }

    @JavascriptInterface
    public String getServiceKPIUrl() {
        return ReportApi.getServiceKPIUrl();
    }

    @JavascriptInterface
    public String getResourceDynamicMapUrl(int district) {
        return ReportApi.getResourceDynamicMapUrl(district);
    }

    @JavascriptInterface
    public String getResourceKPIUrl() {
        return ReportApi.getResourceKPIUrl();
    }
    @JavascriptInterface
    public String getManageformatUrl(int commId) {
        return ReportApi.getManageformatUrl(commId);
    }
}
