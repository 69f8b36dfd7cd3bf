/*
 * View of the equipment search screen: action bar and view pager, five result tabs each with a
 * text-colour and a background setter, the scan, the equipment number and name pickers, and the
 * search with its result.
 */
package tw.pelrolio.android.ui.Search.view;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * 设备查询界面: the tab texts take a colour resource and a background drawable resource.
 */
public interface EquipmentSearchPage extends BaseView {
    void initActionBar();

    void initViewpager();

    void setTvArchivesTextColor(int color);

    void setTvArchivesBackgrund(int drawable);

    void setTvStateTextColor(int color);

    void setTvStateBackground(int drawable);

    void setTvDeedsTextColor(int color);

    void setTvDeedsBackgrund(int drawable);

    void setTvRecordTextColor(int color);

    void setTvRecordBackgrund(int drawable);

    void setTvRepairRecordTextColor(int color);

    void setTvRepairRecordBackgrund(int drawable);

    void switchView(int index);

    void toScanView(int requestCode);

    void setTvEquipmentNumText(String text);

    void setTvScanResultText(String text);

    void search(String code);

    void toSelectEquipmentNum();

    void toSelectEquipmentName();

    void getEquipmentNum(String num);

    void getEquipmentName(String name);

    /**
     * The number picker and the name picker both take EquipmentNumBean lists.
     */
    void setEquipmentNumList(List<EquipmentNumBean> list);

    void setEquipmentNameList(List<EquipmentNumBean> list);

    /**
     * The search result arrives as a single EquipmentSearchBean, not a list.
     */
    void setEquipmentSearchBean(EquipmentSearchBean bean);
}
