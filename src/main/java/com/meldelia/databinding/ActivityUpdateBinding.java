/*
 * Exposes the views of the activity_update layout as public final fields, assigned once through
 * the constructor, with imgUpdateAndroid typed as a Button. No included layout or nested binding
 * appears among them.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_update, as the data-binding compiler writes it. */
public abstract class ActivityUpdateBinding extends ViewDataBinding {
    public final ImageView imgLogo;
    public final Button imgUpdateAndroid;
    public final ImageView imgUpdateMain;
    public final TextView labelBody;
    public final TextView labelFooter;
    public final TextView labelGreeting;
    public final TextView labelTitle;
    public final RelativeLayout relUpdateMain;

    /**
     * Parameters follow the alphabetical order of the fields. Four arguments are TextView and two
     * are ImageView, so type checks cannot catch a swap among them, and a subclass must keep the
     * order exactly.
     */
    protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgLogo,
            Button imgUpdateAndroid, ImageView imgUpdateMain, TextView labelBody, TextView labelFooter,
            TextView labelGreeting, TextView labelTitle, RelativeLayout relUpdateMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.imgUpdateAndroid = imgUpdateAndroid;
        this.imgUpdateMain = imgUpdateMain;
        this.labelBody = labelBody;
        this.labelFooter = labelFooter;
        this.labelGreeting = labelGreeting;
        this.labelTitle = labelTitle;
        this.relUpdateMain = relUpdateMain;
    }
}
