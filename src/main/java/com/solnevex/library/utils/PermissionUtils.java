/*
 * Wraps runtime permission requests and the actions that need them. Location and storage requests
 * go through PermissionsRequest, with a callback run once the permission is granted. Fingerprint
 * access uses the platform check directly. A phone number is confirmed in a dialog and then opened
 * in the dialler. The update download runs only after storage is granted. It streams the apk to
 * external storage on OkHttp's thread, reports progress to the caller's Handler, and on failure
 * posts a toast and a progress-bar reset to the main thread.
 */
package com.solnevex.library.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.solnevex.library.bean.PrivateInfo;
import com.solnevex.library.bean.Version;
import com.solnevex.library.callback.PermissionsResultImpl;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.status.PermissionsRequest;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runtime permissions and what is done once they are granted: location, storage, fingerprint, a
 * phone call, and downloading an app update.
 */
public class PermissionUtils {

    /** Handler messages of an update download: progress (arg1 = percent), then finished. */
    public static final int MSG_DOWNLOAD_PROGRESS = 1566;
    public static final int MSG_DOWNLOAD_DONE = 1577;

    /**
     * One client serves every download, so its connection pool and threads are shared. The read
     * timeout applies to each read, not to the whole download.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build();

    public static boolean hasPermission(Context context, String[] permissions) {
        return AndPermission.hasPermission(context, permissions);
    }

    public static void requestLocation(Activity activity, PermissionsResultImpl result) {
        request(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION}, "定位", result);
    }

    public static void requestSDCard(Activity activity, PermissionsResultImpl result) {
        request(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, "存储", result);
    }

    /**
     * Both request helpers pass a Chinese display name for the permission group along with the
     * permissions.
     */
    private static void request(Activity activity, String[] permissions, String name, PermissionsResultImpl result) {
        PermissionsRequest request = new PermissionsRequest(activity).setValue(permissions, name);
        request.setResult(result);
        request.reqActivity();
    }

    /**
     * True when the app may use the fingerprint sensor; otherwise the permission is asked for with
     * requestCode and false is returned.
     */
    public static boolean reqFingerPermission(Activity activity, int requestCode) {
        // A normal (install-time) permission: it has no app-op, which AndPermission's check needs.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
            // Already granted, so the caller can go on at once; the asynchronous result arrives
            // only on the other path.
            return true;
        }
        // The answer arrives later in the activity's onRequestPermissionsResult with this
        // requestCode; false means "wait for it".
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.USE_FINGERPRINT}, requestCode);
        return false;
    }

    /** Asks whether to call the number, then opens the dialler with it. */
    public static void reqTel(final Activity activity, final PrivateInfo info) {
        // A missing info or an empty number shows a toast and opens no dialog.
        if (info == null || StringUtils.isEmpty(info.getTel())) {
            ToastUtils.toast("暂无联系电话");
            return;
        }
        // The dialog is final because the confirm listener below closes it.
        final ZLDialog dialog = new ZLDialog(activity).builderSelectTipDialog();
        dialog.setTitle("拨打电话").setContent(info.getTel());
        dialog.setConfirm("呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // ACTION_DIAL only fills in the dialler and needs no call permission. A device
                    // without a dialler throws ActivityNotFoundException, which is turned into a
                    // toast.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getTel())));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.toast("无法拨打电话");
                }
            }
        });
        dialog.show();
    }

    /**
     * Downloads the update (storage permission first) to SOLNEVEX_PATH/apkName, telling the handler
     * the progress (MSG_DOWNLOAD_PROGRESS, arg1 = 0..100) and the end (MSG_DOWNLOAD_DONE). A failed
     * download is shown and resets the dialog's progress bar, so the user can try again.
     */
    public static void requestInstallApk(final Activity activity, final ZLBaseDialog dialog,
                                         final Version version, final Handler handler) {
        // The download starts only from onSuccess, once storage access is granted.
        requestSDCard(activity, new PermissionsResultImpl() {
            @Override
            public void onSuccess() {
                // The target is the same SOLNEVEX_PATH/apkName file that SDCardUtils checks and
                // installs.
                download(version.getApk_url(), new File(SDCardUtils.SOLNEVEX_PATH,
                        ZLConfig.getProjectConfig().getApkName()), dialog, handler);
            }
        });
    }

    private static void download(String url, final File target, final ZLBaseDialog dialog, final Handler handler) {
        // An empty URL only shows a toast: the handler gets no message and the dialog is not
        // reset.
        if (StringUtils.isEmpty(url)) {
            ToastUtils.toast("下载地址无效");
            return;
        }
        // 1% at once: a started download shows progress above 0, which callers take as "running".
        handler.obtainMessage(MSG_DOWNLOAD_PROGRESS, 1, 0).sendToTarget();
        // OkHttp runs these callbacks on its own worker thread, so UI work goes through the
        // Handler or through failed.
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(dialog);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // The folder on external storage may not exist yet; mkdirs creates any missing
                    // parents.
                    target.getParentFile().mkdirs();
                    // contentLength is -1 when the server gives no length, and progress then
                    // cannot be computed.
                    long total = response.body().contentLength();
                    long done = 0;
                    // Starts at 1 to match the 1% already sent, so the first message that follows
                    // is above it.
                    int last = 1;
                    byte[] buf = new byte[8192];
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            // With a known length of 200000 bytes, 50000 bytes done gives
                            // 50000*100/200000 = 25. With an unknown length, percent stays equal
                            // to last, so no messages are sent until the jump to 100.
                            int percent = total > 0 ? (int) (done * 100 / total) : last;
                            // Only higher values are sent, so the handler gets each percent at
                            // most once, in increasing order.
                            if (percent > last) {
                                last = percent;
                                handler.obtainMessage(MSG_DOWNLOAD_PROGRESS, percent, 0).sendToTarget();
                            }
                        }
                    }
                    // This covers an unknown length, or a length that was never reached, so the
                    // bar always ends at 100 before the done message.
                    if (last < 100) {
                        handler.obtainMessage(MSG_DOWNLOAD_PROGRESS, 100, 0).sendToTarget();
                    }
                    handler.sendEmptyMessage(MSG_DOWNLOAD_DONE);
                } catch (IOException e) {
                    // The partly written file is removed, so a later install check does not find a
                    // broken apk.
                    target.delete();
                    failed(dialog);
                } finally {
                    // Closing the response frees the connection on both the success and the
                    // failure path.
                    response.close();
                }
            }
        });
    }

    private static void failed(final ZLBaseDialog dialog) {
        // A failure is reported on OkHttp's thread, while the toast and the progress bar must be
        // touched on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toast("下载失败，请重试");
                if (dialog != null && dialog.getHpBar() != null) {
                    dialog.getHpBar().setProgress(0);
                }
            }
        });
    }
}
