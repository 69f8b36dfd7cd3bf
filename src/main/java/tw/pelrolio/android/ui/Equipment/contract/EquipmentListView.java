/*
 * Callbacks through which a presenter drives an equipment list screen: a list or one item, each
 * with a scan flag and task id, plus loading, error, empty and tab state.
 */
package tw.pelrolio.android.ui.Equipment.contract;

import java.util.List;

import tw.pelrolio.android.bean.NewEquipment.EquipmentBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface EquipmentListView extends BaseView {

    void showEquipmentList(List<EquipmentBean> mData, boolean isScan, String taskId);

    void showEquipmentDetail(EquipmentBean equipmentBean, boolean isScan, String taskId);

    void hideLoading();

    void showError();

    void setEmptyVisible(int setEmptyVisible);

    void setTabSelected(int id);

    void refreshData();
}
