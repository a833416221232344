/*
 * Builds the profile header binding from an inflated view tree. mapBindings puts the root in slot
 * 0 and the three id'd views in slots 1 to 3. The private constructor then casts those slots into
 * the parent's final fields. There are no variables, so only a dirty flag is tracked, and
 * executeBindings clears it.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.meldelia.R;

/** Binding of layout left_side_profile_header, as the data-binding compiler writes it. */
public class LeftSideProfileHeaderBindingImpl extends LeftSideProfileHeaderBinding {
    /**
     * Each slot number must stay below the count of 4 given to mapBindings. For example,
     * tv_user_email lands in slot 3 and is passed as the tvUserEmail argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_profile, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.tv_user_email, 3);
    }
    private long mDirtyFlags = -1;

    public LeftSideProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LeftSideProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the root itself, which becomes linHeader. Arguments follow the parent
        // constructor's order, so slot 3 (email) is passed before slot 2 (name).
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[2]);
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
