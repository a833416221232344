/*
 * Shows one image full screen. onCreate reads the title and image URL from the launching intent,
 * fills the shared navigation bar, then has Glide load the URL into imgZoom. setTheme colours the
 * bar, the title, the back icon and the page background from design values stored as preferences,
 * each read with an empty-string default. The layout must be bound before setTheme runs, because
 * every step there reaches its views through binding.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.ActivityZoomImageBinding;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Shows a product image at full screen size, titled with the product name. Both come as the
 * extras AppConstant.ZOOM_IMAGE_URL and AppConstant.ZOOM_NAME.
 */
public class ZoomImageActivity extends AppCompatActivity {
    Context context = this;
    ActivityZoomImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_image);
        binding.navigationLayout.textTitle.setText(getIntent().getStringExtra(AppConstant.ZOOM_NAME));
        // INVISIBLE rather than GONE keeps the right-hand slot's space in the bar's layout while
        // hiding it.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        // The back icon goes through onBackPressed, so it acts the same as the system back button.
        binding.navigationLayout.imgBack.setOnClickListener(v -> onBackPressed());
        setTheme();
        // Glide shows the default product drawable while the image loads and also when the load
        // fails.
        Glide.with(context).load(getIntent().getStringExtra(AppConstant.ZOOM_IMAGE_URL))
                .apply(new RequestOptions().placeholder(R.drawable.ic_defaultproduct).error(R.drawable.ic_defaultproduct))
                .into(binding.imgZoom);
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setBackgroungcolor(binding.relZoomMain, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump's wrapper has to be in place here, before any view is inflated, for its
        // inflation interceptors to reach this screen's layout.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
