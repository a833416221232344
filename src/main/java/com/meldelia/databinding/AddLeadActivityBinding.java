/*
 * Holds final references to the add-lead form's views: eleven text inputs, a header image, a
 * product-name text view, the submit button, the root layout and the included navigation binding.
 * Each field is assigned exactly once, in the constructor, and is never reassigned.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout add_lead_activity, as the data-binding compiler writes it. */
public abstract class AddLeadActivityBinding extends ViewDataBinding {
    public final Button btnSubmit;
    public final EditText cityText;
    public final EditText emailText;
    public final EditText firstName;
    public final ImageView imgAddLeadMain;
    public final EditText lastName;
    public final NavigationLayoutBinding navigationLayout;
    public final EditText noteText;
    public final EditText phoneText;
    public final RelativeLayout relAddLead;
    public final EditText stateText;
    public final EditText streetBottomText;
    public final EditText streetTopText;
    public final EditText timeText;
    public final TextView tvProductName;
    public final EditText zipText;

    /**
     * The parameters follow alphabetical field order, not layout order, so a subclass must pass
     * each view in its matching position. Eleven of them share the type EditText, so swapping two
     * inputs would still compile and would wire the wrong box to the field.
     */
    protected AddLeadActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit,
            EditText cityText, EditText emailText, EditText firstName, ImageView imgAddLeadMain, EditText lastName,
            NavigationLayoutBinding navigationLayout, EditText noteText, EditText phoneText,
            RelativeLayout relAddLead, EditText stateText, EditText streetBottomText, EditText streetTopText,
            EditText timeText, TextView tvProductName, EditText zipText) {
        // _localFieldCount tells the base class how many observable fields to track. The subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.cityText = cityText;
        this.emailText = emailText;
        this.firstName = firstName;
        this.imgAddLeadMain = imgAddLeadMain;
        this.lastName = lastName;
        this.navigationLayout = navigationLayout;
        this.noteText = noteText;
        this.phoneText = phoneText;
        this.relAddLead = relAddLead;
        this.stateText = stateText;
        this.streetBottomText = streetBottomText;
        this.streetTopText = streetTopText;
        this.timeText = timeText;
        this.tvProductName = tvProductName;
        this.zipText = zipText;
    }
}
