/*
 * Binds an inflated activity_monitoring tree by scanning it once into nine slots, casting each
 * slot into its parent field and linking the included toolbar as a child binding. With no
 * variables or observable fields, a dirty flag is the only state. Invalidation, the pending check
 * and every pass are passed on to the toolbar.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.meldelia.R;

/** Binding of layout activity_monitoring, as the data-binding compiler writes it. */
public class ActivityMonitoringBindingImpl extends ActivityMonitoringBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The layout_custom_toolbar include found under the root, which is slot 0, is bound with
        // its own binding and stored in slot 2.
        sIncludes.setIncludes(0, new String[] {"layout_custom_toolbar"}, new int[] {2},
                new int[] {R.layout.layout_custom_toolbar});
        // Views with ids take the fixed slots 1 and 3 to 8. Slots 0 and 2 stay out of this map
        // because they hold the root and the include.
        sViewsWithIds.put(R.id.img_monitoring_main, 1);
        sViewsWithIds.put(R.id.lstLink, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
        sViewsWithIds.put(R.id.rl_empty_view, 5);
        sViewsWithIds.put(R.id.no_lead_imageview, 6);
        sViewsWithIds.put(R.id.no_lead_textview, 7);
        sViewsWithIds.put(R.id.rv_monitoring_write_a_review, 8);
    }
    private long mDirtyFlags = -1;

    public ActivityMonitoringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMonitoringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 0, the root, becomes relMonitoringMain and slot 4 becomes emptyView. A
        // view whose type no longer matches its cast fails here with ClassCastException.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[4], (ImageView) bindings[1],
                (GridView) bindings[3], (LayoutCustomToolbarBinding) bindings[2], (ImageView) bindings[6],
                (TextView) bindings[7], (RelativeLayout) bindings[0], (RelativeLayout) bindings[5],
                (RecyclerView) bindings[8]);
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
