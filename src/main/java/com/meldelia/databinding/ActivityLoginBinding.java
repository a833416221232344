/*
 * Exposes every id-bearing view of the activity_login layout as a public final field: two
 * EditTexts, five Buttons, several TextViews, two plain Views, two ImageViews and the root
 * RelativeLayout. Nothing here is computed; the constructor copies each argument into the field of
 * the same name. There is no included layout, so this class holds no nested binding.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_login, as the data-binding compiler writes it. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final Button btnFacebook;
    public final Button btnGplus;
    public final Button btnSignIn;
    public final ImageView imgLoginMain;
    public final ImageView imgLogo;
    public final TextView labelEmail;
    public final TextView labelOr;
    public final TextView labelPassword;
    public final TextView labelSignIn;
    /**
     * Typed as plain View, so only View methods are available without a cast; rightLine is the
     * same.
     */
    public final View leftLine;
    public final EditText password;
    public final RelativeLayout relLoginMain;
    public final View rightLine;
    /**
     * Declared as a Button although its name starts with tv; the subclass casts slot 17 to Button.
     */
    public final Button tvCreateAccount;
    public final TextView tvEmailImg;
    public final TextView tvForgetPassword;
    public final TextView tvPasswordImg;
    public final TextView tvResetCompanyCode;
    public final EditText username;

    /**
     * Nineteen view parameters in alphabetical field order; the subclass passes its mapped slots
     * in this same order, so adding or renaming a view changes both classes.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFacebook,
            Button btnGplus, Button btnSignIn, ImageView imgLoginMain, ImageView imgLogo, TextView labelEmail,
            TextView labelOr, TextView labelPassword, TextView labelSignIn, View leftLine, EditText password,
            RelativeLayout relLoginMain, View rightLine, Button tvCreateAccount, TextView tvEmailImg,
            TextView tvForgetPassword, TextView tvPasswordImg, TextView tvResetCompanyCode, EditText username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnGplus = btnGplus;
        this.btnSignIn = btnSignIn;
        this.imgLoginMain = imgLoginMain;
        this.imgLogo = imgLogo;
        this.labelEmail = labelEmail;
        this.labelOr = labelOr;
        this.labelPassword = labelPassword;
        this.labelSignIn = labelSignIn;
        this.leftLine = leftLine;
        this.password = password;
        this.relLoginMain = relLoginMain;
        this.rightLine = rightLine;
        this.tvCreateAccount = tvCreateAccount;
        this.tvEmailImg = tvEmailImg;
        this.tvForgetPassword = tvForgetPassword;
        this.tvPasswordImg = tvPasswordImg;
        this.tvResetCompanyCode = tvResetCompanyCode;
        this.username = username;
    }
}
