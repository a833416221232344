/*
 * Binds the custom toolbar layout. At construction it walks the inflated view tree once, finds
 * eight views by id and passes them to the parent class as typed references. The layout has no
 * variables or expressions, so a dirty flag is its only state: invalidateAll sets the flag and
 * schedules a rebind, executeBindings just clears it, and hasPendingBindings reports it.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.appbar.AppBarLayout;
import com.meldelia.R;

/** Binding of layout layout_custom_toolbar, as the data-binding compiler writes it. */
public class LayoutCustomToolbarBindingImpl extends LayoutCustomToolbarBinding {
    /**
     * Maps each view id to the slot that mapBindings fills for it. The slots run from 1 to 8, so
     * the array needs 9 entries, and slot 0 is never read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.img_logo, 3);
        sViewsWithIds.put(R.id.img_progress, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_right, 6);
        sViewsWithIds.put(R.id.iv_add_referral, 7);
        sViewsWithIds.put(R.id.img_option, 8);
    }
    private long mDirtyFlags = -1;

    public LayoutCustomToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LayoutCustomToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example,
        // bindings[8] (img_option) comes before bindings[4]. If a view under one of these ids has
        // another type, a ClassCastException is thrown here. If an id is absent from the layout,
        // its field stays null.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[8], (ProgressBar) bindings[4], (ImageView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
