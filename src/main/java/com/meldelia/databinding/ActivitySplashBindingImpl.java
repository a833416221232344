/*
 * Binds an inflated activity_splash tree by scanning it once into three slots and casting each
 * slot into its parent field. There are no includes, variables or observable fields, so a dirty
 * flag is the only state and each pass only clears it.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.meldelia.R;

/** Binding of layout activity_splash, as the data-binding compiler writes it. */
public class ActivitySplashBindingImpl extends ActivitySplashBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_splash_screen, 1);
        sViewsWithIds.put(R.id.img_Splash_Logo, 2);
    }
    private long mDirtyFlags = -1;

    public ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passes null as the include table because nothing is included. Three slots cover the root
        // and slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, img_Splash_Logo, becomes imgSplashLogo and slot 1 becomes imgSplashScreen.
        // Swapping these casts would still compile, since both views are ImageView.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ImageView) bindings[1],
                (RelativeLayout) bindings[0]);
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
