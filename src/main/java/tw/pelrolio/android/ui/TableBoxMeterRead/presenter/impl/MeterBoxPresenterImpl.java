/*
 * Holds the current query, which is either a scan code or a box number and name, and turns scan or
 * search input into a load request on the view. onScanResult and search each reject empty input
 * with a message, clear the other kind of term, then call loadMeterBoxInfo. That method asks the
 * view to fetch only when some term is non-empty, and otherwise just ends the refresh. Results
 * come back through showMeterBoxList, which toggles the empty-state layout; a room tap goes to the
 * room screen with a public-meter flag.
 */
package tw.pelrolio.android.ui.TableBoxMeterRead.presenter.impl;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.MeterReaderRoom.MeterReaderRoomBean;
import tw.pelrolio.android.ui.TableBoxMeterRead.presenter.MeterBoxPresenter;
import tw.pelrolio.android.ui.TableBoxMeterRead.view.MeterBoxView;
import tw.pelrolio.android.util.StringUtils;

public class MeterBoxPresenterImpl implements MeterBoxPresenter {

    /**
     * All three start as empty strings, so calling loadMeterBoxInfo before any scan or search only
     * finishes the refresh.
     */
    private String scanCode, boxNumber, boxName;
    private final MeterBoxView view;

    public MeterBoxPresenterImpl(MeterBoxView view) {
        this.view = view;
        scanCode = "";
        boxNumber = "";
        boxName = "";
    }

    @Override
    public void initView() {
        view.initActionBar();
        view.initRecyclerView();
        view.initListener();
        view.initMaterialRefresh();
    }

    @Override
    public void startScan(int mChooseKind) {
        view.openScan(mChooseKind);
    }

    @Override
    public void onScanResult(String contents) {
        if (StringUtils.isEmpty(contents)) {
            view.showMsg("扫描的结果有误");
            return;
        }
        // Earlier search terms are cleared, so this load sends only the new scan code.
        scanCode = contents;
        boxNumber = "";
        boxName = "";
        loadMeterBoxInfo();
    }

    @Override
    public void search(String boxNumber, String boxName) {
        if (StringUtils.isEmpty(boxNumber) && StringUtils.isEmpty(boxName)) {
            view.showMsg("请输入表箱编号或名称模糊搜索");
            return;
        }
        // These replace the earlier terms and clear any scan code.
        scanCode = "";
        this.boxNumber = boxNumber;
        this.boxName = boxName;
        loadMeterBoxInfo();
    }

    @Override
    public void loadMeterBoxInfo() {
        // With no term set, as on a reload before any scan or search, nothing is fetched and the
        // view's refresh is ended so it does not stay pending.
        if (StringUtils.isEmpty(scanCode) && StringUtils.isEmpty(boxNumber) && StringUtils.isEmpty(boxName)) {
            view.finishRefresh();
        } else {
            view.getMeterBoxInfo(scanCode, boxNumber, boxName);
        }
    }

    @Override
    public void showMeterBoxList(List<MeterReaderRoomBean> list) {
        // A null result is shown as an empty list, so the no-content layout becomes visible and
        // the view never receives null.
        if (list == null) {
            list = new ArrayList<>();
        }
        view.setRlNoContentVisible(StringUtils.isEmptyList(list) ? View.VISIBLE : View.GONE);
        view.setList(list);
    }

    @Override
    public void onRoomClick(MeterReaderRoomBean roomBean) {
        // A room counts as a public meter exactly when its public meter id is non-empty.
        boolean isPublicMeter = StringUtils.isEmpty(roomBean.getPublicMeterId()) ? false : true;
        view.toTableRoomActivity(roomBean, isPublicMeter);
    }

}
