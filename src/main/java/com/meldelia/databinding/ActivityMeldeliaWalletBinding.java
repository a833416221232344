package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_meldelia_wallet, as the data-binding compiler writes it. */
public abstract class ActivityMeldeliaWalletBinding extends ViewDataBinding {
    protected ActivityMeldeliaWalletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
