/*
 * Binds the navigation bar layout. A static table maps nine view ids to slots, mapBindings fills a
 * ten-entry array from the inflated tree, and the private constructor casts each slot into the
 * parent's field. There are no variables, so executeBindings only clears the dirty flag. When
 * another layout includes this one, that outer binding owns this instance and forwards
 * invalidation to it.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import com.meldelia.R;

/** Binding of layout navigation_layout, as the data-binding compiler writes it. */
public class NavigationLayoutBindingImpl extends NavigationLayoutBinding {
    /**
     * Ids mix naming styles, such as imgBack and img_option. Each entry must match the id used in
     * the XML, or that view's slot stays null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.relbackground, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.imgProgress, 5);
        sViewsWithIds.put(R.id.textTitle, 6);
        sViewsWithIds.put(R.id.textRight, 7);
        sViewsWithIds.put(R.id.ivAddReferral, 8);
        sViewsWithIds.put(R.id.img_option, 9);
    }
    private long mDirtyFlags = -1;

    public NavigationLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses 10 slots because the ids occupy 1 to 9. Slot 0 is left to the root, which this
        // binding never reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private NavigationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. For example, bindings[9] (img_option)
        // is the fourth argument and becomes imgOption, while bindings[2] becomes relbackground.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[3], (ImageView) bindings[4],
                (ImageView) bindings[9], (ProgressBar) bindings[5], (ImageView) bindings[8],
                (RelativeLayout) bindings[2], (TextView) bindings[7], (TextView) bindings[6]);
        root.setTag(null);
        setRootTag(root);
        // Runs last, so that the first rebind is scheduled only after the fields and the root tag
        // are set.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
