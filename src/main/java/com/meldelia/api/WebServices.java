/*
 * Holds the server URLs as static strings, all empty until build() joins the stored base paths
 * with each endpoint. Callers read the fields directly, so a field read before build() is still
 * "". The values only change when build() runs again.
 */
package com.meldelia.api;

import android.content.Context;

import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

/**
 * The server URLs, built from the base paths stored with the settings (basepath, chatbasepath_url,
 * xtrm_basepath, websocket_url, privacy_policy). build() runs when the settings are stored and
 * when the application starts.
 */
public class WebServices {
    public static String LOGIN = "", CREATE_ACCOUNT = "", FORGOT_PASSWORD = "", RESET_PASSWORD = "",
            GET_APP_DESIGN = "", GET_SALES_REP_LIST = "", GET_FIELD_SETTINGS = "", GET_PRODUCT_LIST = "",
            ADD_LEAD = "", LEAD_HISTORY = "", NOTES = "", SHARING_PERMISSION = "", GET_AFFILIATE_TIER = "",
            GET_AFFILIATE_USER = "", GET_CONTACT_PHONE = "", CONTACTUS = "", WALLET_PAGE = "",
            GET_USERS = "", GET_INBOX = "", ADD_USER_GROUP = "", XTRM_GET_DIGITAL_GIFT_CARD = "",
            WEBSOCKET_URL = "", PRIVACY_POLICY = "";

    /**
     * Reads the three base paths on each call. A base missing from preferences comes back as "",
     * and withSlash keeps it empty, so those URLs become the bare endpoint, for example "login".
     */
    public static void build(Context context) {
        String base = withSlash(SharedPreferencesManager.getStringValue(context, AppConstant.BASE_PATH_KEY, ""));
        String chat = withSlash(SharedPreferencesManager.getStringValue(context, AppConstant.CHAT_BASEPATH, ""));
        String xtrm = withSlash(SharedPreferencesManager.getStringValue(context, AppConstant.XTRM_BASEPATH_KEY, ""));
        LOGIN = base + "login";
        CREATE_ACCOUNT = base + "create_account";
        FORGOT_PASSWORD = base + "forgot_password";
        RESET_PASSWORD = base + "reset_password";
        // Entries ending in "/" expect the caller to append an identifier, as GetSalesRepListApi
        // does with the company code.
        GET_APP_DESIGN = base + "design/";
        GET_SALES_REP_LIST = base + "sales_reps/";
        GET_FIELD_SETTINGS = base + "field_settings/";
        GET_PRODUCT_LIST = base + "products";
        ADD_LEAD = base + "add_lead";
        LEAD_HISTORY = base + "lead_history";
        NOTES = base + "notes";
        SHARING_PERMISSION = base + "sharing_permission";
        GET_AFFILIATE_TIER = base + "affiliate_tier/";
        GET_AFFILIATE_USER = base + "affiliate_user";
        GET_CONTACT_PHONE = base + "contact_phone";
        CONTACTUS = base + "contact_us";
        WALLET_PAGE = base + "wallet/";
        // The chat URLs already carry a query, so callers append further parameters that start
        // with "&", as in GET_USERS + "&user_id=..".
        GET_USERS = chat + "users?deviceType=Android";
        GET_INBOX = chat + "inbox?deviceType=Android";
        ADD_USER_GROUP = chat + "add_user_group?deviceType=Android";
        XTRM_GET_DIGITAL_GIFT_CARD = xtrm + "GetGiftCards";
        // These two are stored whole and used as read, without withSlash or any endpoint added.
        WEBSOCKET_URL = SharedPreferencesManager.getStringValue(context, AppConstant.WEBSOCKET_URL_KEY, "");
        PRIVACY_POLICY = SharedPreferencesManager.getStringValue(context, AppConstant.PRIVACY_POLICY_KEY, "");
    }

    /**
     * Adds the "/" a base path needs before a relative path; an empty path stays empty.
     */
    public static String withSlash(String path) {
        // For example, "api/v2" becomes "api/v2/", while "api/v2/" and "" come back unchanged.
        return path.isEmpty() || path.endsWith("/") ? path : path + "/";
    }
}
