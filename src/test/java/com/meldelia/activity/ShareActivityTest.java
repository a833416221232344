/*
 * Robolectric tests cover the share screen and the two WebCalls share requests against the stub
 * server. Tests sign in as Bob or Alice of company 5021 or Erin of company 7555, and may first
 * edit a company's sharing object in the stub store, so permissions, messages and links come from
 * that data; open() does this for Bob. loaded() waits for the channel grid and lays it out so
 * tiles can be clicked, and shows() and permissionError() check the label, segment buttons,
 * message and empty view. Sent intents are read from Robolectric's queue of started activities.
 */
package com.meldelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldelia.R;
import com.meldelia.Served;
import com.meldelia.interfaces.ShareUrl;
import com.meldelia.model.ShareModel;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.web.WebCalls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * The referral and advocate messages company 5021 holds in the store; each shared text is a
     * message, a line separator, then a link.
     */
    static final String REF = "Go solar with Demo Solar and cut your power bill!", ADV = "Join me as a Demo Solar advocate and earn rewards.";
    /**
     * The expected texts join message and link with the platform line separator, so they match on
     * any JVM.
     */
    static final String NL = System.getProperty("line.separator");
    /**
     * The links the server returns point at the stub server's port, so expected links are built
     * from this base.
     */
    String host;

    @Before
    public void setUp() throws Exception {
        // Served.start returns the port the stub server listens on.
        host = "http://127.0.0.1:" + Served.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void drawerEntryOpensShareAndInvitesOnFacebook() throws Exception {
        // Bob, then drawer position 1, reaches the share screen with five channel tiles and the
        // referral message.
        Served.signIn("5021", "bob@demosolar.test", "bob12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.lv_drawer)).performItemClick(null, 1, 0);
        ShareActivity share = loaded(Served.launch(Served.next(main)));
        assertEquals("Share", text(share, R.id.toolbar_title));
        RecyclerView grid = share.findViewById(R.id.grid_share);
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals(share.getString(R.string.share_post), text(share, R.id.tv_share_suggested));
        assertEquals(REF, text(share, R.id.ed_my_down_tier_suggest_message));
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(share.getString(R.string.txt_facebook), shadowOf(dialog).getTitle());
        // Item 0 of the Facebook dialog is the referral: a SEND intent to the Facebook package
        // with the message and Bob's link ending in /r/BOB102?via=facebook.
        shadowOf(dialog).clickOnItem(0);
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.facebook.katana", sent.getPackage());
        assertEquals(REF + NL + host + "/r/BOB102?via=facebook", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void labelAndSegmentsFollowPermissionsAndMessages() throws Exception {
        // Both permissions with both messages give the share_post label and visible segment
        // buttons; the buttons swap the message shown, and copying puts only the message text,
        // without a link, on the clipboard.
        ShareActivity share = open("true", "true", REF, ADV);
        shows(share, R.string.share_post, true, REF);
        share.findViewById(R.id.btn_become_advocate_suggest_post).performClick();
        assertEquals(ADV, text(share, R.id.ed_my_down_tier_suggest_message));
        share.findViewById(R.id.btn_referral_suggest_post).performClick();
        assertEquals(REF, text(share, R.id.ed_my_down_tier_suggest_message));
        share.findViewById(R.id.btn_copy_to_clipboard).performClick();
        assertEquals("Link copied to clipboard", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(REF, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Arguments are referral permission, advocate permission, referral message, advocate
        // message; with one permission the segments hide and the label and message follow that
        // permission, even when both messages are set.
        shows(open("false", "true", "", ADV), R.string.share_become_advocate_form_suggested_post, false, ADV);
        shows(open("true", "false", REF, ""), R.string.share_referral_from_suggested_post, false, REF);
        shows(open("true", "false", REF, ADV), R.string.share_referral_from_suggested_post, false, REF);
        shows(open("false", "true", REF, ADV), R.string.share_become_advocate_form_suggested_post, false, ADV);
        // Referral permitted but its message empty hides the message area and its label while the
        // channel grid stays visible.
        share = open("true", "false", "", ADV);
        assertEquals(View.GONE, share.findViewById(R.id.cl_my_down_tier_suggest_message).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.tv_share_suggested).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.grid_share).getVisibility());
        // Neither permission shows the permission error instead of the grid.
        permissionError(open("false", "false", REF, ADV), R.string.share_permission_error_message);
    }

    @Test
    public void eachChannelGetsItsTextThroughTheDialog() throws Exception {
        // Enabling nextdoor in the sharing permissions adds a sixth channel to the loop.
        sharing("5021").getAsJsonObject("sharing_permission").addProperty("nextdoor", "1");
        ShareActivity share = open("true", "true", REF, ADV);
        String[][] expected = {{"Facebook", Intent.ACTION_SEND, "com.facebook.katana"}, {"Twitter", Intent.ACTION_SEND, "com.twitter.android"},
                {"Email", Intent.ACTION_SENDTO, "mailto:"}, {"Whatsapp", Intent.ACTION_SEND, "com.whatsapp"},
                {"SMS", Intent.ACTION_SENDTO, "smsto:"}, {"Nextdoor", Intent.ACTION_SEND, "com.nextdoor"}};
        for (String[] channel : expected) {
            // Each channel opens a two-item dialog; item 0 sends the referral link with via set to
            // the lowercased channel name.
            share.onShareClick(new ShareModel(channel[0]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(2, dialog.getListView().getAdapter().getCount());
            shadowOf(dialog).clickOnItem(0);
            Intent sent = shadowOf(share).getNextStartedActivity();
            assertEquals(channel[1], sent.getAction());
            // SEND intents are told apart by target package, SENDTO intents by their mailto: or
            // smsto: data URI.
            assertEquals(channel[2], channel[1].equals(Intent.ACTION_SEND) ? sent.getPackage() : sent.getDataString());
            String link = host + "/r/BOB102?via=" + channel[0].toLowerCase();
            // SMS carries its text in the sms_body extra, the other channels in EXTRA_TEXT.
            assertEquals(REF + NL + link, sent.getStringExtra(channel[0].equals("SMS") ? "sms_body" : Intent.EXTRA_TEXT));
        }
        share.onShareClick(new ShareModel("Whatsapp"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 sends the advocate message with the /a/BOB102 link, which has no via parameter.
        assertEquals(ADV + NL + host + "/a/BOB102", shadowOf(share).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // an empty link, then no permission at all
        SharedPreferencesManager.setStringValue(share, "sms_link", "");
        // With the sms_link preference emptied, choosing the referral shows the error toast and
        // starts nothing, so the link is read from preferences at click time.
        share.onShareClick(new ShareModel("SMS"));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(share.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(share).getNextStartedActivity());
        // With both share flags false in preferences, a channel click only shows the not-allowed
        // toast.
        SharedPreferencesManager.setStringValue(share, "referral_share", "false");
        SharedPreferencesManager.setStringValue(share, "advocate_share", "false");
        share.onShareClick(new ShareModel("Email"));
        assertEquals("Not Allow to Share Feature currently", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mlmUserSharesTheReferralDirectly() throws Exception {
        // Alice gets the share_suggested_post label, no segment buttons and the referral message.
        Served.signIn("5021", "alice@demosolar.test", "alice123");
        ShareActivity share = loaded(Robolectric.buildActivity(ShareActivity.class).setup().get());
        shows(share, R.string.share_suggested_post, false, REF);
        // For her a channel click starts the share at once, with no dialog, using her ALICE101
        // link.
        share.onShareClick(new ShareModel("Twitter"));
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals("com.twitter.android", sent.getPackage());
        assertEquals(REF + NL + host + "/r/ALICE101?via=twitter", sent.getStringExtra(Intent.EXTRA_TEXT));

        // Turning the company's referral_share off then leads her screen to the permission error.
        sharing("5021").addProperty("referral_share", "false");
        permissionError(loaded(Robolectric.buildActivity(ShareActivity.class).setup().get()), R.string.share_permission_error_message);
    }

    @Test
    public void companyAllowingNothingAndFailedLoadShowTheEmptyView() throws Exception {
        // Erin's company allows no sharing, so after loading the screen shows the permission error
        // in the empty view.
        Served.signIn("7555", "erin@clearwater.test", "erin1234");
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Served.await(() -> share.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        permissionError(share, R.string.share_permission_error_message);

        // An expired token makes the load fail: the empty view shows the server's message "Invalid
        // token" and an error toast appears.
        SharedPreferencesManager.setStringValue(share, "Authorization", "Bearer expired");
        ShareActivity failed = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Served.await(() -> failed.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals("Invalid token", text(failed, R.id.no_lead_textview));
        assertEquals(failed.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webCallsAnswerShareUrlListenersFromTheServer() throws Exception {
        Served.signIn("5021", "bob@demosolar.test", "bob12345");
        String[] answers = new String[2];
        Map<String, String> params = new HashMap<>();
        params.put("user_id", "102");
        params.put("type", "advocate");
        // The advocate share-URL answer contains Bob's /a/BOB102 link, and the permission answer
        // holds per-channel links such as the Facebook one.
        new WebCalls().callShareUrl(Served.app(), params, listener(answers, 0));
        params = new HashMap<>();
        params.put("company_id", "21");
        params.put("user_id", "102");
        params.put("device_type", "Android");
        new WebCalls().sharingPermission(Served.app(), params, listener(answers, 1), true);
        // Both calls answer asynchronously, so the test waits until both listener slots are
        // filled.
        Served.await(() -> answers[0] != null && answers[1] != null);
        assertTrue(answers[0], answers[0].contains("url=" + host + "/a/BOB102"));
        assertTrue(answers[1], answers[1].contains("\"facebook_link\":\"" + host + "/r/BOB102?via=facebook\""));

        SharedPreferencesManager.setStringValue(Served.app(), "Authorization", "Bearer expired"); // an HTTP error is a failure
        String[] refused = new String[2];
        // With the expired token both calls report failure with the generic error message instead
        // of passing the error body on.
        new WebCalls().callShareUrl(Served.app(), params, listener(refused, 0));
        new WebCalls().sharingPermission(Served.app(), params, listener(refused, 1), false);
        Served.await(() -> refused[0] != null && refused[1] != null);
        String failed = "failed: " + Served.app().getString(R.string.error_message);
        assertEquals(failed + "|" + failed, refused[0] + "|" + refused[1]);
    }

    static ShareUrl listener(String[] answers, int i) {
        // Stores each outcome in its own slot, failures prefixed with "failed: ", so one wait can
        // cover several calls.
        return new ShareUrl() {
            @Override public void OnSuccessfully(String response) { answers[i] = response; }
            @Override public void onFaild(String message) { answers[i] = "failed: " + message; }
        };
    }

    static JsonObject sharing(String code) {
        // Returns the live sharing object of the company with this code, so edits change later
        // server answers; a missing code fails the test.
        for (var c : StubServer.store().getAsJsonArray("companies"))
            if (c.getAsJsonObject().get("company_code").getAsString().equals(code)) return c.getAsJsonObject().getAsJsonObject("sharing");
        throw new AssertionError(code);
    }

    /** Opens the share screen for Bob (not MLM) with these permissions and messages of his company. */
    ShareActivity open(String referral, String advocate, String referralMessage, String advocateMessage) {
        // The four fields are written to the store before Bob signs in and the screen loads.
        JsonObject sharing = sharing("5021");
        sharing.addProperty("referral_share", referral);
        sharing.addProperty("advocate_share", advocate);
        sharing.addProperty("ref_share_msg", referralMessage);
        sharing.addProperty("becomeadvocate", advocateMessage);
        Served.signIn("5021", "bob@demosolar.test", "bob12345");
        return loaded(Robolectric.buildActivity(ShareActivity.class).setup().get());
    }

    static ShareActivity loaded(ShareActivity share) {
        RecyclerView grid = share.findViewById(R.id.grid_share);
        // The adapter is set only after the sharing data loads.
        Served.await(() -> grid.getAdapter() != null);
        // Measuring and laying out the grid binds its view holders, which tile clicks through
        // findViewHolderForAdapterPosition need.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return share;
    }

    static void shows(ShareActivity share, int label, boolean segments, String message) {
        // Checks the label, the segment-button row (visible only when segments is true), and that
        // the message area is shown with this message.
        assertEquals(share.getString(label), text(share, R.id.tv_share_suggested));
        assertEquals(segments ? View.VISIBLE : View.GONE, share.findViewById(R.id.cl_referral_become_advocate_message).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.cl_my_down_tier_suggest_message).getVisibility());
        assertEquals(message, text(share, R.id.ed_my_down_tier_suggest_message));
    }

    static void permissionError(ShareActivity share, int message) {
        // The permission error shows its message in the empty view and hides the channel grid.
        assertEquals(share.getString(message), text(share, R.id.no_lead_textview));
        assertEquals(View.VISIBLE, share.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, share.findViewById(R.id.grid_share).getVisibility());
    }

    static String text(ShareActivity share, int id) {
        return ((TextView) share.findViewById(id)).getText().toString();
    }
}
