/*
 * Stand-in for the chainstrong "httpmodel" BaseObserver (no registry serves it): an RxJava 2
 * Observer that hands each value to onSuccess and turns the stream's events into
 * onStart / onFailure / onFinish, as the callers override them.
 */
package com.chainstrong.httpmodel.base;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {

    protected abstract void onSuccess(T value);

    /** isNetWorkError is true when the server could not be reached. */
    protected abstract void onFailure(Throwable e, boolean isNetWorkError, String msg);

    protected abstract void onStart();

    protected abstract void onFinish();

    @Override
    public void onSubscribe(Disposable d) {
        if (!d.isDisposed()) onStart();
    }

    @Override
    public void onNext(T value) {
        onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        onFinish();
        boolean network = e instanceof ConnectException || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException || e instanceof TimeoutException;
        onFailure(e, network, network ? "网络链接错误,请稍后再试..." : "遇到了一个错误(" + e.getMessage() + ")");
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
