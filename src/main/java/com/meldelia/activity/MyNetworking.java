/*
 * Shows affiliate tiers for the user id held in AppConstant.USER_ID_VALUE as a list, with a total
 * amount underneath. onCreate inflates the layout, sets the title, finds the toolbar views,
 * applies saved colours and finds the list and total views. Then, if AppConstant.isConnected
 * passes with flag 1, it calls getAffiliateTier. That method sends a PostApi request to
 * GET_AFFILIATE_TIER plus the user id. The callback parses the JSON, fills a CustomBaseAdapter
 * with AffiliateTierModel rows and writes the total, or shows a toast for a failed, empty or
 * unreadable response. Retry re-checks the connection and requests again.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.CustomBaseAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.model.AffiliateTierModel;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyNetworking extends AppCompatActivity implements InternetConnection {
    Context context = this;
    ListView listView;
    TextView bottom_amount_textview;
    /**
     * Toolbar views looked up in onCreate just before setTheme, which needs them.
     */
    ImageView imgLogo,ivAddReferral;
    ProgressBar imgProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.layout_mynetwrk);
        DatabaseAdapter.init();
        configureActionBar();
        imgLogo = findViewById(R.id.img_logo);
        imgProgress = findViewById(R.id.img_progress);
        ivAddReferral = findViewById(R.id.iv_add_referral);
        setTheme();
        listView = findViewById(R.id.listView);

        bottom_amount_textview = findViewById(R.id.bottom_amount_textview);
        // linMyNetwork is the view handed to the connection check; the request goes out only when
        // that check passes.
        if (AppConstant.isConnected(context, this, findViewById(R.id.linMyNetwork), 1)) {
            getAffiliateTier();
        }
        AppConstant.addReferralFromAllScreen(ivAddReferral, this);
    }

    private void getAffiliateTier() {
        // No body parameters are sent; the user id travels in the URL.
        HashMap<String, String> hashMap = new HashMap<>();
        new PostApi(hashMap, WebServices.GET_AFFILIATE_TIER + AppConstant.USER_ID_VALUE, 0, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ArrayList<AffiliateTierModel> affiliateTierModelArrayList = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // success is read as text and compared, ignoring case, against "1"; anything
                    // else takes the message branch.
                    String success = jsonObject.getString("success");
                    if (success.equalsIgnoreCase("1")) {
                        JSONObject result_jsonobject = jsonObject.getJSONObject("result");
                        JSONArray jsonArray = result_jsonobject.getJSONArray("data");
                        // An empty data array only shows "Tier not found"; the list and the total
                        // text keep whatever they showed before.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AffiliateTierModel affiliateTierModel = new AffiliateTierModel();
                                JSONObject jsonObject1 = (JSONObject) jsonArray.get(i);
                                affiliateTierModel.setTier(jsonObject1.getString("tier"));
                                affiliateTierModel.setChildcode(jsonObject1.getString("childcode"));
                                affiliateTierModel.setCount(jsonObject1.getString("count"));

                                // A blank amount shows as "0 $", while "12.5" becomes "12.5 $";
                                // tier, childcode and count keep the server's text unchanged.
                                if (jsonObject1.getString("amount").equals("")) {
                                    affiliateTierModel.setAmount("0 $");
                                } else {
                                    affiliateTierModel.setAmount(jsonObject1.getString("amount") + " $");
                                }
                                affiliateTierModelArrayList.add(affiliateTierModel);
                            }

                            // The total is written only when at least one tier row exists, always
                            // with a " $" suffix, so "40" shows as "40 $".
                            bottom_amount_textview.setText(result_jsonobject.getString("total") + " $");
                            // The adapter is attached only after every row has parsed, so a row
                            // that fails midway leaves the previous list in place.
                            CustomBaseAdapter adapter = new CustomBaseAdapter(context, affiliateTierModelArrayList, 1, SharedPreferencesManager.getStringValue(context, "user_id", ""));
                            listView.setAdapter(adapter);
                        } else {
                            Toast.makeText(MyNetworking.this, "Tier not found", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Server messages may arrive as JSON array text; stripping the
                        // bracket-and-quote pairs turns ["Invalid user"] into Invalid user. The
                        // total is reset to "0 $" here.
                        String message = jsonObject.getString("message");
                        message = message.replace("[\"", "").replace("\"]", "");
                        Toast.makeText(MyNetworking.this, message, Toast.LENGTH_LONG).show();
                        bottom_amount_textview.setText("0 $");
                    }
                } catch (JSONException e) {
                    // Any JSONException, from malformed text or a missing key in any row, abandons
                    // the whole response and shows the generic error message instead.
                    e.printStackTrace();
                    Toast.makeText(MyNetworking.this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(String error) {
                // Request failures show PostApi's error text briefly and leave the list and total
                // unchanged.
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void configureActionBar() {
        TextView title = findViewById(R.id.text_title);
        // The title comes from the database under "left_my_network" for the saved company code,
        // defaulting to "0000"; a stored "null" or empty value falls back to the built-in
        // my-network string.
        String mainLeftTitle = DatabaseAdapter.getInstance().getTitleName("left_my_network",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (mainLeftTitle.equals("null")||mainLeftTitle.isEmpty()){
            title.setText(getString(R.string.my_network));
        }else {
            title.setText(mainLeftTitle);
        }
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setTheme() {
        // imgLogo and imgProgress must already be found, which is why onCreate looks them up
        // before calling this.
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress);
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        // The column header bar and the bottom header share the tab colour, and their labels use
        // the tab text colour; the bottom total bar uses the toolbar colour instead.
        AppConstant.setBackgroungcolor(findViewById(R.id.bottom_header_layout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.lin_tab_bar), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_tier_level), SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_members), SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_revenue), SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.text_title), SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.bottom_header_title_textview), SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.bottom_layout), SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, findViewById(R.id.img_back));
        findViewById(R.id.text_right).setVisibility(View.INVISIBLE);
    }

    @Override
    public void Retry(int flag) {
        // The flag is not checked: every retry re-runs the connection check and, when it passes,
        // fetches the tiers again.
        if (AppConstant.isConnected(context, this, findViewById(R.id.linMyNetwork), 1)) {
            getAffiliateTier();
        }
    }
}
