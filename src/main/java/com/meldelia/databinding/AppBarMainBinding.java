/*
 * Exposes the main app-bar layout's views as final fields: two image views, the included
 * navigation binding and the root layout. A subclass supplies each reference through the
 * constructor in alphabetical parameter order, and the fields never change afterwards.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout app_bar_main, as the data-binding compiler writes it. */
public abstract class AppBarMainBinding extends ViewDataBinding {
    public final ImageView imgHomeLogo;
    public final ImageView imgMain;
    public final NavigationLayoutBinding navigationLayout;
    public final RelativeLayout relMain;

    protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgHomeLogo,
            ImageView imgMain, NavigationLayoutBinding navigationLayout, RelativeLayout relMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHomeLogo = imgHomeLogo;
        this.imgMain = imgMain;
        this.navigationLayout = navigationLayout;
        this.relMain = relMain;
    }
}
