/*
 * Splits an equipment list screen into a view and a presenter. The presenter restores saved state,
 * looks up by a QR code string, saves a list or one entry and deletes by id, while the view shows
 * a list, a count, a detail or an empty state.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Quality.EquipmentDeviceBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface EquipmentContract {
    interface View extends View2 {
    }

    interface View2 extends BaseView {

        void setTabPosition(int position);

        /**
         * Paging travels with each query as two ints, current and total page.
         */
        void queryEquipment(String equipmentNum, String equipmentAddress, int equipmentCardInter, String startTime, String endTime, int currentPage, int totalPage);

        void showEquipmentList(List<EquipmentDeviceBean> beans);

        void hideLoading();

        void showEmpty();

        void setCount(int i);

        void showEquipmentDetail(EquipmentDeviceBean bean);

        void dismissDialog();
    }

    interface Presenter {


        void restoreState(Bundle savedInstanceState);

        void loadByCode(String qrCode);

        void saveEquipmentList(List<EquipmentDeviceBean> beans);

        void saveEquipment(EquipmentDeviceBean bean);

        void deleteEquipment(String id);

        void start();
    }


}
