/*
 * RecyclerView adapter for product rows. Each bind sets the name and description, hides the
 * description when it is null or empty, and has Glide load the product image cropped to a circle.
 * Rows are inflated from the parent's context, while Glide uses the context given at construction.
 * The list is held by reference.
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
import com.meldelia.model.ProductShowList;

import java.util.List;

/**
 * Product catalogue rows: image, name and description. Only the list mode (0) is used, so rows
 * are not selectable.
 */
public class ProductListShowAdapter extends RecyclerView.Adapter<ProductListShowAdapter.ProductShowView> {
    List<ProductShowList> productList;
    Context mContext;

    public ProductListShowAdapter(List<ProductShowList> productList, Context context, int viewValue) {
        this.productList = productList;
        mContext = context;
    }

    @NonNull
    @Override
    public ProductShowView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductShowView(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductShowView holder, int position) {
        ProductShowList product = productList.get(position);
        holder.tvProductName.setText(product.getProduct_name());
        holder.tvProductDescription.setText(product.getDescription());
        // Visibility is set both ways on every bind: a recycled row whose last product had an
        // empty description would otherwise stay GONE. For example, "" gives GONE and "Silk" gives
        // VISIBLE.
        holder.tvProductDescription.setVisibility(product.getDescription() == null || product.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
        // circleCrop gives a circular thumbnail. The default drawable shows while loading and on
        // failure.
        Glide.with(mContext).load(product.getImage()).placeholder(R.drawable.ic_defaultproduct).error(R.drawable.ic_defaultproduct)
                .circleCrop().into(holder.imgProduct);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    static class ProductShowView extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView tvProductName, tvProductDescription;

        ProductShowView(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.img_product);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductDescription = itemView.findViewById(R.id.tv_product_description);
        }
    }
}
