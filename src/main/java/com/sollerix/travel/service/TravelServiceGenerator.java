package com.sollerix.travel.service;

import android.util.Log;

import com.sollerix.travel.network.VolleyQueManager;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TravelServiceGenerator
{

    private static final String TAG = "TravelServiceGenerator";
    private static final String BASE_URL = "https://travel-api.example/";
    /**
     * Static fields initialise in textual order, so builder must come before retrofit; otherwise
     * builder.build() runs on null.
     */
    private static Retrofit.Builder builder =new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).client(getClient().build());

    private static Retrofit retrofit = builder.build();
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    /**
     * Each call makes a new client with its own cookie store and 120-second connect, read and
     * write timeouts.
     */
    public static OkHttpClient.Builder getClient()
    {
        CookieManager cookieManager = new CookieManager();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response, so it is on
        // only where debug logging is enabled for this tag; otherwise nothing is logged.
        loggingInterceptor.setLevel(Log.isLoggable(TAG, Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.cookieJar(new JavaNetCookieJar(cookieManager));
        client.connectTimeout(120, TimeUnit.SECONDS);
        client.readTimeout(120, TimeUnit.SECONDS);
        client.writeTimeout(120, TimeUnit.SECONDS);
        // With travel.server set, every call goes to that server, path and query kept.
        client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(VolleyQueManager.toServer(chain.request().url().toString())).build()));
        client.addInterceptor(loggingInterceptor);
        return client;
    }



    /**
     * All services share one Retrofit, so they also share one client and one cookie jar.
     */
    public static <S> S createService(Class<S> serviceClass)
    {
        Log.d("BASE_URL",retrofit.baseUrl().toString());
        return retrofit.create(serviceClass);
    }
}
