/*
 * Turns server timestamps into Date values. A parse failure becomes an unchecked
 * IllegalArgumentException that carries the bad text and its cause.
 */
package com.valmeto.mike.micourse.network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 服务器时间的解析
 */
public final class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 解析"yyyy-MM-dd HH:mm:ss"形式的时间
     */
    public static Date parse(String time) {
        try {
            // A fresh SimpleDateFormat on each call avoids sharing that non-thread-safe class. It
            // parses in the default time zone.
            return new SimpleDateFormat(PATTERN).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("bad time: " + time, e);
        }
    }
}
