/*
 * Joins a presenter that reads a Bundle of arguments and a list of point files with a view that
 * shows file types, shows or hides a loading indicator, and submits an InterfaceBean together with
 * an extra String.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.Base.InterfaceBean;
import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface FileListContract {
    interface View extends View2 {
    }

    interface View2 extends BaseView {


        void showFileTypes(List<FileTypeBean> bean);

        void showLoading();

        void hideLoading();

        void submitInterface(InterfaceBean bean, String teach);
    }

    interface Presenter {


        void restoreArguments(Bundle arguments);

        void loadPointFiles(List<PointFile> files);

    }

}
