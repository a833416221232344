/*
 * Shows the product tiers held in AppConstant.productList, either as a browse list or as a picker
 * whose Next action opens AddLeadActivity to add a lead. The intent extra isProductListView picks
 * the mode in onCreate. It must be read before initView, which uses it for the title and the Next
 * button. When the shared list is empty, the products are fetched through AppConstantFile behind a
 * connectivity check, and a failed check comes back through Retry. A FINISH_ACTIVITY broadcast
 * closes the screen; its receiver is registered in onCreate and removed in onDestroy.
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
import com.meldelia.adapter.ProductTierListAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySelectSalesrepBinding;
import com.meldelia.model.ProductTierResult;
import com.meldelia.utility.AppConstantFile;
import com.meldelia.utility.SharedPreferencesManager;
import com.google.android.material.appbar.AppBarLayout;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends AppCompatActivity
        implements InternetConnection {

    RecyclerView products_list;
    EditText edt_search;
    Context context = this;
    AppBarLayout appBarLayout;
    ImageView imgBack;
    ProductTierListAdapter adapter;
    TextView textTitle,textRight;
    /**
     * True for the plain browse list, false when the screen is used to pick a product for a new
     * lead.
     */
    private boolean isProductListOpen = false;
    ActivitySelectSalesrepBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context,getWindow());
        binding= DataBindingUtil.setContentView(this, R.layout.activity_select_salesrep);
        DatabaseAdapter.init();

        // A missing extra reads as 0, so only a caller passing a non-zero value gets picker mode;
        // for example 1 makes this false and shows Next.
        if(getIntent().getIntExtra("isProductListView",0)==0){
            isProductListOpen = true;
        }else{
            isProductListOpen = false;
        }

        initView();
        addListener();
        setTheme();
        // A list already filled earlier is shown at once; otherwise a fetch starts only if the
        // device is online, and no adapter is set here.
        if(AppConstant.productList.size()>=1) {
          CallAdapterFunction();
        }else{
            if (AppConstant.isConnected(context, this, findViewById(R.id.rel_product_item), 1)) {

                AppConstantFile.INSTANCE.getProductTireLevel(context, false,isProductListOpen);

            }
        }
        // Any sender of FINISH_ACTIVITY closes this screen, even while it sits in the back stack.
        registerReceiver(finishBroadcastReceiver, new IntentFilter("FINISH_ACTIVITY"));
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
        // Next is offered only in picker mode.
        if(!isProductListOpen) {
            textRight.setVisibility(View.VISIBLE);
        }else{
            textRight.setVisibility(View.GONE);
        }
        if(isProductListOpen){
            // The title is looked up by screen key and company code, with 0000 when no company
            // code is stored; the literal text "null" or an empty value falls back to the string
            // resource.
            String titleName = DatabaseAdapter.getInstance().getTitleName( "left_product_list",SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(),"0000"));
            if(!titleName.equals("null") && !titleName.isEmpty()){
                textTitle.setText(titleName);
            }else{
                textTitle.setText(getResources().getString(R.string.product_product_list));
            }

        }else{
            // Same lookup under the picker screen's key.
            String titleName = DatabaseAdapter.getInstance().getTitleName( "scr_title_select_product",SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(),"0000"));
            if(!titleName.equals("null") && !titleName.isEmpty()){
                textTitle.setText(titleName);
            }else{
                textTitle.setText(getResources().getString(R.string.select_product));
            }

        }
    }

    /**
     * Rechecks connectivity before fetching, so a Retry that finds the device still offline does
     * nothing more.
     */
    private void getProduct(){
        if (AppConstant.isConnected(context, ProductActivity.this, findViewById(R.id.rel_product_item), 1)) {
           AppConstantFile.INSTANCE.getProductTireLevel(context, false,isProductListOpen);
        }
    }

    /**
     * Binds AppConstant.productList to the list; an empty list hides the search bar and shows the
     * empty-state text instead.
     */
    private void CallAdapterFunction(){
        if(AppConstant.productList.size()>0) {

            binding.topSearchLayout.setVisibility(View.VISIBLE);
            binding.tvNochat.setVisibility(View.GONE);
            if(!isProductListOpen) {
                // With exactly one product there is nothing to choose. It becomes the selected
                // product, AddLeadActivity opens with ACTION ADD_LEAD, and this screen finishes so
                // Back skips it.
                if (AppConstant.productList.size() == 1) {
                    AppConstant.selectProduct = AppConstant.productList.get(0);
                    if (AppConstant.selectProduct != null) {
                        AppConstant.ACTION = "ADD_LEAD";
                        startActivity(new Intent(this, AddLeadActivity.class));
                        finish();
                    }
                } else {
                    // The adapter receives the raw mode value from the intent, not the boolean.
                    adapter = new ProductTierListAdapter(AppConstant.productList, context,getIntent().getIntExtra("isProductListView",1));
                    products_list.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }else{
                adapter = new ProductTierListAdapter(AppConstant.productList, context,getIntent().getIntExtra("isProductListView",0));
                products_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }else{

            binding.topSearchLayout.setVisibility(View.GONE);
            binding.tvNochat.setVisibility(View.VISIBLE);
        }
    }

    private  void addListener(){

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Matching is a case-insensitive substring test on the product name. An empty
                // query matches every product, so clearing the box shows the whole list again; for
                // example "ta " becomes "ta" and matches "Metal".
                String query = charSequence.toString().toLowerCase().trim();
                List<ProductTierResult> searchList = new ArrayList<>();
                for (int i = 0; i < AppConstant.productList.size(); i++) {
                    if(AppConstant.productList.get(i).getProduct_name().toLowerCase().contains(query.trim())) {
                        searchList.add(AppConstant.productList.get(i));
                    }
                }
                // The filtered items are the same objects as in AppConstant.productList, so
                // changing their selected flag also changes the shared list. The item whose name
                // equals the selected product's name, ignoring case, is marked, and all others are
                // cleared.
                if(AppConstant.selectProduct!=null){
                    for(int j=0;j<searchList.size();j++){

                        if(AppConstant.selectProduct.getProduct_name().toLowerCase().equals(searchList.get(j).getProduct_name().toLowerCase())){
                            searchList.get(j).setProductSelected(true);

                        }else{
                            searchList.get(j).setProductSelected(false);
                        }
                    }
                }

                // A new adapter is built on every keystroke rather than updating the old one.
                adapter = new ProductTierListAdapter(searchList, context,getIntent().getIntExtra("isProductListView",0));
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
                ProductActivity.this.onBackPressed();
            }
        });

        textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Next needs a product chosen in the list; this screen stays open behind
                // AddLeadActivity.
                if(AppConstant.selectProduct!=null) {
                    AppConstant.ACTION = "ADD_LEAD";
                    startActivity(new Intent(context, AddLeadActivity.class));
                }else{
                    Toast.makeText(context, getResources().getString(R.string.please_select_product), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Applies the stored toolbar logo, colours and tint; an empty stored colour string is passed
     * to AppConstant as is.
     */
    private void setTheme() {
        AppConstant.setTitlebarLogo(context,binding.navigationLayout.imgLogo,binding.navigationLayout.imgProgress);

    AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),""));

    AppConstant.setTexColor(textTitle, SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));

    AppConstant.setTexColor(textRight, SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(),""));
    AppConstant.setTintColor(context,binding.navigationLayout.imgBack);
        textRight.setText(getResources().getString(R.string.next));
    }

    BroadcastReceiver finishBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
    @Override
    public void Retry(int retry) {
        if (AppConstant.isConnected(context, ProductActivity.this, findViewById(R.id.rel_product_item), 1)) {
            getProduct();

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate; a receiver left registered would keep the
        // finished activity referenced.
        unregisterReceiver(finishBroadcastReceiver);
    }
}
