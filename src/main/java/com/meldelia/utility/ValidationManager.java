package com.meldelia.utility;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import com.meldelia.constants.AppConstant;
import com.meldelia.model.FieldSettingsModel;

import java.util.HashMap;

/**
 * Checks of form input, the labels of the company's form fields, and texts with a tappable link.
 */
public class ValidationManager {

    public static boolean isEmptyString(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isConfirmPassword(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }

    /**
     * True when the value is too short: fewer than 2 characters.
     */
    public static boolean isCheckLength(String value) {
        return value.trim().length() < 2;
    }

    /**
     * The company's label of a field, for messages; the code itself when the company sent none.
     */
    public static String getFieldNameDynamic(HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fields, String code) {
        FieldSettingsModel.MandatoryFieldSetting field = fields.get(code);
        return field == null || field.getField() == null ? code : field.getField();
    }

    /**
     * The field's hint: its label, with "*" when the field is required.
     */
    public static String loadFieldNameDynamic(HashMap<String, FieldSettingsModel.MandatoryFieldSetting> fields, String code) {
        FieldSettingsModel.MandatoryFieldSetting field = fields.get(code);
        boolean required = field != null && Integer.valueOf(1).equals(field.getValue());
        return getFieldNameDynamic(fields, code) + (required ? "*" : "");
    }

    /**
     * The text with its first "link" part tappable, in the company's link colour when it has one.
     */
    public static SpannableString getClickableSpannableString(Context context, String text, String link, View.OnClickListener listener) {
        String color = SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LINK_TEXT_COLOR.getKey(), "");
        return clickable(text, link, listener, color.length() > 1 ? Color.parseColor(color.startsWith("#") ? color : "#" + color) : null);
    }

    /**
     * The text with its first "link" part tappable, drawn in black.
     */
    public static SpannableString getClickableSpannableStringBLACK(Context context, String text, String link, View.OnClickListener listener) {
        return clickable(text, link, listener, Color.BLACK);
    }

    private static SpannableString clickable(String text, String link, View.OnClickListener listener, Integer color) {
        SpannableString spannableString = new SpannableString(text);
        int start = text.indexOf(link);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                if (color != null) {
                    ds.setColor(color);
                }
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
