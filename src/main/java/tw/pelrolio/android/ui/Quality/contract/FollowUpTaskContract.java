/*
 * Splits a follow-up task screen into a view and Callback2, which handles an Intent and receives
 * point files and device lines. The view fetches files by instance id and equipment lines by code,
 * address and an int date range.
 */
package tw.pelrolio.android.ui.Quality.contract;

import android.content.Intent;

import java.util.List;

import tw.pelrolio.android.bean.InspectionPlan.greendao.PointFile;
import tw.pelrolio.android.bean.Quality.DeviceLineBean;
import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

public interface FollowUpTaskContract {
    interface View2 extends BaseView {

        void setEtNoteText(String text);

        void initActionBar(String pointType);

        void setTvEquipmentNumText(String code);

        void setFileList(List<FileTypeBean> fileList);

        void setList(List<DeviceLineBean> list);

        void initRecyclerView();

        void getFollowUpTaskFiles(String instanceId);

        /**
         * Dates here are ints, unlike the String times used in the other query methods of these
         * contracts.
         */
        void getFollowUpTaskEquipmentLine(String etCode, String etAddress, int maintenancelDateStart, int maintenancelDateEnd);

        /**
         * The true and false options have separate setters.
         */
        void setRbTrueSelected(boolean checked);

        void setRbFalseSelected(boolean checked);

    }

    interface Callback2 {

        void handleIntent(Intent intent);

        void showPointFiles(List<PointFile> pointFiles);

        void showDeviceLines(List<DeviceLineBean> deviceLines);

    }

}
