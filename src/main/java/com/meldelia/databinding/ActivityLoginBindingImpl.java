/*
 * Builds the activity_login binding by letting mapBindings place the inflated root in slot 0 and
 * each of eighteen id-bearing views in the slot given by the static table, nineteen slots in all.
 * With no included layout, null is passed where other bindings pass an include table, and no
 * contained binding is registered. The private constructor then casts the slots into the parent's
 * fields. Afterwards the only state is a dirty flag, and a binding pass has nothing to evaluate.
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

/** Binding of layout activity_login, as the data-binding compiler writes it. */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    /**
     * Maps R.id values to slots 1 through 18, numbered in the order the entries are listed; slot 0
     * is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_login_main, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.label_sign_in, 3);
        sViewsWithIds.put(R.id.label_email, 4);
        sViewsWithIds.put(R.id.tv_email_img, 5);
        sViewsWithIds.put(R.id.username, 6);
        sViewsWithIds.put(R.id.label_password, 7);
        sViewsWithIds.put(R.id.tv_password_img, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.tv_forget_password, 10);
        sViewsWithIds.put(R.id.btn_sign_in, 11);
        sViewsWithIds.put(R.id.left_line, 12);
        sViewsWithIds.put(R.id.label_or, 13);
        sViewsWithIds.put(R.id.right_line, 14);
        sViewsWithIds.put(R.id.btn_facebook, 15);
        sViewsWithIds.put(R.id.btn_gplus, 16);
        sViewsWithIds.put(R.id.tv_create_account, 17);
        sViewsWithIds.put(R.id.tv_reset_company_code, 18);
    }
    private long mDirtyFlags = -1;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is one root slot plus the 18 table entries; a smaller count would leave no room for
        // the highest slot, 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, the table puts
        // btn_facebook in slot 15, so bindings[15] is the first view argument and becomes
        // btnFacebook.
        super(bindingComponent, root, 0, (Button) bindings[15], (Button) bindings[16], (Button) bindings[11],
                (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[13],
                (TextView) bindings[7], (TextView) bindings[3], (View) bindings[12], (EditText) bindings[9],
                (RelativeLayout) bindings[0], (View) bindings[14], (Button) bindings[17], (TextView) bindings[5],
                (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[18], (EditText) bindings[6]);
        // Clears the root's tag once mapping is done, then setRootTag stores this binding on the
        // root for later lookup.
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
