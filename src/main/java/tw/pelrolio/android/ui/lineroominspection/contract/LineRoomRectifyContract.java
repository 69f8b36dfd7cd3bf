/*
 * Contract of the rectification task list, which reuses LineRoomTaskView from the inspection
 * contract with LineRoomRectifyBean items. Its presenter offers complete where the inspection
 * presenter has submit.
 */
package tw.pelrolio.android.ui.lineroominspection.contract;

import java.util.List;

import tw.pelrolio.android.bean.lineroominspection.Rectify.LineRoomRectifyBean;

/**
 * 查验整改 task list: the view that LineRoomRectifyActivity implements and its presenter.
 */
public interface LineRoomRectifyContract {

    interface LineRoomRectifyView extends LineRoomInspectionContract.LineRoomTaskView<LineRoomRectifyBean> {
        void setList(List<LineRoomRectifyBean> lineRoomInspectionBeanList);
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
