/*
 * Pairs a view and a presenter for a device-line screen. The presenter is given a Bundle of
 * arguments and lists of point files or device lines, and the view receives lists, a title, two
 * text values and editable and checkable flags to display.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.os.Bundle;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.DeviceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface DeviceLineContract {
    /**
     * Adds nothing to View2, so either name offers the same calls.
     */
    interface View extends View2 {
    }

    interface View2 extends BaseView {


        void showDeviceLines(List<DeviceLineBean> list);

        void setTitleText(String title);

        void showFileTypes(List<FileTypeBean> titles);

        void showTwoFields(String textOne, String textTwo);

        void setEditable(boolean b);

        void setCheckable(boolean b);

        void refresh();

        void showMessage(String msg);
    }

    interface Presenter {


        void restoreArguments(Bundle arguments);

        void loadPointFiles(List<PointFile> files);

        void loadDeviceLines(List<DeviceLineBean> list);
    }

}
