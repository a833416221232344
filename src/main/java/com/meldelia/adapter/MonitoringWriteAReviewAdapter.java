/*
 * RecyclerView adapter for link tiles, shared by monitoring and review screens. The isMonitoring
 * flag is fixed at construction and only changes the extra sent on a tap. Each bind sets the title
 * and logo, then attaches a listener that starts LoadLinkInWebViewActivity with the title under
 * "id" and the page under "link". Contexts are taken from the views, so the adapter holds none.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldelia.R;
import com.meldelia.activity.LoadLinkInWebViewActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.RowItem;

import java.util.List;

/**
 * Link tiles (logo and title). A tap opens the link in LoadLinkInWebViewActivity, titled with the
 * tile's title; monitoring links pass monitoring_pass 1 so that screen shows its home icon.
 */
public class MonitoringWriteAReviewAdapter extends RecyclerView.Adapter<MonitoringWriteAReviewAdapter.LinkView> {
    List<RowItem> rowItems;
    boolean isMonitoring;

    public MonitoringWriteAReviewAdapter(List<RowItem> rowItems, boolean isMonitoring) {
        this.rowItems = rowItems;
        this.isMonitoring = isMonitoring;
    }

    @NonNull
    @Override
    public LinkView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent's context gives rows the hosting screen's theme.
        return new LinkView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_monitoring, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinkView holder, int position) {
        final RowItem item = rowItems.get(position);
        // The row's context is the one the click uses to start the web view screen.
        final Context context = holder.itemView.getContext();
        holder.tvTitle.setText(item.getTitle());
        // getUrl feeds the logo image, while getLink is the page opened on a tap.
        Glide.with(context).load(item.getUrl()).placeholder(R.drawable.ic_defaultproduct).error(R.drawable.ic_defaultproduct)
                .into(holder.imgLogo);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, LoadLinkInWebViewActivity.class);
            intent.putExtra("id", item.getTitle());
            intent.putExtra("link", item.getLink());
            // The boolean becomes an int: an adapter built with true sends 1, and one built with
            // false sends 0.
            intent.putExtra(AppConstant.IS_MONITORING_LINK_PASS, isMonitoring ? 1 : 0);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return rowItems.size();
    }

    static class LinkView extends RecyclerView.ViewHolder {
        ImageView imgLogo;
        TextView tvTitle;

        LinkView(View itemView) {
            super(itemView);
            imgLogo = itemView.findViewById(R.id.img_monitoring_logo);
            tvTitle = itemView.findViewById(R.id.tv_monitoring_title);
        }
    }
}
