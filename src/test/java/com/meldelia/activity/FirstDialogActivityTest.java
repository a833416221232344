/*
 * Drives the company-code screen and the launcher-icon screens it leads to, against a server that
 * Served.start brings up with fresh seed data before each test and StubServer.stop shuts after it.
 * Tests enter a code through enter, wait for the next started activity with Served.next, and name
 * it with screen. They then read what the app stored through pref and flag, and compare it with
 * the seed data from design. Preferences and the live store are shared by every call within a
 * test, so flags set by one enter, or edits to the store, shape what the next enter leads to.
 * launcher checks which launcher alias is enabled after the icon screens run.
 */
package com.meldelia.activity;

import static com.meldelia.constants.AppConstant.getAppFlowKeys.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelia.R;
import com.meldelia.Served;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

/** The company-code screen (the launcher) and the launcher icon screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class FirstDialogActivityTest {

    @Before
    public void setUp() throws Exception {
        // A new server and new seed data for each test, so store edits such as the addProperty
        // calls below don't carry into other tests.
        Served.start();
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next setUp starts a new server instead of finding one
        // still running.
        StubServer.stop();
    }

    /** Enters the code on the company-code screen and taps Next. */
    static FirstDialogActivity enter(String code) {
        // A fresh activity each call; setup runs create, start and resume. The click returns
        // before the server replies, so callers wait with Served.next or Served.await rather than
        // checking at once.
        FirstDialogActivity activity = Robolectric.buildActivity(FirstDialogActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edCompanyCode)).setText(code);
        activity.findViewById(R.id.btnNextCompanyCode).performClick();
        return activity;
    }

    static String pref(String key) {
        // A null default, so an assertion can tell a key that was never written from one stored as
        // empty.
        return SharedPreferencesManager.getStringValue(Served.app(), key, null);
    }

    static boolean flag(AppConstant.getAppFlowKeys key) {
        // Absent flags read as false.
        return SharedPreferencesManager.getBooleanValue(Served.app(), key.getKey(), false);
    }

    private static void flag(AppConstant.getAppFlowKeys key, boolean value) {
        SharedPreferencesManager.setBooleanValue(Served.app(), key.getKey(), value);
    }

    static JsonObject design(String code) {
        for (JsonElement company : StubServer.store().getAsJsonArray("companies")) {
            if (company.getAsJsonObject().get("company_code").getAsString().equals(code)) {
                return company.getAsJsonObject().getAsJsonObject("design");
            }
        }
        // A code with no seeded company fails the test and names the code.
        throw new AssertionError(code);
    }

    /** The simple name of the activity the intent starts. */
    static String screen(Intent intent) {
        // For a class in the com.meldelia.activity package, getShortClassName gives
        // ".activity.SplashActivity", and the replace leaves "SplashActivity".
        return intent.getComponent().getShortClassName().replace(".activity.", "");
    }

    /** The one launcher entry of the app. */
    private static ResolveInfo launcher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.meldelia");
        List<ResolveInfo> found = Served.app().getPackageManager().queryIntentActivities(main, 0);
        // Exactly one enabled launcher entry is expected. The icon tests depend on this: enabling
        // one alias must disable the other.
        assertEquals(1, found.size());
        return found.get(0);
    }

    @Test
    public void launcherAliasOpensCompanyCodeScreenAndAsksForACode() {
        ResolveInfo alias = launcher();
        assertEquals(AppConstant.DEFAULT_LAUNCHER, alias.activityInfo.name);
        // The alias entry points at FirstDialogActivity, so building that class with the alias
        // intent copies what the launcher does.
        assertEquals(FirstDialogActivity.class.getName(), alias.activityInfo.targetActivity);

        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.meldelia", alias.activityInfo.name);
        FirstDialogActivity activity = Robolectric.buildActivity(FirstDialogActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.company_code), ((TextView) activity.findViewById(R.id.text_title)).getText().toString());

        // Next with an empty code field is expected to show the enter_company_code toast and send
        // no request.
        activity.findViewById(R.id.btnNextCompanyCode).performClick();
        assertEquals(activity.getString(R.string.enter_company_code), ShadowToast.getTextOfLatestToast());

        // with no launcher entry enabled the screen still answers
        Served.app().getPackageManager().setComponentEnabledSetting(new ComponentName(Served.app(), AppConstant.DEFAULT_LAUNCHER),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        // The reset makes sure the assertion below sees a toast from the second screen, not the
        // one left by the first.
        ShadowToast.reset();
        Robolectric.buildActivity(FirstDialogActivity.class).setup().get().findViewById(R.id.btnNextCompanyCode).performClick();
        assertEquals(activity.getString(R.string.enter_company_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knownCodeStoresSettingsAndDesignAndOffersTheCompanyIcon() {
        // The spaces around the code are expected to be trimmed: the stored company_code is
        // "5021".
        FirstDialogActivity activity = enter(" 5021 ");
        assertEquals("ActivityChangeIcon", screen(Served.next(activity)));
        assertTrue(activity.isFinishing());
        assertTrue(flag(COMPANY_CODE_SCREEN_COMPLETE));
        assertEquals("5021", pref("company_code"));
        // Each primitive field of the seeded design must be stored under the same preference key,
        // and the key serves as the failure message. Nested objects and arrays are skipped.
        for (Map.Entry<String, JsonElement> key : design("5021").entrySet()) {
            if (key.getValue().isJsonPrimitive()) {
                assertEquals(key.getKey(), key.getValue().getAsString(), pref(key.getKey()));
            }
        }
        // Two entries are expected in this static array once the company has loaded.
        assertEquals(2, AppConstant.jsonArrayMonlink.length());
        assertEquals(StubServer.store().getAsJsonObject("firebase").getAsJsonObject("firebase_setting").get("basepath").getAsString(), pref("basepath"));
        // The login endpoint is basepath plus "login", so endpoints follow the basepath setting
        // that the settings document supplies.
        assertEquals(pref("basepath") + "login", WebServices.LOGIN);
    }

    @Test
    public void codeWithoutCompanyIconGoesToSplashOrRestoresTheDefaultIcon() {
        // Company 7555 has no icon of its own, so the flow goes straight to SplashActivity and
        // marks the icon step complete.
        FirstDialogActivity activity = enter("7555");
        assertEquals("SplashActivity", screen(Served.next(activity)));
        assertTrue(flag(CHANGE_ICON_SCREEN_FINAL_COMPLETE));
        assertFalse(flag(RESET_COMPNAY_CODE));

        design("7555").addProperty("is_app_icon_change_enabled", "1"); // enabled, but the app has no icon for 7555
        assertEquals("SplashActivity", screen(Served.next(enter("7555"))));

        // These two flags make it look as if a company icon was applied earlier and the flow was
        // never finished; then 7555 must restore the default icon.
        flag(CHANGE_ICON_SCREEN_FINAL_COMPLETE, false);
        flag(IS_APP_ICON_CHANGE, true);
        Intent next = Served.next(enter("7555"));
        assertEquals("ChangeIconDefault", screen(next));
        assertTrue(next.getBooleanExtra("isFromFirstDialog", false));
    }

    @Test
    public void unknownCodeShowsTheServersMessage() {
        // 4040 is not in the seed data. The toast comes from the server's reply, so the test waits
        // for it; no screen starts and the activity stays open.
        FirstDialogActivity activity = enter("4040");
        Served.await(() -> "Invalid company code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineShowsSnackbarWhoseRetryFetchesAgain() {
        // Served.pointAt marked the active network CONNECTED; here it is marked DISCONNECTED so
        // the app takes the offline path.
        ConnectivityManager connectivity = (ConnectivityManager) Served.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        FirstDialogActivity activity = enter("7555");
        // A simulated second lets the snackbar appear; snackbar_text and snackbar_action are the
        // ids of the Material Snackbar's own views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("No internet connection!", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the network is back, the snackbar's retry action must send the request again and
        // continue to SplashActivity.
        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        activity.findViewById(R.id.snackbar_action).performClick();
        assertEquals("SplashActivity", screen(Served.next(activity)));
    }

    @Test
    public void changingTheCodeFromLoginCanBeCancelled() throws Exception {
        Served.company("5021");
        // With the flow marked complete, the code screen opened from login is expected to stay put
        // instead of forwarding at once.
        flag(CHANGE_ICON_SCREEN_FINAL_COMPLETE, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The consent screen started by login is taken off the queue first, so Served.next returns
        // the code screen that the reset link starts.
        shadowOf(login).getNextStartedActivity(); // the privacy consent
        login.findViewById(R.id.tv_reset_company_code).performClick();
        FirstDialogActivity activity = Served.launch(Served.next(login));
        assertNull(shadowOf(activity).getNextStartedActivity());
        View cancel = activity.findViewById(R.id.btnCancelCompanyCode);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        cancel.performClick();
        // Cancel returns to login and clears the reset flag; the flow is left complete.
        assertEquals("LoginActivity", screen(Served.next(activity)));
        assertFalse(flag(RESET_COMPNAY_CODE));
        // the flow is done again: the launcher skips the code screen
        assertEquals("SplashActivity", screen(Served.next(Robolectric.buildActivity(FirstDialogActivity.class).setup().get())));
    }

    @Test
    public void companyIconReplacesTheLauncherAliasAndTheFlowEndsAtSplash() throws Exception {
        // 5021 has an icon, so its code leads to ActivityChangeIcon. Yes must enable the company
        // alias in place of the default one.
        ActivityChangeIcon icon = Served.launch(Served.next(enter("5021")));
        icon.findViewById(R.id.bt_yes).performClick();
        assertEquals(AppConstant.DEMO_COMAPANY_LANUCHER, launcher().activityInfo.name);
        assertTrue(flag(IS_APP_ICON_CHANGE));

        icon.findViewById(R.id.bt_continue).performClick();
        assertEquals("SplashActivity", screen(Served.next(icon)));
        assertTrue(flag(CHANGE_ICON_SCREEN_FINAL_COMPLETE));
    }

    @Test
    public void defaultIconIsRestoredForACompanyWithoutIcon() throws Exception {
        ActivityChangeIcon icon = Served.launch(Served.next(enter("5021")));
        icon.findViewById(R.id.bt_yes).performClick();

        // After the company icon is set, entering 7555 (no icon) must lead to ChangeIconDefault,
        // and Yes there must restore the default alias.
        ChangeIconDefault restore = Served.launch(Served.next(enter("7555")));
        restore.findViewById(R.id.bt_yes).performClick();
        assertEquals(AppConstant.DEFAULT_LAUNCHER, launcher().activityInfo.name);
        assertFalse(flag(IS_APP_ICON_CHANGE));
        // Moves the main looper's clock ten seconds so that the screen's delayed finish runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(restore.isFinishing());
        assertEquals("SplashActivity", screen(Served.next(Robolectric.buildActivity(FirstDialogActivity.class).setup().get())));
    }
}
