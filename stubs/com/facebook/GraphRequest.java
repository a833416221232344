/*
 * Stand-in for the Facebook SDK's GraphRequest (no Graph API is called): a "me" request answers, on the main thread,
 * the signed-in user's id and each other field asked for in "fields" whose System property stub.facebook.<field> is set
 * (e.g. stub.facebook.email, stub.facebook.name, stub.facebook.first_name); unset fields are left out, as Graph does.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject object = new JSONObject();
        try {
            for (String field : parameters.getString("fields", "id").split(",")) {
                field = field.trim();
                String value = field.equals("id") ? accessToken.getUserId() : System.getProperty("stub.facebook." + field);
                if (value != null) {
                    object.put(field, value);
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCompleted(object, new GraphResponse());
            }
        });
    }
}
