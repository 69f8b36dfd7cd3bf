package tw.pelrolio.android.ui.Base;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import tw.pelrolio.android.ui.Base.contract.BaseView;

/**
 * Fragment 基类: requests bound to the fragment's life, messages, and the host screen's progress
 * indicator.
 */
public class BaseFragment extends Fragment implements BaseView {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs the request on an io thread and delivers to the observer on the main thread; the
     * request is disposed when the fragment is destroyed.
     */
    public <T> void addRequest(Observable<T> observable, final Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T t) {
                        observer.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }

    /** Opens the QR scanner; the scanned text comes back in this fragment's onActivityResult as the "result" extra. */
    public void openScanner(android.content.Context context, int requestCode) {
        startActivityForResult(new android.content.Intent(context, com.xys.libzxing.zxing.activity.CaptureActivity.class), requestCode);
    }

    /** Same as addRequest. */
    public <T> void subscribe(Observable<T> observable, Observer<T> observer) {
        addRequest(observable, observer);
    }

    @Override
    public void showMsg(final String msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /** Shows or hides the host screen's progress indicator. */
    public void showProgress(boolean visible) {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setProgressVisible(visible);
        }
    }

    /** Same as showProgress. */
    public void setProgressVisible(boolean visible) {
        showProgress(visible);
    }

    /** Runs off the main thread, like BaseActivity.run. */
    public void run(Runnable runnable) {
        org.xutils.x.task().run(runnable);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
