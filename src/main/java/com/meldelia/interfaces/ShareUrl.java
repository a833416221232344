package com.meldelia.interfaces;

/**
 * Receives the reply of a share request made through WebCalls.
 */
public interface ShareUrl {
    void OnSuccessfully(String result);

    void onFaild(String error);
}
