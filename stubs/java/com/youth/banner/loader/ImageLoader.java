/*
 * Stand-in for youth banner 1.4's ImageLoader (com.youth.banner:banner is not served by Maven
 * Central): makes the ImageView of a banner page and shows an image (a url or other path) in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

public abstract class ImageLoader implements Serializable {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
