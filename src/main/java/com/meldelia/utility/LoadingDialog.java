package com.meldelia.utility;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A spinner with an optional message, shown as soon as it is created; hide() closes it.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        this(context, "", false);
    }

    public LoadingDialog(Context context, String message, boolean cancelable) {
        super(context);
        setMessage(message);
        setCancelable(cancelable);
        show();
    }
}
