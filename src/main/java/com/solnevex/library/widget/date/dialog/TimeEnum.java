package com.solnevex.library.widget.date.dialog;

/**
 * What a TimeDialog picks, with the pattern its text is written in.
 */
public enum TimeEnum {

    TIME_ENUM_YMD("yyyy-MM-dd");

    private final String value;

    TimeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
