/*
 * Stand-in for Firebase's FirebaseInstanceId (no served firebase-iid keeps getToken()): the device token is an id
 * generated once per process and kept, as the real one keeps its registration token.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
