package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.Iterator;

/**
 * Reads the app's settings document the way a Firebase Realtime Database is read over REST
 * (GET <database url>/firebase_setting.json), stores each of its values as a preference and
 * rebuilds the WebServices URLs. The database URL is the firebase_database_url preference when
 * set, else the firebase_database_url string. Answers on the main thread from any thread.
 */
public class FirebaseSettingApi {
    public static final String DATABASE_URL_KEY = "firebase_database_url";

    public FirebaseSettingApi(Context context, OnResultReceived onResultReceived) {
        String databaseUrl = SharedPreferencesManager.getStringValue(context, DATABASE_URL_KEY, "");
        if (databaseUrl.isEmpty()) {
            databaseUrl = context.getString(R.string.firebase_database_url);
        }
        PostApi.send(WebServices.withSlash(databaseUrl) + AppConstant.FIREBASE_SETTING + ".json",
                Collections.emptyMap(), null, "", context, new OnResultReceived() {
                    @Override
                    public void onResult(String result) {
                        try {
                            JSONObject settings = new JSONObject(result);
                            Iterator<String> keys = settings.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = settings.get(key);
                                if (!(value instanceof JSONObject || value instanceof JSONArray)) {
                                    SharedPreferencesManager.setStringValue(context, key, value.toString());
                                }
                            }
                            WebServices.build(context);
                            onResultReceived.onResult(result);
                        } catch (JSONException e) {
                            onResultReceived.onFailed("Settings unavailable");
                        }
                    }

                    @Override
                    public void onFailed(String error) {
                        onResultReceived.onFailed(error);
                    }
                }, false);
    }
}
