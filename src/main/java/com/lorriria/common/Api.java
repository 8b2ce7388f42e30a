/*
 * Builds the ApiService lazily and caches it together with the URL it was built for. Each call
 * reads the URL again, so a changed system property produces a fresh client on the next call. The
 * method is synchronized, so two threads cannot build the service at the same time.
 */
package com.lorriria.common;

import com.lorriria.ApiService;
import com.lorriria.MyApplication;
import com.lorriria.R;
import com.lorriria.utils.FastDataUtils;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shop server's service. Its address is the setting api_base_url, which the system property
 * lorriria.api.url overrides. Calls run on the I/O scheduler by themselves and carry the login
 * token, once there is one.
 */
public class Api {

    private static ApiService service;
    private static String serviceUrl;

    public static synchronized ApiService getInstanceGson() {
        String url = System.getProperty("lorriria.api.url",
                MyApplication.getInstanse().getString(R.string.api_base_url));
        if (service == null || !url.equals(serviceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        String token = FastDataUtils.getToken();
                        // An empty token, as before login, leaves the Authorization header off. A
                        // token that is set is sent as its raw value, with no scheme prefix.
                        if (!token.isEmpty()) {
                            request.header("Authorization", token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            // createWithScheduler subscribes each Observable on the I/O scheduler, so callers only
            // need to switch back to the main thread themselves.
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }
}
