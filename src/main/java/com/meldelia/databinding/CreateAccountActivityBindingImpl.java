/*
 * Creates the account-creation binding by letting mapBindings walk the inflated tree into 34
 * slots, one for each field of the base class. Slot 0 is the root and slot 2 is the included
 * navigation binding; slots 1 and 3 to 33 come from the id table. The constructor casts each slot
 * to its field type and passes them in the base class's alphabetical order. No variables or
 * observable fields are bound, so rebinding only clears the dirty flag and forwards to the
 * navigation binding.
 */
package com.meldelia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.meldelia.R;

/** Binding of layout create_account_activity, as the data-binding compiler writes it. */
public class CreateAccountActivityBindingImpl extends CreateAccountActivityBinding {
    /**
     * 34 slots means index 0 for the root plus indexes 1 to 33. The count must agree with the 34
     * passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(34);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"navigation_layout"}, new int[] {2},
                new int[] {R.layout.navigation_layout});
        sViewsWithIds.put(R.id.img_create_acc_main, 1);
        // From here the ids come in pairs: an odd slot for the rel-prefixed id and the next even
        // slot for the plain one. rel_first_name at 3 and first_name at 4 is the first pair, and
        // rel_zip_text at 23 with zip_text at 24 is the last.
        sViewsWithIds.put(R.id.rel_first_name, 3);
        sViewsWithIds.put(R.id.first_name, 4);
        sViewsWithIds.put(R.id.rel_last_name, 5);
        sViewsWithIds.put(R.id.last_name, 6);
        sViewsWithIds.put(R.id.rel_email_text, 7);
        sViewsWithIds.put(R.id.email_text, 8);
        sViewsWithIds.put(R.id.rel_password_text, 9);
        sViewsWithIds.put(R.id.password_text, 10);
        sViewsWithIds.put(R.id.rel_confirm_password_text, 11);
        sViewsWithIds.put(R.id.confirm_password_text, 12);
        sViewsWithIds.put(R.id.rel_phone_text, 13);
        sViewsWithIds.put(R.id.phone_text, 14);
        sViewsWithIds.put(R.id.rel_street_top_text, 15);
        sViewsWithIds.put(R.id.street_top_text, 16);
        sViewsWithIds.put(R.id.rel_street_bottom_text, 17);
        sViewsWithIds.put(R.id.street_bottom_text, 18);
        sViewsWithIds.put(R.id.rel_city_text, 19);
        sViewsWithIds.put(R.id.city_text, 20);
        sViewsWithIds.put(R.id.rel_state_text, 21);
        sViewsWithIds.put(R.id.state_text, 22);
        sViewsWithIds.put(R.id.rel_zip_text, 23);
        sViewsWithIds.put(R.id.zip_text, 24);
        // The remaining ids, 25 to 33, are single views with no paired rel-prefixed id.
        sViewsWithIds.put(R.id.tv_email_message, 25);
        sViewsWithIds.put(R.id.btn_send_otp, 26);
        sViewsWithIds.put(R.id.rel_allow_treams_conditions, 27);
        sViewsWithIds.put(R.id.chk_terms, 28);
        sViewsWithIds.put(R.id.terms_textview, 29);
        sViewsWithIds.put(R.id.create_account_button, 30);
        sViewsWithIds.put(R.id.text_or, 31);
        sViewsWithIds.put(R.id.btn_facebook, 32);
        sViewsWithIds.put(R.id.btn_gplus, 33);
    }
    private long mDirtyFlags = -1;

    public CreateAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private CreateAccountActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing the reorder: the first parameter, btnFacebook, takes bindings[32] because
        // btn_facebook was put at 32. relAllowTreamsConditions takes bindings[27] and is cast to
        // LinearLayout, so the view with that id must be a LinearLayout or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[32], (Button) bindings[33], (Button) bindings[26],
                (CheckBox) bindings[28], (EditText) bindings[20], (EditText) bindings[12], (Button) bindings[30],
                (EditText) bindings[8], (EditText) bindings[4], (ImageView) bindings[1], (EditText) bindings[6],
                (NavigationLayoutBinding) bindings[2], (EditText) bindings[10], (EditText) bindings[14],
                (LinearLayout) bindings[27], (RelativeLayout) bindings[19], (RelativeLayout) bindings[11],
                (RelativeLayout) bindings[7], (RelativeLayout) bindings[3], (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[0], (RelativeLayout) bindings[9], (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[21], (RelativeLayout) bindings[17], (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[23], (EditText) bindings[22], (EditText) bindings[18],
                (EditText) bindings[16], (TextView) bindings[29], (TextView) bindings[31], (TextView) bindings[25],
                (EditText) bindings[24]);
        root.setTag(null);
        setContainedBinding(navigationLayout);
        setRootTag(root);
        // Marks everything dirty and queues the first binding pass. A freshly built binding
        // therefore reports pending work until executeBindings runs.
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
