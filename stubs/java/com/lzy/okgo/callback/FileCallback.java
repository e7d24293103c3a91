/*
 * Stand-in for okgo's FileCallback (the okgo library is not served by Maven Central): a download
 * callback naming the folder and file the body is saved to. NetHelper.fileDownload does the download
 * with OkHttp and reports here on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

import java.io.File;

public abstract class FileCallback {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** The file the download is written to. */
    public File target() {
        return new File(destFileDir, destFileName);
    }

    public abstract void onSuccess(Response<File> response);

    public void onError(Response<File> response) {
    }
}
