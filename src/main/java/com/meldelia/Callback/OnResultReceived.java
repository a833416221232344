package com.meldelia.Callback;

/**
 * Receives the outcome of a server request: the reply body, or a text that can be shown to the user.
 */
public interface OnResultReceived {
    void onResult(String result);

    void onFailed(String error);
}
