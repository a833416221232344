package com.meldelia.interfaces;

/**
 * Receives a parsed Retrofit reply, or a failure text.
 */
public interface IWebResponse {
    void onSuccessResponse(Object response);

    void onFailureResponse(String error);
}
