/*
 * Stand-in for the Facebook SDK's CallbackManager: the activity's onActivityResult hands it the stand-in sign-in's
 * result (request code LoginManager.REQUEST_CODE), which it passes to the callback LoginManager registered here.
 */
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    private FacebookCallback<LoginResult> loginCallback;

    public void setLoginCallback(FacebookCallback<LoginResult> loginCallback) {
        this.loginCallback = loginCallback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE || loginCallback == null) {
            return false;
        }
        String error = data.getStringExtra(LoginManager.EXTRA_ERROR);
        if (error != null) {
            loginCallback.onError(new FacebookAuthorizationException(error));
        } else {
            loginCallback.onSuccess(new LoginResult(AccessToken.getCurrentAccessToken()));
        }
        return true;
    }
}
