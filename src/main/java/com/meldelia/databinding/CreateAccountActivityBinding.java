/*
 * Gives the account-creation screen typed, final handles to its views. These include text inputs
 * for name, email, password, phone and address, a RelativeLayout named after each input, the terms
 * checkbox with its LinearLayout row, the action buttons, several text views, a header image and
 * the included navigation binding. The constructor stores each reference once, and the base class
 * receives the binding component, the root and the observable-field count.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout create_account_activity, as the data-binding compiler writes it. */
public abstract class CreateAccountActivityBinding extends ViewDataBinding {
    public final Button btnFacebook;
    public final Button btnGplus;
    public final Button btnSendOtp;
    public final CheckBox chkTerms;
    public final EditText cityText;
    public final EditText confirmPasswordText;
    public final Button createAccountButton;
    public final EditText emailText;
    public final EditText firstName;
    public final ImageView imgCreateAccMain;
    public final EditText lastName;
    /**
     * Holds a binding rather than a view. The views inside the included layout are reached through
     * this binding's own fields.
     */
    public final NavigationLayoutBinding navigationLayout;
    public final EditText passwordText;
    public final EditText phoneText;
    /**
     * Typed LinearLayout, while every other rel-prefixed field is a RelativeLayout. Code that
     * treats all of them alike must not cast this one to RelativeLayout.
     */
    public final LinearLayout relAllowTreamsConditions;
    public final RelativeLayout relCityText;
    public final RelativeLayout relConfirmPasswordText;
    public final RelativeLayout relEmailText;
    public final RelativeLayout relFirstName;
    public final RelativeLayout relLastName;
    /**
     * Receives slot 0 of the mapped array, so it is the same view that is passed as the root.
     */
    public final RelativeLayout relMainCreateAccount;
    public final RelativeLayout relPasswordText;
    public final RelativeLayout relPhoneText;
    public final RelativeLayout relStateText;
    public final RelativeLayout relStreetBottomText;
    public final RelativeLayout relStreetTopText;
    public final RelativeLayout relZipText;
    public final EditText stateText;
    public final EditText streetBottomText;
    public final EditText streetTopText;
    public final TextView termsTextview;
    public final TextView textOr;
    /**
     * A TextView, unlike the EditText inputs around it, so it shows text rather than taking input.
     */
    public final TextView tvEmailMessage;
    public final EditText zipText;

    /**
     * Takes one argument per field, 34 in all, in alphabetical order. Many of them share the type
     * EditText or RelativeLayout, so the compiler cannot catch two arguments passed in swapped
     * positions, and each must line up with its field name.
     */
    protected CreateAccountActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnFacebook, Button btnGplus, Button btnSendOtp, CheckBox chkTerms, EditText cityText,
            EditText confirmPasswordText, Button createAccountButton, EditText emailText, EditText firstName,
            ImageView imgCreateAccMain, EditText lastName, NavigationLayoutBinding navigationLayout,
            EditText passwordText, EditText phoneText, LinearLayout relAllowTreamsConditions,
            RelativeLayout relCityText, RelativeLayout relConfirmPasswordText, RelativeLayout relEmailText,
            RelativeLayout relFirstName, RelativeLayout relLastName, RelativeLayout relMainCreateAccount,
            RelativeLayout relPasswordText, RelativeLayout relPhoneText, RelativeLayout relStateText,
            RelativeLayout relStreetBottomText, RelativeLayout relStreetTopText, RelativeLayout relZipText,
            EditText stateText, EditText streetBottomText, EditText streetTopText, TextView termsTextview,
            TextView textOr, TextView tvEmailMessage, EditText zipText) {
        // The root and component go to the base class before any field is set. The fields are
        // final, so this constructor is the only place they can be assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnGplus = btnGplus;
        this.btnSendOtp = btnSendOtp;
        this.chkTerms = chkTerms;
        this.cityText = cityText;
        this.confirmPasswordText = confirmPasswordText;
        this.createAccountButton = createAccountButton;
        this.emailText = emailText;
        this.firstName = firstName;
        this.imgCreateAccMain = imgCreateAccMain;
        this.lastName = lastName;
        this.navigationLayout = navigationLayout;
        this.passwordText = passwordText;
        this.phoneText = phoneText;
        this.relAllowTreamsConditions = relAllowTreamsConditions;
        this.relCityText = relCityText;
        this.relConfirmPasswordText = relConfirmPasswordText;
        this.relEmailText = relEmailText;
        this.relFirstName = relFirstName;
        this.relLastName = relLastName;
        this.relMainCreateAccount = relMainCreateAccount;
        this.relPasswordText = relPasswordText;
        this.relPhoneText = relPhoneText;
        this.relStateText = relStateText;
        this.relStreetBottomText = relStreetBottomText;
        this.relStreetTopText = relStreetTopText;
        this.relZipText = relZipText;
        this.stateText = stateText;
        this.streetBottomText = streetBottomText;
        this.streetTopText = streetTopText;
        this.termsTextview = termsTextview;
        this.textOr = textOr;
        this.tvEmailMessage = tvEmailMessage;
        this.zipText = zipText;
    }
}
