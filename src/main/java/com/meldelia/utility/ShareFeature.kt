/*
 * Turns the server's sharing-permission JSON into stored preferences and a list of permitted
 * channels, then hands a text to one channel. parseSharaPermission must run first, because the
 * share screen reads the values and list it writes. Each sharePost method first tries an intent
 * aimed at one app. When no activity takes that intent, it falls back to a web page or to a system
 * chooser, and start reports which case happened.
 */
package com.meldelia.utility

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.meldelia.constants.AppConstant
import com.meldelia.model.ShareModel
import org.json.JSONException
import org.json.JSONObject

/**
 * The share channels: reads the company's share permissions, messages and links, and hands a
 * text to each channel's app (or its web page when the app is missing).
 */
object ShareFeature {

    /**
     * Stores the share settings of a SHARING_PERMISSION reply under the keys the share screen
     * reads, and lists the permitted channels in AppConstant.shareArrayList (empty when the reply
     * is not a success).
     */
    fun parseSharaPermission(mContext: Context, result: String) {
        // Cleared first so that a failed or repeated parse never keeps channels from an earlier
        // reply and never lists a channel twice.
        AppConstant.shareArrayList.clear()
        try {
            val jsonObject = JSONObject(result)
            // A missing success key throws and ends in the catch; any value other than "1" returns
            // before any preference is written.
            if (jsonObject.getString(AppConstant.SERVER_SUCCESS) != "1") {
                return
            }
            val data = jsonObject.getJSONObject(AppConstant.SERVERRESULT)
            for (key in listOf(AppConstant.IS_ALLOW_SHARE_REFEERAL, AppConstant.IS_ALLOW_SHARE_ADVOCATE, AppConstant.IS_MLM_ENABLE,
                    AppConstant.SHARE_REFERRAL_MESSAGE, AppConstant.BECOME_ADVOCATE_MESSAGE, AppConstant.ADD_ADVOCATE, AppConstant.YOUR_REFER_CODE)) {
                SharedPreferencesManager.setStringValue(mContext, key, data.optString(key))
            }
            // getJSONObject throws when the reply leaves out the links or the permission object;
            // the settings stored above stay written and no channel is listed.
            val links = data.getJSONObject(AppConstant.SHARING_LINKS)
            for (key in listOf(AppConstant.FACEBOOK_SHARE_LINK, AppConstant.TWITTER_SHARE_LINK, AppConstant.EMAIL_SHARE_LINK,
                    AppConstant.WHATSAPP_SHARE_LINK, AppConstant.SMS_SHARE_LINK, AppConstant.NEXTDOOR_SHARE_LINK)) {
                SharedPreferencesManager.setStringValue(mContext, key, links.optString(key))
            }
            val permission = data.getJSONObject(AppConstant.SHARE_PERMISSION)
            val channels = listOf(AppConstant.FACEBOOK_SHARE to "Facebook", AppConstant.TWITTER_SHARE to "Twitter",
                AppConstant.EMAIL_SHARE to "Email", AppConstant.WHATSAPP_SHARE to "Whatsapp",
                AppConstant.SMS_SHARE to "SMS", AppConstant.NEXTDOOR_SHARE to "Nextdoor")
            for ((key, name) in channels) {
                // optString gives "" for a missing key, so a channel is listed only when its flag
                // is exactly "1", and the list keeps this fixed order.
                if (permission.optString(key) == "1") {
                    AppConstant.shareArrayList.add(ShareModel(name))
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false when the Facebook app is not installed.
     */
    fun sendFaceBookPost(mContext: Context, text: String): Boolean {
        return start(mContext, sendIntent(text, "com.facebook.katana"))
    }

    fun sharePostOnTwitter(mContext: Context, text: String) {
        if (!start(mContext, sendIntent(text, "com.twitter.android"))) {
            // Uri.encode keeps the whole text inside the one query parameter: "a b&c" goes out as
            // "a%20b%26c".
            start(mContext, Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(text))))
        }
    }

    fun sharePostOnEmail(mContext: Context, text: String) {
        if (!start(mContext, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, text))) {
            // When no mail app takes the mailto: intent, the text goes to a chooser of every app
            // that accepts plain text.
            start(mContext, Intent.createChooser(sendIntent(text, null), null))
        }
    }

    fun sharePostOnWhatsApp(mContext: Context, text: String) {
        if (!start(mContext, sendIntent(text, "com.whatsapp"))) {
            start(mContext, Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?text=" + Uri.encode(text))))
        }
    }

    fun sharePostOnSMS(mContext: Context, text: String) {
        if (!start(mContext, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", text))) {
            start(mContext, Intent.createChooser(sendIntent(text, null), null))
        }
    }

    fun sharePostOnNextDoor(mContext: Context, text: String) {
        if (!start(mContext, sendIntent(text, "com.nextdoor"))) {
            start(mContext, Intent.createChooser(sendIntent(text, null), null))
        }
    }

    private fun sendIntent(text: String, packageName: String?): Intent {
        // A null package leaves the intent open to any app that handles ACTION_SEND.
        return Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text).setPackage(packageName)
    }

    /**
     * Only ActivityNotFoundException turns into false; any other failure of startActivity reaches
     * the caller.
     */
    private fun start(mContext: Context, intent: Intent): Boolean {
        return try {
            mContext.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
