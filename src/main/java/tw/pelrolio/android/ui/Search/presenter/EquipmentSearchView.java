package tw.pelrolio.android.ui.Search.presenter;

import java.util.List;

import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;

/**
 * Presenter contract for the equipment search screen: the five result tabs, the scan, picking an
 * equipment by number or by name, and the search with its result.
 */
public interface EquipmentSearchView {
    void initPage();

    void switchTab(int index);

    void startScan(int requestCode);

    void onScanResult(String result);

    void onSelectNumClick();

    void onSelectNameClick();

    void queryEquipmentNum(String num);

    void queryEquipmentName(String num);

    void showEquipmentNums(List<EquipmentNumBean> list);

    void showEquipmentNames(List<EquipmentNumBean> list);

    void onNumSelected(EquipmentNumBean bean);

    void onNameSelected(EquipmentNumBean bean);

    void search();

    void showSearchResult(List<EquipmentSearchBean> list);
}
