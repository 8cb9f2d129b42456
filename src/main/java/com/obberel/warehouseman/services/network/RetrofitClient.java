package com.obberel.warehouseman.services.network;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * Names the server that takes the place of the host of every base URL, e.g.
     * http://127.0.0.1:8080; without it the given URLs stay.
     */
    public static final String SERVER_SETTING = "warehouseman.server";

    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(serverUrl(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the screens on the main thread, as on a phone.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    static String serverUrl(String baseUrl) {
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.isEmpty()) {
            return baseUrl;
        }
        HttpUrl to = HttpUrl.get(server);
        return HttpUrl.get(baseUrl).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build().toString();
    }
}
