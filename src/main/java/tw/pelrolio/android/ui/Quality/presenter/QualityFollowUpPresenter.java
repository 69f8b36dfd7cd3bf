/*
 * Shows the inspection points of one task for follow-up. handleIntent reads the sub-type and the
 * QualityBean, prepares the view, and stores the server token, class and command for that sub-type
 * in the shared requestParams. It then renders the point counts and score, and loads the points.
 * Each filter change (tab state, user code, role code) and each refresh updates one field and
 * reloads the first 100 points using the same requestParams. Results come back through
 * showSubtitle, which parses them as vacant rooms, decorate rooms or plain points depending on the
 * sub-type. showDetail opens the detail screen for a tapped item.
 */
package tw.pelrolio.android.ui.Quality.presenter;

import android.content.Intent;
import android.view.View;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.Decorate.DecorateRoomBean;
import tw.pelrolio.android.bean.Quality.QualityBean;
import tw.pelrolio.android.bean.Quality.QualityDetailBean;
import tw.pelrolio.android.bean.Vacant.VacantRoomBean;
import tw.pelrolio.android.ui.Quality.contract.QualityCheckContract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class QualityFollowUpPresenter implements QualityCheckContract.Presenter {

    private final QualityCheckContract.View2 view;

    /**
     * Built once and filled in by configureByTaskType, then reused by every load. For any sub-type
     * outside the listed cases, no token, class or command is set.
     */
    private final InterfaceBean requestParams;

    private String taskType;
    private QualityBean qualityBean;

    private int state;
    private String userCode;
    private String roleCode;

    public QualityFollowUpPresenter(QualityCheckContract.View2 view) {
        this.view = view;

        this.requestParams = new InterfaceBean();

        state = 0;
        userCode = "";
        roleCode = "";
    }

    @Override
    public void handleIntent(Intent intent) {
        taskType = intent.getStringExtra("mTaskType");
        qualityBean = intent.getParcelableExtra("mQualityBean");

        view.initActionBar();
        view.initTabLayout(taskType);
        view.initRecycleView(taskType);
        view.initFresh();
        view.initListener();

        // Must run before loadFollowUpPoints, or the first request would go out without its token,
        // class and command.
        configureByTaskType();

        loadFollowUpPoints();
    }

    private void configureByTaskType() {
        switch (taskType) {
            case "计划任务":
            case "临时任务":
                requestParams.setmToken("20190306ComprehensiveInspectionManage_bl");
                requestParams.setmClass("ComprehensiveInspectionManage_bl");
                requestParams.setmCommand("FollowUp_TaskPoint_Cp");
                break;
            case "公区巡查":
            case "空房巡查":
            case "装修巡查":
                requestParams.setmToken("20190320ComprehensiveInspectionPatrolManage_bl");
                requestParams.setmClass("ComprehensiveInspectionPatrolManage_bl");
                requestParams.setmCommand("FollowUp_TaskPoint_Patrol");
                break;
            case "安全巡更":
                requestParams.setmToken("20190428ComprehensiveInspectionSafeManage_bl");
                requestParams.setmClass("ComprehensiveInspectionSafeManage_bl");
                requestParams.setmCommand("FollowUp_TaskPoint_Safe");
                break;
            case "环境保洁":
            case "绿化养护":
            case "四害消杀":
            case "垃圾清运":
                requestParams.setmToken("20190505ComprehensiveInspectionEnvironmentManage_bl");
                requestParams.setmClass("ComprehensiveInspectionEnvironmentManage_bl");
                requestParams.setmCommand("FollowUp_TaskPoint_Ambient");
                break;
            default:
                break;
        }

        if ("空房巡查".equals(taskType))
            view.initVacantView();

        if ("装修巡查".equals(taskType))
            view.initDecorateView();

        // Non-mandatory points are the total minus the mandatory ones.
        int patrolNum = qualityBean.getPointNum() - qualityBean.getMustCheckPointNum();//非必查点数量
        float percentage = qualityBean.getOtherPointPercentage() / 100f;
        // Rounds patrolNum * percentage up to a whole count. For example, 6 points at 50% give
        // 3.0, which is whole, so 3. 7 points at 50% give 3.5, so (int)3.5 + 1 = 4.
        int shouldNum = (int) (patrolNum * percentage % 1.0 == 0 ? patrolNum * percentage : (int) (patrolNum * percentage) + 1);
        int mustCheckNum = qualityBean.getMustCheckPointNum();

        view.setTvMustCheckPointText("已查" + qualityBean.getDidMustCheckPointNum() + "/总数" + mustCheckNum);
        view.setTvOtherCheckPointText("已查" + qualityBean.getDidAllPointNum() + "/应查" + shouldNum + "/总数" + patrolNum + "");

        // The pattern "##0.00" always keeps one integer digit and exactly two decimals, so 7.5
        // shows as "7.50".
        view.setTvScoreText(new DecimalFormat("##0.00").format(qualityBean.getCompositeScore()));
    }

    @Override
    public void showLoading() {
        loadFollowUpPoints();
    }

    @Override
    public void setTabPosition(int position) {
        // The tab index is sent as is as the state filter of the request.
        state = position;

        loadFollowUpPoints();
    }

    @Override
    public void showText(String userCode) {
        this.userCode = userCode;

        loadFollowUpPoints();
    }

    @Override
    public void showTitle(String roleCode) {
        this.roleCode = roleCode;

        loadFollowUpPoints();
    }

    private void loadFollowUpPoints() {
        // Always asks for page 1 with size 100. There is no paging here, so points beyond the
        // first 100 are not requested.
        view.getFollowUpTaskPointCp(requestParams, qualityBean.getTaskId(), state, userCode, roleCode, 1, 100);
    }

    @Override
    public void showSubtitle(String result) {
        // Vacant and decorate results are objects whose "List" field holds the array. For every
        // other sub-type the whole result is the array.
        switch (taskType) {
            case "空房巡查":
                List<VacantRoomBean> vacantRooms = parseVacantRooms(result);
                // The empty-content view is shown only when the parsed list has no items.
                view.setRlContentVisible(vacantRooms.size() > 0 ? View.GONE : View.VISIBLE);
                view.setVacantList(vacantRooms);
                break;
            case "装修巡查":
                List<DecorateRoomBean> decorateRooms = parseDecorateRooms(result);
                view.setRlContentVisible(decorateRooms.size() > 0 ? View.GONE : View.VISIBLE);
                view.setDecorateList(decorateRooms);
                break;
            default:
                List<QualityDetailBean> list = new Gson().fromJson(result, new TypeToken<List<QualityDetailBean>>() {
                }.getType());
                view.setRlContentVisible(list.size() > 0 ? View.GONE : View.VISIBLE);
                view.setQualityList(list);
                break;
        }
    }

    @Override
    public void showDetail(QualityDetailBean qualityDetail, DecorateRoomBean decorateRoom, VacantRoomBean.RoomsBean roosBean) {
        // Only tpId and pointId are copied. Later non-null arguments overwrite earlier ones, so
        // the vacant room wins over the decorate room, which wins over the plain point.
        QualityDetailBean detailBean = new QualityDetailBean();
        if (qualityDetail != null) {
            detailBean.setTpId(qualityDetail.getTpId());
            detailBean.setPointId(qualityDetail.getPointId());
        }
        if (decorateRoom != null) {
            detailBean.setTpId(decorateRoom.getTpId());
            detailBean.setPointId(decorateRoom.getPointId());
        }
        if (roosBean != null) {
            detailBean.setTpId(roosBean.getTpId());
            detailBean.setPointId(roosBean.getPointId());
        }
        view.toFollowPointDetailActivity(taskType, qualityBean, detailBean);
    }

    private List<VacantRoomBean> parseVacantRooms(String result) {//解析空房list
        List<VacantRoomBean> list = new ArrayList<>();

        // If the result or its "List" field is not valid JSON, the empty list created above is
        // returned, so showSubtitle can still call size().
        try {
            JSONObject object = new JSONObject(result);
            list = new Gson().fromJson(object.getString("List"), new TypeToken<List<VacantRoomBean>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private List<DecorateRoomBean> parseDecorateRooms(String result) {//解析装修list
        List<DecorateRoomBean> list = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(result);
            list = new Gson().fromJson(object.getString("List"), new TypeToken<List<DecorateRoomBean>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
