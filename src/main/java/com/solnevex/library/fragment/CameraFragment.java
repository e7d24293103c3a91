/*
 * Drives a camera screen for taking photos and recording video through a LocalMedia object bound
 * to the SurfaceView, which starts on the back camera. Buttons switch cameras, toggle the flash,
 * discard or send a finished recording, and close the host activity. Photo results come back as
 * Handler messages and open PicPreviewActivity; a request-and-result code of 1 from it closes the
 * host. Recording results arrive on a CameraListener that swaps the capture layout for the preview
 * layout and stores the clip in cameraBean, which the discard and send buttons then use.
 */
package com.solnevex.library.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solnevex.library.R;
import com.solnevex.library.R2;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.callback.LocalMedia;
import com.solnevex.library.utils.MultiMediaUtil;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.view.PicPreviewActivity;

public class CameraFragment extends Fragment implements View.OnClickListener {

    @BindView(R2.id.shot_close)
    ImageView shotClose;
    @BindView(R2.id.camera_previews)
    SurfaceView surfaceView;
    @BindView(R2.id.photo_rl)
    RelativeLayout photoRl;
    @BindView(R2.id.shot_handover)
    ImageView shotHandover;
    @BindView(R2.id.flash_lamp_close)
    ImageView flashLampClose;
    @BindView(R2.id.close)
    ImageView close;
    @BindView(R2.id.item_camera_preview_rl)
    RelativeLayout itemCameraPreviewRl;
    @BindView(R2.id.sen)
    TextView senCamera;
    private boolean recordPreview = false;
    private LocalMedia localMedia;
    /**
     * True while the back camera is active; the flash button only works in this state.
     */
    private boolean isBack = true;
    /**
     * Flash state that resetFresh applies to the camera and the flash icon; true means
     * FLASH_MODE_ON.
     */
    private boolean isFresh = true;
    /**
     * Last recorded clip from the listener; cleared at each startRecord, so discard and send act
     * only on the latest clip.
     */
    public MultiMedia cameraBean;
    private MultiMedia imageBean;
    /**
     * Gate that lets only one takePicture run at a time; the handler sets it back to true when a
     * result message arrives.
     */
    private boolean isClick = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_camera, null);
        ButterKnife.bind(this, view);
        initData();
        initSurface();
        return view;
    }


    private void initData() {
        checkCameraHardware(getActivity());
        shotClose.setOnClickListener(this);
        shotHandover.setOnClickListener(this);
        flashLampClose.setOnClickListener(this);
        senCamera.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    private void initSurface() {
        localMedia = new LocalMedia(getActivity(), surfaceView, Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Shows a long toast and returns false when the package manager reports no camera feature;
     * otherwise returns true.
     */
    private boolean checkCameraHardware(Context context) {
        if (!context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            Toast.makeText(getActivity(), "请开启权限", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shot_close) {
            getActivity().finish();
        } else if (v.getId() == R.id.shot_handover) {
            // From the back camera, the preview stops, the front id is set and the flash is forced
            // off through resetFresh. From the front camera, isFresh becomes true but is not
            // applied until the flash button is pressed. isBack flips afterwards in both cases.
            if (isBack) {
                localMedia.stopPreview();
                localMedia.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
                isFresh = false;
                resetFresh();
            } else {
                localMedia.stopPreview();
                localMedia.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
                isFresh = true;
            }
            isBack = isBack ? false : true;
        } else if (v.getId() == R.id.flash_lamp_close) {
            if (isBack) {
                //后摄像头闪光灯才打开
                resetFresh();
                isFresh = isFresh ? false : true;
            }

        } else if (v.getId() == R.id.close) {
            // Deletes the unsent clip's file by its URL before going back to the capture layout.
            if (null != cameraBean) {
                MultiMediaUtil.deleteSoundFileUnSend(cameraBean.getUrl());
            }
            itemCameraPreviewRl.setVisibility(View.GONE);
            photoRl.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.sen) {
            // Hands the stored clip on, then closes the host activity.
            MultiMediaUtil.sendData(cameraBean);
            itemCameraPreviewRl.setVisibility(View.GONE);
            photoRl.setVisibility(View.VISIBLE);
            getActivity().finish();
        }


    }

    public void resetFresh() {
        if (isFresh) {
            flashLampClose.setImageResource(R.mipmap.flash_lamp_open_click);
            localMedia.setFlash(Camera.Parameters.FLASH_MODE_ON);
        } else {
            flashLampClose.setImageResource(R.mipmap.flash_lamp_close_click);
            localMedia.setFlash(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    /**
     * takePicture runs only while isClick is true; isClick then stays false until the handler gets
     * message 0 or 1, so repeated taps are dropped.
     */
    public void getPicture() {
        if (isClick) {
            localMedia.takePicture(handler);
        }
        isClick = false;
    }

    /**
     * Hides both the capture and preview layouts while recording; onSuccess later shows the
     * preview layout.
     */
    public void startRecord() {
        cameraBean = null;
        localMedia.startRecord(cameraListener);
        photoRl.setVisibility(View.GONE);
        itemCameraPreviewRl.setVisibility(View.GONE);
    }

    public void stopRecord() {
        Toast.makeText(getActivity(), "停止录制", Toast.LENGTH_SHORT).show();
        localMedia.stopRecord();
        SDCardUtils.printlnFileListName(SDCardUtils.PROPERTY_VIDEO);

    }

    /**
     * onSuccess shows the preview layout with the discard and send buttons and keeps the clip;
     * onError shows a toast and closes the host activity.
     */
    private LocalMedia.CameraListener cameraListener = new LocalMedia.CameraListener() {
        @Override
        public void onSuccess(MultiMedia multiMedia) {
            photoRl.setVisibility(View.GONE);
            itemCameraPreviewRl.setVisibility(View.VISIBLE);
            cameraBean = multiMedia;
        }


        @Override
        public void onError() {
            ToastUtils.toast("录像失败，请重新打开录像");
            getActivity().finish();
        }
    };


    /**
     * Handler() with no Looper argument delivers on the Looper of the thread that creates the
     * fragment. what 0 means the photo failed; what 1 carries the photo.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case 0:
                    ToastUtils.toast("拍照异常，请重新打开相机");
                    getActivity().finish();
                    isClick = true;
                    break;
                case 1:
                    Intent intent = new Intent(getActivity(), PicPreviewActivity.class);
                    String key = MultiMedia.class.getSimpleName();
                    // The MultiMedia is read from the message bundle under its simple class name,
                    // and the preview intent uses the same key.
                    imageBean = (MultiMedia) msg.getData().getSerializable(key);
                    intent.putExtra(key, imageBean);
                    startActivityForResult(intent, 1);
                    isClick = true;
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 (the preview) together with result code 1 closes the host; any other
        // result leaves the camera screen open.
        if (requestCode == 1 && resultCode == 1) {
            getActivity().finish();
        }
    }
}
