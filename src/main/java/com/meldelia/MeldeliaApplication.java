package com.meldelia;

import android.app.Application;

import com.meldelia.api.WebServices;
import com.meldelia.database.DatabaseAdapter;

/**
 * The application: hands its context to the label database, whose init() and getInstance() take
 * none, and builds the server URLs from the settings stored by an earlier run.
 */
public class MeldeliaApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        DatabaseAdapter.setContext(this);
        WebServices.build(this);
    }
}
