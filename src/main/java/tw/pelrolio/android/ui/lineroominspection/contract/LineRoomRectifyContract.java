package tw.pelrolio.android.ui.lineroominspection.contract;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 查验整改 task list: the view that LineRoomRectifyActivity implements and its presenter.
 */
public interface LineRoomRectifyContract {

    interface LineRoomRectifyView extends BaseView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void setNnoContentVisible(int visible);

        void setList(List<LineRoomRectifyBean> lineRoomInspectionBeanList);

        void toInspectionBatchActivity(LineRoomRectifyBean item);

        void showToolDialog();

        void toDownloadNewActivity();

        void toUploadActivity();
    }

    interface LineRoomRectifyPresenter {
        void init();

        void loadData();

        void onRightTextClick();

        void onItemClick(LineRoomRectifyBean item);

        void complete(LineRoomRectifyBean item);

        void download();

        void upload();
    }
}
