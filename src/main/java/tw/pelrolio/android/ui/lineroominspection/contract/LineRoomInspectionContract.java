/*
 * Declares the contract of the inspection-plan task list. The generic LineRoomTaskView holds the
 * screen steps that this list shares with the rectification list, typed by the list item. The
 * presenter exposes loading, item taps, submit, download and upload.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.LineRoomInspectionBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 查验计划 task list: the view that LineRoomInspectionActivity implements and its presenter.
 */
public interface LineRoomInspectionContract {

    /** What the 查验计划 and 查验整改 lists have alike. */
    interface LineRoomTaskView<T> extends BaseView {
        void initActionBar();

        void initRecycleView();

        void initListener();

        void setNnoContentVisible(int visible);

        void toInspectionBatchActivity(T item);

        void showToolDialog();

        void toDownloadNewActivity();

        void toUploadActivity();
    }

    interface LineRoomInspectionView extends LineRoomTaskView<LineRoomInspectionBean> {
        /**
         * LineRoomInspectionPresenterImpl's showList forwards each loaded task list here to be
         * shown.
         */
        void seList(List<LineRoomInspectionBean> lineRoomInspectionBeanList);
    }

    interface LineRoomInspectionPresenter {
        void init();

        void loadData();

        void onRightTextClick();

        void onItemClick(LineRoomInspectionBean item);

        void submit(LineRoomInspectionBean item);

        void download();

        void upload();
    }
}
