package com.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtils {

    /** Today as "yyyyMMdd". */
    public static String getDay() {
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
    }

    /** The current time in seconds, the unit of the server's expires_in. */
    public static long getCurrenTimestamp() {
        return System.currentTimeMillis() / 1000;
    }
}
