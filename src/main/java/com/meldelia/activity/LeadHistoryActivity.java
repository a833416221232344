/*
 * Requests the signed-in user's leads from the server and lists each lead as a name above its
 * product and status. Tapping a row hands that lead to NotesActivity through the static
 * AppConstant.selectLead. onCreate sets up the toolbar and theme, then calls Retry, which requests
 * the list only when AppConstant.isConnected passes. The reply goes to showLeads on success. A
 * server message or a failure goes to showMessage, and every notice reuses the single tvNoLead
 * view.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLeadHistoryBinding;
import com.meldelia.model.Lead_model;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the signed-in user's referrals (leads) from the server. A row opens the lead's notes.
 */
public class LeadHistoryActivity extends AppCompatActivity implements InternetConnection {
    private static final String TAG = "LeadHistoryActivity";
    /**
     * Same object as this; it is kept as a field so lambdas and anonymous classes can use it
     * without writing LeadHistoryActivity.this.
     */
    Context context = this;
    ActivityLeadHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lead_history);
        // Must run before configureActionBar, which reads titles through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        // Loading goes through the connectivity check rather than straight to getLeadHistory;
        // Retry never reads its argument.
        Retry(1);
    }

    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // Looks up the title by key and company code, with "0000" used when no code is stored; the
        // literal text "null" or an empty result falls back to the string resource.
        String titleValue = DatabaseAdapter.getInstance().getTitleName("left_referral_history",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (titleValue.equals("null") || titleValue.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.referral_history));
        } else {
            binding.navigationLayout.textTitle.setText(titleValue);
        }
        binding.navigationLayout.imgBack.setOnClickListener(v -> onBackPressed());
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    private void getLeadHistory() {
        Map<String, String> map = new HashMap<>();
        // The request carries the stored user id (empty when unset) and the MLM flag (defaulting
        // to "0").
        map.put(AppConstant.HistoryAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.USER_ID, ""));
        map.put(AppConstant.HistoryAPIKeys.MLM.getKey(), SharedPreferencesManager.getStringValue(context, AppConstant.MLM, "0"));
        new PostApi(map, WebServices.LEAD_HISTORY, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // success is compared as text. For example, {"success":"1","result":[...]}
                    // goes to showLeads, while {"success":"0","message":"X"} shows X in tvNoLead.
                    if (jsonObject.getString("success").equals("1")) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds Lead_model objects instead of maps.
                        showLeads(new Gson().fromJson(jsonObject.getJSONArray("result").toString(),
                                new TypeToken<ArrayList<Lead_model>>() {}.getType()));
                    } else {
                        showMessage(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is only logged, so the screen stays as it
                    // was and shows no notice.
                    Log.e(TAG, "onResult: " + e.getMessage());
                }
            }

            @Override
            public void onFailed(String error) {
                showMessage(error);
            }
        }, true);
    }

    private void showLeads(final ArrayList<Lead_model> leads) {
        // An empty array shows the no-history notice and leaves any earlier adapter in place.
        if (leads.isEmpty()) {
            showMessage(getString(R.string.no_referral_history));
            return;
        }
        // Hides a notice that an earlier showMessage may have left visible.
        binding.tvNoLead.setVisibility(View.GONE);
        binding.lvLeadHistory.setAdapter(new ArrayAdapter<Lead_model>(context, android.R.layout.simple_list_item_2, android.R.id.text1, leads) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // super.getView puts the lead's toString into text1; both lines are overwritten
                // just below.
                View row = super.getView(position, convertView, parent);
                Lead_model lead = leads.get(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(lead.getFirstname() + " " + lead.getLastname());
                ((TextView) row.findViewById(android.R.id.text2)).setText(lead.getProduct_name() + " - " + lead.getStatus());
                return row;
            }
        });
        binding.lvLeadHistory.setOnItemClickListener((parent, view, position, id) -> {
            // The lead travels in a static field, not an intent extra, so it has to be set before
            // startActivity.
            AppConstant.selectLead = leads.get(position);
            startActivity(new Intent(context, NotesActivity.class));
        });
    }

    /**
     * Shared by the empty-list, server-message and network-failure paths.
     */
    private void showMessage(String message) {
        binding.tvNoLead.setText(message);
        binding.tvNoLead.setVisibility(View.VISIBLE);
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context makes every view inflated by this activity pass through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int val) {
        // The root layout and 1 are handed to the connectivity check; the request is sent only
        // when that check returns true.
        if (AppConstant.isConnected(context, this, binding.relLeadHistory, 1)) {
            getLeadHistory();
        }
    }
}
