/*
 * Callbacks for the equipment task list screen: the list with a first-load flag, an empty state,
 * the more, week, day and other backgrounds with their counts, a progress indicator, and
 * navigation to download, upload, equipment and screening screens, several keyed by a space id.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentTaskBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface EquipmentTaskView extends BaseView {

    void initTabLayout();

    void initActionBar(String typeName);

    void initListener();

    void toScanView(int ScanAction);

    void setList(List<EquipmentTaskBean> maintenanceTaskBeans, boolean isFirst);

    //设置空页面显示状态
    void setNoContentVisible(int visibility);

    void setMoreBg(int color);

    void setWeekBg(int color);

    void setDayBg(int color);

    void setOtherBg(int color);

    void setProgressVisible(boolean visibility);

    void exit();

    void toDownloadNewActivity(String spaceId);

    void toUploadNewActivity(String spaceID);

    void setSpaceId(String spaceId);

    void showToolDialog();

    void showUpDialog(String spaceId);

    void toEquipmentActivity(String taskId, String spaceId);

    /**
     * The four counts arrive as strings, so any number formatting is done before this call.
     */
    void initWorkCount(String mCount1,
                       String mCount2,
                       String mCount3,
                       String mCount4);

    void toScreeningActivity(int state, boolean isTask, String spaceId);

    void initRecyclerView();
}
