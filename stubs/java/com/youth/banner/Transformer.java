/*
 * Stand-in for youth banner 1.4's Transformer (com.youth.banner:banner is not served by Maven
 * Central): the page animations a banner can be given.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
