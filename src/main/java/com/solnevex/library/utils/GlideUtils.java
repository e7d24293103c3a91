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
}
