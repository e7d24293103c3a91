/*
 * Builds OkHttp requests for GET with query parameters, form POST, JSON POST and file downloads,
 * all through one shared client and request(), which adds the saved bearer token. send logs the
 * request, optionally shows a loading dialog and runs the call asynchronously. It then turns the
 * body into a NetBean and posts it to the main looper, where the repCode chooses onSuccess,
 * onNetConned or onError. The Handler overloads wrap a Handler as a callback that forwards only a
 * success's repData. Downloads skip the envelope and write the body straight to a file.
 */
package com.solnevex.library.net.connection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.callback.FileCallback;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ToastUtils;
import com.solnevex.library.utils.ZLLogger;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP client of the user and park APIs (OkHttp). Every request carries the login token; the reply is
 * the {@link NetBean} envelope, handed to the callback on the main thread. repCode 401 (not logged in)
 * clears the user and goes to the login screen.
 */
public class NetHelper {

    /**
     * Negative repCodes are never received from the server; they are set locally for calls that
     * got no usable reply.
     */
    public static final int SUCCESS = 0;
    public static final int NOT_LOGIN = 401;

    /**
     * One client serves every request, including UploadHelper's, so they share its connection
     * pool. It allows 15 s to connect and 30 s between reads.
     */
    static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * OkHttp runs its callbacks on worker threads, so every delivery to caller code is posted
     * through this handler to the main thread.
     */
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void reqGet(Context context, String url, Map<String, String> params, HttpCallback callback) {
        reqGet(context, url, params, callback, false);
    }

    public static void reqGet(Context context, String url, Map<String, String> params, HttpCallback callback, boolean showLoading) {
        // Parameters go through the builder so that keys and values are URL-encoded. A null map
        // sends the bare URL, and a null value adds the key alone.
        HttpUrl.Builder builder = HttpUrl.parse(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        send(context, request(context).url(builder.build()).build(), callback, showLoading);
    }

    public static void reqGet(Context context, String url, Map<String, String> params, Handler handler, int what, boolean showLoading) {
        reqGet(context, url, params, toHandler(handler, what), showLoading);
    }

    public static void reqPost(Context context, String url, Map<String, String> params, HttpCallback callback) {
        reqPost(context, url, params, callback, false);
    }

    public static void reqPost(Context context, String url, Map<String, String> params, HttpCallback callback, boolean showLoading) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are skipped because FormBody.Builder.add throws on a null value.
                if (e.getValue() != null) body.add(e.getKey(), e.getValue());
            }
        }
        send(context, request(context).url(url).post(body.build()).build(), callback, showLoading);
    }

    public static void reqPost(Context context, String url, Map<String, String> params, Handler handler, int what, boolean showLoading) {
        reqPost(context, url, params, toHandler(handler, what), showLoading);
    }

    public static void reqPostJson(Context context, String url, Map<String, Object> params, HttpCallback callback) {
        reqPostJson(context, url, params, callback, false, 0);
    }

    /** type is not used by the server (callers pass 0). */
    public static void reqPostJson(Context context, String url, Map<String, Object> params, HttpCallback callback, boolean showLoading, int type) {
        // fastjson serializes the map, including nested maps and lists; a null map is sent as {}.
        String json = params == null ? "{}" : JSON.toJSONString(params);
        send(context, request(context).url(url).post(RequestBody.create(JSON_TYPE, json)).build(), callback, showLoading);
    }

    /** Asks the unread message count and posts it as MessageEvent(80). */
    public static void getMsgNoRead(Context context) {
        reqGet(context, SolneVexConfig.getZLParkHttpUrl("/api/MessageNotice/GetNoReadCount"), null, new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Example: repData {"count":3} posts MessageEvent(80, 3); a missing count gives 0
                // through getIntValue.
                EventBus.getDefault().post(new MessageEvent(80, JSONObject.parseObject(result.getRepData()).getIntValue("count")));
            }

            // Both failure paths are left empty, so this background count shows no toast.
            @Override
            public void onError(NetBean error) {
            }

            @Override
            public void onNetConned(NetBean error) {
            }
        });
    }

    /** Saves url to saveDir/fileName in the background. */
    public static void downloadFile(Context context, String url, final String saveDir, final String fileName) {
        client.newCall(request(context).url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures are only logged; the caller is not told.
                ZLLogger.debug("下载失败 " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                save(response, new File(saveDir, fileName));
            }
        });
    }

    /** Downloads url to the callback's folder and file name, reporting on the main thread. */
    public static void fileDownload(Context context, String url, final FileCallback callback) {
        client.newCall(request(context).url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new com.lzy.okgo.model.Response<File>(null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response whether or not saving succeeds. A save
                // failure, such as a non-2xx status, is passed to onFailure, so the callback gets
                // onError on the main thread.
                try (Response r = response) {
                    final File file = save(r, callback.target());
                    main.post(() -> callback.onSuccess(new com.lzy.okgo.model.Response<>(file, null)));
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    static File save(Response response, File file) throws IOException {
        // A non-2xx reply becomes an IOException, so an error page is never written as the file.
        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
        // Creates any missing parent folders; if that cannot be done, opening the FileOutputStream
        // throws.
        file.getParentFile().mkdirs();
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            // Copies 8 KB at a time until read returns -1; both streams are closed even when a
            // step fails.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return file;
    }

    static Request.Builder request(Context context) {
        Request.Builder builder = new Request.Builder();
        // A null context sends the request without Authorization, and so does a saved login that
        // has no access_token.
        LoginToken token = context == null ? null : LoginUtils.getToken(context);
        if (token != null && token.getAccess_token() != null) {
            builder.header("Authorization", "Bearer " + token.getAccess_token());
        }
        return builder;
    }

    private static HttpCallback toHandler(final Handler handler, final int what) {
        return new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                // Only a success reaches the handler, with repData as msg.obj. Errors get
                // HttpCallback's default toasts, and the handler receives nothing.
                handler.sendMessage(Message.obtain(handler, what, result.getRepData()));
            }
        };
    }

    static void send(final Context context, Request request, final HttpCallback callback, boolean showLoading) {
        ZLLogger.debug(request.method() + " " + request.url());
        // The dialog is shown only for a live Activity, because ProgressDialog needs an activity
        // window to attach to.
        final ProgressDialog loading = showLoading && context instanceof Activity && !((Activity) context).isFinishing()
                ? ProgressDialog.show(context, null, "加载中...") : null;
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts, a missing network and cancelled calls all become repCode -1, so
                // deliver routes them to onNetConned.
                NetBean bean = new NetBean();
                bean.setRepCode(-1);
                bean.setRepMsg("网络连接失败，请检查网络");
                deliver(bean);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                NetBean bean = new NetBean();
                try {
                    JSONObject json = JSON.parseObject(response.body().string());
                    bean.setRepCode(json.getIntValue("repCode"));
                    bean.setRepMsg(json.getString("repMsg"));
                    bean.setRepData(json.getString("repData"));
                } catch (Exception e) {
                    // A body that is not the envelope maps to -2 when the status was 200, so it is
                    // treated as a connection failure. Any other status becomes the repCode
                    // itself: 500 goes to onError, and 401 is handled as logged out.
                    bean.setRepCode(response.code() == 200 ? -2 : response.code());
                    bean.setRepMsg("服务器异常(" + response.code() + ")");
                }
                deliver(bean);
            }

            private void deliver(final NetBean bean) {
                // The dialog is dismissed first on the main thread, whatever the outcome; with a
                // null callback, delivery only closes the dialog.
                main.post(() -> {
                    if (loading != null && loading.isShowing()) loading.dismiss();
                    if (callback == null) return;
                    if (bean.getRepCode() == SUCCESS) {
                        callback.onSuccess(bean);
                    } else if (bean.getRepCode() < 0) {
                        callback.onNetConned(bean);
                    } else {
                        // A 401 with a context clears the saved user, shows the message and goes
                        // to the login screen, and the callback's onError is not called. Without a
                        // context, the 401 reaches onError.
                        if (bean.getRepCode() == NOT_LOGIN && context != null) {
                            SharedPreferencesHelper.clearUser(context);
                            ToastUtils.toast(bean.getRepMsg());
                            LoginUtils.loginToHome(context);
                            return;
                        }
                        callback.onError(bean);
                    }
                });
            }
        });
    }
}
