/*
 * Shows a preview of one local image passed in the launching intent and offers two exits: send or
 * close. onCreate binds the views, then initData reads the MultiMedia extra, loads its file path
 * into the preview and attaches both click handlers. Sending passes the item to MultiMediaUtil and
 * finishes with result code 1. Closing asks SDCardUtils to delete the file first.
 */
package com.solnevex.library.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnevex.library.R;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.utils.MultiMediaUtil;
import com.solnevex.library.utils.SDCardUtils;

import java.io.File;

public class PicPreviewActivity extends Activity {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.preview_pic)
    ImageView previewPic;
    @BindView(2131689808)
    TextView senPic;
    private MultiMedia imageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_preview);
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        // The extra is keyed by the class's simple name, "MultiMedia", so the launching code must
        // put it under that key.
        imageBean = (MultiMedia) getIntent().getSerializableExtra(MultiMedia.class
                .getSimpleName());
        previewPic.setImageURI(Uri.fromFile(new File(imageBean.getUrl())));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        senPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senPic();
            }
        });

    }

    private void senPic() {
        MultiMediaUtil.sendData(imageBean);
        setResult(1, null);
        finish();
    }

    public void close() {
        if (imageBean == null) {
            finish();
        } else {
            // Only a return of 1 from the delete call clears imageBean; the activity finishes
            // either way.
            if (SDCardUtils.deleteSoundFileUnSend(imageBean.getUrl()) == 1){
                imageBean = null;
            }
            finish();
        }
    }

}
