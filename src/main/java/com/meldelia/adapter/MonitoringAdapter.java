/*
 * BaseAdapter for a GridView of link tiles. getView inflates item_monitoring only when no
 * convertView is given. It then sets the tile title and has Glide load the item's url into the
 * logo view. This class handles no clicks.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelia.R;
import com.meldelia.model.RowItem;

import java.util.List;

/**
 * Monitoring link tiles (logo and title) for a GridView; the GridView's item click opens the link.
 */
public class MonitoringAdapter extends BaseAdapter {
    Context context;
    List<RowItem> rowItems;

    public MonitoringAdapter(Context context, List<RowItem> rowItems) {
        this.context = context;
        this.rowItems = rowItems;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which changes when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_monitoring, parent, false);
        }
        RowItem item = rowItems.get(position);
        ((TextView) convertView.findViewById(R.id.tv_monitoring_title)).setText(item.getTitle());
        // getUrl is the logo image here. Glide cancels any earlier load on a reused view's logo
        // before starting this one.
        Glide.with(context).load(item.getUrl()).placeholder(R.drawable.ic_defaultproduct).error(R.drawable.ic_defaultproduct)
                .into((ImageView) convertView.findViewById(R.id.img_monitoring_logo));
        return convertView;
    }
}
