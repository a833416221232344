package com.meldelia.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of ProductTierListAdapter; the adapter reaches the row's views through itemView.
 */
class ProductView(itemView: View) : RecyclerView.ViewHolder(itemView)
