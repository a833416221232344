/*
 * Abstract binding for the icon-change prompt. It exposes the no and yes buttons, the company
 * icon, the root container and the included navigation layout, all passed in by the subclass
 * constructor.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_change_icon_msg, as the data-binding compiler writes it. */
public abstract class ActivityChangeIconMsgBinding extends ViewDataBinding {
    public final Button btNo;
    public final Button btYes;
    public final ImageView imgCompanyIcon;
    /**
     * This is the binding of the included layout, not a View; the views inside it are reached
     * through its own fields.
     */
    public final NavigationLayoutBinding navigationLayout;
    /**
     * The layout's root container, given here as a typed field.
     */
    public final RelativeLayout relChangeIcon;

    protected ActivityChangeIconMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btNo,
            Button btYes, ImageView imgCompanyIcon, NavigationLayoutBinding navigationLayout,
            RelativeLayout relChangeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNo = btNo;
        this.btYes = btYes;
        this.imgCompanyIcon = imgCompanyIcon;
        this.navigationLayout = navigationLayout;
        this.relChangeIcon = relChangeIcon;
    }
}
