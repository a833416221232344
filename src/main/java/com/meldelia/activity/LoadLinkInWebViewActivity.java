/*
 * Displays a web address from the launching intent's "link" extra in an embedded WebView, with the
 * "id" extra as the toolbar title. onCreate applies the status bar colour, binds the layout,
 * creates the loading dialog and stores the intent. It then configures the toolbar, applies the
 * saved theme, and finally sets up and loads the WebView. Loading happens only when
 * AppConstant.isConnected passes with flag 1, and Retry(1) repeats it. The inner client keeps
 * every link inside this WebView, sends document files through the Google Docs viewer and shows
 * the dialog while http or https pages load. Back walks the WebView history before leaving.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLoadLinkInWebViewBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class LoadLinkInWebViewActivity extends AppCompatActivity implements InternetConnection {
    Context context = this;
    Intent intent;
    ActivityLoadLinkInWebViewBinding binding;
    private CustomLoadingDialog dialog;
    /**
     * Prefix for document URLs; in shouldOverrideUrlLoading the target URL is appended to it
     * as-is, without encoding.
     */
    private String googleDocs = "https://docs.google.com/viewer?embedded=true&url=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());

        binding = DataBindingUtil.setContentView(this, R.layout.activity_load_link_in_web_view);

        DatabaseAdapter.init();
        dialog = new CustomLoadingDialog(this);
        // Must be stored before configureActionBar and setPrivacyPolicy run, because both read
        // extras through this field.
        intent = this.getIntent();
        configureActionBar();
        setTheme();
        // Runs last because it starts the page load, which needs the binding and the dialog
        // created above.
        setPrivacyPolicy();
    }

    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // MonitoringActivity passes the tapped item's title under the "id" key, so that title
        // appears here.
        binding.navigationLayout.textTitle.setText(intent.getStringExtra("id"));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // The extra defaults to 0 when absent, which keeps the referral button; MonitoringActivity
        // sends 1, which swaps it for a home icon that simply finishes this screen.
        if (getIntent().getIntExtra(AppConstant.IS_MONITORING_LINK_PASS, 0) == 0) {
            AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
        } else {
            binding.navigationLayout.imgOption.setVisibility(View.VISIBLE);
            binding.navigationLayout.imgOption.setImageResource(R.drawable.ic_home);
            AppConstant.setTintColor(this, binding.navigationLayout.imgOption);
            binding.navigationLayout.imgOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setPrivacyPolicy() {

        binding.webViewPrivacy.getSettings().setJavaScriptEnabled(true);
        binding.webViewPrivacy.getSettings().setAllowFileAccess(false);
        binding.webViewPrivacy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webViewPrivacy.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webViewPrivacy.getSettings().setDomStorageEnabled(true);
        // The client is set before loadWebView so that the very first page load already shows and
        // hides the dialog.
        binding.webViewPrivacy.setWebViewClient(new Callback());
        loadWebView();

    }

    private void loadWebView() {
        // Flag 1 is the same value Retry acts on, so a retry after a failed connection check
        // reloads the page.
        if (AppConstant.isConnected(context, this, binding.relPrivacyMain, 1)) {
            String link = intent.getStringExtra("link");
            if (!link.regionMatches(true, 0, "http://", 0, 7)
                    && !link.regionMatches(true, 0, "https://", 0, 8))
                link = "http://" + link;
            binding.webViewPrivacy.loadUrl(link);
        }
    }

    @Override
    public void Retry(int flag) {
        if (flag == 1) {
            loadWebView();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while the WebView has history and only closes the
        // activity once that history is empty.
        if (binding.webViewPrivacy.canGoBack()) {
            binding.webViewPrivacy.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setTheme() {

        AppConstant.setAppBackground(context
                , SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, "")
                , binding.imgPrivacyMain, binding.relPrivacyMain);

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    /**
     * Keeps navigation inside the WebView and ties the loading dialog to page start and finish.
     */
    private class Callback extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // document files are shown through the Google Docs viewer
            if (url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".xls") || url.endsWith(".ods") || url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".ppt") || url.endsWith(".pptx") || url.endsWith(".rtf") || url.endsWith(".txt") || url.endsWith(".csv")) {
                view.loadUrl(googleDocs + url);
                return true;
            } else {

                view.loadUrl(url);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // A URL starting with "http" also covers https; other schemes such as about: or data:
            // never show the dialog.
            if (dialog != null)
                if (url.startsWith("http"))
                    dialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) throws NullPointerException {
            super.onPageFinished(view, url);

            // Uses the same "http" test as onPageStarted, so a dialog shown for a page is hidden
            // when that page finishes.
            if (dialog != null)
                if (url.startsWith("http"))
                    dialog.hide();

        }
    }
}
