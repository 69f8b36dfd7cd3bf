/*
 * Coordinates an equipment lookup page with five tabs: it restyles the tab buttons on every switch
 * and tracks which equipment to query. The equipment comes either from a scanned code or from a
 * bean picked in the number or name list. A scan and a pick exclude each other, so each input
 * clears the other's field and state before it is stored. search() turns whichever is set into one
 * code for view.search, and the first item of the returned list becomes the shown result. The view
 * does the loading and calls back into the show methods with the lists.
 */
package tw.pelrolio.android.ui.Search.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.R;
import tw.pelrolio.android.bean.Search.EquipmentNumBean;
import tw.pelrolio.android.bean.Search.EquipmentSearchBean;
import tw.pelrolio.android.common.UserRepository;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Search.presenter.EquipmentSearchView;
import tw.pelrolio.android.ui.Search.view.EquipmentSearchPage;
import tw.pelrolio.android.util.StringUtils;

public class EquipmentSearchPresenter implements EquipmentSearchView {
    private EquipmentSearchPage view;
    private UserRepository dataManager;

    /**
     * Holds the scanned code. When search() has nothing scanned, it copies the picked bean's id in
     * here instead; an empty value means nothing was scanned.
     */
    private String scanCode;
    /**
     * Bean chosen from the number or name list; a new scan sets it back to null so an earlier pick
     * is not searched.
     */
    private EquipmentNumBean selectedEquipment;

    public EquipmentSearchPresenter(EquipmentSearchPage view) {
        this.view = view;
        dataManager = UserManagerProvider.provideUserRepository();
    }

    @Override
    public void initPage() {
        view.initActionBar();
        view.initViewpager();
    }

    @Override
    public void switchTab(int index) {
        // Exactly one of the five buttons gets white text and its select drawable, while the rest
        // get the unselected color and drawable. The outer buttons use left and right drawables
        // and the middle three use center ones. An index outside 0 to 4 leaves all styles
        // unchanged but still switches the view.
        switch (index) {
            case 0:
                view.setTvArchivesTextColor(R.color.text_white);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_select);
                view.setTvStateTextColor(R.color.main_bottom_select);
                view.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.main_bottom_select);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.main_bottom_select);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.main_bottom_select);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 1:
                view.setTvArchivesTextColor(R.color.main_bottom_select);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.text_white);
                view.setTvStateBackground(R.drawable.btn_equipment_center_select);
                view.setTvDeedsTextColor(R.color.main_bottom_select);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.main_bottom_select);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.main_bottom_select);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 2:
                view.setTvArchivesTextColor(R.color.main_bottom_select);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.main_bottom_select);
                view.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.text_white);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_select);
                view.setTvRecordTextColor(R.color.main_bottom_select);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.main_bottom_select);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 3:
                view.setTvArchivesTextColor(R.color.main_bottom_select);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.main_bottom_select);
                view.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.main_bottom_select);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.text_white);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_select);
                view.setTvRepairRecordTextColor(R.color.main_bottom_select);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_unselect);
                break;
            case 4:
                view.setTvArchivesTextColor(R.color.main_bottom_select);
                view.setTvArchivesBackgrund(R.drawable.btn_equipment_left_unselect);
                view.setTvStateTextColor(R.color.main_bottom_select);
                view.setTvStateBackground(R.drawable.btn_equipment_center_unselect);
                view.setTvDeedsTextColor(R.color.main_bottom_select);
                view.setTvDeedsBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRecordTextColor(R.color.main_bottom_select);
                view.setTvRecordBackgrund(R.drawable.btn_equipment_center_unselect);
                view.setTvRepairRecordTextColor(R.color.text_white);
                view.setTvRepairRecordBackgrund(R.drawable.btn_equipment_right_select);
                break;
        }

        view.switchView(index);
    }

    @Override
    public void startScan(int requestCode) {
        view.toScanView(requestCode);
    }

    @Override
    public void onScanResult(String result) {
        if (!StringUtils.isEmpty(result)) {
            // A new scan replaces any picked equipment and clears the text set by onNameSelected,
            // then searches right away.
            this.scanCode = result;
            this.selectedEquipment = null;
            view.setTvEquipmentNumText("");
            if (StringUtils.isEmpty(scanCode)) {
                view.showMsg("参数错误，请重新扫描");
            } else {
                view.search(scanCode);
            }
        }
    }

    @Override
    public void onSelectNumClick() {
        // Opens the number picker and requests its list with an empty query string.
        view.toSelectEquipmentNum();
        queryEquipmentNum("");
    }

    @Override
    public void onSelectNameClick() {
        view.toSelectEquipmentName();
        queryEquipmentName("");
    }

    @Override
    public void queryEquipmentNum(String num) {
        view.getEquipmentNum(num);
    }

    @Override
    public void queryEquipmentName(String num) {
        view.getEquipmentName(num);
    }

    @Override
    public void showEquipmentNums(List<EquipmentNumBean> list) {
        // A null list is replaced by an empty one so the view always receives a list.
        if (null == list) list = new ArrayList<>();
        view.setEquipmentNumList(list);
    }

    @Override
    public void showEquipmentNames(List<EquipmentNumBean> list) {
        if (null == list) list = new ArrayList<>();
        view.setEquipmentNameList(list);
    }

    @Override
    public void onNumSelected(EquipmentNumBean bean) {
        if (bean != null) {
            // Picking by number drops any scanned code and the name-pick text, then shows the
            // value in the scan result field; onNameSelected mirrors this with the two fields
            // swapped.
            this.scanCode = "";
            view.setTvEquipmentNumText("");
            this.selectedEquipment = bean;
            view.setTvScanResultText(selectedEquipment.getValue());
        }
    }

    @Override
    public void onNameSelected(EquipmentNumBean bean) {
        if (bean != null) {
            this.scanCode = "";
            view.setTvScanResultText("");
            this.selectedEquipment = bean;
            view.setTvEquipmentNumText(selectedEquipment.getValue());
        }
    }

    @Override
    public void search() {
        // A scanned code takes priority over a pick. Otherwise the picked bean's id is copied into
        // scanCode; for example, a pick with id 42 and no scan calls view.search("42"). The copied
        // id stays in scanCode until a new scan or pick replaces it.
        if (StringUtils.isEmpty(scanCode) && selectedEquipment == null) {
            view.showMsg("请扫描设备二维码或者选择设备编号");
        } else {
            if (StringUtils.isEmpty(scanCode)) scanCode = selectedEquipment.getId();
            view.search(scanCode);
        }
    }

    @Override
    public void showSearchResult(List<EquipmentSearchBean> list) {
        // Only the first result is shown; a null or empty list passes null to the view.
        EquipmentSearchBean searchBean = StringUtils.isEmpty(list) ? null : list.get(0);
        view.setEquipmentSearchBean(searchBean);
    }

}
