/*
 * Shows a full-screen upgrade banner whose greeting, title, body and footer come from stored
 * preferences, with string resources as fallbacks. onCreate reads the stored token and store link,
 * then init fills the four labels and setTheme applies the background, logo, fonts and image
 * scaling. Tapping the Android image opens the stored link in a viewer. Retry is left empty, so
 * connectivity retries change nothing on this screen.
 */
package com.meldelia.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.databinding.ActivityUpdateBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.squareup.picasso.Picasso;

public class UpdateActivity extends AppCompatActivity implements InternetConnection{
    Context context = this;
    ActivityUpdateBinding binding;
    String update_title,update_greeting,update_body,update_footer;
    String refreshedToken,play_store_link;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar so the banner fills the whole display.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update);

        refreshedToken=SharedPreferencesManager.getStringValue(context, "fcm_id", "");
        // Defaults to an empty string when no link is stored, which the click handler below treats
        // as no link.
        play_store_link=SharedPreferencesManager.getStringValue(context, "google_play_link", "");
        init();
        setTheme();
        binding.imgUpdateAndroid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a link containing "http" is opened; with the empty default the tap does
                // nothing.
                if (play_store_link.contains("http")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(play_store_link));
                    startActivity(i);
                }
            }
        });
    }
    private void init(){
        // Each label uses its string resource when the preference holds no value for the key.
        update_greeting= SharedPreferencesManager.getStringValue(context,AppConstant.UPGRADE_BANNER_GREETING,getResources().getString(R.string.update_greeting));
        binding.labelGreeting.setText(update_greeting);
        update_title=  SharedPreferencesManager.getStringValue(context,AppConstant.UPGRADEBANNER_TITLE,getResources().getString(R.string.update_title));
        binding.labelTitle.setText(update_title);
        update_body= SharedPreferencesManager.getStringValue(context,AppConstant.UPGRADEBANNER_BODY,getResources().getString(R.string.update_body));
        binding.labelBody.setText(update_body);
        update_footer= SharedPreferencesManager.getStringValue(context,AppConstant.UPGRADE_BANNER_FOOTER,getResources().getString(R.string.update_footer));
        binding.labelFooter.setText(update_footer);
    }
    private void setTheme(){
        AppConstant.setAppBackground(context,SharedPreferencesManager.getStringValue(context,AppConstant.APP_BACKGROUND_IMAGE, ""),binding.imgUpdateMain,binding.relUpdateMain);
        // The logo is replaced only when a URL is stored; otherwise the layout's own image
        // remains.
        String logo = SharedPreferencesManager.getStringValue(context, AppConstant.APP_LOGO, "");
        if (!logo.isEmpty()) {
            Picasso.with(context).load(logo).into(binding.imgLogo);
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The font paths are relative names handed to the helper, which resolves them.
        AppConstant.fontFamilyCustom(this, binding.labelGreeting,"openSans/OpenSans-Medium");
        AppConstant.fontFamilyCustom(this, binding.labelTitle,"openSans/OpenSans-SemiBold");
        AppConstant.fontFamilyCustom(this, binding.labelBody,"openSans/OpenSans-Medium");
        AppConstant.fontFamilyCustom(this, binding.labelFooter,"openSans/OpenSans-Italic");
        // Raw pixel height picks the scaling below; for example, a 1280-pixel-tall screen gets
        // FIT_XY, while a 1920-pixel one gets CENTER_INSIDE over the backColor background.
        int height = displayMetrics.heightPixels;
        // Only company code "1864" uses the height test; any other code, or none stored, stretches
        // the background with FIT_XY.
        if(SharedPreferencesManager.getStringValue(this, "company_code", "").equals("1864")){
            if(height<=1340){
                    binding.imgUpdateMain.setScaleType(ImageView.ScaleType.FIT_XY);
            }else {
                binding.relUpdateMain.setBackgroundColor(ContextCompat.getColor(this, R.color.backColor));
                binding.imgUpdateMain.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
        }else{
            binding.imgUpdateMain.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }
    /**
     * Required by InternetConnection; a retry routed here has no effect.
     */
    @Override
    public void Retry(int from) {

    }
}
