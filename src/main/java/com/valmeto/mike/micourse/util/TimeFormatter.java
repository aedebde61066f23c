/*
 * Turns a timestamp string into a relative label in Chinese. It parses the string with the given
 * SimpleDateFormat pattern and compares it with the current time. A string that cannot be parsed
 * gives an empty result.
 */
package com.valmeto.mike.micourse.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class TimeFormatter {
    public static String formatTimeAgo(String beforeTime, String pattern) {

        SimpleDateFormat formatter = new SimpleDateFormat(
                pattern);
        String nowTime = formatter.format(new Date());
        Log.i("TIME FACTORY", "NOW" + nowTime);
        Log.i("TIME FACTORY", "BEFORE" + beforeTime);

        Date b = null;
        try {
            b = formatter.parse(beforeTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date c = new Date();
        String timeAgo = "";

        if (b == null) {
            return "";
        }
        // Each unit uses integer division, and the largest non-zero unit wins: 90 minutes gives
        // minutes 90, hours 1 and days 0, so the hours label "1" is used.
        long diff = c.getTime() - b.getTime();

        long minutes = diff / (60 * 1000);//分钟
        long hours = diff / (60 * 60 * 1000);//小时
        long days = diff / (24 * 60 * 60 * 1000);//天
        if (days == 0) {
            if (hours == 0) {

                if (minutes == 0) {
                    timeAgo = "刚刚";
                } else {
                    timeAgo = minutes + "分钟前";
                }
            } else {
                timeAgo = hours + "小时前";
            }
        } else {
            timeAgo = days + "天前";
        }

        return timeAgo;

    }
}
