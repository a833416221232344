/*
 * Holds the app's shared key strings, API parameter names and process-wide mutable state, plus
 * static helpers that theme views from design colours saved in shared preferences. Most colour
 * helpers read a hex string through SharedPreferencesManager, add a missing leading '#', sometimes
 * splice in an alpha byte, and pass the result to Color.parseColor before tinting a view or
 * building a GradientDrawable. The static lists and selection fields are a blackboard that screens
 * share: the contents of productList decide whether skipProductSelectScreen opens the product
 * picker or goes straight to AddLeadActivity. The nested enums map Java constant names to the
 * exact key strings that their getKey methods return.
 */
package com.meldelia.constants;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.activity.AddLeadActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.model.CardItems;
import com.meldelia.model.ChatModel;
import com.meldelia.model.Group;
import com.meldelia.model.Lead_model;
import com.meldelia.model.NotificationModel;
import com.meldelia.model.PaymentMethod;
import com.meldelia.model.Product;
import com.meldelia.model.ProductShowList;
import com.meldelia.model.ProductTierResult;
import com.meldelia.model.SalesRep;
import com.meldelia.model.ShareModel;
import com.meldelia.model.ThemeModel;
import com.meldelia.model.User;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;

/**
 * Every field, method and nested enum here is static. The mutable fields below therefore live for
 * the whole process, are seen by every screen that touches them, and keep their last assigned
 * value until something reassigns them or the process ends.
 */
public class AppConstant {

    /**
     * Each value in this block is a literal key string. Code that reads or writes through these
     * constants depends on the exact text, so editing a value, rather than a constant's name,
     * points every such caller at a different entry.
     */
    public static final String BASE_PATH = "BasePath";             // Warning Don't Change this
    public static final String SIMPLE = "SIMPLE";                  // Warning Don't Change this
    public static final String CITY = "city";                      // Warning Don't Change this
    public static final String FIRST_NAME = "firstname";            // Warning Don't Change this
    public static final String LAST_NAME = "lastname";              // Warning Don't Change this
    public static final String EMAIL = "email";                    // Warning Don't Change this
    public static final String USER_ID = "user_id";                // Warning Don't Change this
    public static final String ROLE_ID = "role_id";                // Warning Don't Change this
    public static final String ACCESS_TOKEN = "access_token";      // Warning Don't Change this
    public static final String TOKEN_TYPE = "token_type";      // Warning Don't Change this
    public static final String AUTHORIZATION_KEY = "Authorization";
    public static final String DEFAULT_ZERO = "0";
    public static final String DEFAULT_ONE = "1";
    /**
     * Matches one or more digits, optionally followed by a dot and more digits, when used with
     * String.matches. So "12" and "12.5" match, while "12.", ".5", "-3" and "1,5" do not.
     */
    public static final String REGEX_FOR_CHECK_NUMBER = "\\d+(?:\\.\\d+)?";
    public static final String DEVICE_TYPE = "Android";            // Warning Don't Change this
    public static final String LOGIN_SESSION = "login_session";
    public static final String LAST_CACHED_DATE = "last_cached_data";
    /**
     * Shares the value "email" with EMAIL, so both constants address the same stored entry or
     * field.
     */
    public static final String EMAIL_KEY = "email";
    public static final String PASSWORD_KEY = "password";
    public static final String BASE_PATH_KEY = "basepath";               // Warning Don't Change this
    public static final String APP_CODE = "NGT176";                        // Warning Don't Change this
    public static final String COMPANY_CONTACT_NO = "phone_company";               // Warning Don't Change this
    public static final String COMPANY_EMAIL_ID = "email_company";               // Warning Don't Change this
    public static final String COMPANY_ADDRESS = "address_company";               // Warning Don't Change this
    public static final String CSV_PATH_KEY = "csv_path";               // Warning Don't Change this
    public static final String WEBSOCKET_URL_KEY = "websocket_url";               // Warning Don't Change this

    public static final String XTRM_BASEPATH_KEY = "xtrm_basepath";               // Warning Don't Change this

    /**
     * Has the same text, "password", as PASSWORD_KEY, so the two are interchangeable wherever only
     * the string is compared.
     */
    public static final String XTRM_GRANT_TYPE_PASSWORD = "password";               // Warning Don't Change this
    public static final String XTRM_SIGNUP_KEY = "xtrm_signup";               // Warning Don't Change this
    public static final String CLIENT_ID = "client_id";               // Warning Don't Change this
    public static final String CLIENT_SECRET = "client_secret";               // Warning Don't Change this

    public static final String NAME_IN_APP = "name_in_app";               // Warning Don't Change this

    public static final String PRIVACY_POLICY_KEY = "privacy_policy";               // Warning Don't Change this
    public static final String FIREBASE_SETTING = "firebase_setting";               // Warning Don't Change this
    public static final String GOOGLE_PLAY_LINK = "google_play_link";               // Warning Don't Change this
    public static final String APPLE_APP_LINK = "apple_app_link";               // Warning Don't Change this

    public static final String SPN_ACC_NO = "spn_acc_no";               // Warning Don't Change this

    /**
     * BLACK_COLOR is the fallback that setBackgroungcolor, setTexColor and setButtonTexColor apply
     * when a colour string has two or fewer characters.
     */
    public static final String WHITE_COLOR = "#FFFFFF";               // Warning Don't Change this
    public static final String BLACK_COLOR = "#000000";               // Warning Don't Change this
    /**
     * FACEBOOK_SHARE and FACEBOOK below both hold "facebook". EMAIL_SHARE holds "email_share",
     * which differs from EMAIL's "email", so a share check and an email field key never collide.
     */
    public static final String FACEBOOK_SHARE = "facebook";               // Warning Don't Change this
    public static final String TWITTER_SHARE = "twitter";               // Warning Don't Change this
    public static final String SMS_SHARE = "sms";               // Warning Don't Change this
    public static final String EMAIL_SHARE = "email_share";               // Warning Don't Change this
    public static final String WHATSAPP_SHARE = "whatsapp";               // Warning Don't Change this
    public static final String NEXTDOOR_SHARE = "nextdoor";               // Warning Don't Change this

    public static final String FACEBOOK = "facebook";        // Warning Don't Change this
    public static final String GOOGLE = "google";           // Warning Don't Change this

    public static final String SHARE_MESSAGE = "share_message";           // Warning Don't Change this


    public static final String MLM = "mlm";           // Warning Don't Change this

    public static final String ADD_LEAD = "ADD_LEAD";                      // Warning Don't Change this
    public static final String EDIT_LEAD = "EDIT_LEAD";                     // Warning Don't Change this

    /**
     * The chat kind is told apart by these two exact lowercase strings, "group" and "private".
     */
    public static final String GROUP_CHAT = "group";        // Warning Don't Change this
    public static final String PRIVATE_CHAT = "private";    // Warning Don't Change this

    public static final String TITLE = "title";           // Warning Don't Change this
    public static final String SOCIAL_MEDIA_IMAGE = "pic_image";           // Warning Don't Change this
    public static final String CHAT_BASEPATH = "chatbasepath_url";           // Warning Don't Change this
    public static final String CHAT_ACTIVE = "chat_active";           // Warning Don't Change this
    public static final String MOBILE_APP = "mobilepath";           // Warning Don't Change this

    public static final String USER_IMAGE = "icon";
    public static final String AMOUNTTOBEPAID = "amountToBePaid";
    public static final String TOTALPAIDAMOUNT = "totalPaidAmount";
    public static final String REFERENCEREFINK = "referenceRefink";
    public static final String SOLD_TOTAL = "soldTotal";
    public static final String VERIFIED_TOTAL = "verifiedTotal";
    public static final long SPLASH_SCREEN_DELAY = 5000L;

    /**
     * From here on most fields are not final, so any code can overwrite them at runtime.
     * WALLET_AMOUNT and WALLET_LOGIN start as empty strings, while fields without an initialiser,
     * such as BrandName, start as null.
     */
    public static String BANKTRANFSER = "bankTranser";
    public static String DEBITCARD = "debitCard";
    public static String GIFTCARD = "giftCard";
    public static String PAYPALENABLE = "paypal";
    public static String WALLET_AMOUNT = "";
    public static String WALLET_LOGIN = "";
    public static String WALLET_TRANSCATION_TOKEN = "wallet_access_token";
    public static String BrandName;
    public static String ShortDesciptionView;
    public static String isAdminHide;

    /**
     * All five fields are declared together and are null until some screen assigns them. Read them
     * only after that assignment.
     */
    public static String MaxValue,FaceValue,MinValue,CurrencyCode,PaymentId;
    public static String CardStatus;
    public static String CardImage;
    public static String RewardName,DisclaimerView;
    /**
     * These two look like constant keys but can be reassigned, so a reader sees whatever value was
     * written last.
     */
    public static String ZOOM_NAME = "zoom_name";
    public static String ZOOM_IMAGE_URL = "zoom_image_url";
    public static String TermsView;
    public static String DescriptionView;
    public static String Sku;
    public static String ValueTypes,isGiftCard;
    /**
     * Loads fonts/fontawsome.otf from the APK assets on every call and applies it to tv.
     * Typeface.createFromAsset throws if the asset is missing. Nothing caches the Typeface, so
     * each call reads the font again.
     */
    public static void fontAwesomeAdd(Context context, TextView tv){
        Typeface face= Typeface.createFromAsset(context.getAssets(),"fonts/fontawsome.otf");
        tv.setTypeface(face);
    }

    /////////// Build Alert Dailog ((1 -Neutral Button , 2 -Postive and Nagative Button ,3 - Neutral , Postive and Nagative Button  )//////////
    public static AlertDialog.Builder getAlertDialog(Context context, int theme, int button, boolean CancelOnTouchOutside, View dialogview, DialogInterface.OnClickListener listner, String title, String message, String btnOneTitle, String btnTwoTitle, String btnThreeTitle) {
        // Builds the dialog but does not show it. Mode 1 adds only a neutral button titled
        // btnOneTitle. Mode 2 adds a positive button titled btnTwoTitle and a negative one titled
        // btnThreeTitle. Mode 3 adds those two plus a neutral btnOneTitle. Any other mode returns
        // null, so callers must check before calling create(). One listener serves every button,
        // and the which argument, such as DialogInterface.BUTTON_POSITIVE, tells them apart.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, theme);
        // A null view, title or message skips its setter, so a dialog can consist of buttons
        // alone.
        if (dialogview != null) {
            alertDialog.setView(dialogview);
        }
        if (title != null) {
            alertDialog.setTitle(title);
        }
        // The flag named CancelOnTouchOutside is passed to setCancelable. Passing false blocks
        // dismissal both by the back key and by a tap outside the dialog.
        alertDialog.setCancelable(CancelOnTouchOutside);
        if (message != null) {
            alertDialog.setMessage(message);
        }
        switch (button) {
            case 1:
                return addNeutralButton(alertDialog, btnOneTitle, listner);
            case 2:
                return addPositiveNegativeButtons(alertDialog, btnTwoTitle, btnThreeTitle, listner);
            case 3:
                return addPositiveNegativeNeutralButtons(alertDialog, btnOneTitle, btnTwoTitle, btnThreeTitle, listner);
            default:
                return null;
        }
    }

    /////////// add Netural button into dialog //////////
    private static AlertDialog.Builder addNeutralButton(AlertDialog.Builder alertDialog, String title, DialogInterface.OnClickListener listner) {
        // Returns the same builder it received, so getAlertDialog can return the chained builder
        // directly.
        alertDialog.setNeutralButton(title, listner);
        return alertDialog;
    }

    /////////// add Postive, Nagative button into dialog //////////

    private static AlertDialog.Builder addPositiveNegativeButtons(AlertDialog.Builder alertDialog, String title1, String title2, DialogInterface.OnClickListener listner) {
        // getAlertDialog passes btnTwoTitle as title1 and btnThreeTitle as title2. The second and
        // third title arguments therefore always label the positive and negative buttons.
        alertDialog.setPositiveButton(title1, listner);
        alertDialog.setNegativeButton(title2, listner);
        return alertDialog;
    }

    /////////// add Postive, Nagative, Netural button into dialog //////////

    private static AlertDialog.Builder addPositiveNegativeNeutralButtons(AlertDialog.Builder alertDialog, String title1, String title2, String title3, DialogInterface.OnClickListener listner) {
        // Parameter order differs from the two-button helper: title1 is the neutral label, title2
        // the positive one and title3 the negative one. Each setter fills its own slot, so the
        // order of these three calls does not change where the buttons appear.
        alertDialog.setPositiveButton(title2, listner);
        alertDialog.setNegativeButton(title3, listner);
        alertDialog.setNeutralButton(title1, listner);
        return alertDialog;
    }

    /////////// Hide keyboard //////////

    public static void hideSoftKeyboard(Context context, View view) {
        // A null view makes this a no-op. Any view attached to the window works, since only its
        // window token is used. Flag 0 asks to hide the keyboard without the implicit-only
        // restriction.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /////////// Check internet connection //////////
    public static boolean isConnected(Context mContext, InternetConnection InternetConnection, View view, int pos) {
        // Returns true when an active network exists and is connected or connecting. A null active
        // network counts as offline. When offline, a retry snackbar is also shown on view. Both
        // branches return the same expression, so the result does not depend on the snackbar. pos
        // is not read here; it is only handed back through Retry.
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            return activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        } else {
            showSnackBarMessage(view, InternetConnection, pos);
            return activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        }
    }

    /////////// show snackbar message for kery retry internet connection //////////
    private static void showSnackBarMessage(View view, final InternetConnection InternetConnection, final int pos) {
        // 10000 is a custom duration in milliseconds rather than a LENGTH_ constant, so the bar
        // stays up about ten seconds unless Retry is tapped.
        final Snackbar snackbar = Snackbar
                .make(view, "No internet connection!", 10000);
        snackbar.setAction("Retry", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissing first clears this bar before the caller's Retry runs, so
                        // another offline result can show a snackbar of its own.
                        snackbar.dismiss();
                        InternetConnection.Retry(pos);
                    }
                });
        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        // snackbar_text is the Material library's id for the message view inside the snackbar. The
        // text is forced white and the action red whatever the theme.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /////////// Copy data from one stream to another stream //////////

    public static void copyStream(InputStream input, OutputStream output)

            throws IOException {

        // Reads up to 1024 bytes at a time and writes exactly the count read, so a short final
        // read never writes stale bytes left from the previous pass. The loop ends when read
        // returns -1. Neither stream is flushed or closed here, so the caller owns both. Empty
        // input writes nothing. IOExceptions from either stream propagate to the caller.
        byte[] buffer = new byte[1024]; // Adjust if you want

        int bytesRead;

        while ((bytesRead = input.read(buffer)) != -1) {

            output.write(buffer, 0, bytesRead);

        }


    }

    //////////// Set background color by color check "#" //////////
    public static void setBackgroungcolor(View view, String colorcode) {
        // A string longer than two characters is treated as a colour: a leading '#' is kept,
        // otherwise one is added, so "FF8800" and "#FF8800" give the same colour. Two or fewer
        // characters, the empty string included, fall back to BLACK_COLOR. Text that parseColor
        // cannot read throws IllegalArgumentException, and a null colorcode throws
        // NullPointerException.
        if (colorcode.length() > 2) {
            if (colorcode.substring(0, 1).equals("#")) {
                view.setBackgroundColor(Color.parseColor(colorcode));
            } else {
                view.setBackgroundColor(Color.parseColor("#" + colorcode));
            }
        } else {
            view.setBackgroundColor(Color.parseColor(BLACK_COLOR));
        }
    }

    /**
     * Applies the same normalisation as setBackgroungcolor to text colour: "336699" becomes
     * "#336699", and "" or "ab" becomes black.
     */
    public static void setTexColor(TextView view, String colorcode) {
        if (colorcode.length() > 2) {
            if (colorcode.substring(0, 1).equals("#")) {
                view.setTextColor(Color.parseColor(colorcode));
            } else {
                view.setTextColor(Color.parseColor("#" + colorcode));
            }
        } else {
            view.setTextColor(Color.parseColor(BLACK_COLOR));
        }
    }
    /**
     * Button extends TextView, so this gives the same result setTexColor would give for the same
     * button and string.
     */
    public static void setButtonTexColor(Button view, String colorcode) {
        if (colorcode.length() > 2) {
            if (colorcode.substring(0, 1).equals("#")) {
                view.setTextColor(Color.parseColor(colorcode));
            } else {
                view.setTextColor(Color.parseColor("#" + colorcode));
            }
        } else {
            view.setTextColor(Color.parseColor(BLACK_COLOR));
        }
    }

    /**
     * No length guard here: colorcode must be non-empty, since substring(0, 1) throws on "". Short
     * strings also skip the black fallback the other setters apply.
     */
    public static void setHintTextColor(TextView view, String colorcode) {
        if (colorcode.substring(0, 1).equals("#")) {
            view.setHintTextColor(Color.parseColor(colorcode));
        } else {
            view.setHintTextColor(Color.parseColor("#" + colorcode));
        }
    }

    //////////// Set Vector icon Tint color //////////

    public static void setTintColor(Context context, ImageView imgView) {
        // Reads the stored toolbar text colour and applies it as a colour filter on the image,
        // adding '#' when it is missing; for example, a stored "FFFFFF" becomes "#FFFFFF". The
        // default is "", so a missing preference makes substring(0, 1) throw. The design colours
        // must be saved before any of these tint helpers run.
        if (!SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            imgView.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "")));
        } else {
            imgView.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "")));
        }
    }

    public static void setTintColorForButton(Context context, ImageView imgView) {
        // Same lookup-and-prefix pattern as setTintColor, reading the button colour instead. These
        // tint helpers differ only in the preference key.
        if (!SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            imgView.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        } else {
            imgView.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        }
    }

    public static void setTintColorForWallet(Context context, ImageView imgView) {
        // Despite the method name, the colour comes from the text-box background key,
        // GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.
        if (!SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            imgView.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        } else {
            imgView.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        }
    }

    public static void setTintColorForReferralHistoryIcon(Context context, ImageView imgView) {
        // Always opaque black. context is accepted but not read.
        imgView.setColorFilter(Color.parseColor("#000000"));
    }
    public static void setTintColorForIcon(Context context, ImageView imgView,String colorCode) {
        // colorCode goes straight to parseColor with no '#' normalisation, so it must already be
        // "#RRGGBB" or "#AARRGGBB".
        imgView.setColorFilter(Color.parseColor(colorCode));
    }
    public static void setTintColorForSettingScreen(Context context, ImageView imgView) {
        // Uses the stored button text colour, with the same requirement that the value be
        // non-empty.
        if (!SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            imgView.setColorFilter(Color.parseColor("#" + SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
        } else {
            imgView.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
        }
    }

    /**
     * Builds an #AARRGGBB string with alpha 0x80, which is 128 of 255 or about half opacity. Both
     * branches end with a '#' to strip, so "FF0000" becomes "#FF0000", then "#80FF0000". Input
     * must be six hex digits without alpha. Eight digits would give ten, which parseColor rejects.
     */
    public static String setTabNormalTextColor(String textColor) {
        if (textColor.substring(0, 1).equals("#")) {
            return "#" + "80" + removeFirstChar(textColor);
        } else {
            return "#" + "80" + removeFirstChar("#" + textColor);
        }
    }

    /**
     * Same splice as setTabNormalTextColor with alpha 0x4D, which is 77 of 255 or about 30%
     * opacity: "#1E88E5" gives "#4D1E88E5".
     */
    public static String setPreferTimeLineColor(String bgColor) {
        if (bgColor.substring(0, 1).equals("#")) {
            return "#" + "4D" + removeFirstChar(bgColor);
        } else {
            return "#" + "4D" + removeFirstChar("#" + bgColor);
        }
    }

    /////////// Remove character from string //////////

    public static String removeFirstChar(String s) {
        // Drops exactly one character: "#ABC" gives "ABC", a one-character string gives "", and an
        // empty string throws StringIndexOutOfBoundsException.
        return s.substring(1);
    }

    /////////// Change tool bar color accorting to saturation and brightness //////////

    public static String changeColorHSB(String color) {
        // Derives a deeper shade by moving in HSV space: saturation rises by 0.1 and value falls
        // by 0.1, while hue is unchanged. For example, HSV (210, 0.50, 0.80) becomes (210, 0.60,
        // 0.70). The input must already be parseable by Color.parseColor, including its '#'.
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(color), hsv);
        hsv[1] = hsv[1] + 0.1f;
        hsv[2] = hsv[2] - 0.1f;
        // HSVToColor(float[]) returns a fully opaque colour and %08X prints eight uppercase hex
        // digits with alpha first, so every result has the form "#FFrrggbb" and can go back into
        // parseColor.
        String hex = String.format("#%08X", (0xFFFFFFFF & Color.HSVToColor(hsv)));
        return hex;
    }

    /////////// Change status bar color according to Selected tool bar color //////////

    public static void setStatusBarColor(Context context, Window window) {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared, or
        // setStatusBarColor has no visible effect. The flag calls run on every version; only the
        // colour call is guarded by the Lollipop check.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Reads DesignAPIKeys.APP_TOOLBAR_COLOR, adds a missing '#', and darkens the colour
            // with changeColorHSB, so the status bar sits one shade deeper than the toolbar. An
            // empty stored value throws at substring.
            if (!SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));
            }
        }
    }
    /**
     * Uses DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR, whose key "app_spalsh_background_color" is a
     * different stored entry from GetDesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR's
     * "app_splash_background_color".
     */
    public static void setStatusBarSplashColor(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""))));
            }
        }
    }
    /**
     * Same darkening as setStatusBarColor, based on the stored app background colour
     * "app_background_color".
     */
    public static void setStatusBarLoginColor(Context context, Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), "").substring(0, 1).equals("#")) {
                window.setStatusBarColor(Color.parseColor(changeColorHSB("#" + SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""))));
            } else {
                window.setStatusBarColor(Color.parseColor(changeColorHSB(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""))));
            }
        }
    }
    //////////// Set button border color and drawable //////////

    public static void setButtonBorderDrawable(Context context, View view) {
        // Creates a rounded rectangle with a 10 px corner radius whose 3 px stroke and fill are
        // both the stored button colour, so it reads as a solid rounded button. The stored value
        // is used without '#' normalisation and the stroke read defaults to "". The colour must
        // therefore be stored complete with its '#' before this runs.
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        border.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "#00000000")));
        // View.setBackground exists from API 16. On older devices the view keeps its previous
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    /**
     * Fill only, with no stroke, in the stored toolbar colour. If the key is absent, the
     * "#00000000" default gives a fully transparent shape.
     */
    public static void setLinearLayoutBorderDrawable(Context context, View view) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    /**
     * Same drawing as setButtonBorderDrawable, except that the caller passes the raw preference
     * key to read the colour from.
     */
    public static void setButtonBackgroundCustom(Context context, View view, String colorkey) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, colorkey, "")));
        border.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, colorkey, "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    //////////// Set wallet filter Dailog button border color and drawable //////////

    public static void setButtonBorderDrawableForWalletFilterDialog(Context context, View view) {
        // Solid rounded shape whose stroke and fill both come from the toolbar colour, with the
        // same requirement that the value be stored with '#'.
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        border.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    /**
     * No corner radius is set, so the corners stay square at GradientDrawable's default radius of
     * 0.
     */
    public static void setButtonBorderWallet(Context context, View view) {
        GradientDrawable border = new GradientDrawable();
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        border.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    //////////// Set button border and drawable on wallet screen//////////

    public static void setWalletButtonBorderDrawable(Context context, View view) {
        // Fixed light grey 3 px stroke, transparent fill and square corners. context is not read.
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(0);
        border.setStroke(3, Color.parseColor("#bebebe"));
        border.setColor(Color.parseColor("#00000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    //////////// Set ralativelayout border color and drawable //////////

    public static void setRelButtonBorderDrawable(Context context, View view) {
        // Draws exactly what setButtonBorderDrawable draws: a 10 px radius, a 3 px stroke and a
        // fill, all in the button colour.
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        border.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    public static void setRelButtonBorderDrawableForDashboard(Context context, View view) {
        // Outline only: the fill is transparent and the stroke comes from the text-box background
        // colour.
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        border.setColor(Color.parseColor("#00000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    /**
     * Transparent-filled outline whose stroke colour is read from a preference key the caller
     * chooses.
     */
    public static void setRelButtonBorderDrawableCustom(Context context, View view, String colorKey) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, colorKey, "")));
        border.setColor(Color.parseColor("#00000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    /**
     * Radius 8 instead of 10. DesignAPIKeys.APP_TEXT_BOX_BG_COLOR names the same stored key,
     * "app_textbox_background", as the matching GetDesignAPIKeys entry.
     */
    public static void setRelButtonBorderDrawableForWallet(Context context, View view) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(8);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), "")));
        border.setColor(Color.parseColor("#00000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    //////////// Set edit text line color //////////

    public static void seteditTextTintLineColor(Context context, EditText edtBox) {
        // Tints the EditText background with the stored text-box background colour at 0xE6 alpha,
        // via setEditTextLineColor. The ColorStateList is built, and the colour parsed, on every
        // version, so a missing colour throws even below Lollipop, where the tint itself is
        // skipped.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edtBox.setBackgroundTintList(colorStateList);
        }
    }

    public static void seteditTextTintLineColorCompany(Context context, EditText edtBox) {
        // Fixed colour traced through setEditTextLineColor: "#129ed5" starts with '#', so it
        // becomes "129ed5" and then "#E6129ed5".
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor("#129ed5")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edtBox.setBackgroundTintList(colorStateList);
        }
    }

    public static void seteditTextTintLineColorForPayment(Context context, EditText edtBox) {
        // Same as seteditTextTintLineColor, but with the toolbar text colour as the source.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edtBox.setBackgroundTintList(colorStateList);
        }
    }

    public static void seteditTextTintLineColorCustom(Context context, EditText edtBox, String colorKey) {
        // The caller chooses the preference key. The stored value goes through the same 0xE6 alpha
        // splice.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(setEditTextLineColor(SharedPreferencesManager.getStringValue(context, colorKey, ""))));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edtBox.setBackgroundTintList(colorStateList);
        }
    }

    public static void seteditTextTintLineBlackColor(Context context, EditText edtBox) {
        // Opaque black tint with no alpha splice and no preference read.
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#000000"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edtBox.setBackgroundTintList(colorStateList);
        }
    }

    /**
     * Alpha 0xE6 is 230 of 255, about 90% opacity: "00AA00" becomes "#00AA00", then "#E600AA00".
     * Input must be six hex digits.
     */
    public static String setEditTextLineColor(String textColor) {
        if (textColor.substring(0, 1).equals("#")) {
            return "#" + "E6" + removeFirstChar(textColor);
        } else {
            return "#" + "E6" + removeFirstChar("#" + textColor);
        }
    }

    //////////// Set logo image on title bar //////////

    public static void setTitlebarLogo(Context context, ImageView imgView, ProgressBar pb) {
        // The logo URL comes from the literal key "app_toolbar_logo". When it is empty, both the
        // image and the spinner are hidden. Otherwise both are shown while Picasso loads the URL
        // into the image.
        if (!SharedPreferencesManager.getStringValue(context, "app_toolbar_logo", "").equals("")) {
            imgView.setVisibility(View.VISIBLE);
            pb.setVisibility(View.VISIBLE);
            // Both callbacks hide the spinner, so it disappears whether the load succeeds or
            // fails. pb is captured by the anonymous callback, which is why it must stay
            // effectively final.
            Picasso.with(context).load(SharedPreferencesManager.getStringValue(context, "app_toolbar_logo", "")).into(imgView, new Callback() {
                @Override
                public void onSuccess() {
                    pb.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    pb.setVisibility(View.GONE);
                }
            });
        } else {
            imgView.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
        }
    }

    ///////////// Set splash main image ///////////////////////////
    static int getWindowHeight(Context context) {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height in pixels
        return displayMetrics.heightPixels;
    }

    /**
     * An empty URL paints the ImageView itself with the stored splash colour through
     * setBackgroungcolor, so a short or missing colour falls back to black. Otherwise, company
     * code "1864" on a window taller than 1340 px uses the bundled mhi_background drawable, and
     * every other case loads the URL with Picasso. getWindowHeight casts context to Activity, so
     * that branch needs an Activity context.
     */
    public static void setSplashBackground(Context context, String bgImgURL, ImageView ImgBackground) {
        if (bgImgURL.equals("")) {
            setBackgroungcolor(ImgBackground, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""));
        } else {
            if (SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.COMPANY_CODE.getKey(), "").equals("1864")) {
                // Height is in pixels: a 1920 px window takes the bundled image, while a 1280 px
                // one still loads bgImgURL.
                if (getWindowHeight(context) > 1340) {
                    ImgBackground.setImageResource(R.drawable.mhi_background);
                } else {
                    Picasso.with(context).load(bgImgURL).into(ImgBackground);
                }
            } else {
                Picasso.with(context).load(bgImgURL).into(ImgBackground);
            }
        }
    }

    /**
     * Same branching as setSplashBackground, with two differences: emptiness is tested by length,
     * and the colour goes onto the separate view argument, not onto ImgBackground.
     */
    public static void setAppBackground(Context context, String bgImgURL, ImageView ImgBackground, View view) {
        if (bgImgURL.length() == 0) {
            setBackgroungcolor(view, SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));
        } else {
            if (SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.COMPANY_CODE.getKey(), "").equals("1864")) {
                if (getWindowHeight(context) > 1340) {
                    ImgBackground.setImageResource(R.drawable.mhi_background);
                } else {
                    Picasso.with(context).load(bgImgURL).into(ImgBackground);
                }
            } else {
                Picasso.with(context).load(bgImgURL).into(ImgBackground);
            }

        }

    }

    ///////////// set company logo using company code //////////////////////////

    public static void setCompanyImage(Context context, ImageView imgView) {
        // Codes are compared as exact strings, so "0346" would not match "346". With no code
        // stored, the default "0" falls through to the standard ic_launcher icon, as does any
        // unlisted code.
        switch (SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.COMPANY_CODE.getKey(), "0")) {
            case "9990":
                imgView.setImageResource(R.mipmap.ic_obie_splash_launcher);
                break;
            // Every code in this run falls through to one shared icon, so adding a code here gives
            // it that same icon.
            case "346":
            case "742":
            case "5174":
            case "8501":
            case "191":
            case "6922":
            case "3389":
            case "6160":
            case "1562":
            case "3233":
            case "3941":
            case "2376":
            case "1235":
            case "7401":
            case "9264":
            case "2537":
            case "2287":
            case "8063":
            case "3138":
            case "9850":
            case "472":
            case "2590":
            case "4380":
            case "7287":
            case "6172":
            case "7851":
                imgView.setImageResource(R.mipmap.ic_launcher_sun_power);
                break;
            case "1004":
                imgView.setImageResource(R.mipmap.ic_launcher_az_sun);
                break;
            case "2827":
                imgView.setImageResource(R.mipmap.ic_green_power_launcher);
                break;
            case "4545":
                imgView.setImageResource(R.mipmap.ic_envision_app_launcher);
                break;
            case "2692":
                imgView.setImageResource(R.mipmap.ic_gps_launcher);
                break;
            case "1817":
                imgView.setImageResource(R.mipmap.ic_arise_solar_launcher);
                break;
            case "9332":
                imgView.setImageResource(R.mipmap.ic_mirasol_launcher);
                break;

            case "427":
                imgView.setImageResource(R.mipmap.ic_cal_solar_launcher);
                break;

            case "5021":
                imgView.setImageResource(R.mipmap.ic_demo_company_launcher);
                break;
            case "8900":
                imgView.setImageResource(R.mipmap.ic_flex_advisers_launcher);
                break;
            case "9312":
                imgView.setImageResource(R.mipmap.ic_brooklyn_solarwork_launcher);
                break;


            case "1012":
                imgView.setImageResource(R.mipmap.ic_launcher_auric);
                break;


            case "5220":
                imgView.setImageResource(R.mipmap.ic_universal_solar_direct);
                break;
            case "7174":
                imgView.setImageResource(R.mipmap.ic_carolina_energy_conservation);
                break;

            case "1924":
                imgView.setImageResource(R.mipmap.ic_usa_solar_inc);
                break;

            case "4566":
                imgView.setImageResource(R.mipmap.ic_always_protected);
                break;

            case "4476":
                imgView.setImageResource(R.mipmap.ic_zoetic_solar);
                break;

            case "6061":
                imgView.setImageResource(R.mipmap.ic_pelican_water_systems);
                break;
            case "2357":
                imgView.setImageResource(R.mipmap.ic_south_texas_solar);
                break;
            case "5185":
                imgView.setImageResource(R.mipmap.ic_vinyasun_launcher);
                break;
            case "8676":
                imgView.setImageResource(R.mipmap.ic_powerco_solar_launcher);
                break;
            case "7372":
                imgView.setImageResource(R.mipmap.ic_launcher_vm);
                break;
            case "106":
                imgView.setImageResource(R.mipmap.ic_launcher_edge_energy);
                break;
            default:
                imgView.setImageResource(R.mipmap.ic_launcher);
        }
    }


    /**
     * White fill with a 3 px stroke in the stored toolbar colour and a 10 px radius.
     */
    public static void setGifCardBorderDrawable(Context context, View view) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "")));
        border.setColor(Color.parseColor("#ffffff"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    /**
     * 2 px outline in bgColor, which must already include '#'. No fill colour is set on this
     * drawable.
     */
    public static void setEditTextBorderDrawable(Context context, View view, String bgColor) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(2, Color.parseColor(bgColor));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }
    /**
     * Shared across screens. Any code may add to it or clear it, and it starts empty.
     */
    public static List<SalesRep> salesRepList = new ArrayList<>();

    /**
     * Acts only when the stored "add_referrals" flag equals "true", ignoring case; a missing flag
     * counts as true. A false flag leaves the icon's visibility and listener untouched. The icon
     * is tinted through setTintColor, so the toolbar text colour must already be stored.
     */
    public static void addReferralFromAllScreen(ImageView addReferral,Context mContext){
        if (SharedPreferencesManager.getStringValue(mContext, AddReferrals, "true").equalsIgnoreCase("true")) {
            addReferral.setVisibility(View.VISIBLE);
            addReferral.setImageResource(R.drawable.ic_add_referral);
            AppConstant.setTintColor(mContext, addReferral);
            addReferral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With products already in memory, the click skips straight to
                    // skipProductSelectScreen and finishes the current screen. Otherwise it hands
                    // over to AppConstantFile.INSTANCE.getProductTireLevel with the same two
                    // flags.
                    if (!AppConstant.productList.isEmpty()) {
                        AppConstant.skipProductSelectScreen(mContext,true,false);
                    } else {
                        AppConstantFile.INSTANCE.getProductTireLevel(mContext,true,false);
                    }
                }
            });
        }
    }

    /**
     * Sends user_id and company_id, read from preferences with "" defaults, to GET_PRODUCT_LIST.
     * On success it parses the reply and then routes through skipProductSelectScreen. On failure
     * it only shows the error text in a long toast.
     */
    private static void loadProductFromServer(Context mContext) {
        Map<String, String> _apiParams = new HashMap<>();
        _apiParams.put(GetBonusAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(mContext, AppConstant.USER_ID, ""));
        _apiParams.put(GetBonusAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(mContext, "company_id", ""));
        // 1 = POST request
        new PostApi(_apiParams, WebServices.GET_PRODUCT_LIST, 1, mContext, new OnResultReceived() {
            // skipProductSelectScreen runs right after parsing and reads productList, so it routes
            // on whatever that list holds once productParser returns.
            @Override
            public void onResult(String result) {
                ResponseParser.productParser(mContext,result,false);
                skipProductSelectScreen(mContext,true,false);
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
            }
        }, true);
    }

    /**
     * Set by skipProductSelectScreen when exactly one product exists; otherwise it keeps its
     * previous value.
     */
    public static ProductTierResult selectProduct;
    public static Product selectProductTier;
    /**
     * The size of productList drives skipProductSelectScreen: 0 shows a toast, 1 opens
     * AddLeadActivity directly, and more opens the product picker.
     */
    public static List<ProductTierResult> productList = new ArrayList<>();
    public static List<Product> onlyProductListShow = new ArrayList<>();
    /**
     * isProductPass takes priority: with any products present, it opens ProductActivity with
     * isProductListView 0 and never finishes the caller. Otherwise a single product becomes
     * selectProduct and opens AddLeadActivity with ACTION set to ADD_LEAD, while several open
     * ProductActivity with isProductListView 1. isFinish casts mContext to Activity, so it needs
     * an Activity context.
     */
    public static void skipProductSelectScreen(Context mContext, boolean isFinish, boolean isProductPass) {
        // Logs at error level on every call, whatever the flags.
        Log.e("AppConstant","Product Pass: "+isProductPass);
        if (!productList.isEmpty()) {
            if (isProductPass) {
                Intent i = new Intent(mContext, ProductActivity.class).putExtra("isProductListView", 0);
                mContext.startActivity(i);
            } else {
                // The null check covers a list whose only element is null. In that case no screen
                // opens and no toast is shown.
                if (productList.size() == 1) {
                    selectProduct = productList.get(0);
                    if (selectProduct != null) {
                        AppConstant.ACTION = AppConstant.ADD_LEAD;
                        Intent i = new Intent(mContext, AddLeadActivity.class);
                        mContext.startActivity(i);
                        if (isFinish) {
                            ((Activity) mContext).finish();
                        }
                    }
                } else {
                    // The extra value 1 here versus 0 in the isProductPass branch is the only
                    // difference between the two ProductActivity launches.
                    Intent i = new Intent(mContext, ProductActivity.class).putExtra("isProductListView", 1);
                    mContext.startActivity(i);
                    if (isFinish) {
                        ((Activity) mContext).finish();
                    }
                }
            }
        } else {
            // An empty list shows only this toast; nothing is launched or finished.
            Toast.makeText(mContext, "Product unavailable", Toast.LENGTH_LONG).show();
        }
    }

    public static ArrayList<ProductShowList> showProductList = new ArrayList<>();

    /**
     * Whichever branch runs, the icon is tinted opaque black. The stored APP_TEXT_COLOR value only
     * needs to be non-empty for the substring test.
     */
    public static void setTintColorAddReferral(Context context, ImageView imgView) {
        if (!SharedPreferencesManager.getStringValue(context, DesignAPIKeys.APP_TEXT_COLOR.getKey(), "").substring(0, 1).equals("#")) {
            imgView.setColorFilter(Color.parseColor("#"+"000000"));
        } else {
            imgView.setColorFilter(Color.parseColor("#"+"000000"));
        }
    }

    /**
     * Parses date with the pattern "yyyy-mm-dd" and formats the parsed Date with "dd/mm/yyyy",
     * both in Locale.US and the default time zone. Any failure, null input included, is caught,
     * its stack trace printed, and the fixed text "Date unavailable" returned, so callers always
     * get a string.
     */
    public static String convertDateFormat(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd/mm/yyyy", Locale.US);
        Date d = null;
        try {
            d = sdf.parse(date);
            String formattedTime = sdf2.format(d);
            return formattedTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "Date unavailable";
    }

    /**
     * True only for the exact string "9085". The comparison is sensitive to case and whitespace,
     * and a null code throws NullPointerException.
     */
    public static boolean isWalletShowOnHomeScreen(String companyCode) {
        String mhiCompanyCode = "9085";
        return companyCode.equals(mhiCompanyCode);
    }

    /**
     * True only for the exact company code "7555", and false for anything else, including "" or "
     * 7555".
     */
    public static boolean isEmailValidationCompany(String companyCode) {
        String powerPlucCompanyCode = "7555";

        return companyCode.equals(powerPlucCompanyCode);
    }

    /**
     * colorcode goes to parseColor unchanged, so it must include '#'. The colour is parsed on
     * every version, while the tint is applied only from Lollipop.
     */
    public static void setEditTextTintLineAllColor(Context context, EditText edtBox,String colorcode) {
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor(colorcode));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            edtBox.setBackgroundTintList(colorStateList);
        }
    }
    /**
     * Loads fonts/appfont.otf from assets on each call. createFromAsset throws if that asset is
     * missing.
     */
    public static void fontFamily(Context context, TextView tv){
        Typeface faceIci= Typeface.createFromAsset(context.getAssets(),"fonts/appfont.otf");
        tv.setTypeface(faceIci);
    }
    /**
     * Appends ".ttf" to the given name, so "roboto" loads fonts/roboto.ttf. Pass the name without
     * an extension.
     */
    public static void fontFamilyCustom(Context context, TextView tv,String fontName){
        Typeface faceIci= Typeface.createFromAsset(context.getAssets(),"fonts/"+fontName+".ttf");
        tv.setTypeface(faceIci);
    }
    /**
     * addReferralFromAllScreen reads this key with the default "true", so a missing entry shows
     * the add-referral icon.
     */
    public static String AddReferrals = "add_referrals";
    public static String ReferralHistory = "referral_history";
    public static String ProductList = "products_list";


    public static String PrivacyPolicy = "privacy_policy";
    public static String HowAppWork = "how_app_works";

    public static String DashboardDisplay = "dashboard_display";
    public static String MeldeliaWallet = "meldelia_wallet";
    public static String DOCUMENT_DISPLAY = "doc_permission";
    public static String CONTACT_US_DISPALY = "contact_us";
    public static String ADD_ADVOCATE = "addadvocator";
    public static String BECOME_ADVOCATE_MESSAGE = "becomeadvocate";
    public static String YOUR_REFER_CODE = "refer_your_code";
    public static String FACEBOOK_SHARE_LINK = "facebook_link";
    public static String TWITTER_SHARE_LINK = "twitter_link";
    public static String EMAIL_SHARE_LINK = "email_link";
    public static String WHATSAPP_SHARE_LINK = "whatsapp_link";
    public static String SMS_SHARE_LINK = "sms_link";
    public static String NEXTDOOR_SHARE_LINK = "nextdoor_link";

    /**
     * Solid rounded shape whose stroke and fill both come from the button text colour. That value
     * must be stored with '#'.
     */
    public static void setSelectedButtonBorderDrawable(Context context, View view) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(3, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "")));
        border.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    /**
     * Like setButtonBorderDrawable, but with a 4 px stroke instead of 3.
     */
    public static void setSegmentBackgroundDrawable(Context context, View view) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(10);
        border.setStroke(4, Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "")));
        border.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), "#00000000")));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(border);
        }
    }

    /**
     * Held as the text "true", not a boolean, so checks must compare strings.
     */
    public static String defaultLoad = "true";

    /**
     * Each key enum below follows one pattern: the string given to the constructor is what getKey
     * returns. Renaming a constant changes only Java references, while editing its string changes
     * the key that callers send or store.
     */
    public enum GetXTRMAuthAPIKeys {
        GRANT_TYPE("grant_type"),
        CLIENT_ID("client_id"),
        CLIENT_SECRET("client_secret");

        /**
         * Assigned only in the constructor, so each constant's key is fixed for the life of the
         * process.
         */
        private String apiKey;

        // Constructor to initialize the enum constant
        GetXTRMAuthAPIKeys(String key) {
            this.apiKey = key;
        }
        public String getKey() {
            return apiKey;
        }
    }
    /**
     * Constant names keep the same capitalisation as their key strings, such as UserID for
     * "UserID", unlike the upper-case names in the other enums.
     */
    public enum GetXTRMGetUserWalletBalanceAPIKeys {
        IssuerAccountNumber("IssuerAccountNumber"),
        UserID("UserID"),
        Currency("Currency");

        private String apiKey;

        // Constructor to initialize the enum constant
        GetXTRMGetUserWalletBalanceAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }
    public enum GetAffiliateUserKeys {
        USER_ID("user_id"),
        CODE("code");

        private String apiKey;

        // Constructor to initialize the enum constant
        GetAffiliateUserKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Keys for the flags of the company-code and icon-change screens. The enum name is lowercase
     * but is used like the other key enums.
     */
    public enum getAppFlowKeys {
        RESET_COMPNAY_CODE("reset_company_code"),
        APP_ICON_ENABLED("is_app_icon_change_enabled"),
        COMPANY_CODE_SCREEN_COMPLETE("is_company_code_screen_done"),
        CHANGE_ICON_SCREEN_COMPLETE("ischange_icon_screen_done"),
        IS_APP_ICON_CHANGE("is_change_app_icon"),
        CHANGE_ICON_SCREEN_FINAL_COMPLETE("ischange_icon_final_screen_done");
        private String apiKey;

        // Constructor to initialize the enum constant
        getAppFlowKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }
    /**
     * loadProductFromServer uses these two keys to build its request map.
     */
    public enum GetBonusAPIKeys {
        USER_ID("user_id"),
        COMPANY_ID("company_id");

        private String apiKey;

        // Constructor to initialize the enum constant
        GetBonusAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * The password keys use camelCase, "oldPass" and "newPass", so they must match the request
     * fields exactly.
     */
    public enum ChangePasswordAPIKeys {
        USER_ID("user_id"),
        OLDPASS("oldPass"),
        NEWPASS("newPass");

        private String apiKey;

        // Constructor to initialize the enum constant
        ChangePasswordAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * OTP_CODE sends the bare key "code", the same string as GetAffiliateUserKeys.CODE.
     */
    public enum ResetPassAPIKeys {
        PASSWORD("password"),
        OTP_CODE("code");

        private String apiKey;

        // Constructor to initialize the enum constant
        ResetPassAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * DEVICETOKEN uses "deviceToken" here and in LoginAPIKeys and GetCreateAccountAPIKeys.
     */
    public enum LogoutAPIKeys {
        USER_ID("user_id"),
        DEVICETOKEN("deviceToken");

        private String apiKey;

        // Constructor to initialize the enum constant
        LogoutAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * MLM holds "mlm", the same string as the top-level MLM constant.
     */
    public enum HistoryAPIKeys {
        USER_ID("user_id"),
        MLM("mlm");

        private String apiKey;

        // Constructor to initialize the enum constant
        HistoryAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    public enum NotesAPIKeys {
        LEAD_ID("lead_id"),
        AFFILIATE_ID("affiliate_id");

        private String apiKey;

        // Constructor to initialize the enum constant
        NotesAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Only the key names are fixed here; the format of the date values is up to the code that
     * fills them.
     */
    public enum ChartAPIKeys {
        USER_ID("user_id"),
        START_DATE("start_date"),
        END_DATE("end_date");

        private String apiKey;

        // Constructor to initialize the enum constant
        ChartAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * CSVFILE maps to "csvFile"; the space before the parenthesis does not change the key.
     */
    public enum UploadCsvAPIKeys {
        USER_ID("user_id"),
        PRODUCT_ID("product_id"),
        COMPANY_ID("company_id"),
        CSVFILE ("csvFile");

        private String apiKey;

        // Constructor to initialize the enum constant
        UploadCsvAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    public enum LoginAPIKeys {
        EMAIL("email"),
        PASSWORD("password"),
        PROVIDER("provider"),
        PROVIDE_ID("provide_id"),
        COMPANY_CODE("company_code"),
        DEVICETOKEN("deviceToken"),
        DEVICETYPE("deviceType"),
        TYPE("type");

        private String apiKey;

        // Constructor to initialize the enum constant
        LoginAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Uses camelCase keys such as "firstName", while the form field codes below use "first_name".
     * The two sets are not interchangeable.
     */
    public enum AddLeadAPIKeys {
        LEAD_ID("lead_id"),
        USER_ID("user_id"),
        EMAIL("email"),
        FIRSTNAME("firstName"),
        LASTNAME("lastName"),
        PHONENUMBER("phoneNumber"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        ZIP("zip"),
        STATE("state"),
        PRODUCTID("productId"),
        COMPANY_ID("company_id"),
        TIME_TO_CONTACT("time_to_contact"),
        NOTE("note"),
        PAT_NUMBER("xtrm_pat_user_id");

        private String apiKey;

        // Constructor to initialize the enum constant
        AddLeadAPIKeys(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    public enum GetCreateAccountAPIKeys {
        EMAIL("email"),
        PASSWORD("password"),
        PROVIDER("provider"),
        PROVIDE_ID("provide_id"),
        SALESREPID("salesRepId"),
        FIRSTNAME("firstName"),
        LASTNAME("lastName"),
        PHONENUMBER("phoneNumber"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        ZIP("zip"),
        STATE("state"),
        REF_CODE("ref_code"),
        DEVICETOKEN("deviceToken"),
        DEVICETYPE("deviceType");
        private String apiKey;
        // Constructor to initialize the enum constant
        GetCreateAccountAPIKeys(String key) {
            this.apiKey = key;
        }
        public String getKey() {
            return apiKey;
        }
    }

    /**
     * The colour helpers above read their preferences through these keys, and COMPANY_CODE drives
     * setCompanyImage, setSplashBackground and setAppBackground.
     */
    public enum GetDesignAPIKeys {
        APP_DESIGN_ID("app_design_id"),
        COMPANY_ID("company_id"),
        APP_CODE("app_code"),
        COMPANY_CODE("company_code"),
        APP_TITLE("app_title"),
        APP_BACKGROUND_COLOR("app_background_color"),
        APP_BUTTON_COLOR("app_button_color"),
        APP_BUTTON_TEXT_COLOR("app_button_text_color"),
        APP_TEXT_BOX_BG_COLOR("app_textbox_background"),
        APP_TEXTBOX_COLOR("app_textbox_color"),
        APP_TEXTBOX_TEXT_COLOR("app_textbox_text_color"),
        APP_TOOLBAR_COLOR("app_toolbar_color"),
        APP_TOOLBAR_TEXT_COLOR("app_toolbar_text_color"),
        APP_TAB_COLOR("app_tab_color"),
        APP_TAB_TEXT_COLOR("app_tab_text_color"),
        APP_SPLASH_BACKGROUND_COLOR("app_splash_background_color"),
        APP_DRAWERS_BACKGROUND_COLOR("app_drawers_background_color"),
        APP_DRAWERS_TEXT_COLOR("app_drawers_text_color"),
        APP_REWARDS_BACKGROUND_COLOR("app_reward_bkg_color"),
        APP_REWARDS_TEXT_COLOR("app_reward_txt_color"),
        APP_GRAPH_VERI_COLOR("app_graph_veri_color"),
        APP_GRAPH_UNVERI_COLOR("app_graph_unveri_color"),
        APP_GRAPH_SOLD_COLOR("app_graph_sold_color"),
        APP_GRAPH_CLOSED_COLOR("app_graph_closed_color"),
        APP_LOGO("app_logo"),
        APP_HOW_WORK("appworklink")
        ;
        private String apiKey;
        // Constructor to initialize the enum constant
        GetDesignAPIKeys(String key) {
            this.apiKey = key;
        }
        public String getKey() {
            return apiKey;
        }
    }
    /**
     * Several names match GetDesignAPIKeys, but not every key string does, so the enum a helper
     * uses decides which stored entry it reads.
     */
    public enum DesignAPIKeys {
        APP_DESIGN_ID("app_design_id"),
        COMPANY_ID("company_id"),
        APP_CODE("app_code"),
        COMPANY_CODE("company_code"),
        APP_BACKGROUND_COLOR("app_background_color"),
        APP_BUTTON_COLOR("app_button_color"),
        APP_CHECKBOX_COLOR("app_checkbox_color"),
        APP_LINK_TEXT_COLOR("app_link_text_color"),
        APP_TEXT_BOX_BG_COLOR("app_textbox_background"),
        APP_TEXT_COLOR("app_textbox_color"),
        /**
         * Shares "app_textbox_background" with APP_TEXT_BOX_BG_COLOR, while APP_TEXT_COLOR maps to
         * "app_textbox_color". Check the key string, not the constant name.
         */
        APP_TEXTBOX_COLOR("app_textbox_background"),
        APP_TOOLBAR_COLOR("app_toolbar_color"),
        APP_TAB_COLOR("app_tab_color"),
        /**
         * The key here is "app_spalsh_background_color"; GetDesignAPIKeys uses
         * "app_splash_background_color", which is a separate stored entry.
         */
        APP_SPLASH_BACKGROUND_COLOR("app_spalsh_background_color"),
        /**
         * The key here is "app_drower_background_color"; GetDesignAPIKeys uses
         * "app_drawers_background_color".
         */
        APP_DRAWERS_BACKGROUND_COLOR("app_drower_background_color"),

        APP_LOGO("app_logo"),
        RIGHT_CHAT_COLOR("right_chat_color"),
        LEFT_CHAT_COLOR("left_chat_color"),
        APP_LEFT_MENU_TEXT_COLOR("app_left_menu_text_color"),
        APP_LEFT_MENU_BG_COLOR("app_left_menu_bkgrnd_color"),
        APP_GRAPH_VERI_COLOR("app_graph_veri_color"),
        APP_GRAPH_UNVERI_COLOR("app_graph_unveri_color"),
        APP_GRAPH_SOLD_COLOR("app_graph_sold_color"),
        APP_GRAPH_CLOSED_COLOR("app_graph_closed_color"),
        APP_BACKGROUND_IMAGE("app_background_image");

        private String apiKey;
        // Constructor to initialize the enum constant
        DesignAPIKeys(String key) {
            this.apiKey = key;
        }
        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Field codes use snake_case, such as "first_name", and NOTES maps to the singular "note".
     */
    public enum GetFormRegisterAdvocateFieldCodes {
        EMAIL("email"),
        PHONE("phone"),
        TIME("time"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        STATE("state"),
        ZIP("zip"),
        NOTES("note"),
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        PASSWORD("password"),
        PRODUCTNAME("product_name");

        private String apiKey;

        // Constructor to initialize the enum constant
        GetFormRegisterAdvocateFieldCodes(String key) {
            this.apiKey = key;
        }

        public String getKey() {
            return apiKey;
        }
    }

    /**
     * Same codes as GetFormRegisterAdvocateFieldCodes except for PRODUCTNAME, which this form
     * lacks.
     */
    public enum GetFormReferralFieldCodes {
        EMAIL("email"),
        PHONE("phone"),
        TIME("time"),
        STREET1("street1"),
        STREET2("street2"),
        CITY("city"),
        STATE("state"),
        ZIP("zip"),
        NOTES("note"),
        FIRST_NAME("first_name"),
        LAST_NAME("last_name"),
        PASSWORD("password");
        private String apiKey;
        // Constructor to initialize the enum constant
        GetFormReferralFieldCodes(String key) {
            this.apiKey = key;
        }
        public String getKey() {
            return apiKey;
        }
    }




    /**
     * Starts empty and holds whatever user id some code last stored here.
     */
    public static String USER_ID_VALUE = "";


    /**
     * Uses getCacheKey rather than getKey, unlike the other key enums.
     */
    public enum DataCacheKey {
        WALLET_TRNSACTION_HISTORY("wallet_trans_history"),
        WALLET_AMOUNT("wallet_amount"),
        WALLET_PAYMENT_MODE("wallet_payment_mode"),
        UNVERIFIED_REFERRAL("unverified_referral"),
        VERIFIED_REFERRAL("verified_referral"),
        SOLD_REFERRAL("sold_referral"),
        CLOSED_REFERRAL("closed_referral"),
        BONUS_REFERRAL("bonus_referral"),
        NOTIFICATION_HISTORY("notification_history"),
        PRODUCT_LIST("product_list"),
        CHART_DATA("chart_data");

        private String cacheKey;
        DataCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
        }

        public String getCacheKey() {
            return cacheKey;
        }
    }

    public static SalesRep SelectSalesRep;
    public static String ENDAPIDATE = "", STARTAPIDATE = "";
    public static String STARTDATE = "";
    public static String ENDDATE = "";
    /**
     * skipProductSelectScreen sets this to ADD_LEAD just before opening AddLeadActivity; EDIT_LEAD
     * is the other mode string defined here.
     */
    public static String ACTION = "";

    public static ArrayList<NotificationModel> noteshList = new ArrayList<>();
    public static ArrayList<NotificationModel> notificationModelList = new ArrayList<>();

    public static Lead_model selectLead;
    /**
     * Mutable ints whose values equal the button modes that getAlertDialog accepts.
     */
    public static int ONE = 1, TWO = 2, THREE = 3;
    /**
     * encodeType holds the charset name "UTF-8"; the other three start empty.
     */
    public static String username = "", select_userid = "", conversion_id = "", encodeType = "UTF-8";
    public static String APP_LOGO = "app_logo";
    public static String APP_SPALSH_LOGO = "app_spalsh_logo";

    /**
     * The tab index is stored as the string "0", not as an int.
     */
    public static String history_select_tab = "0";

    public static String SPLASH_BACKGROUND_IMAGE = "app_splash_background_image";
    public static String APP_BACKGROUND_IMAGE = "app_background_image";
    public static String BANNER_IMAGE = "banner_image";
    public static String APP_WORKS = "app_works";

    /**
     * Shared chat collections, visible to every screen and kept until cleared or replaced.
     */
    public static ArrayList<Group> groupList = new ArrayList<>();
    public static ArrayList<Group> inboxList = new ArrayList<>();
    public static ArrayList<User> userList = new ArrayList<>();
    public static ArrayList<ChatModel> chatList = new ArrayList<>();
    /**
     * Null until assigned, so readers must check it before use.
     */
    public static WebSocketClient client;
    /**
     * Four lead lists declared in one statement, each starting empty.
     */
    public static ArrayList<Lead_model> unverifiedList = new ArrayList<>(),
            verifiedList = new ArrayList<>(),
            soleList = new ArrayList<>(),
            closedList = new ArrayList<>();
    public static ArrayList<PaymentMethod> paymentMethod = new ArrayList<>();
    /**
     * Created once, when the class is first loaded, and shared by every reader.
     */
    public static ThemeModel themeModel = new ThemeModel();
    /**
     * Both arrays are null until assigned.
     */
    public static JSONArray jsonArrayRevLink, jsonArrayMonlink;
    public static String refer_code = "";


    /**
     * Each value except LOGIN_TYPE starts with an underscore, and LOGIN_TYPE starts empty.
     */
    public static String NAME = "_beni_name", BANK_NAME = "_bank_name",
            ACCOUNT_NUMBER = "_acc_number", PAYMENT_METHOD = "_payment_method",
            PAYMENT_METHOD_ID = "_payment_method_id", BENI_ID = "_beni_id",
            LOGIN_TYPE = "";

    // Launcher alias class names used for switching the app icon

    public static String DEFAULT_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_default";
    /**
     * Most alias suffixes are company codes that also appear in setCompanyImage; for example, the
     * "_2827" alias matches case "2827" there.
     */
    public static String SUNPOWER_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_sunpower";
    public static String AZSUN_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_azsun";
    public static String OBIE_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9990";
    public static String GREEN_POWER_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_2827";
    public static String EN_VISION_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_4545";
    public static String GUARDIAN_PROTECTION_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_2692";
    public static String ARISE_SOLAR_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_1817";
    public static String MIRA_SOL_LAUNCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9332";
    public static String CALSOLAR_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_427";
    public static String DEMO_COMAPANY_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_5021";
    public static String FLEX_ADVISERS_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_8900";
    public static String BROOKLYN_SOLAR_WORK_LANUCHER = "in.myinnos.changeappiconandname.FirstDialogActivity_9312";

    public static String SOLAROO = "in.myinnos.changeappiconandname.FirstDialogActivity_1012";

    public static String UNIVERSAL_SOLAR_DIRECT = "in.myinnos.changeappiconandname.FirstDialogActivity_5220";

    public static String CAROLINA_ENERGY_CONSERVATION = "in.myinnos.changeappiconandname.FirstDialogActivity_7174";

    public static String USA_SOLAR_INC = "in.myinnos.changeappiconandname.FirstDialogActivity_1924";
    public static String ALWAYS_PROTECTED = "in.myinnos.changeappiconandname.FirstDialogActivity_4566";
    public static String ZOETIC_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_4476";
    public static String PELICAN_WATER_SYSTEMS = "in.myinnos.changeappiconandname.FirstDialogActivity_6061";
    public static String SOUTH_TEXAS_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_2357";
    public static String VINYASUN = "in.myinnos.changeappiconandname.FirstDialogActivity_5185";
    public static String POWERCO_SOLAR = "in.myinnos.changeappiconandname.FirstDialogActivity_8676";
    public static String VMVENTURES = "in.myinnos.changeappiconandname.FirstDialogActivity_7372";
    public static String EDGEENERGY = "in.myinnos.changeappiconandname.FirstDialogActivity_106";

    /**
     * Starts empty and is filled by whatever code populates it.
     */
    public static List<String> AppIconList = new ArrayList<>();
    /**
     * The field shares its name with the CardItems model class. In expression context inside this
     * class, an unqualified CardItems means this map.
     */
    public static HashMap<String, ArrayList<CardItems>> CardItems = new HashMap<>();
    public static String SHARING_LINKS = "sharing_links";
    public static String SHARE_PERMISSION = "sharing_permission";
    /**
     * The server reply keys: "result", "success" and "message".
     */
    public static String SERVERRESULT = "result";
    public static String SERVER_SUCCESS = "success";
    public static String SERVER_MESSAGE = "message";
    public static String IS_MLM_ENABLE = "is_enable_mlm";
    public static String IS_WRITE_REVIEW = "rat_rev";
    public static String IS_MESSAGING = "chatenable";
    public static String IS_SHARE = "shareenable";
    public static String IS_OUR_WEBSITE = "url_enable";
    public static String IS_MONITORING_LINK = "monitoring_link";
    public static String ADVOCATE_STAGES = "advocate_stages";
    public static String IS_ALLOW_SHARE_REFEERAL = "referral_share";
    public static String IS_ALLOW_SHARE_ADVOCATE = "advocate_share";
    public static String AFFILIATE_MESSAGE = "aff_share_msg";
    public static String SHARE_REFERRAL_MESSAGE = "ref_share_msg";
    public static String IS_MONITORING_LINK_PASS = "monitoring_pass";
    public static String IS_SET_TWILIO = "is_set_twilio";
    /**
     * Shared share-option list, starting empty.
     */
    public static ArrayList<ShareModel> shareArrayList = new ArrayList<>();
    /**
     * Five upgrade-banner keys declared in one statement; their casing differs
     * ("upgradeBanner_title" versus "app_upgrade_banner").
     */
    public static String APP_UPGRADE_BANNER = "app_upgrade_banner",
            UPGRADE_BANNER_GREETING = "upgradeBanner_greeting",
            UPGRADE_BANNER_FOOTER = "upgradeBanner_footer",
            UPGRADEBANNER_TITLE = "upgradeBanner_title",
            UPGRADEBANNER_BODY = "upgradeBanner_body";

}
