/*
 * Checks whether the whole input matches the phone pattern stored as a string resource; the
 * pattern is compiled again on every call.
 */
package com.valmeto.mike.micourse.util;

import android.content.Context;

import com.valmeto.mike.micourse.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexUtil {

    public static boolean matches2(Context context, String input) {
        String pattern = context.getResources().getString(R.string.PHONE_PATTERN);
        Pattern r = Pattern.compile(pattern);
        Matcher m = r.matcher(input);
        return m.matches();
    }
}
