package tw.pelrolio.android.ui.Utils.presenter;

import android.content.Intent;

/** The pick-list screen's presenter. */
public interface ScreeningPresenter {
    void init(Intent intent);

    void loadData();
}
