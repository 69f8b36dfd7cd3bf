package tw.pelrolio.android.bean.Download;

import io.reactivex.Observable;

/** One row of the download screen: its title, the request that fetches it and its state. */
public class DownloadInfoBean {
    public String title;
    public Observable<String> request;
    public String state = "";

    public DownloadInfoBean(String title, Observable<String> request) {
        this.title = title;
        this.request = request;
    }
}
