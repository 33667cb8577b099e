/*
 * Restricts typed text to a non-negative decimal amount with at most two fractional digits and a
 * value no larger than Integer.MAX_VALUE. filter follows the InputFilter contract: null accepts
 * the edit, an empty string drops the inserted text, and returning the replaced range of dest
 * leaves the field unchanged.
 */
package com.example.administrator.shawbeframe.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字输入筛选
 *
 */

public class AmountInputFilter implements InputFilter {
    /**
     * Accepts only runs of digits and dots, so letters, signs and spaces are refused before any
     * other check.
     */
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键  
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        //验证非数字或者小数点的情况  
        Matcher matcher = numberPattern.matcher(source);
        if (destText.contains(".")) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText)) {
                    return "";
                }
                //验证小数位精度  
                int index = destText.indexOf(".");
                // Counts characters from the dot to the edit end; typing at the end of 12.34 gives
                // dend 5 and index 2, so length is 3 and the third decimal is refused.
                int length = dend - index;
                if (length > 2)//小数的长度  
                {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(sourceText) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // Blocks leading zeros: after a lone 0 only a dot may follow.
                if ("0".equals(destText) && !".".equals(sourceText)) {
                    return "";
                }
            }
        }
        //验证大小  
        double sumText;
        try {
            // The value is checked as the new text appended to the end of dest; text that does not
            // parse, such as two dots, is dropped.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return "";
        }
        if (sumText > Integer.MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }

}
