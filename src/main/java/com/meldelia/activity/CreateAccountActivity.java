/*
 * Drives the account-registration screen. It fetches per-company field settings, shows and
 * validates only the fields those settings mark visible, and posts the form to the create-account
 * endpoint. Name and email can be prefilled from Facebook or Google sign-in, either done here or
 * passed in through intent extras; this marks the user as social and drops the password fields.
 * For companies flagged by AppConstant.isEmailValidationCompany, the email must first be confirmed
 * with a one-time code in a reusable dialog; a match sets isEmailIdValid and refetches the
 * settings so the full form appears. After a successful registration, a WebSocket opened in
 * onCreate carries an addAdvocates message.
 */
package com.meldelia.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.WebSocket.android_websockets.WebSocketClient;
import com.meldelia.api.GetFieldValidationApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.constants.PhoneNumberTextWatcher;
import com.meldelia.databinding.CreateAccountActivityBinding;
import com.meldelia.interfaces.VerifyInterface;
import com.meldelia.model.EmailVerify;
import com.meldelia.model.FieldSettingsModel;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.web.WebCalls;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateAccountActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, InternetConnection, VerifyInterface {
    /**
     * Generated view binding, assigned once by DataBindingUtil in onCreate, so every view access
     * in this class depends on onCreate having run first.
     */
    CreateAccountActivityBinding binding;
    /**
     * The same object as this, kept as a Context so anonymous listeners can pass it to helpers.
     */
    Context context = CreateAccountActivity.this;
    CallbackManager callbackManager;
    /**
     * Sign-in source and its user id, both empty for a plain email registration, plus the profile
     * image value saved to preferences after success. The default is the drawable resource id
     * written as a decimal string; social sign-in replaces it with the provider's image value.
     */
    String provider = "", provider_id = "", image_profile = String.valueOf(R.drawable.default_manage_profile);
    LoadingDialog loadingDialog;
    /**
     * Push token read from the fcm_id preference in onCreate and sent as the device token by the
     * form-based createAccount.
     */
    String refreshedToken;
    private static final String TAG = CreateAccountActivity.class.getSimpleName();
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code that ties startActivityForResult in signIn to the Google branch in
     * onActivityResult.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Socket opened in onCreate, used after registration to send an addAdvocates message, and
     * disconnected in onDestroy.
     */
    private WebSocketClient client;
    /**
     * Set to true once the user arrives through Facebook or Google. setMandatoryStar then never
     * shows the password rows, and isRequestValid skips every password check.
     */
    private Boolean isSocial = false;

    /**
     * Field settings keyed by lowercased field code, filled by getFieldValidation. Until that
     * response arrives every lookup misses, so isVisible, isMandatory and the check helpers all
     * return false, and isRequestValid enforces only the terms checkbox.
     */
    private HashMap<String, FieldSettingsModel.MandatoryFieldSetting> hashMapFieldSetting = new HashMap<>();
    /**
     * Company code read from the company_code preference; it decides whether the one-time-code
     * email flow applies.
     */
    private String companyCode;
    /**
     * Becomes true only when the entered code matches verifyOTP; setMandatoryStar then shows the
     * full form with the email locked.
     */
    private Boolean isEmailIdValid = false;
    /**
     * A single dialog instance reused for every verification prompt; openEmailVerificationDialog
     * replaces its content each time.
     */
    private Dialog optDialog;
    /**
     * Code returned by the verification request, compared case-insensitively with what the user
     * types in the dialog.
     */
    private String verifyOTP;
    private String verifyPhoneNumberOTP;
    /**
     * Address the last code was requested for. Replies for any other address are rejected, and
     * after verification the email field is set to this value.
     */
    private String verifyEmailAddress;
    private String verifyPhoneNumber;

    /**
     * Sets up the screen in a fixed order. The binding must exist before the terms text, theme and
     * action bar touch views, and the field-settings request starts before the company code picks
     * which button set to show. It then prepares Google and Facebook sign-in, applies social data
     * passed by an earlier screen, wires the buttons, connects the WebSocket and attaches the
     * phone watcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.create_account_activity);
        // When no push token has been stored yet, the empty default is what gets sent as the
        // device token.
        refreshedToken = SharedPreferencesManager.getStringValue(CreateAccountActivity.this, "fcm_id", "");
        setTermsTextView();
        setTheme();
        configureActionBar();
        getFieldValidation();
        // The dialog is built once here without a title bar and reused for each code prompt.
        optDialog = new Dialog(CreateAccountActivity.this);
        optDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        companyCode = SharedPreferencesManager.getStringValue(CreateAccountActivity.this, "company_code", "");
        // Email-verification companies start with only the message and send-code button; other
        // companies get the terms checkbox and create button right away. For the verified path,
        // the dialog's ok handler swaps these later.
        if(AppConstant.isEmailValidationCompany(companyCode))
        {
            binding.tvEmailMessage.setVisibility(View.VISIBLE);
            binding.btnSendOtp.setVisibility(View.VISIBLE);
        }else
        {
            binding.relAllowTreamsConditions.setVisibility(View.VISIBLE);
            binding.createAccountButton.setVisibility(View.VISIBLE);
        }

        // Google sign-in requesting the email scope. enableAutoManage ties the client's connection
        // to this activity's lifecycle and reports failures to onConnectionFailed.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        // Facebook results arrive through onActivityResult, which forwards them to this callback
        // manager.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        loginResult.getAccessToken();
                        Profile.getCurrentProfile();
                        // The login result alone carries no profile fields, so a Graph me request
                        // fetches them asynchronously using the field list set below.
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                // An account is accepted only with a non-empty email. Both a
                                // missing key and an empty string log out of Facebook and show a
                                // toast, leaving the form untouched.
                                if (object.has("email")) {
                                    if (!object.optString("email").equals("")) {
                                        // Locks the email to the Facebook address and disables the
                                        // password inputs, since a social account posts no
                                        // password. Setting isSocial below also keeps
                                        // isRequestValid from asking for one.
                                        binding.passwordText.setEnabled(false);
                                        binding.confirmPasswordText.setEnabled(false);
                                        binding.emailText.setEnabled(false);
                                        binding.firstName.setText(object.optString("first_name"));
                                        binding.emailText.setText(object.optString("email"));
                                        provider_id = object.optString("id");
                                        provider = "facebook";
                                        binding.relPasswordText.setVisibility(View.GONE);
                                        binding.relConfirmPasswordText.setVisibility(View.GONE);
                                        // Profile picture URL built from the Facebook user id at
                                        // large size; it is saved to preferences only after
                                        // registration succeeds.
                                        image_profile = "https://graph.facebook.com/" + object.optString("id") + "/picture?type=large";
                                        isSocial = true;
                                        Log.e(TAG, "onCreate: Facebook Data:  ==> Provider Type: " + provider + "  Provider ID: " + provider_id);

                                        binding.lastName.setText(object.optString("last_name"));
                                    } else {
                                        LoginManager.getInstance().logOut();
                                        Toast.makeText(CreateAccountActivity.this, "Email ID is missing", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    LoginManager.getInstance().logOut();
                                    Toast.makeText(CreateAccountActivity.this, "Email ID is missing", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        Bundle parameters = new Bundle();
                        // The Graph API returns only the fields named here; the callback reads id,
                        // first_name, last_name and email.
                        parameters.putString("fields", "id, first_name, last_name, email,gender, birthday, location");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    // Cancel and error only log, and the form stays as it was.
                    @Override
                    public void onCancel() {
                        Log.e("Cancel", "Cancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e("Error", exception.toString());
                    }
                });

        // AppConstant.ACTION set by an earlier screen means social sign-in already happened. The
        // intent extras firstname, lastname, email, id and image then prefill the form, and the
        // social buttons are hidden so the provider cannot be switched here.
        if (AppConstant.ACTION.equalsIgnoreCase("facebook") || AppConstant.ACTION.equalsIgnoreCase("google")) {
            isSocial = true;
            binding.textOr.setVisibility(View.GONE);
            binding.btnFacebook.setVisibility(View.GONE);
            binding.btnGplus.setVisibility(View.GONE);
            binding.passwordText.setEnabled(false);
            binding.confirmPasswordText.setEnabled(false);
            binding.emailText.setEnabled(false);
            binding.relConfirmPasswordText.setVisibility(View.GONE);
            binding.relPasswordText.setVisibility(View.GONE);
            binding.firstName.setText(getIntent().getStringExtra("firstname"));
            binding.emailText.setText(getIntent().getStringExtra("email"));
            provider_id = getIntent().getStringExtra("id");
            image_profile = getIntent().getStringExtra("image");
            // A missing image extra falls back to the default drawable id string, the same as the
            // field's initial value.
            if (image_profile == null) {
                image_profile = String.valueOf(R.drawable.default_manage_profile);
            }
            Log.e(TAG, "onCreate: Image is: " + image_profile);
            // Provider keeps whatever case ACTION holds, because the check above ignores case;
            // onFailed in createAccount also compares ignoring case.
            provider = AppConstant.ACTION;
            Log.e(TAG, "onCreate: Intent Data:  ==> Provider Type: " + provider + "  Provider ID: " + provider_id);

            binding.lastName.setText(getIntent().getStringExtra("lastname"));
        }

        // Each social button checks connectivity first. The number passed (2 for Facebook, 3 for
        // Google) is the code Retry later receives to repeat the same action.
        binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 2)) {
                    facebookLogin();
                }
            }
        });

        binding.btnGplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 3)) {
                    signIn();
                }
            }


        });

        // Requests a verification code for the typed email once isValidEmail passes. The address
        // is stored before the call so onSuccessResponse can match the reply to it.
        binding.btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isValidEmail())
                {
                    Map<String, String> params = new HashMap<>();
                    params.put("company_code", SharedPreferencesManager.getStringValue(context, "company_code", ""));
                    params.put("email", binding.emailText.getText().toString().trim());
                    verifyEmailAddress = binding.emailText.getText().toString().trim();
                    new WebCalls().sendEmailVerification(context, params, CreateAccountActivity.this, true);
                }
            }
        });

        // The listener only logs. The connection is used later by createAccount, which reconnects
        // if the socket has dropped.
        client = new WebSocketClient(URI.create(WebServices.WEBSOCKET_URL), new WebSocketClient.Listener() {
            @Override
            public void onConnect() {
                Log.e("TAG", "Connected");

            }

            @Override
            public void onMessage(String message) {
                Log.e("Receive", message);
            }

            @Override
            public void onMessage(byte[] data) {
            }

            @Override
            public void onDisconnect(int code, String reason) {
                Log.e("TAG", "Disconnected");

            }

            @Override
            public void onError(Exception error) {
            }
        }, null);
        client.connect();
        // Attaches PhoneNumberTextWatcher to the phone input; any characters it inserts count
        // toward the 12-character length checked in isPhoneNumberValidation.
        binding.phoneText.addTextChangedListener(new PhoneNumberTextWatcher(binding.phoneText));
    }

    /**
     * Checks the trimmed email in two steps and stops at the first failure: an empty value gives
     * the required message, then ValidationManager.isEmailValid decides the format. Each failure
     * focuses the field and shows a toast before returning false.
     */
    private boolean isValidEmail() {
        if (binding.emailText.getText().toString().trim().isEmpty()) {
            binding.emailText.requestFocus();
            validationMessage(getResources().getString(R.string.usernameRequired));
            return false;
        } else if (!ValidationManager.isEmailValid(binding.emailText.getText().toString().trim())) {
            binding.emailText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.emailInvalid), "email address"));
            return false;
        } else {
            return true;
        }
    }

    /**
     * Empty input sets a hint built from the phone field's configured name. Otherwise the text
     * must be exactly 12 characters long, so 11 or 13 characters fail with a toast and a hint.
     * Unlike isValidEmail, it does not move focus.
     */
    private boolean isPhoneNumberValidation() {
        if (binding.phoneText.getText().toString().trim().isEmpty()) {
            binding.phoneText.setHint("Please " + ValidationManager.loadFieldNameDynamic
                    (hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey()));
            return false;

        } else if (binding.phoneText.getText().toString().length() != 12) {
            Toast.makeText(this, "Please enter 10 digit number", Toast.LENGTH_LONG).show();
            binding.phoneText.setHint("Please enter 10 digit number");
            return false;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // Disconnects the WebSocket opened in onCreate if it is still connected, then lets the
        // superclass finish teardown.
        boolean active = client != null;
        if (client.isConnected() & active) {
            client.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Sets the toolbar title and wires the back and create buttons. Back signs out of both Google
     * and Facebook before leaving, the same as onBackPressed, so a social session started here is
     * not kept.
     */
    private void configureActionBar() {
        binding.navigationLayout.textTitle.setText(getString(R.string.create_account));
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                LoginManager.getInstance().logOut();
                onBackPressed();
            }
        });
        binding.createAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first, then the connectivity check. Code 1 lets Retry repeat
                // this same validate-then-create sequence.
                if (isRequestValid()) {
                    if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 1))
                        createAccount();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
        LoginManager.getInstance().logOut();
        super.onBackPressed();
    }

    /**
     * Posts every form field to the create-account endpoint, hidden ones included, with whatever
     * text they hold. The provider fields stay empty for a plain registration. The sales rep id
     * and referral code come from static AppConstant state.
     */
    private void createAccount() {
        Map<String, String> params = new HashMap<>();
        // Values are taken untrimmed here; isRequestValid trimmed them only to check them.
        params.put(AppConstant.GetCreateAccountAPIKeys.FIRSTNAME.getKey(), binding.firstName.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.LASTNAME.getKey(), binding.lastName.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.EMAIL.getKey(), binding.emailText.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.PASSWORD.getKey(), binding.passwordText.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.PHONENUMBER.getKey(), binding.phoneText.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.STREET1.getKey(), binding.streetTopText.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.STREET2.getKey(), binding.streetBottomText.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.CITY.getKey(), binding.cityText.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.ZIP.getKey(), binding.zipText.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.STATE.getKey(), binding.stateText.getText().toString());
        params.put(AppConstant.GetCreateAccountAPIKeys.PROVIDER.getKey(), provider);
        params.put(AppConstant.GetCreateAccountAPIKeys.PROVIDE_ID.getKey(), provider_id);
        params.put(AppConstant.GetCreateAccountAPIKeys.SALESREPID.getKey(), AppConstant.SelectSalesRep.getUser_id());
        params.put(AppConstant.GetCreateAccountAPIKeys.REF_CODE.getKey(), AppConstant.refer_code);
        params.put(AppConstant.GetCreateAccountAPIKeys.DEVICETOKEN.getKey(), refreshedToken);
        params.put(AppConstant.GetCreateAccountAPIKeys.DEVICETYPE.getKey(), "Android");

        new PostApi(params, WebServices.CREATE_ACCOUNT, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                // On success, the profile image value is stored before the login response is
                // parsed, then the socket receives
                // {"type":"addAdvocates","message":{"message":""}}. When the socket is down, the
                // code only starts a reconnect and sends nothing.
                SharedPreferencesManager.setStringValue(context, "pic_image", image_profile);
                ResponseParser.loginParser(context, response);
                if (client != null && client.isConnected()) {
                    JSONObject createAccount = new JSONObject();
                    try {
                        JSONObject finalJsonObject = new JSONObject();
                        finalJsonObject.put("type", "addAdvocates");
                        createAccount.put("message", "");
                        finalJsonObject.put("message", createAccount);
                        Log.e("Main", finalJsonObject.toString());
                        client.send(finalJsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (client != null) {
                        client.connect();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                // Failure signs out of the provider that was used, so tapping the same social
                // button again starts a fresh sign-in rather than reusing the session. The server
                // message is then shown as a toast.
                if (provider.equalsIgnoreCase("google")) {
                    Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                }
                if (provider.equalsIgnoreCase("facebook")) {
                    LoginManager.getInstance().logOut();
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Shared short toast used by every validation failure.
     */
    public void validationMessage(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the terms sentence from the pre-text, the link text and "of " plus the name_in_app
     * preference, and has ValidationManager make only the link text clickable. LinkMovementMethod
     * is what lets taps on that span reach the listener.
     */
    private void setTermsTextView() {
        String appName = getString(R.string.terms_pre_text);
        String link = getString(R.string.clickable_link_text);
        String appName2 = "of " + SharedPreferencesManager.getStringValue(this, "name_in_app", "");
        String newString = appName + " " + link + " " + appName2;
        SpannableString ss = ValidationManager.getClickableSpannableString(
                context, newString,
                link,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTermsActivity();
                    }
                }
        );
        TextView textView = findViewById(R.id.terms_textview);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Opens PrivacyPolicyActivity with is_privacy_policy_value "no" and is_terms_and_condition_pop
     * true. Request code 4 has no branch in this activity's onActivityResult.
     */
    private void openTermsActivity() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        intent.putExtra("is_privacy_policy_value", "no").putExtra("is_terms_and_condition_pop", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 4);
    }

    /**
     * Runs the checks in screen order and stops at the first failure, focusing that field and
     * showing a single toast. A check applies only when the field's setting is visible; a value
     * setting of 1 turns on its empty, length and format checks. Password checks are skipped for
     * social users, and the terms checkbox comes last. Example: a visible first name with value 1
     * left empty hits the first branch, so the user sees only the first-name message and no later
     * field is examined.
     */
    private boolean isRequestValid() {
        if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && checkFieldValidation(binding.firstName.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.firstName.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) && checkFieldLength(binding.firstName.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
            binding.firstName.requestFocus();
            validationMessage("The " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()) + " " + "must be at least 2 characters long");
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && checkFieldValidation(binding.lastName.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lastName.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) && checkFieldLength(binding.lastName.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
            binding.lastName.requestFocus();
            validationMessage("The " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()) + " " + "must be at least 2 characters long");
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && checkFieldValidation(binding.emailText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
            binding.emailText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()) && otherFieldValidationReq(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())
                && !ValidationManager.isEmailValid(binding.emailText.getText().toString())) {
            binding.emailText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.emailInvalid), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())));
            return false;
        } else if (!isSocial && isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) && checkFieldValidation(binding.passwordText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
            binding.passwordText.requestFocus();
            validationMessage("Please enter " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()));
            return false;
        } else if (!isSocial && isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) && checkFieldValidation(binding.confirmPasswordText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
            binding.confirmPasswordText.requestFocus();
            validationMessage("Please confirm " + ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()));
            return false;
        } else if (!isSocial && isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()) && otherFieldValidationReq(AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())
                && !ValidationManager.isConfirmPassword(binding.passwordText.getText().toString().trim(), binding.confirmPasswordText.getText().toString().trim())) {
            binding.confirmPasswordText.requestFocus();
            validationMessage(getResources().getString(R.string.confirmPasswordInvalid));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey()) && checkFieldValidation(binding.phoneText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
            binding.phoneText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey()) && checkFieldValidation(binding.streetTopText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
            binding.streetTopText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey()) && checkFieldValidation(binding.streetBottomText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
            binding.streetBottomText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey()) && checkFieldValidation(binding.cityText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
            binding.cityText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey()) && checkFieldValidation(binding.stateText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
            binding.stateText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())));
            return false;
        } else if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey()) && checkFieldValidation(binding.zipText.getText().toString().trim(), AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
            binding.zipText.requestFocus();
            validationMessage(String.format(getResources().getString(R.string.userRequiredValue), ValidationManager.getFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())));
            return false;
        } else if ((!binding.chkTerms.isChecked())) {
            validationMessage(getResources().getString(R.string.terms_conditions_alert));
            return false;
        }
        return true;
    }

    /**
     * Returns true when the field's value setting is 1; it gates format checks, not emptiness.
     * Keys with no setting return false.
     */
    private boolean otherFieldValidationReq(String key) {
        if (hashMapFieldSetting.containsKey(key)) {
            return isFieldValidationRequied(hashMapFieldSetting.get(key).getValue());
        }
        return false;
    }

    /**
     * Returns true, meaning failure, only when the key has a setting whose value is 1 and
     * ValidationManager.isEmptyString reports true for the trimmed value. A field with value 0, or
     * with no setting, never fails here.
     */
    private boolean checkFieldValidation(String value, String key) {
        if (hashMapFieldSetting.containsKey(key)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(key).getValue())) {
                return ValidationManager.isEmptyString(value.trim());
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Uses the same gate as checkFieldValidation but delegates to ValidationManager.isCheckLength
     * with the value as given; isRequestValid treats true as too short.
     */
    private boolean checkFieldLength(String value, String key) {
        if (hashMapFieldSetting.containsKey(key)) {
            if (isFieldValidationRequied(hashMapFieldSetting.get(key).getValue())) {
                return ValidationManager.isCheckLength(value);
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Unboxes the Integer, so a null value setting throws NullPointerException; any number other
     * than 1 means not required.
     */
    private boolean isFieldValidationRequied(Integer value) {
        return value == 1;
    }

    /**
     * Both sign-in SDKs return here. Every result goes to the Facebook callback manager, and only
     * RC_SIGN_IN is also parsed as a Google result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * Launches the Google account picker; the outcome comes back through onActivityResult.
     */
    private void signIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * On success, copies name, email and id from the Google account, marks the user social and
     * hides the password rows, mirroring the Facebook path. If getPhotoUrl returns null,
     * String.valueOf stores the text "null". On failure, it signs out so the next tap starts over.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            binding.passwordText.setEnabled(false);
            binding.confirmPasswordText.setEnabled(false);
            binding.emailText.setEnabled(false);
            binding.firstName.setText(acct.getGivenName());
            binding.emailText.setText(acct.getEmail());
            provider_id = acct.getId();
            provider = "google";
            isSocial = true;
            image_profile = String.valueOf(acct.getPhotoUrl());
            binding.relPasswordText.setVisibility(View.GONE);
            binding.relConfirmPasswordText.setVisibility(View.GONE);
            Log.e(TAG, "onCreate: Facebook Data:  ==> Provider Type: " + provider + "  Provider ID: " + provider_id);
            binding.lastName.setText(acct.getFamilyName());
        } else {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
            Log.e(TAG, "Update UI false....");
        }
    }

    /**
     * Starts Facebook login with profile and email permissions; the Graph callback needs the email
     * permission to accept the account.
     */
    void facebookLogin() {
        LoginManager.getInstance().logInWithReadPermissions(CreateAccountActivity.this, Arrays.asList("public_profile", "email"));
    }


    /**
     * Registers a social user from name, email and provider identity alone; password, phone and
     * address keys are sent as empty strings. Unlike the form version, it takes the push token
     * straight from FirebaseInstanceId and does not store the profile image. Success handling and
     * the socket message are the same.
     */
    private void createAccount(String firstName, String lastName, String email, String providerId, String provider) {
        Log.e(TAG, "Getting to login");
        Map<String, String> params = new HashMap<>();
        params.put(AppConstant.GetCreateAccountAPIKeys.FIRSTNAME.getKey(), firstName);
        params.put(AppConstant.GetCreateAccountAPIKeys.LASTNAME.getKey(), lastName);
        params.put(AppConstant.GetCreateAccountAPIKeys.EMAIL.getKey(), email);
        params.put(AppConstant.GetCreateAccountAPIKeys.PASSWORD.getKey(), "");
        params.put(AppConstant.GetCreateAccountAPIKeys.PHONENUMBER.getKey(), "");
        params.put(AppConstant.GetCreateAccountAPIKeys.STREET1.getKey(), "");
        params.put(AppConstant.GetCreateAccountAPIKeys.STREET2.getKey(), "");
        params.put(AppConstant.GetCreateAccountAPIKeys.CITY.getKey(), "");
        params.put(AppConstant.GetCreateAccountAPIKeys.ZIP.getKey(), "");
        params.put(AppConstant.GetCreateAccountAPIKeys.STATE.getKey(), "");
        params.put(AppConstant.GetCreateAccountAPIKeys.PROVIDER.getKey(), provider);
        params.put(AppConstant.GetCreateAccountAPIKeys.PROVIDE_ID.getKey(), providerId);
        params.put(AppConstant.GetCreateAccountAPIKeys.SALESREPID.getKey(), AppConstant.SelectSalesRep.getUser_id());
        params.put(AppConstant.GetCreateAccountAPIKeys.REF_CODE.getKey(), AppConstant.refer_code);
        params.put(AppConstant.GetCreateAccountAPIKeys.DEVICETOKEN.getKey(), FirebaseInstanceId.getInstance().getToken());
        params.put(AppConstant.GetCreateAccountAPIKeys.DEVICETYPE.getKey(), "Android");
        new PostApi(params, WebServices.CREATE_ACCOUNT, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                ResponseParser.loginParser(context, response);
                if (client != null && client.isConnected()) {
                    JSONObject createAccount = new JSONObject();
                    try {
                        JSONObject finalJsonObject = new JSONObject();
                        finalJsonObject.put("type", "addAdvocates");
                        createAccount.put("message", "");
                        finalJsonObject.put("message", createAccount);
                        Log.e("Main", finalJsonObject.toString());
                        client.send(finalJsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (client != null) {
                        client.connect();
                    }
                }
            }

            @Override
            public void onFailed(String message) {
                // Failure here only shows the message; there is no sign-out.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Google client connection failures reported through enableAutoManage are ignored.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }


    /**
     * Applies stored design preferences to the background, the toolbar, every input's underline,
     * text and hint colors, the create button, the terms text and the checkbox. Each color comes
     * from a preference read with an empty default and is passed as is to the AppConstant helpers.
     */
    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgCreateAccMain, binding.relMainCreateAccount);
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setBackgroungcolor(binding.relMainCreateAccount, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(context, binding.firstName);
        AppConstant.seteditTextTintLineColor(context, binding.lastName);
        AppConstant.seteditTextTintLineColor(context, binding.emailText);
        AppConstant.seteditTextTintLineColor(context, binding.passwordText);
        AppConstant.seteditTextTintLineColor(context, binding.confirmPasswordText);
        AppConstant.seteditTextTintLineColor(context, binding.phoneText);
        AppConstant.seteditTextTintLineColor(context, binding.streetTopText);
        AppConstant.seteditTextTintLineColor(context, binding.streetBottomText);
        AppConstant.seteditTextTintLineColor(context, binding.cityText);
        AppConstant.seteditTextTintLineColor(context, binding.stateText);
        AppConstant.seteditTextTintLineColor(context, binding.zipText);
        AppConstant.setButtonBorderDrawable(context, binding.createAccountButton);
        AppConstant.setTexColor(binding.createAccountButton, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.firstName, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.firstName, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.lastName, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.lastName, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.emailText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.emailText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.passwordText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.passwordText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.confirmPasswordText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.confirmPasswordText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.phoneText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetTopText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.streetBottomText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.cityText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.cityText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.stateText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.stateText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.zipText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.zipText, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.termsTextview, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.createAccountButton, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        // setButtonTintList needs API 21, so older devices keep the default checkbox tint. A
        // stored "#ffffff", compared ignoring case, is replaced by "#cfcfcf". Any other stored
        // value must be a string Color.parseColor accepts, or it throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), "").equalsIgnoreCase("#ffffff")) {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_CHECKBOX_COLOR.getKey(), ""))));
            } else {
                binding.chkTerms.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#cfcfcf")));
            }
        }
        AppConstant.setTexColor(binding.textOr, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvEmailMessage, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
    }

    /**
     * Wraps the base context with ViewPump so its interceptors apply to views this activity
     * inflates.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Receives the code that was given to AppConstant.isConnected: 1 repeats validate-and-create,
     * 2 Facebook login, 3 Google sign-in; other codes do nothing. Each path checks connectivity
     * again with the same code.
     */
    @Override
    public void Retry(int from) {
        if (from == 1) {
            if (isRequestValid()) {
                if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 1))
                    createAccount();
            }
        } else if (from == 2) {
            if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 2)) {
                facebookLogin();
            }
        } else if (from == 3) {
            if (AppConstant.isConnected(context, CreateAccountActivity.this, findViewById(R.id.rel_main_create_account), 3)) {
                signIn();
            }
        }
    }

    /**
     * Fetches field settings for the stored company code (default "0") joined with
     * AppConstant.ONE, parses them with Gson, indexes them by lowercased code, then redraws the
     * form. Entries go into the existing map, so a later entry with the same code replaces an
     * earlier one, and a refetch overwrites rather than clears. On failure the map stays as it was
     * and a toast is shown.
     */
    private void getFieldValidation() {
        String companyCode = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.COMPANY_CODE.getKey(), "0");
        new GetFieldValidationApi(companyCode + "/" + AppConstant.ONE, context, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                Gson gson = new Gson();
                FieldSettingsModel fieldSettingsModel = gson.fromJson(response, FieldSettingsModel.class);
                for (int i = 0; i < fieldSettingsModel.getMandatoryFieldSettings().size(); i++) {
                    hashMapFieldSetting.put(fieldSettingsModel.getMandatoryFieldSettings().get(i).getCode().toLowerCase(), fieldSettingsModel.getMandatoryFieldSettings().get(i));
                }
                // Runs after the map is filled, so its visibility decisions see the fetched
                // settings.
                setMandatoryStar();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only makes fields visible and sets their hints; nothing here hides a field. When it runs
     * again after verification, the email-only view therefore grows into the full form.
     */
    private void setMandatoryStar() {
        // Until the email is verified, only the email field is shown
        if (AppConstant.isEmailValidationCompany(companyCode) && !isEmailIdValid)
        {
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()))
            {
                binding.relEmailText.setVisibility(View.VISIBLE);
                binding.emailText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()));
            }
        }else
        {
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey())) {
                binding.relFirstName.setVisibility(View.VISIBLE);
                binding.firstName.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.FIRST_NAME.getKey()));
            }
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey())) {
                binding.relLastName.setVisibility(View.VISIBLE);
                binding.lastName.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.LAST_NAME.getKey()));
            }
            // After verification the email input is locked and reset to verifyEmailAddress,
            // overwriting anything typed since the code was sent.
            if (!isEmailIdValid)
            {
                if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey())) {
                    binding.relEmailText.setVisibility(View.VISIBLE);
                    binding.emailText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.EMAIL.getKey()));
                }
            }else
            {
                binding.emailText.setEnabled(false);
                binding.emailText.setText(verifyEmailAddress);
            }

            // Social users never get password rows. For everyone else, both rows follow the single
            // PASSWORD setting, and the hints are set only when that setting is mandatory.
            if (!isSocial) {
                if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                    binding.relPasswordText.setVisibility(View.VISIBLE);
                    if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                        binding.passwordText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()));
                    }
                }
                if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                    binding.relConfirmPasswordText.setVisibility(View.VISIBLE);
                    if (isMandatory(AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey())) {
                        binding.confirmPasswordText.setHint("Confirm " + ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PASSWORD.getKey()));
                    }
                }
            }
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey())) {
                binding.relPhoneText.setVisibility(View.VISIBLE);
                binding.phoneText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.PHONE.getKey()));
            }
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey())) {
                binding.relStreetTopText.setVisibility(View.VISIBLE);
                binding.streetTopText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET1.getKey()));
            }
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey())) {
                binding.relStreetBottomText.setVisibility(View.VISIBLE);
                binding.streetBottomText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STREET2.getKey()));
            }
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey())) {
                binding.relCityText.setVisibility(View.VISIBLE);
                binding.cityText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.CITY.getKey()));
            }
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey())) {
                binding.relStateText.setVisibility(View.VISIBLE);
                binding.stateText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.STATE.getKey()));
            }
            if (isVisible(AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey())) {
                binding.relZipText.setVisibility(View.VISIBLE);
                binding.zipText.setHint(ValidationManager.loadFieldNameDynamic(hashMapFieldSetting, AppConstant.GetFormRegisterAdvocateFieldCodes.ZIP.getKey()));
            }
        }

    }

    /**
     * Returns true when the key has a setting whose value equals 1; it also logs the setting on
     * each lookup.
     */
    private boolean isMandatory(String key) {
        if (hashMapFieldSetting.containsKey(key)) {
            Log.e("Validation: ", "Key: " + hashMapFieldSetting.get(key).getField() + " Vaildation Value: " + hashMapFieldSetting.get(key).getValue() + " Is Visible : " + hashMapFieldSetting.get(key).getIsVisible());
            if (hashMapFieldSetting.get(key).getValue().equals(1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when a setting exists for the key and its isVisible equals 1; keys must be
     * lowercase to match the map.
     */
    private boolean isVisible(String key) {
        if (hashMapFieldSetting.containsKey(key)) {
            return hashMapFieldSetting.get(key).getIsVisible().equals(1);
        }
        return false;
    }

    /**
     * Builds the one-time-code prompt on the shared dialog, which back presses and outside touches
     * cannot dismiss. setContentView replaces any earlier prompt's views, so listeners are
     * attached fresh each time. verifyType 1 is the email variant and the only value passed in
     * this class; the layout's input is read as the entered code.
     */
    private void openEmailVerificationDialog(Integer verifyType, String emailAddress) {
        optDialog.setCancelable(false);
        optDialog.setContentView(R.layout.email_confirm_layout);
        TextView toolbarTitle = optDialog.findViewById(R.id.tv_dialog_title);
        EditText emailID = optDialog.findViewById(R.id.tv_dialog_msg);
        TextView email = optDialog.findViewById(R.id.tvShowEmail);
        TextView tvResendOTP = optDialog.findViewById(R.id.tvResendOTP);
        ImageView ivCloseDialog = optDialog.findViewById(R.id.ivCloseDialog);
        email.setText("One Time Password is send to: "+emailAddress);
        Button ok = optDialog.findViewById(R.id.tv_cancel);

        TextView emailMessage = optDialog.findViewById(R.id.tv_dialog_title);
        if(verifyType == 1)
        {
            emailMessage.setText(R.string.text_email_verification);
        }else
        {
            emailMessage.setText(R.string.text_phone_verification_message);
        }

        // Toolbar and button colors come from design preferences; the input, the resend text and
        // the address line use fixed black.
        AppConstant.setBackgroungcolor(toolbarTitle, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(ok, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.setEditTextTintLineAllColor(context, emailID,"#000000");
        AppConstant.setTexColor(emailID, "#000000");
        AppConstant.setTexColor(tvResendOTP, "#000000");
        AppConstant.setTexColor(email, "#000000");
        AppConstant.setHintTextColor(emailID, "#000000");
        AppConstant.setButtonBorderDrawable(context, ok);
        AppConstant.setTintColor(context, ivCloseDialog);
        AppConstant.setTexColor(toolbarTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(ok, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        optDialog.show();
        String emailCode = (verifyType == 1) ? getString(R.string.vaild_email_address_message) : getResources().getString(R.string.vaild_phone_number_message);
        String link = getString(R.string.resend_otp);
        String newString = emailCode + " " + link;
        SpannableString ss = ValidationManager.getClickableSpannableStringBLACK(
                context, newString,
                link,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTermsActivity();
                    }
                }
        );
        tvResendOTP.setText(ss);

        // The window is full width and as tall as its content, with a light 0.2 dim behind.
        Window window = optDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(0.2f);
        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optDialog.dismiss();
            }
        });

        // Resend closes the prompt and requests a new code for the current email text. When the
        // reply arrives, onSuccessResponse reopens the dialog with the new code.
        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optDialog.cancel();
                Map<String, String> params = new HashMap<>();
                params.put("company_code", SharedPreferencesManager.getStringValue(context, "company_code", ""));
                params.put("email", binding.emailText.getText().toString().trim());
                verifyEmailAddress = binding.emailText.getText().toString().trim();
                new WebCalls().sendEmailVerification(context, params, CreateAccountActivity.this, true);
            }
        });

        // For email, the typed code must equal verifyOTP, ignoring case and surrounding spaces. A
        // match sets isEmailIdValid, swaps the send-code controls for the terms checkbox and
        // create button, and refetches the settings so setMandatoryStar shows the full form. A
        // mismatch keeps the dialog open.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (verifyType == 1)
                {
                    if (verifyOTP.equalsIgnoreCase(emailID.getText().toString().trim()))
                    {
                        optDialog.dismiss();
                        isEmailIdValid = true;
                        binding.tvEmailMessage.setVisibility(View.GONE);
                        binding.btnSendOtp.setVisibility(View.GONE);
                        binding.relAllowTreamsConditions.setVisibility(View.VISIBLE);
                        binding.createAccountButton.setVisibility(View.VISIBLE);
                        getFieldValidation();
                    }else
                        {
                            Toast.makeText(context, "Verification Code is not valid", Toast.LENGTH_LONG).show();
                        }
                } else
                {
                    optDialog.dismiss();
                    binding.phoneText.setEnabled(false);
                    Toast.makeText(context, "Verification Code is valid", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    /**
     * Handles the reply to a code request. The returned email must match the address last
     * requested, ignoring case, so a reply for an older address does not open the prompt. The
     * numeric code is stored as text for comparison in the dialog.
     */
    @Override
    public void onSuccessResponse(EmailVerify body) {
        if (body.getResult().getEmail().equalsIgnoreCase(verifyEmailAddress)) {
            verifyOTP = String.valueOf(body.getResult().getVerification_code());
            openEmailVerificationDialog(1, verifyEmailAddress);

        } else {
            Toast.makeText(this, "Email is Not Valid", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A failed code request shows the server message, and no dialog opens.
     */
    @Override
    public void onFailedResponse(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
