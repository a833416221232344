package com.meldelia.constants;

/**
 * Called by the "Retry" action of the offline snackbar with the code the screen passed to
 * AppConstant.isConnected, so the screen can repeat that request.
 */
public interface InternetConnection {
    void Retry(int from);
}
