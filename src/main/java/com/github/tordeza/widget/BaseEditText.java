/*
 * Keeps an edit text free of characters outside a fixed allowed set, which it treats as emoji. A
 * text watcher records the full text before each change. When the changed text holds any
 * disallowed character, the watcher puts the recorded text back. The watcher is registered only
 * while the view is attached to a window and removed on detach, so edits made while detached are
 * not filtered.
 */
package com.github.tordeza.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BaseEditText extends AppCompatEditText {

    /**
     * Text as it stood before the latest change; it starts empty, so a first rejected edit
     * restores an empty field.
     */
    private String mLastString = "";

    public BaseEditText(Context context) {
        super(context);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mLastString = getText().toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reject input containing emoji by restoring the previous text
            if (containsEmoji(s.toString())) {
                // setText fires the watcher again, but the restored text passes the check, so the
                // restore does not repeat.
                setText(mLastString);
                // The cursor is placed at the restored length minus the number of inserted
                // characters: restoring "abcd" after 2 were inserted puts it at 2.
                setSelection(mLastString.length() - count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // True if any character falls outside the allowed ranges
    private static boolean containsEmoji(String source) {
        // The check goes one char at a time, so a character outside the basic plane, stored as two
        // surrogate chars in 0xD800–0xDFFF, fails every range below and counts as disallowed.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isAllowedCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    // True for characters that are allowed as input
    private static boolean isAllowedCharacter(char codePoint) {
        // Control characters below 0x20 are rejected except NUL, tab, line feed and carriage
        // return.
        return (codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addTextChangedListener(mTextWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeTextChangedListener(mTextWatcher);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
