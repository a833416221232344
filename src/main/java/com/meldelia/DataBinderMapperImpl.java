/*
 * Maps layout resource ids to binding classes for the data binding library, and maps root view
 * tags back to layout ids. Each of the 45 layouts appears in four places: a private index
 * constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP from its R.layout id to that index, a switch
 * case in the single-view getDataBinder that checks the root tag and builds the matching
 * BindingImpl, and an entry in InnerLayoutIdLookup from the tag string back to the R.layout id. A
 * lookup that misses returns null or 0 rather than throwing, so layouts handled by the mapper from
 * collectDependencies can be resolved there. The only shared state is a set of static tables,
 * filled once when their classes are initialized; the methods shown here only read them.
 */
package com.meldelia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.meldelia.databinding.ActivityMeldeliaWalletBindingImpl;
import com.meldelia.databinding.ActivityCardDetailsBindingImpl;
import com.meldelia.databinding.ActivityChangeIconDefaultBindingImpl;
import com.meldelia.databinding.ActivityChangeIconFinalBindingImpl;
import com.meldelia.databinding.ActivityChangeIconMsgBindingImpl;
import com.meldelia.databinding.ActivityChangePasswordBindingImpl;
import com.meldelia.databinding.ActivityChatBindingImpl;
import com.meldelia.databinding.ActivityCreateBankBeneficiaryBindingImpl;
import com.meldelia.databinding.ActivityForgotPasswordBindingImpl;
import com.meldelia.databinding.ActivityGiftCardTransferBindingImpl;
import com.meldelia.databinding.ActivityGroupBindingImpl;
import com.meldelia.databinding.ActivityHowtoWorkBindingImpl;
import com.meldelia.databinding.ActivityInbox1BindingImpl;
import com.meldelia.databinding.ActivityInboxBindingImpl;
import com.meldelia.databinding.ActivityLeadHistoryBindingImpl;
import com.meldelia.databinding.ActivityLinkBanksBindingImpl;
import com.meldelia.databinding.ActivityLoadLinkInWebViewBindingImpl;
import com.meldelia.databinding.ActivityLoginBindingImpl;
import com.meldelia.databinding.ActivityMainBindingImpl;
import com.meldelia.databinding.ActivityMonitoringBindingImpl;
import com.meldelia.databinding.ActivityNotesBindingImpl;
import com.meldelia.databinding.ActivityResetPasswordBindingImpl;
import com.meldelia.databinding.ActivitySearchbankBindingImpl;
import com.meldelia.databinding.ActivitySelectSalesrepBindingImpl;
import com.meldelia.databinding.ActivitySettingBindingImpl;
import com.meldelia.databinding.ActivitySplashBindingImpl;
import com.meldelia.databinding.ActivityUpdateBindingImpl;
import com.meldelia.databinding.ActivityUserListBindingImpl;
import com.meldelia.databinding.ActivityZoomImageBindingImpl;
import com.meldelia.databinding.AddLeadActivityBindingImpl;
import com.meldelia.databinding.AppBarMainBindingImpl;
import com.meldelia.databinding.CreateAccountActivityBindingImpl;
import com.meldelia.databinding.DialogActivityBindingImpl;
import com.meldelia.databinding.EmptyViewBindingImpl;
import com.meldelia.databinding.FragementRecentBindingImpl;
import com.meldelia.databinding.FragmentExtraPayBindingImpl;
import com.meldelia.databinding.LayoutCustomToolbarBindingImpl;
import com.meldelia.databinding.LeadHistoryListFooterBindingImpl;
import com.meldelia.databinding.LeftSideProfileHeaderBindingImpl;
import com.meldelia.databinding.LeftsideDrawerFooterBindingImpl;
import com.meldelia.databinding.NavigationLayoutBindingImpl;
import com.meldelia.databinding.PrivacyPolicyLayoutBindingImpl;
import com.meldelia.databinding.ShareLayoutBindingImpl;
import com.meldelia.databinding.TermsConditionLayoutBindingImpl;
import com.meldelia.databinding.UnverifiedleadFragementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves bindings in two steps. The framework passes an R.layout id, which is turned into a
 * small local index and then dispatched through a switch. The tag on the root view must also name
 * the same layout, or the binding is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run from 1 to 45 with no gaps or repeats. 0 is kept free because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as a layout it does
   * not handle. What ties this index to the activity_meldelia_wallet layout and
   * ActivityMeldeliaWalletBindingImpl is the put below and the matching case, not the constant's
   * name.
   */
  private static final int LAYOUT_ACTIVITYADVOCATORWALLET = 1;

  private static final int LAYOUT_ACTIVITYCARDDETAILS = 2;

  private static final int LAYOUT_ACTIVITYCHANGEICONDEFAULT = 3;

  private static final int LAYOUT_ACTIVITYCHANGEICONFINAL = 4;

  private static final int LAYOUT_ACTIVITYCHANGEICONMSG = 5;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 6;

  private static final int LAYOUT_ACTIVITYCHAT = 7;

  private static final int LAYOUT_ACTIVITYCREATEBANKBENEFICIARY = 8;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYGIFTCARDTRANSFER = 10;

  private static final int LAYOUT_ACTIVITYGROUP = 11;

  private static final int LAYOUT_ACTIVITYHOWTOWORK = 12;

  private static final int LAYOUT_ACTIVITYINBOX = 13;

  /**
   * INBOX and INBOX1 are separate layouts, each with its own binding class, tag and index, so
   * neither stands in for the other.
   */
  private static final int LAYOUT_ACTIVITYINBOX1 = 14;

  private static final int LAYOUT_ACTIVITYLEADHISTORY = 15;

  private static final int LAYOUT_ACTIVITYLINKBANKS = 16;

  private static final int LAYOUT_ACTIVITYLOADLINKINWEBVIEW = 17;

  private static final int LAYOUT_ACTIVITYLOGIN = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYMONITORING = 20;

  private static final int LAYOUT_ACTIVITYNOTES = 21;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 22;

  private static final int LAYOUT_ACTIVITYSEARCHBANK = 23;

  private static final int LAYOUT_ACTIVITYSELECTSALESREP = 24;

  private static final int LAYOUT_ACTIVITYSETTING = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYUPDATE = 27;

  private static final int LAYOUT_ACTIVITYUSERLIST = 28;

  private static final int LAYOUT_ACTIVITYZOOMIMAGE = 29;

  private static final int LAYOUT_ADDLEADACTIVITY = 30;

  private static final int LAYOUT_APPBARMAIN = 31;

  private static final int LAYOUT_CREATEACCOUNTACTIVITY = 32;

  private static final int LAYOUT_DIALOGACTIVITY = 33;

  private static final int LAYOUT_EMPTYVIEW = 34;

  private static final int LAYOUT_FRAGEMENTRECENT = 35;

  private static final int LAYOUT_FRAGMENTEXTRAPAY = 36;

  private static final int LAYOUT_LAYOUTCUSTOMTOOLBAR = 37;

  private static final int LAYOUT_LEADHISTORYLISTFOOTER = 38;

  private static final int LAYOUT_LEFTSIDEPROFILEHEADER = 39;

  private static final int LAYOUT_LEFTSIDEDRAWERFOOTER = 40;

  private static final int LAYOUT_NAVIGATIONLAYOUT = 41;

  private static final int LAYOUT_PRIVACYPOLICYLAYOUT = 42;

  private static final int LAYOUT_SHARELAYOUT = 43;

  private static final int LAYOUT_TERMSCONDITIONLAYOUT = 44;

  /**
   * Highest index. A new layout would take 46 and needs its own put, switch case and tag entry,
   * because leaving any of them out makes that layout fall through to null or 0.
   */
  private static final int LAYOUT_UNVERIFIEDLEADFRAGEMENT = 45;

  /**
   * Translates R.layout ids, which are large values set by the resource build, into the dense 1 to
   * 45 indexes the switch uses. The initial capacity of 45 equals the number of entries put below,
   * so the arrays are sized once. SparseIntArray keeps its keys sorted and finds them by binary
   * search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Putting the same R.layout id twice would keep only the later index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meldelia_wallet, LAYOUT_ACTIVITYADVOCATORWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_details, LAYOUT_ACTIVITYCARDDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_icon_default, LAYOUT_ACTIVITYCHANGEICONDEFAULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_icon_final, LAYOUT_ACTIVITYCHANGEICONFINAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_icon_msg, LAYOUT_ACTIVITYCHANGEICONMSG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_bank_beneficiary, LAYOUT_ACTIVITYCREATEBANKBENEFICIARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card_transfer, LAYOUT_ACTIVITYGIFTCARDTRANSFER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_group, LAYOUT_ACTIVITYGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_howto_work, LAYOUT_ACTIVITYHOWTOWORK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox, LAYOUT_ACTIVITYINBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inbox1, LAYOUT_ACTIVITYINBOX1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lead_history, LAYOUT_ACTIVITYLEADHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_banks, LAYOUT_ACTIVITYLINKBANKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_link_in_web_view, LAYOUT_ACTIVITYLOADLINKINWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitoring, LAYOUT_ACTIVITYMONITORING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notes, LAYOUT_ACTIVITYNOTES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchbank, LAYOUT_ACTIVITYSEARCHBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_salesrep, LAYOUT_ACTIVITYSELECTSALESREP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_list, LAYOUT_ACTIVITYUSERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_image, LAYOUT_ACTIVITYZOOMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_lead_activity, LAYOUT_ADDLEADACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_account_activity, LAYOUT_CREATEACCOUNTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity, LAYOUT_DIALOGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragement_recent, LAYOUT_FRAGEMENTRECENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_extra_pay, LAYOUT_FRAGMENTEXTRAPAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_toolbar, LAYOUT_LAYOUTCUSTOMTOOLBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_history_list_footer, LAYOUT_LEADHISTORYLISTFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.left_side_profile_header, LAYOUT_LEFTSIDEPROFILEHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leftside_drawer_footer, LAYOUT_LEFTSIDEDRAWERFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_layout, LAYOUT_NAVIGATIONLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_policy_layout, LAYOUT_PRIVACYPOLICYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_layout, LAYOUT_SHARELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.terms_condition_layout, LAYOUT_TERMSCONDITIONLAYOUT);
        // Last of the 45 puts, one for each index constant from 1 to 45.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unverifiedlead_fragement, LAYOUT_UNVERIFIEDLEADFRAGEMENT);
      }
  /**
   * Builds the binding for one inflated root view. For example, layoutId R.layout.activity_login
   * maps to index 18, the root tag must be exactly layout/activity_login_0, and the result is a
   * new ActivityLoginBindingImpl built from the given component and view. An id with no entry
   * returns null without reading the tag at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, the default of SparseIntArray.get, which is why no index uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any positive value here is one of the 45 indexes, so the switch below finds a case for every
    // id that passes this test.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here. view must not be null, since
      // getTag is called on it directly.
      final Object tag = view.getTag();
      // A null tag means the root view carries no layout marker to check against. This case
      // throws, unlike the unknown-layout case, which returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag against the one string for its layout, ending in _0, and only
      // then constructs the binding. equals is called on the string literal, so a tag of another
      // type simply fails to match.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVOCATORWALLET: {
          // Matching the literal against the tag confirms that the view was inflated from the
          // layout the caller named. Without it, a view from another layout passed with this id
          // would get the wrong binding built over it.
          if ("layout/activity_meldelia_wallet_0".equals(tag)) {
            return new ActivityMeldeliaWalletBindingImpl(component, view);
          }
          // The message includes the tag actually found, which shows which layout the view really
          // came from when it does not match this layoutId.
          throw new IllegalArgumentException("The tag for activity_meldelia_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDDETAILS: {
          if ("layout/activity_card_details_0".equals(tag)) {
            return new ActivityCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEICONDEFAULT: {
          if ("layout/activity_change_icon_default_0".equals(tag)) {
            return new ActivityChangeIconDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_icon_default is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEICONFINAL: {
          if ("layout/activity_change_icon_final_0".equals(tag)) {
            return new ActivityChangeIconFinalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_icon_final is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEICONMSG: {
          if ("layout/activity_change_icon_msg_0".equals(tag)) {
            return new ActivityChangeIconMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_icon_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEBANKBENEFICIARY: {
          if ("layout/activity_create_bank_beneficiary_0".equals(tag)) {
            return new ActivityCreateBankBeneficiaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_bank_beneficiary is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTCARDTRANSFER: {
          if ("layout/activity_gift_card_transfer_0".equals(tag)) {
            return new ActivityGiftCardTransferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_card_transfer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGROUP: {
          if ("layout/activity_group_0".equals(tag)) {
            return new ActivityGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOWORK: {
          if ("layout/activity_howto_work_0".equals(tag)) {
            return new ActivityHowtoWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_howto_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINBOX: {
          if ("layout/activity_inbox_0".equals(tag)) {
            return new ActivityInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINBOX1: {
          if ("layout/activity_inbox1_0".equals(tag)) {
            return new ActivityInbox1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inbox1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADHISTORY: {
          if ("layout/activity_lead_history_0".equals(tag)) {
            return new ActivityLeadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lead_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINKBANKS: {
          if ("layout/activity_link_banks_0".equals(tag)) {
            return new ActivityLinkBanksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link_banks is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADLINKINWEBVIEW: {
          if ("layout/activity_load_link_in_web_view_0".equals(tag)) {
            return new ActivityLoadLinkInWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_load_link_in_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONITORING: {
          if ("layout/activity_monitoring_0".equals(tag)) {
            return new ActivityMonitoringBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monitoring is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTES: {
          if ("layout/activity_notes_0".equals(tag)) {
            return new ActivityNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESETPASSWORD: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHBANK: {
          if ("layout/activity_searchbank_0".equals(tag)) {
            return new ActivitySearchbankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchbank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSALESREP: {
          if ("layout/activity_select_salesrep_0".equals(tag)) {
            return new ActivitySelectSalesrepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_salesrep is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERLIST: {
          if ("layout/activity_user_list_0".equals(tag)) {
            return new ActivityUserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMIMAGE: {
          if ("layout/activity_zoom_image_0".equals(tag)) {
            return new ActivityZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDLEADACTIVITY: {
          if ("layout/add_lead_activity_0".equals(tag)) {
            return new AddLeadActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_lead_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEACCOUNTACTIVITY: {
          if ("layout/create_account_activity_0".equals(tag)) {
            return new CreateAccountActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVITY: {
          if ("layout/dialog_activity_0".equals(tag)) {
            return new DialogActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGEMENTRECENT: {
          if ("layout/fragement_recent_0".equals(tag)) {
            return new FragementRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragement_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXTRAPAY: {
          if ("layout/fragment_extra_pay_0".equals(tag)) {
            return new FragmentExtraPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_extra_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMTOOLBAR: {
          if ("layout/layout_custom_toolbar_0".equals(tag)) {
            return new LayoutCustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADHISTORYLISTFOOTER: {
          if ("layout/lead_history_list_footer_0".equals(tag)) {
            return new LeadHistoryListFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_history_list_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTSIDEPROFILEHEADER: {
          if ("layout/left_side_profile_header_0".equals(tag)) {
            return new LeftSideProfileHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for left_side_profile_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LEFTSIDEDRAWERFOOTER: {
          if ("layout/leftside_drawer_footer_0".equals(tag)) {
            return new LeftsideDrawerFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leftside_drawer_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONLAYOUT: {
          if ("layout/navigation_layout_0".equals(tag)) {
            return new NavigationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYPOLICYLAYOUT: {
          if ("layout/privacy_policy_layout_0".equals(tag)) {
            return new PrivacyPolicyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_policy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARELAYOUT: {
          if ("layout/share_layout_0".equals(tag)) {
            return new ShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TERMSCONDITIONLAYOUT: {
          if ("layout/terms_condition_layout_0".equals(tag)) {
            return new TermsConditionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for terms_condition_layout is invalid. Received: " + tag);
        }
        // Last case. The switch has no default, and none is reached, because every index that
        // passes the test above has a case.
        case  LAYOUT_UNVERIFIEDLEADFRAGEMENT: {
          if ("layout/unverifiedlead_fragement_0".equals(tag)) {
            return new UnverifiedleadFragementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unverifiedlead_fragement is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id has no entry in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws. Returning null lets the caller try other mappers.
    return null;
  }

  /**
   * Variant for layouts whose root is several views; the tag is taken from the first one. This
   * switch has no cases, so for a listed id with a tagged first view the method falls through to
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the id lookup, so views[0] below is never out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same id table as the single-view method; an id outside it returns null without any tag being
    // read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the later entries are not read. A null element at
      // index 0 would fail on getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, the tag check above is this method's only effect: it throws when the first
      // view has no tag, and otherwise control reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout id, using InnerLayoutIdLookup. For
   * example, layout/activity_chat_0 gives R.layout.activity_chat, while a tag without the _0
   * suffix, or from a layout not listed, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map is touched, so a null tag does not cause the nested lookup
    // class to load.
    if (tag == null) {
      return 0;
    }
    // The nested class loads and runs its 45 puts on the first non-null lookup; later calls only
    // read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing key is turned into 0 first. 0 is the value
    // callers get for not found.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 is known, mapping to _all.
   * SparseArray.get returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers the framework should also consult. This one adds the mapper from the
   * baseAdapters library, whose layouts and ids are not in this class's tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on each call; nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder, so the variable-name table is built only when convertBrIdToString first touches
   * it. Java initializes a nested class on its first use, not together with its outer class.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 for the one id entered below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, under the name _all.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Second holder, for the tag-to-layout table used by getLayoutId. Like InnerBrLookup, it is
   * initialized on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 45 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. The keys must match the
     * string literals checked in getDataBinder character for character, or getLayoutId and
     * getDataBinder will disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key is layout/, then the layout name, then _0: the same string the single-view
      // getDataBinder requires on the root view.
      sKeys.put("layout/activity_meldelia_wallet_0", R.layout.activity_meldelia_wallet);
      sKeys.put("layout/activity_card_details_0", R.layout.activity_card_details);
      sKeys.put("layout/activity_change_icon_default_0", R.layout.activity_change_icon_default);
      sKeys.put("layout/activity_change_icon_final_0", R.layout.activity_change_icon_final);
      sKeys.put("layout/activity_change_icon_msg_0", R.layout.activity_change_icon_msg);
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_create_bank_beneficiary_0", R.layout.activity_create_bank_beneficiary);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gift_card_transfer_0", R.layout.activity_gift_card_transfer);
      sKeys.put("layout/activity_group_0", R.layout.activity_group);
      sKeys.put("layout/activity_howto_work_0", R.layout.activity_howto_work);
      sKeys.put("layout/activity_inbox_0", R.layout.activity_inbox);
      sKeys.put("layout/activity_inbox1_0", R.layout.activity_inbox1);
      sKeys.put("layout/activity_lead_history_0", R.layout.activity_lead_history);
      sKeys.put("layout/activity_link_banks_0", R.layout.activity_link_banks);
      sKeys.put("layout/activity_load_link_in_web_view_0", R.layout.activity_load_link_in_web_view);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_monitoring_0", R.layout.activity_monitoring);
      sKeys.put("layout/activity_notes_0", R.layout.activity_notes);
      sKeys.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      sKeys.put("layout/activity_searchbank_0", R.layout.activity_searchbank);
      sKeys.put("layout/activity_select_salesrep_0", R.layout.activity_select_salesrep);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_0", R.layout.activity_update);
      sKeys.put("layout/activity_user_list_0", R.layout.activity_user_list);
      sKeys.put("layout/activity_zoom_image_0", R.layout.activity_zoom_image);
      sKeys.put("layout/add_lead_activity_0", R.layout.add_lead_activity);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/create_account_activity_0", R.layout.create_account_activity);
      sKeys.put("layout/dialog_activity_0", R.layout.dialog_activity);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragement_recent_0", R.layout.fragement_recent);
      sKeys.put("layout/fragment_extra_pay_0", R.layout.fragment_extra_pay);
      sKeys.put("layout/layout_custom_toolbar_0", R.layout.layout_custom_toolbar);
      sKeys.put("layout/lead_history_list_footer_0", R.layout.lead_history_list_footer);
      sKeys.put("layout/left_side_profile_header_0", R.layout.left_side_profile_header);
      sKeys.put("layout/leftside_drawer_footer_0", R.layout.leftside_drawer_footer);
      sKeys.put("layout/navigation_layout_0", R.layout.navigation_layout);
      sKeys.put("layout/privacy_policy_layout_0", R.layout.privacy_policy_layout);
      sKeys.put("layout/share_layout_0", R.layout.share_layout);
      sKeys.put("layout/terms_condition_layout_0", R.layout.terms_condition_layout);
      sKeys.put("layout/unverifiedlead_fragement_0", R.layout.unverifiedlead_fragement);
    }
  }
}
