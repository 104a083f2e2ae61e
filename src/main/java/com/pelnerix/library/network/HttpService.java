/*
 * Creates API interfaces from one cached Retrofit instance, which uses Gson conversion, RxJava2
 * call adapters and an OkHttp client with the same connect, read and write timeout. The base URL
 * is read again on every call, and the instance is rebuilt only when that URL differs from the
 * cached one.
 */
package com.pelnerix.library.network;

import com.pelnerix.library.constant.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求：Retrofit + Gson + RxJava2
 * 服务器地址取系统属性 shop.base.url，没有时用 Constants.HTTP_BASE_URL
 */
public class HttpService {
    private static Retrofit retrofit;

    public static <T> T createApi(Class<T> api) {
        return getRetrofit().create(api);
    }

    /**
     * Synchronized so the compare-and-rebuild runs as one step when several threads ask at once.
     */
    private static synchronized Retrofit getRetrofit() {
        String baseUrl = System.getProperty("shop.base.url", Constants.HTTP_BASE_URL);
        // 地址变了（例如换了服务器）才重新创建
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Constants.HTTP_TIME_OUT, TimeUnit.MILLISECONDS)
                    .readTimeout(Constants.HTTP_TIME_OUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(Constants.HTTP_TIME_OUT, TimeUnit.MILLISECONDS)
                    .build();
            // Retrofit rejects a base URL whose path does not end in "/", so both the property and
            // the constant must end with one.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
