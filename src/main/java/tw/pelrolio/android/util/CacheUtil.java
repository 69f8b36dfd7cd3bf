package tw.pelrolio.android.util;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import tw.pelrolio.android.bean.Other.Community;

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

    /**
     * Drops every cached table when switching to another organisation, and keeps the organisation
     * list that the new one was picked from.
     */
    public void clear() {
        try {
            DbManager db = getDbManager();
            List<Community> communities = db.findAll(Community.class);
            db.dropDb();
            if (communities != null) {
                db.save(communities);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
