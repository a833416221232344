package com.meldelia.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one request as soon as it is built: method 0 is a GET with the params in the query, 1 a
 * form-encoded POST. The stored Authorization value goes in the header. The listener is called on
 * the main thread: onResult with the body of any HTTP-OK reply (the caller reads "success"),
 * onFailed with a text to show. With showLoader a LoadingDialog covers the screen meanwhile.
 */
public class PostApi {
    private static final String TAG = "PostApi";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public PostApi(Map<String, String> params, String url, int method, Context context, OnResultReceived onResultReceived, boolean showLoader) {
        RequestBody body = null;
        if (method == 1) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            body = form.build();
        }
        send(url, method == 1 ? Collections.emptyMap() : params, body,
                SharedPreferencesManager.getStringValue(context, AppConstant.AUTHORIZATION_KEY, ""),
                context, onResultReceived, showLoader);
    }

    /**
     * Sends a request (a POST when body is set, else a GET) and reports it as the class comment says.
     */
    static void send(String url, Map<String, String> query, RequestBody body, String authorization,
                     Context context, OnResultReceived onResultReceived, boolean showLoader) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            Log.e(TAG, "Not a URL: " + url);
            deliver(null, onResultReceived, null, "Oops Something wrong");
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, String> param : query.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        if (body != null) {
            request.post(body);
        }
        if (!authorization.isEmpty()) {
            request.header(AppConstant.AUTHORIZATION_KEY, authorization);
        }
        LoadingDialog loadingDialog = null;
        if (showLoader && context instanceof Activity && !((Activity) context).isFinishing()
                && Looper.myLooper() == Looper.getMainLooper()) {
            loadingDialog = new LoadingDialog(context, "", false);
        }
        final LoadingDialog dialog = loadingDialog;
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "Request failed: " + url, e);
                deliver(dialog, onResultReceived, null, "Oops Something wrong");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String reply;
                try (ResponseBody responseBody = response.body()) {
                    reply = responseBody == null ? "" : responseBody.string();
                }
                if (response.isSuccessful()) {
                    deliver(dialog, onResultReceived, reply, null);
                } else {
                    Log.e(TAG, "HTTP " + response.code() + " from " + url + ": " + reply);
                    deliver(dialog, onResultReceived, null, errorText(reply, response.message()));
                }
            }
        });
    }

    private static String errorText(String reply, String reason) {
        try {
            String message = new JSONObject(reply).optString(AppConstant.SERVER_MESSAGE);
            if (!message.isEmpty()) {
                return message;
            }
        } catch (Exception e) {
            // not a JSON reply: fall back to the reason phrase
        }
        return reason.isEmpty() ? "Oops Something wrong" : reason;
    }

    private static void deliver(LoadingDialog dialog, OnResultReceived onResultReceived, String result, String error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (dialog != null) {
                dialog.hide();
            }
            if (error == null) {
                onResultReceived.onResult(result);
            } else {
                onResultReceived.onFailed(error);
            }
        });
    }
}
