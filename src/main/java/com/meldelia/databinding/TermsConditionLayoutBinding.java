/*
 * Exposes the terms screen's views: a container, an image, a text view, and a nested binding for
 * an included toolbar layout.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout terms_condition_layout, as the data-binding compiler writes it. */
public abstract class TermsConditionLayoutBinding extends ViewDataBinding {
    public final ImageView imgTermsMain;
    /**
     * Typed as LayoutCustomToolbarBinding, not as NavigationLayoutBinding like the other screens'
     * navigationLayout field. Callers therefore get that toolbar binding's members.
     */
    public final LayoutCustomToolbarBinding navigationLayout;
    public final RelativeLayout relTermsMain;
    public final TextView termsConditionTextview;

    protected TermsConditionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgTermsMain, LayoutCustomToolbarBinding navigationLayout,
            RelativeLayout relTermsMain, TextView termsConditionTextview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgTermsMain = imgTermsMain;
        this.navigationLayout = navigationLayout;
        this.relTermsMain = relTermsMain;
        this.termsConditionTextview = termsConditionTextview;
    }
}
