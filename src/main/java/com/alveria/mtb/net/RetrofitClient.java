/*
 * Builds a Retrofit client for the backend. Gson turns each JSON reply into an IntegraBean or a
 * raw JsonObject, and RxJava 2 wraps every call in an Observable that sends nothing until it is
 * subscribed to. getInstance reads the base URL setting on each call. It builds a new client only
 * when there is none yet or when the setting differs from the URL the current client was built
 * with. A TestApi fetched earlier keeps its old URL.
 */
package com.alveria.mtb.net;

import com.alveria.mtb.bean.IntegraBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The app's backend. Its base URL is the setting "mtb.backend" (a system property), by default
 * the backend replacement on this machine.
 */
public class RetrofitClient {
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8765/";
    private static RetrofitClient instance;
    private final String baseUrl;
    private final TestApi testApi;

    public interface TestApi {
        @GET("api/getintegra")
        Observable<IntegraBean> getintegra(@Query("token") String token, @Query("version") String version);

        @GET("api/getgzhyqms")
        Observable<IntegraBean> getgzhyqms(@Query("token") String token, @Query("code") String code);

        @GET("api/invitationcode")
        Observable<IntegraBean> invitationcode(@Query("token") String token, @Query("code") String code);

        /** The remote config: the switches as strings and each rule list as JSON. */
        @GET("api/config")
        Observable<JsonObject> getConfig();
    }

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit rejects a base URL whose path does not end in a slash, so such a setting makes
        // getInstance throw.
        testApi = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(TestApi.class);
    }

    public static synchronized RetrofitClient getInstance() {
        String baseUrl = System.getProperty("mtb.backend", DEFAULT_BASE_URL);
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    public TestApi getTestApi() {
        return testApi;
    }
}
