package com.solnevex.funciton.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.StringUtils;
import com.solnevex.library.utils.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * Opens a document in another app: it is downloaded to the app's cache folder "file", then handed
 * to a viewer for its type through the app's FileProvider.
 */
public class CallOtherOpeanFile {

    public static void openFile(final Activity activity, String name, String url) {
        if (activity == null || StringUtils.isEmpty(url)) {
            ToastUtils.toast("文件地址无效");
            return;
        }
        // Without a name, the URL's last path segment is used: ".../docs/report.pdf" gives
        // "report.pdf".
        String fileName = StringUtils.isEmpty(name) ? Uri.parse(url).getLastPathSegment() : name;
        // a name without an extension takes the address's, which tells the viewer the type
        if (extension(fileName).isEmpty()) {
            // Example: name "合同" with a URL ending "b.docx" becomes "合同.docx".
            fileName = fileName + "." + extension(url);
        }
        ToastUtils.toast("正在打开" + fileName);
        NetHelper.fileDownload(activity, url, new FileCallback(new File(activity.getCacheDir(), "file").getAbsolutePath(), fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                open(activity, response.body());
            }

            @Override
            public void onError(Response<File> response) {
                ToastUtils.toast("文件下载失败");
            }
        });
    }

    private static String extension(String name) {
        // The extension is the lower-cased text after the last dot. A slash after that dot means
        // the dot belongs to a host or folder, so "a.PDF" gives "pdf" and "host.com/file" gives
        // "".
        int dot = name == null ? -1 : name.lastIndexOf('.');
        return dot < 0 || name.indexOf('/', dot) >= 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static void open(Activity activity, File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(file.getName()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".fileprovider", which has to match the
            // provider the app declares.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            // Without this grant the viewer app could not read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.toast("未找到可以打开该文件的应用");
        }
    }
}
