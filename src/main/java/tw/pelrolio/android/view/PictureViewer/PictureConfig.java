package tw.pelrolio.android.view.PictureViewer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 图片浏览设置 for ImagePagerActivity: the pictures (urls or local paths), the one shown first,
 * whether "n/total" is shown, whether a save button is offered and the folder (under the app's
 * root folder) it saves into, and the placeholder shown while a picture loads.
 */
public class PictureConfig implements Serializable {

    final ArrayList<String> list;
    final int position;
    final String downloadPath;
    final boolean showNumber;
    final boolean needDownload;
    final int placeHolder;

    private PictureConfig(Builder builder) {
        this.list = builder.list == null ? new ArrayList<String>() : builder.list;
        this.position = builder.position;
        this.downloadPath = builder.downloadPath;
        this.showNumber = builder.showNumber;
        this.needDownload = builder.needDownload;
        this.placeHolder = builder.placeHolder;
    }

    public static class Builder {
        private ArrayList<String> list;
        private int position;
        private String downloadPath = "pictureviewer";
        private boolean showNumber;
        private boolean needDownload;
        private int placeHolder;

        public Builder setListData(ArrayList<String> list) {
            this.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean showNumber) {
            this.showNumber = showNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            this.needDownload = needDownload;
            return this;
        }

        /** Placeholder drawable resource shown while a picture loads. */
        public Builder setPlacrHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return new PictureConfig(this);
        }
    }
}
