package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Sends a JSON request to the XTRM side (method 1 posts the body, 0 is a GET); the map goes in the
 * query. Answers like PostApi: the reply body on HTTP OK, else a text to show.
 */
public class XTRMGetWalletTransactionPostApi {

    public XTRMGetWalletTransactionPostApi(Map<String, String> params, String url, int method, Context context,
                                           String body, OnResultReceived onResultReceived, boolean showLoader) {
        RequestBody requestBody = method == 1 ? RequestBody.create(MediaType.get("application/json; charset=utf-8"), body) : null;
        PostApi.send(url, params, requestBody, "", context, onResultReceived, showLoader);
    }
}
