/*
 * Exposes the privacy screen's views: a container, an image, a WebView, and the nested binding of
 * the included navigation layout, which gives access to the bar's own views.
 */
package com.meldelia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout privacy_policy_layout, as the data-binding compiler writes it. */
public abstract class PrivacyPolicyLayoutBinding extends ViewDataBinding {
    public final ImageView imgPrivacyMain;
    /**
     * Not a view but a child binding, created while the parent's tree is mapped. The parent
     * forwards invalidation and rebinds to it.
     */
    public final NavigationLayoutBinding navigationLayout;
    public final RelativeLayout relPrivacyMain;
    public final WebView webViewPrivacy;

    protected PrivacyPolicyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgPrivacyMain, NavigationLayoutBinding navigationLayout, RelativeLayout relPrivacyMain,
            WebView webViewPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgPrivacyMain = imgPrivacyMain;
        this.navigationLayout = navigationLayout;
        this.relPrivacyMain = relPrivacyMain;
        this.webViewPrivacy = webViewPrivacy;
    }
}
