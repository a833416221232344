/*
 * Exposes the views of the activity_notes layout as public final fields assigned once in the
 * constructor. The included navigation layout is held as a nested binding.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout activity_notes, as the data-binding compiler writes it. */
public abstract class ActivityNotesBinding extends ViewDataBinding {
    public final EditText edtSearch;
    public final NavigationLayoutBinding navigationLayout;
    public final RecyclerView productsList;
    public final LinearLayout relProductItem;
    public final TextView tvNochat;

    /**
     * Arguments come in the alphabetical order of the fields, and the root linear layout arrives
     * as relProductItem. A subclass must keep that order, since only the argument types guard it.
     */
    protected ActivityNotesBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtSearch,
            NavigationLayoutBinding navigationLayout, RecyclerView productsList, LinearLayout relProductItem,
            TextView tvNochat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.navigationLayout = navigationLayout;
        this.productsList = productsList;
        this.relProductItem = relProductItem;
        this.tvNochat = tvNochat;
    }
}
