/*
 * Robolectric tests of the sign-in, sign-up, forgot-password and company-code flows, each run
 * against a stub server. The login helper turns key/value pairs into "stub." system properties,
 * sets the company code and launches LoginActivity. From there a test types into fields, clicks
 * buttons and checks several results: the toast, the next started intent, the saved preferences
 * and the JSON the stub server stored. The field on always holds the screen that login or next
 * launched last, and the view helpers look their views up in it. tearDown stops the server and
 * clears the stub properties, so no identity leaks into the next test.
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
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelia.R;
import com.meldelia.Served;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.web.WebCalls;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import stubserver.StubServer;

/** Sign-in (email, Facebook, Google), sign-up, forgot password, company code change and home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The current screen. login and next replace it, and type, text, shown, click, codeDialog and
     * create all act on it, so a helper used after next works on the newly launched activity.
     */
    private Activity on;

    @Before
    public void setUp() throws Exception {
        Served.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
        // Removes each "stub."-prefixed property that login set. Without this, a Facebook or
        // Google identity set by one test would still be present in the next one.
        System.getProperties().keySet().removeIf(key -> key.toString().startsWith("stub."));
    }

    /**
     * identity is read as flat name/value pairs: login("5021", "facebook.id", "fb-1001") sets
     * stub.facebook.id to fb-1001. An odd count reads past the array end and throws. Pairs from an
     * earlier call in the same test stay set until tearDown. is_allow_privacy is set to false, the
     * state that the consent test shows keeps LoginActivity from opening the privacy consent
     * screen.
     */
    private LoginActivity login(String company, String... identity) throws Exception {
        for (int i = 0; i < identity.length; i += 2) {
            System.setProperty("stub." + identity[i], identity[i + 1]);
        }
        Served.company(company);
        SharedPreferencesManager.setBooleanValue(Served.app(), "is_allow_privacy", false);
        return (LoginActivity) (on = Served.launch(new Intent(Served.app(), LoginActivity.class)));
    }

    /**
     * Returns "" for an unset key, so a check such as an empty user_id after a refused sign-in
     * compares against "".
     */
    private static String pref(String key) {
        return SharedPreferencesManager.getStringValue(Served.app(), key, "");
    }

    private void type(int id, String text) {
        ((EditText) on.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) on.findViewById(id)).getText().toString();
    }

    private int shown(int id) {
        return on.findViewById(id).getVisibility();
    }

    /**
     * Clicks and then waits for the latest toast to equal the expected text, instead of asserting
     * at once. Many of these buttons answer only after a stub server reply, so the toast can
     * arrive later.
     */
    private void click(int id, String toast) {
        on.findViewById(id).performClick();
        toast(toast);
    }

    private static void toast(String text) {
        Served.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Takes the intent the current screen started, checks its target class and launches it as the
     * new current screen. For MainActivity the flags must be exactly CLEAR_TASK|NEW_TASK, meaning
     * home replaces the task rather than stacking on the login screen. The unchecked cast matches
     * the class name asserted just before it.
     */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T next(Class<T> type) throws Exception {
        Intent next = Served.next(on);
        assertEquals(type.getName(), next.getComponent().getClassName());
        if (type == MainActivity.class) {
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        }
        return (T) (on = Served.launch(next));
    }

    private void signIn(String email, String password, String toast) {
        type(R.id.username, email);
        type(R.id.password, password);
        click(R.id.btn_sign_in, toast);
    }

    /** Picks the rep in SelectSalesRepActivity (two reps), which opens the sign-up form. */
    private CreateAccountActivity pick(String rep) throws Exception {
        // The list is measured and laid out at 480x800 after its two items arrive, so the
        // RecyclerView creates its child views. Without a layout, getChildCount is 0 and no rep
        // would be clicked. Each child is read as a TextView and clicked when its text equals rep.
        RecyclerView list = next(SelectSalesRepActivity.class).findViewById(R.id.products_list);
        Served.await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i)).getText().toString().equals(rep)) {
                list.getChildAt(i).performClick();
            }
        }
        return next(CreateAccountActivity.class);
    }

    private void googleSignIn() {
        // Clicks the Google button and returns the started sign-in intent to the activity as an OK
        // result, reusing that same intent as the result data. The identity the tests expect comes
        // from the stub.google.* pairs given to login.
        on.findViewById(R.id.btn_gplus).performClick();
        Intent signIn = shadowOf(on).getNextStartedActivity();
        shadowOf(on).receiveResult(signIn, Activity.RESULT_OK, signIn);
    }

    @Test
    public void emailSignInStoresTheResultAndOpensHome() throws Exception {
        LoginActivity login = login("5021");
        // Waits until the left_share title for company 5021 reads "Share", so sign-in begins only
        // after the company's titles are in the local database.
        Served.await(() -> DatabaseAdapter.getInstance().getTitleName("left_share", "5021").equals("Share"));
        signIn("alice@demosolar.test", "alice123", "Login successful");
        next(MainActivity.class);
        assertTrue(login.isFinishing());
        // Expected values in order: USER_ID_VALUE and user_id both 101, firstname Alice, role_id
        // 3, company_id 21, mlm 1.
        assertEquals("101 101 Alice 3 21 1", AppConstant.USER_ID_VALUE + " " + pref("user_id") + " " + pref("firstname")
                + " " + pref("role_id") + " " + pref("company_id") + " " + pref("mlm"));
        // The saved Authorization value is a key in the server's tokens map, and that key maps
        // back to user 101. This ties the stored token to the user who signed in.
        assertEquals("101", StubServer.store().getAsJsonObject("tokens").get(pref("Authorization")).getAsString());
    }

    @Test
    public void emailSignInChecksFieldsInOrderAndShowsTheRefusalAndBackTwiceExits() throws Exception {
        LoginActivity login = login("5021");
        // The checks run in a fixed order: blank username (a single space counts as blank), email
        // format, blank password (again a space), then the server's refusal. Each call waits for
        // the toast of the first check that fails.
        signIn(" ", "", login.getString(R.string.usernameRequired));
        signIn("alice", "", "Please enter a valid email address");
        signIn("alice@demosolar.test", " ", login.getString(R.string.passwordRequired));
        signIn("alice@demosolar.test", "wrong", "Invalid email or password");
        // A refused sign-in starts no activity and stores no user_id.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", pref("user_id"));

        login.onBackPressed();
        assertEquals(login.getString(R.string.back_press_exit), ShadowToast.getTextOfLatestToast());
        // Idling 2100 ms lets the double-Back window lapse. The next Back therefore doesn't
        // finish, and only the third press, made right after it, does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        login.onBackPressed();
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    @Test
    public void failedSocialSignInsShowTheirMessage() throws Exception {
        login("5021", "facebook.id", "fb-1001", "google.id", "g-1002", "google.email", "bob@demosolar.test");
        // The Facebook identity has no stub.facebook.email, so the sign-in stops with "Email ID is
        // missing".
        click(R.id.btn_facebook, "Email ID is missing");
        // With the stub server stopped, the Google sign-in request fails and shows the generic
        // error message, and no screen opens.
        StubServer.stop();
        googleSignIn();
        toast("Oops Something wrong");
        assertNull(shadowOf(on).getNextStartedActivity());
    }

    @Test
    public void facebookSignsInAKnownIdentity() throws Exception {
        login("5021", "facebook.id", "fb-1001", "facebook.email", "alice@demosolar.test");
        on.findViewById(R.id.btn_facebook).performClick();
        next(MainActivity.class);
        // For a Facebook user, pic_image holds the Graph picture URL built from the Facebook id
        // fb-1001.
        assertEquals("101 https://graph.facebook.com/fb-1001/picture?type=large", pref("user_id") + " " + pref("pic_image"));
    }

    @Test
    public void facebookNewIdentityPicksARepAndTheFormIsPrefilled() throws Exception {
        login("5021", "facebook.id", "fb-77", "facebook.email", "nina@new.test", "facebook.first_name", "Nina", "facebook.last_name", "Noble");
        // fb-77 is unknown to the server, so the app asks for registration and moves on to picking
        // a sales rep.
        click(R.id.btn_facebook, "Please complete your registration");
        CreateAccountActivity create = pick("Rita Rep");
        // ACTION records the Facebook route, and Rita Rep is stored as the selected rep with user
        // id 202.
        assertEquals("facebook 202", AppConstant.ACTION + " " + AppConstant.SelectSalesRep.getUser_id());
        Served.await(() -> shown(R.id.rel_first_name) == View.VISIBLE);
        assertEquals("Nina Noble nina@new.test", text(R.id.first_name) + " " + text(R.id.last_name) + " " + text(R.id.email_text));
        // The email from Facebook is locked and the password row is hidden, because a social
        // account signs up without a password.
        assertFalse(create.findViewById(R.id.email_text).isEnabled());
        assertEquals(View.GONE, shown(R.id.rel_password_text));
        assertEquals("fb-77 https://graph.facebook.com/fb-77/picture?type=large",
                ReflectionHelpers.getField(create, "provider_id") + " " + ReflectionHelpers.getField(create, "image_profile"));
    }

    @Test
    public void googleSignsInAKnownIdentityAndANewOneGoesToSignUp() throws Exception {
        String photo = "http://127.0.0.1/img/00FF00.png";
        login("5021", "google.id", "g-1002", "google.email", "bob@demosolar.test", "google.photo", photo);
        googleSignIn();
        next(MainActivity.class);
        assertEquals("102 " + photo, pref("user_id") + " " + pref("pic_image"));

        // A second login in the same test. google.photo from the first call is still set, which is
        // why the new user's image_profile later equals the same photo.
        login("5021", "google.id", "g-88", "google.email", "gus@new.test", "google.given_name", "Gus", "google.family_name", "Green");
        googleSignIn();
        CreateAccountActivity create = pick("Sam Seller");
        assertEquals("google Gus Green", AppConstant.ACTION + " " + text(R.id.first_name) + " " + text(R.id.last_name));
        assertEquals(photo, ReflectionHelpers.getField(create, "image_profile"));
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        login("5021").findViewById(R.id.tv_forget_password).performClick();
        next(ForgotPasswordActivity.class);
        type(R.id.ed_email, "nobody@demosolar.test");
        click(R.id.btn_submit, "No account found for this email");
        type(R.id.ed_email, "alice@demosolar.test");
        click(R.id.btn_submit, "A reset code has been sent to alice@demosolar.test");
        // Reset codes are stored under "reset|<company>|<email>", here for company 5021.
        assertTrue(StubServer.store().getAsJsonObject("codes").has("reset|5021|alice@demosolar.test"));
    }

    @Test
    public void changeCompanyCodeGoesBackToTheCodeScreenWhoseCancelReturns() throws Exception {
        LoginActivity login = login("5021");
        login.findViewById(R.id.tv_reset_company_code).performClick();
        // Changing the company code finishes the login screen and raises the reset flag before the
        // code screen opens.
        assertTrue(login.isFinishing());
        String reset = AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey();
        assertTrue(SharedPreferencesManager.getBooleanValue(Served.app(), reset, false));
        next(FirstDialogActivity.class).findViewById(R.id.btnCancelCompanyCode).performClick();
        next(LoginActivity.class);
        // Cancelling on the code screen returns to login and clears the reset flag again. The
        // default true passed here makes sure the false is a stored value, not a default.
        assertFalse(SharedPreferencesManager.getBooleanValue(Served.app(), reset, true));
    }

    /** Taps Create Account: two reps (5021) go through the list, one (7555) straight to the form. */
    private CreateAccountActivity signUp(String company) throws Exception {
        // Company 5021 has two reps, so the list is shown and Sam Seller (201) is picked. Company
        // 7555 has one rep, so the form opens directly with rep 301. The expected string is
        // "SIMPLE 2 201" or "SIMPLE 1 301".
        login(company).findViewById(R.id.tv_create_account).performClick();
        boolean several = company.equals("5021");
        CreateAccountActivity create = several ? pick("Sam Seller") : next(CreateAccountActivity.class);
        assertEquals("SIMPLE " + (several ? 2 : 1) + (several ? " 201" : " 301"),
                AppConstant.ACTION + " " + AppConstant.salesRepList.size() + " " + AppConstant.SelectSalesRep.getUser_id());
        return create;
    }

    /**
     * Types the same password into both password fields and ticks the terms box, so only
     * server-side checks remain.
     */
    private void fill(String first, String last, String email, String password, String phone) {
        type(R.id.first_name, first);
        type(R.id.last_name, last);
        type(R.id.email_text, email);
        type(R.id.password_text, password);
        type(R.id.confirm_password_text, password);
        type(R.id.phone_text, phone);
        ((CheckBox) on.findViewById(R.id.chk_terms)).setChecked(true);
    }

    /** Creates the account; home opens, the socket gets addAdvocates; returns the stored user. */
    private JsonObject create(String email) throws Exception {
        // Waits for the activity's websocket client to connect before submitting, since a
        // successful sign-up is expected to send an addAdvocates message on that socket.
        Served.await(() -> ((WebSocketClient) ReflectionHelpers.getField(on, "client")).isConnected());
        on.findViewById(R.id.create_account_button).performClick();
        next(MainActivity.class);
        Served.await(() -> StubServer.received().contains("{\"type\":\"addAdvocates\",\"message\":{\"message\":\"\"}}"));
        // Finds the stored user by email and checks that the saved user_id preference matches it.
        // If no user has that email, the method throws an AssertionError.
        for (JsonElement u : StubServer.store().getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("email").getAsString().equals(email)) {
                assertEquals(u.getAsJsonObject().get("user_id").getAsString(), pref("user_id"));
                return u.getAsJsonObject();
            }
        }
        throw new AssertionError("not stored: " + email);
    }

    @Test
    public void signUpFollowsTheFieldSettingsChecksInOrderAndStoresTheAccount() throws Exception {
        CreateAccountActivity create = signUp("5021");
        Served.await(() -> shown(R.id.rel_first_name) == View.VISIBLE);
        // Adding three visibilities gives View.VISIBLE (0) only when all three are 0. INVISIBLE
        // (4) and GONE (8) are positive, so any hidden row makes the sum non-zero.
        assertEquals(View.VISIBLE, shown(R.id.rel_confirm_password_text) + shown(R.id.rel_street_top_text) + shown(R.id.rel_zip_text));
        assertEquals(View.GONE, shown(R.id.rel_street_bottom_text));
        assertEquals(View.GONE, shown(R.id.btn_send_otp));
        EditText first = create.findViewById(R.id.first_name), street = create.findViewById(R.id.street_top_text);
        // Hints come from the field settings. The asterisk in "First Name*" marks a required
        // field, while "Street 1" has none.
        assertEquals("First Name* Street 1", first.getHint() + " " + street.getHint());

        Object[][] steps = {{R.id.first_name, "A", "The First Name must be at least 2 characters long"},
                {R.id.first_name, "Ann", "Please enter Last Name"}, {R.id.last_name, "L", "The Last Name must be at least 2 characters long"},
                {R.id.last_name, "Lee", "Please enter Email"}, {R.id.email_text, "ann", "Please enter a valid Email"},
                {R.id.email_text, "alice@demosolar.test", "Please enter Password"}, {R.id.password_text, "secret1", "Please confirm Password"},
                {R.id.confirm_password_text, "secret2", create.getString(R.string.confirmPasswordInvalid)},
                {R.id.confirm_password_text, "secret1", "Please enter Phone"},
                {R.id.phone_text, "5551234567", create.getString(R.string.terms_conditions_alert)}};
        click(R.id.create_account_button, "Please enter First Name");
        for (Object[] step : steps) {
            type((Integer) step[0], (String) step[1]);
            click(R.id.create_account_button, (String) step[2]);
        }
        ((CheckBox) create.findViewById(R.id.chk_terms)).setChecked(true);
        // After every local check passes, the server refuses the duplicate email.
        click(R.id.create_account_button, "Email already exists");
        Spanned terms = (Spanned) ((TextView) create.findViewById(R.id.terms_textview)).getText();
        assertEquals("I agree to the Terms and Conditions of Referral App", terms.toString());
        // Tapping the first clickable span of the terms text opens PrivacyPolicyActivity with "no"
        // and the terms-popup flag. The start-up tests follow that same intent through to the
        // terms screen.
        terms.getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(create.findViewById(R.id.terms_textview));
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("no true", next.getStringExtra("is_privacy_policy_value") + " " + next.getBooleanExtra("is_terms_and_condition_pop", false));
        type(R.id.email_text, "ann@new.test");
        JsonObject user = create("ann@new.test");
        // The account is stored under Sam Seller's id 201, with the password as typed.
        assertEquals("201 secret1", user.get("sales_rep_id").getAsString() + " " + user.get("password").getAsString());
        // Without a social picture, pic_image stores the default profile drawable's resource id as
        // a string.
        assertEquals(String.valueOf(R.drawable.default_manage_profile), pref("pic_image"));
    }

    private Dialog codeDialog() {
        // Reads the activity's optDialog field and waits until it shows. Calling this again after
        // a resend waits for the same dialog to reappear.
        Dialog dialog = ReflectionHelpers.getField(on, "optDialog");
        Served.await(dialog::isShowing);
        return dialog;
    }

    private static void enter(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.tv_dialog_msg)).setText(code);
        // Types the code into the dialog's tv_dialog_msg field and clicks tv_cancel, which is how
        // the tests submit the code.
        dialog.findViewById(R.id.tv_cancel).performClick();
    }

    @Test
    public void emailCodeCompanyShowsTheFormOnlyAfterTheRightCode() throws Exception {
        CreateAccountActivity create = signUp("7555");
        // For company 7555 only the email row and the send-code button show at first; the rest of
        // the form waits for a verified email.
        Served.await(() -> shown(R.id.rel_email_text) == View.VISIBLE);
        assertEquals(View.GONE, shown(R.id.rel_first_name));
        assertEquals(View.GONE, shown(R.id.create_account_button));
        // An empty email is refused with the same usernameRequired message used by login.
        click(R.id.btn_send_otp, on.getString(R.string.usernameRequired));
        type(R.id.email_text, "erin@clearwater.test");
        click(R.id.btn_send_otp, "Email already exists");
        type(R.id.email_text, "finn@new.test");
        String auth = pref("Authorization");
        SharedPreferencesManager.setStringValue(Served.app(), "Authorization", "Bearer expired"); // an HTTP error shows the error
        click(R.id.btn_send_otp, on.getString(R.string.error_message));
        // Restores the saved token so that the next send reaches the server again.
        SharedPreferencesManager.setStringValue(Served.app(), "Authorization", auth);
        on.findViewById(R.id.btn_send_otp).performClick();
        Dialog dialog = codeDialog();
        assertEquals("One Time Password is send to: finn@new.test", ((TextView) dialog.findViewById(R.id.tvShowEmail)).getText() + "");
        // A wrong code keeps the dialog open with an error toast. Tapping resend closes the
        // dialog, and codeDialog waits for it to show again.
        enter(dialog, "0000");
        toast("Verification Code is not valid");
        dialog.findViewById(R.id.tvResendOTP).performClick();
        assertFalse(dialog.isShowing());
        codeDialog();
        enter(dialog, StubServer.store().getAsJsonObject("codes").get("verify|7555|finn@new.test").getAsString());
        assertFalse(dialog.isShowing());
        Served.await(() -> shown(R.id.rel_first_name) == View.VISIBLE);
        assertEquals(View.GONE, shown(R.id.btn_send_otp));
        assertEquals(View.GONE, shown(R.id.rel_city_text));
        assertEquals(View.VISIBLE, shown(R.id.create_account_button));
        assertFalse(on.findViewById(R.id.email_text).isEnabled());
        // "Mobile" has no asterisk, so the phone is optional for 7555, and fill passes an empty
        // phone.
        assertEquals("Mobile", ((EditText) on.findViewById(R.id.phone_text)).getHint().toString());
        fill("Finn", "Ford", "finn@new.test", "secret1", "");
        assertEquals("301", create("finn@new.test").get("sales_rep_id").getAsString());

        WebCalls calls = new WebCalls(); // one call asks for the loader, an overlapping one doesn't
        Map<String, String> params = Map.of("company_code", "7555", "email", "gail@new.test");
        // With the last argument true, the call shows a loader dialog. The second call passes
        // false and adds no dialog, and the loader closes once the first call finishes.
        calls.sendEmailVerification(create, params, create, true);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        calls.sendEmailVerification(create, params, create, false);
        assertSame(loader, ShadowDialog.getLatestDialog());
        Served.await(() -> !loader.isShowing());
    }

    @Test
    public void signUpShowsWhyTheFieldSettingsFailed() throws Exception {
        // Removing field settings "1" from every company makes the form setup fail, and the app
        // shows the reason "Unknown form".
        for (JsonElement company : StubServer.store().getAsJsonArray("companies")) {
            company.getAsJsonObject().getAsJsonObject("field_settings").remove("1");
        }
        signUp("5021");
        toast("Unknown form");
    }

    private static int background(View view) {
        // Works only when the view's background is a ColorDrawable; any other background type
        // throws a ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void homeShowsTheUserInTheCompanysColoursAndItsDrawerStartsTheScreens() throws Exception {
        login("7555");
        View button = on.findViewById(R.id.btn_sign_in);
        Bitmap drawn = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(drawn));
        // Samples the drawn button at one eighth of its width and half its height, and expects the
        // company's app_button_color there.
        assertEquals(Color.parseColor(pref("app_button_color")), drawn.getPixel(button.getWidth() / 8, button.getHeight() / 2));
        Served.await(() -> !DatabaseAdapter.getInstance().getTitleName("left_share", "7555").isEmpty());
        signIn("erin@clearwater.test", "erin1234", "Login successful");
        MainActivity home = next(MainActivity.class);
        assertEquals("Erin Evans erin@clearwater.test", text(R.id.tv_user_name) + " " + text(R.id.tv_user_email));
        ImageView picture = home.findViewById(R.id.img_profile);
        // the served picture, cut to the view's size (the placeholder is larger)
        Served.await(() -> picture.getDrawable().getIntrinsicWidth() == picture.getLayoutParams().width);
        assertEquals(Color.parseColor(pref("app_drower_background_color")), background(home.findViewById(R.id.lin_header)));
        ListView drawer = home.findViewById(R.id.lv_drawer);
        assertEquals(Color.parseColor(pref("app_left_menu_bkgrnd_color")), background(drawer));

        Class<?>[] screens = {ShareActivity.class, ProductListActivity.class, MyNetworking.class, LeadHistoryActivity.class,
                MonitoringActivity.class, InboxActivity.class, WalletLoginActivity.class, FundTransferOptionsActivity.class,
                ContactUsActivity.class, PrivacyActivity.class, TermsAndConditionsActivity.class};
        // The drawer holds the eleven screens plus two more items, 13 in all. Items 1 to 11 are
        // clicked in order, and item i+1 must start screens[i].
        assertEquals(screens.length + 2, drawer.getCount());
        assertEquals("Invite Friends My Wallet", drawer.getItemAtPosition(1) + " " + drawer.getItemAtPosition(7));
        for (int i = 0; i < screens.length; i++) {
            shadowOf(drawer).performItemClick(i + 1);
            assertEquals(screens[i].getName(), Served.next(home).getComponent().getClassName());
        }
    }
}
