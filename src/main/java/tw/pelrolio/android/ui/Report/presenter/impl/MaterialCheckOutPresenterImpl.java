/*
 * Drives a paged material-picking screen and checks the quantity chosen for a material against its
 * stock. initFromIntent reads the filter ids, sets up the view and asks for page 1. Search,
 * refresh and loadMore change the keyword and the page state before each request. The view reports
 * results back through onMaterialsLoaded, which either replaces or extends the list.
 * selectMaterial and confirmQuantity must run in that order, because the confirmed number is
 * written into the bean chosen earlier.
 */
package tw.pelrolio.android.ui.Report.presenter.impl;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Report.MaterialTypeBean;
import tw.pelrolio.android.ui.Report.presenter.MaterialCheckOutPresenter;
import tw.pelrolio.android.ui.Report.view.MaterialCheckOutView;
import tw.pelrolio.android.util.StringUtils;

public class MaterialCheckOutPresenterImpl implements MaterialCheckOutPresenter {

    private final MaterialCheckOutView view;

    private String commId;
    private String warehouseId;
    private String typeId;

    private String keyword;

    /**
     * One-based page number. refresh resets it to 1 and loadMore advances it, so after pages 1 and
     * 2 a loadMore requests page 3.
     */
    private int pageIndex;
    private final int pageSize;
    /**
     * Decides whether the next onMaterialsLoaded result replaces the list or is appended to it.
     */
    private boolean isLoadMore;

    /**
     * Stays null until selectMaterial accepts a bean; confirmQuantity does nothing while it is
     * null.
     */
    private MaterialTypeBean selectedMaterial;
    private int maxQuantity;

    public MaterialCheckOutPresenterImpl(MaterialCheckOutView view) {
        this.view = view;

        this.pageIndex = 1;
        this.pageSize = 10;
        isLoadMore = false;
    }

    @Override
    public void initFromIntent(Intent intent) {
        // A missing extra leaves its id null, and that null is passed on to every list request.
        this.commId = intent.getStringExtra("commId");
        this.warehouseId = intent.getStringExtra("mWareHouseId");
        this.typeId = intent.getStringExtra("mTypeId");
        view.initActionBar();
        view.initRecycleView();
        view.initOnRefresh();
        // The first request is sent only after the action bar, list and refresh handling are set
        // up.
        loadData();
    }

    @Override
    public void onSearch(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    public void refresh() {
        // Clearing the flag before loading makes the new first page replace the list rather than
        // extend it.
        isLoadMore = false;
        pageIndex = 1;
        loadData();
    }

    @Override
    public void loadMore() {
        isLoadMore = true;
        pageIndex++;
        loadData();
    }

    @Override
    public void onMaterialsLoaded(List<MaterialTypeBean> list) {
        // A null result counts as empty, so a refresh clears the list and a load-more adds
        // nothing.
        if(list == null){
            list = new ArrayList<>();
        }
        if(!isLoadMore){
            view.setList(list);
        }else{
            view.addList(list);
        }
    }

    @Override
    public void selectMaterial(MaterialTypeBean bean) {
        if(bean == null){
            return;
        }
        selectedMaterial = bean;
        maxQuantity = bean.getQuantity();
        // The bean's stock is passed to the dialog as the most that can be taken.
        view.showNumberDialog(bean.getQuantity());
    }

    /**
     * Text that does not parse as an integer is refused with a message. The check uses the bean's current
     * stock, so with stock 5 an input of 6 is refused and 5 is accepted.
     */
    @Override
    public void confirmQuantity(String quantity) {
        if(selectedMaterial == null){
            return;
        }
        if(StringUtils.isEmpty(quantity)){
            view.showMsg("请输入数量");
            return;
        }
        int num;
        try {
            num = Integer.parseInt(quantity);
        } catch (NumberFormatException e) {
            view.showMsg("请输入数量");
            return;
        }
        if(num > selectedMaterial.getQuantity()){
            view.showMsg("库存不足");
            return;
        }
        // The number is stored on the selected bean, and that same bean is returned as the result.
        selectedMaterial.setNumBer(num);
        view.setResult(selectedMaterial);
    }

    public void loadData(){
        // A null keyword is sent as an empty string.
        view.getIncidentMaterialCheckOutList(commId,warehouseId,typeId,
                StringUtils.isEmpty(keyword) ? "":keyword,
                pageIndex,
                pageSize);
    }
}
