/*
 * Drives the push-settings screen. init has the view set up its action bar and listeners, then
 * copies the stored settings from the model into the view. Saving writes one entry back through
 * the model and reloads the view from the stored list, so the screen shows what was stored.
 */
package tw.pelrolio.android.ui.Main.impl;

import java.util.List;

import tw.pelrolio.android.bean.Main.PushSetingBean;
import tw.pelrolio.android.bean.Main.model.PushSetingModel;
import tw.pelrolio.android.ui.Main.contract.PushSetingContract;
import tw.pelrolio.android.util.StringUtils;

/**
 * 推送设置presenter
 */
public class PushSetingPresenterImpl implements PushSetingContract.PushSetingPresenter {

    private final PushSetingContract.PushSetingView view;
    private final PushSetingModel model;


    public PushSetingPresenterImpl(PushSetingContract.PushSetingView view) {
        this.view = view;
        model = new PushSetingModel();
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        applyPushSettings();
    }

    /**
     * Each non-null entry with one of the three recognised titles sets the switch and the date.
     * Entries are applied in list order, so the last matching entry wins, and an empty list leaves
     * the view untouched.
     */
    private void applyPushSettings() {
        List<PushSetingBean> list = model.getPushSetingList();
        if (!StringUtils.isEmptyList(list)) {
            for (PushSetingBean item : list) {
                if (item != null) {
                    switch (item.getTitle()) {
                        case "品质":
                        case "核查":
                        case "品质核查":
                            view.setSwPzCheck(item.getCheck());
                            view.setEdPzText(item.getDate());
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void savePushSetting(String date, boolean isChecked) {

        // A saved entry always uses the combined title, which is one of the three that
        // applyPushSettings recognises.
        PushSetingBean news = new PushSetingBean();
        news.setTitle("品质核查");
        news.setDate(date);
        news.setCheck(isChecked);
        model.saveUpdate(news);
        applyPushSettings();
    }
}
