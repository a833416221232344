/*
 * Exposes the views of the activity_user_list layout as public final fields assigned once in the
 * constructor. The included navigation layout is held as a nested binding.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout activity_user_list, as the data-binding compiler writes it. */
public abstract class ActivityUserListBinding extends ViewDataBinding {
    public final EditText edtSearch;
    public final LinearLayout inboxMain;
    public final NavigationLayoutBinding navigationLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout relNoRecord;
    public final RelativeLayout relSearch;

    /**
     * Arguments come in the alphabetical order of the fields. The two relative layouts share a
     * type, so relNoRecord and relSearch must not be swapped, because type checks would not catch
     * it.
     */
    protected ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edtSearch,
            LinearLayout inboxMain, NavigationLayoutBinding navigationLayout, RecyclerView recyclerView,
            RelativeLayout relNoRecord, RelativeLayout relSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.inboxMain = inboxMain;
        this.navigationLayout = navigationLayout;
        this.recyclerView = recyclerView;
        this.relNoRecord = relNoRecord;
        this.relSearch = relSearch;
    }
}
