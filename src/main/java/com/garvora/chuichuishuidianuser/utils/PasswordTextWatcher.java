/*
 * Filters an EditText's text after each change; the other two TextWatcher hooks do nothing.
 */
package com.garvora.chuichuishuidianuser.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 密码输入框只保留可见的ASCII字符（去掉空格、中文等）
 */
public class PasswordTextWatcher implements TextWatcher {
    private final EditText editText;

    public PasswordTextWatcher(EditText editText) {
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
        String text = s.toString();
        // The class keeps 0x21 through 0x7E, so "ab c中" becomes "abc".
        String clean = text.replaceAll("[^\\x21-\\x7E]", "");
        // setText fires this watcher again, but the second pass finds nothing to strip, so the
        // loop stops there.
        if (!clean.equals(text)) {
            editText.setText(clean);
            // Moves the cursor to the end, since the old position may lie past the shortened text.
            editText.setSelection(clean.length());
        }
    }
}
