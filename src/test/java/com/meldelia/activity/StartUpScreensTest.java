/*
 * Robolectric tests of the screens that follow the company code. They cover SplashActivity's
 * routing, UpdateActivity's upgrade banner, PrivacyPolicyActivity's consent, PrivacyActivity's
 * document rules and TermsAndConditionsActivity. Company, design and preference state come from
 * Served and from FirstDialogActivityTest's design, pref and screen helpers. Each test builds or
 * launches a screen, acts on it and names the next started intent with screen. Preferences written
 * through set stay in place for later steps of the same test.
 */
package com.meldelia.activity;

import static com.meldelia.activity.FirstDialogActivityTest.design;
import static com.meldelia.activity.FirstDialogActivityTest.pref;
import static com.meldelia.activity.FirstDialogActivityTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.Served;
import com.meldelia.api.WebServices;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

import stubserver.StubServer;

/** The start-up screens after the company code: splash, upgrade banner, privacy consent and viewer, terms. */
@RunWith(RobolectricTestRunner.class)
public class StartUpScreensTest {

    @Before
    public void setUp() throws Exception {
        Served.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static void set(String key, String value) {
        // Writes a string preference; the tests use it to steer splash routing and the privacy
        // viewer's URL.
        SharedPreferencesManager.setStringValue(Served.app(), key, value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WebView web(Activity activity) {
        return activity.findViewById(R.id.web_view_privacy);
    }

    /** Runs one step on a splash whose own timer Back has stopped, and names the screen it opens. */
    private static String route(Consumer<SplashActivity> step) {
        // Builds a new splash on each call. Back stops its timer, so the only activity started is
        // the one chosen by the step given. Preferences set between calls carry over, so each
        // route call sees every earlier set.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        step.accept(splash);
        return screen(Served.next(splash));
    }

    /** Opens the privacy viewer for the stored policy URL. */
    private static PrivacyActivity privacy(String url) {
        set("privacy_policy_url", url);
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    private static String loaded(Activity activity) {
        return shadowOf(web(activity)).getLastLoadedUrl();
    }

    @Test
    public void splashFetchesTheDesignAgainAndOpensTheUpgradeBanner() throws Exception {
        SplashActivity splash = Served.launch(Served.next(FirstDialogActivityTest.enter("7555")));
        // The design changes after the splash has started. The new title reaching preferences
        // shows that the splash fetched the design again.
        design("7555").addProperty("upgradeBanner_title", "Version 2 is out");
        assertEquals("UpdateActivity", screen(Served.next(splash)));
        assertEquals("Version 2 is out", pref("upgradeBanner_title"));
    }

    @Test
    public void backDuringTheSplashOpensNothingAfterwards() {
        Served.company("5021");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onBackPressed();
        // Waits seven real seconds so that any timer the splash kept would have fired; after Back,
        // none starts a screen.
        long end = System.currentTimeMillis() + 7000;
        Served.await(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void retryOnTheOfflineSplashOpensTheNextScreenOnceOnline() {
        Served.company("5021");
        NetworkInfo network = ((ConnectivityManager) Served.app().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the network down, the splash offers a snackbar. Its retry button, tapped once the
        // connection is back, opens login.
        Served.await(() -> splash.findViewById(R.id.snackbar_action) != null);
        shadowOf(network).setConnectionStatus(NetworkInfo.State.CONNECTED);
        splash.findViewById(R.id.snackbar_action).performClick();
        assertEquals("LoginActivity", screen(Served.next(splash)));
    }

    @Test
    public void splashRoutesBySignInBannerAndDesignFailure() {
        Served.company("5021");
        // Routing trace: no user and no banner goes to Login, and banner "1" goes to Update.
        // user_id 101 goes to Main, so a stored sign-in outranks the banner.
        assertEquals("LoginActivity", route(SplashActivity::showNextView));
        set("app_upgrade_banner", "1");
        assertEquals("UpdateActivity", route(SplashActivity::showNextView));
        set("user_id", "101");
        assertEquals("MainActivity", route(SplashActivity::showNextView));
        set("company_code", "4040"); // the design fails: the stored sign-in still decides
        assertEquals("MainActivity", route(SplashActivity::fetchData));
        assertEquals("Invalid company code", ShadowToast.getTextOfLatestToast());
        set("user_id", "");
        // With the user cleared, the failed design fetch falls back to the banner flag that is
        // still "1", which gives Update.
        assertEquals("UpdateActivity", route(SplashActivity::fetchData));
        Served.pointAt(1); // the settings fetch fails: its message shows and the next screen opens
        // Clears earlier toasts so the count covers only this route, which shows exactly one
        // message.
        ShadowToast.reset();
        assertEquals("UpdateActivity", route(SplashActivity::fetchData));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Parallel arrays: index i pairs a design key, the label it fills and the string used when the
     * key is absent.
     */
    private static final String[] BANNER = {"upgradeBanner_greeting", "upgradeBanner_title", "upgradeBanner_body", "upgradeBanner_footer"};
    private static final int[] LABELS = {R.id.label_greeting, R.id.label_title, R.id.label_body, R.id.label_footer};
    private static final int[] FALLBACKS = {R.string.update_greeting, R.string.update_title, R.string.update_body, R.string.update_footer};

    @Test
    public void upgradeBannerShowsTheDesignTextsAndLogoAndOpensTheStore() {
        Served.company("7555");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        for (int i = 0; i < BANNER.length; i++) {
            assertEquals(design("7555").get(BANNER[i]).getAsString(), text(update, LABELS[i]));
        }
        ImageView logo = update.findViewById(R.id.img_logo);
        // The logo loads asynchronously, so the test waits for a drawable instead of checking it
        // at once.
        Served.await(() -> logo.getDrawable() != null);

        update.findViewById(R.id.img_update_android).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.meldelia", store.getDataString());
    }

    @Test
    public void upgradeBannerFallsBackToItsStringsAndOpensOnlyWebLinks() {
        for (String key : BANNER) {
            design("7555").remove(key);
        }
        design("7555").remove("app_logo");
        Served.company("7555");
        set("google_play_link", "market://details?id=com.meldelia");
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        for (int i = 0; i < BANNER.length; i++) {
            assertEquals(update.getString(FALLBACKS[i]), text(update, LABELS[i]));
        }
        update.findViewById(R.id.img_update_android).performClick();
        assertNull(shadowOf(update).getNextStartedActivity());
    }

    @Test
    public void loginAsksForPrivacyConsentUntilItIsAccepted() throws Exception {
        Served.company("7555");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent ask = Served.next(login);
        assertEquals("PrivacyPolicyActivity", screen(ask));
        // Waits for the company's privacy title before opening consent, since the screen's title
        // is read from the database.
        Served.await(() -> "Privacy".equals(DatabaseAdapter.getInstance().getTitleName("left_privacy_policy", "7555")));
        PrivacyPolicyActivity consent = Served.launch(ask);
        assertEquals("Privacy", text(consent, R.id.textTitle));
        assertEquals(pref("franchisee_privacy_policy"), shadowOf(web(consent)).getLastLoadDataWithBaseURL().data);

        // Accepting finishes the consent screen with RESULT_OK and sets is_allow_privacy to false.
        // A new login then asks for nothing, even after the looper idles.
        consent.findViewById(R.id.textRight).performClick();
        assertTrue(consent.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(consent).getResultCode());
        assertFalse(SharedPreferencesManager.getBooleanValue(Served.app(), "is_allow_privacy", true));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void privacyViewerShowsTheStoredHtmlOrThePolicyPage() {
        Served.company("7555");
        // Company 7555 has stored policy HTML, which is loaded as data. Company 5021 has none, so
        // the viewer loads WebServices.PRIVACY_POLICY instead.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertEquals(privacy.getString(R.string.privacy_policy), text(privacy, R.id.textTitle));
        assertEquals(pref("franchisee_privacy_policy"), shadowOf(web(privacy)).getLastLoadDataWithBaseURL().data);
        privacy.findViewById(R.id.imgBack).performClick();
        assertTrue(privacy.isFinishing());

        Served.company("5021");
        assertEquals(WebServices.PRIVACY_POLICY, loaded(Robolectric.buildActivity(PrivacyActivity.class).setup().get()));
    }

    @Test
    public void privacyViewerAppliesTheDocumentRules() {
        Served.company("5021");
        String sample = "https://x.test/Customer%20Privacy%20Policy%20Sample%20-%20Get%20The%20Referral.html";
        // URL rules: the sample policy file name falls back to the default policy, and .html is
        // loaded as it is. .docx is wrapped in the Google Docs viewer.
        assertEquals(WebServices.PRIVACY_POLICY, loaded(privacy(sample)));
        assertEquals("https://x.test/policy.html", loaded(privacy("https://x.test/policy.html")));
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://x.test/policy.docx", loaded(privacy("https://x.test/policy.docx")));

        PrivacyActivity pdf = privacy("https://x.test/get?format=pdf"); // a PDF not named .pdf goes to a PDF app, once
        Intent viewer = shadowOf(pdf).getNextStartedActivity();
        assertEquals("application/pdf", viewer.getType());
        assertNull(shadowOf(pdf).getNextStartedActivity());
        assertEquals("", loaded(pdf));
        // With activity checking on, starting the PDF intent finds no matching app. The viewer
        // then shows the toast and loads the address itself.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no PDF app: the viewer loads the address itself
        assertEquals("https://x.test/get?format=pdf", loaded(privacy("https://x.test/get?format=pdf")));
        assertEquals("No PDF application found", ShadowToast.getTextOfLatestToast());

        PrivacyActivity page = privacy("https://x.test/policy.html");
        WebView web = web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, "https://x.test/terms.pdf")); // the viewer's load stands
        assertEquals("https://docs.google.com/gview?embedded=true&url=https://x.test/terms.pdf", loaded(page));
        Dialog loading = ShadowDialog.getLatestDialog();
        client.onPageFinished(web, "https://x.test/blank.html"); // a blank page is loaded once more
        assertEquals("https://x.test/blank.html", loaded(page));
        assertTrue(loading.isShowing());
        client.onPageFinished(web, "https://x.test/blank.html");
        assertFalse(loading.isShowing());
    }

    @Test
    public void termsFromTheSignUpLinkShowTheStoredTermsAndBackCloses() throws Exception {
        Served.company("5021");
        Intent link = new Intent(Served.app(), PrivacyPolicyActivity.class)
                .putExtra("is_privacy_policy_value", "no").putExtra("is_terms_and_condition_pop", true);
        // Only create() is run. With the terms-popup extra, the screen finishes at once and
        // forwards to the terms screen, which shows the stored terms text.
        PrivacyPolicyActivity pop = Robolectric.buildActivity(PrivacyPolicyActivity.class, link).create().get();
        assertTrue(pop.isFinishing());
        TermsAndConditionsActivity terms = Served.launch(Served.next(pop));
        assertEquals(terms.getString(R.string.terms_condition_title), text(terms, R.id.text_title));
        assertEquals(pref("franchisee_terms_and_conditions"), text(terms, R.id.terms_condition_textview));
        terms.findViewById(R.id.img_back).performClick();
        assertTrue(terms.isFinishing());
    }
}
