/*
 * Keeps the paging and type-selection state for the announcement screen and decides what the view
 * shows. start sets up the view and requests the types; once they arrive the first type is
 * selected, tabs are built and page 1 is requested. Refresh and tab changes reset to page 1 and
 * replace the list, while loadMore advances the page and appends what comes back. Results reach
 * onInformationsLoaded, which uses the loadingMore flag to choose between replacing and appending.
 */
package tw.pelrolio.android.ui.Information.presenter;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.Information.InformationBean;
import tw.pelrolio.android.bean.Information.InformationType;
import tw.pelrolio.android.ui.Information.contract.InformationContract;
import tw.pelrolio.android.util.StringUtils;

public class InformationPresenter implements InformationContract.Presenter {
    private final InformationContract.View2 view;

    public InformationPresenter(InformationContract.View2 view) {
        this.view = view;
        loadingMore = false;
        page = 1;
        this.pageSize = 10;
    }

    private List<InformationType> types;
    // 分页相关参数
    private InformationType selectedType;
    /**
     * True while the latest request came from loadMore; it stays set until a refresh or tab change
     * clears it.
     */
    private boolean loadingMore;
    private int page;
    private final int pageSize;

    @Override
    public void start() {
        view.initActionBar();
        view.initRecycleView();
        view.initFresh();
        view.getIrnfomationType();
    }

    @Override
    public void onTypesLoaded(List<InformationType> informationTypes) {
        types = informationTypes;
        // Needs at least one type. An empty list shows the "no content" layout and builds no tab.
        if (StringUtils.isEmpty(types)) {
            view.setNoContentVisible(View.VISIBLE);
            return;
        }
        selectedType = types.get(0);
        view.initTabLayout(informationTypes);
        loadInformations();
    }

    @Override
    public void selectType(int position) {
        // Resets paging so the new type starts again from its first page and replaces the old
        // type's rows.
        selectedType = types.get(position);
        page = 1;
        loadingMore = false;
        loadInformations();
    }

    @Override
    public void refresh() {
        page = 1;
        loadingMore = false;
        loadInformations();
    }

    @Override
    public void loadMore() {
        // For example, after a refresh page is 1, and two loadMore calls then request page 3 with
        // 10 items per page.
        page++;
        loadingMore = true;
        loadInformations();
    }

    private void loadInformations() {
        // selectedType stays null until a nonempty type list has arrived, so no list request goes
        // out before that.
        if (selectedType != null) {
            view.getIrnfomations(selectedType.getId(), page, pageSize);
        }
    }

    @Override
    public void onInformationsLoaded(List<InformationBean> informationBeans) {
        if (StringUtils.isEmpty(informationBeans)) {
            // Whatever StringUtils.isEmpty flags is swapped for a new empty list, so the size
            // check and view calls below always get a list.
            informationBeans = new ArrayList<>();
        }

        if (!loadingMore) {
            // A first page decides whether the no-content layout shows; an appended page, even an
            // empty one, leaves it as it was.
            view.setNoContentVisible(informationBeans.size() > 0 ? View.GONE : View.VISIBLE);
            view.setList(selectedType, informationBeans);
        } else {
            view.addList(informationBeans);
        }
    }
}
