/*
 * Splits a quality check screen whose setup takes a String source type into a view and a
 * presenter. The view prepares decorate, vacant or quality lists, a tab layout and refresh, and
 * fetches follow-up task points. The presenter handles the starting Intent, tab changes, text,
 * titles and detail display for a plan, a decorate room and a vacant room.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.QualityDetailBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface QualityCheckContract {
    interface View2 extends BaseView {

        void toFollowPointDetailActivity(String instanceId, QualityBean qualityBean,
                                         QualityDetailBean detailBean);

        void initDecorateView();

        void initRecycleView(String sourceType);

        void setDecorateList(List<DecorateRoomBean> list);

        void initVacantView();

        void setVacantList(List<VacantRoomBean> list);

        void initTabLayout(String sourceType);

        void setQualityList(List<QualityDetailBean> list);

        /**
         * Seven arguments identify a check point: link, instance id, source id, name, code,
         * version number and status. Name and code are both Strings, and source id, version and
         * status are all ints, so the compiler will not catch swapped positions.
         */
        void getFollowUpTaskPointCp(InterfaceBean link, String instanceId,
                                    int sourceId, String cpName, String cpCode, int versionNo,
                                    int status);

        /**
         * Takes an int visibility value rather than a boolean.
         */
        void setRlContentVisible(int visible);

        void setTvOtherCheckPointText(String otherCheckPoint);

        void setTvMustCheckPointText(String mustCheckPoint);

        void setTvScoreText(String planScore);

        void initFresh();

        void initActionBar();

        void initListener();
    }

    interface Presenter {
        void showLoading();

        void handleIntent(Intent intent);

        void showDetail(QualityDetailBean planBean, DecorateRoomBean decorateRoomBean, VacantRoomBean.RoomsBean currentRoom);

        void showText(String code);

        void setTabPosition(int position);

        void showTitle(String communityName);

        void showSubtitle(String managerReply);

    }

}
