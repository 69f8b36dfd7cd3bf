package tw.pelrolio.android.greendao;

import android.content.Context;

/**
 * The name the quality-inspector model uses for the greenDAO database holder: the same database
 * and session as {@link DaoManager}.
 */
public class DbManager {
    private final DaoManager daoManager;

    private DbManager(DaoManager daoManager) {
        this.daoManager = daoManager;
    }

    public static DbManager getInstance(Context context) {
        return new DbManager(DaoManager.getInstance(context));
    }

    public DaoSession getDaoSession() {
        return daoManager.getDaoSession();
    }
}
