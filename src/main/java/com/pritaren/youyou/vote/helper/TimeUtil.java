/*
 * Formats an epoch-millisecond timestamp with the given SimpleDateFormat pattern in the default
 * locale and time zone. A new formatter is built on each call, so callers share no formatter.
 */
package com.pritaren.youyou.vote.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        return format.format(date);
    }
}
