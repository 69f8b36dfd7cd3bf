/*
 * Keeps Bluetooth door-opening keys in the local database through the xUtils DbManager from
 * CacheUtil, behind a lazily created singleton. Keys are read per community by the CommId column,
 * saved one at a time with saveOrUpdate, and cleared all at once. DbExceptions are printed, not
 * rethrown.
 */
package tw.pelrolio.android.common.data;

import java.util.List;

import org.xutils.ex.DbException;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;
import tw.pelrolio.android.common.OpenDoorKeyRepository;
import tw.pelrolio.android.util.CacheUtil;
import tw.pelrolio.android.util.StringUtils;

/**
 * 蓝牙开门钥匙数据仓库实现
 */
public class OpenDoorKeyRepositoryImpl implements OpenDoorKeyRepository {
    /**
     * The single shared object, created on the first getInstance call; lock serialises that
     * creation.
     */
    private static OpenDoorKeyRepositoryImpl instance;
    private static final Object lock = new Object();
    
    private OpenDoorKeyRepositoryImpl() {
        
    }
    
    public static OpenDoorKeyRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new OpenDoorKeyRepositoryImpl();
                }
            }
        }
        return instance;
    }
    
    @Override
    public List<ZdylOpenDoorKeyBean> getOpenDoorKeys(String commId) {
        // Stays null when the query fails; otherwise it holds whatever findAll gives for this
        // CommId.
        List<ZdylOpenDoorKeyBean> list = null;
        try {
            list = CacheUtil
                    .getInstance()
                    .getDbManager()
                    .selector(ZdylOpenDoorKeyBean.class)
                    .where("CommId", "=", commId)
                    .findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return list;
    }
    
    @Override
    public void saveOpenDoorKeys(List<ZdylOpenDoorKeyBean> keys) {
        // A list that StringUtils.isEmpty reports empty is a no-op. Keys are saved one by one, so
        // a key that fails is logged and the remaining keys are still written.
        if (!StringUtils.isEmpty(keys)) {
            for (ZdylOpenDoorKeyBean key : keys) {
                saveOpenDoorKey(key);
            }
        }
    }
    
    public void saveOpenDoorKey(ZdylOpenDoorKeyBean key) {
        // Null entries in the list are skipped here. saveOrUpdate replaces a key that is already
        // stored instead of adding a second row.
        if (key != null) {
            try {
                CacheUtil
                        .getInstance()
                        .getDbManager()
                        .saveOrUpdate(key);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public void clearOpenDoorKeys() {
        try {
            // Deletes every key row for all communities, not only those of one CommId.
            CacheUtil
                    .getInstance()
                    .getDbManager()
                    .delete(ZdylOpenDoorKeyBean.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
