/*
 * Declares the meter submission screen. Its action bar setup depends on a public flag. It sets the
 * date, end hint and loss fields, loads and shows fee objects, and offers two submit calls.
 */
package tw.pelrolio.android.ui.MeterReader.view;

import java.util.List;
import tw.pelrolio.android.bean.MeterReaderRoom.FeesObjectBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

/**
 * Meter submission screen.
 */
public interface MeterSubmitView extends BaseView {

    void exit();

    void initActionBar(boolean isPublick);

    void initListener();

    void setLlDeesObjectVisible(int lldesObjectvisible);

    void setTvDataText(String dataText);

    void setEdThisEndHint(String endHint);

    void setEdLossText(String ed_lossText);

    void getFeesObject(String projectId);

    void showFeesObject(List<FeesObjectBean> mFeesObjectBeans);

    void setTvFeesObjectText(String tvFeesObjectText);

    /**
     * Indoor submission carries the fee-object details and a free-public flag. The public
     * submission below carries a company id and user id instead.
     */
    void getIndoorMeterSubmit(String meterId, String cbl02, String remark, String curval, String lastval, String pcounts, String type, String feesObject, String feesObjectId, String feesObjectName, String isFreePublic, int summeterfees);

    void getPublicMeterSubmit(String meterId, String cbl02, String remark, String curval, String lastval, String pcounts, String type, String lpcompanyId, String userId, int summeterfees);
}
