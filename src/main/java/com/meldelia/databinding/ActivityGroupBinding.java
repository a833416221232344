package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_group, as the data-binding compiler writes it. */
public abstract class ActivityGroupBinding extends ViewDataBinding {
    protected ActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
