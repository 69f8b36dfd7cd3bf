/*
 * Holds the logic behind the request screen. It reads the title and incident detail from the
 * Intent and chooses the visible sections by title. It converts between extra hours and a defer
 * date-time, collects the selected assisting users, and validates input before asking the view to
 * send one of three requests. init must run first, because every other method reads the detail,
 * title or user that it sets. dealUserCodes carries the selection from setSelectedDealUsers
 * through to submit.
 */
package tw.pelrolio.android.ui.apply.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealDetailBean;
import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.apply.contract.ApplyContract;
import tw.pelrolio.android.util.DateUtils;
import tw.pelrolio.android.util.StringUtils;

public class ApplyPresenter implements ApplyContract.Presenter {
    /**
     * Incident detail read from the Intent; its reserve date and deal limit are the base for both
     * defer calculations.
     */
    private ReportDealDetailBean detail;//详情数据
    private final UserRepository userProvider;//数据
    /**
     * Chooses both the layout in updateTitle and the request in submit. Only the three literal
     * titles those switches match have any effect.
     */
    private String title;//标题
    private final ApplyContract.View2 view;//view
    private UserInfo user;//当前用户
    /**
     * Comma-separated user codes from the last selection. It stays null until a selection is made,
     * and submit sends it as an empty string in that case.
     */
    private  String dealUserCodes;

    public ApplyPresenter(ApplyContract.View2 view) {
        this.view = view;
        userProvider = UserManagerProvider.getInstance();
    }

    @Override
    public void init(Intent data) {
        //获取传递过来的数据
        title = data.getStringExtra("mTitle");
        // These keys match the ApplyActivity constants Title and ReportDealDetailBean.
        detail = data.getParcelableExtra("ReportDealDetailBean");
        user = userProvider.getUserInfo();
        // If any input is missing the screen is never set up, and it closes one second after the
        // error message.
        if (StringUtils.isEmpty(title) || user == null || detail == null) {
            view.showMsg("参数错误");
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.exit();
                }
            }, 1000);
        } else {
            view.initActionBar(title);
            view.initListener();
            updateTitle();
        }
    }

    /**
     * 设置标题文字
     */
    private void updateTitle() {
        // The heading joins the current user's name, the incident number and the title.
        view.setTvTitleText(user.getUserName() + "提交的报事编号为【" + detail.getIncidentNum() + "】的" + title);
        //根据标题显示视图
        switch (title) {
            case "延期申请":
                view.setTvContentText("延期原因：");
                view.setEdContentHint("请输入延期原因");
                view.setLlDeferHourVisible(View.VISIBLE);
                view.setLlDeferTimeVisible(View.VISIBLE);
                view.setLlHelpSumVisible(View.GONE);
                break;
            case "协助申请":
                view.setTvContentText("协助原因：");
                view.setEdContentHint("请输入协助原因");
                view.setLlDeferHourVisible(View.GONE);
                view.setLlDeferTimeVisible(View.GONE);
                view.setLlHelpSumVisible(View.VISIBLE);
                break;
            case "免费申请":
                view.setTvContentText("免费原因：");
                view.setEdContentHint("请输入免费原因");
                view.setLlDeferHourVisible(View.GONE);
                view.setLlDeferTimeVisible(View.GONE);
                view.setLlHelpSumVisible(View.GONE);
                break;
        }
    }

    /**
     * 根据时数得出延期时间
     *
     * @param str 时数
     */
    @Override
    public void setDeferHour(String str) {
        if (StringUtils.isEmpty(str)) {
            view.showMsg("请输入延期时数");
        } else {
            String oldDate = detail.getReserveDate();
            Log.e("查看时间", oldDate);
            // The reserve date may use either dashes or slashes, so the pattern is chosen by
            // whether the text contains a dash.
            long l = DateUtils.toMillis(oldDate, oldDate.contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss");
            // The new time is the reserve date plus the deal limit plus the entered hours. For
            // example, a deal limit of 2 and an input of "3" add (2+3)*3600000 = 18,000,000 ms,
            // five hours after the reserve date. The input is parsed as an integer.
            l = l + (long) ((detail.getDealLimit() + Integer.parseInt(str)) * 60f * 60f * 1000);
            String deferTime = DateUtils.toDateString(l, "yyyy/MM/dd HH:mm:ss");
            //设置延期时数和延期时间
            view.setEdDeferHourText(str);
            // Writing through setTvDeferTimeText turns off the activity's watcher, so this
            // slash-formatted value is not parsed back by setDeferTime.
            view.setTvDeferTimeText(deferTime);
        }
    }

    /**
     * 根据延期时间得出时数
     *
     * @param str 延期时间
     */
    @Override
    public void setDeferTime(String str) {
        long deferMillis = DateUtils.toMillis(str, "yyyy-MM-dd HH:mm:ss");
        // The earliest allowed defer time is the reserve date plus the deal limit in hours,
        // computed the same way as in setDeferHour but without extra hours.
        long oldMillis = DateUtils.toMillis(detail.getReserveDate(), detail.getReserveDate().contains("-") ? "yyyy-MM-dd HH:mm:ss" : "yyyy/MM/dd HH:mm:ss")
                + ((long) (detail.getDealLimit() * 60f * 60f * 1000f));
        // A time equal to or before that limit is rejected and the field is cleared. The clear
        // goes through setTvDeferTimeText, so it does not re-enter this method.
        if (deferMillis <= oldMillis) {
            view.showMsg("延期时间不能小于或等于预约处理时间");
            view.setTvDeferTimeText("");
        } else {
            // The gap in milliseconds is divided by 3,600,000 ms per hour. For example, a gap of
            // 5,400,000 ms gives 1.5, which is written to the hour field.
            float hour = StringUtils.divide(Float.parseFloat(String.valueOf(deferMillis - oldMillis)), Float.parseFloat(String.valueOf(3600_000)), 2);
            //设置延期时数
            view.setEdDeferHourText(String.valueOf(hour));
        }
    }

    @Override
    public void selectDeferHour() {
        view.showDialog();
    }

    @Override
    public void selectDealUser() {
        // Users are requested by the incident's BigCorpTypeID; the loaded list returns through
        // onDealUserListLoaded.
        view.getDispatchUser(detail.getBigCorpTypeID());
    }

    @Override
    public void onDealUserListLoaded(List<ReportDealUserBean> userList) {
        view.setDealUserList(userList);
    }

    @Override
    public void setSelectedDealUsers(List<ReportDealUserBean> selectDataList) {
        // A null selection is treated as empty, which leaves both the names and the codes blank.
        if (selectDataList == null)
            selectDataList = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        StringBuilder codes = new StringBuilder();
        if (selectDataList.size() > 0) {
            int len = selectDataList.size();
            for (int i = 0; i < len; i++) {
                ReportDealUserBean userBean = selectDataList.get(i);
                if (userBean != null) {
                    names.append(userBean.getUserName());
                    codes.append(userBean.getUserCode());
                    // Commas go between entries, so selecting A (code a1) and B (code b2) gives
                    // "A,B" for display and "a1,b2" for dealUserCodes.
                    if (i != len - 1) {
                        names.append(",");
                        codes.append(",");
                    }
                }
            }
        }
        // The codes are kept for submit, and only the names are shown.
        dealUserCodes = codes.toString();
        view.setTvUserText(names.toString());
    }

    /**
     * 提交延期时间和原因 提交协助理由和人 免费原因
     *
     * @param content   原因文本
     * @param hours     延期时数
     * @param deferTime 延期时间
     * @param helpCount 协助人数
     */
    @Override
    public void submit(String content, String hours, String deferTime, String helpCount) {
        // Checks the fields in order and reports only the first one that is missing. The delay
        // request needs the reason, hours and time. The assist request needs the reason and helper
        // count. The fee request needs only the reason.
        switch (title) {
            case "延期申请":
                if (StringUtils.isEmpty(content)) {
                    view.showMsg("请输入延期原因");
                } else if (StringUtils.isEmpty(hours)) {
                    view.showMsg("请输入延期时数");
                } else if (StringUtils.isEmpty(deferTime)) {
                    view.showMsg("请选择延期时间");
                } else {
                    view.getDelayApply(detail.getIncidentID(), hours, deferTime, content);
                }
                break;
            case "协助申请":
                if (StringUtils.isEmpty(content)) {
                    view.showMsg("请输入协助原因");
                } else if (StringUtils.isEmpty(helpCount)) {
                    view.showMsg("请输入协助人数");
                } else {
                    // Selecting users is optional, so a null or empty code list is sent as an
                    // empty string.
                    String str = StringUtils.isEmpty(dealUserCodes) ? "" : dealUserCodes;
                    view.getAssistApply(detail.getIncidentID(), content, helpCount, str);
                }
                break;
            case "免费申请":
                if (StringUtils.isEmpty(content)) {
                    view.showMsg("请输入免费原因");
                } else {
                    // Only the fee request sends the community ID taken from the detail.
                    view.getIncidentFees(detail.getCommID(), detail.getIncidentID(), content);
                }
                break;
        }
    }
}
