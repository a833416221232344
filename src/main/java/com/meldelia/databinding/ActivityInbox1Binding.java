package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_inbox1, as the data-binding compiler writes it. */
public abstract class ActivityInbox1Binding extends ViewDataBinding {
    protected ActivityInbox1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
