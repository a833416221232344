/*
 * Sends one PostApi request for the design of a company code. On a reply whose success field is
 * "1", it stores the code and then every plain value of the result object as string preferences.
 * It keeps the two link arrays in static AppConstant fields, then passes the raw reply to the
 * caller. A non-success reply, a transport error or a parse error reaches the caller's onFailed
 * instead.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Loads the company's design (colours, images, texts, flags) for a company code and stores every
 * value under its own key as a preference, with the code as company_code. The monitoring and
 * review links go to AppConstant.jsonArrayMonlink / jsonArrayRevLink. An unknown code fails with
 * the server's message.
 */
public class GetAppDesignApi {
    private static final String TAG = "GetAppDesignApi";

    public GetAppDesignApi(String companyCode, Context context, OnResultReceived onResultReceived, boolean showLoader) {
        new PostApi(new HashMap<>(), WebServices.GET_APP_DESIGN + companyCode, 0, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing success field reads as "" and counts as failure, like "0".
                    if (!jsonObject.optString(AppConstant.SERVER_SUCCESS).equals("1")) {
                        onResultReceived.onFailed(ResponseParser.message(result));
                        return;
                    }
                    // If the result is missing or not an object, getJSONObject throws here, before
                    // any preference is written.
                    JSONObject design = jsonObject.getJSONObject(AppConstant.SERVERRESULT);
                    // The code is written before the loop, so a design key with the same name
                    // would overwrite it.
                    SharedPreferencesManager.setStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), companyCode);
                    Iterator<String> keys = design.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object value = design.get(key);
                        // Nested objects and arrays are skipped. Other values are stored through
                        // toString: true becomes "true", 12 becomes "12", and JSON null becomes
                        // "null".
                        if (!(value instanceof JSONObject || value instanceof JSONArray)) {
                            SharedPreferencesManager.setStringValue(context, key, value.toString());
                        }
                    }
                    // optJSONArray returns null when the key is missing or is not an array, so
                    // both fields may end up null.
                    AppConstant.jsonArrayMonlink = design.optJSONArray("monitoring_links");
                    AppConstant.jsonArrayRevLink = design.optJSONArray("review_links");
                    onResultReceived.onResult(result);
                } catch (JSONException e) {
                    Log.e(TAG, "Design reply: " + result, e);
                    // Any parse error gets a fixed message, and the raw reply is logged.
                    onResultReceived.onFailed("Oops Something wrong");
                }
            }

            @Override
            public void onFailed(String error) {
                onResultReceived.onFailed(error);
            }
        }, showLoader);
    }
}
