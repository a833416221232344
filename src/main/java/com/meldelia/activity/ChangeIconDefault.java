/*
 * Lets the user switch the launcher icon back to the default alias. The Yes button first records
 * in shared preferences that the icon flow is finished and that the icon is no longer changed. It
 * then builds a disable list from the shared AppConstant.AppIconList minus the default launcher
 * and passes both to AppIconNameChanger, closing the screen ten seconds later. The back controls
 * return to FirstDialogActivity's flow or to ActivityChangeIcon, depending on the
 * isFromFirstDialog extra that FirstDialogActivity sets when it opens this screen.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.ActivityChangeIconDefaultBinding;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;

import in.myinnos.library.AppIconNameChanger;

import java.util.ArrayList;
import java.util.List;

public class ChangeIconDefault extends AppCompatActivity {

    private ActivityChangeIconDefaultBinding binding;
    private Context context;
    /**
     * Alias to enable; set to AppConstant.DEFAULT_LAUNCHER on each Yes tap.
     */
    private String activeName;
    private List<String> disableNames = new ArrayList<>();
    /**
     * Working list of aliases to disable, rebuilt from AppConstant.AppIconList on every Yes tap.
     */
    private List<String> testDisableNames = new ArrayList<>();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_icon_default);
        context = this;
        init();
        setListner();
    }

    private void setListner() {
        // The arrow only navigates back and writes no preferences.
        binding.navigationLayout.imgBack.setOnClickListener((view) -> {
            if (getIntent().getBooleanExtra("isFromFirstDialog", false)) {
                startActivity(new Intent(ChangeIconDefault.this, FirstDialogActivity.class));
            } else {
                startActivity(new Intent(ChangeIconDefault.this, ActivityChangeIcon.class));
            }
            finish();
        });
        binding.btBack.setOnClickListener((view) -> {
            if (getIntent().getBooleanExtra("isFromFirstDialog", false)) {
                // Setting the flow complete and clearing the reset flag makes
                // FirstDialogActivity.onCreate jump straight to SplashActivity on later launches.
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
                SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
                startActivity(new Intent(ChangeIconDefault.this, SplashActivity.class));
                finish();
            } else {
                startActivity(new Intent(ChangeIconDefault.this, ActivityChangeIcon.class));
                finish();
            }
        });
        binding.btYes.setOnClickListener((view) -> {
            SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
            SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
            // Clearing this flag stops FirstDialogActivity.getDesign from routing back to this
            // screen after the next design fetch.
            SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), false);
            LoadingDialog loadingDialog = new LoadingDialog(ChangeIconDefault.this);
            // Clearing before addAll keeps repeated taps from duplicating entries; the list is
            // empty unless FirstDialogActivity has already filled AppIconList.
            testDisableNames.clear();
            testDisableNames.addAll(AppConstant.AppIconList);
            Log.e("TAG", "changeMyAppIcon: ." + testDisableNames.size());
            activeName = AppConstant.DEFAULT_LAUNCHER;
            // The alias being activated must not also appear in the disable list.
            RemoveActiveCompany(activeName);
            // Enables activeName and disables every name left in testDisableNames under the fixed
            // package name.
            new AppIconNameChanger.Builder(ChangeIconDefault.this)
                    .activeName(activeName) // String
                    .disableNames(testDisableNames) // List<String>
                    .packageName("com.meldelia") // String
                    .build()
                    .setNow();
            // Handler() binds to the calling thread's looper, so finish runs on the UI thread
            // 10000 ms (ten seconds) later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 10000);
        });
    }

    /**
     * Removes entries equal to name, ignoring case; with the default AppIconList the list loses
     * its single DEFAULT_LAUNCHER entry.
     */
    private void RemoveActiveCompany(String name) {
        for (int i = 0; i < testDisableNames.size(); i++) {
            String data = testDisableNames.get(i);
            if (data.equalsIgnoreCase(name)) {
                testDisableNames.remove(i);
            }
        }
    }

    private void init() {
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        binding.navigationLayout.textTitle.setText("Set Default Launcher Icon");
        // The button keeps the layout's own text when opened from the first dialog.
        if (!getIntent().getBooleanExtra("isFromFirstDialog", false)) {
            binding.btBack.setText("Back");
        }
    }
}
