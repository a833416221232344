/*
 * Binds an inflated activity_select_salesrep tree by scanning it once into six slots, casting each
 * slot into its parent field and linking the navigation layout binding as a child. A dirty flag is
 * the only local state, since nothing here declares variables or observable fields. Invalidation,
 * the pending check and each pass are forwarded to the child as well.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelia.R;

/** Binding of layout activity_select_salesrep, as the data-binding compiler writes it. */
public class ActivitySelectSalesrepBindingImpl extends ActivitySelectSalesrepBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The navigation_layout include inside the root, which is slot 0, is stored in slot 1 with
        // its own binding.
        sIncludes.setIncludes(0, new String[] {"navigation_layout"}, new int[] {1},
                new int[] {R.layout.navigation_layout});
        // Ids map to slots 2 to 5 in the order top_search_layout, edt_search, products_list,
        // tv_nochat. The highest slot, 5, plus one gives the six slots requested below.
        sViewsWithIds.put(R.id.top_search_layout, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.products_list, 4);
        sViewsWithIds.put(R.id.tv_nochat, 5);
    }
    private long mDirtyFlags = -1;

    public ActivitySelectSalesrepBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySelectSalesrepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is a RelativeLayout stored as relProductItem. Slot 2 becomes
        // topSearchLayout, and both are cast to the same type.
        super(bindingComponent, root, 0, (EditText) bindings[3], (NavigationLayoutBinding) bindings[1],
                (RecyclerView) bindings[4], (RelativeLayout) bindings[0], (RelativeLayout) bindings[2],
                (TextView) bindings[5]);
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
