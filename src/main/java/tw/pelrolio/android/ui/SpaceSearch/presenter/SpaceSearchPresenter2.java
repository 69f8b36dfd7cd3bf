package tw.pelrolio.android.ui.SpaceSearch.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.SpaceSearch.SpaceSearchBean;
import tw.pelrolio.android.ui.SpaceSearch.contract.SpaceSearchContract2;
import tw.pelrolio.android.util.StringUtils;

/**
 * 空间查询的逻辑: a typed search sends the text and the area, a scan sends the scanned code as
 * the text; both ask for the first page of all categories and space types.
 */
public class SpaceSearchPresenter2 implements SpaceSearchContract2.Presenter {
    private final SpaceSearchContract2.View2 view;

    public SpaceSearchPresenter2(SpaceSearchContract2.View2 view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initRecycleView();
        view.initListener();
    }

    @Override
    public void scan() {
        view.toScan();
    }

    @Override
    public void onScanResult(String result) {
        if (StringUtils.isEmpty(result)) {
            view.showMsg("扫描的结果有误");
            return;
        }
        view.getSearchSpace(result, "", "", 0, 1);
    }

    @Override
    public void search(String content, String area) {
        if (StringUtils.isEmpty(content) && StringUtils.isEmpty(area)) {
            view.showMsg("请输入空间名称或区域");
            return;
        }
        view.getSearchSpace(content, "", area, 0, 1);
    }

    @Override
    public void setSearchResult(List<SpaceSearchBean> list) {
        if (list == null) list = new ArrayList<>();
        if (list.isEmpty()) {
            view.showMsg("没有查询到空间");
        }
        view.setList(list);
    }
}
