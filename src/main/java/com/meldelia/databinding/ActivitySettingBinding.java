package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_setting, as the data-binding compiler writes it. */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
