package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_change_password, as the data-binding compiler writes it. */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
