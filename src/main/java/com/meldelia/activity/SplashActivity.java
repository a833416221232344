package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.ActivitySplashBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Date;

/**
 * SplashActivity class for managing app start visualization and initial data fetch.
 * This activity shows a splash screen on app launch and performs necessary setup tasks,
 * such as fetching app configuration data via Firebase and handling app updates.
 */
public class SplashActivity extends Activity implements InternetConnection{
    private static final float BLUR_RADIUS = 20;  // Radius for blur effect.
    RelativeLayout splash_screen_layout;  // Main layout for the splash screen.
    Context context = this;
    private boolean isBackPressed;
    ActivitySplashBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the status bar color for the Splash screen.
        AppConstant.setStatusBarSplashColor(context, getWindow());
        // Inflating the layout binding for the activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        // Must follow setContentView, because it writes into the binding's views.
        setDynamicThemes();  // Apply themes dynamically.
        init(AppConstant.SPLASH_SCREEN_DELAY);  // Initialize splash screen with 5-second delay.
    }

    /**
     * Initializes the splash screen with custom animations and delay.
     * It starts an animation for the logo and background and then fetches the settings data.
     *
     * @param _splashTime Time for the splash screen (in milliseconds).
     */
    private void init(final long _splashTime) {
        // Load and apply an alpha animation for the layout.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        // reset() makes the animation start from its beginning when it is started below.
        anim.reset();
        RelativeLayout l = findViewById(R.id.splash_screen_layout);
        l.clearAnimation();
        l.startAnimation(anim);

        // Load and apply a translate animation for the image.
        anim = AnimationUtils.loadAnimation(this, R.anim.translate);
        anim.reset();
        ImageView iv = findViewById(R.id.img_Splash_Logo);
        iv.clearAnimation();
        iv.startAnimation(anim);

        // Start a new thread to wait for the specified splash time and then proceed.
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    // The flag is read before the wait and again after it.
                    if (isBackPressed) {
                        finish();  // Finish the activity if the back button is pressed.
                    }
                    // The wait runs on this background thread, so the logo and background
                    // animations keep playing. fetchData is then started from this thread, not the
                    // main thread.
                    sleep(_splashTime);
                    // The 1 is the "from" code handed back to Retry, which checks again and then
                    // fetches the data.
                    if(!isBackPressed && AppConstant.isConnected(context,SplashActivity.this, binding.splashScreenLayout,1)){
                        fetchData();  // Fetch data after splash screen delay.
                    }
                } catch (Exception e) {
                    Log.e(SplashActivity.class.getSimpleName(), "Exception occurred: ", e);
                }
            }
        };
        splashThread.start();
    }

    /**
     * Records that the back button was pressed before passing the event on.
     */
    @Override
    public void onBackPressed() {
        isBackPressed = true;
        super.onBackPressed();
    }

    /**
     * Fetches the settings data from Firebase, then loads the app design
     * if a company code is stored, or shows the next view otherwise.
     */
    public void fetchData() {
        new FirebaseSettingApi(this, new OnResultReceived() {
            @Override
            public void onResult(String string) {
                // If company code is available in preferences, fetch app design data
                if (!SharedPreferencesManager.getStringValue(context, "company_code", "").equals("")) {
                    getDesign(SharedPreferencesManager.getStringValue(context, "company_code", "").trim());
                } else {
                    showNextView();  // Proceed to the next screen.
                }
            }
            @Override
            public void onFailed(String string) {
                Toast.makeText(SplashActivity.this, string, Toast.LENGTH_LONG).show();
                showNextView();
            }
        });
    }

    /**
     * Fetches the application design data using the provided company code.
     *
     * @param company_code The company code to fetch specific design data.
     */
    private void getDesign(String company_code) {
        new GetAppDesignApi(company_code, this, new OnResultReceived() {
            @Override
            public void onResult(String string) {
                showNextView();
            }
            @Override
            public void onFailed(String string) {
                Toast.makeText(SplashActivity.this, string,Toast.LENGTH_LONG).show();
                // On a design failure the stored login still decides the next screen.
                showNextView();
            }
        },false);
    }

    /**
     * Navigates to the next screen based on user authentication status.
     * If the user is logged in, navigates to MainActivity; otherwise to UpdateActivity
     * when the upgrade banner is enabled, or to LoginActivity.
     */
    protected void showNextView() {
        // An empty user_id means nobody is logged in. Only then is the upgrade banner flag
        // consulted.
        if (SharedPreferencesManager.getStringValue(context, "user_id", "").equals("")) {
            Intent in = SharedPreferencesManager.getStringValue(context, AppConstant.APP_UPGRADE_BANNER, "").equals("1") ? new Intent(SplashActivity.this, UpdateActivity.class) : new Intent(SplashActivity.this, LoginActivity.class);
            startActivity(in);
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }
    @Override
    public void Retry(int from) {
        if (AppConstant.isConnected(context, SplashActivity.this, binding.splashScreenLayout, 1)) {
            fetchData();
        }
    }

    /**
     * Sets the dynamic theme for the splash screen, including logo and background image.
     */
    public void setDynamicThemes() {
        splash_screen_layout=findViewById(R.id.splash_screen_layout);
        String logo = SharedPreferencesManager.getStringValue(context, AppConstant.APP_SPALSH_LOGO, "");
        if (!logo.isEmpty()) {
            Picasso.with(context).load(logo).into(binding.imgSplashLogo);
        }
        AppConstant.setSplashBackground(context,SharedPreferencesManager.getStringValue(context,AppConstant.SPLASH_BACKGROUND_IMAGE, ""),binding.imgSplashScreen);
    }

    /**
     * Attaches the base context for font customization.
     *
     * @param newBase The new base context to be wrapped.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here lets ViewPump intercept view inflation for this activity, which happens
        // after this in onCreate.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Checks whether the cached Firebase data is stale, based on the hours
     * (modulo 24) passed since it was cached.
     *
     * @param currentTimeInMillis The time the data was cached, in milliseconds.
     * @return `true` if data is stale or missing, `false` if fresh.
     */
    private boolean checkFBCacheStatus(long currentTimeInMillis) {
        long diffHours = 0;
        // Zero means nothing was cached. getLongValueAndParse also returns 0 when the key is
        // missing or does not parse.
        if (currentTimeInMillis == 0) {
            return true;
        }

        try {
            Date date = new Date(System.currentTimeMillis());
            Date fsDate = new Date(currentTimeInMillis);
            // Elapsed whole hours, taken modulo 24. For example, 26 hours elapsed gives 26 % 24 =
            // 2, which counts as fresh, while 5 hours counts as stale.
            diffHours = (date.getTime() - fsDate.getTime()) / (60 * 60 * 1000) % 24;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        // Integer division truncates, so 2h59m counts as 2 and stays fresh. Only 3 or more hours
        // (after the modulo) count as stale.
        return diffHours > 2;
    }

    /**
     * Retrieves the stored time value for data caching and converts it to a `long`.
     *
     * @return The time value as a `long`, or `0` if it's unavailable.
     */
    private long getLongValueAndParse() {

        long currentTimeInMillis = 0;
        // The default "0" makes a missing key parse to 0. A value that cannot be parsed also
        // leaves 0, because the exception is swallowed.
        String cacheTimInMillis = SharedPreferencesManager.getStringValue(context, "last_cached_data", "0");
        try {
            currentTimeInMillis = Long.parseLong(cacheTimInMillis);
        } catch (Exception e) {

        }
        return currentTimeInMillis;
    }
}
