/*
 * Abstract binding that exposes the final icon screen's button, company icon, root container and
 * included navigation layout; the subclass constructor passes in the mapped views.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_change_icon_final, as the data-binding compiler writes it. */
public abstract class ActivityChangeIconFinalBinding extends ViewDataBinding {
    public final Button btContinue;
    public final ImageView imgCompanyIcon;
    /**
     * This is the binding of the included layout, not a View; the views inside it are reached
     * through its own fields.
     */
    public final NavigationLayoutBinding navigationLayout;
    /**
     * The layout's root view, kept here as a typed field.
     */
    public final RelativeLayout relChangeIconFinal;

    protected ActivityChangeIconFinalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btContinue, ImageView imgCompanyIcon, NavigationLayoutBinding navigationLayout,
            RelativeLayout relChangeIconFinal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btContinue = btContinue;
        this.imgCompanyIcon = imgCompanyIcon;
        this.navigationLayout = navigationLayout;
        this.relChangeIconFinal = relChangeIconFinal;
    }
}
