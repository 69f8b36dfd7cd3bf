package tw.pelrolio.android.app;

import android.app.Application;

import org.xutils.x;

/**
 * 应用入口 (the Application named in the manifest)
 */
public class App extends Application {

    private static App application;

    public static App getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // x.app(), x.task(), x.view() and the xUtils database need this
        x.Ext.init(this);
    }
}
