package tw.pelrolio.android.ui.Utils.view;

import tw.pelrolio.android.ui.Base.view.BaseView;

/** The photo editor (PictureEditerActivity) as its presenter drives it. */
public interface PictureEditCallback extends BaseView {
    void initActionBar();

    void initListener();

    void initPictureResource();

    void clearDraw();

    void save();
}
