/*
 * Lazily built shared Retrofit client. The first getInstance call reads the base URL through the
 * application context and enables RxJava2 call results and Gson conversion; createService then
 * builds API implementations from it.
 */
package com.velrovan.screen.net;

import com.velrovan.screen.R;
import com.velrovan.screen.WBYApplication;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WBYBaseNet {

    private static WBYBaseNet instance;
    private final Retrofit retrofit;

    private WBYBaseNet() {
        retrofit = new Retrofit.Builder()
                .baseUrl(WBYApplication.getmContext().getString(R.string.base_url))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so racing first calls still create a single client.
     */
    public static synchronized WBYBaseNet getInstance() {
        if (instance == null) {
            instance = new WBYBaseNet();
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
