/*
 * Lists the notes for the lead held in AppConstant.selectLead. onCreate binds the layout, then
 * finds the views, wires the back button and applies the theme. When AppConstant.isConnected
 * passes, it posts the lead id and the stored user id to WebServices.NOTES. After
 * ResponseParser.getNotesParser handles the reply, onResult reads the shared
 * AppConstant.noteshList and shows it in a RecyclerView, or shows the empty-state text instead.
 * Retry repeats the same check and request.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.NotesAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityNotesBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class NotesActivity extends AppCompatActivity implements InternetConnection {
    /**
     * Generated for activity_notes. The navigation layout views and tvNochat are reached through
     * it, while initView uses findViewById for the rest.
     */
    ActivityNotesBinding binding;
    Context context = this;

    AppBarLayout appBarLayout;
    ImageView imgBack;

    TextView textTitle, textRight;

    EditText edt_search;
    RecyclerView products_list;

    NotesAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // Must run before initView, whose findViewById calls need the content view in place.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notes);
        // Runs before initView, which calls DatabaseAdapter.getInstance() for the title.
        DatabaseAdapter.init();
        initView();
        // addListener and setTheme both use fields that initView assigns, so this order matters.
        addListener();
        setTheme();
        // The activity is passed as the InternetConnection along with the rel_product_item view
        // and 1. When the check fails, notes load only through Retry.
        if (AppConstant.isConnected(context, this, findViewById(R.id.rel_product_item), 1)) {


            getNotes();
        }
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    private void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        textRight = findViewById(R.id.textRight);
        edt_search = findViewById(R.id.edt_search);
        products_list = findViewById(R.id.products_list);
        // A RecyclerView lays out no rows until it has a layout manager, so this is set before any
        // adapter.
        products_list.setLayoutManager(new LinearLayoutManager(this));
        textRight.setVisibility(View.GONE);
        // The title is looked up under "scr_title_notes" for the stored company code. "0000" is
        // used when no company code is saved.
        String titleValue = DatabaseAdapter.getInstance().getTitleName("scr_title_notes", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The literal text "null" counts as empty, so both fall back to the note string resource.
        if (titleValue.equals("null") || titleValue.isEmpty()) {
            textTitle.setText(getResources().getString(R.string.note));
        } else {
            textTitle.setText(titleValue);
        }
    }

    private void getNotes() {
        Map<String, String> map = new HashMap<>();
        // AppConstant.selectLead is dereferenced here, so it must hold a lead before this method
        // runs.
        map.put(AppConstant.NotesAPIKeys.LEAD_ID.getKey(), AppConstant.selectLead.getLead_id());
        // The affiliate id is the "user_id" preference, sent as "" when it is absent.
        map.put(AppConstant.NotesAPIKeys.AFFILIATE_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        new PostApi(map, WebServices.NOTES, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("Response", result);
                ResponseParser.getNotesParser(context, result);
                // A non-empty list hides the empty text and gets a new adapter on every call. An
                // empty list only shows tvNochat and leaves any adapter already set.
                if (AppConstant.noteshList.size() > 0) {
                    binding.tvNochat.setVisibility(View.GONE);
                    adapter = new NotesAdapter(context, AppConstant.noteshList);
                    products_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else
                    binding.tvNochat.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFailed(String error) {

            }
        }, true);
    }

    private void addListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        // The text is set, but initView already made textRight GONE, so it stays hidden.
        textRight.setText(getResources().getString(R.string.next));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int val) {
        // Uses the same check and root view as onCreate, so a successful retry fetches the notes
        // again.
        if (AppConstant.isConnected(context, this, findViewById(R.id.rel_product_item), 1)) {
            getNotes();
        }
    }


}
