package tw.pelrolio.android.greendao;

import android.content.Context;

/**
 * Holds the app's one greenDAO database ("pelrolio.db") and its session. getInstance(context)
 * opens it on first use with the application context.
 */
public class DaoManager {
    private static final String DB_NAME = "pelrolio.db";
    private static volatile DaoManager instance;

    private final DaoSession daoSession;

    private DaoManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager(context);
                }
            }
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
