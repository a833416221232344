package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.TermsConditionLayoutBinding;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows the terms text stored under "franchisee_terms_and_conditions", together with the stored
 * design colours and images.
 */
public class TermsAndConditionsActivity extends AppCompatActivity {

    Context context=this;

    TermsConditionLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        // The binding must exist before configureActionBar and setTheme, because both read its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.terms_condition_layout);
        //Configuring the top bar
        configureActionBar();
        setTheme();
    }

    /**
     * Configures the action bar with custom back button and title,
     * and sets the Terms and Conditions text from shared preferences.
     */
    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText(getString(R.string.terms_condition_title));
        // The back icon and the title both behave as back.
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.text_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The "" default means the text view is left blank when no terms have been stored.
        String terms=SharedPreferencesManager.getStringValue(context,"franchisee_terms_and_conditions", "");
        setTermsAndConditionsText(terms);
    }

    /**
     * Handles options item selection for the action bar.
     *
     * @param item The selected menu item.
     * @return true if the item was handled, otherwise passes the event to super class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity, but the event is still passed to super, and super's
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the terms and conditions text in the TextView.
     *
     * @param text The terms and conditions content to display.
     */
    private void setTermsAndConditionsText(String text) {
        binding.termsConditionTextview.setText(text);
    }

    /**
     * Attaches the base context wrapped with ViewPump.
     *
     * @param newBase The new base context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Applies stored design values. Empty stored strings are passed straight to the AppConstant
     * helpers.
     */
    private void setTheme(){
        //Setting the background image dynamically
        AppConstant.setAppBackground(context,SharedPreferencesManager.getStringValue(context,AppConstant.APP_BACKGROUND_IMAGE,""),binding.imgTermsMain, binding.relTermsMain);
        //Setting the logo image dynamically
        AppConstant.setTitlebarLogo(context,binding.navigationLayout.imgLogo,binding.navigationLayout.imgProgress);
        //Setting the background color of app bar
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),""));
        //Setting the text color of app bar
        AppConstant.setTexColor(binding.navigationLayout.textTitle,SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));
        //Setting the text color of content
        AppConstant.setTexColor(binding.termsConditionTextview,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(),""));
        //Setting the tint color of icon
        AppConstant.setTintColor(context,binding.navigationLayout.imgBack);
    }

}
