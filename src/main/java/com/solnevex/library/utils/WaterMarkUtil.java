/*
 * Each public builder calls draw with a ground colour and, except the sized drawWhiteBitmap, a
 * zero size. draw paints the label on a rotated grid of cells into one bitmap and wraps it in
 * WaterMarkDrawable, which tiles it. clearWaterMark matches that class alone, so it removes only
 * backgrounds built here. label reads the stored user on every draw.
 */
package com.solnevex.library.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;

import com.solnevex.library.R;
import com.solnevex.library.bean.User;

/**
 * Watermark backgrounds: the logged-in user's name and account, written at a slant over and over,
 * on a transparent, a page-grey or a white ground. The drawable repeats to fill any view.
 */
public class WaterMarkUtil {

    /** A watermark drawable, so that closeWatermarkView can tell it from other backgrounds. */
    private static class WaterMarkDrawable extends BitmapDrawable {
        WaterMarkDrawable(Resources res, Bitmap bitmap) {
            super(res, bitmap);
            setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
    }

    public static Drawable drawTransparentBitmap(Context context) {
        return draw(context, Color.TRANSPARENT, 0, 0);
    }

    public static Drawable drawBackgroundBitmap(Context context) {
        return draw(context, ContextCompat.getColor(context, R.color.background), 0, 0);
    }

    public static Drawable drawWhiteBitmap(Context context) {
        return draw(context, Color.WHITE, 0, 0);
    }

    public static Drawable drawWhiteBitmap(Context context, int width, int height) {
        return draw(context, Color.WHITE, width, height);
    }

    /** Takes every watermark background off the view and its descendants. */
    public static void clearWaterMark(View view) {
        // Only this class is matched, so other backgrounds stay, and the walk goes on into the
        // children either way.
        if (view.getBackground() instanceof WaterMarkDrawable) {
            view.setBackgroundDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clearWaterMark(group.getChildAt(i));
            }
        }
    }

    /** A width or height of 0 means one label's cell: 240 x 160 dp. */
    private static Drawable draw(Context context, int ground, int width, int height) {
        // Sizes are dp turned into pixels: at density 2 a cell is 480 x 320 px, which is also the
        // bitmap's size when width and height are 0.
        float density = context.getResources().getDisplayMetrics().density;
        int cellWidth = (int) (240 * density);
        int cellHeight = (int) (160 * density);
        width = width > 0 ? width : cellWidth;
        height = height > 0 ? height : cellHeight;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ground);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x22000000);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        String[] lines = label(context);
        // Label centres start half a cell in, step one cell, and go on while within half a cell
        // past the edge: for 1000 x 700 px at density 2, x takes 240, 720, 1200 and y 160, 480,
        // 800, so the last column and row are cut off.
        for (int y = cellHeight / 2; y < height + cellHeight / 2; y += cellHeight) {
            for (int x = cellWidth / 2; x < width + cellWidth / 2; x += cellWidth) {
                // save and restore undo each rotation, so rotations don't add up from one label to
                // the next.
                canvas.save();
                canvas.rotate(-25, x, y);
                for (int i = 0; i < lines.length; i++) {
                    // Lines are stacked about the centre, 1.4 text heights apart: two lines at
                    // density 2 (28 px text) sit at -19.6 and +19.6 px, and a single line sits on
                    // the centre.
                    canvas.drawText(lines[i], x, y + (i - (lines.length - 1) / 2f) * paint.getTextSize() * 1.4f, paint);
                }
                canvas.restore();
            }
        }
        return new WaterMarkDrawable(context.getResources(), bitmap);
    }

    private static String[] label(Context context) {
        User user = SharedPreferencesHelper.getUserFromSP(context);
        // With no user or no name, the label is the fixed single line; with an empty account, it
        // is just the name.
        if (user == null || StringUtils.isEmpty(user.getUser_name())) {
            return new String[]{"智慧园区"};
        }
        String account = user.getUser_account();
        return StringUtils.isEmpty(account) ? new String[]{user.getUser_name()} : new String[]{user.getUser_name(), account};
    }
}
