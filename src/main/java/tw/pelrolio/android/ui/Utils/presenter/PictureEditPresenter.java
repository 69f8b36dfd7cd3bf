package tw.pelrolio.android.ui.Utils.presenter;

/** The photo editor's presenter. */
public interface PictureEditPresenter {
    void init();

    void clear();

    void save();

    /** The name stamped on the photo as its photographer: the logged-in user. */
    String getPhotographer();
}
