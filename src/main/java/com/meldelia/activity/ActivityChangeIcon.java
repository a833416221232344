/*
 * Picks the launcher alias for the stored company code, enables it through AppIconNameChanger and
 * disables every other alias in AppConstant.AppIconList. It then records in preferences whether a
 * non-default icon is active and swaps this activity's layout for the final message. Both layouts
 * share the same toolbar setup, whose back goes to FirstDialogActivity.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.databinding.ActivityChangeIconFinalBinding;
import com.meldelia.databinding.ActivityChangeIconMsgBinding;
import com.meldelia.databinding.NavigationLayoutBinding;
import com.meldelia.utility.SharedPreferencesManager;

import in.myinnos.library.AppIconNameChanger;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers the company's launcher icon. Yes enables the company's launcher alias, disables the
 * others and shows the final message, whose Continue ends the icon flow at SplashActivity. No
 * opens ChangeIconDefault.
 */
public class ActivityChangeIcon extends AppCompatActivity {
    /**
     * Kept so lambdas and helpers can use this activity as a Context.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        ActivityChangeIconMsgBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_change_icon_msg);
        setToolbar(binding.navigationLayout);
        AppConstant.setCompanyImage(context, binding.imgCompanyIcon);
        binding.btYes.setOnClickListener(v -> changeIcon());
        binding.btNo.setOnClickListener(v -> {
            startActivity(new Intent(context, ChangeIconDefault.class));
            finish();
        });
    }

    private void setToolbar(NavigationLayoutBinding toolbar) {
        toolbar.textTitle.setText(getString(R.string.change_icon_title));
        toolbar.textRight.setVisibility(View.INVISIBLE);
        toolbar.imgBack.setOnClickListener(v -> {
            startActivity(new Intent(context, FirstDialogActivity.class));
            finish();
        });
    }

    private void changeIcon() {
        // Defaults to "0", which is neither "0000" nor "1004", so without a stored code the
        // SunPower alias is the fallback.
        String code = SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0");
        // As in FirstDialogActivity's launcher map: codes without an alias of their own use the
        // SunPower alias
        String activeName = code.equals("0000") ? AppConstant.DEFAULT_LAUNCHER
                : code.equals("1004") ? AppConstant.AZSUN_LAUNCHER : AppConstant.SUNPOWER_LAUNCHER;
        for (String name : AppConstant.AppIconList) {
            // An alias named for the code overrides the fallback: for code "1004", an entry ending
            // "_1004" replaces AZSUN_LAUNCHER, and if several entries match, the last one in the
            // list wins.
            if (name.endsWith("_" + code)) {
                activeName = name;
            }
        }
        List<String> disableNames = new ArrayList<>();
        for (String name : AppConstant.AppIconList) {
            // Case-insensitive, so the active alias is left out of the disable list whatever the
            // case of its list entry.
            if (!name.equalsIgnoreCase(activeName)) {
                disableNames.add(name);
            }
        }
        new AppIconNameChanger.Builder(this)
                .activeName(activeName)
                .disableNames(disableNames)
                .packageName("com.meldelia")
                .build()
                .setNow();
        // False only when the default launcher alias is the one left active.
        SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.IS_APP_ICON_CHANGE.getKey(), !activeName.equals(AppConstant.DEFAULT_LAUNCHER));
        SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_COMPLETE.getKey(), true);

        // Replaces the content view in the same activity; the new binding has its own toolbar and
        // icon views, so both are set up again.
        ActivityChangeIconFinalBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_change_icon_final);
        setToolbar(binding.navigationLayout);
        AppConstant.setCompanyImage(context, binding.imgCompanyIcon);
        binding.btContinue.setOnClickListener(v -> {
            SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.CHANGE_ICON_SCREEN_FINAL_COMPLETE.getKey(), true);
            // Marks the final step done and clears the reset-code flag before SplashActivity is
            // started.
            SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), false);
            startActivity(new Intent(context, SplashActivity.class));
            finish();
        });
    }
}
