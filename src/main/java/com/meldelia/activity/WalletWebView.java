/*
 * Builds the toolbar through direct view lookups instead of a binding, then loads the wallet page
 * in a WebView with JavaScript enabled. Retry guards the load with the connectivity check. It
 * appends the stored wallet transaction token to WebServices.WALLET_PAGE, and uses
 * AppConstant.WALLET_LOGIN in place of the token when none is stored.
 */
package com.meldelia.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelia.R;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows the server's wallet page for the wallet token that WalletLoginActivity stored.
 */
public class WalletWebView extends AppCompatActivity implements InternetConnection {
    Context context = this;
    /**
     * Kept as a field because Retry loads into it outside onCreate.
     */
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.activity_wallet_web_view);
        // Must run before getTitleName below.
        DatabaseAdapter.init();
        TextView textTitle = findViewById(R.id.textTitle);
        ImageView imgBack = findViewById(R.id.imgBack);
        findViewById(R.id.textRight).setVisibility(View.INVISIBLE);
        String titleValue = DatabaseAdapter.getInstance().getTitleName("left_meldelia_wallet",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        textTitle.setText(titleValue.equals("null") || titleValue.isEmpty() ? getString(R.string.wallet) : titleValue);
        imgBack.setOnClickListener(v -> onBackPressed());
        AppConstant.setTitlebarLogo(context, findViewById(R.id.imgLogo), findViewById(R.id.imgProgress));
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, imgBack);
        AppConstant.addReferralFromAllScreen(findViewById(R.id.ivAddReferral), this);

        webView = findViewById(R.id.web_view_wallet);
        // JavaScript is turned on for the wallet page, and the plain client keeps its links inside
        // this view.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Called only after webView is assigned, because Retry uses it.
        Retry(1);
    }

    @Override
    public void Retry(int val) {
        if (AppConstant.isConnected(context, this, findViewById(R.id.rel_wallet_main), 1)) {
            // WALLET_LOGIN is the default passed to getStringValue, so it takes the token's place
            // when no token is stored.
            String token = SharedPreferencesManager.getStringValue(context, AppConstant.WALLET_TRANSCATION_TOKEN, AppConstant.WALLET_LOGIN);
            // Uri.encode escapes characters that are reserved in URLs before the token is
            // appended; for example, a token "a b" is sent as "a%20b".
            webView.loadUrl(WebServices.WALLET_PAGE + Uri.encode(token));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
