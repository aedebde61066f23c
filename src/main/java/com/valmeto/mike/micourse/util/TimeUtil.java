/*
 * Static helpers for MD5 hex digests, URL encoding, time strings, bitmap bytes, screen width and
 * digit counts.
 */
package com.valmeto.mike.micourse.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间、编码等常用工具
 */
public final class TimeUtil {

    /**
     * Lowercase hex digits indexed by a 4-bit value.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5摘要，小写十六进制（密码、openId、Digest认证）
     */
    public static String encrypt(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes("UTF-8"));
            // Each digest byte becomes two characters, so the 16-byte MD5 gives 32 hex characters.
            char[] out = new char[bytes.length * 2];
            for (int i = 0; i < bytes.length; i++) {
                // Masking with 0xF undoes sign extension: byte 0xAB is -85, -85 >> 4 is -6, and -6
                // & 0xF is 10, giving 'a', then 0xB gives 'b'.
                out[i * 2] = HEX[(bytes[i] >> 4) & 0xF];
                out[i * 2 + 1] = HEX[bytes[i] & 0xF];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 由url得到可作文件名的缓存key
     */
    public static String toKey(String url) {
        // The 32-char hex digest contains only filename-safe characters, whatever the url holds.
        return encrypt(url);
    }

    /**
     * 刷新时间的显示文字
     */
    public static String now() {
        // A new formatter per call, using the device's default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String getCurrentTime() {
        return now();
    }

    /**
     * URL编码查询参数
     */
    public static String encode(String text) {
        try {
            // Spaces become '+' and non-ASCII text is percent-encoded as UTF-8 bytes.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * "x分钟前"形式的时间
     */
    public static String format(String time, String pattern) {
        return TimeFormatter.formatTimeAgo(time, pattern);
    }

    public static String toSafeString(String text) {
        // Turns null into an empty string and returns other text unchanged.
        return text == null ? "" : text;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes as PNG, so the result is lossless whatever the bitmap was loaded from.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width in physical pixels of the default display.
        return metrics.widthPixels;
    }

    /**
     * 数字的字符个数
     */
    public static int digitCount(int number) {
        // Counts the minus sign too: -45 gives 3, 0 gives 1.
        return String.valueOf(number).length();
    }
}
