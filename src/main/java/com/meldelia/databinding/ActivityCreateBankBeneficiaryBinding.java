package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_create_bank_beneficiary, as the data-binding compiler writes it. */
public abstract class ActivityCreateBankBeneficiaryBinding extends ViewDataBinding {
    protected ActivityCreateBankBeneficiaryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
