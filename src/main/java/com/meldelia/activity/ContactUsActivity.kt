/*
 * Shows a contact form (subject and message) and a toolbar call button for the company whose id is
 * kept in shared preferences. onCreate sets the title, applies stored design colors, wires the
 * buttons and then asks the server for the company's contact details. That response decides
 * whether the form is shown and fills the phone list that the call button reads: no numbers gives
 * a toast, one number dials directly, and several open a chooser dialog. Send checks that both
 * fields are filled, posts them with the stored user and company ids, and closes the screen only
 * when the server reports success.
 */
package com.meldelia.activity

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.adapter.CustomListAdapterDialog
import com.meldelia.api.PostApi
import com.meldelia.api.WebServices
import com.meldelia.constants.AppConstant
import com.meldelia.database.DatabaseAdapter
import com.meldelia.model.ContactInfo
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.google.gson.Gson

import org.json.JSONException
import org.json.JSONObject

class ContactUsActivity : AppCompatActivity() {
    /**
     * Set only by the success callback in loadContactPhone, so it stays empty until that response
     * arrives; a tap on the call button before then shows "No Contact Number". Entries are the
     * untrimmed pieces between commas once the brackets are removed.
     */
    var  phonceNoList:List<String> = emptyList()

    /**
     * Created in onCreate before any request runs; each request shows it and its callbacks hide
     * it.
     */
    private var loadingDialog : CustomLoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConstant.setStatusBarColor(this,getWindow())
        setContentView(R.layout.activity_contact_us)

        loadingDialog = CustomLoadingDialog(this)

        var  titleName : String?=null
        // The lookup key is "left_contact_us", scoped by the stored company code, which defaults
        // to "0000" when none is saved.
        titleName = DatabaseAdapter.getInstance().getTitleName("left_contact_us", SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"))

        // A title stored as the literal text "null" is treated the same as a missing or empty one,
        // so the fixed "Contact Us" title is used instead.
        if(titleName != "null" && titleName!=null && !titleName.isEmpty()) {
            findViewById<View>(R.id.navigationLayout).findViewById<TextView>(R.id.textTitle).text=titleName
        }else{
            findViewById<View>(R.id.navigationLayout).findViewById<TextView>(R.id.textTitle).setText("Contact Us")
        }

        // Must run after setContentView, because every theming call looks up views in this layout.
        setThemes()

        findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.imgBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.img_option).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Both tests check for the same empty state; the three branches pick a toast, a
                // direct dial or the chooser dialog by the number count.
                if (phonceNoList.size == 0 || phonceNoList.isEmpty()) {

                    Toast.makeText(this@ContactUsActivity, "No Contact Number", Toast.LENGTH_LONG).show()

                }else if(phonceNoList.size == 1 ) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves the user
                    // to place the call.
                    startActivity(Intent(Intent.ACTION_DIAL,
                        Uri.fromParts("tel", phonceNoList.get(0), null)
                    ))
                }else{
                    OpenCallDailog()

                }
            }

        })

        // The subject is checked before the message, and text that is blank after trimming counts
        // as empty, so only one toast appears per tap. sendmail reads both fields again itself.
        findViewById<Button>(R.id.btnSend).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                val subject = findViewById<EditText>(R.id.edSubject)
                val edSubject = subject.text
                val subjectLength = edSubject.trim().length
                if (subjectLength == 0) {
                    Toast.makeText(this@ContactUsActivity, "Enter Subject", Toast.LENGTH_SHORT).show()
                } else {
                    val message = findViewById<EditText>(R.id.edMessages)
                    val edMessage = message.text
                    val messageLength = edMessage.trim().length
                    if (messageLength == 0) {
                        Toast.makeText(
                            this@ContactUsActivity,
                            "Enter Message",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        sendmail()
                    }
                }
            }

        })
        // Runs last, after all listeners are attached, so the response can change the visibility
        // of views that are already wired.
        loadContactPhone()
    }

    /**
     * Builds a new dialog on every call. The list is backed by phonceNoList, and a tapped row
     * dials the number at the same index and then closes the dialog.
     */
    private fun OpenCallDailog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Sets full width and wrapped height before the content is set; the width is narrowed
        // again after show below.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val view = layoutInflater.inflate(R.layout.contact_phone_layout, null)
        val callList = view.findViewById<ListView>(R.id.lvContactPhoneNumbers)
        val llBackground = view.findViewById<LinearLayout>(R.id.llContactBackground)
        val btnClose = view.findViewById<Button>(R.id.btnCloseDialog)

        // The dialog takes its button styling and background from the same stored design keys that
        // setThemes uses for the screen.
        AppConstant.setButtonBorderDrawable(this@ContactUsActivity, btnClose)
        AppConstant.setButtonTexColor(btnClose, SharedPreferencesManager.getStringValue(this@ContactUsActivity, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""))
        AppConstant.setBackgroungcolor(llBackground, SharedPreferencesManager.getStringValue(this@ContactUsActivity, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))

        val adapter=CustomListAdapterDialog(this,phonceNoList)
        btnClose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })
        callList.adapter =adapter
        callList.setOnItemClickListener(object : AdapterView.OnItemClickListener {

            override fun onItemClick(
                parent: AdapterView<*>?,
                itemView: View?,
                position: Int,
                id: Long
            ) {
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.fromParts("tel", phonceNoList.get(position), null)
                    )
                )
                dialog.dismiss()
            }

        })

        dialog.setContentView(view)
        dialog.show()

        // The width is applied after show() from the display's pixel width, so on a display 1080
        // px wide the dialog becomes 972 px wide. The height is kept from the copied attributes.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width: Int = displayMetrics.widthPixels
        val height: Int = displayMetrics.heightPixels
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = (width * 0.9f).toInt() // 90% of the screen width
        dialog.window!!.attributes = lp
    }

    /**
     * Sends no parameters; the company id, or an empty string if none is stored, is appended to
     * the path.
     */
    private fun loadContactPhone() {
        loadingDialog?.show()
        val companyId = SharedPreferencesManager.getStringValue(this, "company_id", "")
        val requestPrams: HashMap<String, String> = HashMap()
        PostApi(
            requestPrams,
            WebServices.GET_CONTACT_PHONE + "/" + companyId,
            0,
            this@ContactUsActivity,
            object : OnResultReceived {
                override fun onResult(result: String?) {
                    loadingDialog?.hide()
                    Log.e("ContactActivity", "Contact Result Response: " + result)

                    try {
                        // Any parse or field error, including a null result, falls to the catch
                        // below. In that case the views keep their layout defaults and the phone
                        // list stays empty.
                        val json = Gson().fromJson<ContactInfo>(result, ContactInfo::class.java)
                        // The form is shown only when there is at least one contact email.
                        // Otherwise it is hidden and the telephone-only notice is shown.
                        if (json.getResult().contactEmails.length != 0) {
                            VisibilitOfView(View.VISIBLE)
                            findViewById<TextView>(R.id.tvErrorMessage).visibility = View.GONE
                        } else {
                            VisibilitOfView(View.GONE)
                            findViewById<TextView>(R.id.tvErrorMessage).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvErrorMessage).text = "Only Telephonic Communication available"

                        }
                        // The call icon is made visible only here, when numbers exist. For
                        // example, text "[111,222]" becomes "111,222" and then the list ["111",
                        // "222"].
                        if (json.getResult().contactPhone.length != 0) {
                            findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.img_option).visibility = View.VISIBLE
                            val contactPhone =
                                json.getResult().contactPhone.toString().replace("[", "")
                                    .replace("]", "")
                            phonceNoList = contactPhone.split(",")
                        }
                        // This runs after the email branch, so when both lists are empty its text
                        // replaces the telephone-only notice set above.
                        if (json.getResult().contactEmails.length == 0 && json.getResult().contactPhone.length == 0) {
                            findViewById<TextView>(R.id.tvErrorMessage).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvErrorMessage).text = "Contact details currently unavailable"

                        }




                    } catch (e: Exception) {
                        e.printStackTrace()
                    }


                }

                // A failed request hides the call icon and leaves phonceNoList empty.
                override fun onFailed(result: String) {
                    loadingDialog?.hide()
                    findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.img_option).visibility = View.GONE
                    Log.e("ContactActivity", "Contact Failed Response: " + result)
                }
            },
            true
        )


    }
    /**
     * The parameter is a visibility constant such as View.VISIBLE or View.GONE, not a view.
     */
    private fun VisibilitOfView(visibility: Int) {
        // Gives the subject field, message field and send button the same visibility, so the form
        // is shown or hidden as a whole.
        val edMessages = findViewById<EditText>(R.id.edMessages)
        edMessages.visibility = visibility
        val edSubject = findViewById<EditText>(R.id.edSubject)
        edSubject.visibility = visibility
        val btnSend = findViewById<Button>(R.id.btnSend)
        btnSend.visibility = visibility
    }


    /**
     * The stored user and company ids default to empty strings when missing. The subject and
     * message are trimmed before sending, so no surrounding whitespace is posted.
     */
    private fun sendmail() {
        loadingDialog?.show()
        val params: MutableMap<String, String> = HashMap()
        val userId = SharedPreferencesManager.getStringValue(this@ContactUsActivity, "user_id", "")
        params["user_id"] = userId
        val companyId = SharedPreferencesManager.getStringValue(this, "company_id", "")

        params["company_id"] = companyId
        val subject = findViewById<EditText>(R.id.edSubject)
        params["subject"] = subject.text.toString().trim()
        val messages = findViewById<EditText>(R.id.edMessages)
        params["comment"] = messages.text.toString().trim()
        PostApi(
            params,
            WebServices.CONTACTUS,
            1,
            this@ContactUsActivity,
            object : OnResultReceived {
                override fun onResult(result: String) {
                    Log.e("XTRM Auth - ", "" + result)
                    try {
                        // The loading dialog is hidden first, so a parse failure below still
                        // leaves it closed; the catch hides it again.
                        loadingDialog?.hide()
                        val jObj = JSONObject(result)

                        // Only a "success" of "1" closes the screen. Any other value shows the
                        // server message and leaves the form open with what the user typed.
                        if (jObj.getString("success") == "1") {
                            Toast.makeText(
                                this@ContactUsActivity,
                                jObj.getString("message"),
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        } else {
                            Toast.makeText(this@ContactUsActivity, jObj.getString("message"), Toast.LENGTH_LONG).show()
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        loadingDialog?.hide()
                        Toast.makeText(this@ContactUsActivity, getString(R.string.error_message), Toast.LENGTH_SHORT).show()
                    }
                }

                // The failure text from the request is shown to the user as it is.
                override fun onFailed(result: String) {
                    Toast.makeText(this@ContactUsActivity, result, Toast.LENGTH_SHORT).show()
                    loadingDialog?.hide()
                }
            },
            false
        )
    }

    /**
     * Reads each color from shared preferences with an empty-string default and applies it to the
     * toolbar, the input fields, the error text and the send button.
     */
    private fun setThemes() {

        // for background activity
        AppConstant.setAppBackground(
            this,
            SharedPreferencesManager.getStringValue(this, AppConstant.APP_BACKGROUND_IMAGE, ""),
            findViewById<ImageView>(R.id.ivContactMain),
            findViewById<RelativeLayout>(R.id.relContactMain)
        )

        AppConstant.setTitlebarLogo(this, findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.imgLogo), findViewById<View>(R.id.navigationLayout).findViewById<ProgressBar>(R.id.imgProgress))
        AppConstant.setBackgroungcolor(
            findViewById<View>(R.id.navigationLayout).findViewById<RelativeLayout>(R.id.relbackground),
            SharedPreferencesManager.getStringValue(
                this,
                AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),
                ""
            )
        )
        AppConstant.setTexColor(findViewById<View>(R.id.navigationLayout).findViewById<TextView>(R.id.textTitle), SharedPreferencesManager.getStringValue(this,
            AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))

        AppConstant.setTintColor(this, findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.imgBack))
        AppConstant.setTintColor(this, findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.img_option))
        AppConstant.seteditTextTintLineColor(this,findViewById<EditText>(R.id.edSubject))
        // The message box gets a border built from the text-box background color, while the
        // subject field only gets a tinted underline.
        AppConstant.setEditTextBorderDrawable(this,findViewById<EditText>(R.id.edMessages),
            AppConstant.setEditTextLineColor(SharedPreferencesManager.getStringValue(this, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(),  "")))
        // The right-hand toolbar text is made invisible rather than gone, so it keeps its space in
        // the toolbar layout.
        findViewById<View>(R.id.navigationLayout).findViewById<TextView>(R.id.textRight).visibility=View.INVISIBLE

        // The option icon becomes the call image here, but whether it shows is decided by the
        // contact response.
        findViewById<View>(R.id.navigationLayout).findViewById<ImageView>(R.id.img_option).setImageResource(R.drawable.ic_call)

        AppConstant.setHintTextColor(findViewById<EditText>(R.id.edSubject), SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""))
        AppConstant.setTexColor(findViewById<EditText>(R.id.edSubject), SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""))
        AppConstant.setHintTextColor(findViewById<EditText>(R.id.edMessages), SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""))
        AppConstant.setTexColor(findViewById<EditText>(R.id.edMessages), SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""))
        AppConstant.setTexColor(findViewById<TextView>(R.id.tvErrorMessage), SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""))

        AppConstant.setButtonBorderDrawable(this,findViewById<Button>(R.id.btnSend))
        AppConstant.setButtonTexColor(findViewById<Button>(R.id.btnSend),SharedPreferencesManager.getStringValue(this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""))
    }
}
