/*
 * initData fixes the mode from the intent extras and prepares the reader and surface callback.
 * onResume asks for the camera, and openCamera starts a preview whose frames reach decodeFrame.
 * The first code read raises handling and goes to queryOrder or collectFee, chosen by the same
 * isCollecting test. A success finishes the activity; a failure lowers handling after 2 s through
 * scanAgain. onPause releases the camera. openCamera and surfaceCreated each attach the preview to
 * the surface, so whichever runs once both exist does it.
 */
package com.solnevex.library.utils.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.solnevex.funciton.view.parking.ParkingFeeDetaiResultActivity;
import com.solnevex.funciton.view.parking.ParkingFeeDetailActivity;
import com.solnevex.library.R;
import com.solnevex.library.base.BaseActivity;
import com.solnevex.library.bean.ParkCarOrderResp;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.net.connection.NetHelper2;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.status.PermissionsRequest;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's scanner: the back camera's preview, each frame decoded with zxing until a code is read.
 * Opened from the home hub it reads a parking order's code and shows that order
 * (ParkingFeeDetailActivity, extra ParkCarOrderResp). Opened by an order's 扫码收款 (model_name
 * "parking_fee" with the order) it reads the payer's payment code, collects the order's fee, closes
 * the order screen (MessageEvent 1116) and shows the result (ParkingFeeDetaiResultActivity).
 */
@Route(path = "/praking_fee/home")
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader serves every frame: its hints are set once in initData, and it is reset after
     * each decode attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceHolder holder;
    private Camera camera;
    private TextView mTip;
    private String modelName;
    private ParkCarOrderResp order;
    /** A read code is being handled: further frames are not decoded. */
    private boolean handling;

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_capture);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.title)).setText("扫一扫");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTip = findViewById(R.id.tv_scan_tip);
        modelName = getIntent().getStringExtra("model_name");
        // The order extra is keyed by the class's simple name, the same key queryOrder uses for
        // the detail screen.
        order = (ParkCarOrderResp) getIntent().getSerializableExtra(ParkCarOrderResp.class.getSimpleName());
        // Collecting needs both the model name and an order; without the order, even "parking_fee"
        // scans for an order code.
        if (isCollecting()) {
            mTip.setText("请扫描付款码，收取" + StringUtils.hold3Decimal(order.getTotalFee().doubleValue()) + "元");
        } else {
            mTip.setText("将停车订单二维码放入框内，即可自动扫描");
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Only QR and Code 128 codes are tried, which narrows the search on each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        // The surface may not exist yet; surfaceCreated attaches the camera once it does.
        holder.addCallback(this);
    }

    private boolean isCollecting() {
        return "parking_fee".equals(modelName) && order != null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume because onPause released the camera, so it must be reopened
        // each time.
        PermissionsRequest request = new PermissionsRequest(this).setValue(new String[]{Manifest.permission.CAMERA}, "扫码需要摄像头权限");
        request.setResult(new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                openCamera();
            }
        });
        request.reqActivity();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared first, so no frame is delivered to a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Null lets openCamera open again on the next resume.
            camera = null;
        }
    }

    private void openCamera() {
        // Skips opening a second camera while one is held, and skips opening once the activity is
        // finishing.
        if (camera != null || isFinishing()) {
            return;
        }
        try {
            camera = Camera.open();
            // Rotates only the displayed preview for portrait; callback frames keep the sensor's
            // orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            // With no valid surface, the preview starts without a display, and surfaceCreated
            // attaches it later.
            if (holder.getSurface() != null && holder.getSurface().isValid()) {
                camera.setPreviewDisplay(holder);
            }
            camera.startPreview();
        } catch (Exception e) {
            // Left null, so a later resume tries again.
            camera = null;
            ToastUtils.toast("无法打开摄像头");
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The camera is null until permission is granted; openCamera then attaches the surface
        // itself.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
                camera.startPreview();
            } catch (Exception e) {
                ToastUtils.toast("无法打开摄像头");
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        decodeFrame(data, size.width, size.height);
    }

    /**
     * Decodes one preview frame (NV21: its first width*height bytes are the luminance). A code read is
     * handled and returned; a frame without one returns null.
     */
    public String decodeFrame(byte[] data, int width, int height) {
        // Skips frames while a code is being handled and frames shorter than the luminance plane:
        // 1280 x 720 needs at least 921600 bytes.
        if (handling || data == null || data.length < width * height) {
            return null;
        }
        String text;
        try {
            // The whole frame is searched, with no crop to the on-screen box and no inversion.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            text = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            // In finally, so the state decodeWithState keeps between calls is cleared whether or
            // not a code was found.
            reader.reset();
        }
        // Raised before the request, so frames arriving while it runs are ignored. Only scanAgain
        // lowers it, after a failure; a success finishes the activity.
        handling = true;
        if (isCollecting()) {
            collectFee(text);
        } else {
            queryOrder(text);
        }
        return text;
    }

    /** After a refused code the scanner reads again, once the message has been seen. */
    private void scanAgain() {
        // Posting on the view runs the reset on the main thread 2000 ms later.
        mTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                handling = false;
            }
        }, 2000);
    }

    /**
     * 查询停车订单
     */
    private void queryOrder(String outTradeNo) {
        // The code's text is sent as the order number.
        String url = SolneVexConfig.getGatewayUrl("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder");
        Map<String, Object> map = new HashMap<>();
        map.put("outTradeNo", outTradeNo);
        NetHelper2.reqPostJson(this, url, map, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The reply's data becomes the order handed to the detail screen, under the key
                // initData reads.
                ParkCarOrderResp resp = JSONObject.parseObject(result.getRepData(), ParkCarOrderResp.class);
                Intent intent = new Intent(CaptureActivity.this, ParkingFeeDetailActivity.class);
                intent.putExtra(ParkCarOrderResp.class.getSimpleName(), resp);
                startActivity(intent);
                // Finishing means back from the detail screen does not return to the scanner.
                finish();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                scanAgain();
            }

            @Override
            public void onNetConned(NetBean error) {
                super.onNetConned(error);
                scanAgain();
            }
        }, true);
    }

    /**
     * 扫付款码收取停车费，通知用户缴费完成
     */
    private void collectFee(String payCode) {
        String url = SolneVexConfig.getZLUserHttpUrl("/api/Jsst/JsstPayNotice");
        Map<String, String> reqParams = new HashMap<>();
        // A GET carrying the stored user's park id, the order number and the payment code.
        reqParams.put("park_id", SharedPreferencesHelper.getUserFromSP(this).getOwner_park().getPark_id());
        reqParams.put("order", order.getOutTradeNo());
        reqParams.put("auth_code", payCode);
        NetHelper.reqGet(this, url, reqParams, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // The event goes out before the result screen opens, so the order screen can
                // close.
                EventBus.getDefault().post(new MessageEvent(1116));
                startActivity(new Intent(CaptureActivity.this, ParkingFeeDetaiResultActivity.class));
                finish();
            }

            @Override
            public void onError(NetBean error) {
                super.onError(error);
                scanAgain();
            }

            @Override
            public void onNetConned(NetBean error) {
                // onNetConned also lets scanning resume, after the base handling.
                super.onNetConned(error);
                scanAgain();
            }
        }, true);
    }
}
