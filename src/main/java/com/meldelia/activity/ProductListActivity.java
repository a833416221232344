/*
 * Shows AppConstant.showProductList as a read-only list with a name filter, on the same layout the
 * product picker uses. Unlike ProductActivity it fetches nothing: the list must already be filled
 * before this screen starts, and Retry only repeats the connectivity check. The Next button is
 * hidden, and a FINISH_ACTIVITY broadcast closes the screen between onCreate and onDestroy.
 */
package com.meldelia.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.adapter.ProductListShowAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySelectSalesrepBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProductListActivity extends AppCompatActivity
        implements InternetConnection {

    RecyclerView products_list;
    EditText edt_search;
    Context context = this;
    AppBarLayout appBarLayout;
    ImageView imgBack;
    ProductListShowAdapter adapter;
    TextView textTitle, textRight;

    ActivitySelectSalesrepBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_salesrep);
        DatabaseAdapter.init();
        initView();
        addListener();
        setTheme();
        // The adapter is set after initView has given the RecyclerView its layout manager; mode 0
        // is passed here and in the search listener.
        adapter = new ProductListShowAdapter(AppConstant.showProductList, context,0);
        products_list.setAdapter(adapter);
        registerReceiver(finishbroadcastReceiver, new IntentFilter("FINISH_ACTIVITY"));
    }

     /* ******Intialize views referance********* */

    private void initView() {
        appBarLayout = findViewById(R.id.appBarLayout);
        imgBack = findViewById(R.id.imgBack);
        textTitle = findViewById(R.id.textTitle);
        textRight = findViewById(R.id.textRight);
        edt_search = findViewById(R.id.edt_search);
        products_list = findViewById(R.id.products_list);
        products_list.setLayoutManager(new LinearLayoutManager(this));
        // This screen never selects a product, so Next stays hidden.
        textRight.setVisibility(View.GONE);
        // The title is looked up by screen key and company code, with 0000 if none is stored;
        // "null" or an empty value falls back to the string resource.
        String titleName = DatabaseAdapter.getInstance().getTitleName("left_product_list", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!titleName.equals("null") && !titleName.isEmpty()) {
            textTitle.setText(titleName);
        } else {
            textTitle.setText(getResources().getString(R.string.product_product_list));
        }
    }


    private void addListener() {
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Both the query and each name are lowercased and trimmed before the substring
                // test, so "  Tab" and "tab" match the same names, and an empty query keeps every
                // product.
                String query = charSequence.toString().toLowerCase().trim();
                List searchList = new ArrayList<>();
                for (int i = 0; i < AppConstant.showProductList.size(); i++) {
                    if (AppConstant.showProductList.get(i).getProduct_name().toLowerCase().trim().contains(query.trim())) {
                        searchList.add(AppConstant.showProductList.get(i));
                    }
                }
                // Each keystroke gets a fresh adapter over the filtered copy; the shared list
                // itself is never changed.
                adapter = new ProductListShowAdapter(searchList, context,0);
                products_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductListActivity.this.onBackPressed();
            }
        });

        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddLeadActivity only when a product is already selected in AppConstant;
                // the button is hidden on this screen.
                if (AppConstant.selectProduct != null) {
                    AppConstant.ACTION = "ADD_LEAD";
                    startActivity(new Intent(ProductListActivity.this, AddLeadActivity.class));
                } else {
                    Toast.makeText(context, getResources().getString(R.string.please_select_product), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        textRight.setText(getResources().getString(R.string.next));
        // Unlike the picker screen, this toolbar also carries the add-referral button.
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }


    /**
     * Any FINISH_ACTIVITY broadcast finishes this screen.
     */
    BroadcastReceiver finishbroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the context so it can intercept view inflation.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int retry) {
        // The result is ignored, so being online again does not reload the list.
        AppConstant.isConnected(context, ProductListActivity.this, findViewById(R.id.rel_product_item), 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches registerReceiver in onCreate.
        unregisterReceiver(finishbroadcastReceiver);

    }
}
