/*
 * Shows one image, taken from the "imageUrl" intent extra, in a zoomable PhotoView under the
 * "photo" title; tapping back closes the screen.
 */
package com.solnevex.shop.person.view;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.utils.GlideUtils;
import com.solnevex.park.person.R;
import com.solnevex.park.person.R2;

public class ImagePreviewActivity extends BaseActivity {

    @BindView(R2.id.back)
    LinearLayout mBack;
    @BindView(R2.id.title)
    TextView mTitle;
    @BindView(R2.id.photo_view)
    PhotoView mPhotoView;

    @Override
    public void setRootView() {
        setContentView(R.layout.user_imgage_preview);
    }

    @Override
    protected void initData() {
        mTitle.setText(getResources().getString(R.string.photo));
        Intent intent=getIntent();
        if (intent!=null){
            String imageUrl = intent.getStringExtra("imageUrl");
            // getStringExtra returns null when the extra is absent, and that null is what
            // GlideUtils receives for mPhotoView.
            GlideUtils.loadImageViewGray(ImagePreviewActivity.this,imageUrl,mPhotoView);
        }
    }

    @OnClick(R2.id.back)
    @Override
    public void limitClick(View view) {
        super.limitClick(view);
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
