/*
 * Defines the two-way contract between the incident request screen and its presenter. The view
 * forwards raw user input through Presenter, and the presenter answers through View2 with UI
 * updates or with one of three request calls. View2 extends BaseView, which supplies the showMsg
 * and postDelayed calls the presenter relies on.
 */
package tw.pelrolio.android.ui.apply.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.Report.ReportDealUserBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Groups both sides so that one screen and one presenter can be matched against each other as a
 * pair.
 */
public interface ApplyContract {
    /**
     * Methods the view calls with user input. init must be called first, because the other methods
     * depend on the title and detail it reads.
     */
    interface Presenter {

        /**
         * 初始化传递过来的数据
         *
         * @param data 所传递的数据
         */
        void init(Intent data);

        /**
         * 根据时数得出延期时间
         *
         * @param s 时数
         */
        void setDeferHour(String s);

        /**
         * 处理人列表
         */
        void onDealUserListLoaded(List<ReportDealUserBean> userList);

        /**
         * 根据延期时间得出时数
         *
         * @param s 延期时间
         */
        void setDeferTime(String s);

        /**
         * 选择处理人
         *
         * @param userList 处理人集合
         */
        void setSelectedDealUsers(List<ReportDealUserBean> userList);

        /**
         * 显示对话框选着时数
         */
        void selectDeferHour();

        /**
         * 选择处理人
         */
        void selectDealUser();

        /**
         * 提交延期时间和原因 提交协助理由和人 免费原因
         *
         * @param content   文本框里面的内容
         * @param hours     延期时数
         * @param deferTime 延期时间
         * @param helpCount 协助人数
         */
        void submit(String content, String hours, String deferTime, String helpCount);
    }

    /**
     * Callbacks the presenter uses to change the screen. The get* methods perform network requests
     * rather than returning values, and their results come back asynchronously.
     */
    interface View2 extends BaseView{
        /**
         * 初始化ActionBar
         */
        void initActionBar(String title);

        /**
         * 退出当前页面
         */
        void exit();

        /**
         * 绑定监听器
         */
        void initListener();

        /**
         * 设置详情标题文字
         */
        void setTvTitleText(String title);

        /**
         * 申请延期
         */
        void getDelayApply(String incidentID,String delayHour, String delayDate, String delayReason);

        /**
         * 设置延期时数
         */
        void setEdDeferHourText(String str);

        /**
         * 设置延期时间
         */
        void setTvDeferTimeText(String str);

        /**
         * 设置内容标题具体内容
         */
        void setTvContentText(String str);

        /**
         * 设置内容标题具体提示的内容
         */
        void setEdContentHint(String str);
        /**
         * 设置延期时数的外布局的可见性
         */
        void setLlDeferHourVisible(int visibility);
        /**
         * 设置延期时间的外布局的可见性
         */
        void setLlDeferTimeVisible(int visibility);
        /**
         * 设置辅助人数和内容的外布局的可见性
         */
        void setLlHelpSumVisible(int visibility);
        /**
         * 协助申请
         */
        void getAssistApply(String IncidentId, String HelpReason, String HelpCount, String mDispatchUser);

        /**
         * 免费申请
         */
        void getIncidentFees(String commId, String incidentId, String feeReason);

        /**
         * 显示对话框
         */
        void showDialog();

        /**
         * 获取处理人
         */
        void getDispatchUser(String bigCorpTypeId);

        /**
         * 显示处理人
         */
        void setDealUserList(List<ReportDealUserBean> userList);

        /**
         * 设置默认处理人文字
         */
        void setTvUserText(String str);
    }
}
