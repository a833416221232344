/*
 * Maps the inflated add-lead layout into a sixteen-slot array and feeds it to the base
 * constructor. Slot 0 is the root and slot 2 is the included navigation binding. The remaining
 * slots come from sViewsWithIds, keyed by view id. With no variables or observable fields, the
 * dirty flag only records whether a rebind is pending, and each rebind just forwards to the
 * navigation binding.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.meldelia.R;

/** Binding of layout add_lead_activity, as the data-binding compiler writes it. */
public class AddLeadActivityBindingImpl extends AddLeadActivityBinding {
    /**
     * Sized 16 to match the slot count given to mapBindings. Include information is attached only
     * to the root at slot 0.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"navigation_layout"}, new int[] {2},
                new int[] {R.layout.navigation_layout});
        // Slot 2 is reserved for the include, so the id-mapped views jump from 1 straight to 3.
        sViewsWithIds.put(R.id.img_add_lead_main, 1);
        sViewsWithIds.put(R.id.tv_product_name, 3);
        sViewsWithIds.put(R.id.first_name, 4);
        sViewsWithIds.put(R.id.last_name, 5);
        sViewsWithIds.put(R.id.email_text, 6);
        sViewsWithIds.put(R.id.phone_text, 7);
        sViewsWithIds.put(R.id.street_top_text, 8);
        sViewsWithIds.put(R.id.street_bottom_text, 9);
        sViewsWithIds.put(R.id.city_text, 10);
        sViewsWithIds.put(R.id.state_text, 11);
        sViewsWithIds.put(R.id.zip_text, 12);
        sViewsWithIds.put(R.id.time_text, 13);
        sViewsWithIds.put(R.id.note_text, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
    }
    private long mDirtyFlags = -1;

    public AddLeadActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array is created with this length, so it must cover the highest mapped index:
        // btn_submit sits at 15, which makes 16 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AddLeadActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot its id was given above, reordered to match the base class's
        // alphabetical parameters. For example, btnSubmit takes bindings[15] because btn_submit
        // was put at 15, and relAddLead takes bindings[0], the root.
        super(bindingComponent, root, 0, (Button) bindings[15], (EditText) bindings[10], (EditText) bindings[6],
                (EditText) bindings[4], (ImageView) bindings[1], (EditText) bindings[5],
                (NavigationLayoutBinding) bindings[2], (EditText) bindings[14], (EditText) bindings[7],
                (RelativeLayout) bindings[0], (EditText) bindings[11], (EditText) bindings[9], (EditText) bindings[8],
                (EditText) bindings[13], (TextView) bindings[3], (EditText) bindings[12]);
        root.setTag(null);
        setContainedBinding(navigationLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        navigationLayout.invalidateAll();
        requestRebind();
    }
    @Override public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return navigationLayout.hasPendingBindings();
    }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(navigationLayout);
    }
}
