/*
 * Stand-in for Google Sign-In's Auth entry point (a sign-in service, not rebuilt; no Google server is called).
 * getSignInIntent returns an Intent that carries the identity the System properties stub.google.id, .email,
 * .given_name, .family_name and .photo give (none when stub.google.id is unset); no activity answers it, so a test
 * hands it back as the result: shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, intent).
 * getSignInResultFromIntent reads it: success with that account, or failure when it holds none.
 */
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {

    public static final Object GOOGLE_SIGN_IN_API = "Auth.GOOGLE_SIGN_IN_API";
    private static final String[] KEYS = {"id", "email", "given_name", "family_name", "photo"};

    public static final class GoogleSignInApi {

        public static Intent getSignInIntent(GoogleApiClient client) {
            Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
            if (System.getProperty("stub.google.id") != null) {
                for (String key : KEYS) {
                    intent.putExtra("stub.google." + key, System.getProperty("stub.google." + key));
                }
            }
            return intent;
        }

        public static GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || data.getStringExtra("stub.google.id") == null) {
                return new GoogleSignInResult(null);
            }
            String photo = data.getStringExtra("stub.google.photo");
            return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra("stub.google.id"),
                    data.getStringExtra("stub.google.email"), data.getStringExtra("stub.google.given_name"),
                    data.getStringExtra("stub.google.family_name"), photo == null ? null : Uri.parse(photo)));
        }

        /** The stand-in keeps no session between sign-ins: each sign-in intent asks the settings again. */
        public static void signOut(GoogleApiClient client) {
        }
    }
}
