/*
 * Runs a two-step reset on one screen, with codeSent as the state between the steps. The first
 * submit posts the email and company code to FORGOT_PASSWORD; on success the email box is locked
 * and the code and password boxes appear. The next submit adds the code and new password and posts
 * to RESET_PASSWORD, closing the screen on success. The server's message is shown as a toast
 * either way.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityForgotPasswordBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the typed email address to the server, which mails a reset code, and shows its answer.
 * Once the code is sent, the code and a new password are sent as AppConstant.ResetPassAPIKeys; on
 * success the screen closes.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements InternetConnection {
    private static final String TAG = "ForgotPasswordActivity";
    Context context = this;
    ActivityForgotPasswordBinding binding;
    /**
     * False until the server accepts the email; it selects the endpoint, the extra fields and the
     * extra checks.
     */
    boolean codeSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
        // Prepares the label database before configureActionBar reads the title.
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        binding.btnSubmit.setOnClickListener(v -> {
            if (isRequestValid()) {
                Retry(1);
            }
        });
    }

    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        String titleValue = DatabaseAdapter.getInstance().getTitleName("scr_title_forgot_password",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The lookup can give the text "null" or an empty string; both fall back to the bundled
        // title.
        if (titleValue.equals("null") || titleValue.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.forgot_password));
        } else {
            binding.navigationLayout.textTitle.setText(titleValue);
        }
        binding.navigationLayout.imgBack.setOnClickListener(v -> onBackPressed());
    }

    private boolean isRequestValid() {
        String email = binding.edEmail.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast shows.
        if (ValidationManager.isEmptyString(email)) {
            Toast.makeText(context, getString(R.string.usernameRequired), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!ValidationManager.isEmailValid(email)) {
            Toast.makeText(context, String.format(getString(R.string.emailInvalid), "email address"), Toast.LENGTH_SHORT).show();
            return false;
        } else if (codeSent && ValidationManager.isEmptyString(binding.edCode.getText().toString().trim())) {
            Toast.makeText(context, String.format(getString(R.string.userRequiredValue), "code"), Toast.LENGTH_SHORT).show();
            return false;
        } else if (codeSent && ValidationManager.isEmptyString(binding.edPassword.getText().toString().trim())) {
            Toast.makeText(context, getString(R.string.passwordRequired), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void forgotPassword() {
        Map<String, String> map = new HashMap<>();
        map.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), binding.edEmail.getText().toString().trim());
        map.put(AppConstant.LoginAPIKeys.COMPANY_CODE.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), ""));
        // In the reset step the email and company code are sent again, along with the code and new
        // password.
        if (codeSent) {
            map.put(AppConstant.ResetPassAPIKeys.OTP_CODE.getKey(), binding.edCode.getText().toString().trim());
            map.put(AppConstant.ResetPassAPIKeys.PASSWORD.getKey(), binding.edPassword.getText().toString().trim());
        }
        // The endpoint is chosen from codeSent when the request is made, not when the reply
        // arrives.
        new PostApi(map, codeSent ? WebServices.RESET_PASSWORD : WebServices.FORGOT_PASSWORD, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    // getString turns a numeric success 1 into "1", so a number or text both
                    // match; a missing key throws and is only logged.
                    if (jsonObject.getString("success").equals("1")) {
                        // Closes after a successful reset; the lines below still run on the
                        // finishing activity.
                        if (codeSent) {
                            finish();
                        }
                        codeSent = true;
                        // Locking the email keeps the reset request on the address the code was
                        // mailed to.
                        binding.edEmail.setEnabled(false);
                        binding.edCode.setVisibility(View.VISIBLE);
                        binding.edPassword.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "onResult: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                // Errors arrive here as text and leave codeSent unchanged, so the same step can be
                // tried again.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setBackgroungcolor(binding.relForgotMain, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));
        // The code and password boxes are themed up front, though hidden, so they match once
        // shown.
        for (EditText box : new EditText[]{binding.edEmail, binding.edCode, binding.edPassword}) {
            AppConstant.seteditTextTintLineColor(context, box);
            AppConstant.setTexColor(box, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
            AppConstant.setHintTextColor(box, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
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
        // forgotPassword runs only when the check, handed this activity as its InternetConnection,
        // reports a connection.
        if (AppConstant.isConnected(context, this, binding.relForgotMain, 1)) {
            forgotPassword();
        }
    }
}
