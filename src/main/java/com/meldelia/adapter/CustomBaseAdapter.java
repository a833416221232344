/*
 * Backs a ListView of affiliate tiers. getView inflates item_network only when no convertView is
 * given, and reuses convertView otherwise. It then binds the tier, count and amount of the model
 * at that position. The list is held by reference, so the caller must call notifyDataSetChanged
 * after changing it.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.activity.NetworkingDetails;
import com.meldelia.model.AffiliateTierModel;

import java.util.ArrayList;

/**
 * My network rows: tier, members and revenue. A tap opens NetworkingDetails for that tier with
 * the tier ("myNetworkingVO") and the user id ("userID").
 */
public class CustomBaseAdapter extends BaseAdapter {
    Context context;
    ArrayList<AffiliateTierModel> tierList;
    String userId;

    public CustomBaseAdapter(Context context, ArrayList<AffiliateTierModel> tierList, int type, String userId) {
        this.context = context;
        this.tierList = tierList;
        this.userId = userId;
    }

    @Override
    public int getCount() {
        return tierList.size();
    }

    @Override
    public Object getItem(int position) {
        return tierList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_network, parent, false);
        }
        // The tier is final so the click lambda captures this row's model.
        final AffiliateTierModel tier = tierList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_tier)).setText(tier.getTier());
        ((TextView) convertView.findViewById(R.id.tv_members)).setText(tier.getCount());
        ((TextView) convertView.findViewById(R.id.tv_revenue)).setText(tier.getAmount());
        // The listener is replaced on every bind, so a recycled row opens the tier it now shows,
        // not its previous one.
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(context, NetworkingDetails.class);
            // Passing the model as an extra compiles only because it is Serializable or
            // Parcelable.
            intent.putExtra("myNetworkingVO", tier);
            intent.putExtra("userID", userId);
            context.startActivity(intent);
        });
        return convertView;
    }
}
