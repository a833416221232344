/*
 * Holds final references to the views of the activity_main layout. A subclass finds each view in
 * the inflated tree and sets it once through the constructor. The included app bar is kept as its
 * own nested binding rather than as a view.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.ListView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

/** Binding of layout activity_main, as the data-binding compiler writes it. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    public final AppBarMainBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final ListView lvDrawer;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarMainBinding appBarMain, DrawerLayout drawerLayout, ListView lvDrawer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarMain = appBarMain;
        this.drawerLayout = drawerLayout;
        this.lvDrawer = lvDrawer;
    }
}
