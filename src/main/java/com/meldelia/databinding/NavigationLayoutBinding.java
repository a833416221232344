/*
 * Holds typed references to the navigation bar's views: an app bar, a background container, four
 * images, a progress bar and two text views. Screens that include this layout reach these through
 * their own binding's navigationLayout field. Each field is final and is set once by the subclass
 * constructor from the slots mapBindings filled.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;

/** Binding of layout navigation_layout, as the data-binding compiler writes it. */
public abstract class NavigationLayoutBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView imgBack;
    public final ImageView imgLogo;
    public final ImageView imgOption;
    public final ProgressBar imgProgress;
    public final ImageView ivAddReferral;
    public final RelativeLayout relbackground;
    public final TextView textRight;
    public final TextView textTitle;

    /**
     * Assigns fields only after the super call. A view that was not found by id at inflation
     * arrives as null and stays null for the life of the binding.
     */
    protected NavigationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, ImageView imgBack, ImageView imgLogo, ImageView imgOption,
            ProgressBar imgProgress, ImageView ivAddReferral, RelativeLayout relbackground, TextView textRight,
            TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.imgBack = imgBack;
        this.imgLogo = imgLogo;
        this.imgOption = imgOption;
        this.imgProgress = imgProgress;
        this.ivAddReferral = ivAddReferral;
        this.relbackground = relbackground;
        this.textRight = textRight;
        this.textTitle = textTitle;
    }
}
