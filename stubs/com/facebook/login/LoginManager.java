/*
 * Stand-in for the Facebook login SDK's LoginManager (a sign-in service, not rebuilt; no Facebook server is called).
 * Signs in the identity the System property stub.facebook.id gives (other fields: stub.facebook.<field>, see
 * GraphRequest), or fails with a FacebookAuthorizationException when it is unset. As with the real SDK, the result comes
 * back through the activity's onActivityResult (posted on the main thread) to callbackManager.onActivityResult.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.lang.reflect.Method;
import java.util.Collection;

public class LoginManager {

    public static final int REQUEST_CODE = 64206;
    public static final String EXTRA_ERROR = "stub.facebook.error";
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
    }

    public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
        final Intent data = new Intent();
        String id = System.getProperty("stub.facebook.id");
        if (id == null) {
            data.putExtra(EXTRA_ERROR, "No Facebook identity is set (stub.facebook.id)");
        } else {
            AccessToken.setCurrentAccessToken(new AccessToken(id));
            Profile.setCurrentProfile(new Profile(id, System.getProperty("stub.facebook.name")));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
