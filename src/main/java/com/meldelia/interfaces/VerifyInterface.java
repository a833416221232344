package com.meldelia.interfaces;

import com.meldelia.model.EmailVerify;

/**
 * Receives the reply of the email verification request.
 */
public interface VerifyInterface {
    void onSuccessResponse(EmailVerify body);

    void onFailedResponse(String message);
}
