/*
 * onCreate checks the terms extra before any layout work. It then builds the toolbar with an
 * Accept action and the theme, and finally chooses where the policy comes from. Stored HTML is
 * used when privacy_policy_type is "1". Otherwise a stored URL is used, or
 * WebServices.PRIVACY_POLICY when no URL is stored.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.PrivacyPolicyLayoutBinding;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Asks for consent to the privacy policy before sign-in: Accept stores is_allow_privacy false, so
 * LoginActivity stops opening this screen. With the extra is_terms_and_condition_pop it shows the
 * terms instead and closes.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    Context context = this;
    PrivacyPolicyLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The redirect happens before setContentView, so binding is still null on this path.
        if (getIntent().getBooleanExtra("is_terms_and_condition_pop", false)) {
            startActivity(new Intent(context, TermsAndConditionsActivity.class));
            finish();
            // finish() does not stop onCreate; without this return the layout and WebView code
            // would run on a closing activity.
            return;
        }
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.privacy_policy_layout);
        // Must run before getTitleName just below.
        DatabaseAdapter.init();
        String titleValue = DatabaseAdapter.getInstance().getTitleName("left_privacy_policy",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        binding.navigationLayout.textTitle.setText(titleValue.equals("null") || titleValue.isEmpty() ? getString(R.string.privacy_policy) : titleValue);
        // The right-hand toolbar text becomes the Accept button here, where the other screens hide
        // it.
        binding.navigationLayout.textRight.setVisibility(View.VISIBLE);
        binding.navigationLayout.textRight.setText(getString(R.string.accept));
        binding.navigationLayout.textRight.setOnClickListener(v -> {
            SharedPreferencesManager.setBooleanValue(context, "is_allow_privacy", false);
            // The result is set before finish so a caller waiting for a result sees RESULT_OK.
            // Leaving by back keeps the default RESULT_CANCELED and does not change the
            // preference.
            setResult(RESULT_OK);
            finish();
        });
        binding.navigationLayout.imgBack.setOnClickListener(v -> onBackPressed());
        setTheme();

        // A plain WebViewClient keeps link navigation inside the WebView instead of handing it to
        // a browser.
        binding.webViewPrivacy.setWebViewClient(new WebViewClient());
        if (SharedPreferencesManager.getStringValue(context, "privacy_policy_type", "").equals("1")) {
            // The HTML comes straight from preferences with a null base URL, so relative links in
            // it have no base to resolve against.
            binding.webViewPrivacy.loadDataWithBaseURL(null, SharedPreferencesManager.getStringValue(context, "franchisee_privacy_policy", ""), "text/html", "UTF-8", null);
        } else {
            String url = SharedPreferencesManager.getStringValue(context, "privacy_policy_url", "");
            binding.webViewPrivacy.loadUrl(url.isEmpty() ? WebServices.PRIVACY_POLICY : url);
        }
    }

    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgPrivacyMain, binding.relPrivacyMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        // The Accept text uses the same colour as the title.
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
