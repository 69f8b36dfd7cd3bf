/*
 * Callbacks for a tabbed equipment screen: the caller sets the title from a space name, opens
 * scanning with an int action code, builds tabs for a space, colors the four tab labels and shows
 * totals.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface EquipmentTabView extends BaseView {

    void initActionBar(String spaceName);

    void toScanView(int ScanAction);

    void initTabLayout(String spaceId, boolean isFirst, boolean isOpenTask);

    void setTabSumView(long number, long doneNumber,boolean isOpen,boolean isOpenNumber);

    void initListener(boolean isOpen, boolean isOpenTo);

    void initTask();

    void initSpaceData();

    void setTvDoneEquipmentTextColor(int color);

    void setTvEquipmentTextColor(int color);

    void setTvTaskTextColor(int color);

    void setTvSpaceTextColor(int color);

    void result(boolean mIsUpload);

    void setLLBottomVisible(int Visible);

}
