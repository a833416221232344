/*
 * Holds the views of the company-code dialog screen: one text input, two buttons, the root layout
 * and the included toolbar binding. Here the field navigationLayout has the type
 * LayoutCustomToolbarBinding, unlike the screens that include navigation_layout. Code shared
 * across screens therefore cannot assume a single type for that field.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import androidx.databinding.ViewDataBinding;

/** Binding of layout dialog_activity, as the data-binding compiler writes it. */
public abstract class DialogActivityBinding extends ViewDataBinding {
    public final Button btnCancelCompanyCode;
    public final Button btnNextCompanyCode;
    public final EditText edCompanyCode;
    public final LayoutCustomToolbarBinding navigationLayout;
    public final RelativeLayout rlMain;

    protected DialogActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnCancelCompanyCode, Button btnNextCompanyCode, EditText edCompanyCode,
            LayoutCustomToolbarBinding navigationLayout, RelativeLayout rlMain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelCompanyCode = btnCancelCompanyCode;
        this.btnNextCompanyCode = btnNextCompanyCode;
        this.edCompanyCode = edCompanyCode;
        this.navigationLayout = navigationLayout;
        this.rlMain = rlMain;
    }
}
