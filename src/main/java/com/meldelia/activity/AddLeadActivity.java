/*
 * Builds a referral form whose fields, hints and required checks come from the company's form-2
 * settings, fetched once in onCreate. The codes, keys and boxes arrays are parallel: index i ties
 * a field code to its request key and its EditText, so validation, hint setup and the request all
 * walk the same order. Submit validates the shown required fields, checks the connection through
 * Retry, then posts every box with the user, company and product ids.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.AppConstant.AddLeadAPIKeys;
import com.meldelia.constants.AppConstant.GetFormReferralFieldCodes;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.AddLeadActivityBinding;
import com.meldelia.model.FieldSettingsModel;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a referral (lead) for AppConstant.selectProduct. The company's referral form settings
 * decide which fields show and which are required. On success the server's message is shown,
 * the product screens get "FINISH_ACTIVITY" and this screen closes.
 */
public class AddLeadActivity extends AppCompatActivity implements InternetConnection {
    private static final String TAG = "AddLeadActivity";
    Context context = this;
    AddLeadActivityBinding binding;
    /**
     * Filled by getFieldValidation from the server's settings, keyed by the lower-cased setting
     * code; empty until that reply arrives.
     */
    private HashMap<String, FieldSettingsModel.MandatoryFieldSetting> hashMapFieldSetting = new HashMap<>();

    /**
     * Form field codes, the request key of each and its box, in screen order.
     */
    private final GetFormReferralFieldCodes[] codes = {GetFormReferralFieldCodes.FIRST_NAME, GetFormReferralFieldCodes.LAST_NAME,
            GetFormReferralFieldCodes.EMAIL, GetFormReferralFieldCodes.PHONE, GetFormReferralFieldCodes.STREET1,
            GetFormReferralFieldCodes.STREET2, GetFormReferralFieldCodes.CITY, GetFormReferralFieldCodes.STATE,
            GetFormReferralFieldCodes.ZIP, GetFormReferralFieldCodes.TIME, GetFormReferralFieldCodes.NOTES};
    /**
     * Must keep the same order and length as codes and boxes; a field added to one array needs a
     * matching entry at the same index in the others.
     */
    private final AddLeadAPIKeys[] keys = {AddLeadAPIKeys.FIRSTNAME, AddLeadAPIKeys.LASTNAME, AddLeadAPIKeys.EMAIL,
            AddLeadAPIKeys.PHONENUMBER, AddLeadAPIKeys.STREET1, AddLeadAPIKeys.STREET2, AddLeadAPIKeys.CITY,
            AddLeadAPIKeys.STATE, AddLeadAPIKeys.ZIP, AddLeadAPIKeys.TIME_TO_CONTACT, AddLeadAPIKeys.NOTE};
    /**
     * Built in onCreate once the binding exists, in the same order as codes.
     */
    private EditText[] boxes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.add_lead_activity);
        // Prepares the label database before configureActionBar reads a title from it.
        DatabaseAdapter.init();
        boxes = new EditText[]{binding.firstName, binding.lastName, binding.emailText, binding.phoneText, binding.streetTopText,
                binding.streetBottomText, binding.cityText, binding.stateText, binding.zipText, binding.timeText, binding.noteText};
        configureActionBar();
        setTheme();
        binding.tvProductName.setText(AppConstant.selectProduct.getProduct_name());
        binding.btnSubmit.setOnClickListener(v -> {
            if (isRequestValid()) {
                // Retry performs the connection check and only then posts the lead.
                Retry(1);
            }
        });
        // The settings arrive asynchronously; until then the map is empty, every field counts as
        // hidden and optional, and a submit passes validation with nothing checked.
        getFieldValidation();
    }

    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        String titleValue = DatabaseAdapter.getInstance().getTitleName("scr_title_add_referral",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The title lookup can give the text "null" as well as an empty string; either way the
        // bundled string is used.
        if (titleValue.equals("null") || titleValue.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.add_referral));
        } else {
            binding.navigationLayout.textTitle.setText(titleValue);
        }
        binding.navigationLayout.imgBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Form 2 is the referral form (form 1, the sign-up form, is CreateAccountActivity's).
     */
    private void getFieldValidation() {
        String companyCode = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.COMPANY_CODE.getKey(), "0");
        // The path is the company code, a slash and the form number.
        new GetFieldValidationApi(companyCode + "/" + AppConstant.TWO, context, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                FieldSettingsModel fieldSettingsModel = new Gson().fromJson(response, FieldSettingsModel.class);
                for (FieldSettingsModel.MandatoryFieldSetting setting : fieldSettingsModel.getMandatoryFieldSettings()) {
                    // Lookups use each form code's key unchanged, so a setting is found only where
                    // that key equals the lower-cased server code; a repeated code overwrites the
                    // earlier setting.
                    hashMapFieldSetting.put(setting.getCode().toLowerCase(), setting);
                }
                for (int i = 0; i < codes.length; i++) {
                    if (isVisible(codes[i].getKey())) {
                        // Boxes are only ever made visible here; a field the settings hide keeps
                        // whatever visibility the layout gives it.
                        boxes[i].setVisibility(View.VISIBLE);
                        boxes[i].setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, codes[i].getKey()));
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private boolean isVisible(String key) {
        // getIsVisible() is compared with the boxed 1 by value; a code with no setting counts as
        // hidden.
        return hashMapFieldSetting.containsKey(key) && hashMapFieldSetting.get(key).getIsVisible().equals(1);
    }

    /**
     * Checks the shown required fields in screen order, with CreateAccountActivity's messages.
     */
    private boolean isRequestValid() {
        for (int i = 0; i < codes.length; i++) {
            String code = codes[i].getKey();
            // A field is checked only if it is shown and its setting's value is 1; hidden and
            // optional fields are skipped.
            if (!isVisible(code) || !hashMapFieldSetting.get(code).getValue().equals(1)) {
                continue;
            }
            String value = boxes[i].getText().toString().trim();
            String name = ValidationManager.getFieldNameDynamic(hashMapFieldSetting, code);
            String message = null;
            if (ValidationManager.isEmptyString(value)) {
                // The message is a format string filled with the field name taken from the
                // settings.
                message = String.format(getString(R.string.userRequiredValue), name);
            } else if ((codes[i] == GetFormReferralFieldCodes.FIRST_NAME || codes[i] == GetFormReferralFieldCodes.LAST_NAME)
                    && ValidationManager.isCheckLength(value)) {
                message = "The " + name + " " + "must be at least 2 characters long";
            } else if (codes[i] == GetFormReferralFieldCodes.EMAIL && !ValidationManager.isEmailValid(value)) {
                message = String.format(getString(R.string.emailInvalid), name);
            }
            // Stops at the first failing field in screen order and moves focus to it, so only one
            // message shows at a time.
            if (message != null) {
                boxes[i].requestFocus();
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void addLead() {
        Map<String, String> params = new HashMap<>();
        // Every box is sent trimmed, hidden and blank ones included, a blank box as an empty
        // string.
        for (int i = 0; i < keys.length; i++) {
            params.put(keys[i].getKey(), boxes[i].getText().toString().trim());
        }
        params.put(AddLeadAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.USER_ID, ""));
        params.put(AddLeadAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.COMPANY_ID.getKey(), ""));
        // The product chosen before this screen was opened.
        params.put(AddLeadAPIKeys.PRODUCTID.getKey(), AppConstant.selectProduct.getProduct_id());
        new PostApi(params, WebServices.ADD_LEAD, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    // Android's org.json getString turns a numeric 1 into "1", so success sent as
                    // a number or as text both match; a missing message or success key throws and
                    // is only logged.
                    if (jsonObject.getString("success").equals("1")) {
                        // ProductActivity and ProductListActivity close on this broadcast
                        sendBroadcast(new Intent("FINISH_ACTIVITY"));
                        finish();
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "onResult: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    private void setTheme() {
        // The background image named in preferences is drawn into imgAddLeadMain over relAddLead.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgAddLeadMain, binding.relAddLead);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        String textColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "");
        AppConstant.setTexColor(binding.tvProductName, textColor);
        // Each box gets the line tint, and its text and hint take the app's text colour.
        for (EditText box : boxes) {
            AppConstant.seteditTextTintLineColor(context, box);
            AppConstant.setTexColor(box, textColor);
            AppConstant.setHintTextColor(box, textColor);
        }
        AppConstant.setButtonBorderDrawable(context, binding.btnSubmit);
        AppConstant.setTexColor(binding.btnSubmit, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int val) {
        // The check is handed this activity, the InternetConnection whose Retry this is; addLead
        // runs only when it reports a connection.
        if (AppConstant.isConnected(context, this, binding.relAddLead, 1)) {
            addLead();
        }
    }
}
