/*
 * Binds the dialog layout through a five-slot array. The root is at 0 and the included toolbar at
 * 1, followed by the company-code input at 2 and the cancel and next buttons at 3 and 4. The
 * private constructor casts those slots into the base fields. The dirty-flag methods keep this
 * binding and the toolbar binding rebinding together.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.meldelia.R;

/** Binding of layout dialog_activity, as the data-binding compiler writes it. */
public class DialogActivityBindingImpl extends DialogActivityBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include name and layout id both refer to the custom toolbar, and slot 1 holds its
        // binding, which becomes navigationLayout.
        sIncludes.setIncludes(0, new String[] {"layout_custom_toolbar"}, new int[] {1},
                new int[] {R.layout.layout_custom_toolbar});
        sViewsWithIds.put(R.id.edCompanyCode, 2);
        sViewsWithIds.put(R.id.btnCancelCompanyCode, 3);
        sViewsWithIds.put(R.id.btnNextCompanyCode, 4);
    }
    private long mDirtyFlags = -1;

    public DialogActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnCancelCompanyCode takes bindings[3] and btnNextCompanyCode takes bindings[4]. Both
        // casts are to Button, so a swap would go unnoticed; the slot numbers must stay in step
        // with the id table.
        super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4], (EditText) bindings[2],
                (LayoutCustomToolbarBinding) bindings[1], (RelativeLayout) bindings[0]);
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
        // The child is queried only after this lock is released, so the two monitors are never
        // held at the same time.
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
