/*
 * Runs the sign-in screen and logs the user in three ways: an email and password form, Facebook
 * login and Google sign-in. Each way posts the same set of login fields to WebServices.LOGIN
 * through PostApi. onCreate themes the screen from saved preferences, may open a privacy-policy
 * screen, loads language data into the local database and wires the buttons. Each button first
 * calls AppConstant.isConnected with key 1, 2 or 3, the same keys Retry uses to repeat an action.
 * Social results come back through onActivityResult, and static AppConstant fields (ACTION,
 * SelectSalesRep, salesRepList) carry the chosen flow to the next screens.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.api.GetSalesRepListApi;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityLoginBinding;
import com.meldelia.utility.LoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.utility.ValidationManager;
import com.meldelia.web.LangModel;
import com.meldelia.web.RetrofitHelper;
import com.meldelia.web.WebApi;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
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
import com.google.android.gms.common.api.Scope;
import com.squareup.picasso.Picasso;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements InternetConnection so Retry can repeat a login attempt by key, and the
 * GoogleApiClient callbacks that enableAutoManage in onCreate registers.
 */
public class LoginActivity extends AppCompatActivity implements InternetConnection, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    /**
     * Alias of this activity, used wherever a Context is needed, including inside the anonymous
     * callbacks.
     */
    Context context = this;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is set exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    ActivityLoginBinding binding;
    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result; the
     * privacy-policy screen uses 4.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Device token read from preference "fcm_id" ("" if never saved) and sent as DEVICETOKEN in
     * all three login requests.
     */
    String refreshedToken;
    /**
     * Must receive every onActivityResult call, or the Facebook callback registered in onCreate
     * never fires.
     */
    CallbackManager callbackManager;
    /**
     * Used to build the Google sign-in intent and to sign out after a failed sign-in or server
     * login.
     */
    public GoogleApiClient mGoogleApiClient;
    LoadingDialog loadingDialog;
    private static final String TAG = "LoginActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarLoginColor(context, getWindow());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The content view must be set before setTheme and init, because both reach views through
        // binding or findViewById.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        refreshedToken = SharedPreferencesManager.getStringValue(this, "fcm_id", "");
        setTheme();
        init();
        // The default is true, so the privacy screen opens whenever the preference has never been
        // saved; onActivityResult only logs its request code 4.
        if (SharedPreferencesManager.getBooleanValue(LoginActivity.this, "is_allow_privacy", true)) {
            Intent intent = new Intent(LoginActivity.this, PrivacyPolicyActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 4);
        }
        // Logs the Base64 SHA digest of each signing certificate of the named package.
        getFacebookHashKey("com.meldelia");
        getLanguageData();
        binding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Form validation runs before the connectivity check, and key 1 lets Retry repeat
                // this plain login.
                if (isRequestValid()) {
                    if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 1)) {
                        Login();
                    }
                }
            }
        });
        // The email scope is requested because loginWithGoogle sends the account email as the
        // login identity.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("email"))
                .requestEmail()
                .build();
        // enableAutoManage ties connecting and disconnecting to this activity's lifecycle and
        // reports failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .addConnectionCallbacks(this)
                .build();
        callbackManager = CallbackManager.Factory.create();

        // Registered once here, while facebookLogin only starts the login; the result arrives
        // through callbackManager in onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResult) {
                final AccessToken accessToken = loginResult.getAccessToken();
                final Profile profile = Profile.getCurrentProfile();

                // Fetches the user's profile with the new token; the server login goes ahead only
                // when the profile has a non-empty email.
                final GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                Log.e(TAG, "onCompleted: " + object.toString());
                                // A missing email key and an empty email are handled the same way:
                                // the Facebook session is logged out and a toast is shown, so the
                                // next tap starts a fresh login.
                                if (object.has("email")) {
                                    if (!object.optString("email").equals("")) {
                                        Log.e(TAG, "onCompleted: F Emial: " + object.optString("email") + " F Name: " + object.toString());
                                        loginWithFacebook(object);
                                    } else {
                                        LoginManager.getInstance().logOut();
                                        Toast.makeText(LoginActivity.this, "Email ID is missing", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    LoginManager.getInstance().logOut();
                                    Toast.makeText(LoginActivity.this, "Email ID is missing", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                // loginWithFacebook reads email and id from these fields, and the sales-rep screen
                // gets first_name and last_name.
                parameters.putString("fields", "id,name,email, first_name, last_name");
                request.setParameters(parameters);
                // Runs off the calling thread; onCompleted above gets the JSON once the Graph
                // response arrives.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.e("Cancel", "Cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                // On an authorization error with a current token, logging out drops that token so
                // the next attempt does not reuse it.
                if (exception instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
                Log.e("Error", exception.toString());
            }
        });

        // Key 2 lets Retry repeat the Facebook login after a failed connectivity check.
        binding.btnFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 2)) {
                    facebookLogin();
                }
            }
        });
        // Key 3 lets Retry repeat the Google sign-in.
        binding.btnGplus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 3)) {
                    signIn();
                }
            }
        });
    }

    /**
     * For each signature the digest bytes are Base64-encoded with the DEFAULT flag, which adds a
     * trailing newline. A missing package or digest algorithm is caught and nothing is logged.
     */
    private void getFacebookHashKey(String packageName) {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", keyHash);
                Log.e(TAG, "getFacebookHashKey: " + keyHash);
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException e) {
        }
    }

    /**
     * Requests the "en-us" language data for the saved company code and stores the body through
     * DatabaseAdapter under that code. If no code is saved, the request uses "1004" and the
     * database update uses "0000".
     */
    private void getLanguageData() {
        RetrofitHelper.getInstance().getRetrofit(LoginActivity.this).create(WebApi.class).getLanguageData(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "1004"), "en-us").enqueue(new Callback<LangModel>() {
            @Override
            public void onResponse(Call<LangModel> call, Response<LangModel> response) {
                if (response != null) {
                    LangModel langModel = response.body();
                    DatabaseAdapter.getInstance().updateLanguageData(langModel, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
                }
            }

            @Override
            public void onFailure(Call<LangModel> call, Throwable t) {
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Logs in with the Facebook profile: empty password, provider "facebook", the Facebook user id
     * as provider id, the device token, device type "Android" and the saved "company_code".
     */
    private void loginWithFacebook(final JSONObject object) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), object.optString("email"));
        hashMap.put(AppConstant.LoginAPIKeys.PASSWORD.getKey(), "");
        hashMap.put(AppConstant.LoginAPIKeys.PROVIDER.getKey(), "facebook");
        hashMap.put(AppConstant.LoginAPIKeys.PROVIDE_ID.getKey(), object.optString("id"));
        hashMap.put(AppConstant.LoginAPIKeys.DEVICETOKEN.getKey(), refreshedToken);
        hashMap.put(AppConstant.LoginAPIKeys.DEVICETYPE.getKey(), "Android");
        hashMap.put(AppConstant.LoginAPIKeys.COMPANY_CODE.getKey(), SharedPreferencesManager.getStringValue(context, "company_code", ""));
        Log.e(TAG, "loginWithFacebook: " + hashMap.toString() + "  Login UsRL===> " + WebServices.LOGIN);
        new PostApi(hashMap, WebServices.LOGIN, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e(TAG, "onResult: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The server message is shown before the status is read, so it appears for
                    // every status, including ones neither branch handles.
                    ResponseParser.showMessage(context, jsonObject.getString("message"));
                    String status = jsonObject.getString("success");
                    if (status.equals("1")) {
                        // The profile picture URL is built from the Facebook id, e.g. id 42 gives
                        // ".../42/picture?type=large", and is stored as "pic_image".
                        String image_url1 = "https://graph.facebook.com/" + object.optString("id") + "/picture?type=large";
                        SharedPreferencesManager.setStringValue(context, "pic_image", image_url1);
                        JSONObject jsonObjectResult = jsonObject.getJSONObject("result");
                        // Copies each key of "result" into preferences under the same name as a
                        // string, e.g. {"user_id":5} is stored as "user_id" = "5", overwriting any
                        // earlier value.
                        for (int i = 0; i < jsonObjectResult.length(); i++) {
                            SharedPreferencesManager.setStringValue(context, jsonObjectResult.names().getString(i), jsonObjectResult.get(jsonObjectResult.names().getString(i)).toString());
                        }
                        Intent intent = new Intent(context, MainActivity.class);
                        // CLEAR_TASK with NEW_TASK leaves MainActivity as the only activity, so
                        // back does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        finish();
                    } else if (status.equals("2")) {
                        AppConstant.ACTION = "facebook";
                        String image_url = "https://graph.facebook.com/" + object.optString("id") + "/picture?type=large";
                        AppConstant.SelectSalesRep = null;
                        Intent intent = new Intent(context, SelectSalesRepActivity.class);
                        intent.putExtra("first_name", object.optString("first_name"));
                        intent.putExtra("last_name", object.optString("last_name"));
                        intent.putExtra("email", object.optString("email"));
                        intent.putExtra("id", object.optString("id"));
                        intent.putExtra("image", image_url);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String result) {
                // Logging out of Facebook on a failed request makes the next button tap show the
                // Facebook login again.
                LoginManager.getInstance().logOut();
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Applies icon-font styling to the two field icons and sets the create-account button text.
     */
    public void init() {
        AppConstant.fontAwesomeAdd(context, findViewById(R.id.tv_password_img));
        AppConstant.fontAwesomeAdd(context, findViewById(R.id.tv_email_img));
        ((Button) findViewById(R.id.tv_create_account)).setText(getResources().getString(R.string.create_account_text1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first, for every request code, so the Facebook login result reaches its
        // registered callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult: Result Code: " + resultCode + " Request Code: " + requestCode);
        // With null data the Google result is not parsed at all; otherwise it is handled only when
        // the request code is RC_SIGN_IN.
        if (data != null) {
            if (requestCode == RC_SIGN_IN) {
                Log.e(TAG, "onActivityResult: Getting Response: ");
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                handleSignInResult(result);
            }
        } else {
            Log.e(TAG, "onActivityResult:  Data is empty");
        }
    }

    //When connection with Google App failed
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed: " + connectionResult.getErrorMessage());
    }

    /**
     * Sign in Click
     **/
    private void signIn() {
        // Opens the Google account chooser; the result returns to onActivityResult under
        // RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
        Log.e(TAG, "signIn:  ENTER");
    }

    // Handle result from the google app
    private void handleSignInResult(GoogleSignInResult result) {
        Log.e(TAG, "handleSignInResult:" + result.isSuccess());
        // On success "login_session" is set to true before the server login runs; on failure the
        // client signs out so the next attempt starts fresh.
        if (result.isSuccess()) {
            // Signed in successfully, log in to the server with the Google account.
            GoogleSignInAccount acct = result.getSignInAccount();
            SharedPreferencesManager.setBooleanValue(context, "login_session", true);
            Log.e(TAG, "Sign in Status: " + acct.getGivenName() + " User Name: " + acct.getFamilyName() + " Full Name: " + acct.getPhotoUrl());
            loginWithGoogle(acct);
        } else {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient);
            Log.e(TAG, "Update UI false...." + result.isSuccess());
        }
    }

    void facebookLogin() {
        // ACTION is set to "facebook" before the login starts, so later screens can tell which
        // flow began.
        AppConstant.ACTION = "facebook";
        // Asks for public_profile and email, and the Graph callback in onCreate needs the email.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * The Google counterpart of loginWithFacebook, built from the account's email and id. Here the
     * server message is shown only on status "1", and "pic_image" stores String.valueOf of the
     * photo Uri, which is "null" when the account has no photo.
     */
    private void loginWithGoogle(final GoogleSignInAccount acct) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), acct.getEmail());
        hashMap.put(AppConstant.LoginAPIKeys.PASSWORD.getKey(), "");
        hashMap.put(AppConstant.LoginAPIKeys.PROVIDER.getKey(), "google");
        hashMap.put(AppConstant.LoginAPIKeys.PROVIDE_ID.getKey(), acct.getId());
        hashMap.put(AppConstant.LoginAPIKeys.DEVICETOKEN.getKey(), refreshedToken);
        hashMap.put(AppConstant.LoginAPIKeys.DEVICETYPE.getKey(), "Android");
        hashMap.put(AppConstant.LoginAPIKeys.COMPANY_CODE.getKey(), SharedPreferencesManager.getStringValue(context, "company_code", ""));
        Log.e(TAG, "loginWithFacebook: " + hashMap.toString() + "  Login UsRL===> " + WebServices.LOGIN);
        new PostApi(hashMap, WebServices.LOGIN, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e(TAG, "onResult: " + result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("success");
                    if (status.equals("1")) {
                        SharedPreferencesManager.setStringValue(context, "pic_image", String.valueOf(acct.getPhotoUrl()));
                        ResponseParser.showMessage(context, jsonObject.getString("message"));
                        JSONObject jsonObjectResult = jsonObject.getJSONObject("result");
                        for (int i = 0; i < jsonObjectResult.length(); i++) {
                            SharedPreferencesManager.setStringValue(context, jsonObjectResult.names().getString(i), jsonObjectResult.get(jsonObjectResult.names().getString(i)).toString());
                        }
                        Intent intent = new Intent(context, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        finish();
                    } else if (status.equals("2")) {
                        AppConstant.ACTION = "google";
                        AppConstant.SelectSalesRep = null;
                        Intent intent = new Intent(context, SelectSalesRepActivity.class);
                        intent.putExtra("first_name", acct.getGivenName());
                        intent.putExtra("last_name", acct.getFamilyName());
                        intent.putExtra("email", acct.getEmail());
                        intent.putExtra("id", acct.getId());
                        // The photo is passed as a Uri extra (Parcelable), whereas the Facebook
                        // path passes a String, so the receiver must handle both types.
                        intent.putExtra("image", acct.getPhotoUrl());
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String result) {
                // Signs out of Google when the request fails, so the chooser appears again next
                // time.
                Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Starts sign-up: clears any chosen rep, marks the flow "SIMPLE", and loads the sales reps for
     * the saved company code.
     */
    public void onCreateAccountClicked(View view) {
        AppConstant.SelectSalesRep = null;
        AppConstant.ACTION = "SIMPLE";
        AppConstant.hideSoftKeyboard(this, getCurrentFocus());
        getSalesRep(SharedPreferencesManager.getStringValue(context, "company_code", ""));
    }

    public void onForgetPasswordClicked(View view) {
        AppConstant.hideSoftKeyboard(this, getCurrentFocus());
        startActivity(new Intent(this, ForgotPasswordActivity.class));
    }

    /**
     * Sets the reset flag, then opens FirstDialogActivity so the user can enter a company code
     * again; this screen finishes.
     */
    public void onCompnayCodeClicked(View view) {
        finish();
        SharedPreferencesManager.setBooleanValue(context, AppConstant.getAppFlowKeys.RESET_COMPNAY_CODE.getKey(), true);
        AppConstant.hideSoftKeyboard(this, getCurrentFocus());
        startActivity(new Intent(this, FirstDialogActivity.class));
    }

    /**
     * Plain login with the form values as typed, untrimmed, and empty provider fields;
     * ResponseParser.loginParser handles the whole reply.
     */
    private void Login() {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put(AppConstant.LoginAPIKeys.EMAIL.getKey(), binding.username.getText().toString());
        hashMap.put(AppConstant.LoginAPIKeys.PASSWORD.getKey(), binding.password.getText().toString());
        hashMap.put(AppConstant.LoginAPIKeys.PROVIDER.getKey(), "");
        hashMap.put(AppConstant.LoginAPIKeys.PROVIDE_ID.getKey(), "");
        hashMap.put(AppConstant.LoginAPIKeys.DEVICETOKEN.getKey(), refreshedToken);
        hashMap.put(AppConstant.LoginAPIKeys.DEVICETYPE.getKey(), "Android");
        hashMap.put(AppConstant.LoginAPIKeys.COMPANY_CODE.getKey(), SharedPreferencesManager.getStringValue(context, "company_code", ""));
        new PostApi(hashMap, WebServices.LOGIN, 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ResponseParser.loginParser(context, result);
            }

            @Override
            public void onFailed(String result) {
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    /**
     * Sales Rep List
     *
     * @param companyCode
     */
    private void getSalesRep(String companyCode) {
        // onResult reads AppConstant.salesRepList rather than the result string. With exactly one
        // rep it is chosen at once and CreateAccountActivity opens; with several the user picks
        // one; with none nothing happens.
        new GetSalesRepListApi(companyCode, this, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                if (AppConstant.salesRepList.size() > 0) {
                    if (AppConstant.salesRepList.size() == 1) {
                        AppConstant.SelectSalesRep = AppConstant.salesRepList.get(0);
                        startActivity(new Intent(LoginActivity.this, CreateAccountActivity.class));
                    } else {
                        Intent intent = new Intent(LoginActivity.this, SelectSalesRepActivity.class);
                        startActivity(intent);
                    }
                    if (SharedPreferencesManager.getStringValue(context, "mlm", "").equals("1")) {
                    }

                }
            }

            @Override
            public void onFailed(String result) {
                Toast.makeText(LoginActivity.this, result, Toast.LENGTH_LONG).show();
            }
        }, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The second press within the 2000 ms window falls through to the default back handling.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, R.string.back_press_exit, Toast.LENGTH_SHORT).show();
        // The Handler is created on the UI thread, so the reset runs there 2000 ms after the first
        // press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Checks in order: empty username, username not a valid email, empty password. The first
     * failing check shows its toast and returns false; the trimmed text is only used for these
     * checks.
     */
    private boolean isRequestValid() {
        if (ValidationManager.isEmptyString(binding.username.getText().toString().trim())) {
            validationMessage(getResources().getString(R.string.usernameRequired));
            return false;
        } else if (!ValidationManager.isEmailValid(binding.username.getText().toString().trim())) {
            validationMessage(String.format(getResources().getString(R.string.emailInvalid), "email address"));
            return false;
        } else if (ValidationManager.isEmptyString(binding.password.getText().toString().trim())) {
            validationMessage(getResources().getString(R.string.passwordRequired));
            return false;
        }
        return true;
    }

    public void validationMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Colours and background come from saved design preferences, with "" passed when a key was
     * never saved.
     */
    private void setTheme() {
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgLoginMain, binding.relLoginMain);
        AppConstant.seteditTextTintLineColor(context, binding.username);
        AppConstant.seteditTextTintLineColor(context, binding.password);
        AppConstant.setButtonBorderDrawable(context, binding.btnSignIn);
        AppConstant.setButtonBorderDrawable(context, binding.tvCreateAccount);
        AppConstant.setBackgroungcolor(binding.leftLine, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.rightLine, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.labelEmail, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.username, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.password, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.username, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setHintTextColor(binding.password, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvForgetPassword, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvResetCompanyCode, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelSignIn, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelOr, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.btnSignIn, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvCreateAccount, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));


        // The logo is loaded only when a URL has been saved.
        String logo = SharedPreferencesManager.getStringValue(context, AppConstant.APP_LOGO, "");
        if (!logo.isEmpty()) {
            Picasso.with(context).load(logo).into(binding.imgLogo);
        }


        //check condition for theme set by high and low resolution
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        Log.e("SplashActivity", "Value "+ height);
        // Only company code "1864" uses the screen height: above 1340 px the background turns
        // backColor and the image is centred inside. For example, 1920 px gives CENTER_INSIDE,
        // 1280 px gives FIT_XY, and every other code always gets FIT_XY.
        if (SharedPreferencesManager.getStringValue(this, "company_code", "").equals("1864")) {
            if (height > 1340) {
                binding.relLoginMain.setBackgroundColor(ContextCompat.getColor(this, R.color.backColor));
                binding.imgLoginMain.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                binding.imgLoginMain.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } else {
            binding.imgLoginMain.setScaleType(ImageView.ScaleType.FIT_XY);
        }

    }

    /**
     * call internet retry api.
     *
     * @param key 1 simple login
     *            2  facebook login
     *            3 google plus
     */
    @Override
    public void Retry(int key) {
        // Repeats the action for the given key after checking connectivity again with the same
        // key; any other key is ignored.
        if (key == 1) {
            if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 1)) {
                Login();
            }
        } else if (key == 2) {
            if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 2)) {
                facebookLogin();
            }
        } else if (key == 3) {
            if (AppConstant.isConnected(context, LoginActivity.this, binding.relLoginMain, 3)) {
                signIn();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Only logs the connection state; sign-in does not wait for this callback.
        Log.e(TAG, "onConnected: " + mGoogleApiClient.isConnected() + " Connecting: " + mGoogleApiClient.isConnecting());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e(TAG, "onConnectionSuspended: " + i);
    }
}
