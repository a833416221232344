/*
 * Holds the activity_forgot_password views that code reaches directly: three EditTexts, the submit
 * button, the root RelativeLayout and the included navigation layout's binding. Each field is
 * final and set once, in constructor parameters ordered by field name.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_forgot_password, as the data-binding compiler writes it. */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
    public final Button btnSubmit;
    public final EditText edCode;
    public final EditText edEmail;
    public final EditText edPassword;
    /**
     * Holds a nested binding, not a View; the subclass registers it as contained so that its
     * passes run inside this one's.
     */
    public final NavigationLayoutBinding navigationLayout;
    public final RelativeLayout relForgotMain;

    protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnSubmit, EditText edCode, EditText edEmail, EditText edPassword,
            NavigationLayoutBinding navigationLayout, RelativeLayout relForgotMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edCode = edCode;
        this.edEmail = edEmail;
        this.edPassword = edPassword;
        this.navigationLayout = navigationLayout;
        this.relForgotMain = relForgotMain;
    }
}
