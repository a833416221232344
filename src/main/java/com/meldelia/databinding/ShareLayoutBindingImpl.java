/*
 * Binds the share screen. A static table maps fifteen ids to slots 1 and 3 to 15, and the included
 * navigation layout is registered for slot 2. mapBindings fills a sixteen-slot array with the root
 * at slot 0. The private constructor casts every slot into the parent's fields and attaches the
 * included child. After that, invalidation, pending checks and rebinds act on this binding and on
 * the child.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelia.R;

/** Binding of layout share_layout, as the data-binding compiler writes it. */
public class ShareLayoutBindingImpl extends ShareLayoutBinding {
    /**
     * Sized to 16 to match the slot count given to mapBindings. The highest id slot, 15, must stay
     * below it.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Puts the include inside the root (slot 0) and its child binding into slot 2. This is why
        // the id table skips slot 2.
        sIncludes.setIncludes(0, new String[] {"navigation_layout"}, new int[] {2},
                new int[] {R.layout.navigation_layout});
        sViewsWithIds.put(R.id.img_share_main, 1);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.tv_share_suggested, 4);
        sViewsWithIds.put(R.id.cl_referral_become_advocate_message, 5);
        sViewsWithIds.put(R.id.btn_referral_suggest_post, 6);
        sViewsWithIds.put(R.id.btn_become_advocate_suggest_post, 7);
        sViewsWithIds.put(R.id.cl_my_down_tier_suggest_message, 8);
        sViewsWithIds.put(R.id.ed_my_down_tier_suggest_message, 9);
        sViewsWithIds.put(R.id.btn_copy_to_clipboard, 10);
        sViewsWithIds.put(R.id.tv_share_referral_form, 11);
        sViewsWithIds.put(R.id.grid_share, 12);
        sViewsWithIds.put(R.id.emptyView, 13);
        sViewsWithIds.put(R.id.no_lead_imageview, 14);
        sViewsWithIds.put(R.id.no_lead_textview, 15);
    }
    private long mDirtyFlags = -1;

    public ShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. For example, bindings[7] becomes
        // btnBecomeAdvocateSuggestPost and bindings[0], the root, becomes relShareMain. Swapping
        // two casts of the same type would compile but give the wrong view to a field.
        super(bindingComponent, root, 0, (Button) bindings[7], (Button) bindings[10], (Button) bindings[6],
                (LinearLayout) bindings[8], (LinearLayout) bindings[5], (EditText) bindings[9],
                (RelativeLayout) bindings[13], (RecyclerView) bindings[12], (ImageView) bindings[1],
                (NavigationLayoutBinding) bindings[2], (ImageView) bindings[14], (TextView) bindings[15],
                (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[4]);
        root.setTag(null);
        // Placed after the super call, which assigns navigationLayout. It makes the child route
        // its rebind requests through this binding.
        setContainedBinding(navigationLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        // Propagates the full invalidation to the included bar before queuing this binding's
        // rebind.
        navigationLayout.invalidateAll();
        requestRebind();
    }
    @Override public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        // Returns true if either this binding or the child still has work queued.
        return navigationLayout.hasPendingBindings();
    }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        // Executes the child's pending bindings in the same pass that clears this binding's flag.
        executeBindingsOn(navigationLayout);
    }
}
