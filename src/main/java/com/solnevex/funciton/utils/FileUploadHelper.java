package com.solnevex.funciton.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Base64;

import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Uploads a file the user picked (a content or file uri): its name and its bytes (base64) go with
 * the given parameters as one JSON post; the reply describes the stored file.
 */
public class FileUploadHelper {

    public static void upload(Context context, String url, Uri uri, Map<String, Object> params, HttpCallback callback) {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            ToastUtils.toast("读取文件失败");
            return;
        }
        params.put("file_name", fileName(context, uri));
        params.put("file_content", Base64.encodeToString(bytes, Base64.NO_WRAP));
        NetHelper.reqPostJson(context, url, params, callback, true, 0);
    }

    private static String fileName(Context context, Uri uri) {
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                return c.getString(0);
            }
        } catch (RuntimeException e) {
            // no name from the provider: the uri's last segment below
        }
        return uri.getLastPathSegment();
    }
}
