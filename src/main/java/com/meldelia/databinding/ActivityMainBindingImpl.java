/*
 * Binds an inflated activity_main tree by scanning it once into three slots, casting each slot
 * into a parent field and linking the included app bar binding as a child. There are no variables
 * or observable fields, so a dirty flag is the only state. Invalidation, the pending check and
 * each binding pass all reach the child as well.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import com.meldelia.R;

/** Binding of layout activity_main, as the data-binding compiler writes it. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Any app_bar_main include under the root, which is slot 0, is bound with that layout's
        // own binding and stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"app_bar_main"}, new int[] {1}, new int[] {R.layout.app_bar_main});
        sViewsWithIds.put(R.id.lv_drawer, 2);
    }
    /**
     * Every bit is set at start, so a fresh binding reports pending work until its first pass
     * clears the flag.
     */
    private long mDirtyFlags = -1;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed first because the parameters follow the field names; slot 0, the root,
        // becomes drawerLayout and slot 2 becomes the list.
        super(bindingComponent, root, 0, (AppBarMainBinding) bindings[1], (DrawerLayout) bindings[0],
                (ListView) bindings[2]);
        root.setTag(null);
        setContainedBinding(appBarMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        appBarMain.invalidateAll();
        requestRebind();
    }
    @Override public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        return appBarMain.hasPendingBindings();
    }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        executeBindingsOn(appBarMain);
    }
}
