/*
 * Exposes the recent-list fragment's views: a search input and its container, a no-record panel
 * with its text, a swipe-refresh wrapper, the recycler list and the root LinearLayout. Besides the
 * constructor that stores these fields, it offers a static bind that attaches a binding to a view
 * that is already inflated.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.meldelia.R;

/** Binding of layout fragement_recent, as the data-binding compiler writes it. */
public abstract class FragementRecentBinding extends ViewDataBinding {
    public final EditText edtSearch;
    public final LinearLayout inboxMain;
    public final RecyclerView recyclerView;
    public final RelativeLayout relNoRecord;
    public final RelativeLayout relSearch;
    public final SwipeRefreshLayout swiperefresh;
    public final TextView tvNochat;

    protected FragementRecentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtSearch,
            LinearLayout inboxMain, RecyclerView recyclerView, RelativeLayout relNoRecord, RelativeLayout relSearch,
            SwipeRefreshLayout swiperefresh, TextView tvNochat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.inboxMain = inboxMain;
        this.recyclerView = recyclerView;
        this.relNoRecord = relNoRecord;
        this.relSearch = relSearch;
        this.swiperefresh = swiperefresh;
        this.tvNochat = tvNochat;
    }

    /**
     * Lets a caller that inflated the layout by other means still obtain typed access to its
     * views.
     */
    public static FragementRecentBinding bind(View view) {
        // Uses the app-wide default binding component and this layout's id, so the view passed in
        // must be the root of fragement_recent. The result comes back as a general binding and is
        // cast down to this type.
        return (FragementRecentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragement_recent);
    }
}
