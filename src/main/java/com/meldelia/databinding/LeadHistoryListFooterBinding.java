package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Binding of layout lead_history_list_footer, as the data-binding compiler writes it. */
public abstract class LeadHistoryListFooterBinding extends ViewDataBinding {
    protected LeadHistoryListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
