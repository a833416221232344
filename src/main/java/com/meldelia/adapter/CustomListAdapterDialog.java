package com.meldelia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.List;

/**
 * Phone numbers of the contact dialog, one a row, in the toolbar text colour because the dialog
 * is painted in the toolbar colour.
 */
public class CustomListAdapterDialog extends ArrayAdapter<String> {

    public CustomListAdapterDialog(Context context, List<String> phoneNumbers) {
        super(context, R.layout.item_phone_number, phoneNumbers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        AppConstant.setTexColor(view, SharedPreferencesManager.getStringValue(getContext(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        return view;
    }
}
