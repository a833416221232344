/*
 * Grid adapter for share channels. Each bind sets the channel name, picks its icon with getIcon,
 * and wires a tap that passes the ShareModel to the listener given at construction. The adapter
 * only shows and forwards; the listener acts on the choice. Both the list and the listener are
 * held by reference.
 */
package com.meldelia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.interfaces.ShareFeatureListener;
import com.meldelia.model.ShareModel;

import java.util.ArrayList;

/**
 * Grid of the share channels the company allows (icon and name). A tap hands the channel to the
 * listener, which builds the text and the share intent.
 */
public class ShareFeatureAdapter extends RecyclerView.Adapter<ShareFeatureAdapter.ShareView> {
    ArrayList<ShareModel> shareList;
    ShareFeatureListener listener;

    public ShareFeatureAdapter(ArrayList<ShareModel> shareList, ShareFeatureListener listener) {
        this.shareList = shareList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ShareView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShareView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ShareView holder, int position) {
        final ShareModel shareModel = shareList.get(position);
        holder.tvShareName.setText(shareModel.getName());
        // The icon follows the name string alone, so two models with the same name get the same
        // icon.
        holder.imgShareIcon.setImageResource(getIcon(shareModel.getName()));
        // The lambda captures this row's model, so a recycled row reports the channel it now
        // shows.
        holder.itemView.setOnClickListener(v -> listener.onShareClick(shareModel));
    }

    @Override
    public int getItemCount() {
        return shareList.size();
    }

    // The names are the ones ShareActivity switches on.
    private int getIcon(String name) {
        // The name must not be null, because a switch on a null String throws
        // NullPointerException. Matching is exact and case-sensitive.
        switch (name) {
            case "Facebook":
                return R.drawable.ic_share_facebook;
            case "Twitter":
                return R.drawable.ic_share_twitter;
            case "Email":
                return R.drawable.ic_share_email;
            case "Whatsapp":
                return R.drawable.ic_share_whatsapp;
            case "SMS":
                return R.drawable.ic_share_sms;
            default:
                // Any name not matched above falls through to this icon. For example, "WhatsApp"
                // with a capital A does not match "Whatsapp" and ends here.
                return R.drawable.ic_share_nextdoor;
        }
    }

    /**
     * Caches the icon and name views once per inflated row.
     */
    static class ShareView extends RecyclerView.ViewHolder {
        ImageView imgShareIcon;
        TextView tvShareName;

        ShareView(View itemView) {
            super(itemView);
            imgShareIcon = itemView.findViewById(R.id.img_share_icon);
            tvShareName = itemView.findViewById(R.id.tv_share_name);
        }
    }
}
