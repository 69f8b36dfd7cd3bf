/*
 * Hands the photo editor's setup, clear and save actions straight to its view and supplies the
 * photographer name from the user repository. init sets up the action bar first, then the
 * listeners, then the picture.
 */
package tw.pelrolio.android.ui.Utils.presenter.impl;

import tw.pelrolio.android.bean.User.UserInfo;
import tw.pelrolio.android.common.data.UserManagerProvider;
import tw.pelrolio.android.ui.Utils.presenter.PictureEditPresenter;
import tw.pelrolio.android.ui.Utils.view.PictureEditCallback;

public class PictureEditPresenterImpl implements PictureEditPresenter {
    private final PictureEditCallback view;

    public PictureEditPresenterImpl(PictureEditCallback view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.initActionBar();
        view.initListener();
        view.initPictureResource();
    }

    @Override
    public void clear() {
        view.clearDraw();
    }

    @Override
    public void save() {
        view.save();
    }

    @Override
    public String getPhotographer() {
        UserInfo user = UserManagerProvider.provideUserRepository().getUserInfo();
        // With no logged-in user the name is an empty string rather than null, so callers always
        // get a non-null name.
        return user == null ? "" : user.getUserName();
    }
}
