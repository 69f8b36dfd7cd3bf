package tw.pelrolio.android.ui.Search.presenter;

import android.content.Intent;

/** Actions of the work-order search result screen. */
public interface ReportSearchPresenter {
    void init(Intent intent);

    void refresh();

    void loadMore();

    void setListData(String data);

    void onItemClick(String incidentID);
}
