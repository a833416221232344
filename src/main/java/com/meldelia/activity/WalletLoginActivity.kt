/*
 * Shows a wallet sign-in screen where the email field is filled from the stored "email" preference
 * and locked, so the user only types a password. Tapping sign in runs local validation first, then
 * a connectivity check, and only when both pass does Login post the email, password, stored
 * company code and the fixed type "wallet" to the login service. When the response's success flag
 * is "1", the wallet transaction token from the result is kept in AppConstant.WALLET_LOGIN and in
 * shared preferences, the wallet web view opens and this screen finishes. Colours, logo and
 * toolbar title come from stored design preferences and the local database.
 */
package com.meldelia.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.api.PostApi
import com.meldelia.api.WebServices
import com.meldelia.constants.AppConstant
import com.meldelia.constants.AppConstant.DesignAPIKeys
import com.meldelia.constants.AppConstant.GetDesignAPIKeys
import com.meldelia.constants.AppConstant.LoginAPIKeys
import com.meldelia.constants.InternetConnection
import com.meldelia.database.DatabaseAdapter
import com.meldelia.utility.SharedPreferencesManager
import com.meldelia.utility.ValidationManager
import com.squareup.picasso.Picasso

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_wallet_login.*

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements InternetConnection, whose Retry override repeats the connectivity check and login for
 * request code 1, the same code the sign-in button passes to isConnected.
 */
class WalletLoginActivity : AppCompatActivity(), InternetConnection {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConstant.setStatusBarColor(this, window)
        // The layout must be inflated before setTheme, init and configureActionBar run, because
        // the synthetic view properties they use resolve against it.
        setContentView(R.layout.activity_wallet_login)
        setTheme()
        init()
        configureActionBar()
        btn_sign_in.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Validation runs before the connectivity check, so invalid input never reaches
                // the network or the connection prompt.
                if (isRequestValid()) {
                    if (AppConstant.isConnected(
                            this@WalletLoginActivity,
                            this@WalletLoginActivity,
                            rel_login_main,
                            1
                        )
                    ) {
                        Login()
                    }
                }
            }
        })
        // Disabling the field means the user cannot correct the email, so validation of the
        // username depends entirely on the stored value.
        username.setText(SharedPreferencesManager.getStringValue(this, "email", ""))
        username.isEnabled = false
    }

    private fun configureActionBar() {
        navigatiolayout.findViewById<TextView>(R.id.textRight).visibility = View.INVISIBLE
        // The title is looked up by key under the stored company code, with "0000" used when no
        // code is stored.
        val meldeliaWallet = DatabaseAdapter.getInstance()
            .getTitleName(
                "left_meldelia_wallet",
                SharedPreferencesManager.getStringValue(
                    this,
                    AppConstant.GetDesignAPIKeys.COMPANY_CODE.key,
                    "0000"
                )
            )
        // An empty lookup result falls back to a fixed title string.
        if (meldeliaWallet.isEmpty()) {
            navigatiolayout.findViewById<TextView>(R.id.textTitle).text = "Meldelia Wallet"
        } else {
            navigatiolayout.findViewById<TextView>(R.id.textTitle).text = meldeliaWallet
        }

        // Both the logo and the back icon act as back navigation.
        findViewById<View>(R.id.imgLogo).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })

        findViewById<View>(R.id.imgBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })

        AppConstant.addReferralFromAllScreen(navigatiolayout.findViewById(R.id.ivAddReferral), this)
    }

    fun init() {
        AppConstant.fontAwesomeAdd(this, label_Password)
        AppConstant.fontAwesomeAdd(this, label_Email)
    }

    /**
     * Most text, hint and label colours share the APP_TEXT_COLOR preference, while the button
     * text, divider lines and toolbar each read their own design key.
     */
    private fun setTheme() {
        AppConstant.setAppBackground(
            this,
            SharedPreferencesManager.getStringValue(this, AppConstant.APP_BACKGROUND_IMAGE, ""),
            img_login_main,
            rel_login_main
        )
        AppConstant.seteditTextTintLineColor(this, username)
        AppConstant.seteditTextTintLineColor(this, password)
        AppConstant.setButtonBorderDrawable(this, btn_sign_in)
        AppConstant.setBackgroungcolor(
            left_line, SharedPreferencesManager.getStringValue(
                this, DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, ""
            )
        )
        AppConstant.setBackgroungcolor(
            right_line, SharedPreferencesManager.getStringValue(
                this, DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.key, ""
            )
        )
        AppConstant.setTexColor(
            label_Email,
            SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )


        AppConstant.setTexColor(
            label_Password,
            SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )
        AppConstant.setTexColor(
            username,
            SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )
        AppConstant.setTexColor(
            password,
            SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )

        AppConstant.setHintTextColor(
            username,
            SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )
        AppConstant.setHintTextColor(
            password,
            SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )
        AppConstant.setTexColor(
            tvMessage,
            SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )
        AppConstant.setTexColor(
            label_signIn,
            SharedPreferencesManager.getStringValue(this, DesignAPIKeys.APP_TEXT_COLOR.key, "")
        )
        AppConstant.setTexColor(
            btn_sign_in, SharedPreferencesManager.getStringValue(
                this, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.key, ""
            )
        )
        val logo = SharedPreferencesManager.getStringValue(
            this,
            AppConstant.APP_LOGO,
            ""
        )
        // The logo is loaded asynchronously by Picasso, and the load is skipped when no logo is
        // stored.
        if (logo.isNotEmpty()) {
            Picasso.with(this).load(logo).into(img_logo)
        }

        AppConstant.setTitlebarLogo(
            this,
            navigatiolayout.findViewById(R.id.imgLogo),
            navigatiolayout.findViewById(R.id.imgProgress)
        )
        AppConstant.setBackgroungcolor(
            navigatiolayout.findViewById(R.id.relbackground),
            SharedPreferencesManager.getStringValue(
                this,
                DesignAPIKeys.APP_TOOLBAR_COLOR.key,
                ""
            )
        )
        AppConstant.setTexColor(
            navigatiolayout.findViewById(R.id.textTitle),
            SharedPreferencesManager.getStringValue(
                this,
                GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.key,
                ""
            )
        )
        AppConstant.setTintColor(this, navigatiolayout.findViewById(R.id.imgBack))

    }

    /**
     * Only request code 1 is handled, and it re-runs the connectivity check before repeating the
     * login.
     */
    override fun Retry(pos: Int) {
        if (pos == 1) {
            if (AppConstant.isConnected(
                    this,
                    this, rel_login_main, 1
                )
            ) {
                Login()
            }
        }

    }


    /**
     * Checks run in order: empty username, email format, then empty password. The first failure
     * shows a toast and returns false, so only one message appears per tap. The emptiness checks
     * trim characters up to space, but the email format check receives the untrimmed text.
     */
    private fun isRequestValid(): Boolean {
        if (ValidationManager.isEmptyString(username.text.toString().trim { it <= ' ' })) {
            val usernameRequired = resources.getString(R.string.usernameRequired)
            validationMessage(usernameRequired)
            return false
        } else if (!ValidationManager.isEmailValid(username.text.toString())) {
            // The emailInvalid resource is a format string, and "email address" is substituted
            // into its placeholder.
            val emailInvalid = String.format(resources.getString(R.string.emailInvalid), "email address")
            validationMessage(emailInvalid)
            return false
        }


        if (ValidationManager.isEmptyString(password.text.toString().trim { it <= ' ' })) {
            val passwordRequired = resources.getString(R.string.passwordRequired)
            validationMessage(passwordRequired)
            return false
        }



        return true
    }

    fun validationMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds the request from the current field values on each call, so a retry sends whatever the
     * password field holds at that moment.
     */
    private fun Login() {
        val data: MutableMap<String, String> = HashMap()
        data[LoginAPIKeys.EMAIL.getKey()] = username.text.toString()
        data[LoginAPIKeys.PASSWORD.getKey()] = password.text.toString()
        // The !! throws NullPointerException if the preference lookup returns null.
        data[LoginAPIKeys.COMPANY_CODE.getKey()] = SharedPreferencesManager.getStringValue(
            this,
            "company_code",
            ""
        )!!
        data[LoginAPIKeys.TYPE.getKey()] = "wallet"

        PostApi(data, WebServices.LOGIN, 1, this, object : OnResultReceived {

            override fun onResult(result: String) {

                try {
                    val response = JSONObject(result)

                    // getString throws JSONException when "success" is missing, which lands in the
                    // catch below. Any value other than "1" does nothing and leaves the user on
                    // this screen with no message.
                    if (response.getString("success").equals("1")) {
                        val jsonObject = response.getJSONObject("result")
                        // Keep only the wallet transaction token from the result
                        for (i in 0..jsonObject.length() - 1) {
                            // For an empty result object the range is 0..-1, so the loop body
                            // never runs and jsonObject.names(), which would be null, is never
                            // touched.
                            if (jsonObject.names().getString(i).equals(AppConstant.WALLET_TRANSCATION_TOKEN)) {
                                // The token is stored both in the static field and in preferences
                                // under its own key name. If the result has no such key, neither
                                // is updated and the web view still opens.
                                AppConstant.WALLET_LOGIN =
                                    jsonObject.get(jsonObject.names().getString(i)).toString()
                                SharedPreferencesManager.setStringValue(
                                    this@WalletLoginActivity,
                                    jsonObject.names().getString(i),
                                    jsonObject.get(jsonObject.names().getString(i)).toString()
                                )
                            }
                        }

                        // Calling finish after starting the web view removes this screen from the
                        // back stack, so back from the wallet does not return here.
                        startActivity(
                            Intent(
                                this@WalletLoginActivity,
                                WalletWebView::class.java
                            )
                        )
                        finish()
                    }
                } catch (e: JSONException) {
                    // Catches parse failures of the whole response as well as missing "success" or
                    // "result" keys, and shows a generic error message instead.
                    e.printStackTrace()
                    Toast.makeText(this@WalletLoginActivity, getString(R.string.error_message), Toast.LENGTH_SHORT).show()
                }

            }

            override fun onFailed(result: String) {
                // The raw failure text from PostApi is shown to the user as it is.
                Toast.makeText(this@WalletLoginActivity, result, Toast.LENGTH_SHORT).show()
            }

        }, true)

    }
}
