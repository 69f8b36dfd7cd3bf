/*
 * Stand-in for the chainstrong "httpmodel" HTTP helper (no registry serves it).
 * Hands the work to Retrofit 2 + OkHttp 3 + RxJava 2: services return Observables that run on
 * Schedulers.io(), and String bodies come back as plain text through the scalars converter.
 */
package com.chainstrong.httpmodel;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpManager {

    /** Retrofit needs a base URL even when every call passes a full @Url. */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1/";

    private static HttpManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private Retrofit retrofit;

    private HttpManager() {
        setBaseUrl(DEFAULT_BASE_URL);
    }

    public static synchronized HttpManager http() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    /** Services created after this call resolve relative paths against url. */
    public synchronized void setBaseUrl(String url) {
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    public synchronized <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
