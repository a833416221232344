package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.adapter.UserAdapter;
import com.meldelia.api.AddUserGroupApi;
import com.meldelia.api.GetUserApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityUserListBinding;
import com.meldelia.model.User;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * UserListActivity is responsible for displaying a list of users,
 * allowing for search functionality and selection of users.
 */
public class UserListActivity extends Activity implements InternetConnection {
    RecyclerView recycler_view; // RecyclerView to display the user list.
    UserAdapter adapter; // Adapter for the RecyclerView.
    LinearLayoutManager mLayoutManager; // Layout manager for the RecyclerView.
    EditText edt_search; // EditText for searching users.
    RelativeLayout rel_search; // Layout for search input.
    RelativeLayout rel_no_record; // Layout displayed when no records are found.
Context context=this;
ActivityUserListBinding binding;

    String TAG = getClass().getSimpleName();
    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState Saved instance state from a previous session.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_list);

        // Must run before initView, which calls DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        initView();
        setTheme();
    }
    /**
     * Called when the activity is resumed. It checks connectivity
     * and retrieves the user list if connected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Check if the device is connected to the internet before fetching user list.
        if (AppConstant.isConnected(context, this, findViewById(R.id.inbox_main),1)) {
            getUserList();
        }
    }

    /**
     * Initializes the view elements and sets up listeners.
     */
    private void initView() {
        edt_search = findViewById(R.id.edt_search);
        rel_search = findViewById(R.id.rel_search);
        rel_search.setVisibility(View.VISIBLE); // Make search layout visible.
        String titleName = DatabaseAdapter.getInstance().getTitleName("scr_title_users", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // A title lookup that returns the text "null" is treated like an empty one, and the
        // user_list resource is shown instead.
        if (titleName.equals("null") || titleName.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getResources().getString(R.string.user_list));
        } else {
            binding.navigationLayout.textTitle.setText(titleName);
        }
        rel_no_record = findViewById(R.id.rel_no_record); // Layout for no records.
        recycler_view = findViewById(R.id.recycler_view); // Initialize the RecyclerView.

        // Layout manager setup for RecyclerView.
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recycler_view.setLayoutManager(mLayoutManager);

        // Show or hide the right text based on app action.
        if (AppConstant.ACTION.equals("private")) {
            binding.navigationLayout.textRight.setVisibility(View.GONE);
            AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral,this);
        } else {
            binding.navigationLayout.textRight.setVisibility(View.VISIBLE);
        }

        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.navigationLayout.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    List<User> list = adapter.getSelectedFriend();
                    if (list.size() > 0 && list != null) {
                        ids = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                // Each selected id is prepended with a trailing comma. For
                                // example, selecting 7 and then 9 gives "9,7,". addUserGroup
                                // removes the final comma.
                                ids = list.get(i).getUser_id() + "," + ids;
                            }
                        }
                        // Still empty after the loop means no user was selected.
                        if (ids.equals("")) {
                            Toast.makeText(UserListActivity.this, getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                        } else {
                            // Code 2 makes Retry call addUserGroup again.
                            if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 2)) {
                                addUserGroup();
                            }
                        }
                    } else {
                        Toast.makeText(UserListActivity.this, getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserListActivity.this, getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Add listener for search input field changes.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // Case-insensitive substring match against AppConstant.userList. An empty search
                // text matches every user.
                String search_name = cs.toString().toLowerCase();
                List<User> search_list = new ArrayList<>();
                for (int i = 0; i < AppConstant.userList.size(); i++) {
                    if (AppConstant.userList.get(i).getUser_name().toLowerCase().contains(search_name)) {

                        search_list.add(AppConstant.userList.get(i)); // Filter based on the search text.
                    }
                }
                // Update the RecyclerView based on search results.
                if (search_list.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // Each keystroke builds a new adapter on the filtered list. The submit handler
                    // reads its selection from whichever adapter is current.
                    adapter = new UserAdapter(UserListActivity.this, search_list);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // With no match, the previous adapter is kept but the list is hidden.
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {}

            @Override
            public void afterTextChanged(Editable arg0) {}
        });

    }

    /**
     * Attaches the base context for view inflation using ViewPump.
     *
     * @param newBase The base context to wrap.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void setTheme(){
        //Setting the logo image dynamically
        AppConstant.setTitlebarLogo(context,binding.navigationLayout.imgLogo,binding.navigationLayout.imgProgress);
        //Setting the background color of app bar
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),""));
        //Setting the text color of app bar
        AppConstant.setTexColor(binding.navigationLayout.textTitle,SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));
        //Setting the text color of the right app bar text
        AppConstant.setTexColor(binding.navigationLayout.textRight,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));
        //Setting the tint color of icon
        AppConstant.setTintColor(context,binding.navigationLayout.imgBack);
    }

    private void getUserList() {
        // Prepare parameters for the API call.
        String params = "&user_id=" + SharedPreferencesManager.getStringValue(this, "user_id", "");
        params = params + "&role_id=" + SharedPreferencesManager.getStringValue(this, "role_id", "");
        params = params + "&conv_id=" + AppConstant.conversion_id;
        Log.e(TAG, "getUserList: "+params);
        // Call the API to get the user list.
        new GetUserApi(params, this, new GetUserApi.OnResultReceived() {
            @Override
            public void onResult(String string) throws UnsupportedEncodingException {
                // The response string is not used here; the list is read from
                // AppConstant.userList.
                if (AppConstant.userList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);

                    adapter = new UserAdapter(UserListActivity.this, AppConstant.userList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    recycler_view.setVisibility(View.GONE);
                    rel_no_record.setVisibility(View.VISIBLE);
                }
            }
        },true);
    }
    @Override
    public void Retry(int from) {
        // The retry codes match the isConnected calls: 1 reloads the list, 2 resubmits the group.
        if(from==1){
            if (AppConstant.isConnected(context, this, findViewById(R.id.inbox_main),1)) {
                getUserList();
            }
        }else  if(from==2){
            if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main),2)) {
                addUserGroup();
            }
        }
    }

    private void addUserGroup() {
        // Drops the trailing comma, so "9,7," becomes "9,7". This needs ids to be non-empty, which
        // the submit handler checks before calling.
        ids = ids.substring(0, ids.length() - 1);
        String params = "&c_id=" + AppConstant.conversion_id;
        // The current user is appended last. For example, with conversion_id 12 and user 3:
        // "&c_id=12&user_id=9,7,3".
        params = params + "&user_id=" + ids + "," + SharedPreferencesManager.getStringValue(this, "user_id", "");
        new AddUserGroupApi(params, this, new AddUserGroupApi.OnResultReceived() {
            @Override
            public void onResult(String string) throws UnsupportedEncodingException {
                // The screen closes only after the add succeeds.
                finish();
            }
        },true);
    }
    /**
     * Comma-terminated ids of the selected users, built by the submit handler and consumed by
     * addUserGroup.
     */
    String ids="";
}
