// Stand-in for MVPArms (fork): builds Retrofit (OkHttp, Gson, RxJava2) on the base URL and caches each service.
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final String mBaseUrl;
    private final Map<Class<?>, Object> mServices = new HashMap<>();
    private Retrofit mRetrofit;

    public RepositoryManager(String baseUrl) {
        mBaseUrl = baseUrl;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        if (mRetrofit == null) {
            // MVPArms injects a Retrofit set up by the app's GlobalConfigModule, but this stub
            // builds its own on a default OkHttpClient with no interceptors.
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(mBaseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        T s = (T) mServices.get(service);
        if (s == null) {
            s = mRetrofit.create(service);
            mServices.put(service, s);
        }
        return s;
    }
}
