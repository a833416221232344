/*
 * Exposes the activity_inbox pieces code works with: a TabLayout, a FrameLayout and the included
 * navigation layout's binding, each final and set once by the constructor.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;

/** Binding of layout activity_inbox, as the data-binding compiler writes it. */
public abstract class ActivityInboxBinding extends ViewDataBinding {
    public final FrameLayout inboxContainer;
    public final NavigationLayoutBinding navigationLayout;
    public final TabLayout tabLayout;

    /**
     * The root view is not passed in here and is kept in no field.
     */
    protected ActivityInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout inboxContainer, NavigationLayoutBinding navigationLayout, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inboxContainer = inboxContainer;
        this.navigationLayout = navigationLayout;
        this.tabLayout = tabLayout;
    }
}
