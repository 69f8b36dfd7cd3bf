/*
 * Supports a list screen with three item kinds: qualities, devices and supervise entries. For each
 * kind the view has a set method, an add method and a fetch method that takes the same nine
 * filters. The presenter handles the Intent, shows results or an empty state, and shows or hides
 * loading.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Quality.DeviceBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.SuperviseBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface QualitySuperviseContract {
    interface View2 extends BaseView {

        void setRlContentVisible(int visible);

        void addList(List<QualityBean> list);

        void setList(List<QualityBean> list);

        void initRecycleView(String instanceId, boolean isCheckMode);

        /**
         * Takes seven String filters and then two ints, itemType and typeItem. getSuperviseList
         * and getEquipmentList share this same order.
         */
        void getQualityList(String timeStart, String timeEnd, String userId, String type, String status,
                            String planType, String instanceId, int itemType, int typeItem);

        void setDeviceList(List<DeviceBean> list);

        void addDeviceList(List<DeviceBean> list);

        void setSuperviseList(List<SuperviseBean> list);

        void addSuperviseList(List<SuperviseBean> list);

        void initActionBar(String instanceId);

        void getSuperviseList(String timeStart, String timeEnd, String userId, String type, String status
                , String planType, String instanceId, int itemType, int typeItem);

        void getEquipmentList(String timeStart, String timeEnd, String userId, String type, String status
                , String planType, String instanceId, int itemType, int typeItem);
        void initFresh();

        /**
         * Both navigation methods take a QualityBean together with the instance id.
         */
        void toQualityChangeActivity(QualityBean qualityBean, String instanceId);

        void toQualityCloseActivity(QualityBean qualityBean, String instanceId);

        /**
         * getUrgeTask and getEqUrgeTask take the same instance id and remark pair.
         */
        void getUrgeTask(String instanceId, String urgeRemark);


        void getEqUrgeTask(String instanceId, String urgeRemark);
    }

    interface Presenter {
        void showLoading();

        void handleIntent(Intent intent);

        void showQualities(List<QualityBean> result);

        /**
         * The presenter offers both showQuality and showQualityDetail for a single bean.
         */
        void showQuality(QualityBean qualityBean);

        void showText(String createTime);

        void hideLoading();

        void showDevices(List<DeviceBean> devices);

        void showQualityDetail(QualityBean qualityBean);

        void showEmpty();

        void showSupervises(List<SuperviseBean> beans);

    }

}
