/*
 * Stores and reads Bluetooth door-opening keys. Keys are read per community id, saved as a list
 * and cleared all at once.
 */
package tw.pelrolio.android.common;

import java.util.List;

import tw.pelrolio.android.bean.BlueToothOpenDoor.ZdylOpenDoorKeyBean;

/**
 * 蓝牙开门钥匙数据仓库
 */
public interface OpenDoorKeyRepository {

    List<ZdylOpenDoorKeyBean> getOpenDoorKeys(String commId);

    void saveOpenDoorKeys(List<ZdylOpenDoorKeyBean> keys);

    void clearOpenDoorKeys();
}
