/*
 * Covers My network, Monitoring and Contact us, each reached from the home drawer, plus direct
 * calls to WebCalls, all answered by a server that each test starts itself through signIn or
 * Served.start; the @After method stops it. open taps a drawer row on a fresh MainActivity and
 * launches the screen that row starts. row builds a list row straight from the adapter so its text
 * can be read. contactWith edits the first company's contact settings, reopens Contact us and
 * keeps the activity in the contact field, which shown and the tests read afterwards, so
 * contactWith has to run before either is used.
 */
package com.meldelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelia.R;
import com.meldelia.Served;
import com.meldelia.api.WebServices;
import com.meldelia.interfaces.DownTier;
import com.meldelia.interfaces.ShareUrl;
import com.meldelia.model.AffiliateTierModel;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.web.WebCalls;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

/**
 * My network, monitoring links and contact us, each opened from the home drawer and
 * answered by the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitoringContactTest {
    /**
     * Drawer positions; open passes each one as both position and id to performItemClick.
     */
    static final int MY_NETWORK = 3, MONITORING = 5, CONTACT_US = 9; // drawer rows (row 0 is the header)

    @After
    public void stop() {
        StubServer.stop();
    }

    /** Starts the server and signs the user in. */
    static void signIn(String code, String email, String password) throws Exception {
        Served.start();
        Served.signIn(code, email, password);
        // Clears toasts from sign-in, so waits on shownToastCount see only toasts from the screen
        // under test.
        ShadowToast.reset();
    }

    /** Opens the drawer entry of the home screen and launches the screen it starts. */
    static <T extends Activity> T open(int row) throws Exception {
        // Built without an intent; the sign-in state comes from the preferences that Served.signIn
        // left behind.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.lv_drawer);
        drawer.performItemClick(null, row, row);
        return Served.launch(Served.next(main));
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void myNetworkListsTiersAndTheMembersOfATier() throws Exception {
        signIn("5021", "alice@demosolar.test", "alice123");
        MyNetworking network = open(MY_NETWORK);
        ListView tiers = network.findViewById(R.id.listView);
        // The adapter is only set once the tier reply has arrived, so its presence marks the load
        // as finished.
        Served.await(() -> tiers.getAdapter() != null);
        assertEquals(2, tiers.getAdapter().getCount());
        View first = row(tiers, 0);
        // Tier 1 has 2 members and 325.50 in revenue; with tier 2's 100.00 the footer total is
        // 325.50 + 100.00 = 425.50.
        assertEquals("1|2|325.50 $", text(first, R.id.tv_tier) + "|" + text(first, R.id.tv_members) + "|" + text(first, R.id.tv_revenue));
        assertEquals("100.00 $", text(row(tiers, 1), R.id.tv_revenue));
        assertEquals("425.50 $", text(network.getWindow().getDecorView(), R.id.bottom_amount_textview));

        first.performClick();
        Intent details = Served.next(network);
        // Tapping a tier passes the signed-in user's id and that tier's AffiliateTierModel to the
        // details screen.
        assertEquals("101", details.getStringExtra("userID"));
        assertEquals("ALICE101-1", ((AffiliateTierModel) details.getParcelableExtra("myNetworkingVO")).getChildcode());
        ListView members = Served.launch(details).findViewById(R.id.listView);
        Served.await(() -> members.getAdapter() != null);
        assertEquals(2, members.getAdapter().getCount());
        assertEquals("Bob Brown|250.00 $", text(row(members, 0), R.id.tv_members) + "|" + text(row(members, 0), R.id.tv_revenue));
        WebServices.GET_AFFILIATE_USER = Served.malformed(); // a reply without its fields shows the error
        Served.launch(details);
        Served.await(() -> network.getString(R.string.error_message).equals(ShadowToast.getTextOfLatestToast()));

        List<?>[] down = new List<?>[1];
        // The direct call hands back the tier models; the amount comes without the " $" suffix the
        // list adds.
        new WebCalls().loadDownTierList(Served.app(), "101", new DownTier() {
            @Override public void onSuccess(List<?> result) { down[0] = result; }
            @Override public void onFailure(String error) { throw new AssertionError(error); }
        }, true);
        Served.await(() -> down[0] != null);
        assertEquals("325.50", ((AffiliateTierModel) down[0].get(0)).getAmount());
        assertEquals(2, down[0].size());
    }

    @Test
    public void networkWithoutTiersOrUserShowsTheMessage() throws Exception {
        // Dave has no tiers: a "Tier not found" toast appears and no adapter is set.
        signIn("5021", "dave@demosolar.test", "dave1234");
        MyNetworking network = open(MY_NETWORK);
        Served.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Tier not found", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) network.findViewById(R.id.listView)).getAdapter());
        String[] down = new String[1];
        // For user 104 the down-tier call is expected to fail with an empty error string.
        new WebCalls().loadDownTierList(Served.app(), "104", new DownTier() {
            @Override public void onSuccess(List<?> result) { throw new AssertionError(); }
            @Override public void onFailure(String error) { down[0] = error; }
        }, true);
        Served.await(() -> down[0] != null);
        assertEquals("", down[0]);

        // the account is gone from the server: its message (sent as ["..."]) shows and the total is 0
        StubServer.store().getAsJsonArray("users").remove(user("104"));
        ShadowToast.reset();
        network = open(MY_NETWORK);
        Served.await(() -> ShadowToast.shownToastCount() > 0);
        // With no account left on the server, its message appears and the footer reads "0 $".
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        assertEquals("0 $", text(network.getWindow().getDecorView(), R.id.bottom_amount_textview));
        WebServices.GET_AFFILIATE_TIER = Served.malformed(); // a reply without its fields shows the error
        open(MY_NETWORK);
        Served.await(() -> Served.app().getString(R.string.error_message).equals(ShadowToast.getTextOfLatestToast()));
    }

    static JsonElement user(String id) {
        // Returns the store's own element, so users.remove, which matches elements by equals,
        // removes exactly that user.
        for (JsonElement u : StubServer.store().getAsJsonArray("users"))
            if (u.getAsJsonObject().get("user_id").getAsString().equals(id)) return u;
        throw new AssertionError(id);
    }

    @Test
    public void monitoringTileOpensItsLinkWithTheHomeIcon() throws Exception {
        signIn("5021", "alice@demosolar.test", "alice123");
        MonitoringActivity monitoring = open(MONITORING);
        RecyclerView tiles = monitoring.findViewById(R.id.rv_monitoring_write_a_review);
        // Company 5021 is seeded with two monitoring links, so the empty view stays hidden.
        assertEquals(2, tiles.getAdapter().getItemCount());
        assertEquals(View.GONE, monitoring.findViewById(R.id.emptyView).getVisibility());
        // Specs of 0 are unspecified; the measure and layout passes create view holders, so
        // findViewHolderForAdapterPosition(1) is not null.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 1000);
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent link = Served.next(monitoring);
        // Tile 1 opens its link with its title as "id" and monitoring_pass 1.
        assertEquals("Usage report", link.getStringExtra("id"));
        assertEquals(1, link.getIntExtra("monitoring_pass", 0));

        LoadLinkInWebViewActivity page = Served.launch(link);
        assertEquals("http://example.com/usage.pdf", shadowOf((WebView) page.findViewById(R.id.web_view_privacy)).getLastLoadedUrl());
        View home = page.findViewById(R.id.img_option);
        // The home icon shows only when monitoring_pass is set, and tapping it finishes the page.
        assertEquals(View.VISIBLE, home.getVisibility());
        home.performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void monitoringWithoutLinksShowsTheEmptyView() throws Exception {
        // No sign-in is needed: company 7555 has no links, so the empty view shows and the list is
        // hidden.
        Served.start();
        Served.company("7555");
        MonitoringActivity monitoring = Robolectric.buildActivity(MonitoringActivity.class).setup().get();
        assertEquals(View.VISIBLE, monitoring.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, monitoring.findViewById(R.id.lstLink).getVisibility());
    }

    @Test
    public void linkGetsASchemeAndDocumentsGoThroughTheViewer() throws Exception {
        Served.start();
        Served.company("5021");
        String[][] cases = {{"example.com/a", "http://example.com/a"}, {"HTTPS://example.com/a", "HTTPS://example.com/a"},
                {"http://example.com/a", "http://example.com/a"}};
        WebView web = null;
        for (String[] c : cases) {
            Intent intent = new Intent(Served.app(), LoadLinkInWebViewActivity.class).putExtra("id", "t").putExtra("link", c[0]);
            LoadLinkInWebViewActivity page = Served.launch(intent);
            web = page.findViewById(R.id.web_view_privacy);
            assertEquals(c[1], shadowOf(web).getLastLoadedUrl());
            // Without monitoring_pass the home icon stays hidden.
            assertEquals(View.GONE, page.findViewById(R.id.img_option).getVisibility());
        }
        // A .pdf link is taken over and loaded through the docs viewer with the URL appended
        // unencoded; other links load as they are.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/r.pdf")); // the viewer's load stands
        assertEquals("https://docs.google.com/viewer?embedded=true&url=http://example.com/r.pdf", shadowOf(web).getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/next");
        assertEquals("http://example.com/next", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void contactUsDialsAPickedNumberAndSendsTheMessage() throws Exception {
        signIn("5021", "alice@demosolar.test", "alice123");
        ContactUsActivity contact = open(CONTACT_US);
        View call = contact.findViewById(R.id.img_option);
        Served.await(() -> call.getVisibility() == View.VISIBLE);
        call.performClick();
        // Two numbers bring up a picker dialog; choosing position 1 dials the second number,
        // 5550102020.
        ListView numbers = ShadowDialog.getLatestDialog().findViewById(R.id.lvContactPhoneNumbers);
        assertEquals(2, numbers.getAdapter().getCount());
        numbers.performItemClick(null, 1, 1);
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550102020", dial.getData().toString());

        View send = contact.findViewById(R.id.btnSend);
        // Checks run in order, subject first and then message, and each one stops the send with
        // its own toast.
        send.performClick();
        assertEquals("Enter Subject", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.edSubject)).setText(" Panels ");
        send.performClick();
        assertEquals("Enter Message", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.edMessages)).setText("One panel is dark.");
        // The real endpoint is kept so it can be restored once the unreadable reply has been
        // checked.
        String sendTo = WebServices.CONTACTUS;
        WebServices.CONTACTUS = Served.malformed(); // an unreadable reply, then a refusal: the form stays and says so
        send.performClick();
        Served.await(() -> contact.getString(R.string.error_message).equals(ShadowToast.getTextOfLatestToast()));
        WebServices.CONTACTUS = sendTo;
        // An unknown user id draws the server's "User not found"; the form stays open.
        SharedPreferencesManager.setStringValue(contact, "user_id", "999");
        send.performClick();
        Served.await(() -> "User not found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(contact.isFinishing());
        SharedPreferencesManager.setStringValue(contact, "user_id", "101");
        send.performClick();
        Served.await(contact::isFinishing);
        assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());
        JsonObject sent = StubServer.store().getAsJsonArray("contact_messages").get(0).getAsJsonObject();
        // The stored message carries user 101, company 21 and the trimmed subject "Panels".
        assertEquals("101|21|Panels|One panel is dark.", sent.get("user_id").getAsString() + "|" + sent.get("company_id").getAsString()
                + "|" + sent.get("subject").getAsString() + "|" + sent.get("comment").getAsString());

        String[] read = new String[2];
        Dialog last = ShadowDialog.getLatestDialog();
        // With the loader flag false, no new dialog may appear, so the latest dialog is still the
        // earlier one.
        new WebCalls().getContactUs(Served.app(), "", listener(read, 1), false);
        assertSame(last, ShadowDialog.getLatestDialog()); // no loader asked, none shown
        new WebCalls().getContactUs(Served.app(), "", listener(read, 0), true);
        Served.await(() -> read[0] != null && read[1] != null);
        // Both calls must succeed; the loaded reply holds both seeded phone numbers.
        assertTrue(read[0], read[0].contains("contactPhone=[5550101010,5550102020]"));
    }

    @Test
    public void contactSettingsDecideTheFormTheCallIconAndTheMessage() throws Exception {
        signIn("5021", "alice@demosolar.test", "alice123");
        // Each result reads form|call|message: emails show the form, phones show the call icon,
        // and the message appears only when there are no emails.
        assertEquals("form|call|", contactWith("a@x.test,b@x.test", "[5550101010,5550102020]"));
        assertEquals("form|-|", contactWith("help@x.test", ""));
        assertEquals("-|call|Only Telephonic Communication available", contactWith("", "5550101010"));
        // With a single number, the call icon dials straight away and shows no picker.
        contact.findViewById(R.id.img_option).performClick();
        assertEquals("tel:5550101010", shadowOf(contact).getNextStartedActivity().getData().toString());
        assertEquals("-|-|Contact details currently unavailable", contactWith("", ""));
        WebServices.GET_CONTACT_PHONE = Served.malformed(); // an unreadable reply leaves the screen open
        // An unreadable contact reply must leave the screen open.
        contactWith("help@x.test", "5550101010");
        assertFalse(contact.isFinishing());
    }

    static ShareUrl listener(String[] read, int i) {
        // Writes the result into slot i of read; any failure fails the test.
        return new ShareUrl() {
            @Override public void OnSuccessfully(String result) { read[i] = result; }
            @Override public void onFaild(String error) { throw new AssertionError(error); }
        };
    }

    /**
     * Set by contactWith and read by shown and the tests that follow it.
     */
    ContactUsActivity contact;

    /** Opens contact us with the company's e-mail and phone settings as given; tells what it shows. */
    String contactWith(String emails, String phones) {
        // Edits the first seeded company's contact object in place, so the next request returns
        // these values.
        JsonObject settings = StubServer.store().getAsJsonArray("companies").get(0).getAsJsonObject().getAsJsonObject("contact");
        settings.addProperty("contactEmails", emails);
        settings.addProperty("contactPhone", phones);
        contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // The latest dialog right after setup is taken as the loading dialog; once it is hidden,
        // the reply has been handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        Served.await(() -> !loading.isShowing());
        TextView error = contact.findViewById(R.id.tvErrorMessage);
        // For example, emails only with no phones gives "form|-|".
        return (shown(R.id.edSubject) && shown(R.id.edMessages) && shown(R.id.btnSend) ? "form|" : "-|")
                + (shown(R.id.img_option) ? "call|" : "-|") + (error.getVisibility() == View.VISIBLE ? error.getText() : "");
    }

    boolean shown(int id) {
        return contact.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
