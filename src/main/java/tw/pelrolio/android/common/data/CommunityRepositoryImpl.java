/*
 * Stores community records in the local database through the xUtils DbManager from CacheUtil,
 * behind a lazily created singleton. Saving upserts the whole list and clearing deletes every
 * Community row. Lookups match the InPopedom column. Database errors are printed and then reported
 * as false or null rather than thrown.
 */
package tw.pelrolio.android.common.data;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.Other.Community;
import tw.pelrolio.android.common.CommunityManager;
import tw.pelrolio.android.util.CacheUtil;

/**
 * 小区数据处理类
 */
public class CommunityRepositoryImpl implements CommunityManager {
    
    /**
     * The single shared object, created on the first getInstance call; lock serialises that
     * creation.
     */
    private static CommunityRepositoryImpl instance;
    private static final Object lock = new Object();
    
    private CommunityRepositoryImpl() {
        
    }
    
    
    /**
     * Double-checked creation: the outer null test avoids locking once the object exists, and the
     * inner test stops a thread that waited on the lock from building a second one.
     */
    public static CommunityRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommunityRepositoryImpl();
                }
            }
        }
        return instance;
    }
    
    @Override
    public boolean saveCommunities(List<Community> communities) {
        boolean result = false;
        try {
            // saveOrUpdate inserts new rows and updates rows that already exist, so syncing the
            // same communities again does not add duplicates; the result stays false if it throws.
            CacheUtil
                    .getInstance()
                    .getDbManager()
                    .saveOrUpdate(communities);
            result = true;
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    
    @Override
    public void clearCommunities() {
        try {
            CacheUtil
                    .getInstance()
                    .getDbManager()
                    .delete(Community.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public Community findCommunityByPopedom(String inPopedom) {
        Community community = null;
        try {
            // findFirst yields null when no row has this InPopedom, which is the same value
            // returned after a DbException, so callers cannot tell the two apart.
            community = CacheUtil
                    .getInstance()
                    .getDbManager()
                    .selector(Community.class)
                    .where("InPopedom", "=", inPopedom)
                    .findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return community;
    }
}
