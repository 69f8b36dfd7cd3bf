/*
 * Declares what a paged material check-out screen must offer, on top of BaseView. setList replaces
 * the shown MaterialTypeBean items and addList appends another page. setResult hands back one
 * chosen bean.
 */
package tw.pelrolio.android.ui.Report.view;

import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.ui.Base.view.BaseView;

public interface MaterialCheckOutView extends BaseView {

    void initActionBar();

    void setList(List<MaterialTypeBean> list);

    void addList(List<MaterialTypeBean> list);

    void initRecycleView();

    void initOnRefresh();

    /**
     * The page argument tells the caller whether the reply goes to setList or addList, and
     * showDialog is passed as an int flag.
     */
    void getIncidentMaterialCheckOutList(String reportId, String reportNum, String type, String name, int showDialog, int page);

    void setResult(MaterialTypeBean materialTypeBean);

    void showNumberDialog(int num);
}
