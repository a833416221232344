package com.meldelia.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.meldelia.activity.MainActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.NotificationModel;
import com.meldelia.model.Product;
import com.meldelia.model.ProductTierResult;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Reads the server's replies ({"success","message","result"}) into preferences and the shared
 * lists of AppConstant.
 */
public class ResponseParser {
    private static final String TAG = "ResponseParser";
    private static final Gson GSON = new Gson();

    public static void showMessage(Context context, String message) {
        if (message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the reply's message. On success "1" every key of the result is stored as a preference,
     * MainActivity opens as a new task and the calling screen closes.
     */
    public static void loginParser(Context context, String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            showMessage(context, jsonObject.optString(AppConstant.SERVER_MESSAGE));
            if (!jsonObject.getString(AppConstant.SERVER_SUCCESS).equals("1")) {
                return;
            }
            JSONObject jsonObjectResult = jsonObject.getJSONObject(AppConstant.SERVERRESULT);
            JSONArray names = jsonObjectResult.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                SharedPreferencesManager.setStringValue(context, names.getString(i), jsonObjectResult.get(names.getString(i)).toString());
            }
            AppConstant.USER_ID_VALUE = jsonObjectResult.optString(AppConstant.USER_ID);
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } catch (JSONException e) {
            Log.e(TAG, "loginParser: " + response, e);
        }
    }

    /**
     * Fills AppConstant.productList (or, for the plain product list, onlyProductListShow) with the
     * reply's products.
     */
    public static void productParser(Context context, String response, boolean isProductListShow) {
        try {
            if (isProductListShow) {
                parseList(response, AppConstant.onlyProductListShow, Product.class);
            } else {
                parseList(response, AppConstant.productList, ProductTierResult.class);
            }
        } catch (JSONException e) {
            Log.e(TAG, "productParser: " + response, e);
        }
    }

    /**
     * Fills AppConstant.noteshList with the notes of the reply; it is left empty on a refusal.
     */
    public static void getNotesParser(Context context, String response) {
        try {
            parseList(response, AppConstant.noteshList, NotificationModel.class);
        } catch (JSONException e) {
            Log.e(TAG, "getNotesParser: " + response, e);
        }
    }

    /**
     * Empties the list, then, when success is "1", adds each item of the result array read by Gson.
     * Returns whether success was "1".
     */
    static <T> boolean parseList(String response, List<T> list, Class<T> type) throws JSONException {
        list.clear();
        JSONObject jsonObject = new JSONObject(response);
        if (!jsonObject.optString(AppConstant.SERVER_SUCCESS).equals("1")) {
            return false;
        }
        JSONArray result = jsonObject.optJSONArray(AppConstant.SERVERRESULT);
        for (int i = 0; result != null && i < result.length(); i++) {
            list.add(GSON.fromJson(result.getJSONObject(i).toString(), type));
        }
        return true;
    }

    /**
     * The reply's message, or a general one when it has none.
     */
    static String message(String response) {
        try {
            String message = new JSONObject(response).optString(AppConstant.SERVER_MESSAGE);
            return message.isEmpty() ? "Oops Something wrong" : message;
        } catch (JSONException e) {
            return "Oops Something wrong";
        }
    }
}
