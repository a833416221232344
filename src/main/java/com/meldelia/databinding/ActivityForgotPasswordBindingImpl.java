/*
 * Builds the activity_forgot_password binding from an inflated view tree. The public constructor
 * runs mapBindings over six slots: the root in 0, the included navigation_layout binding in 1, and
 * ed_email, ed_code, ed_password and btn_submit in 2 to 5. The private constructor then casts
 * those slots into the parent's fields. Afterwards the only state is a dirty flag, and
 * invalidation, pending checks and passes also reach the included navigation binding.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import com.meldelia.R;

/** Binding of layout activity_forgot_password, as the data-binding compiler writes it. */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {
    private static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"navigation_layout"}, new int[] {1},
                new int[] {R.layout.navigation_layout});
        sViewsWithIds.put(R.id.ed_email, 2);
        sViewsWithIds.put(R.id.ed_code, 3);
        sViewsWithIds.put(R.id.ed_password, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
    }
    private long mDirtyFlags = -1;

    public ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so btnSubmit takes slot 5,
        // and edCode takes slot 3 before edEmail takes slot 2.
        super(bindingComponent, root, 0, (Button) bindings[5], (EditText) bindings[3], (EditText) bindings[2],
                (EditText) bindings[4], (NavigationLayoutBinding) bindings[1], (RelativeLayout) bindings[0]);
        root.setTag(null);
        // Registers the included binding as contained in this one; this must come after super,
        // because navigationLayout is only assigned there.
        setContainedBinding(navigationLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1; }
        // Invalidating the include too makes a full refresh reach its views as well, not just this
        // binding's flag.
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
