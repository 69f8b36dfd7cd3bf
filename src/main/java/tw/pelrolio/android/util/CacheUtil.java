package tw.pelrolio.android.util;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 本地缓存: the app's xUtils database (offline tasks, persons, equipment...). Tables are created
 * on first use by xUtils.
 */
public class CacheUtil {

    private static final String DB_NAME = "pelrolio_cache.db";
    private static final int DB_VERSION = 1;
    private static CacheUtil instance;

    private final DbManager.DaoConfig daoConfig;

    private CacheUtil() {
        daoConfig = new DbManager.DaoConfig()
                .setDbName(DB_NAME)
                .setDbVersion(DB_VERSION)
                .setAllowTransaction(true)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        try {
                            db.dropDb();
                        } catch (DbException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static synchronized CacheUtil getInstance() {
        if (instance == null) {
            instance = new CacheUtil();
        }
        return instance;
    }

    public DbManager getDbManager() {
        try {
            return x.getDb(daoConfig);
        } catch (DbException e) {
            throw new IllegalStateException("cannot open " + DB_NAME, e);
        }
    }

    /** Drops every cached table (used when switching to another organisation). */
    public void clear() {
        try {
            getDbManager().dropDb();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
