/* Stand-in for Google Play services' Scope, named in GoogleSignInOptions.Builder.requestScopes (see Auth). */
package com.google.android.gms.common.api;

public class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        this.scopeUri = scopeUri;
    }
}
