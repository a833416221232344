/*
 * Exposes the share screen's views: three buttons, an editable text, a RecyclerView, an
 * empty-state container with an image and a text, several other text views, two linear containers,
 * and the nested binding of the included navigation layout. The class only stores references. The
 * subclass constructor fills all sixteen final fields once from the mapped slots, and the class
 * reads none of them itself.
 */
package com.meldelia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout share_layout, as the data-binding compiler writes it. */
public abstract class ShareLayoutBinding extends ViewDataBinding {
    public final Button btnBecomeAdvocateSuggestPost;
    public final Button btnCopyToClipboard;
    public final Button btnReferralSuggestPost;
    public final LinearLayout clMyDownTierSuggestMessage;
    public final LinearLayout clReferralBecomeAdvocateMessage;
    public final EditText edMyDownTierSuggestMessage;
    public final RelativeLayout emptyView;
    public final RecyclerView gridShare;
    public final ImageView imgShareMain;
    /**
     * A child binding rather than a view. The subclass forwards invalidation and rebinds to it,
     * and its own fields reach into the navigation bar's views.
     */
    public final NavigationLayoutBinding navigationLayout;
    public final ImageView noLeadImageview;
    public final TextView noLeadTextview;
    public final RelativeLayout relShareMain;
    public final TextView toolbarTitle;
    public final TextView tvShareReferralForm;
    public final TextView tvShareSuggested;

    /**
     * Takes sixteen references in the same order as the fields are declared. This order differs
     * from the slot order used by the subclass, so any change to the parameters must be mirrored
     * in the subclass's casts. A view missing from the layout is passed as null and stays null.
     */
    protected ShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnBecomeAdvocateSuggestPost, Button btnCopyToClipboard, Button btnReferralSuggestPost,
            LinearLayout clMyDownTierSuggestMessage, LinearLayout clReferralBecomeAdvocateMessage,
            EditText edMyDownTierSuggestMessage, RelativeLayout emptyView, RecyclerView gridShare,
            ImageView imgShareMain, NavigationLayoutBinding navigationLayout, ImageView noLeadImageview,
            TextView noLeadTextview, RelativeLayout relShareMain, TextView toolbarTitle, TextView tvShareReferralForm,
            TextView tvShareSuggested) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBecomeAdvocateSuggestPost = btnBecomeAdvocateSuggestPost;
        this.btnCopyToClipboard = btnCopyToClipboard;
        this.btnReferralSuggestPost = btnReferralSuggestPost;
        this.clMyDownTierSuggestMessage = clMyDownTierSuggestMessage;
        this.clReferralBecomeAdvocateMessage = clReferralBecomeAdvocateMessage;
        this.edMyDownTierSuggestMessage = edMyDownTierSuggestMessage;
        this.emptyView = emptyView;
        this.gridShare = gridShare;
        this.imgShareMain = imgShareMain;
        this.navigationLayout = navigationLayout;
        this.noLeadImageview = noLeadImageview;
        this.noLeadTextview = noLeadTextview;
        this.relShareMain = relShareMain;
        this.toolbarTitle = toolbarTitle;
        this.tvShareReferralForm = tvShareReferralForm;
        this.tvShareSuggested = tvShareSuggested;
    }
}
