package com.meldelia.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit instance on the stored base path (again when the base path changes). Replies
 * are delivered on the main thread; String replies stay raw, others are read by Gson.
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private Retrofit retrofit;
    private String baseUrl;

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public Retrofit getRetrofit(Context context) {
        String url = WebServices.withSlash(SharedPreferencesManager.getStringValue(context, AppConstant.BASE_PATH_KEY, ""));
        if (HttpUrl.parse(url) == null) {
            // No settings stored yet: calls fail at once instead of the builder throwing.
            url = "http://localhost/";
        }
        if (retrofit == null || !url.equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
