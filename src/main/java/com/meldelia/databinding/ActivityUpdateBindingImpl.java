/*
 * Binds an inflated activity_update tree by scanning it once into eight slots and casting each
 * slot into its parent field. There are no includes, variables or observable fields, so a dirty
 * flag is the only state. The flag is set to 1 on invalidation and cleared by each pass, which
 * writes nothing to the views.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.meldelia.R;

/** Binding of layout activity_update, as the data-binding compiler writes it. */
public class ActivityUpdateBindingImpl extends ActivityUpdateBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids map to slots 1 to 7, and slot 0 is left for the root. The highest slot, 7, plus one
        // gives the count of eight used below.
        sViewsWithIds.put(R.id.img_update_main, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.label_greeting, 3);
        sViewsWithIds.put(R.id.label_title, 4);
        sViewsWithIds.put(R.id.label_body, 5);
        sViewsWithIds.put(R.id.img_update_android, 6);
        sViewsWithIds.put(R.id.label_footer, 7);
    }
    private long mDirtyFlags = -1;

    public ActivityUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6, img_update_android, is cast to Button. Slots 3, 4, 5 and 7 become labelGreeting,
        // labelTitle, labelBody and labelFooter.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (Button) bindings[6], (ImageView) bindings[1],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[4],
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
