package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout unverifiedlead_fragement, as the data-binding compiler writes it. */
public abstract class UnverifiedleadFragementBinding extends ViewDataBinding {
    protected UnverifiedleadFragementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
