package tw.pelrolio.android.util;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;

/**
 * 定位帮助类. The location device (Baidu location SDK) is not rebuilt: each request answers once,
 * on the main thread, with the SDK stand-in's location, which carries no fix (no address, 0/0).
 */
public class LocationHelper {

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }

    private static LocationHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /** Asks for one location; the callback gets it later on the main thread. */
    public void requestLocation(final LocationCallback callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onLocation(new BDLocation());
            }
        });
    }
}
