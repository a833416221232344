/*
 * Wraps the app's Retrofit requests and hands each result to a caller-supplied listener (ShareUrl,
 * DownTier, VerifyInterface or IWebResponse). Each method reads the stored Authorization token
 * from SharedPreferencesManager, gets a WebApi either from RetrofitHelper or from its caller, and
 * enqueues the call asynchronously. Methods that take a loader flag first write the shared context
 * and showProgress fields, then call isShow, and keep the returned dialog in a local so that both
 * callbacks hide that same dialog. Form requests pass "application/x-www-form-urlencoded" and the
 * token as arguments, and the two product methods report to an IWebResponse presenter without any
 * dialog.
 */
package com.meldelia.web

import android.content.Context
import android.util.Log

import com.meldelia.R
import com.meldelia.constants.AppConstant
import com.meldelia.interfaces.DownTier
import com.meldelia.interfaces.IWebResponse
import com.meldelia.interfaces.ShareUrl
import com.meldelia.interfaces.VerifyInterface
import com.meldelia.model.Downtiers
import com.meldelia.model.EmailVerify
import com.meldelia.model.ProductShowListDelete
import com.meldelia.model.ProductTierModel
import com.meldelia.utility.LoadingDialog
import com.meldelia.utility.SharedPreferencesManager

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebCalls {

    var params: Map<String, String>? = null

    var shareurlContext: ShareUrl? = null

    /**
     * Read by isShow to build the dialog; each loader-taking call overwrites it with its own
     * context before calling isShow.
     */
    var context: Context?= null

    /**
     * Each loader-taking call writes this before isShow; its callbacks hide the dialog that isShow
     * returned to that call.
     */
    var showProgress= true

    /**
     * Holds the dialog from the most recent isShow with the flag on; callbacks never read it, and
     * reading it before any such isShow throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog

    /**
     * Sends params with no loading dialog and passes the body's toString to OnSuccessfully.
     */
    fun callShareUrl(mContext: Context, params: Map<String, String>, mShareUrl: ShareUrl) {
        // The token comes from preferences, with the given default used when nothing is stored
        // under "Authorization".
        val strAuth = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")
        val webApi = RetrofitHelper.getInstance().getRetrofit(mContext).create(WebApi::class.java)
        val shareUrlCall: Call<Any>? = webApi.getShareUrl(
                params,
                "application/x-www-form-urlencoded", strAuth
            )
        // The safe call means that if getShareUrl returns null, nothing is sent and neither
        // listener method runs.
        shareUrlCall?.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                // Falls back to the app's error string when the throwable is null or carries no
                // message.
                mShareUrl.onFaild(t?.localizedMessage ?: mContext.getString(R.string.error_message))
            }
            override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                // With no body, as on an HTTP error, the error message is reported as a failure.
                if (response?.body() != null) mShareUrl.OnSuccessfully(response.body().toString())
                else mShareUrl.onFaild(mContext.getString(R.string.error_message))
            }
        }) }

    /**
     * Looks up the contact details for the stored company and can show a loader while the request
     * runs.
     */
    fun getContactUs(mContext: Context, urlforTinly: String, mShareUrl: ShareUrl,isProgress:Boolean) {
        // Both fields must be set before isShow, which reads them to decide whether to build a
        // dialog and with which context.
        this.context=mContext
        showProgress=isProgress
        val strAuth = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")
        val webApi = RetrofitHelper.getInstance().getRetrofit(mContext).create(WebApi::class.java)
        val company_id = SharedPreferencesManager.getStringValue(mContext, "company_id", "")
        // Kept in a local so the callbacks hide this call's dialog even if a later call on the
        // same instance replaces loadingDialog.
        val dialog = isShow()
        val contactUsCall: Call<Any>? = webApi.getContactUS(
                company_id,"application/x-www-form-urlencoded",strAuth
            )
        contactUsCall?.enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                Log.e("Internet Call", "Error: " + t?.localizedMessage)
                mShareUrl.onFaild(t?.localizedMessage ?: mContext.getString(R.string.error_message))
                isHide(dialog)
            }
            override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                if(response?.body()!=null) {
                    Log.e("Internet Call", "Response: " + response?.body().toString())
                    val status = response.raw()?.message()
                    mShareUrl.OnSuccessfully(response.body().toString())
                }else {
                    // With no body, the failure text is the raw HTTP status message with " User"
                    // appended.
                    mShareUrl.onFaild(response?.raw()?.message().toString()+" User")
                }
                // Runs after either listener branch, so the dialog goes away whether or not the
                // body was present.
                isHide(dialog)
            }
        }) }

    /**
     * Shows and returns a loading dialog when showProgress is true, which is the default; returns
     * null when it is false.
     */
    fun isShow(): LoadingDialog?
    {
        if(showProgress) {
            loadingDialog = LoadingDialog(context, "", false)
            return loadingDialog
        }
        return null
    }
    /**
     * Hides the dialog that isShow returned to the same call, if any.
     */
    fun isHide(dialog: LoadingDialog?)
    {
        dialog?.hide()
    }

    /**
     * Posts the sharing-permission params and expects a plain String body.
     */
    fun sharingPermission(mContext: Context, params: Map<String, String>, mShareUrl: ShareUrl,isLoader:Boolean) {
            context=mContext
            showProgress=isLoader
            val strAuth = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")
            val webApi = RetrofitHelper.getInstance().getRetrofit(mContext).create(WebApi::class.java)
            val dialog = isShow()
            val sharingPermissionCall: Call<String> = webApi.loadSharingPermission(
                params,
                "application/x-www-form-urlencoded", strAuth
            )
            sharingPermissionCall.enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>?, t: Throwable?) {
                    Log.e("OnFailure: ", "" + t?.localizedMessage)
                    // A transport failure reports this fixed text rather than the throwable's
                    // message, which is only logged.
                    mShareUrl.onFaild("Oops Something wrong")
                    isHide(dialog)
                }
                override fun onResponse(call: Call<String>?, response: Response<String>?) {
                    Log.e("OnResponse: ", response?.body().toString())
                    if (response?.body() != null) mShareUrl.OnSuccessfully(response.body().toString())
                    else mShareUrl.onFaild(mContext.getString(R.string.error_message))
                    isHide(dialog)
                }
            }) }

    /**
     * Fetches the down-tier list for user_id and routes it to DownTier by the server's success
     * flag.
     */
    fun loadDownTierList(mContext: Context, user_id: String, mDownTier: DownTier,isLoader:Boolean) {
            context=mContext
            showProgress=isLoader
            val strAuth = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")
            val webApi = RetrofitHelper.getInstance().getRetrofit(mContext).create(WebApi::class.java)
            val dialog = isShow()
            val downTierCall: Call<Downtiers> = webApi.getDownTierList(
                    user_id,
                    "application/x-www-form-urlencoded", strAuth
                )
            downTierCall.enqueue(object : Callback<Downtiers> {
                override fun onFailure(call: Call<Downtiers>?, t: Throwable?) {
                    Log.e("OnFailure: ", "" + t?.localizedMessage)
                    mDownTier.onFailure("Oops Something wrong")
                    isHide(dialog)
                }
                override fun onResponse(call: Call<Downtiers>, response: Response<Downtiers>)
                {
                    // Only the string "1" counts as success, so "0", a missing flag or a null body
                    // all take the error-message branch.
                    if (response.body()?.success=="1") {
                        // With success "1", a non-empty result goes to onSuccess and an empty one
                        // goes to onFailure with an empty message; for example, result [a, b] goes
                        // to onSuccess and [] goes to onFailure("").
                        if(response.body()?.result!!.isNotEmpty()) {
                            mDownTier.onSuccess(response.body()?.result)
                        }else{
                            mDownTier.onFailure("")
                        }
                    } else {
                        mDownTier.onFailure(context!!.getString(R.string.error_message))
                    }
                    isHide(dialog)
                }
            }) }

    /**
     * Posts the verification params and reports through VerifyInterface.
     */
    fun sendEmailVerification(mContext: Context, param: Map<String, String>, mVerifyInterface: VerifyInterface,isLoader:Boolean) {
            context=mContext
            showProgress=isLoader
            val strAuth = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")
            val webApi = RetrofitHelper.getInstance().getRetrofit(mContext).create(WebApi::class.java)
            val dialog = isShow()
            val emailVerificationCall: Call<EmailVerify> = webApi.getEmailVerification(
                    param,
                    "application/x-www-form-urlencoded", strAuth
                )
            emailVerificationCall.enqueue(object : Callback<EmailVerify> {
                override fun onFailure(call: Call<EmailVerify>?, t: Throwable?) {
                    Log.e("OnFailure: ", "" + t?.localizedMessage)
                    mVerifyInterface.onFailedResponse("Oops Something wrong")
                    isHide(dialog)
                }
                override fun onResponse(call: Call<EmailVerify>, response: Response<EmailVerify>)
                {
                    // Success needs both success "1" and a non-null result, and then the whole
                    // EmailVerify body is passed on, not just its result.
                    if (response.body()?.success=="1") {
                        if(response.body()?.result!=null) {
                            mVerifyInterface.onSuccessResponse(response.body())
                        }else{
                            mVerifyInterface.onFailedResponse("")
                        }
                    } else {
                        // Otherwise the server's own message is preferred, with the error string
                        // used when the body or its message is null.
                        mVerifyInterface.onFailedResponse(response.body()?.message ?: mContext.getString(R.string.error_message))
                    }
                    isHide(dialog)
                }
            }) }

    /**
     * Requests the product tier list for the stored company and user using a WebApi supplied by
     * the caller, with no dialog.
     */
    fun getProductListWithTierLevel(webApi: WebApi?, mContext: Context, isProductList: Boolean, dashBoardPresenter: IWebResponse){
        // Local map sent as the request body, built fresh on each call.
        val params = HashMap<String, String>()

        // Getting company id
        params["company_id"] =
            SharedPreferencesManager.getStringValue(
                mContext, AppConstant.DesignAPIKeys.COMPANY_ID.key, "")!!
        // Getting user id
        params["user_id"] = SharedPreferencesManager.getStringValue(mContext, "user_id", "")!!
        // Getting device type
        params[AppConstant.GetCreateAccountAPIKeys.DEVICETYPE.key] = "Android"

        val strAuth = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")

        // webApi must be non-null; the !! here and on strAuth throw NullPointerException before
        // any request is queued.
        val productTierModelCall = webApi!!.getProductTierListWithUser(
            params, strAuth!!
        )
        productTierModelCall.enqueue(object : Callback<ProductTierModel> {

            override fun onFailure(call: Call<ProductTierModel>, t: Throwable) {
                dashBoardPresenter.onFailureResponse(t.localizedMessage ?: mContext.getString(R.string.error_message))
            }

            override fun onResponse(call: Call<ProductTierModel>, response: Response<ProductTierModel>) {

                // Only an exact 200 counts: a 201 or 204 goes to onFailureResponse, and on 200 the
                // body is forced non-null before it reaches the presenter.
                if (response.code() == 200)
                    dashBoardPresenter.onSuccessResponse(response.body()!!)
                else
                    dashBoardPresenter.onFailureResponse("Something went wrong")
            }
        })
    }

    /**
     * Same flow as the tier request, but it sends only the company id and device type, so the list
     * is not tied to a user.
     */
    fun getProductListShowForUser(webApi: WebApi?, mContext: Context, dashBoardPresenter: IWebResponse) {
        val params = HashMap<String, String>()

        // Getting company id
        params[AppConstant.DesignAPIKeys.COMPANY_ID.key] =
            SharedPreferencesManager.getStringValue(
                mContext, AppConstant.DesignAPIKeys.COMPANY_ID.key, "")!!

        // The device-type key here comes from LoginAPIKeys, while the tier request takes it from
        // GetCreateAccountAPIKeys.
        params[AppConstant.LoginAPIKeys.DEVICETYPE.key] = "Android"

        val strAuth = SharedPreferencesManager.getStringValue(mContext, "Authorization", "")

        val productListShowImple = webApi!!.getProductListShow(params, strAuth!!)

        productListShowImple.enqueue(object : Callback<ProductShowListDelete> {

            override fun onFailure(call: Call<ProductShowListDelete>, t: Throwable) {
                dashBoardPresenter.onFailureResponse(t.localizedMessage ?: mContext.getString(R.string.error_message))
            }

            override fun onResponse(call: Call<ProductShowListDelete>, response: Response<ProductShowListDelete>) {
                // Same 200-only rule as the tier request: any other code reports the fixed
                // "Something went wrong" text.
                if (response.code() == 200)
                    dashBoardPresenter.onSuccessResponse(response.body()!!)
                else
                    dashBoardPresenter.onFailureResponse("Something went wrong")
            }
        })

    }

    fun loadHeaderContain(mContext: Context){
    }

}
