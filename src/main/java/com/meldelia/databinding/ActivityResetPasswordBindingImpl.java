/*
 * Binds the activity_reset_password layout, which exposes no views, variables or includes, so the
 * binding only tracks whether a pass is pending.
 */
package com.meldelia.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_reset_password, as the data-binding compiler writes it. */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {
    private long mDirtyFlags = -1;

    public ActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 1; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    /**
     * Returns true for any variable id even though nothing is stored. With no observed fields,
     * onFieldChange never marks the binding dirty.
     */
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
