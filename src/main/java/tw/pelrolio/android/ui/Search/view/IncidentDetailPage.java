/*
 * View of the incident detail page: initView and showContent, one text setter per detail field,
 * visibility setters for four place groups, and the incident and process image lists.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Quality.FileTypeBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 报事详情界面: one text per detail field, the visibility of the place groups and the two image
 * lists.
 */
public interface IncidentDetailPage extends BaseView {
    void initView();

    void showContent();

    void setCommName(String text);

    void setIncidentNum(String text);

    void setDuty(String text);

    void setPhone(String text);

    void setIncidentMan(String text);

    void setIncidentContent(String text);

    void setIncidentDate(String text);

    void setDealLimit(String text);

    void setDispRemarks(String text);

    void setDealMan(String text);

    void setFinishDate(String text);

    void setDealSituation(String text);

    void setRoomSign(String text);

    void setRoomName(String text);

    void setRegionalPlace(String text);

    void setLocalePosition(String text);

    void setLocaleFunction(String text);

    void setEquipmentName(String text);

    /**
     * The regional, locale, function and equipment groups each have both a text setter and a
     * separate int visibility setter.
     */
    void setRegionalVisibility(int visibility);

    void setLocaleVisibility(int visibility);

    void setFunctionVisibility(int visibility);

    void setEquipmentVisibility(int visibility);

    /**
     * Both image setters take FileTypeBean lists, one for the incident and one for the process.
     */
    void setIncidentImages(List<FileTypeBean> list);

    void setProcessImages(List<FileTypeBean> list);
}
