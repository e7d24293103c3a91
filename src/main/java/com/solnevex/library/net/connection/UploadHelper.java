/*
 * Builds one multipart POST that holds every path as a "file" part and sends it through
 * NetHelper.send with the loading dialog and the login token. On success, it joins the addresses
 * from the repData array into one comma-separated String for the handler. A failure gets only
 * HttpCallback's default toasts, and the handler receives no message.
 */
package com.solnevex.library.net.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONArray;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local files (multipart POST, field "file") to the park API's file store. The handler gets
 * what 102 with the uploaded files' addresses in obj (one String, comma-separated for several).
 */
public class UploadHelper {

    public static final int UPLOAD_OK = 102;

    public static void reqUploadFileList(Context context, List<String> paths, final Handler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            // Each file is read from disk only while the body is being written, so a missing path
            // fails during sending and arrives as the -1 connection failure.
            body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        String url = SolneVexConfig.getZLParkHttpUrl("/api/FileUpload/UploadFiles");
        NetHelper.send(context, NetHelper.request(context).url(url).post(body.build()).build(), new HttpCallback() {
            @Override
            public void onSuccess(NetBean result) {
                StringBuilder urls = new StringBuilder();
                for (Object u : JSONArray.parseArray(result.getRepData())) {
                    // Example: repData ["/a.jpg","/b.jpg"] gives "/a.jpg,/b.jpg", because a comma
                    // is added only before the second and later items.
                    urls.append(urls.length() > 0 ? "," : "").append(u);
                }
                handler.sendMessage(Message.obtain(handler, UPLOAD_OK, urls.toString()));
            }
        }, true);
    }
}
