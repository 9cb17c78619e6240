package com.utils;

import java.text.DecimalFormat;

/**
 * Number formatting for display.
 */
public class DataNumFormate {

    /** Formats value with a DecimalFormat pattern, e.g. "0.######" shows 3.0 as "3". */
    public static String formatDoubleValue(double value, String pattern) {
        return new DecimalFormat(pattern).format(value);
    }
}
