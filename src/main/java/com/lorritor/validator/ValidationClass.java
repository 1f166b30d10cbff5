/*
 * Static form checks. isEmpty treats both null and zero length as empty. matchPattern compiles the
 * pattern on every call and requires the whole string to match.
 */
package com.lorritor.validator;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Field checks used by the forms.
 */
public class ValidationClass {

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static boolean matchPattern(String value, String pattern) {
        return Pattern.compile(pattern).matcher(value).matches();
    }
}
