package com.solnevex.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jd.operation.park.R;

/**
 * Image loading through Glide, with a grey placeholder.
 */
public class GlideUtils {

    private static RequestOptions gray() {
        return new RequestOptions().placeholder(R.color.image_gray).error(R.color.image_gray);
    }

    public static void loadImageViewGray(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(gray().centerCrop()).into(view);
    }

    public static void loadImageViewDynamicGif(Context context, String url, ImageView view) {
        Glide.with(context).asGif().load(url).apply(gray()).into(view);
    }

    /** The whole image, scaled to fit. */
    public static void loadImageViewGrayFitCenter(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(gray().fitCenter()).into(view);
    }

    /** An avatar or small icon, cropped to fill. */
    public static void loadImageViewIcon(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(gray().centerCrop()).into(view);
    }

    /** An avatar cropped to a circle. */
    public static void loadImageCircle(Context context, String url, ImageView view) {
        Glide.with(context).load(url).apply(gray().circleCrop()).into(view);
    }

    /** A round avatar (the same circle crop, for round image views). */
    public static void loadImageRoundIcon(Context context, String url, ImageView view) {
        loadImageCircle(context, url, view);
    }

    /** A still of the video at frameMicros (microseconds from its start). */
    public static void loadVideoScreenshot(Context context, String url, ImageView view, long frameMicros) {
        Glide.with(context).load(url).apply(gray().frame(frameMicros).centerCrop()).into(view);
    }
}
