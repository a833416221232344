/*
 * Abstract binding that exposes the layout's two buttons and the included navigation layout; the
 * subclass constructor maps the views and passes them in.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_change_icon_default, as the data-binding compiler writes it. */
public abstract class ActivityChangeIconDefaultBinding extends ViewDataBinding {
    public final Button btBack;
    public final Button btYes;
    /**
     * This is the binding of the included layout, not a View; the views inside it are reached
     * through its own fields.
     */
    public final NavigationLayoutBinding navigationLayout;

    protected ActivityChangeIconDefaultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btBack, Button btYes, NavigationLayoutBinding navigationLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btBack = btBack;
        this.btYes = btYes;
        this.navigationLayout = navigationLayout;
    }
}
