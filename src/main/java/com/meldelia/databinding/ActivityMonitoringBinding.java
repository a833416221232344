/*
 * Exposes the views of the activity_monitoring layout as public final fields, assigned once
 * through the constructor. The custom toolbar is held as a nested binding rather than as a view.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout activity_monitoring, as the data-binding compiler writes it. */
public abstract class ActivityMonitoringBinding extends ViewDataBinding {
    public final RelativeLayout emptyView;
    public final ImageView imgMonitoringMain;
    public final GridView lstLink;
    public final LayoutCustomToolbarBinding navigationLayout;
    public final ImageView noLeadImageview;
    public final TextView noLeadTextview;
    public final RelativeLayout relMonitoringMain;
    public final RelativeLayout rlEmptyView;
    public final RecyclerView rvMonitoringWriteAReview;

    /**
     * Parameters follow the alphabetical order of the field names, not the order of the views in
     * the layout, so a subclass must match that order. Swapping two arguments of one type, such as
     * the two image views or the three relative layouts, would still compile but point fields at
     * the wrong views.
     */
    protected ActivityMonitoringBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout emptyView, ImageView imgMonitoringMain, GridView lstLink,
            LayoutCustomToolbarBinding navigationLayout, ImageView noLeadImageview, TextView noLeadTextview,
            RelativeLayout relMonitoringMain, RelativeLayout rlEmptyView, RecyclerView rvMonitoringWriteAReview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.imgMonitoringMain = imgMonitoringMain;
        this.lstLink = lstLink;
        this.navigationLayout = navigationLayout;
        this.noLeadImageview = noLeadImageview;
        this.noLeadTextview = noLeadTextview;
        this.relMonitoringMain = relMonitoringMain;
        this.rlEmptyView = rlEmptyView;
        this.rvMonitoringWriteAReview = rvMonitoringWriteAReview;
    }
}
