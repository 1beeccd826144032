/*
 * Builds Retrofit services for a base URL chosen at run time and runs their Observables off the
 * main thread. Every createService call makes a new Retrofit instance, but all of them share one
 * lazily built OkHttpClient that carries the two interceptors. applySchedulers returns a
 * transformer that, when used with compose, subscribes the given BaseObserver itself.
 */
package com.renvilio.digitalKey.net;

import com.renvilio.digitalKey.net.interceptor.HandleErrorInterceptor;
import com.renvilio.digitalKey.net.interceptor.ResponseInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @ClassName: NetworkApi
 * @Description: Retrofit 网络请求，地址由调用方传入（扫码得到的 tokenUrl）
 */
public class NetworkApi {

    private static OkHttpClient okHttpClient;

    /**
     * 创建服务，baseUrl 需以 "/" 结尾
     */
    public static <T> T createService(Class<T> serviceClass, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * synchronized stops two threads from each building a client on first use; interceptors run in
     * the order added, so ResponseInterceptor sees each request before HandleErrorInterceptor.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(new ResponseInterceptor())    //请求耗时
                    .addInterceptor(new HandleErrorInterceptor()) //服务器返回的错误
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 在io线程请求，主线程回调；订阅在这里完成，compose 之后无需再 subscribe
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final BaseObserver<T> observer) {
        return upstream -> {
            Observable<T> observable = upstream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // Each subscription to a Retrofit Observable sends its own request, so this subscribe
            // is what starts the call.
            observable.subscribe(observer);
            return observable;
        };
    }
}
