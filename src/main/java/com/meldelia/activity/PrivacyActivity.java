/*
 * Shows the privacy policy in a WebView and picks the source from SharedPreferences. When
 * privacy_policy_type is "1", the stored HTML is loaded directly; otherwise a policy URL is
 * opened. On the URL path, empty or sample addresses are replaced with WebServices.PRIVACY_POLICY.
 * checkURLContentDocument then sends office-style files through the Google Docs viewer or hands
 * other pdf links to an external app. The inner Callback client applies the viewer rewrite to
 * links followed inside the page and shows or hides the loading dialog around each page.
 */
package com.meldelia.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.PrivacyPolicyLayoutBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class PrivacyActivity extends AppCompatActivity {
    Context context = this;

    PrivacyPolicyLayoutBinding binding;
    CustomLoadingDialog mLoadingDialog;

    /**
     * Prefix for the Google Docs embedded viewer. The document URL is appended as is, without
     * encoding.
     */
    private final String googleDocs = "https://docs.google.com/gview?embedded=true&url=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // Created before setPrivacyPolicy, because Callback shows this dialog as soon as the first
        // page starts.
        mLoadingDialog = new CustomLoadingDialog(PrivacyActivity.this);
        binding = DataBindingUtil.setContentView(this, R.layout.privacy_policy_layout);
        // Runs before configureActionBar, which calls DatabaseAdapter.getInstance() for the title.
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        setPrivacyPolicy();
    }

    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // The title is stored under "left_privacy_policy" for the saved company code. It falls
        // back to the privacy_policy string when the value is empty or the text "null".
        String titleValue = DatabaseAdapter.getInstance().getTitleName("left_privacy_policy",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (titleValue.equals("null") || titleValue.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.privacy_policy));
        } else {
            binding.navigationLayout.textTitle.setText(titleValue);
        }
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Gives the right text the same back action as imgBack.
        findViewById(R.id.textRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    private void setPrivacyPolicy() {
        // These settings apply to both branches below, the inline HTML and the URL load.
        binding.webViewPrivacy.getSettings().setAllowFileAccess(true);
        binding.webViewPrivacy.getSettings().setLoadsImagesAutomatically(true);
        binding.webViewPrivacy.getSettings().setAllowContentAccess(true);
        binding.webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        binding.webViewPrivacy.getSettings().setPluginState(WebSettings.PluginState.ON);

        String type = SharedPreferencesManager.getStringValue(PrivacyActivity.this, "privacy_policy_type", "");

        // Any value other than "1", including the "" default, takes the URL branch.
        if (type.equals("1")) {
            String privacy_text = SharedPreferencesManager.getStringValue(PrivacyActivity.this, "franchisee_privacy_policy", "");
            // With a null base URL the page loads as about:blank, so relative links in the HTML do
            // not resolve to a site. No Callback is installed on this branch, so no loading dialog
            // appears.
            binding.webViewPrivacy.loadDataWithBaseURL(null, privacy_text, "text/html", "UTF-8", null);
        } else {
            // Callback is installed only here, so only URL loads show and hide the loading dialog.
            binding.webViewPrivacy.setWebViewClient(new Callback());
            binding.webViewPrivacy.setWebChromeClient(new WebChromeClient());

            String url = SharedPreferencesManager.getStringValue(PrivacyActivity.this, "privacy_policy_url", "");
            // the sample policy placeholder falls back to the default policy page
            if (url.isEmpty() || url.contains("Customer%20Privacy%20Policy%20Sample%20-%20Get%20The%20Referral") || url.contains("Customer Privacy Policy Sample - Get The Referral")) {
                url = WebServices.PRIVACY_POLICY;
            }
            // May return "" after handing the URL to an external PDF app. In that case the WebView
            // is given an empty URL instead of the document. Without a PDF app the URL is kept.
            String urlCheckResult = checkURLContentDocument(url);
            binding.webViewPrivacy.loadUrl(urlCheckResult);
        }
    }

    /**
     * The suffix checks are case-sensitive, so "policy.PDF" skips the viewer. A query after the
     * extension also misses them: "a.pdf?x=1" ends in "=1" and falls through to the
     * contains("pdf") branch below.
     */
    private String checkURLContentDocument(String url) {
        if (url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".xls")
                || url.endsWith(".ods") || url.endsWith(".doc") || url.endsWith(".docx")
                || url.endsWith(".ppt") || url.endsWith(".pptx") || url.endsWith(".rtf")
                || url.endsWith(".txt") || url.endsWith(".csv")) {
            url = (googleDocs + url);
        } else if (url.contains("pdf")) {
            Uri path = Uri.parse(url);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            try {
                startActivity(pdfIntent);
                url = "";
            } catch (ActivityNotFoundException e) {
                Toast.makeText(PrivacyActivity.this, "No PDF application found", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(PrivacyActivity.this, "Unknown error", Toast.LENGTH_SHORT).show();
            }
        }
        return url;
    }


    /**
     * Shows the loading dialog for each page and hides it once a page reports non-zero content
     * height, or once a blank page was reloaded.
     */
    private class Callback extends WebViewClient {
        /**
         * The last URL reloaded because it came up blank. It stops a page that really is empty
         * from reloading again and again.
         */
        private String reloadedUrl;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mLoadingDialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link followed inside the page is taken over here. It is rewritten for the Docs
            // viewer if needed and loaded directly, and returning true stops the WebView's own
            // load. Unlike the first load, no external PDF app is tried.
            mLoadingDialog.show();
            String urlCheckResut = checkUrlContentDocument(url);
            view.loadUrl(urlCheckResut);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A zero content height counts as a blank page and reloads the same URL once. The
            // dialog stays up until the reload finishes.
            if (view.getContentHeight() == 0 && !url.equals(reloadedUrl)) {
                Log.e("OnPageFinish   Empty", url);
                reloadedUrl = url;
                view.loadUrl(url);
            } else {
                mLoadingDialog.hide();
                Log.e("OnPageFinish", url);
            }

        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Applies the same suffix rewrite as checkURLContentDocument but has no external PDF branch.
     * Only Callback uses it.
     */
    private String checkUrlContentDocument(String url) {

        if (url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".xls")
                || url.endsWith(".ods") || url.endsWith(".doc") || url.endsWith(".docx")
                || url.endsWith(".ppt") || url.endsWith(".pptx") || url.endsWith(".rtf")
                || url.endsWith(".txt") || url.endsWith(".csv")) {
            url = (googleDocs + url);
        }
        return url;
    }

    private void setTheme() {
        // Passes the background image preference, empty when unset, along with the image and root
        // views to AppConstant.setAppBackground.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgPrivacyMain, binding.relPrivacyMain);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.
                getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.
                getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }
}
