package com.meldelia.utility

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.meldelia.R
import com.meldelia.constants.AppConstant
import com.meldelia.interfaces.IWebResponse
import com.meldelia.model.ProductTierModel
import com.meldelia.model.ProductTierResult
import com.meldelia.web.RetrofitHelper
import com.meldelia.web.WebApi
import com.meldelia.web.WebCalls
import java.util.Locale

/**
 * Product helpers shared by the screens: loading the products with their tiers and routing to
 * them, and the colours and texts of the product list rows.
 */
object AppConstantFile {

    /**
     * Loads the user's products with their tiers into AppConstant.productList, then routes as
     * AppConstant.skipProductSelectScreen does. When the caller stays (isFinish false), open
     * product screens, such as the empty one that asked, are closed through "FINISH_ACTIVITY"
     * first, as the routing opens the product screen again with the loaded list.
     */
    fun getProductTireLevel(mContext: Context, isFinish: Boolean, isProductPass: Boolean) {
        val loadingDialog = CustomLoadingDialog(mContext)
        loadingDialog.show()
        val webApi = RetrofitHelper.getInstance().getRetrofit(mContext).create(WebApi::class.java)
        WebCalls().getProductListWithTierLevel(webApi, mContext, isProductPass, object : IWebResponse {
            override fun onSuccessResponse(response: Any?) {
                loadingDialog.dismiss()
                AppConstant.productList = (response as ProductTierModel).result ?: ArrayList<ProductTierResult>()
                if (!isFinish && AppConstant.productList.isNotEmpty()) {
                    mContext.sendBroadcast(Intent("FINISH_ACTIVITY"))
                }
                AppConstant.skipProductSelectScreen(mContext, isFinish, isProductPass)
            }

            override fun onFailureResponse(message: String?) {
                loadingDialog.dismiss()
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Gives a tier block a rounded background in the other row colour, so it stands out from its
     * row: style 1 on odd_item_color rows, 0 on even_item_color rows.
     */
    fun setBackGroundColorForTier(view: LinearLayout, style: Int, context: Context) {
        val background = GradientDrawable()
        background.cornerRadius = 10f
        background.setColor(ContextCompat.getColor(context, if (style == 1) R.color.even_item_color else R.color.odd_item_color))
        view.background = background
    }

    /**
     * A number as dollars with two decimals ("50" gives "$50.00"); other text stays as it is.
     */
    fun getAmountInDouble(amount: String): String {
        if (!amount.matches(Regex(AppConstant.REGEX_FOR_CHECK_NUMBER))) {
            return amount
        }
        return "$" + String.format(Locale.US, "%.2f", amount.toDouble())
    }

    /**
     * The name of a tier row. Mode 1 counts sold referrals, the last one standing for it and all
     * later ones: "1st Sold", "2nd Sold", "3rd+ Sold". Otherwise it counts network levels, level 0
     * being the user's own referral: "Sold Amount", "1st Tier Sold Amount", ...
     */
    fun ordinalSuffixOf(tier: Int, total: Int, label: String, mode: Int = 0): String {
        val suffix = if (tier % 100 in 11..13) "th" else when (tier % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        if (mode == 1) {
            return "$tier$suffix" + (if (tier == total) "+ " else " ") + label
        }
        return if (tier == 0) label else "$tier$suffix Tier $label"
    }
}
