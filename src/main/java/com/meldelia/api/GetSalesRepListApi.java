/*
 * Fetches one company's sales reps with a GET to the sales-rep URL plus the company code, fills
 * AppConstant.salesRepList, and only then hands the raw reply to the caller; a refusal, an
 * unreadable reply or a transport error reaches onFailed instead.
 */
package com.meldelia.api;

import android.content.Context;
import android.util.Log;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.SalesRep;

import org.json.JSONException;

import java.util.HashMap;

/**
 * Loads the company's sales reps into AppConstant.salesRepList before calling back.
 */
public class GetSalesRepListApi {
    private static final String TAG = "GetSalesRepListApi";

    public GetSalesRepListApi(String companyCode, Context context, OnResultReceived onResultReceived, boolean showLoader) {
        new PostApi(new HashMap<>(), WebServices.GET_SALES_REP_LIST + companyCode, 0, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    // parseList empties the list before it reads anything, so after a refusal or a
                    // parse error the list is empty rather than holding earlier reps.
                    if (ResponseParser.parseList(result, AppConstant.salesRepList, SalesRep.class)) {
                        onResultReceived.onResult(result);
                    } else {
                        onResultReceived.onFailed(ResponseParser.message(result));
                    }
                } catch (JSONException e) {
                    // The reply is logged in full because the caller only gets the general
                    // message.
                    Log.e(TAG, "Sales reps reply: " + result, e);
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
