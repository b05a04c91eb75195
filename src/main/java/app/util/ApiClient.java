/*
 * Builds Retrofit proxies for the fleet server on top of one shared OkHttp client. The static
 * initializer creates that client once, with 30-second connect, read and write timeouts. It also
 * adds an interceptor that puts a bearer Authorization header on every request, reading the static
 * authToken when the request is sent. createService refreshes authToken from the stored user
 * before building its proxy, so every proxy, including one from createGsonService, sends the token
 * set by the most recent createService call.
 */
package app.util;

import android.content.Context;

import app.callbacks3.FleetService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {

    /**
     * Shared with the interceptor: createService writes it and every outgoing request reads it.
     */
    public static String authToken = null;
    public static OkHttpClient httpClient;
    public static Gson gson;

    static {

        // default settings, only lenient parsing switched on
        gson = new GsonBuilder().setLenient().create();

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.readTimeout(30, TimeUnit.SECONDS);
        client.writeTimeout(30, TimeUnit.SECONDS);
        client.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                final Request original = chain.request();
                final Request authorized = original.newBuilder()
                        .addHeader("Authorization", "Bearer " + authToken)
                        .build();
                return chain.proceed(authorized);
            }
        });

        httpClient = client.build();
    }

    public static FleetService createService(Context context) {

        // Set before the proxy is built, and read again at send time, so requests already queued
        // through older proxies pick up this token too.
        authToken = PreferenceStore.getUserInfo(context) != null ? PreferenceStore.getUserInfo(context).getAccess_token() : "";
        Retrofit.Builder retrofitTrack = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("fleetroot.baseUrl", "http://backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitTrack.build().create(FleetService.class);
    }

    /**
     * Has no RxJava call adapter and leaves authToken as it stands, so it only serves interface
     * methods returning plain Retrofit calls.
     */
    public static FleetService createGsonService() {

        Retrofit.Builder retrofitTrack = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(System.getProperty("fleetroot.baseUrl", "http://backend.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson));
        return retrofitTrack.build().create(FleetService.class);
    }
}
