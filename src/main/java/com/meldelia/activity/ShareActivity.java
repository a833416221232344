/*
 * Shows the share screen: it asks the server which sharing options the user may use, then shows a
 * three-column grid of share channels and a panel with a suggested message. onCreate reads stored
 * links, messages and ids, and calls getSharePermission if the device is online. That callback
 * passes the response to ShareFeature.parseSharaPermission, then loadShareContain fills the grid
 * from AppConstant.shareArrayList and calls isMlmEnable to choose which message panel to show. A
 * tap on a channel reaches onShareClick, which either shares at once or opens a choice dialog.
 * Both paths end in loadIntent, which hands the text to ShareFeature for the chosen channel.
 * Permission flags, links and messages are read from SharedPreferences at the moment they are
 * needed.
 */
package com.meldelia.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.ShareFeatureAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ShareLayoutBinding;
import com.meldelia.interfaces.ShareFeatureListener;
import com.meldelia.interfaces.ShareUrl;
import com.meldelia.model.ShareModel;
import com.meldelia.utility.ShareFeature;
import com.meldelia.utility.SharedPreferencesManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends AppCompatActivity implements ShareUrl,InternetConnection, ShareFeatureListener {
    /**
     * Set by DataBindingUtil in onCreate before any other method touches a view, so each binding
     * access below relies on onCreate having run first.
     */
    ShareLayoutBinding binding;
    ProgressDialog pd;
    int status = 0;
    String message = "";
    String userId = "";
    String app_store_link = "";
    String play_store_link = "";
    String share_message = "";
    String referralMessage="";
    String becomeAdvocateMessage="";
    String referral_link = "";
    String twoSplitLine = System.getProperty("line.separator") + System.getProperty("line.separator");
    /**
     * Body of the sharing-permission request; filled once in onCreate and reused unchanged when
     * Retry calls getSharePermission again.
     */
    Map<String, String> params;
    /**
     * The activity itself, kept as a Context for the many helper calls that take one.
     */
    Context context = this;
    boolean isReferralSelected=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // The content view and binding must exist before setTheme and configureActionBar, which
        // both style views reached through the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.share_layout);
        DatabaseAdapter.init();
        setTheme();
        configureActionBar();
        userId = SharedPreferencesManager.getStringValue(context, "user_id", "");
        play_store_link = SharedPreferencesManager.getStringValue(context, "google_play_link", "");
        app_store_link = SharedPreferencesManager.getStringValue(context, "apple_app_link", "");
        referral_link = SharedPreferencesManager.getStringValue(context, "referenceRefink", "");
        share_message = SharedPreferencesManager.getStringValue(context, "share_message", "");
        // Puts an empty plain-text clip on the clipboard when the screen opens; setClipboardText
        // shows its toast only for non-empty text, so nothing appears here.
        setClipboardText("");
        params = new HashMap<>();
        params.clear();
        params.put("company_id", SharedPreferencesManager.getStringValue(context, "company_id", ""));
        params.put("user_id", SharedPreferencesManager.getStringValue(context, "user_id", ""));
        // The server receives company_id, user_id and a fixed device_type of "Android"; a missing
        // stored id is sent as an empty string.
        params.put("device_type", "Android");
        referralMessage=SharedPreferencesManager.getStringValue(context,AppConstant.SHARE_REFERRAL_MESSAGE,"");
        becomeAdvocateMessage=SharedPreferencesManager.getStringValue(context,AppConstant.BECOME_ADVOCATE_MESSAGE,"");

        // A stored literal "null" is turned into "", so the later isMessageEmpty checks treat it
        // as having no message.
        if (referralMessage.equals("null"))
            referralMessage="";

        if (becomeAdvocateMessage.equals("null") || becomeAdvocateMessage==null)
            becomeAdvocateMessage="";

        // Request code 1 links this connection check to Retry, which runs the same request again
        // when it gets code 1.
        if (AppConstant.isConnected(context, ShareActivity.this, binding.relShareMain, 1)) {
            getSharePermission();
        }


        binding.btnCopyToClipboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the trimmed message only when it is not blank, so the "copied" toast
                // never appears for an empty box.
                if (!binding.edMyDownTierSuggestMessage.getText().toString().trim().isEmpty())
                    setClipboardText(binding.edMyDownTierSuggestMessage.getText().toString().trim());
            }
        });

        // Shows the become-advocate text and passes this button second to setTransparentButton,
        // which gives that button the bold, bordered look.
        binding.btnBecomeAdvocateSuggestPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!referralMessage.isEmpty() && !referralMessage.equals("null") && referralMessage!=null) {
                    binding.edMyDownTierSuggestMessage.setText(becomeAdvocateMessage);
                    setTransparentButton(binding.btnReferralSuggestPost, binding.btnBecomeAdvocateSuggestPost);
                }
            }
        });

        // Shows the referral text and gives this button the bold, bordered look, while the
        // become-advocate button becomes transparent.
        binding.btnReferralSuggestPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!becomeAdvocateMessage.isEmpty() && !becomeAdvocateMessage.equals("null") && becomeAdvocateMessage!=null) {
                    binding.edMyDownTierSuggestMessage.setText(referralMessage);
                    setTransparentButton(binding.btnBecomeAdvocateSuggestPost, binding.btnReferralSuggestPost);
                }
            }
        });
    }

    /**
     * Chooses the message panel from two permission flags and two messages. Both flags "true" and
     * both messages set: the panel shows both buttons, with referral preselected. Advocate allowed
     * and its message set, but referral not usable: only the become-advocate text is shown. The
     * mirror case shows only the referral text. If neither flag is set, the error view replaces
     * everything. If a flag is set but its message is empty, all three message views are hidden.
     */
    private void setShareMessageContentDetail(){
        if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE) || isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {

            if (!isMessageEmpty(referralMessage) && !isMessageEmpty(becomeAdvocateMessage) && isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE) &&
                    isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {

                //show both
                binding.tvShareSuggested.setVisibility(View.VISIBLE);
                binding.tvShareSuggested.setText(getResources().getString(R.string.share_post));
                binding.clReferralBecomeAdvocateMessage.setVisibility(View.VISIBLE);
                binding.clMyDownTierSuggestMessage.setVisibility(View.VISIBLE);
                // Referral is passed second, so it gets the bold, bordered look to match the
                // referral text set on the next line.
                setTransparentButton(binding.btnBecomeAdvocateSuggestPost, binding.btnReferralSuggestPost);
                binding.edMyDownTierSuggestMessage.setText(referralMessage);
            }
            else if ((isMessageEmpty(referralMessage) || !isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) && !isMessageEmpty(becomeAdvocateMessage) && isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE)) {

                //show become advocate
                binding.clMyDownTierSuggestMessage.setVisibility(View.VISIBLE);
                binding.tvShareSuggested.setVisibility(View.VISIBLE);
                binding.edMyDownTierSuggestMessage.setText(becomeAdvocateMessage);
                binding.tvShareSuggested.setText(getResources().getString(R.string.share_become_advocate_form_suggested_post));
                binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
            } else if ((isMessageEmpty(becomeAdvocateMessage) || !isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE)) && !isMessageEmpty(referralMessage) && isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {

                // show only referral
                binding.clMyDownTierSuggestMessage.setVisibility(View.VISIBLE);
                binding.tvShareSuggested.setVisibility(View.VISIBLE);
                binding.edMyDownTierSuggestMessage.setText(referralMessage);
                binding.tvShareSuggested.setText(getResources().getString(R.string.share_referral_from_suggested_post));
                binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
            }
            else {
                binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
                binding.clMyDownTierSuggestMessage.setVisibility(View.GONE);
                binding.tvShareSuggested.setVisibility(View.GONE);
            }
        } else {
            setPermissionErrorMessage(getResources().getString(R.string.share_permission_error_message));
        }
    }

    /**
     * Hides the grid, the heading and both message panels, and shows the empty view with the given
     * text. getSharePermission also uses it to show the server's failure message.
     */
    private void setPermissionErrorMessage(String message){
        binding.noLeadTextview.setText(message);
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
        binding.clMyDownTierSuggestMessage.setVisibility(View.GONE);
        binding.tvShareSuggested.setVisibility(View.GONE);
        binding.tvShareReferralForm.setVisibility(View.GONE);
        binding.gridShare.setVisibility(View.GONE);
    }


    /**
     * The first button gets the plain look: transparent background, normal weight and the stored
     * button text color. The second gets the selected look: bold, a border drawable and the stored
     * button color as its text color. Both are made visible. A null argument is skipped, so
     * callers may style just one button.
     */
    void setTransparentButton(Button selectTransparentButton,Button unselectButton){
        if (selectTransparentButton!=null) {
            selectTransparentButton.setVisibility(View.VISIBLE);
            selectTransparentButton.setBackgroundColor(Color.TRANSPARENT);
            selectTransparentButton.setTypeface(null, Typeface.NORMAL);
            AppConstant.setButtonTexColor(selectTransparentButton,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(),""));
        }

        if (unselectButton!=null) {
            unselectButton.setVisibility(View.VISIBLE);
            unselectButton.setTypeface(null, Typeface.BOLD);
            AppConstant.setSelectedButtonBorderDrawable(this, unselectButton);
            AppConstant.setButtonTexColor(unselectButton,SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(),""));
        }
    }

    /**
     * With no stored referral code, the user goes through the full referral/advocate choice in
     * setShareMessageContentDetail. With a code, only the referral message can be shown. If
     * referral sharing is allowed but its message is empty, nothing changes here, and the panels
     * keep their layout defaults.
     */
    void isMlmEnable(){
        if (SharedPreferencesManager.getStringValue(context,AppConstant.YOUR_REFER_CODE,"").isEmpty() || SharedPreferencesManager.getStringValue(context,AppConstant.YOUR_REFER_CODE,"")==null) {
            //make Become An advocate as visible
            binding.clReferralBecomeAdvocateMessage.setVisibility(View.VISIBLE);
            setShareMessageContentDetail();

        } else {
            if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)){
                if (!isMessageEmpty(referralMessage)) {
                    binding.tvShareSuggested.setVisibility(View.VISIBLE);
                    binding.clMyDownTierSuggestMessage.setVisibility(View.VISIBLE);
                    binding.edMyDownTierSuggestMessage.setText(referralMessage);
                    binding.tvShareSuggested.setText(getResources().getString(R.string.share_suggested_post));
                    binding.clReferralBecomeAdvocateMessage.setVisibility(View.GONE);
                }

            }
            else{
                setPermissionErrorMessage(getResources().getString(R.string.share_permission_error_message));
            }
        }
    }

    /**
     * Returns true when the message is empty, so each "!isMessageEmpty(x)" below means x
     * has text.
     */
    private boolean isMessageEmpty(String message){
        return message.isEmpty();
    }

    /**
     * Boolean.parseBoolean returns true only for "true", ignoring case; a missing key, which
     * defaults to "false", or any other text gives false.
     */
    private boolean isReferralSharePermission(String permissionString){
        return Boolean.parseBoolean(SharedPreferencesManager.getStringValue(context, permissionString, "false"));
    }

    /**
     * Before Honeycomb the older android.text.ClipboardManager takes plain text. Later versions
     * need a ClipData holding the text as the primary clip.
     */
    private void setClipboardText(String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.setText(url);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label", url);
            clipboard.setPrimaryClip(clip);
        }
        if (!url.isEmpty()) {
            Toast.makeText(ShareActivity.this, "Link copied to clipboard", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen. The event is still passed to super afterward, whichever
        // item was chosen.
        switch (item.getItemId()) {
            case android.R.id.home:
                //close activity
                ShareActivity.this.finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void configureActionBar() {

        TextView tv_action_bar_title = findViewById(R.id.toolbar_title);


        // The title is looked up by the "left_share" key and the stored company code, with "0000"
        // when none is stored. A blank or literal "null" result falls back to the share_title
        // string resource.
        String shareTitle = DatabaseAdapter.getInstance().getTitleName("left_share", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        if (!shareTitle.equals("null") && !shareTitle.isEmpty()) {
            tv_action_bar_title.setText(shareTitle);
        } else {
            tv_action_bar_title.setText(getString(R.string.share_title));
        }
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, ShareActivity.this);

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so this screen's view inflation goes through
        // ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));

    }

    /**
     * Applies the stored theme colors and drawables to the toolbar, empty view, headings, copy
     * button and message box. Any key that is not stored is passed on as an empty string.
     */
    private void setTheme() {
        AppConstant.setAppBackground(context,SharedPreferencesManager.getStringValue(context,AppConstant.APP_BACKGROUND_IMAGE,""), binding.imgShareMain,binding.relShareMain);

        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);

        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);

        AppConstant.setTintColorForIcon(context,binding.noLeadImageview,SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.noLeadTextview, SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvShareReferralForm, SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvShareSuggested, SharedPreferencesManager.getStringValue(context,AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        AppConstant.setButtonTexColor(binding.btnCopyToClipboard, SharedPreferencesManager.getStringValue(ShareActivity.this, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setButtonBorderDrawable(ShareActivity.this, binding.btnCopyToClipboard);

        AppConstant.setEditTextBorderDrawable(ShareActivity.this, binding.edMyDownTierSuggestMessage, SharedPreferencesManager.getStringValue(ShareActivity.this, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setSegmentBackgroundDrawable(context,binding.clReferralBecomeAdvocateMessage);
        AppConstant.setTexColor(binding.edMyDownTierSuggestMessage,SharedPreferencesManager.getStringValue(ShareActivity.this, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        // The message box is not focusable, so it cannot be edited, but it scrolls. Its text
        // leaves the screen only through the copy button.
        binding.edMyDownTierSuggestMessage.setFocusable(false);
        binding.edMyDownTierSuggestMessage.setVerticalScrollBarEnabled(true);
        binding.edMyDownTierSuggestMessage.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * Lists one or two choices. The invite choice appears when referral sharing is allowed. The
     * become-advocate choice appears when IS_MLM_ENABLE is "0" (the default) and advocate sharing
     * is allowed. If neither flag is true, only a toast is shown and no dialog opens.
     */
    private void openNewAlertDialog(String title, final String sharingType, final String inviteLink) {


        if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE) || isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {
            final AlertDialog.Builder alert = new AlertDialog.Builder(ShareActivity.this);
            alert.setTitle(title);
            final ArrayAdapter<String> shareAdapter = new ArrayAdapter<>(ShareActivity.this, android.R.layout.simple_list_item_1);
            if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {
                shareAdapter.add(getResources().getString(R.string.new_invite_text));
            }
            // If IS_MLM_ENABLE is not "0" and referral is not allowed, the list is empty and the
            // dialog offers only Cancel.
            if (SharedPreferencesManager.getStringValue(context, AppConstant.IS_MLM_ENABLE, "0").equals("0") && isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_ADVOCATE)) {
                shareAdapter.add(getResources().getString(R.string.become_meldelia_text));
            }
            alert.setNegativeButton(getResources().getString(R.string.txt_cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                }
            });
            alert.setAdapter(shareAdapter,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {
                            // Index 0 is the invite choice when referral is allowed, and otherwise
                            // the only entry, become-advocate. Example: referral false, advocate
                            // true, MLM "0" gives the list [become-advocate], so tapping 0 leads
                            // to isAllowToShareBeComeAdvocate. Index 1 exists only when both
                            // choices were added.
                            if (item == 0) {

                                if (isReferralSharePermission(AppConstant.IS_ALLOW_SHARE_REFEERAL)) {
                                    // An empty stored link for this channel shows the generic
                                    // error instead of sharing text with no link.
                                    if (inviteLink.isEmpty()) {
                                        Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                                    } else {
                                        loadIntent(sharingType, getShareLinkWithSuggestMessage(inviteLink));
                                    }
                                } else {
                                    isAllowToShareBeComeAdvocate(sharingType);
                                }

                            } else if (item == 1) {
                                isAllowToShareBeComeAdvocate(sharingType);
                            }

                        }
                    });
            alert.show();

        } else {
            Toast.makeText(context, "Not Allow to Share Feature currently", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs only when IS_ALLOW_SHARE_ADVOCATE is stored as exactly "true"; otherwise it does
     * nothing. The text is the advocate message, a line separator, then the ADD_ADVOCATE link. If
     * the message is empty or "null", the text is the link alone. An empty link shows the error
     * toast instead of sharing.
     */
    private void isAllowToShareBeComeAdvocate(String sharingType) {
        String becomeAnAdvocate = SharedPreferencesManager.getStringValue(context, AppConstant.BECOME_ADVOCATE_MESSAGE, "");
        String BAdvocate = SharedPreferencesManager.getStringValue(context, AppConstant.ADD_ADVOCATE, "");
        Log.e("ShareActivity", "Become Meldelia " + becomeAnAdvocate);
        String shareMessage = "";
        if (SharedPreferencesManager.getStringValue(context, AppConstant.IS_ALLOW_SHARE_ADVOCATE, "").equals("true")) {
            if (!becomeAnAdvocate.isEmpty() && !becomeAnAdvocate.equals("null") && becomeAnAdvocate != null) {
                Log.e("ShareActivity", "message");
                shareMessage = becomeAnAdvocate + System.getProperty("line.separator") + BAdvocate;
            } else {
                Log.e("ShareActivity", "Empty");
                shareMessage = BAdvocate;
            }
            if (BAdvocate.isEmpty()) {
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            } else {
                loadIntent(sharingType, shareMessage);
            }
        }
    }

    /**
     * Picks the ShareFeature call by channel name; a name that matches no case shares nothing.
     * Only the Facebook call reports a result, and false from it is shown as "app not installed".
     */
    private void loadIntent(String item, String shareLink) {
        switch (item) {
            case "Facebook":
                boolean appInstalled = ShareFeature.INSTANCE.sendFaceBookPost(ShareActivity.this, shareLink);
                if (!appInstalled) {
                    Toast.makeText(ShareActivity.this, "Facebook App is not installed", Toast.LENGTH_SHORT).show();
                }
                break;
            case "Twitter":
                ShareFeature.INSTANCE.sharePostOnTwitter(ShareActivity.this, shareLink);
                break;
            case "Email":
                ShareFeature.INSTANCE.sharePostOnEmail(ShareActivity.this, shareLink);
                break;
            case "Whatsapp":
                ShareFeature.INSTANCE.sharePostOnWhatsApp(ShareActivity.this, shareLink);
                break;
            case "SMS":
                ShareFeature.INSTANCE.sharePostOnSMS(ShareActivity.this,shareLink);
                break;
            case "Nextdoor":
                ShareFeature.INSTANCE.sharePostOnNextDoor(ShareActivity.this,shareLink);
                break;

        }
    }

    @Override
    public void OnSuccessfully(String responseMessage) {

    }

    @Override
    public void onFaild(String message) {
        Log.e("TAG","onFailed: "+message);
    }

    /**
     * The grid needs a non-empty AppConstant.shareArrayList, filled when the permission response
     * is parsed. The adapter gets this activity as its listener, so taps on a cell arrive in
     * onShareClick. On an empty list, isMlmEnable is not called, so the message panels keep their
     * layout defaults.
     */
    private void loadShareContain() {
        if (AppConstant.shareArrayList.size() != 0) {
            binding.gridShare.setLayoutManager(new GridLayoutManager(this, 3));
            ShareFeatureAdapter shareFeatureAdapter = new ShareFeatureAdapter(AppConstant.shareArrayList, this);
            binding.gridShare.setAdapter(shareFeatureAdapter);
            binding.gridShare.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            isMlmEnable();

        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.gridShare.setVisibility(View.GONE);
        }
    }

    /**
     * Uses request code 1, the same code that Retry checks. On success the response must be parsed
     * before loadShareContain, because the grid is built from the list that parsing fills. On
     * failure, the error view shows the failure message as its text.
     */
    private void getSharePermission() {
        new PostApi(params, WebServices.SHARING_PERMISSION
                , 1, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {

                ShareFeature.INSTANCE.parseSharaPermission(ShareActivity.this,result);
                loadShareContain();
            }

            @Override
            public void onFailed(String message) {
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                setPermissionErrorMessage(message);
            }
        }, true);
    }

    @Override
    public void Retry(int RequestCode) {
        // Only request code 1, the sharing-permission call, is retried, and only while isConnected
        // still returns true for the same code.
        if (RequestCode == 1)
            if (AppConstant.isConnected(context, ShareActivity.this, binding.relShareMain, 1))
                getSharePermission();
    }

    @Override
    public void onShareClick(ShareModel shareModel) {

        // With IS_MLM_ENABLE "1" there is no dialog: if referral sharing is stored as "true", the
        // channel's referral link, with the suggested message in front, is shared at once;
        // otherwise an error toast is shown.
        if(SharedPreferencesManager.getStringValue(context,AppConstant.IS_MLM_ENABLE,"").equals("1")){
            if(SharedPreferencesManager.getStringValue(context,AppConstant.IS_ALLOW_SHARE_REFEERAL,"").equals("true")){
                String inviteLink = getShareReferralLink(shareModel);

                Log.e("Share Activity", "Type: " + shareModel.getName() + " Link: " + inviteLink);

                loadIntent(shareModel.getName(), inviteLink);
            }else {
                Toast.makeText(context, getString(R.string.error_message), Toast.LENGTH_SHORT).show();
            }
        } else{
            // Otherwise each known channel opens the choice dialog with its own title and stored
            // link. A name matching none of the six branches does nothing.
            if (shareModel.getName().equals("Facebook")) {
                openNewAlertDialog(getResources().getString(R.string.txt_facebook), "Facebook", SharedPreferencesManager.getStringValue(context, AppConstant.FACEBOOK_SHARE_LINK, ""));
            } else if (shareModel.getName().equals("Twitter")) {
                openNewAlertDialog(getResources().getString(R.string.txt_twitter), "Twitter", SharedPreferencesManager.getStringValue(context, AppConstant.TWITTER_SHARE_LINK, ""));
            } else if (shareModel.getName().equals("Email")) {
                openNewAlertDialog(getResources().getString(R.string.txt_email), "Email", SharedPreferencesManager.getStringValue(context, AppConstant.EMAIL_SHARE_LINK, ""));
            } else if (shareModel.getName().equals("Whatsapp")) {
                openNewAlertDialog(getResources().getString(R.string.txt_whatsapp), "Whatsapp", SharedPreferencesManager.getStringValue(context, AppConstant.WHATSAPP_SHARE_LINK, ""));
            } else if (shareModel.getName().equals("SMS")) {
                openNewAlertDialog(getResources().getString(R.string.txt_sms), "SMS", SharedPreferencesManager.getStringValue(context, AppConstant.SMS_SHARE_LINK, ""));
            } else if (shareModel.getName().equals("Nextdoor")) {
                openNewAlertDialog(getResources().getString(R.string.txt_nextdoor), "Nextdoor", SharedPreferencesManager.getStringValue(context, AppConstant.NEXTDOOR_SHARE_LINK, ""));
            }
        }

    }

    /**
     * Maps a channel name to its stored share-link key; an unknown name leaves the link as "". The
     * result then goes through getShareLinkWithSuggestMessage.
     */
    private String getShareReferralLink(ShareModel shareModel){
        String inviteLink = "";
        switch (shareModel.getName()){
            case "Facebook":
                inviteLink=SharedPreferencesManager.getStringValue(context,AppConstant.FACEBOOK_SHARE_LINK,"");
                break;
            case "Twitter":
                inviteLink=SharedPreferencesManager.getStringValue(context,AppConstant.TWITTER_SHARE_LINK,"");
                break;
            case "Email":
                inviteLink=SharedPreferencesManager.getStringValue(context,AppConstant.EMAIL_SHARE_LINK,"");
                break;
            case "Whatsapp":
                inviteLink=SharedPreferencesManager.getStringValue(context,AppConstant.WHATSAPP_SHARE_LINK,"");
                break;
            case "SMS":
                inviteLink= SharedPreferencesManager.getStringValue(context, AppConstant.SMS_SHARE_LINK,"");
                break;
            case "Nextdoor":
                inviteLink=SharedPreferencesManager.getStringValue(context,AppConstant.NEXTDOOR_SHARE_LINK,"");
                break;
        }

        return getShareLinkWithSuggestMessage(inviteLink);
    }

    /**
     * Puts the stored referral message in front of the link. Example: message "Join us" with link
     * L gives "Join us", a line separator, then L. An empty or "null" stored message returns L
     * unchanged.
     */
    private String getShareLinkWithSuggestMessage(String inviteLink){
        String message=SharedPreferencesManager.getStringValue(context,AppConstant.SHARE_REFERRAL_MESSAGE,"");
        if (!message.isEmpty() && !message.equals("null") && message!=null) {
            return message + System.getProperty("line.separator") + inviteLink;
        } else {
            return inviteLink;
        }
    }
}
