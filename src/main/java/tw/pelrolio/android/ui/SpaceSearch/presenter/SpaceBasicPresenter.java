/*
 * Checks for a space id in the tab arguments and asks the view to fetch that space. When the info
 * arrives, each of its nine fields goes to the matching view setter, with blanks shown as 无.
 */
package tw.pelrolio.android.ui.SpaceSearch.presenter;

import android.os.Bundle;

import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchInfoBean;
import tw.pelrolio.android.ui.SpaceSearch.SpaceDetailActivity;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceBasicContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 空间基础信息的逻辑: loads the space of the tab's arguments and shows each fact, 无 when blank.
 */
public class SpaceBasicPresenter implements SpaceBasicContract.Presenter {
    private final SpaceBasicContract.View view;

    public SpaceBasicPresenter(SpaceBasicContract.View view) {
        this.view = view;
    }

    @Override
    public void loadData(Bundle arguments) {
        // A null bundle is treated like a missing key, so both cases reach the same 参数异常 message
        // instead of throwing.
        String spaceId = arguments == null ? null : arguments.getString(SpaceDetailActivity.mSpaceId);
        if (StringUtils.isEmpty(spaceId)) {
            view.showMsg("参数异常");
            return;
        }
        view.getSpaceInfo(spaceId);
    }

    @Override
    public void setSpaceInfo(SpaceSearchInfoBean info) {
        // A null result is ignored, and the view keeps whatever it showed before.
        if (info == null) {
            return;
        }
        view.setSpaceName(text(info.getSpaceName()));
        view.setSpaceNo(text(info.getSpaceNo()));
        view.setFloor(text(info.getFloor()));
        view.setBuildCode(text(info.getBuildCode()));
        view.setBuildName(text(info.getBuildName()));
        view.setBuildArea(text(info.getBuildArea()));
        view.setCostName(text(info.getCostName()));
        view.setOwnerCode(text(info.getOwnerCode()));
        view.setOwnerName(text(info.getOwnerName()));
    }

    /**
     * Replaces null or empty values, as StringUtils.isEmpty judges them, with 无. For example, a
     * building area of "" shows 无, while "120" is shown as is.
     */
    private static String text(String value) {
        return StringUtils.isEmpty(value) ? "无" : value;
    }
}
