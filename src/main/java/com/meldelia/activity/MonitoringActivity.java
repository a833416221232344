/*
 * Lists the monitoring links held in the shared static AppConstant.jsonArrayMonlink and opens a
 * chosen one in LoadLinkInWebViewActivity. onCreate binds the layout. configureActionBar then
 * looks up the root, empty-view, title and app-bar views and sets the title, and setTheme colours
 * them from saved preferences. getMonitoring turns the JSON entries into RowItem objects shown in
 * a two-column grid. A tap on the lstLink GridView passes the row's title, link and a monitoring
 * flag of 1 to the web view screen. configureActionBar must run before setTheme, which reads the
 * fields it assigns.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meldelia.R;
import com.meldelia.adapter.MonitoringAdapter;
import com.meldelia.adapter.MonitoringWriteAReviewAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityMonitoringBinding;
import com.meldelia.model.RowItem;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MonitoringActivity extends AppCompatActivity {
    Context context = this;
    /**
     * These view fields are assigned in configureActionBar, and lstLink in onCreate; they stay
     * null until those calls.
     */
    RelativeLayout rel_monitoring_main;
    TextView textTitle;
    AppBarLayout appBarLayout;
    GridView lstLink;
    ActivityMonitoringBinding binding;
    RelativeLayout rlEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_monitoring);
        DatabaseAdapter.init();
        configureActionBar();
        // Found before getMonitoring, which attaches the item click listener to this field.
        lstLink = findViewById(R.id.lstLink);
        setTheme();

        getMonitoring();
    }

    private void configureActionBar() {
        rel_monitoring_main = findViewById(R.id.rel_monitoring_main);
        rlEmptyView = findViewById(R.id.rl_empty_view);
        appBarLayout = findViewById(R.id.appBarLayout);
        textTitle = findViewById(R.id.text_title);
        // The title is read from the database under "left_monitoring" for the saved company code,
        // or for "0000" when none is saved.
        String mainLeftTitle = DatabaseAdapter.getInstance().getTitleName("left_monitoring",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // A stored literal "null" or an empty string falls back to the built-in monitoring string
        // resource.
        if (mainLeftTitle.equals("null")||mainLeftTitle.isEmpty()){
            textTitle.setText(getString(R.string.monitoring));
        }else {
            textTitle.setText(mainLeftTitle);
        }

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setTheme() {

        // rel_monitoring_main and textTitle come from configureActionBar, so this method must run
        // after it.
        AppConstant.setAppBackground(context
                , SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, "")
                , binding.imgMonitoringMain, rel_monitoring_main);

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);

        // The empty-state icon and text are coloured with the toolbar colour, not the toolbar text
        // colour.
        AppConstant.setTintColorForIcon(context, binding.noLeadImageview,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.noLeadTextview,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void getMonitoring() throws NullPointerException {

        // A null array and an empty one both end with the empty view shown and the list hidden.
        if (AppConstant.jsonArrayMonlink != null) {
            if (AppConstant.jsonArrayMonlink.length() != 0) {
                Log.e("TAG", "getMonitoring: Size()  Value");
                binding.lstLink.setVisibility(View.VISIBLE);
                binding.emptyView.setVisibility(View.GONE);
                final List<RowItem> rowItems = new ArrayList<RowItem>();

                // Each entry is cast to JSONObject and must carry id, logo, link and title. A
                // missing key throws JSONException; that entry is logged and skipped while the
                // rest are kept. With three entries where the second lacks "title", two rows
                // result.
                for (int i = 0; i < AppConstant.jsonArrayMonlink.length(); i++) {
                    RowItem item = new RowItem();

                    try {
                        JSONObject linkJson = (JSONObject) AppConstant.jsonArrayMonlink.get(i);
                        item.setId(linkJson.getString("id"));
                        // Only spaces in the logo address are encoded, so "my logo.png" becomes
                        // "my%20logo.png"; other characters stay as they are.
                        item.setUrl(linkJson.getString("logo").replaceAll(" ", "%20"));
                        item.setLink(linkJson.getString("link"));
                        item.setTitle(linkJson.getString("title"));

                        rowItems.add(item);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                new MonitoringAdapter(context, rowItems);

                // The grid adapter gets the same rowItems list with its flag set to true, laid out
                // by a GridLayoutManager with two columns.
                MonitoringWriteAReviewAdapter monitoringWriteAReviewAdapter = new MonitoringWriteAReviewAdapter(rowItems, true);
                binding.rvMonitoringWriteAReview.setLayoutManager(new GridLayoutManager(this, 2));
                binding.rvMonitoringWriteAReview.setAdapter(monitoringWriteAReviewAdapter);
                // The listener reads the tapped row from the rowItems list built above, using the
                // clicked position as the index.
                lstLink.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                        Intent i = new Intent(context, LoadLinkInWebViewActivity.class);
                        i.putExtra("id", rowItems.get(position).getTitle());
                        i.putExtra("link", rowItems.get(position).getLink());
                        // Sending 1 makes LoadLinkInWebViewActivity show its home icon in place of
                        // the referral button.
                        i.putExtra(AppConstant.IS_MONITORING_LINK_PASS, 1);
                        startActivity(i);
                    }
                });
            } else {
                binding.emptyView.setVisibility(View.VISIBLE);
                binding.lstLink.setVisibility(View.GONE);
            }
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.lstLink.setVisibility(View.GONE);
        }

        if (AppConstant.jsonArrayRevLink != null) {
            for (int i = 0; i < AppConstant.jsonArrayRevLink.length(); i++) {

            }
        }
    }
}
