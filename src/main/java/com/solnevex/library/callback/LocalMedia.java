/*
 * Wraps a Camera on a SurfaceView. setCameraId opens a lens and previews it, and the preview
 * follows the surface: it starts when the surface is created and stops when it is destroyed.
 * takePicture saves a jpg and reports through a Handler. startRecord hands the unlocked camera to
 * a MediaRecorder, and stopRecord ends the recording and reports through the listener that
 * startRecord received. camera, recorder, videoFile and listener are shared by these calls, so
 * stopRecord only acts after a startRecord that got as far as creating the recorder.
 */
package com.solnevex.library.callback;

import android.app.Activity;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.ZLLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The phone's camera on a SurfaceView: preview, lens and flash, photos (saved to
 * SDCardUtils.PHOTOPATH) and recordings (SDCardUtils.PROPERTY_VIDEO).
 */
public class LocalMedia implements SurfaceHolder.Callback {

    /** How a recording ends. */
    public interface CameraListener {
        void onSuccess(MultiMedia multiMedia);

        void onError();
    }

    private final SurfaceView surfaceView;
    /**
     * The index given to Camera.open, chosen from the requested facing.
     */
    private int cameraId;
    private Camera camera;
    private MediaRecorder recorder;
    private File videoFile;
    private CameraListener listener;

    public LocalMedia(Activity activity, SurfaceView surfaceView, int cameraFacing) {
        this.surfaceView = surfaceView;
        // Registered first, so a surface created later still starts the preview.
        surfaceView.getHolder().addCallback(this);
        setCameraId(cameraFacing);
    }

    /** Switches to the lens facing that way (Camera.CameraInfo.CAMERA_FACING_*) and previews it. */
    public void setCameraId(int cameraFacing) {
        // The open camera is released before another one is opened.
        release();
        // Fallback when no lens faces that way: the facing value itself is used as the index, so
        // CAMERA_FACING_FRONT (1) opens camera 1.
        cameraId = cameraFacing;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
            // Turns the preview by 90 degrees.
            camera.setDisplayOrientation(90);
            startPreview();
        } catch (RuntimeException e) {
            ZLLogger.debug("相机打开失败 " + e);
            // Left null on failure, so setFlash returns and takePicture reports 0.
            camera = null;
        }
    }

    private void startPreview() {
        // Before the surface is valid nothing starts; surfaceCreated starts the preview later.
        if (camera != null && surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            try {
                camera.setPreviewDisplay(surfaceView.getHolder());
                camera.startPreview();
            } catch (Exception e) {
                ZLLogger.debug("预览失败 " + e);
            }
        }
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /** Camera.Parameters.FLASH_MODE_*, when the lens has a flash. */
    public void setFlash(String mode) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // Modes the lens lacks are ignored; the list is null when the lens has no flash.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /**
     * Takes a photo: the handler gets what 1 with the MultiMedia in the data Bundle (key "MultiMedia"),
     * or what 0 when it failed.
     */
    public void takePicture(final Handler handler) {
        if (camera == null) {
            handler.sendEmptyMessage(0);
            return;
        }
        // Only the third callback is given, and it receives the JPEG bytes.
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera c) {
                File file = new File(SDCardUtils.PHOTOPATH, "IMG_" + System.currentTimeMillis() + ".jpg");
                try {
                    if (data == null) {
                        throw new IllegalStateException("no picture");
                    }
                    // Creates PHOTOPATH when it is missing.
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    }
                    Message msg = handler.obtainMessage(1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(MultiMedia.class.getSimpleName(), new MultiMedia(file.getAbsolutePath()));
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    ZLLogger.debug("拍照失败 " + e);
                    handler.sendEmptyMessage(0);
                }
                // The preview stops after a picture, so it is restarted whether or not the save
                // worked.
                startPreview();
            }
        });
    }

    /** Starts recording; stopRecord ends it and tells the listener. */
    public void startRecord(CameraListener cameraListener) {
        listener = cameraListener;
        try {
            videoFile = new File(SDCardUtils.PROPERTY_VIDEO, "VID_" + System.currentTimeMillis() + ".mp4");
            videoFile.getParentFile().mkdirs();
            // Unlocked so that MediaRecorder can use the camera; releaseRecorder locks it again.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            // MediaRecorder needs this order: sources first, then output format, then encoders and
            // output, and prepare before start.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(videoFile.getAbsolutePath());
            recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            ZLLogger.debug("录像失败 " + e);
            // A failed start frees the recorder and relocks the camera before the listener hears
            // of it.
            releaseRecorder();
            listener.onError();
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            // stop throws when nothing usable was recorded, e.g. when it is stopped right after
            // start; the file is then deleted.
            recorder.stop();
            releaseRecorder();
            listener.onSuccess(new MultiMedia(videoFile.getAbsolutePath()));
        } catch (RuntimeException e) {
            releaseRecorder();
            videoFile.delete();
            listener.onError();
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            try {
                // A failure to relock is ignored.
                camera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }

    private void release() {
        if (camera != null) {
            // Preview stops before the camera is released, and camera becomes null so the next
            // setCameraId opens one afresh.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Preview stops with the surface and restarts in surfaceCreated.
        stopPreview();
    }
}
