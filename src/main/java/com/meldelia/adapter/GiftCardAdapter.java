/*
 * RecyclerView adapter over gift models. onCreateViewHolder inflates item_gift_card and caches its
 * image and name views in GiftView. onBindViewHolder fills those views for the model at the bound
 * position. The list is kept by reference, so a change shows only after a notify call.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.GiftModel;

import java.util.ArrayList;

/**
 * Digital gift card rows: the card image and its brand name, in a border of the toolbar colour.
 */
public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.GiftView> {
    Context mContext;
    ArrayList<GiftModel> giftList;

    public GiftCardAdapter(Context context, ArrayList<GiftModel> giftList) {
        mContext = context;
        this.giftList = giftList;
    }

    @NonNull
    @Override
    public GiftView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftView(LayoutInflater.from(mContext).inflate(R.layout.item_gift_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftView holder, int position) {
        GiftModel gift = giftList.get(position);
        // The border is applied on each bind, so every row, new or recycled, gets it.
        AppConstant.setGifCardBorderDrawable(mContext, holder.itemView);
        holder.tvGiftName.setText(gift.getGiftName());
        // Loading into a recycled ImageView makes Glide cancel that view's earlier request, so a
        // slow image cannot land on the wrong row. The default drawable shows while loading and on
        // failure.
        Glide.with(mContext).load(gift.getGiftImage()).placeholder(R.drawable.ic_defaultproduct).error(R.drawable.ic_defaultproduct)
                .into(holder.imgGiftCard);
    }

    @Override
    public int getItemCount() {
        return giftList.size();
    }

    /**
     * A static holder keeps no reference to the adapter. Its views are looked up once per inflated
     * row.
     */
    static class GiftView extends RecyclerView.ViewHolder {
        ImageView imgGiftCard;
        TextView tvGiftName;

        GiftView(View itemView) {
            super(itemView);
            imgGiftCard = itemView.findViewById(R.id.img_gift_card);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
        }
    }
}
