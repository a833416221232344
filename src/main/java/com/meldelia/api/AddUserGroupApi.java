/*
 * Sends one PostApi request to the add-user-group endpoint with the caller's query appended. The
 * inner callback treats a reply as success only when its success field is "1", and then hands the
 * raw reply on. Any other reply, an unparsable one, or an exception from the caller's handler ends
 * in a toast with the server message.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.meldelia.constants.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Adds users to a chat group (query "&c_id=<group>&user_id=<id,id,...>"). Calls back only when the
 * server added them; otherwise its message is shown.
 */
public class AddUserGroupApi {
    private static final String TAG = "AddUserGroupApi";

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public AddUserGroupApi(String query, Context context, OnResultReceived onResultReceived, boolean showLoader) {
        // The params map is empty: all data travels in the query.
        new PostApi(new HashMap<>(), WebServices.ADD_USER_GROUP + query, 1, context, new com.meldelia.Callback.OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    // optString gives "" when the field is missing, so a missing field counts as
                    // failure just like "0".
                    if (new JSONObject(result).optString(AppConstant.SERVER_SUCCESS).equals("1")) {
                        onResultReceived.onResult(result);
                        return;
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    // This catches both bad JSON and an exception from the caller's handler. After
                    // logging, control falls through to the toast below.
                    Log.e(TAG, "Add users reply: " + result, e);
                }
                Toast.makeText(context, ResponseParser.message(result), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(String error) {
                // On failure the error string is shown as is, and the caller is not called back.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, showLoader);
    }
}
