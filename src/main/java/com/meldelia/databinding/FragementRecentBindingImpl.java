/*
 * Maps the recent-list layout into seven slots with no include table, so every view except the
 * root comes from sViewsWithIds. Slot 0 is the root LinearLayout. Slots 1 to 6 hold the search
 * row, the search box, the no-record panel, its text, the swipe-refresh layout and the recycler
 * view. There is no included binding, so the dirty flag alone answers hasPendingBindings.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.meldelia.R;

/** Binding of layout fragement_recent, as the data-binding compiler writes it. */
public class FragementRecentBindingImpl extends FragementRecentBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rel_search, 1);
        sViewsWithIds.put(R.id.edt_search, 2);
        sViewsWithIds.put(R.id.rel_no_record, 3);
        sViewsWithIds.put(R.id.tv_nochat, 4);
        sViewsWithIds.put(R.id.swiperefresh, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    private long mDirtyFlags = -1;

    public FragementRecentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // null is passed for the include table because this layout includes nothing, and 7 covers
        // slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragementRecentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the base parameters: edtSearch takes bindings[2] from edt_search,
        // and inboxMain takes the root at bindings[0].
        super(bindingComponent, root, 0, (EditText) bindings[2], (LinearLayout) bindings[0],
                (RecyclerView) bindings[6], (RelativeLayout) bindings[3], (RelativeLayout) bindings[1],
                (SwipeRefreshLayout) bindings[5], (TextView) bindings[4]);
        // Runs before setRootTag, which then puts this binding on the same root view.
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
