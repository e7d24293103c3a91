/*
 * Hosts a CameraFragment and drives it from one shutter image: a tap takes a picture and a long
 * press records. onCreate inflates the layout, binds the views, and then calls initData. initData
 * puts the fragment into the content container and installs a CameraTouchView listener. Its
 * callbacks call the fragment and update the tip text, the progress bar and the shutter's
 * visibility.
 */
package com.solnevex.library.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnevex.library.R;
import com.solnevex.library.callback.CameraTouchCallback;
import com.solnevex.library.fragment.CameraFragment;
import com.solnevex.library.utils.ZLLogger;
import com.solnevex.library.widget.CameraTouchView;

public class CameraActivity extends Activity {
    @BindView(R.id.camera_img)
    ImageView cameraImg;
    @BindView(R.id.seeke_bar)
    ProgressBar seekeBar;
    @BindView(R.id.camera_lin)
    LinearLayout cameraLin;
    @BindView(R.id.tip)
    TextView tip;

    private CameraFragment cameraFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        // Binding must come after setContentView so the ids can be found, and before initData,
        // which uses cameraImg, tip and seekeBar.
        ButterKnife.bind(this);
        initData();
        seekeBar.setProgress(0);
    }

    protected void initData() {
        cameraFragment = new CameraFragment();
        // replace removes any fragment already in the container before adding this one.
        getFragmentManager().beginTransaction().replace(R.id.content, cameraFragment).commit();

        cameraImg.setOnTouchListener(new CameraTouchView(this, new CameraTouchCallback() {
            @Override
            public void onClick() {
                cameraFragment.getPicture();
            }

            @Override
            public void reTime(int tme) {
                ZLLogger.debug("长按" + tme);
                // The value goes straight to the bar, and setProgress clamps it to the range from
                // 0 to the bar's max.
                seekeBar.setProgress(tme);
            }

            @Override
            public void onStartLongClick() {
                tip.setText("松手取消录制");
                cameraFragment.startRecord();
                // The shutter is hidden while recording. onEndLongClick shows it again, stops the
                // recording and resets the bar to 0.
                cameraImg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onEndLongClick() {
                tip.setText("点击拍照，长按录像");
                ZLLogger.debug("结束长按");
                seekeBar.setProgress(0);
                cameraFragment.stopRecord();
                cameraImg.setVisibility(View.VISIBLE);
            }
        }));
    }
}
