/*
 * Binds a list of ProductTierResult rows into product cards. Each card shows the product's name,
 * image, bonus and description, and either flat verified and sold amounts or one inflated row per
 * tier level inside the verified and sold child containers. The three section titles are read once
 * in the constructor and reused on every bind. Tapping a card, when viewType is 1, stores the
 * product in AppConstant.selectProduct, moves the isProductSelected flag to that row and rebinds
 * every row so only its checkmark shows. Binding also changes the shared list itself by prepending
 * a level-0 entry to product_tiers.
 */
package com.meldelia.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.meldelia.R
import com.meldelia.activity.ZoomImageActivity
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.ProductReferralTier
import com.meldelia.model.ProductTierResult
import com.meldelia.model.VerifiedProductTier
import com.meldelia.utility.AppConstantFile
import com.meldelia.utility.SharedPreferencesManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.synthetic.main.item_list_layout_product_tier_list.view.*

class ProductTierListAdapter : RecyclerView.Adapter<ProductView> {

    // Context passed in by the caller and used for the SharedPreferences lookups during binding.
    lateinit var mContext: Context

    lateinit var productTierView: View

    lateinit var productList: MutableList<ProductTierResult>
    // Only the value 1 makes a tap on a card select it. The viewType parameter of
    // onCreateViewHolder hides this field inside that method.
    var viewType=0
    // The three titles are resolved once at construction, so later changes to the stored values
    // show up only in a new adapter.
    lateinit var verifiedName:String
    lateinit var soldName:String
    lateinit var bonusName:String


    // Leaves every lateinit field unset, so getItemCount or a bind would throw
    // UninitializedPropertyAccessException. The three-argument constructor is the one that fills
    // them.
    constructor()

    constructor(productList: MutableList<ProductTierResult>, context: Context, viewValue: Int) : this() {
        this.productList = productList
        mContext = context
        this.viewType = viewValue


        // The third argument is the default for the "company_code" lookup, and the !! throws if
        // that lookup returns null. The same pattern follows for the sold and bonus titles.
        verifiedName = DatabaseAdapter.getInstance().getTitleName("tab_verified",
            SharedPreferencesManager.getStringValue(mContext, "company_code","Verified Referral")!!)

        soldName = DatabaseAdapter.getInstance().getTitleName("tab_sold",
            SharedPreferencesManager.getStringValue(mContext, "company_code","Sold Referral")!!)

        bonusName = DatabaseAdapter.getInstance().getTitleName("tab_extra_pay",
            SharedPreferencesManager.getStringValue(mContext, "company_code","Bonus")!!)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductView {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_list_layout_product_tier_list, null, false)
        return ProductView(itemView)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: ProductView, position: Int) {
        // Keeps this holder out of the recycle pool. Several branches below set a visibility or a
        // line limit in only one direction and rely on the freshly inflated layout for the other.
        holder.setIsRecyclable(false)

        // Even positions, starting with the first row at 0, get odd_item_color and pass 1 to the
        // tier background helper. Odd positions get even_item_color and pass 0.
        if ((position % 2) == 0) {
            holder.itemView.rel_main.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.odd_item_color))
            AppConstantFile.setBackGroundColorForTier(holder.itemView.ll_show_verified_tier,1,holder.itemView.context)
            AppConstantFile.setBackGroundColorForTier(holder.itemView.ll_show_sold_tier,1,holder.itemView.context)
        } else {
            holder.itemView.rel_main.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.even_item_color))
            AppConstantFile.setBackGroundColorForTier(holder.itemView.ll_show_verified_tier,0,holder.itemView.context)
            AppConstantFile.setBackGroundColorForTier(holder.itemView.ll_show_sold_tier,0,holder.itemView.context)
        }

        // The toolbar color must be stored as a parseable color string, because parseColor throws
        // IllegalArgumentException on the empty default.
        holder.itemView.checkmark.setColorFilter(Color.parseColor(SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, "")))

        holder.itemView.tv_product_verified_quote.text = SharedPreferencesManager.getStringValue(mContext, "verified_quote", "")
        holder.itemView.tv_product_sold_quote.text = SharedPreferencesManager.getStringValue(mContext, "sold_quote", "")

        // Each title is written both to the section header and to the per-product label.
        holder.itemView.tv_verified_referral_name.text = verifiedName
        holder.itemView.tv_product_verified_name.text = verifiedName
        holder.itemView.tv_sold_referral_name.text = soldName
        holder.itemView.tv_product_sold_name.text = soldName
        holder.itemView.tv_bonus_referral_name.text = bonusName

        holder.itemView.tv_product_name.text = productList[position].product_name
        // The comparison is on the exact string "0", so a value such as "0.00" still shows the
        // bonus line. For bonus_amount "50" and bonus_eligibility "3", the text is the formatted
        // amount followed by "/ 3 Ref.".
        if (productList[position].bonus_amount == "0") {
            holder.itemView.ll_bonus_hide_show.visibility = View.GONE
        } else {
            holder.itemView.ll_bonus_hide_show.visibility = View.VISIBLE
            holder.itemView.tv_bonus_amount.text = AppConstantFile.getAmountInDouble(productList[position].bonus_amount) + "/ " + productList[position].bonus_eligibility + " Ref."
        }

        // First pass at the flat amounts. The tier blocks below may hide these containers again
        // when per-level lists exist.
        var llVerifiedReferralShowHide: LinearLayout = holder.itemView.ll_verified_referral_show_hide

        var convertedOpportunityAmount: String = productList[position].converted_opportunity_amount
        showHideVerifiedReferralView(llVerifiedReferralShowHide, convertedOpportunityAmount, holder.itemView.tv_ref_amt)

        var llSoldReferralHideShow: LinearLayout = holder.itemView.ll_sold_referral_hide_show
        var convertedCustomerAmount: String = productList[position].converted_customer_amount
        // The same helper drives the sold line, here fed the customer amount and the sold amount
        // TextView.
        showHideVerifiedReferralView(llSoldReferralHideShow, convertedCustomerAmount, holder.itemView.tv_sold_amount)

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AppConstant.selectProduct = productList[position]
                for (i in 0 until productList.size) {
                    productList[i].isProductSelected = false
                }
                productList[position].isProductSelected = true
                notifyDataSetChanged()
            }

        })
        // The same drawable serves as placeholder while loading and as fallback when the load
        // fails.
        val options = RequestOptions()
            .centerCrop()
            .placeholder(R.drawable.ic_defaultproduct)
            .error(R.drawable.ic_defaultproduct)


        Glide.with(holder.itemView.context)
            .load(productList[position].image)
            .apply(options)
            .circleCrop()
            .into(holder.itemView.img_product)

        // Follows the flag that the card click moves, so after notifyDataSetChanged only the
        // selected product shows the checkmark.
        if (productList[position].isProductSelected) {
            holder.itemView.checkmark.visibility = View.VISIBLE
        } else {
            holder.itemView.checkmark.visibility = View.GONE
        }

        // There is no else branch, so an empty description leaves the container as the layout
        // inflated it.
        if (productList[position].description.length > 0) {
            holder.itemView.ll_description_details.visibility = View.VISIBLE
            holder.itemView.tv_product_description.text = productList[position].description
        }



        // Hides the rewards area and both tier sections. Every tier block below also checks
        // showrewards, so none of them reopens a section for such a product.
        if (productList[position].showrewards == "0") {
            holder.itemView.ll_reward_show.visibility = View.GONE
            holder.itemView.ll_show_sold_tier.visibility = View.GONE
            holder.itemView.ll_show_verified_tier.visibility = View.GONE
        }




        // Descriptions over 100 characters get a read-more link. For example, a 120-character text
        // shows it and a 60-character text does not.
        if (productList[position].description.length > 100) {
            holder.itemView.tv_read_more.visibility = View.VISIBLE
        } else {
            holder.itemView.tv_read_more.visibility = View.GONE
        }

        // Lifting the line limit shows the whole description, and the link hides itself after one
        // use.
        holder.itemView.tv_read_more.setOnClickListener {
            // Shows the full description
            holder.itemView.tv_product_description.maxLines = Int.MAX_VALUE
            holder.itemView.tv_read_more.visibility = View.GONE
        }



        // Taps change selection only when viewType is 1. The checkmark is shown at once, then
        // notifyDataSetChanged rebinds all rows from the isProductSelected flags.
        holder.itemView.setOnClickListener {
            if (viewType==1) {
                AppConstant.selectProduct = productList[position]
                holder.itemView.checkmark.visibility = View.VISIBLE
                for (plan: ProductTierResult in productList) {
                    plan.isProductSelected = false
                }
                productList[position].isProductSelected = true
                notifyDataSetChanged()
            }
        }

        // A non-empty referral tier list replaces the flat sold line with one row per tier. The
        // list size is passed as the total level count. When the list is empty or null, the flat
        // verified line is worked out again.
        if (productList[position].product_referral_tiers != null) {

            if (productList[position].showrewards == "0") {
                holder.itemView.ll_show_sold_tier.visibility = View.GONE
            } else {

                if (productList[position].product_referral_tiers.isNotEmpty()) {
                    var totalSoldReferralLevel: Int = productList[position].product_referral_tiers.size
                    holder.itemView.ll_show_sold_tier.visibility = View.VISIBLE

                    holder.itemView.ll_sold_referral_hide_show.visibility = View.GONE
                    // Cleared first so a rebind of this holder does not stack duplicate tier rows.
                    holder.itemView.ll_show_sold_child.removeAllViews()
                    for (productSoldReferralTier: ProductReferralTier in productList[position].product_referral_tiers) {
                        var itemView: View = getProductTieView(holder.itemView.context)
                        var tvProductTierSoldAmount: TextView = itemView.findViewById(R.id.tv_product_tier_sold_amount)
                        tvProductTierSoldAmount.text = AppConstantFile.getAmountInDouble(productSoldReferralTier.converted_customer_amount.toString())

                        var tvProductTierName: TextView = itemView.findViewById(R.id.tv_product_tier_name)
                        tvProductTierName.text = AppConstantFile.ordinalSuffixOf(productSoldReferralTier.referral_tier, totalSoldReferralLevel,"Sold",1)
                        holder.itemView.ll_show_sold_child.addView(itemView)

                    }
                } else {
                    var llVerifiedReferralShowHide: LinearLayout = holder.itemView.ll_verified_referral_show_hide
                    var convertedOpportunityAmount: String = productList[position].converted_opportunity_amount
                    showHideVerifiedReferralView(llVerifiedReferralShowHide, convertedOpportunityAmount, holder.itemView.tv_ref_amt)
                }
            }

        } else {
            var llVerifiedReferralShowHide: LinearLayout = holder.itemView.ll_verified_referral_show_hide
            var convertedOpportunityAmount: String = productList[position].converted_opportunity_amount
            showHideVerifiedReferralView(llVerifiedReferralShowHide, convertedOpportunityAmount, holder.itemView.tv_ref_amt)
        }

        // When both tier lists are non-empty, this block clears ll_show_sold_child again, so its
        // product_tiers rows replace the referral-tier rows added above.
        if (productList[position].product_tiers != null && productList[position].product_tiers.isNotEmpty()) {
            if (productList[position].showrewards == "0") {
                holder.itemView.ll_show_sold_tier.visibility = View.GONE
            } else {
                // Prepends a level-0 tier built from the product's own amounts, once. Because the
                // list itself is changed, the level check keeps a later bind from adding it again.
                // For example, levels [1, 2] become [0, 1, 2], and 3 is passed as the total. Both
                // converted amounts must parse as numbers here or toDouble() throws.
                if(productList[position].product_tiers[0].level!=0){
                    productList[position].product_tiers.add(
                        0,
                        VerifiedProductTier(0,"0",0,productList[position].converted_customer_amount.toDouble(),productList[position].converted_opportunity_amount.toDouble(),0,0,0,0)
                    )
                }
                holder.itemView.ll_show_sold_tier.visibility = View.VISIBLE

                holder.itemView.ll_sold_referral_hide_show.visibility = View.GONE
                // Clearing here keeps the rebind triggered by a selection tap from doubling the
                // rows.
                holder.itemView.ll_show_sold_child.removeAllViews()

                for (productTeir: VerifiedProductTier in productList[position].product_tiers) {
                    var itemView: View = getProductTieView(holder.itemView.context)

                    var tvProductTierSoldAmount: TextView = itemView.findViewById(R.id.tv_product_tier_sold_amount)
                    tvProductTierSoldAmount.text = AppConstantFile.getAmountInDouble(productTeir.converted_customer_amount.toString())


                    var tvProductTierName: TextView = itemView.findViewById(R.id.tv_product_tier_name)
                    // The size is read after the level-0 insertion, so it counts that row. For
                    // levels [0, 1, 2] it passes 3.
                    tvProductTierName.text = AppConstantFile.ordinalSuffixOf(productTeir.level, productList[position].product_tiers.size,"Sold Amount")

                    holder.itemView.ll_show_sold_child.addView(itemView)
                }
            }


        } else {

            // With no product_tiers, checkValueForSoldReferral decides whether the flat sold line
            // stays.
            checkValueForSoldReferral(
                productList[position],
                holder.itemView.ll_sold_referral_hide_show
            )

        }

        // Renders the same product_tiers list, including the level-0 entry inserted by the block
        // above, into the verified container using opportunity amounts instead of customer
        // amounts.
        if (productList[position].product_tiers != null && productList[position].product_tiers.isNotEmpty()) {

            if (productList[position].showrewards == "0") {
                holder.itemView.ll_show_sold_tier.visibility = View.GONE
            } else {
                holder.itemView.ll_show_verified_tier.visibility = View.VISIBLE
                holder.itemView.ll_verified_referral_show_hide.visibility = View.GONE
                holder.itemView.ll_show_verified_child.removeAllViews()
                for (verifiedProductTier: VerifiedProductTier in productList[position].product_tiers) {
                    var itemView: View = getProductTieView(holder.itemView.context)
                    var tvProductTierSoldAmount: TextView = itemView.findViewById(R.id.tv_product_tier_sold_amount)
                    tvProductTierSoldAmount.text = AppConstantFile.getAmountInDouble(verifiedProductTier.converted_opportunity_amount.toString())

                    var tvProductTierName: TextView = itemView.findViewById(R.id.tv_product_tier_name)
                    tvProductTierName.text = AppConstantFile.ordinalSuffixOf(verifiedProductTier.level, productList[position].product_tiers.size, "Verified Amount")
                    holder.itemView.ll_show_verified_child.addView(itemView)
                }
            }
        } else {
            // Only toggles visibility. The amount text was already written by the call near the
            // start of the bind.
            hideShowVerifiedReferral(holder.itemView, productList[position])
        }

        // Opens the zoom screen for a non-empty image URL, with every "crop_" removed from it. For
        // example, ".../crop_p1.jpg" is sent as ".../p1.jpg", together with the product name.
        holder.itemView.img_product.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var imageURL: String = productList[position].image
                if (imageURL.length > 0 || imageURL.isNullOrBlank() == false) {
                    var urlImage: String = productList[position].image
                    var finalURLImage: String = urlImage.replace("crop_".toRegex(), "")
                    val intent = Intent(holder.itemView.context, ZoomImageActivity::class.java)
                    intent.putExtra(AppConstant.ZOOM_IMAGE_URL, finalURLImage)
                    intent.putExtra(AppConstant.ZOOM_NAME, productList[position].product_name)
                    holder.itemView.context.startActivity(intent)

                }
            }

        })

    }

    // Hides the flat verified line only for the exact string "0". Any other value, including
    // "0.0", leaves it visible.
    private fun hideShowVerifiedReferral(itemView: View, productTierResult: ProductTierResult) {
        if (productTierResult.converted_opportunity_amount == "0") {
            itemView.ll_verified_referral_show_hide.visibility = View.GONE
        } else {
            itemView.ll_verified_referral_show_hide.visibility = View.VISIBLE
        }
    }

    // Used for both the verified and the sold flat lines. The amount is formatted into the
    // TextView only when the line is shown, so a hidden line keeps whatever text it had before.
    private fun showHideVerifiedReferralView(
        llSoldReferralHideShow: LinearLayout,
        convertedOpportunityAmount: String,
        tvRefAmt: TextView
    ) {
        if (convertedOpportunityAmount == "0") {
            llSoldReferralHideShow.visibility = View.GONE
        } else {
            llSoldReferralHideShow.visibility = View.VISIBLE
            tvRefAmt.text = AppConstantFile.getAmountInDouble(convertedOpportunityAmount)
        }
    }

    // The flat sold line is visible only when there are no referral tiers and the customer amount
    // is not "0". When referral tiers exist it is hidden, because their rows carry the sold
    // amounts.
    private fun checkValueForSoldReferral(
        productTierResult: ProductTierResult,
        llSoldReferralHideShow: LinearLayout
    ) {

        if (productTierResult.product_referral_tiers == null || productTierResult.product_referral_tiers.isEmpty()) {
            if (productTierResult.converted_customer_amount != "0") {
                llSoldReferralHideShow.visibility = View.VISIBLE
            } else {
                llSoldReferralHideShow.visibility = View.GONE
            }
        } else {
            llSoldReferralHideShow.visibility = View.GONE
        }
    }

    // Inflates one detached tier row. The caller fills its two TextViews and adds it to a child
    // container. The parameter hides the mContext field.
    private fun getProductTieView(mContext: Context): View {
        return LayoutInflater.from(mContext).inflate(R.layout.item_list_product_tier_level, null, false)
    }

}
