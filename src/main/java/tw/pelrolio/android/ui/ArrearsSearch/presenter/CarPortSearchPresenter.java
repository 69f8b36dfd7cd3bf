/*
 * Presenter for the car-port resource search: reloadSearch sets up the view, onSearch asks the
 * view to fetch matches for the keyword, and showSearchResult hands the results back to the view's
 * list.
 */
package tw.pelrolio.android.ui.ArrearsSearch.presenter;

import java.util.ArrayList;
import java.util.List;

import tw.pelrolio.android.bean.ArrearsSearch.CarPortBean;
import tw.pelrolio.android.ui.ArrearsSearch.contract.ArrearsSearchContract;
import tw.pelrolio.android.util.StringUtils;

public class CarPortSearchPresenter implements ArrearsSearchContract.Presenter {
    private final ArrearsSearchContract.View2 view;

    public CarPortSearchPresenter(ArrearsSearchContract.View2 view) {
        this.view = view;
    }

    @Override
    public void reloadSearch() {
        view.initActionBar();
        view.initRecycleView();
        view.initListenre();
    }

    @Override
    public void onSearch(String searchContext) {
        // A null or empty keyword is sent as "", never null.
        view.getSearchList(StringUtils.isEmpty(searchContext) ? "" : searchContext);
    }

    @Override
    public void showSearchResult(List<CarPortBean> carPortBeen) {
        // A null or empty result becomes a new empty list, so setList never gets null.
        if (StringUtils.isEmptyList(carPortBeen)) {
            carPortBeen = new ArrayList<>();
        }
        view.setList(carPortBeen);
    }
}
