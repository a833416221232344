package com.meldelia.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.User;

import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the users a chat can add (query "&user_id=..&role_id=..&conv_id=..") into
 * AppConstant.userList, then calls back. On a failure the message is shown and the list is empty.
 */
public class GetUserApi {
    private static final String TAG = "GetUserApi";

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetUserApi(String query, Context context, OnResultReceived onResultReceived, boolean showLoader) {
        load(WebServices.GET_USERS + query, AppConstant.userList, User.class, context, onResultReceived, showLoader);
    }

    /**
     * Loads a chat list into the given list, then calls back with the reply or the error.
     */
    static <T> void load(String url, List<T> list, Class<T> type, Context context, OnResultReceived onResultReceived, boolean showLoader) {
        new PostApi(new HashMap<>(), url, 0, context, new com.meldelia.Callback.OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    if (!ResponseParser.parseList(result, list, type)) {
                        Toast.makeText(context, ResponseParser.message(result), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Chat list reply: " + result, e);
                }
                reply(result);
            }

            @Override
            public void onFailed(String error) {
                list.clear();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                reply(error);
            }

            private void reply(String result) {
                try {
                    onResultReceived.onResult(result);
                } catch (UnsupportedEncodingException e) {
                    Log.e(TAG, "onResult", e);
                }
            }
        }, showLoader);
    }
}
