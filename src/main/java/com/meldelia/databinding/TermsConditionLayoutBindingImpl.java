/*
 * Binds the terms screen. The static tables place the root in slot 0, the included custom
 * toolbar's binding in slot 2, and two id'd views in slots 1 and 3. The constructor casts these
 * slots into the parent's fields and attaches the toolbar child. After that, invalidation, pending
 * checks and rebinds cover both this binding and the child.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.meldelia.R;

/** Binding of layout terms_condition_layout, as the data-binding compiler writes it. */
public class TermsConditionLayoutBindingImpl extends TermsConditionLayoutBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers layout_custom_toolbar, not navigation_layout, as the include. The cast of slot
        // 2 to LayoutCustomToolbarBinding depends on this choice.
        sIncludes.setIncludes(0, new String[] {"layout_custom_toolbar"}, new int[] {2},
                new int[] {R.layout.layout_custom_toolbar});
        sViewsWithIds.put(R.id.img_terms_main, 1);
        // The terms text view takes slot 3, after the include's slot 2, and stays within the 4
        // slots allocated.
        sViewsWithIds.put(R.id.terms_condition_textview, 3);
    }
    private long mDirtyFlags = -1;

    public TermsConditionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TermsConditionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the child binding created for the include, not a view. Slot 0 is the root
        // and becomes relTermsMain.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (LayoutCustomToolbarBinding) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[3]);
        root.setTag(null);
        // Needs navigationLayout, which is set by the super call. It makes this binding the
        // container of the toolbar binding.
        setContainedBinding(navigationLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        // Passes the invalidation on to the included toolbar, so both are rebuilt on the next
        // rebind.
        navigationLayout.invalidateAll();
        requestRebind();
    }
    @Override public boolean hasPendingBindings() {
        synchronized (this) { if (mDirtyFlags != 0) return true; }
        // Falls back to the child's state only when this binding's own flag is zero.
        return navigationLayout.hasPendingBindings();
    }
    @Override public boolean setVariable(int variableId, Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0; }
        // Runs any pending toolbar bindings after this binding's flag is cleared.
        executeBindingsOn(navigationLayout);
    }
}
