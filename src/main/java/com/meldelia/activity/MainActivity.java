/*
 * Home screen. onCreate adds a profile header and a footer to the drawer list and copies the user
 * id into AppConstant.USER_ID_VALUE. It reads the company code once into companyCode and then
 * builds the toolbar, the drawer and the theme. Drawer rows come from drawerItems, and titleOf
 * resolves each title from the local title table, falling back to a string resource. Every row
 * starts its screen directly except the product list, which goes through Retry and loadProductList
 * so that AppConstant.showProductList is refilled from the server before ProductListActivity
 * opens. Back closes an open drawer before it leaves the screen.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityMainBinding;
import com.meldelia.databinding.LeftSideProfileHeaderBinding;
import com.meldelia.databinding.LeftsideDrawerFooterBinding;
import com.meldelia.databinding.NavigationLayoutBinding;
import com.meldelia.interfaces.IWebResponse;
import com.meldelia.model.ProductShowListDelete;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.web.RetrofitHelper;
import com.meldelia.web.WebApi;
import com.meldelia.web.WebCalls;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen after sign-in. The left drawer shows the user's name and picture and starts the
 * screens that nothing else opens; the product catalogue is loaded before it opens.
 */
public class MainActivity extends AppCompatActivity implements InternetConnection {
    Context context = this;
    ActivityMainBinding binding;
    /**
     * The app bar's included toolbar binding, kept so the many toolbar calls stay short.
     */
    NavigationLayoutBinding toolbar;
    /**
     * Inflated on its own and added as a list header, so its views are reachable only through this
     * binding.
     */
    LeftSideProfileHeaderBinding header;
    /**
     * Read once in onCreate, before configureActionBar and setDrawer call titleOf; defaults to
     * "0000".
     */
    String companyCode;

    /**
     * Drawer entries: title key, fallback title, screen.
     */
    private final Object[][] drawerItems = {
            {"left_share", R.string.share_title, ShareActivity.class},
            {"left_product_list", R.string.product_product_list, ProductListActivity.class},
            {"left_my_network", R.string.my_network, MyNetworking.class},
            {"left_referral_history", R.string.referral_history, LeadHistoryActivity.class},
            {"left_monitoring", R.string.monitoring, MonitoringActivity.class},
            {"left_inbox", R.string.inbox, InboxActivity.class},
            {"left_meldelia_wallet", R.string.wallet, WalletLoginActivity.class},
            {"scr_title_fund_transfer_modes", R.string.fund_transfer_modes, FundTransferOptionsActivity.class},
            {"left_contact_us", R.string.contact_us, ContactUsActivity.class},
            {"left_privacy_policy", R.string.privacy_policy, PrivacyActivity.class},
            {"left_terms_conditions", R.string.terms_condition_title, TermsAndConditionsActivity.class}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        toolbar = binding.appBarMain.navigationLayout;
        header = LeftSideProfileHeaderBinding.inflate(getLayoutInflater());
        // The header and footer are added before setDrawer sets the adapter. Passing false makes
        // them unselectable, but the header still takes list position 0.
        binding.lvDrawer.addHeaderView(header.getRoot(), null, false);
        binding.lvDrawer.addFooterView(LeftsideDrawerFooterBinding.inflate(getLayoutInflater()).getRoot(), null, false);
        // Must run before titleOf, which calls DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        // MyNetworking and NetworkingDetails send this id
        AppConstant.USER_ID_VALUE = SharedPreferencesManager.getStringValue(context, AppConstant.USER_ID, "");
        companyCode = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000");
        configureActionBar();
        setDrawer();
        setTheme();
    }

    /**
     * Returns the stored title for key under companyCode, treating the literal "null" or an empty
     * value as unset. For example, titleOf("left_home", R.string.home) with no stored title
     * returns getString(R.string.home).
     */
    private String titleOf(String key, int fallback) {
        String titleValue = DatabaseAdapter.getInstance().getTitleName(key, companyCode);
        return titleValue.equals("null") || titleValue.isEmpty() ? getString(fallback) : titleValue;
    }

    private void configureActionBar() {
        toolbar.textTitle.setText(titleOf("left_home", R.string.home));
        toolbar.textRight.setVisibility(View.INVISIBLE);
        // The back button is reused as the menu button and opens the drawer instead of going back.
        toolbar.imgBack.setImageResource(R.drawable.ic_menu);
        toolbar.imgBack.setOnClickListener(v -> binding.drawerLayout.openDrawer(GravityCompat.START));
        // The shared helper runs first, and its click listener is then replaced by the one set
        // just below, so these two calls must stay in this order.
        AppConstant.addReferralFromAllScreen(toolbar.ivAddReferral, this);
        // The shared listener finishes the screen it sits on; home stays open under the referral flow.
        toolbar.ivAddReferral.setOnClickListener(v -> {
            // A product list that is already loaded goes straight to skipProductSelectScreen; an
            // empty one goes to the tier-level request in AppConstantFile first.
            if (!AppConstant.productList.isEmpty()) {
                AppConstant.skipProductSelectScreen(context, false, false);
            } else {
                AppConstantFile.INSTANCE.getProductTireLevel(context, false, false);
            }
        });
    }

    private void setDrawer() {
        // First and last name are joined with a space; each one defaults to empty.
        header.tvUserName.setText(SharedPreferencesManager.getStringValue(context, AppConstant.FIRST_NAME, "")
                + " " + SharedPreferencesManager.getStringValue(context, AppConstant.LAST_NAME, ""));
        header.tvUserEmail.setText(SharedPreferencesManager.getStringValue(context, AppConstant.EMAIL, ""));
        // The social-media picture takes priority, and the stored user image is used only when it
        // is empty.
        String picture = SharedPreferencesManager.getStringValue(context, AppConstant.SOCIAL_MEDIA_IMAGE, "");
        if (picture.isEmpty()) {
            picture = SharedPreferencesManager.getStringValue(context, AppConstant.USER_IMAGE, "");
        }
        // CreateAccountActivity stores the default picture as its resource id
        if (picture.matches(AppConstant.REGEX_FOR_CHECK_NUMBER)) {
            header.imgProfile.setImageResource(Integer.parseInt(picture));
        } else if (!picture.isEmpty()) {
            Glide.with(context).load(picture).apply(new RequestOptions().placeholder(R.drawable.default_manage_profile)
                    .error(R.drawable.default_manage_profile)).circleCrop().into(header.imgProfile);
        }

        // Titles are built in drawerItems order, so adapter row i matches drawerItems[i].
        List<String> titles = new ArrayList<>();
        for (Object[] item : drawerItems) {
            titles.add(titleOf((String) item[0], (Integer) item[1]));
        }
        binding.lvDrawer.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // simple_list_item_1's root is a TextView, so the cast holds; the menu text colour
                // is read again for every row bound.
                TextView row = (TextView) super.getView(position, convertView, parent);
                AppConstant.setTexColor(row, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LEFT_MENU_TEXT_COLOR.getKey(), ""));
                return row;
            }
        });
        binding.lvDrawer.setOnItemClickListener((parent, view, position, id) -> {
            // The drawer closes before any screen opens, so it is shut when the user comes back.
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            // position counts the header row
            if (drawerItems[position - 1][2] == ProductListActivity.class) {
                // For example, tapping the second row (list position 2) selects drawerItems[1],
                // the product list, which takes this path to load products first.
                Retry(1);
            } else {
                // Column 2 of the table holds the activity class to start.
                startActivity(new Intent(context, (Class<?>) drawerItems[position - 1][2]));
            }
        });
    }

    private void loadProductList() {
        // The Retrofit WebApi instance is passed to WebCalls, which reports back through
        // IWebResponse.
        new WebCalls().getProductListShowForUser(RetrofitHelper.getInstance().getRetrofit(context).create(WebApi.class), context, new IWebResponse() {
            @Override
            public void onSuccessResponse(Object response) {
                // Clearing before refilling keeps repeated opens from duplicating products. A null
                // result still opens ProductListActivity, but with an empty list.
                AppConstant.showProductList.clear();
                if (((ProductShowListDelete) response).getResult() != null) {
                    AppConstant.showProductList.addAll(((ProductShowListDelete) response).getResult());
                }
                // Started only after the shared list has been refilled.
                startActivity(new Intent(context, ProductListActivity.class));
            }

            @Override
            public void onFailureResponse(String error) {
                // On failure the screen stays where it is and shows only a toast.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setTheme() {
        String toolbarColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        String toolbarTextColor = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "");
        // The stored background image is applied to the home image view and its container.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.appBarMain.imgMain, binding.appBarMain.relMain);
        AppConstant.setTitlebarLogo(context, toolbar.imgLogo, toolbar.imgProgress);
        AppConstant.setBackgroungcolor(toolbar.appBarLayout, toolbarColor);
        AppConstant.setTexColor(toolbar.textTitle, toolbarTextColor);
        AppConstant.setTintColor(context, toolbar.imgBack);
        String menuTextColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LEFT_MENU_TEXT_COLOR.getKey(), "");
        // The drawer header and the list behind the rows take separate colours; the drawer's text
        // uses the left-menu text colour.
        AppConstant.setBackgroungcolor(header.linHeader, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_DRAWERS_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.setTexColor(header.tvUserName, menuTextColor);
        AppConstant.setTexColor(header.tvUserEmail, menuTextColor);
        AppConstant.setBackgroungcolor(binding.lvDrawer, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LEFT_MENU_BG_COLOR.getKey(), ""));
        String logo = SharedPreferencesManager.getStringValue(context, AppConstant.APP_LOGO, "");
        // The home logo is loaded with Picasso only when a logo address is stored.
        if (!logo.isEmpty()) {
            Picasso.with(context).load(logo).into(binding.appBarMain.imgHomeLogo);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the first back press.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int val) {
        // Reached only from the product-list drawer row; the argument is never read.
        if (AppConstant.isConnected(context, this, binding.appBarMain.relMain, 1)) {
            loadProductList();
        }
    }
}
