package com.meldelia.model;

/**
 * The reply to the e-mail verification request: the server's status and message, and the address
 * with the code sent to it.
 */
public class EmailVerify {
    String success;
    String message;
    Result result;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Result getResult() {
        return result;
    }

    public static class Result {
        String email;
        String verification_code;

        public String getEmail() {
            return email;
        }

        public String getVerification_code() {
            return verification_code;
        }
    }
}
