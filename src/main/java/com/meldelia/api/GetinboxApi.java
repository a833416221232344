package com.meldelia.api;

import android.content.Context;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.Group;

import java.io.UnsupportedEncodingException;

/**
 * Loads the user's chat groups (query "&user_id=..") into AppConstant.inboxList, then calls back.
 * On a failure the message is shown and the list is empty.
 */
public class GetinboxApi {

    public interface OnResultReceived {
        void onResult(String result) throws UnsupportedEncodingException;
    }

    public GetinboxApi(String query, Context context, OnResultReceived onResultReceived, boolean showLoader) {
        GetUserApi.load(WebServices.GET_INBOX + query, AppConstant.inboxList, Group.class, context, onResultReceived::onResult, showLoader);
    }
}
