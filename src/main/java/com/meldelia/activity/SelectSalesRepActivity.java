/*
 * Requests the company's sales reps through GetSalesRepListApi. The success callback ignores its
 * result string and redraws from AppConstant.salesRepList with an empty query. showReps filters
 * that shared list into reps by the search text, and the inline RecyclerView adapter draws one
 * name per row from reps. A tap stores the rep in AppConstant.SelectSalesRep and starts
 * CreateAccountActivity with the incoming extras renamed.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.GetSalesRepListApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivitySelectSalesrepBinding;
import com.meldelia.model.SalesRep;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets a new user pick the sales rep of the account to create; the pick becomes
 * AppConstant.SelectSalesRep and CreateAccountActivity opens. LoginActivity's social sign-up extras
 * (first_name, last_name, image as String or Uri) are passed on under the names
 * CreateAccountActivity reads (firstname, lastname, image as String).
 */
public class SelectSalesRepActivity extends AppCompatActivity implements InternetConnection {
    Context context = this;
    ActivitySelectSalesrepBinding binding;
    /**
     * The filtered rows the adapter draws; each search clears and refills it in place.
     */
    List<SalesRep> reps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_salesrep);
        DatabaseAdapter.init();
        configureActionBar();
        setTheme();
        binding.productsList.setLayoutManager(new LinearLayoutManager(context));
        // adapter is a field initializer, so it already exists here even though it is declared
        // further down.
        binding.productsList.setAdapter(adapter);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke filters the whole shared list again.
                showReps(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The social sign-up path arrives without a list, or with one of an earlier company code
        Retry(1);
    }

    private void configureActionBar() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        String titleValue = DatabaseAdapter.getInstance().getTitleName("scr_title_select_sales_rep",
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (titleValue.equals("null") || titleValue.isEmpty()) {
            binding.navigationLayout.textTitle.setText(getString(R.string.select_sales_rep));
        } else {
            binding.navigationLayout.textTitle.setText(titleValue);
        }
        binding.navigationLayout.imgBack.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Keeps reps whose "first last" name contains the query, ignoring case. Only the query is
     * trimmed, and an empty query matches every rep. For example, " Ann " becomes "ann", which
     * matches "Joanne Smith".
     */
    private void showReps(String query) {
        reps.clear();
        for (SalesRep rep : AppConstant.salesRepList) {
            if (nameOf(rep).toLowerCase().contains(query.toLowerCase().trim())) {
                reps.add(rep);
            }
        }
        // The notice text is reset on every call and shown only when nothing matches.
        binding.tvNochat.setText(getString(R.string.no_sales_rep));
        binding.tvNochat.setVisibility(reps.isEmpty() ? View.VISIBLE : View.GONE);
        // A full refresh, since the list's contents change arbitrarily with each query.
        adapter.notifyDataSetChanged();
    }

    private String nameOf(SalesRep rep) {
        return rep.getFirstname() + " " + rep.getLastname();
    }

    private void selectRep(SalesRep rep) {
        // The choice travels in a static field rather than an intent extra.
        AppConstant.SelectSalesRep = rep;
        Intent intent = getIntent();
        // The image extra is read as a plain Object because it may be a String or a Uri.
        // getExtras() is checked first because a plain launch carries no extras bundle.
        Object image = intent.getExtras() == null ? null : intent.getExtras().get("image");
        startActivity(new Intent(context, CreateAccountActivity.class)
                .putExtra("firstname", intent.getStringExtra("first_name"))
                .putExtra("lastname", intent.getStringExtra("last_name"))
                .putExtra("email", intent.getStringExtra("email"))
                .putExtra("id", intent.getStringExtra("id"))
                .putExtra("image", image == null ? null : String.valueOf(image)));
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass. The row's root is the
            // TextView the bind step casts to.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SalesRep rep = reps.get(position);
            ((TextView) holder.itemView).setText(nameOf(rep));
            // The listener is set again on every bind, so a recycled row always selects the rep it
            // currently shows.
            holder.itemView.setOnClickListener(v -> selectRep(rep));
        }

        @Override
        public int getItemCount() {
            return reps.size();
        }
    };

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void Retry(int val) {
        if (AppConstant.isConnected(context, this, binding.relProductItem, 1)) {
            new GetSalesRepListApi(SharedPreferencesManager.getStringValue(context, "company_code", ""), this, new OnResultReceived() {
                @Override
                public void onResult(String result) {
                    // Results are read from AppConstant.salesRepList, not from this string.
                    showReps("");
                }

                @Override
                public void onFailed(String error) {
                    // On failure only a toast appears; the list keeps whatever it already showed.
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                }
            }, true);
        }
    }
}
