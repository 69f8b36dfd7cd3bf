package tw.pelrolio.android.service;

/**
 * @desc: 旧服务(TWInterface)的请求构建
 */
public class ServiceRequestBuilder {

    private static final Object lock = new Object();
    private static ServiceRequestBuilder instance = null;

    /** The TWInterface service base; refreshUrls() re-reads it after the server is chosen. */
    private String serviceUrl = ServiceUrls.getInstance().getServiceUrl();

    public static ServiceRequestBuilder getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ServiceRequestBuilder();
                }
            }
        }
        return instance;
    }

    public void refreshUrls() {
        serviceUrl = ServiceUrls.getInstance().getServiceUrl();
    }
}
