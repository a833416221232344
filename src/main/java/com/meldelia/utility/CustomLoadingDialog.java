package com.meldelia.utility;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

import com.meldelia.constants.AppConstant;

/**
 * A bare spinner over the screen, shown and hidden by the caller. It takes the company's toolbar
 * colour; type 1 (the company code screen, before any design is stored) takes the fixed company
 * screen colour instead.
 */
public class CustomLoadingDialog extends Dialog {

    public CustomLoadingDialog(Context context) {
        this(context, 0);
    }

    public CustomLoadingDialog(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ProgressBar progressBar = new ProgressBar(context);
        String color = type == 1 ? "#129ed5" : SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), "");
        if (color.length() > 1) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(color.startsWith("#") ? color : "#" + color)));
        }
        setContentView(progressBar);
    }
}
