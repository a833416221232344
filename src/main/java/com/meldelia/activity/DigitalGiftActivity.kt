/*
 * Shows the digital gift cards available to the account number saved in shared preferences.
 * onCreate binds the views, colours the toolbar from saved design values, then posts a JSON
 * request. The response callback turns each card into a GiftModel row for the RecyclerView and
 * stores each brand's CardItems list in AppConstant.CardItems under the brand name. Depending on
 * the outcome, either the list or an empty view is shown. Leaving through the back icon or the
 * back button closes this screen and starts FundTransferOptionsActivity.
 */
package com.meldelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.adapter.GiftCardAdapter
import com.meldelia.api.WebServices
import com.meldelia.api.XTRMGetWalletTransactionPostApi
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.CardItems
import com.meldelia.model.GiftModel
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.google.android.material.appbar.AppBarLayout

import org.json.JSONException
import org.json.JSONObject

class DigitalGiftActivity : AppCompatActivity() {

    lateinit var context: Context

    lateinit var txtTitle: TextView
    lateinit var txtRight: TextView
    lateinit var rvGiftcard: RecyclerView
    lateinit var loadingDialog: CustomLoadingDialog
    lateinit var txtErrorMsg: TextView
    lateinit var emptyView: RelativeLayout
    lateinit var imgEmptyView: ImageView
    lateinit var toolbar: AppBarLayout
    lateinit var imgLogo: ImageView
    lateinit var imgProgress: ProgressBar
    lateinit var imgBack: ImageView
    /**
     * Cleared at the start of every successful response and then handed to the adapter, so the
     * adapter shows this same list instance.
     */
    var modelArrayList: ArrayList<GiftModel> = ArrayList()
    /**
     * Stays null until the first response arrives; each callback replaces it with a new adapter.
     */
    internal var adapter: GiftCardAdapter? = null

    /**
     * The order matters: context is set before the status bar call that uses it, and
     * setContentView runs before initi so findViewById can find the views. setMyTheme needs the
     * bound views, and fetchData comes last because its callback updates them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        AppConstant.setStatusBarColor(context, window)
        setContentView(R.layout.activity_digital_gift)
        initi()
        setMyTheme()
        fetchData()
    }


    private fun initi() {
        rvGiftcard = findViewById(R.id.rv_digital_gift_card)
        txtRight = findViewById(R.id.textRight)
        txtTitle = findViewById(R.id.textTitle)
        toolbar = findViewById(R.id.appBarLayout)
        imgProgress = findViewById(R.id.imgProgress)
        imgLogo = findViewById(R.id.imgLogo)
        imgBack = findViewById(R.id.imgBack)
        // The layout manager is set up front so the recycler can draw as soon as the callback
        // attaches an adapter.
        rvGiftcard.layoutManager = LinearLayoutManager(context)
        txtErrorMsg = findViewById(R.id.no_lead_textview)
        txtErrorMsg.text = getString(R.string.str_record_not_available)
        emptyView = findViewById(R.id.emptyView)
        // Hidden until the fetch result decides between the list and the empty view.
        emptyView.visibility = View.GONE
        imgEmptyView = findViewById(R.id.no_lead_imageview)
    }

    private fun setMyTheme() {
        AppConstant.setTexColor(
            txtRight,
            SharedPreferencesManager.getStringValue(
                context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )
        AppConstant.setBackgroungcolor(
            toolbar,
            SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.key, "")
        )

        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress)
        AppConstant.setTintColor(context, imgBack)
        AppConstant.setTintColorForReferralHistoryIcon(context, imgEmptyView)
        AppConstant.setTexColor(
            txtTitle,
            SharedPreferencesManager.getStringValue(
                context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key, ""
            )
        )

        DatabaseAdapter.getInstance().getTitleName(
            "scr_title_fund_transfer_modes", SharedPreferencesManager.getStringValue(
                context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.key, "0000"
            )
        )
        // The visible title always comes from the string resource.
        txtTitle.text = getString(R.string.digital_gift_cards)

        imgBack.setOnClickListener {
            finishAndOpenBackActivity()
        }

        // INVISIBLE hides the right-hand text but keeps its space in the toolbar layout, so the
        // title stays where it is.
        txtRight.visibility = View.INVISIBLE
    }

    /**
     * Removes this screen from the back stack and opens the options screen as a new activity.
     */
    private fun finishAndOpenBackActivity() {
        finish()
        startActivity(Intent(this, FundTransferOptionsActivity::class.java))
    }


    /**
     * The super call already closes this screen; the helper then also starts
     * FundTransferOptionsActivity, so pressing back lands on the options screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAndOpenBackActivity()
    }

    private fun fetchData() {

        // A new dialog is made for each fetch; it is shown before the request and hidden in both
        // onResult and onFailed.
        loadingDialog = CustomLoadingDialog(context)
        val map = HashMap<String, String>()
        var body: String
        try {
            val parameter = JSONObject()
            val request = JSONObject()


            // Builds
            // {"GetGiftCards":{"Request":{"IssuerAccountNumber":<spn_acc_no>,"Currency":"USD"}}};
            // an empty string is sent if the preference is absent.
            request.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""))
            request.put("Currency", "USD")
            parameter.put("Request", request)
            body = JSONObject().put("GetGiftCards", parameter).toString()
        } catch (e: JSONException) {
            e.printStackTrace()
            // If the body cannot be built, the request is still sent with an empty body.
            body = ""
        }
        loadingDialog.show()
        Log.e("Digital Gift: ", body)
        val url = WebServices.XTRM_GET_DIGITAL_GIFT_CARD

        XTRMGetWalletTransactionPostApi(
            map, url, 1, context, body, object : OnResultReceived {
                override fun onResult(result: String) {
                    Log.i("Gift Card Details: ", "" + result)
                    loadingDialog.hide()
                    try {
                        // Clearing first stops a repeated result from adding the same cards twice.
                        modelArrayList.clear()
                        val jsonObject = JSONObject(result)
                        val card = jsonObject.getJSONObject("GetGiftCardResponse").getJSONObject("GetGiftCardResult")
                        val operationStatus = card.getJSONObject("OperationStatus")
                        // Only the exact string "true" leads to parsing the cards; any other value
                        // leaves the list empty, so the empty view is shown.
                        if (operationStatus.getString("Success") == "true"){
                            val giftCard = card.getJSONArray("GiftCard")
                            for (i in 0 until giftCard.length()){
                                val giftObj = giftCard.getJSONObject(i)
                                val model = GiftModel()
                                model.setGiftName(giftObj.getString("brandName"))
                                // Uses only the first image entry's Img300W URL; an empty
                                // imageUrls array throws JSONException and ends the whole parse.
                                model.setGiftImage(giftObj.getJSONArray("imageUrls").getJSONObject(0).getString("Img300W"))
                                model.setGiftDescription(giftObj.getString("description"))
                                model.setGiftShortDescription(giftObj.getString("shortDescription"))
                                model.setGiftDis(giftObj.getString("disclaimer"))
                                model.setGiftTream(giftObj.getString("terms"))
                                // The model is added before its items are read, so a failure among
                                // the items still leaves this card in the list.
                                modelArrayList.add(model)

                                val items = giftObj.getJSONArray("items")
                                val cardItems = ArrayList<CardItems>()
                                cardItems.clear()
                                for (j in 0 until items.length()){
                                    val itemObj = items.getJSONObject(j)
                                    val item = CardItems()
                                    item.setCI_rewardName(itemObj.getString("rewardName"));
                                    item.setCI_faceValue(itemObj.getString("faceValue"));
                                    item.setCI_minValue(itemObj.getString("minValue"));
                                    item.setCI_maxValue(itemObj.getString("maxValue"));
                                    item.setCI_rewardType(itemObj.getString("rewardType"));
                                    item.setCI_sku(itemObj.getString("sku"));
                                    item.setCI_valueType(itemObj.getString("valueType"));
                                    item.setCI_status(itemObj.getString("status"));
                                    item.setCI_currencyCode(itemObj.getString("currencyCode"));
                                    cardItems.add(item)
                                }
                                // Keyed by brand name, so two cards with the same brand keep only
                                // the later item list. Entries from earlier fetches remain unless
                                // a new card overwrites them.
                                AppConstant.CardItems[model.getGiftName()] = cardItems
                            }
                        }

                        // For example, three parsed cards show the recycler with three rows, while
                        // zero cards or a non-true Success show the empty view.
                        if (modelArrayList.size > 0) {
                            rvGiftcard.visibility = View.VISIBLE
                            emptyView.visibility = View.GONE
                            // A new adapter is built over the shared list on every non-empty
                            // result.
                            adapter = GiftCardAdapter(context, modelArrayList)
                            rvGiftcard.adapter = adapter
                            adapter!!.notifyDataSetChanged()
                        } else {
                            adapter = GiftCardAdapter(context, ArrayList())
                            rvGiftcard.visibility = View.GONE
                            emptyView.visibility = View.VISIBLE

                        }
                    } catch (e: JSONException) {
                        // Any missing key or type mismatch abandons the whole parse, and the empty
                        // view is shown.
                        e.printStackTrace()
                        // The recycler is hidden, even though modelArrayList may still hold rows
                        // parsed before the failing key.
                        rvGiftcard.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    }
                }

                // On failure the service's message is shown as a short toast, and the empty view
                // replaces the list.
                override fun onFailed(result: String) {
                    loadingDialog.hide()
                    adapter = GiftCardAdapter(context, ArrayList())
                    rvGiftcard.visibility = View.GONE
                    emptyView.visibility = View.VISIBLE
                    Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
                }
            }, true
        )
    }

}
