package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Loads the field settings of a form ("<company code>/<form>", 1 = sign-up) and hands the reply on
 * as it is; a refusal fails with the server's message.
 */
public class GetFieldValidationApi {

    public GetFieldValidationApi(String companyAndForm, Context context, OnResultReceived onResultReceived) {
        new PostApi(new HashMap<>(), WebServices.GET_FIELD_SETTINGS + companyAndForm, 0, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    if (new JSONObject(result).optString(AppConstant.SERVER_SUCCESS).equals("1")) {
                        onResultReceived.onResult(result);
                        return;
                    }
                } catch (JSONException e) {
                    // reported below
                }
                onResultReceived.onFailed(ResponseParser.message(result));
            }

            @Override
            public void onFailed(String error) {
                onResultReceived.onFailed(error);
            }
        }, false);
    }
}
