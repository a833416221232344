// View accessors for layout item_list_layout_product_tier_list, as the kotlin-android-extensions
// plugin generated them: extension properties on View that find each child view by its id.
package kotlinx.android.synthetic.main.item_list_layout_product_tier_list.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.meldelia.R

/**
 * Each read runs findViewById again on the receiver and searches it and its descendants, so
 * nothing is cached. Call these on the inflated row view, and keep the result in a local when one
 * child is used several times in a bind.
 */
val View.rel_main: RelativeLayout get() = findViewById(R.id.rel_main)
val View.img_product: ImageView get() = findViewById(R.id.img_product)
val View.checkmark: ImageView get() = findViewById(R.id.checkmark)
val View.tv_product_name: TextView get() = findViewById(R.id.tv_product_name)
val View.ll_description_details: LinearLayout get() = findViewById(R.id.ll_description_details)
val View.tv_product_description: TextView get() = findViewById(R.id.tv_product_description)
val View.tv_read_more: TextView get() = findViewById(R.id.tv_read_more)
/**
 * The declared type is only assumed by the generic lookup, so the id must name a view of that
 * class in the layout, or the read fails with a cast error.
 */
val View.ll_reward_show: LinearLayout get() = findViewById(R.id.ll_reward_show)
val View.ll_bonus_hide_show: LinearLayout get() = findViewById(R.id.ll_bonus_hide_show)
val View.tv_bonus_referral_name: TextView get() = findViewById(R.id.tv_bonus_referral_name)
val View.tv_bonus_amount: TextView get() = findViewById(R.id.tv_bonus_amount)
val View.ll_verified_referral_show_hide: LinearLayout get() = findViewById(R.id.ll_verified_referral_show_hide)
val View.tv_verified_referral_name: TextView get() = findViewById(R.id.tv_verified_referral_name)
val View.tv_ref_amt: TextView get() = findViewById(R.id.tv_ref_amt)
val View.ll_sold_referral_hide_show: LinearLayout get() = findViewById(R.id.ll_sold_referral_hide_show)
val View.tv_sold_referral_name: TextView get() = findViewById(R.id.tv_sold_referral_name)
val View.tv_sold_amount: TextView get() = findViewById(R.id.tv_sold_amount)
/**
 * This block and ll_show_sold_tier are LinearLayouts, the type
 * AppConstantFile.setBackGroundColorForTier takes, so either one can be given the rounded tier
 * background directly.
 */
val View.ll_show_verified_tier: LinearLayout get() = findViewById(R.id.ll_show_verified_tier)
val View.tv_product_verified_name: TextView get() = findViewById(R.id.tv_product_verified_name)
val View.tv_product_verified_quote: TextView get() = findViewById(R.id.tv_product_verified_quote)
val View.ll_show_verified_child: LinearLayout get() = findViewById(R.id.ll_show_verified_child)
val View.ll_show_sold_tier: LinearLayout get() = findViewById(R.id.ll_show_sold_tier)
val View.tv_product_sold_name: TextView get() = findViewById(R.id.tv_product_sold_name)
val View.tv_product_sold_quote: TextView get() = findViewById(R.id.tv_product_sold_quote)
/**
 * The lookup returns the first view with this id under the receiver, so children that repeat an id
 * are reached only through their own parent.
 */
val View.ll_show_sold_child: LinearLayout get() = findViewById(R.id.ll_show_sold_child)
