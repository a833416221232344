/*
 * Reformats the field after every edit. It strips non-digits, caps them at ten and inserts the
 * dashes, then writes the text back only when it differs from what is shown, with the cursor moved
 * to the end.
 */
package com.meldelia.constants;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a phone field in the form 123-456-7890: only digits are kept, at most 10, with a dash
 * after the third and the sixth.
 */
public class PhoneNumberTextWatcher implements TextWatcher {
    private final EditText editText;
    /**
     * Set while setText runs, because setText fires afterTextChanged again; the early return ends
     * that nested call.
     */
    private boolean isFormatting;

    public PhoneNumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isFormatting) {
            return;
        }
        String digits = s.toString().replaceAll("\\D", "");
        if (digits.length() > 10) {
            digits = digits.substring(0, 10);
        }
        StringBuilder formatted = new StringBuilder(digits);
        // The dash at 6 goes in first so that the insert at 3 does not shift it: "1234567" becomes
        // "123456-7", then "123-456-7".
        if (digits.length() > 6) {
            formatted.insert(6, '-');
        }
        if (digits.length() > 3) {
            formatted.insert(3, '-');
        }
        // When the text is already formatted nothing is written, which stops the loop and leaves
        // the cursor where the user put it.
        if (!formatted.toString().equals(s.toString())) {
            isFormatting = true;
            editText.setText(formatted);
            editText.setSelection(formatted.length());
            isFormatting = false;
        }
    }
}
