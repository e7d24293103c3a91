package com.solnevex.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts: the patterns the server and the screens use, and conversions between them.
 */
public class DateUtil {

    /** Shown date and time. */
    public static final String PATTERN = "yyyy-MM-dd HH:mm";
    /** A day. */
    public static final String PATTERN_Y = "yyyy-MM-dd";
    /** A year. */
    public static final String PATTERN_YYYY = "yyyy";
    /** The server's sortable date-time, with a 'T' between date and time. */
    public static final String PATTERN_S = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    /** The date in the pattern; "" for no date. */
    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Rewrites a date text from one pattern to another: "" for an empty text, the text itself when
     * it does not match the first pattern.
     */
    public static String formatString(String date, String fromPattern, String toPattern) {
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        try {
            return format(new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date), toPattern);
        } catch (ParseException e) {
            return date;
        }
    }

    /** The day part (the first 10 characters, yyyy-MM-dd) of a date-time text; "" for none. */
    public static String formatSubStringDate(String date) {
        if (StringUtils.isEmpty(date)) {
            return "";
        }
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /** A parking time given in seconds, as hours, minutes and seconds: 3725 gives "1小时2分5秒". */
    public static String formatParkTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder text = new StringBuilder();
        if (hours > 0) {
            text.append(hours).append("小时");
        }
        if (hours > 0 || minutes > 0) {
            text.append(minutes).append("分");
        }
        return text.append(seconds % 60).append("秒").toString();
    }
}
