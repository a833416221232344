package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_link_banks, as the data-binding compiler writes it. */
public abstract class ActivityLinkBanksBinding extends ViewDataBinding {
    protected ActivityLinkBanksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
