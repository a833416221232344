/*
 * Stand-in for Google Play services' GoogleApiClient (no Play services here): it is connected as soon as it is built
 * and tells its ConnectionCallbacks so on the main thread; it never fails, so OnConnectionFailedListener is not called.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {

        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
        }

        /**
         * The activity and listener are ignored in this stub; in Play services, auto-manage ties
         * connecting to the activity's lifecycle.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Object api, GoogleSignInOptions options) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        public GoogleApiClient build() {
            final ConnectionCallbacks connectionCallbacks = callbacks;
            if (connectionCallbacks != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        connectionCallbacks.onConnected(null);
                    }
                });
            }
            return new GoogleApiClient();
        }
    }

    /**
     * This stub always returns true, unlike Play services, where it reports whether the client has
     * actually connected.
     */
    public boolean isConnected() {
        return true;
    }

    public boolean isConnecting() {
        return false;
    }
}
