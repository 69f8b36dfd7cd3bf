package tw.pelrolio.android.ui.Upload.presenter;

import android.content.Intent;

/** Builds the upload rows of one task type and decides whether the screen may close. */
public interface UploadNewPresenter {
    void init(Intent intent);

    void tryExit();

    void confirmExit();
}
