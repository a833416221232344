package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout empty_view, as the data-binding compiler writes it. */
public abstract class EmptyViewBinding extends ViewDataBinding {
    protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
