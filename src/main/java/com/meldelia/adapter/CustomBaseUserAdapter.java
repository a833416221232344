/*
 * Backs a ListView of the affiliate users of one tier, on the same item_network rows. The members
 * column holds the user's name and the revenue column holds the amount. Rows are reused through
 * convertView, and ids are positions.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.model.AffiliateUserModel;

import java.util.ArrayList;

/**
 * Rows of the members of one tier: name and revenue, in the row layout of CustomBaseAdapter
 * without its tier column.
 */
public class CustomBaseUserAdapter extends BaseAdapter {
    Context context;
    ArrayList<AffiliateUserModel> userList;

    public CustomBaseUserAdapter(Context context, ArrayList<AffiliateUserModel> userList, int type, String userId) {
        this.context = context;
        this.userList = userList;
    }

    @Override
    public int getCount() {
        return userList.size();
    }

    @Override
    public Object getItem(int position) {
        return userList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_network, parent, false);
            // The tier column is hidden only at inflation. Rows recycled by this adapter were
            // inflated here, so they are already hidden.
            convertView.findViewById(R.id.tv_tier).setVisibility(View.GONE);
        }
        AffiliateUserModel user = userList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_members)).setText(user.getName());
        ((TextView) convertView.findViewById(R.id.tv_revenue)).setText(user.getAmount());
        return convertView;
    }
}
