/*
 * Robolectric tests drive the referral screens against a stub server: each test signs a user in,
 * may edit the stub store's JSON, launches an activity, then clicks views and checks toasts,
 * started intents, the shared AppConstant fields and the leads the server recorded. The screens
 * pass the selected product, selected lead, action and loaded lists through static AppConstant
 * fields, so setUp resets them after starting the server and tearDown stops it. The helpers lay
 * out the product RecyclerView so its rows exist, read view text, and turn store entries into the
 * app's product model.
 */
package com.meldelia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldelia.R;
import com.meldelia.Served;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Lead_model;
import com.meldelia.model.ProductTierResult;
import com.meldelia.utility.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import stubserver.StubServer;

/**
 * Add a referral (products, tiers, lead form), the product catalogue, referral history and notes.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @Before
    public void setUp() throws Exception {
        // The server starts first; the static fields are reset next because they outlive each
        // test, and a product list or selection left over from an earlier test would change which
        // screen opens next.
        Served.start();
        AppConstant.productList = new ArrayList<>();
        AppConstant.selectProduct = null;
        AppConstant.selectLead = null;
        AppConstant.ACTION = "";
        AppConstant.showProductList.clear();
        AppConstant.noteshList.clear();
    }

    @After
    public void tearDown() {
        // Pairs with Served.start in setUp so each test starts and stops the stub server once.
        StubServer.stop();
    }

    /**
     * Signs in as Alice under company code 5021; most assertions below expect her three products,
     * three leads and user id 101.
     */
    private static void alice() {
        Served.signIn("5021", "alice@demosolar.test", "alice123");
    }

    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // startup requests have been issued before the test touches it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Works on any view, so it can read both a whole window and a single list row or tier child.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.products_list);
        // Runs pending main-looper work first so adapter updates posted after a load or a search
        // are applied before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // A RecyclerView only binds view holders during layout; the exact 20000-pixel height is
        // tall enough for every row of these short lists to be bound, otherwise
        // findViewHolderForAdapterPosition returns null and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int count(Activity activity) {
        // Reads the adapter count directly, so it reflects the current search filter without
        // needing a layout pass.
        return ((RecyclerView) activity.findViewById(R.id.products_list)).getAdapter().getItemCount();
    }

    /** Texts of the tier rows in a tier block ("name amount"). */
    private static String tiers(View row, int id) {
        // Each child of the tier block is one tier row; for two children "1st Sold"/"$500.00" and
        // "2nd Sold"/"$750.00" this returns "1st Sold $500.00, 2nd Sold $750.00", and an empty
        // block gives "".
        ViewGroup child = row.findViewById(id);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < child.getChildCount(); i++) {
            texts.append(i == 0 ? "" : ", ").append(text(child.getChildAt(i), R.id.tv_product_tier_name))
                    .append(' ').append(text(child.getChildAt(i), R.id.tv_product_tier_sold_amount));
        }
        return texts.toString();
    }

    private static String started(Intent intent) {
        // Only explicit intents have a component, so this fails on an implicit one.
        return intent.getComponent().getClassName();
    }

    private static JsonArray products() {
        // Returns the live array inside the stub store, so removing or editing entries here
        // changes what later requests receive.
        return StubServer.store().getAsJsonArray("products");
    }

    private static ProductTierResult product(int index) {
        // Builds the model from the store entry the same way a server response would be parsed, so
        // the screens get the product with all its stored fields.
        return new Gson().fromJson(products().get(index), ProductTierResult.class);
    }

    @Test
    public void addReferralButtonLoadsTiersAndOpensProductSelection() {
        alice();
        LeadHistoryActivity screen = launch(LeadHistoryActivity.class, new Intent());
        View button = screen.findViewById(R.id.ivAddReferral);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Intent next = Served.next(screen);
        assertEquals(ProductActivity.class.getName(), started(next));
        assertEquals(1, next.getIntExtra("isProductListView", 0));
        assertEquals(3, AppConstant.productList.size());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addReferralRoutesByProductCountAndSetting() {
        alice();
        products().remove(2);
        products().remove(1);
        NotesActivity screen = launchNotes("1003");
        screen.findViewById(R.id.ivAddReferral).performClick();
        assertEquals(AddLeadActivity.class.getName(), started(Served.next(screen)));
        assertEquals("Solar Panel System", AppConstant.selectProduct.getProduct_name());
        assertEquals(AppConstant.ADD_LEAD, AppConstant.ACTION);

        // Clearing the cached list makes the next click load again from the store, which now holds
        // no products.
        AppConstant.productList = new ArrayList<>();
        products().remove(0);
        screen = launchNotes("1003");
        screen.findViewById(R.id.ivAddReferral).performClick();
        // The toast follows an asynchronous load, so the test waits for it instead of checking at
        // once.
        Served.await(() -> "Product unavailable".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());

        SharedPreferencesManager.setStringValue(Served.app(), AppConstant.AddReferrals, "false");
        assertEquals(View.GONE, launchNotes("1003").findViewById(R.id.ivAddReferral).getVisibility());
    }

    private NotesActivity launchNotes(String leadId) {
        // NotesActivity reads the lead from the global selectLead; a model holding only lead_id is
        // enough for these tests.
        AppConstant.selectLead = new Gson().fromJson("{\"lead_id\":\"" + leadId + "\"}", Lead_model.class);
        return launch(NotesActivity.class, new Intent());
    }

    @Test
    public void chooseProductSearchSelectAndGoOn() throws Exception {
        alice();
        // Launched in selection mode before any products are loaded, the screen starts a copy of
        // itself with the loaded data and finishes; the intent it started is then launched as the
        // real screen.
        ProductActivity empty = launch(ProductActivity.class, new Intent().putExtra("isProductListView", 1));
        Intent loaded = Served.next(empty);
        assertTrue(empty.isFinishing());
        ProductActivity screen = launch(ProductActivity.class, loaded);
        assertEquals(3, count(screen));
        assertEquals(screen.getString(R.string.select_product), text(screen, R.id.textTitle));

        View first = row(screen, 0);
        assertEquals("Solar Panel System", text(first, R.id.tv_product_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_read_more).getVisibility());
        // Read more lifts the description's line limit to Integer.MAX_VALUE.
        first.findViewById(R.id.tv_read_more).performClick();
        assertEquals(Integer.MAX_VALUE, ((TextView) first.findViewById(R.id.tv_product_description)).getMaxLines());

        // The right toolbar action moves on only once a product is selected; without one it shows
        // a toast and starts nothing.
        screen.findViewById(R.id.textRight).performClick();
        assertEquals(screen.getString(R.string.please_select_product), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.edt_search)).setText("batt");
        // The query "batt" leaves only Home Battery; clicking that row stores it in selectProduct
        // and shows its checkmark, after which the right action opens the lead form.
        assertEquals(1, count(screen));
        row(screen, 0).performClick();
        assertEquals("Home Battery", AppConstant.selectProduct.getProduct_name());
        assertEquals(View.VISIBLE, row(screen, 0).findViewById(R.id.checkmark).getVisibility());
        screen.findViewById(R.id.textRight).performClick();
        assertEquals(AddLeadActivity.class.getName(), started(Served.next(screen)));

        ((EditText) screen.findViewById(R.id.edt_search)).setText("");
        // Clearing the query restores the full list; the image of the first row opens the zoom
        // screen with that product's image URL, and the zoom screen shows the product name and an
        // image.
        row(screen, 0).findViewById(R.id.img_product).performClick();
        Intent zoom = Served.next(screen);
        assertEquals(AppConstant.productList.get(0).getImage(), zoom.getStringExtra(AppConstant.ZOOM_IMAGE_URL));
        Activity zoomed = Served.launch(zoom);
        assertEquals("Solar Panel System", text(zoomed, R.id.textTitle));
        assertNotNull(((ImageView) zoomed.findViewById(R.id.img_zoom)).getDrawable());
    }

    @Test
    public void productRowsFormatAmountsAndTiers() {
        alice();
        // Product 0 loses its product_tiers and product 1 gets an empty referral-tier list, to
        // check how rows render missing or empty tier data.
        products().get(0).getAsJsonObject().remove("product_tiers");
        products().get(1).getAsJsonObject().add("product_referral_tiers", new JsonArray()); // an empty list: no referral tiers
        ProductActivity screen = launch(ProductActivity.class, Served.next(launch(ProductActivity.class, new Intent().putExtra("isProductListView", 1))));
        View solar = row(screen, 0);
        // Amounts are shown with a dollar sign and two decimals; the Solar row shows its bonus,
        // three sold tiers labelled 1st, 2nd and 3rd+, a $50.00 referral amount and no
        // sold-referral block.
        assertEquals("$100.00/ 2 Ref.", text(solar, R.id.tv_bonus_amount));
        assertEquals("1st Sold $500.00, 2nd Sold $750.00, 3rd+ Sold $1000.00", tiers(solar, R.id.ll_show_sold_child));
        assertEquals("$50.00", text(solar, R.id.tv_ref_amt));
        assertEquals(View.GONE, solar.findViewById(R.id.ll_sold_referral_hide_show).getVisibility());

        View battery = row(screen, 1);
        // The battery row has no bonus block and no read-more link but does show the sold-referral
        // block; the third row has no reward block at all.
        assertEquals(View.GONE, battery.findViewById(R.id.ll_bonus_hide_show).getVisibility());
        assertEquals("$25.00", text(battery, R.id.tv_ref_amt));
        assertEquals(View.VISIBLE, battery.findViewById(R.id.ll_sold_referral_hide_show).getVisibility());
        assertEquals(View.GONE, battery.findViewById(R.id.tv_read_more).getVisibility());
        assertEquals(View.GONE, row(screen, 2).findViewById(R.id.ll_reward_show).getVisibility());
    }

    @Test
    public void productTiersAddTheOwnLevelAndListModeDoesNotSelect() {
        alice();
        // converted_customer_amount is set so the product's own sold level shows before its tier
        // levels.
        products().get(0).getAsJsonObject().addProperty("converted_customer_amount", "500.50");
        // Launched without isProductListView the screen is a plain catalogue: no right action, the
        // product-list title, and row clicks select nothing.
        ProductActivity list = launch(ProductActivity.class, Served.next(launch(ProductActivity.class, new Intent())));
        assertEquals(View.GONE, list.findViewById(R.id.textRight).getVisibility());
        assertEquals(list.getString(R.string.product_product_list), text(list, R.id.textTitle));
        View solar = row(list, 0);
        // The own-level row comes first in each block: "Sold Amount $500.50" from the field set
        // above, then the tier rows; the verified block follows the same pattern.
        assertEquals("Sold Amount $500.50, 1st Tier Sold Amount $100.00, 2nd Tier Sold Amount $50.00", tiers(solar, R.id.ll_show_sold_child));
        assertEquals("Verified Amount $50.00, 1st Tier Verified Amount $10.00, 2nd Tier Verified Amount $5.00", tiers(solar, R.id.ll_show_verified_child));
        solar.performClick();
        assertNull(AppConstant.selectProduct);
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.checkmark).getVisibility());
    }

    @Test
    public void addLeadPostsTheFormAndCloses() {
        alice();
        AppConstant.selectProduct = product(1);
        AddLeadActivity screen = launch(AddLeadActivity.class, new Intent());
        // The form fields become visible only after an asynchronous step, so the test waits before
        // filling them.
        Served.await(() -> screen.findViewById(R.id.first_name).getVisibility() == View.VISIBLE);
        assertEquals("Home Battery", text(screen, R.id.tv_product_name));
        assertEquals(View.GONE, screen.findViewById(R.id.street_bottom_text).getVisibility());
        ((EditText) screen.findViewById(R.id.first_name)).setText("Nina");
        ((EditText) screen.findViewById(R.id.phone_text)).setText("5550001111");
        ((EditText) screen.findViewById(R.id.note_text)).setText("Call after five");
        screen.findViewById(R.id.btn_submit).performClick();
        // A successful post shows the success toast and closes the form; the test waits on closing
        // since the post is asynchronous.
        Served.await(screen::isFinishing);
        assertEquals("Referral added successfully", ShadowToast.getTextOfLatestToast());
        JsonArray leads = StubServer.store().getAsJsonArray("leads");
        // The new lead is expected at the end of the store's leads array.
        JsonObject lead = leads.get(leads.size() - 1).getAsJsonObject();
        // Checks in one string that the lead carries Alice's user id 101, the entered name and
        // phone, the Home Battery product id 12 and the entered note as its first note.
        assertEquals("101 Nina 5550001111 12 Call after five", lead.get("user_id").getAsString() + " " + lead.get("firstName").getAsString()
                + " " + lead.get("phoneNumber").getAsString() + " " + lead.get("product_id").getAsString() + " "
                + lead.getAsJsonArray("notes").get(0).getAsJsonObject().get("note").getAsString());
    }

    @Test
    public void addLeadChecksTheRequiredFields() {
        alice();
        AppConstant.selectProduct = product(0);
        AddLeadActivity screen = launch(AddLeadActivity.class, new Intent());
        Served.await(() -> screen.findViewById(R.id.first_name).getVisibility() == View.VISIBLE);
        // The trailing asterisk in the hint marks first name as required.
        assertEquals("First Name*", ((EditText) screen.findViewById(R.id.first_name)).getHint().toString());
        assertEquals("Please enter First Name", submit(screen));
        ((EditText) screen.findViewById(R.id.first_name)).setText("N");
        assertEquals("The First Name must be at least 2 characters long", submit(screen));
        ((EditText) screen.findViewById(R.id.first_name)).setText("Nina");
        ((EditText) screen.findViewById(R.id.email_text)).setText("not an email");
        // With an invalid email but no phone, the phone message is the one shown, and the store
        // still holds its five leads, so nothing was posted.
        assertEquals("Please enter Phone", submit(screen));
        assertEquals(5, StubServer.store().getAsJsonArray("leads").size());

        // Erin's company 7555 shows the email field on this form, and there an address like
        // "nina@" is rejected while the form stays open.
        Served.signIn("7555", "erin@clearwater.test", "erin1234");
        AppConstant.selectProduct = product(3);
        AddLeadActivity clear = launch(AddLeadActivity.class, new Intent());
        Served.await(() -> clear.findViewById(R.id.email_text).getVisibility() == View.VISIBLE);
        ((EditText) clear.findViewById(R.id.first_name)).setText("Nina");
        ((EditText) clear.findViewById(R.id.last_name)).setText("Nash");
        ((EditText) clear.findViewById(R.id.email_text)).setText("nina@");
        assertEquals("Please enter a valid Email Address", submit(clear));
        assertFalse(clear.isFinishing());
    }

    private static String submit(Activity screen) {
        // Returns the latest toast, so if a click showed no new toast the previous text is
        // returned.
        screen.findViewById(R.id.btn_submit).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void productCatalogueFromTheDrawerListsAndSearches() {
        alice();
        MainActivity home = launch(MainActivity.class, new Intent());
        ListView drawer = home.findViewById(R.id.lv_drawer);
        // Drawer position 2 opens the product catalogue screen.
        drawer.performItemClick(null, 2, 0);
        Intent next = Served.next(home);
        assertEquals(ProductListActivity.class.getName(), started(next));
        ProductListActivity screen = launch(ProductListActivity.class, next);
        assertEquals(3, count(screen));
        assertEquals("Solar Panel System", text(row(screen, 0), R.id.tv_product_name));
        ((EditText) screen.findViewById(R.id.edt_search)).setText(" ev ");
        assertEquals(1, count(screen));
        assertEquals("EV Charger", text(row(screen, 0), R.id.tv_product_name));
    }

    @Test
    public void referralHistoryOpensTheNotesOfALead() {
        alice();
        LeadHistoryActivity history = launch(LeadHistoryActivity.class, new Intent());
        ListView leads = history.findViewById(R.id.lv_lead_history);
        // The adapter is set only after the leads arrive, so the test waits for it.
        Served.await(() -> leads.getAdapter() != null);
        assertEquals(3, leads.getAdapter().getCount());
        assertEquals("John Smith", text(leads.getAdapter().getView(0, null, leads), android.R.id.text1));
        leads.performItemClick(null, 0, 0);
        assertEquals("1001", AppConstant.selectLead.getLead_id());
        NotesActivity notes = launch(NotesActivity.class, Served.next(history));
        assertTrue(notes.findViewById(R.id.ivAddReferral).getLeft() >= notes.findViewById(R.id.imgBack).getRight());
        Served.await(() -> AppConstant.noteshList.size() == 2);
        assertEquals("Called John, he wants a quote.", text(row(notes, 0), R.id.tv_note));
        assertEquals(View.GONE, notes.findViewById(R.id.tv_nochat).getVisibility());

        leads.performItemClick(null, 2, 0);
        NotesActivity none = launch(NotesActivity.class, Served.next(history));
        Served.await(() -> none.findViewById(R.id.tv_nochat).getVisibility() == View.VISIBLE);
    }
}
