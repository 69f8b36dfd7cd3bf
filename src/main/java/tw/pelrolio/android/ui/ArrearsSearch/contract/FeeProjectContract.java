/*
 * Declares the view and presenter for adding a pre-store item. The view opens a fee-project
 * picker, shows the chosen project name and reports an ArrearsNewBean through addPrestoreResult,
 * which is the type ArrearsNewPresenter.addPrestore accepts.
 */
package tw.pelrolio.android.ui.ArrearsSearch.contract;

import android.content.Intent;

import tw.pelrolio.android.bean.ArrearsSearch.New.ArrearsNewBean;
import tw.pelrolio.android.bean.Report.ReportServiceFeeProjectBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * @description 预存
 */
public interface FeeProjectContract {

    interface View2 extends BaseView {
        void initActionBar();

        void initListener();

        void toFeeProjectSelect();

        void setTvFeeProjectText(String text);

        void addPrestoreResult(ArrearsNewBean bean);
    }

    interface Presenter {
        void initData(Intent intent);

        void showFeeProjectName(String s);

        void onFeeProjectPicked(ReportServiceFeeProjectBean item);

        void reloadFeeProject();
    }

}
