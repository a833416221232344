package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_chat, as the data-binding compiler writes it. */
public abstract class ActivityChatBinding extends ViewDataBinding {
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
