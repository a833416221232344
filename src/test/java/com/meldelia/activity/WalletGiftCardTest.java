/*
 * Robolectric tests that drive the wallet sign-in screen and the digital gift card screens against
 * a local stub server, checking toasts, stored preferences, the server's store and which screen
 * opens next. setUp resets the static AppConstant state before each test, because it outlives a
 * single test and both the gift screen and the wallet sign-in write to it. tearDown stops
 * StubServer. The helpers chain together: alice sets the company and login preferences, fromDrawer
 * builds the home screen and clicks a drawer row, and Served.launch(Served.next(x)) launches the
 * Intent that activity x started.
 */
package com.meldelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

import com.google.gson.JsonArray;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URL;
import java.util.Scanner;

import stubserver.StubServer;

/**
 * Wallet sign-in and the digital gift cards, opened from the home screen's drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletGiftCardTest {

    @Before
    public void setUp() throws Exception {
        Served.start();
        // CardItems is filled by the gift card screen and is asserted empty or sized later, so
        // entries left by an earlier test would break those counts.
        AppConstant.CardItems.clear();
        // WALLET_LOGIN is compared with the stored token after sign-in, so it starts empty for
        // each test.
        AppConstant.WALLET_LOGIN = "";
    }

    @After
    public void tearDown() {
        // Tests may already have stopped the server themselves, as the failure case at the end
        // does.
        StubServer.stop();
    }

    /** Loads the company and stores Alice's login prefs as loginParser does. */
    private static void alice(String company) {
        Served.company(company);
        SharedPreferencesManager.setStringValue(Served.app(), "user_id", "101");
        SharedPreferencesManager.setStringValue(Served.app(), "email", "alice@demosolar.test");
    }

    /** Taps the drawer row (after the header) of the given screen on the home screen and opens it. */
    private static <T extends Activity> T fromDrawer(int row) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = main.findViewById(R.id.lv_drawer);
        // The list's position 0 is the header, so the row index is shifted by one: fromDrawer(6)
        // clicks position 7 and passes 6 as the id.
        drawer.performItemClick(null, row + 1, row);
        return Served.launch(Served.next(main));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WalletLoginActivity signIn(WalletLoginActivity wallet, String password) {
        ((EditText) wallet.findViewById(R.id.password)).setText(password);
        wallet.findViewById(R.id.btn_sign_in).performClick();
        return wallet;
    }

    @Test
    public void walletSignInStoresTokenAndShowsWalletPage() throws Exception {
        alice("5021");
        WalletLoginActivity wallet = fromDrawer(6);
        assertEquals("alice@demosolar.test", text(wallet, R.id.username));
        // The username is filled from the stored email and is not editable, so the email can only
        // be changed through preferences.
        assertFalse(wallet.findViewById(R.id.username).isEnabled());

        // signIn returns the same activity, so Served.next reads the wallet page Intent that this
        // sign-in started.
        WalletWebView page = Served.launch(Served.next(signIn(wallet, "alice123")));
        assertTrue(wallet.isFinishing());
        String token = SharedPreferencesManager.getStringValue(Served.app(), "wallet_access_token", "");
        assertEquals(token, AppConstant.WALLET_LOGIN);
        // The stub server records each issued token against the user id, and "101" is the user_id
        // that alice stored.
        assertEquals("101", StubServer.store().getAsJsonObject("wallet_tokens").get(token).getAsString());
        String url = shadowOf((WebView) page.findViewById(R.id.web_view_wallet)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/wallet/" + token));
        // The "\\A" delimiter makes next() return the whole response, so the page the WebView was
        // pointed at is fetched from the stub server and its text is checked.
        try (Scanner served = new Scanner(new URL(url).openStream()).useDelimiter("\\A")) {
            assertTrue(served.next().contains("Owner: Alice Adams"));
        }
    }

    @Test
    public void walletPasswordChecks() throws Exception {
        alice("5021");
        SharedPreferencesManager.setStringValue(Served.app(), "email", " ");
        // A fresh screen is launched after each email change so that the username field picks up
        // the email just stored.
        signIn(Served.launch(new Intent(Served.app(), WalletLoginActivity.class)), "alice123");
        assertEquals("Please enter your email address", ShadowToast.getTextOfLatestToast());

        SharedPreferencesManager.setStringValue(Served.app(), "email", "alice");
        signIn(Served.launch(new Intent(Served.app(), WalletLoginActivity.class)), "alice123");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());

        SharedPreferencesManager.setStringValue(Served.app(), "email", "alice@demosolar.test");
        // A password of only spaces counts as empty, and this screen is reused for the server
        // cases below.
        WalletLoginActivity wallet = signIn(Served.launch(new Intent(Served.app(), WalletLoginActivity.class)), "  ");
        assertEquals("Please enter your password", ShadowToast.getTextOfLatestToast());

        // a wrong password: the server refuses, no token is issued or stored and the screen stays
        signIn(wallet, "wrong-pass");
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closing marks the end of the request, so the checks after it see the
        // finished reply.
        Served.await(() -> !loading.isShowing());
        assertFalse(wallet.isFinishing());
        assertEquals(0, StubServer.store().getAsJsonObject("wallet_tokens").size());
        assertNull(shadowOf(wallet).getNextStartedActivity());
        assertEquals("", SharedPreferencesManager.getStringValue(Served.app(), "wallet_access_token", ""));

        WebServices.LOGIN = Served.malformed(); // a reply without its fields shows the error
        signIn(wallet, "alice123");
        // The toast appears only after the background reply, so the test polls until it equals the
        // app's error_message string.
        Served.await(() -> wallet.getString(R.string.error_message).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(wallet.isFinishing());
    }

    @Test
    public void giftCardModeListsCardsPerBrandAndBackReturns() throws Exception {
        alice("5021");
        FundTransferOptionsActivity modes = fromDrawer(7);
        assertEquals("Fund Transfer Modes", text(modes, R.id.textTitle));
        View giftMode = modes.findViewById(R.id.btn_gift_card);
        assertEquals(View.VISIBLE, giftMode.getVisibility());
        giftMode.performClick();
        DigitalGiftActivity gifts = Served.launch(Served.next(modes));

        RecyclerView cards = gifts.findViewById(R.id.rv_digital_gift_card);
        // The adapter is set only once the gift card response arrives.
        Served.await(() -> cards.getAdapter() != null);
        cards.measure(0, 0);
        // Robolectric does not lay out the RecyclerView by itself, so measuring it and laying it
        // out in a 1000x2000 box creates the child views that getChildAt reads.
        cards.layout(0, 0, 1000, 2000);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertEquals("Coffee Corner", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals(View.GONE, gifts.findViewById(R.id.emptyView).getVisibility());
        // CardItems groups cards by brand name: Coffee Corner holds two items, the second with sku
        // CC-VAR, and Book Nook holds one with face value "25", read by reflection.
        assertEquals(2, AppConstant.CardItems.get("Coffee Corner").size());
        assertEquals("CC-VAR", ReflectionHelpers.getField(AppConstant.CardItems.get("Coffee Corner").get(1), "CI_sku"));
        assertEquals(1, AppConstant.CardItems.get("Book Nook").size());
        assertEquals("25", ReflectionHelpers.getField(AppConstant.CardItems.get("Book Nook").get(0), "CI_faceValue"));

        gifts.onBackPressed();
        assertTrue(gifts.isFinishing());
        // Back does more than finish this screen: it starts FundTransferOptionsActivity again.
        assertEquals(FundTransferOptionsActivity.class.getName(), Served.next(gifts).getComponent().getClassName());
    }

    @Test
    public void companyWithoutGiftCardsShowsNoMode() throws Exception {
        // Company 7555 is set up with no gift card mode, so no login preferences are needed to
        // open the modes screen.
        Served.company("7555");
        FundTransferOptionsActivity modes = Served.launch(new Intent(Served.app(), FundTransferOptionsActivity.class));
        assertEquals(View.GONE, modes.findViewById(R.id.btn_gift_card).getVisibility());
        assertEquals(View.VISIBLE, modes.findViewById(R.id.tv_no_mode).getVisibility());
    }

    /** Opens the gift cards and waits for the empty view. */
    private static DigitalGiftActivity emptyGifts() throws Exception {
        DigitalGiftActivity gifts = Served.launch(new Intent(Served.app(), DigitalGiftActivity.class));
        Served.await(() -> gifts.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, gifts.findViewById(R.id.rv_digital_gift_card).getVisibility());
        assertEquals("No records available", text(gifts, R.id.no_lead_textview));
        return gifts;
    }

    @Test
    public void noCardsUnknownAccountAndFailureShowEmptyView() throws Exception {
        alice("5021");
        JsonArray cards = StubServer.store().getAsJsonObject("gift_cards").getAsJsonArray("SPN0001");
        // With the first card's imageUrls emptied, the screen still ends at the empty view.
        cards.get(0).getAsJsonObject().add("imageUrls", new JsonArray()); // a card without an image
        emptyGifts();
        // This account now has no cards at all.
        StubServer.store().getAsJsonObject("gift_cards").add("SPN0001", new JsonArray());
        emptyGifts();

        // The store has no entry for SPN9999, so nothing is listed and CardItems stays empty.
        SharedPreferencesManager.setStringValue(Served.app(), "spn_acc_no", "SPN9999");
        emptyGifts();
        assertTrue(AppConstant.CardItems.isEmpty());

        // With the server stopped, the request fails, and the screen shows both the empty view and
        // the failure toast.
        StubServer.stop();
        emptyGifts();
        assertEquals("Oops Something wrong", ShadowToast.getTextOfLatestToast());
    }
}
