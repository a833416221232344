/*
 * Shows the users under one affiliate tier. onCreate sets up the layout, title bar and theme. When
 * AppConstant.isConnected passes, getAffiliateUser posts the tier's child code and the user id to
 * WebServices.GET_AFFILIATE_USER. The JSON reply becomes AffiliateUserModel rows, which a
 * CustomBaseUserAdapter shows in the list view. Retry, from InternetConnection, repeats the same
 * check and request and reads the tier from the launching intent again.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.CustomBaseUserAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.model.AffiliateTierModel;
import com.meldelia.model.AffiliateUserModel;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkingDetails extends Activity implements InternetConnection {
    /**
     * Kept as a field so the anonymous callbacks and the AppConstant helpers can use the activity
     * as a Context.
     */
    Context context = this;
    ListView listView;

    ImageView imgLogo, ivAddReferral;
    ProgressBar imgProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        setContentView(R.layout.layout_mynetwrk_details);
        DatabaseAdapter.init();


        configureActionBar();
        imgLogo = findViewById(R.id.imgLogo);
        imgProgress = findViewById(R.id.imgProgress);
        ivAddReferral = findViewById(R.id.iv_add_referral);
        // setTheme reads imgLogo and imgProgress, so it has to come after the three lookups above.
        setTheme();

        // listView must be assigned before getAffiliateUser, because the response callback sets
        // its adapter.
        listView = findViewById(R.id.listView);

        // The activity, which implements InternetConnection, is passed along with the root layout
        // and the value 1. When the check fails, no request is made here and only Retry can start
        // one.
        if (AppConstant.isConnected(context, this, findViewById(R.id.linMyNetworkDetails), 1)) {
            getAffiliateUser();
        }

        AppConstant.addReferralFromAllScreen(ivAddReferral, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item only finishes the activity. The call still falls through to super, so the
        // return value is whatever the base class returns.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    private void getAffiliateUser() {
        Map<String, String> map = new HashMap<>();
        // The tier comes from the launching intent under "myNetworkingVO". Its child code is the
        // only value that picks which users come back.
        AffiliateTierModel affiliateTierModel = getIntent().getParcelableExtra("myNetworkingVO");

        map.put(AppConstant.GetAffiliateUserKeys.USER_ID.getKey(), AppConstant.USER_ID_VALUE);
        // The request body holds just these two keys: the user id constant and the tier's child
        // code as a String.
        map.put(AppConstant.GetAffiliateUserKeys.CODE.getKey(),""+affiliateTierModel.getChildcode().toString());

        // The raw response text goes to onResult. onFailed shows the given error text as a short
        // toast.
        new PostApi(map, WebServices.GET_AFFILIATE_USER, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                // A new list is built for each response, so a retried request replaces the adapter
                // contents rather than adding to them.
                ArrayList<AffiliateUserModel> userList = new ArrayList<AffiliateUserModel>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only a "success" of "1" builds the list. Any other value changes nothing and
                    // shows no message. A response missing a required key shows the error message.
                    if (jsonObject.getString("success").equalsIgnoreCase("1")) {
                        JSONObject res = jsonObject.getJSONObject("result");
                        JSONArray json_array = res.getJSONArray("data");
                        // An empty data array shows "Tier not found" and sets no adapter, so any
                        // list shown earlier stays on screen.
                        if (json_array.length() > 0) {
                            for (int i = 0; i < json_array.length(); i++) {
                                AffiliateUserModel affiliateUserModel = new AffiliateUserModel();
                                JSONObject jsonObject1 = (JSONObject) json_array.get(i);
                                affiliateUserModel.setUser_id(jsonObject1.getString("user_id"));
                                affiliateUserModel.setName(jsonObject1.getString("name"));
                                affiliateUserModel.setCode(jsonObject1.getString("code"));
                                // An empty amount becomes "0 $". Otherwise " $" is appended to the
                                // server text, so "12.50" shows as "12.50 $". getString also turns
                                // a numeric amount into text, so 5 shows as "5 $".
                                if (jsonObject1.getString("amount").equals(""))
                                {
                                    affiliateUserModel.setAmount("0 $");
                                }
                                else {
                                    affiliateUserModel.setAmount(jsonObject1.getString("amount") + " $");
                                }
                                userList.add(affiliateUserModel);
                            }

                            // The adapter gets the list, the constant 2 and the "userID" intent
                            // extra. It is attached only after every row has parsed.
                            CustomBaseUserAdapter adapter = new CustomBaseUserAdapter(context, userList, 2, getIntent().getStringExtra("userID"));
                            listView.setAdapter(adapter);
                        } else {
                            Toast.makeText(NetworkingDetails.this, "Tier not found", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(NetworkingDetails.this, getString(R.string.error_message), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    private void configureActionBar() {
        TextView textTitle = findViewById(R.id.textTitle);
        // The title is always this fixed string resource and is not looked up from the database.
        textTitle.setText(getResources().getString(R.string.my_network_details));
        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The custom back image calls onBackPressed, the same path as the system back key.
                onBackPressed();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so inflated views go through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress);
        // Each colour comes from SharedPreferences with an empty default, so an unset design key
        // passes "" to the AppConstant setter.
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.
                getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.lin_tab_bar_details),
                SharedPreferencesManager.
                        getStringValue(context, AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));

        AppConstant.setTexColor(findViewById(R.id.textTitle), SharedPreferencesManager.
                getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        // The members and revenue headers both use the tab text colour.
        AppConstant.setTexColor(findViewById(R.id.txt_members), SharedPreferencesManager.
                getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_revenue), SharedPreferencesManager.
                getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, findViewById(R.id.imgBack));
        // INVISIBLE hides the right toolbar text but keeps its space in the layout.
        findViewById(R.id.textRight).setVisibility(View.INVISIBLE);
    }

    @Override
    public void Retry(int val) {
        // Uses the same check and root view as onCreate, so a retry after a failed check sends the
        // request again.
        if(AppConstant.isConnected(context, this, findViewById(R.id.linMyNetworkDetails), 1)){
            getAffiliateUser();
        }
    }
}
