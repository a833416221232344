package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_searchbank, as the data-binding compiler writes it. */
public abstract class ActivitySearchbankBinding extends ViewDataBinding {
    protected ActivitySearchbankBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
