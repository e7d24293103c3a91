/*
 * Shows a list of image URLs in a full-screen dialog with a swipeable pager and an "n/total"
 * label. Callers add URLs, and optionally a source view and a start position, before calling
 * start. start builds the views in code: each page is an ImageView loaded by Glide that closes the
 * dialog when tapped. The page listener keeps the label in step with the pager.
 */
package com.solnevex.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen image viewer: swipe between the added images, starting at setPosition; "n/total"
 * at the bottom; a tap closes it. It opens growing out of the view added with addView (the tapped
 * thumbnail), when one was added.
 */
public class PicController {

    private final Context context;
    private final List<String> urls = new ArrayList<>();
    /**
     * The view the viewer grows out of; when it is null the viewer appears at full size with no
     * animation.
     */
    private View from;
    /**
     * The starting page index; ViewPager clamps an index outside the list to the nearest page.
     */
    private int position;

    public PicController(Context context) {
        this.context = context;
    }

    public void addView(View view) {
        from = view;
    }

    public void addImageUrls(String url) {
        urls.add(url);
    }

    public void addImageListUrls(List<String> list) {
        urls.addAll(list);
    }

    public void addViewAndImageUrls(View view, List<String> list) {
        addView(view);
        addImageListUrls(list);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void start() {
        // A full-screen black theme with no title bar, so the pager fills the whole screen.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final TextView index = new TextView(context);
        index.setTextColor(Color.WHITE);
        index.setPadding(0, 0, 0, DensityUtils.dp2px(context, 24));
        final ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Glide is tied to the outer context, not to the dialog, so loads follow that
                // screen's lifecycle.
                Glide.with(context).load(urls.get(i)).into(image);
                // The pager only shows views that instantiateItem adds itself; isViewFromObject
                // then matches them, because the view is also the returned key.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                index.setText((i + 1) + "/" + urls.size());
            }
        });
        // The adapter must be set first, or the index cannot be applied.
        pager.setCurrentItem(position);
        // The label is set here as well, because opening at page 0 is no page change and so fires
        // no onPageSelected. getCurrentItem also gives the clamped index: position 7 with 3 URLs
        // shows "3/3".
        index.setText((pager.getCurrentItem() + 1) + "/" + urls.size());
        root.addView(pager);
        root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
        if (from != null) {
            int[] at = new int[2];
            from.getLocationOnScreen(at);
            // The scale pivot is the centre of the source view on screen: a 200px-wide view at
            // x=100 gives a pivot x of 200.
            pager.setPivotX(at[0] + from.getWidth() / 2f);
            pager.setPivotY(at[1] + from.getHeight() / 2f);
            // The pager starts at 30% of its size around that pivot and grows to full size over
            // 250 ms, so it appears to expand out of the thumbnail.
            pager.setScaleX(0.3f);
            pager.setScaleY(0.3f);
            pager.animate().scaleX(1).scaleY(1).setDuration(250).start();
        }
    }
}
