/*
 * Stand-in for youth banner 1.4's BannerConfig (com.youth.banner:banner is not served by Maven
 * Central): the indicator style and gravity values, with the library's numbers (the app also
 * passes them as literals).
 */
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
