/*
 * Company code entry screen shown at startup and when the company code is reset. onCreate fills
 * the shared icon alias list and the code-to-launcher map, and clears the launcher badge when both
 * stored unread counters are zero. It also starts SplashActivity when the icon flow is complete
 * and no reset is pending. Tapping Next checks connectivity, runs FirebaseSettingApi, and on its
 * success fetches the design for the typed code with GetAppDesignApi. The design result opens
 * ActivityChangeIcon, ChangeIconDefault or SplashActivity; Retry re-runs the fetch for request
 * code 1.
 */
package com.meldelia.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.FirebaseSettingApi;
import com.meldelia.api.GetAppDesignApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.DialogActivityBinding;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

public class FirstDialogActivity extends AppCompatActivity implements InternetConnection {

    private static final String TAG = "FirstDialogActivity";
    private DialogActivityBinding binding;
    private TextView txtTitle;
    /**
     * Field initialiser captures the activity itself; it is only read after onCreate has started.
     */
    private Context context = FirstDialogActivity.this;
    private TextView txtRight;
    private ImageView imgBack;
    /**
     * Stays null until initLauncherHashMap runs in onCreate; getDesign's callback reads it.
     */
    private HashMap<String, String> launcherMap = null;
    /**
     * Created in init; shown in networkCall and hidden on every success and failure callback of
     * both API calls.
     */
    private CustomLoadingDialog loadingDialog;
    private AlertDialog alertDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_activity);
        DatabaseAdapter.init();
        initLauncherHashMap();
        // Must run here because ChangeIconDefault builds its disable list from
        // AppConstant.AppIconList.
        AddIocnList();
        // Both counters are stored as strings defaulting to "0"; for example "3" and "2" sum to 5,
        // so the badge is left alone. A non-numeric stored value makes Integer.parseInt throw
        // NumberFormatException.
        int unreadCount = Integer.parseInt(SharedPreferencesManager.getStringValue(context, "unreadCounter", "0")) + Integer.parseInt(SharedPreferencesManager.getStringValue(context, "unreadMessage", "0"));
        if (unreadCount == 0) {
            String launcherClassName = getLauncherClassName(context);
            if (launcherClassName != null) {
                Intent intent = new Intent();
                // Broadcast for launchers that listen for this badge action, setting this
                // package's launcher activity badge to zero.
                intent.setAction("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", 0);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", launcherClassName);
                context.sendBroadcast(intent);
            }
        }
        // Skips to SplashActivity only when the icon flow is complete and the reset flag is false;
        // finish() does not return, so init and setListiner below still run.
        if (SharedPreferencesManager.getBooleanValue(FirstDialogActivity.this, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), false)) {
            if (!SharedPreferencesManager.getBooleanValue(this, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false)) {
                startActivity(new Intent(FirstDialogActivity.this, SplashActivity.class));
                finish();
            }
        }
        init();
        setListiner();
    }

    /**
     * Queries every ACTION_MAIN/CATEGORY_LAUNCHER activity and returns the first whose package
     * matches ours (ignoring case), or null when none matches, in which case no badge broadcast is
     * sent.
     */
    private static String getLauncherClassName(Context context) {

        PackageManager pm = context.getPackageManager();

        //create the intent with default action and category
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        //come out with a resolve info list
        List<ResolveInfo> infoList = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : infoList) {
            if (info.activityInfo.applicationInfo.packageName
                    .equalsIgnoreCase(context.getPackageName())) {
                return info.activityInfo.name;
            }
        }
        return null;
    }


    /**
     * Cleared first so that re-creating the activity does not append duplicates to the static
     * list; DEFAULT_LAUNCHER is included and ChangeIconDefault strips it before disabling.
     */
    private void AddIocnList() {
        AppConstant.AppIconList.clear();
        AppConstant.AppIconList.add(AppConstant.ARISE_SOLAR_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.AZSUN_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.BROOKLYN_SOLAR_WORK_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.DEFAULT_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.CALSOLAR_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.DEMO_COMAPANY_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.EN_VISION_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.FLEX_ADVISERS_LANUCHER);
        AppConstant.AppIconList.add(AppConstant.GREEN_POWER_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.GUARDIAN_PROTECTION_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.MIRA_SOL_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.OBIE_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.SUNPOWER_LAUNCHER);
        AppConstant.AppIconList.add(AppConstant.SOLAROO);
        AppConstant.AppIconList.add(AppConstant.UNIVERSAL_SOLAR_DIRECT);
        AppConstant.AppIconList.add(AppConstant.CAROLINA_ENERGY_CONSERVATION);
        AppConstant.AppIconList.add(AppConstant.USA_SOLAR_INC);
        AppConstant.AppIconList.add(AppConstant.ALWAYS_PROTECTED);
        AppConstant.AppIconList.add(AppConstant.ZOETIC_SOLAR);
        AppConstant.AppIconList.add(AppConstant.PELICAN_WATER_SYSTEMS);
        AppConstant.AppIconList.add(AppConstant.SOUTH_TEXAS_SOLAR);
        AppConstant.AppIconList.add(AppConstant.VINYASUN);
        AppConstant.AppIconList.add(AppConstant.POWERCO_SOLAR);
        AppConstant.AppIconList.add(AppConstant.VMVENTURES);
        AppConstant.AppIconList.add(AppConstant.EDGEENERGY);
    }

    /**
     * Maps company codes to launcher alias constants, with many codes sharing one alias. Keys are
     * matched as exact strings, so leading zeros matter and shorter keys such as "106" will not
     * match "0106".
     */
    private void initLauncherHashMap() {
        // Double-brace initialisation creates an anonymous HashMap subclass that holds a reference
        // to this activity.
        launcherMap = new HashMap<String, String>() {
            {
                put("0000", AppConstant.DEFAULT_LAUNCHER);
                put("1004", AppConstant.AZSUN_LAUNCHER);
                put("3389", AppConstant.SUNPOWER_LAUNCHER);
                put("6160", AppConstant.SUNPOWER_LAUNCHER);
                put("1562", AppConstant.SUNPOWER_LAUNCHER);
                put("9850", AppConstant.SUNPOWER_LAUNCHER);
                put("7851", AppConstant.SUNPOWER_LAUNCHER);
                put("2287", AppConstant.SUNPOWER_LAUNCHER);
                put("3233", AppConstant.SUNPOWER_LAUNCHER);
                put("6172", AppConstant.SUNPOWER_LAUNCHER);
                put("1235", AppConstant.SUNPOWER_LAUNCHER);
                put("6922", AppConstant.SUNPOWER_LAUNCHER);
                put("2537", AppConstant.SUNPOWER_LAUNCHER);
                put("4380", AppConstant.SUNPOWER_LAUNCHER);
                put("9990", AppConstant.OBIE_LAUNCHER);
                put("2827", AppConstant.GREEN_POWER_LAUNCHER);
                put("4545", AppConstant.EN_VISION_LAUNCHER);
                put("2692", AppConstant.GUARDIAN_PROTECTION_LAUNCHER);
                put("1817", AppConstant.ARISE_SOLAR_LAUNCHER);
                put("9332", AppConstant.MIRA_SOL_LAUNCHER);
                put("106", AppConstant.EDGEENERGY);
                put("427", AppConstant.CALSOLAR_LANUCHER);
                put("2376", AppConstant.SUNPOWER_LAUNCHER);
                put("346", AppConstant.SUNPOWER_LAUNCHER);
                put("8063", AppConstant.SUNPOWER_LAUNCHER);
                put("742", AppConstant.SUNPOWER_LAUNCHER);
                put("5021", AppConstant.DEMO_COMAPANY_LANUCHER);
                put("472", AppConstant.SUNPOWER_LAUNCHER);
                put("3138", AppConstant.SUNPOWER_LAUNCHER);
                put("9312", AppConstant.BROOKLYN_SOLAR_WORK_LANUCHER);
                put("8900", AppConstant.FLEX_ADVISERS_LANUCHER);
                put("1012", AppConstant.SOLAROO);
                put("5220", AppConstant.UNIVERSAL_SOLAR_DIRECT);
                put("7174", AppConstant.CAROLINA_ENERGY_CONSERVATION);
                put("1924", AppConstant.USA_SOLAR_INC);
                put("4566", AppConstant.ALWAYS_PROTECTED);
                put("4476", AppConstant.ZOETIC_SOLAR);
                put("6061", AppConstant.PELICAN_WATER_SYSTEMS);
                put("2357", AppConstant.SOUTH_TEXAS_SOLAR);
                put("8501", AppConstant.SUNPOWER_LAUNCHER);
                put("191", AppConstant.SUNPOWER_LAUNCHER);
                put("5185", AppConstant.VINYASUN);
                put("8676", AppConstant.POWERCO_SOLAR);
                put("3941", AppConstant.SUNPOWER_LAUNCHER);
                put("9264", AppConstant.SUNPOWER_LAUNCHER);
                put("7372", AppConstant.VMVENTURES);
                put("7401", AppConstant.SUNPOWER_LAUNCHER);
                put("7287", AppConstant.SUNPOWER_LAUNCHER);
                put("5174", AppConstant.SUNPOWER_LAUNCHER);
                put("2590", AppConstant.SUNPOWER_LAUNCHER);
            }
        };

    }


    private void setListiner() {
        binding.btnNextCompanyCode.setOnClickListener(view -> {
            // Only a non-blank trimmed code starts the network call; otherwise a toast is shown
            // and focus returns to the field.
            if (binding.edCompanyCode.getText().toString().trim().length() != 0) {
                networkCall();
            } else {
                Toast.makeText(FirstDialogActivity.this, getString(R.string.enter_company_code), Toast.LENGTH_SHORT).show();
                binding.edCompanyCode.requestFocus();
            }
        });
        // Clears the reset flag so the next start of this activity no longer shows Cancel, then
        // leaves for LoginActivity.
        binding.btnCancelCompanyCode.setOnClickListener(view -> {
            SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
            startActivity(new Intent(FirstDialogActivity.this, LoginActivity.class));
            finish();
        });
    }

    private void init() {
        loadingDialog = new CustomLoadingDialog(FirstDialogActivity.this, 1);
        txtTitle = findViewById(R.id.text_title);
        txtRight = findViewById(R.id.text_right);
        imgBack = findViewById(R.id.img_back);
        imgBack.setVisibility(View.INVISIBLE);
        txtTitle.setText(getString(R.string.company_code));
        txtRight.setVisibility(View.INVISIBLE);
        AppConstant.seteditTextTintLineColorCompany(context, binding.edCompanyCode);
        // Cancel is offered only in reset mode, that is, when a company code was already entered
        // before.
        if (SharedPreferencesManager.getBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false)) {
            binding.btnCancelCompanyCode.setVisibility(View.VISIBLE);
        } else {
            binding.btnCancelCompanyCode.setVisibility(View.INVISIBLE);
        }
    }

    private void networkCall() {
        // Request code 1 passed here is the one Retry responds to.
        if (AppConstant.isConnected(context, FirstDialogActivity.this, findViewById(R.id.rlMain), 1)) {
            loadingDialog.show();
            fetchData();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void fetchData() {
        // The API result string is ignored; the code is re-read from the field when the callback
        // fires. A failure only hides the dialog and shows no message.
        FirebaseSettingApi firebaseSettingApi = new FirebaseSettingApi(FirstDialogActivity.this, new OnResultReceived() {
            @Override
            public void onResult(String data) {
                getDesign(binding.edCompanyCode.getText().toString().trim());
                displayDataMessage();
            }

            @Override
            public void onFailed(String Error) {
                loadingDialog.hide();
            }
        });
    }

    private void displayDataMessage() {
    }

    /**
     * Converts to UTF-8 bytes and Base64 with NO_WRAP, so the output has no line breaks; if UTF-8
     * is reported unsupported, a zero-length array is encoded instead.
     */
    private String encodeString(String input) {
        byte[] data = new byte[0];
        try {
            data = input.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(data,
                Base64.NO_WRAP);
    }

    /**
     * Overwrites the right and left chat colour preferences with fixed hex values after each
     * successful design fetch.
     */
    private void setTempColor() {
        SharedPreferencesManager.setStringValue(context, AppConstant.DesignAPIKeys.RIGHT_CHAT_COLOR.getKey(), "#f4901e");
        SharedPreferencesManager.setStringValue(context, AppConstant.DesignAPIKeys.LEFT_CHAT_COLOR.getKey(), "#008955");

    }


    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The final true argument to GetAppDesignApi is passed through unchanged.
     */
    private void getDesign(String code) {
        GetAppDesignApi getAppDesignApi = new GetAppDesignApi(code, FirstDialogActivity.this, new OnResultReceived() {
            @Override
            public void onResult(String data) {
                // Marks the company code step done before choosing the next screen.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.COMPANY_CODE_SCREEN_COMPLETE.getKey(), true);
                setTempColor();
                loadingDialog.hide();
                // Opens the icon picker only when the stored APP_ICON_ENABLED value, trimmed, is
                // "1" (it defaults to "2" when absent) and the company code stored by the design
                // API is a launcherMap key. For example, "1" with code "1004" opens
                // ActivityChangeIcon, while a missing code defaults to "0", which is not a key.
                if (SharedPreferencesManager.getStringValue(context, AppConstant.getAppFlowKeys.APP_ICON_ENABLED.getKey(), "2").trim().equals("1") && launcherMap.containsKey(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0"))) {
                    Intent intent = new Intent(FirstDialogActivity.this, ActivityChangeIcon.class);
                    startActivity(intent);
                } else {
                    // An icon changed earlier must be reverted, so ChangeIconDefault opens with
                    // the extra that sends its back button to SplashActivity.
                    if (SharedPreferencesManager.getBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), false)) {
                        Intent intent = new Intent(FirstDialogActivity.this, ChangeIconDefault.class);
                        intent.putExtra("isFromFirstDialog", true);
                        startActivity(intent);
                    } else {
                        // With no icon to manage, the same completion flags ChangeIconDefault
                        // writes are set here, so later launches skip this screen.
                        SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                        SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                        Intent intent = new Intent(FirstDialogActivity.this, SplashActivity.class);
                        startActivity(intent);
                    }
                }
                // Runs after every branch, so this screen never stays on the back stack after a
                // successful fetch.
                finish();
            }

            @Override
            public void onFailed(String Error) {
                // Shows the API's error text as given and leaves the user on this screen to try
                // again.
                Toast.makeText(FirstDialogActivity.this, Error, Toast.LENGTH_SHORT).show();
                loadingDialog.hide();
            }
        }, true);
    }


    @Override
    public void Retry(int RequestCode) {
        // Other request codes are ignored; for code 1 connectivity is checked again before
        // refetching.
        if (RequestCode == 1) {
            if (AppConstant.isConnected(context, FirstDialogActivity.this, findViewById(R.id.rlMain), 1)) {
                fetchData();
            }
        }
    }
}
