package com.meldelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.activity.MainActivity;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.utility.SharedPreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test helper: starts the replacement server on a free port, points the app's settings at it,
 * and waits for the app's replies, which come back on the main looper.
 */
public final class Served {

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server (fresh seed data) on a free port and points the settings at it. */
    public static int start() throws Exception {
        return pointAt(StubServer.start(0));
    }

    /** Puts the device online, signs the app and points the database URL setting at the server on the port. */
    public static int pointAt(int port) {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default network on SDK 35 has no state, which the app reads as offline.
        ReflectionHelpers.setField(connectivity.getActiveNetworkInfo(), "mState", NetworkInfo.State.CONNECTED);
        // An installed app is signed (LoginActivity logs its key hash); Robolectric's package has no signature.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures = new Signature[]{new Signature("00")};
        SharedPreferencesManager.setStringValue(app(), FirebaseSettingApi.DATABASE_URL_KEY, "http://127.0.0.1:" + port);
        return port;
    }

    /** An address on the server that answers the JSON text null: a reply without the expected fields. */
    public static String malformed() {
        return SharedPreferencesManager.getStringValue(app(), FirebaseSettingApi.DATABASE_URL_KEY, "") + "/none.json?";
    }

    /** Loads the settings document and the company's design, as the company-code screen does. */
    public static void company(String code) {
        boolean[] done = new boolean[1];
        OnResultReceived design = new OnResultReceived() {
            @Override public void onResult(String result) { done[0] = true; }
            @Override public void onFailed(String error) { throw new AssertionError(error); }
        };
        new FirebaseSettingApi(app(), new OnResultReceived() {
            @Override public void onResult(String result) { new GetAppDesignApi(code, app(), design, false); }
            @Override public void onFailed(String error) { throw new AssertionError(error); }
        });
        await(() -> done[0]);
    }

    /**
     * Loads the company, then signs the user in as the login screen does: the login reply goes
     * through ResponseParser.loginParser. Returns the home screen's intent it starts.
     */
    public static Intent signIn(String code, String email, String password) {
        company(code);
        Map<String, String> login = new HashMap<>();
        login.put("email", email);
        login.put("password", password);
        login.put("company_code", code);
        String[] reply = new String[1];
        new PostApi(login, WebServices.LOGIN, 1, app(), new OnResultReceived() {
            @Override public void onResult(String result) { reply[0] = result; }
            @Override public void onFailed(String error) { throw new AssertionError(error); }
        }, false);
        await(() -> reply[0] != null);
        ResponseParser.loginParser(app(), reply[0]);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** Runs the main looper until the condition holds, for about 10 s at most. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LockSupport.parkNanos(20_000_000);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the next activity the given one starts. */
    public static Intent next(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
