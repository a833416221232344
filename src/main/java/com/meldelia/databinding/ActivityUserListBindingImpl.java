/*
 * Binds an inflated activity_user_list tree by scanning it once into six slots, casting each slot
 * into its parent field and linking the navigation layout binding as a child. With no variables or
 * observable fields, the dirty flag is the only local state. Invalidation, the pending check and
 * each pass are carried on to the child.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelia.R;

/** Binding of layout activity_user_list, as the data-binding compiler writes it. */
public class ActivityUserListBindingImpl extends ActivityUserListBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The navigation_layout include under the root, which is slot 0, is stored in slot 1 with
        // its own binding.
        sIncludes.setIncludes(0, new String[] {"navigation_layout"}, new int[] {1},
                new int[] {R.layout.navigation_layout});
        // Ids fill slots 2 to 5 in the order rel_search, edt_search, rel_no_record, recycler_view.
        // The highest slot, 5, plus one gives the six slots requested below.
        sViewsWithIds.put(R.id.rel_search, 2);
        sViewsWithIds.put(R.id.edt_search, 3);
        sViewsWithIds.put(R.id.rel_no_record, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    private long mDirtyFlags = -1;

    public ActivityUserListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is a LinearLayout kept as inboxMain. Slot 2 becomes relSearch and slot
        // 4 becomes relNoRecord.
        super(bindingComponent, root, 0, (EditText) bindings[3], (LinearLayout) bindings[0],
                (NavigationLayoutBinding) bindings[1], (RecyclerView) bindings[5], (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[2]);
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
