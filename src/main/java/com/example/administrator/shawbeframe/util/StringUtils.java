/*
 * Static null and empty checks plus regex format checks. The validators return false for null
 * instead of throwing, while hasIllegalChars treats null as illegal.
 */
package com.example.administrator.shawbeframe.util;

import java.util.regex.Pattern;

/**
 * 字符串及对象的空值判断和常用格式校验
 */
public class StringUtils {
    /**
     * Anchored at both ends, so an 11-digit number with an extra character, or one whose second
     * digit is 2, fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{15,19}$");
    /**
     * The * quantifier accepts the empty string, so hasIllegalChars("") is false.
     */
    private static final Pattern LETTERS_OR_DIGITS = Pattern.compile("^[A-Za-z0-9]*$");

    /**
     * null，或长度为0的字符序列，视为空；其他对象只判断null。
     */
    public static boolean isEmpty(Object value) {
        // Only length is checked, so a string of spaces is not empty.
        return value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0);
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }

    /**
     * 11位手机号码，以1开头，第二位为3到9。
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 15到19位数字的银行卡号。
     */
    public static boolean isBankCardNo(String cardNo) {
        return cardNo != null && BANK_CARD.matcher(cardNo).matches();
    }

    /**
     * 含有字母和数字以外的字符时为true。
     */
    public static boolean hasIllegalChars(String text) {
        return text == null || !LETTERS_OR_DIGITS.matcher(text).matches();
    }
}
