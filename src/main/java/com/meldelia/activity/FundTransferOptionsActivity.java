/*
 * Sets up a toolbar titled from the label database and themed from preferences, then shows the
 * gift-card button only when the company allows that mode, and a no-mode message otherwise.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Lists the fund transfer modes the company allows: the gift-card mode (pref AppConstant.GIFTCARD
 * "1") opens DigitalGiftActivity, whose back comes here again.
 */
public class FundTransferOptionsActivity extends AppCompatActivity {
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.activity_fund_transfer_options);
        // Prepares the label database before getInstance() reads the title.
        DatabaseAdapter.init();
        TextView textTitle = findViewById(R.id.textTitle);
        ImageView imgBack = findViewById(R.id.imgBack);
        findViewById(R.id.textRight).setVisibility(View.INVISIBLE);
        String titleValue = DatabaseAdapter.getInstance().getTitleName("scr_title_fund_transfer_modes",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The lookup can give the text "null" or an empty string; both fall back to the bundled
        // title.
        textTitle.setText(titleValue.equals("null") || titleValue.isEmpty() ? getString(R.string.fund_transfer_modes) : titleValue);
        imgBack.setOnClickListener(v -> onBackPressed());
        AppConstant.setTitlebarLogo(context, findViewById(R.id.imgLogo), findViewById(R.id.imgProgress));
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, imgBack);
        // Hands the ivAddReferral view and this activity to AppConstant's shared add-referral
        // setup.
        AppConstant.addReferralFromAllScreen(findViewById(R.id.ivAddReferral), this);

        Button giftCard = findViewById(R.id.btn_gift_card);
        // Only the exact text "1" enables gift cards; a missing preference reads as "0".
        if (SharedPreferencesManager.getStringValue(context, AppConstant.GIFTCARD, "0").equals("1")) {
            giftCard.setVisibility(View.VISIBLE);
            // Border and text colour are applied only when the button is shown.
            AppConstant.setButtonBorderDrawable(context, giftCard);
            AppConstant.setTexColor(giftCard, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        } else {
            // With no mode allowed, only the no-mode message is made visible.
            findViewById(R.id.tv_no_mode).setVisibility(View.VISIBLE);
        }
        giftCard.setOnClickListener(v -> {
            startActivity(new Intent(context, DigitalGiftActivity.class));
            // This screen closes as the gift screen opens.
            finish();
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
