/*
 * Exposes the two image views and the root layout of activity_splash as public final fields,
 * assigned once through the constructor.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_splash, as the data-binding compiler writes it. */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final ImageView imgSplashLogo;
    public final ImageView imgSplashScreen;
    public final RelativeLayout splashScreenLayout;

    /**
     * Parameters run in the alphabetical order of the fields. Both image views share a type, so
     * that order alone keeps each field on the right view.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgSplashLogo, ImageView imgSplashScreen, RelativeLayout splashScreenLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgSplashLogo = imgSplashLogo;
        this.imgSplashScreen = imgSplashScreen;
        this.splashScreenLayout = splashScreenLayout;
    }
}
