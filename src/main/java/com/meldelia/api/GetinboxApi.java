package com.meldelia.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.Group;

import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Loads the user's chat groups (query "&user_id=..") into AppConstant.inboxList, then calls back. On a failure the message is shown and the list is empty.
 */
public class GetinboxApi {
    private static final String TAG = "GetinboxApi";

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetinboxApi(String query, Context context, OnResultReceived onResultReceived, boolean showLoader) {
        new PostApi(new HashMap<>(), WebServices.GET_INBOX + query, 0, context, new com.meldelia.Callback.OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    if (!ResponseParser.parseList(result, AppConstant.inboxList, Group.class)) {
                        Toast.makeText(context, ResponseParser.message(result), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Inbox reply: " + result, e);
                }
                reply(result);
            }

            @Override
            public void onFailed(String error) {
                AppConstant.inboxList.clear();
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
