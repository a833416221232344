/*
 * Exposes the views of the activity_select_salesrep layout as public final fields assigned once
 * through the constructor. The included navigation layout is held as a nested binding.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout activity_select_salesrep, as the data-binding compiler writes it. */
public abstract class ActivitySelectSalesrepBinding extends ViewDataBinding {
    public final EditText edtSearch;
    public final NavigationLayoutBinding navigationLayout;
    public final RecyclerView productsList;
    public final RelativeLayout relProductItem;
    public final RelativeLayout topSearchLayout;
    public final TextView tvNochat;

    /**
     * Arguments follow the alphabetical order of the fields. The two relative layouts share a
     * type, so swapping relProductItem and topSearchLayout would compile yet bind each field to
     * the other view.
     */
    protected ActivitySelectSalesrepBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText edtSearch, NavigationLayoutBinding navigationLayout, RecyclerView productsList,
            RelativeLayout relProductItem, RelativeLayout topSearchLayout, TextView tvNochat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.navigationLayout = navigationLayout;
        this.productsList = productsList;
        this.relProductItem = relProductItem;
        this.topSearchLayout = topSearchLayout;
        this.tvNochat = tvNochat;
    }
}
