/* Stand-in for the Facebook SDK's FacebookAuthorizationException: what the stand-in LoginManager reports when no identity is set. */
package com.facebook;

public class FacebookAuthorizationException extends FacebookException {

    public FacebookAuthorizationException(String message) {
        super(message);
    }
}
