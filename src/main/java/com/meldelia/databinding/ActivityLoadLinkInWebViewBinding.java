/*
 * Holds the activity_load_link_in_web_view views that code uses: an ImageView, the WebView, the
 * root RelativeLayout and the binding of an included layout_custom_toolbar. Each is final and set
 * once in the constructor.
 */
package com.meldelia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_load_link_in_web_view, as the data-binding compiler writes it. */
public abstract class ActivityLoadLinkInWebViewBinding extends ViewDataBinding {
    public final ImageView imgPrivacyMain;
    /**
     * Holds a LayoutCustomToolbarBinding, the binding the subclass takes from the included
     * layout_custom_toolbar, rather than a View.
     */
    public final LayoutCustomToolbarBinding navigationLayout;
    public final RelativeLayout relPrivacyMain;
    public final WebView webViewPrivacy;

    protected ActivityLoadLinkInWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgPrivacyMain, LayoutCustomToolbarBinding navigationLayout, RelativeLayout relPrivacyMain,
            WebView webViewPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPrivacyMain = imgPrivacyMain;
        this.navigationLayout = navigationLayout;
        this.relPrivacyMain = relPrivacyMain;
        this.webViewPrivacy = webViewPrivacy;
    }
}
