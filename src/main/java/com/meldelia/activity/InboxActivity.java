/*
 * Shows a toolbar and a tab strip themed from the company colours in preferences. The two tabs map
 * by position to the recent-chat and contact fragments, which replace each other in one container.
 * Each switch clears AppConstant.conversion_id first.
 */
package com.meldelia.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;
import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityInboxBinding;
import com.meldelia.fragment.ContactChatFragment;
import com.meldelia.fragment.RecentChatFragment;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The inbox: recent chats and contacts as two tabs, one fragment shown at a time.
 */
public class InboxActivity extends AppCompatActivity {
    Context context = this;
    ActivityInboxBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inbox);
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        // Tab positions matter: 0 is recent chats and 1 is contacts, as showTab reads them.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.recent_chats));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.contacts));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // TabLayout selects the first tab as it is added, before the listener exists, so that
        // selection fires no callback; the first fragment is shown here instead.
        showTab(0);
    }

    private void showTab(int position) {
        // GroupAdapter hands the opened group's id to UserListActivity; the contacts list asks for everyone.
        AppConstant.conversion_id = "";
        // Each switch builds a new fragment and replaces the old one without a back-stack entry,
        // so back leaves the inbox; the commit runs asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.inbox_container,
                position == 0 ? RecentChatFragment.newInstance() : ContactChatFragment.newInstance()).commit();
    }

    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        String titleValue = DatabaseAdapter.getInstance().getTitleName("left_inbox",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The lookup can give the text "null" or an empty string; both fall back to the bundled
        // title.
        if (titleValue.equals("null") || titleValue.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.inbox));
        } else {
            binding.navigationLayout.textTitle.setText(titleValue);
        }
        binding.navigationLayout.imgBack.setOnClickListener(v -> onBackPressed());
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    private void setTheme() {
        String toolbarColor = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        String toolbarTextColor = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "");
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, toolbarColor);
        AppConstant.setTexColor(binding.navigationLayout.textTitle, toolbarTextColor);
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        // The tab strip takes the toolbar colour, so it reads as part of the app bar.
        AppConstant.setBackgroungcolor(binding.tabLayout, toolbarColor);
        // Color.parseColor expects a leading '#' for hex, so "FFFFFF" becomes "#FFFFFF" while
        // "#FFFFFF" is used as given.
        int textColor = Color.parseColor(toolbarTextColor.startsWith("#") ? toolbarTextColor : "#" + toolbarTextColor);
        // Unselected tabs use the colour setTabNormalTextColor derives from the toolbar text
        // colour; the selected tab and the indicator use the text colour itself.
        binding.tabLayout.setTabTextColors(Color.parseColor(AppConstant.setTabNormalTextColor(toolbarTextColor)), textColor);
        binding.tabLayout.setSelectedTabIndicatorColor(textColor);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
