package com.solnevex.library.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage.
 */
public class SDCardUtils {

    public static final File SOLNEVEX_PATH = new File(Environment.getExternalStorageDirectory(), "SolneVex");

    /** A folder under the app's storage, created when missing. */
    public static String getSavePath(String name) {
        File dir = new File(SOLNEVEX_PATH, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
