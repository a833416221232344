/*
 * Gives code direct access to the activity_lead_history views: a ListView, a TextView, the root
 * RelativeLayout and the included navigation layout's binding. All are final and assigned once in
 * the constructor.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_lead_history, as the data-binding compiler writes it. */
public abstract class ActivityLeadHistoryBinding extends ViewDataBinding {
    public final ListView lvLeadHistory;
    public final NavigationLayoutBinding navigationLayout;
    public final RelativeLayout relLeadHistory;
    public final TextView tvNoLead;

    /**
     * Parameters run in field-name order, and the subclass must match that order when it casts its
     * mapped slots.
     */
    protected ActivityLeadHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ListView lvLeadHistory, NavigationLayoutBinding navigationLayout, RelativeLayout relLeadHistory,
            TextView tvNoLead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvLeadHistory = lvLeadHistory;
        this.navigationLayout = navigationLayout;
        this.relLeadHistory = relLeadHistory;
        this.tvNoLead = tvNoLead;
    }
}
