package com.solnevex.library.utils;

import android.text.Html;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

/**
 * String checks.
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /** The same check for the text of a field (an Editable). */
    public static boolean isEmpty(CharSequence s) {
        return s == null || isEmpty(s.toString());
    }

    /** For any value: not null, and a list or text that is not empty. */
    public static boolean isNotEmpty(Object o) {
        if (o instanceof java.util.Collection) {
            return !((java.util.Collection<?>) o).isEmpty();
        }
        return o instanceof CharSequence ? isNotEmpty(o.toString()) : o != null;
    }

    public static boolean isEmail(String s) {
        return s != null && s.trim().matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** A mainland mobile number: 11 digits starting 13..19. */
    public static boolean isChinaPhoneLegal(String s) {
        return s != null && s.matches("^1[3-9]\\d{9}$");
    }

    /** A password of 6 to 20 letters and digits, with at least one of each. */
    public static boolean isPassword(android.content.Context context, String s) {
        return s != null && s.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$");
    }

    /** The text to show for a field that may be empty: "暂无" then. */
    public static String doEmpty(String s) {
        return isEmpty(s) ? "暂无" : s;
    }

    /** As doEmpty, for server text that carries HTML markup: the markup is dropped. */
    public static String doEmptyHtml(String s) {
        return isEmpty(s) ? "暂无" : Html.fromHtml(s).toString().trim();
    }

    /** A mobile number shown with its middle four digits hidden, e.g. 138****5678; others as they are. */
    public static String fomatTel(String tel) {
        if (isEmpty(tel)) {
            return "";
        }
        return isChinaPhoneLegal(tel) ? tel.substring(0, 3) + "****" + tel.substring(7) : tel;
    }

    /** The items joined by "、", "" for none. */
    public static String arrayToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (isNotEmpty(s)) {
                    sb.append(sb.length() > 0 ? "、" : "").append(s);
                }
            }
        }
        return sb.toString();
    }

    public static List<String> splitByComma(String s) {
        return splitByComma(s, ",");
    }

    /** The parts of s between separators, e.g. "A@@@B" -> [A, B]; empty for an empty s. */
    public static List<String> splitByComma(String s, String separator) {
        if (isEmpty(s)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(s.split(Pattern.quote(separator))));
    }

    /** An amount in fen shown in yuan with two decimals, e.g. 1250 -> "12.50". */
    public static String formatDecimalDivide(double fen) {
        return new BigDecimal(fen).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** A number with at most three decimals and no trailing zeros, e.g. 12 -> "12", 1.2345 -> "1.235". */
    public static String hold3Decimal(double value) {
        return new DecimalFormat("0.###").format(value);
    }
}
