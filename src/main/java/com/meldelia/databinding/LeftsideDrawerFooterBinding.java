/*
 * Base type for the drawer footer layout, which exposes no view references. Its static inflate
 * creates a detached instance through the default binding component and leaves attaching it to the
 * caller.
 */
package com.meldelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.meldelia.R;

/** Binding of layout leftside_drawer_footer, as the data-binding compiler writes it. */
public abstract class LeftsideDrawerFooterBinding extends ViewDataBinding {
    protected LeftsideDrawerFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static LeftsideDrawerFooterBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.leftside_drawer_footer, null, false, DataBindingUtil.getDefaultComponent());
    }
}
