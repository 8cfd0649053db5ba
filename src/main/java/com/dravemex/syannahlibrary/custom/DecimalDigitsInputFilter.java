package com.dravemex.syannahlibrary.custom;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is a plain decimal number with at most
 * digitsBeforeDot digits before the point and digitsAfterDot after it (5 and 2: "12345.67").
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private final int digitsBeforeDot;
    private final int digitsAfterDot;

    public DecimalDigitsInputFilter(int digitsBeforeDot, int digitsAfterDot) {
        this.digitsBeforeDot = digitsBeforeDot;
        this.digitsAfterDot = digitsAfterDot;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        String before = dot < 0 ? result : result.substring(0, dot);
        String after = dot < 0 ? "" : result.substring(dot + 1);
        if (before.length() > digitsBeforeDot || after.length() > digitsAfterDot || after.indexOf('.') >= 0) {
            return "";
        }
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c != '.' && !Character.isDigit(c)) {
                return "";
            }
        }
        // null keeps the edit as typed
        return null;
    }
}
