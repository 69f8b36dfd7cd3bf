/*
 * Pairs the presenter and view of a space's basic-info tab. The presenter takes the space id from
 * the tab arguments and asks the view to fetch it through getSpaceInfo. The fetched info comes
 * back through setSpaceInfo, and the presenter then pushes each of its fields to one of the nine
 * view setters.
 */
package tw.pelrolio.android.ui.SpaceSearch.contract;

import android.os.Bundle;

import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchInfoBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * Contract for the basic-info tab of a space.
 */
public interface SpaceBasicContract {

    interface Presenter {
        /** @param arguments the tab's arguments, holding mSpaceId */
        void loadData(Bundle arguments);

        /**
         * Receives the fetched info. In SpaceBasicPresenter a null value leaves the fields
         * unchanged.
         */
        void setSpaceInfo(SpaceSearchInfoBean info);
    }

    interface View extends BaseView {
        void getSpaceInfo(String spaceId);

        void setSpaceName(String name);

        void setSpaceNo(String no);

        void setFloor(String floor);

        void setBuildCode(String buildCode);

        void setBuildName(String buildName);

        void setBuildArea(String buildArea);

        void setCostName(String costName);

        void setOwnerCode(String ownerCode);

        void setOwnerName(String ownerName);
    }
}
