/* Stand-in for the Facebook SDK's FacebookException (the SDK is a sign-in service, not rebuilt; see LoginManager). */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
