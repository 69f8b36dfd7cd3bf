package tw.pelrolio.android.ui.inspectionPlan.api;

import tw.pelrolio.android.service.ServiceUrls;

/**
 * @desc: 巡检计划相关接口
 */
public class InspectionPlanApi {
    /**
     * Captured once when the class loads, like BusinessApi's bases; refreshBaseUrl() re-reads it
     * after the login screen has chosen the server.
     */
    public static String baseUrl = ServiceUrls.getInstance().getServiceApi();

    public static void refreshBaseUrl() {
        baseUrl = ServiceUrls.getInstance().getServiceApi();
    }
}
