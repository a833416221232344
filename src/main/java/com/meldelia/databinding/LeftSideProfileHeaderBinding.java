/*
 * Declares typed references to the profile header's image, container and two text views, for
 * callers to use after inflation. It also gives a static factory that inflates the layout. The
 * subclass does the construction and keeps the binding state.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.meldelia.R;

/** Binding of layout left_side_profile_header, as the data-binding compiler writes it. */
public abstract class LeftSideProfileHeaderBinding extends ViewDataBinding {
    public final ImageView imgProfile;
    public final LinearLayout linHeader;
    public final TextView tvUserEmail;
    public final TextView tvUserName;

    protected LeftSideProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgProfile, LinearLayout linHeader, TextView tvUserEmail, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.linHeader = linHeader;
        this.tvUserEmail = tvUserEmail;
        this.tvUserName = tvUserName;
    }

    /**
     * Inflates with no parent and without attaching, through the default binding component. The
     * caller must add the returned binding's root to a container itself.
     */
    public static LeftSideProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.left_side_profile_header, null, false, DataBindingUtil.getDefaultComponent());
    }
}
