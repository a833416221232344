package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_gift_card_transfer, as the data-binding compiler writes it. */
public abstract class ActivityGiftCardTransferBinding extends ViewDataBinding {
    protected ActivityGiftCardTransferBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
