package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_extra_pay, as the data-binding compiler writes it. */
public abstract class FragmentExtraPayBinding extends ViewDataBinding {
    protected FragmentExtraPayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
