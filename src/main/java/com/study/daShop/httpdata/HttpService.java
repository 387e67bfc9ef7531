/*
 * Shares one thread pool for request work and one Retrofit service, built on first use with a Gson
 * converter.
 */
package com.study.daShop.httpdata;

import com.study.daShop.BuildConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Runs requests on a background executor against the server at the system property api.url,
 * BuildConfig.API_URL when it is unset.
 */
public class HttpService {
    /**
     * A cached pool starts threads as needed and reuses idle ones, so blocking calls such as
     * HttpUtil.sendResult do not wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static RetrofitService retrofitService;

    public static void executeHttp(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public static synchronized RetrofitService getRetrofitService() {
        // Built only once; the synchronized method keeps concurrent first calls from building two
        // services.
        if (retrofitService == null) {
            retrofitService = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.url", BuildConfig.API_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(RetrofitService.class);
        }
        return retrofitService;
    }
}
