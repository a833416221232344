/*
 * Declares the public view handles for the zoom-image screen: one image view, the included
 * navigation binding and the root layout. The fields are final and are set once, in the
 * constructor that a subclass calls after it has looked up each view.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_zoom_image, as the data-binding compiler writes it. */
public abstract class ActivityZoomImageBinding extends ViewDataBinding {
    public final ImageView imgZoom;
    public final NavigationLayoutBinding navigationLayout;
    public final RelativeLayout relZoomMain;

    protected ActivityZoomImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgZoom,
            NavigationLayoutBinding navigationLayout, RelativeLayout relZoomMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgZoom = imgZoom;
        this.navigationLayout = navigationLayout;
        this.relZoomMain = relZoomMain;
    }
}
