package com.solnevex.library.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;

import com.solnevex.library.config.ZLConfig;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

/**
 * The app's folders on external storage.
 */
public class SDCardUtils {

    public static final File SOLNEVEX_PATH = new File(Environment.getExternalStorageDirectory(), "SolneVex");
    /** Photos taken in the app, recordings, pictures, videos and downloaded files. */
    public static final File PHOTOPATH = new File(SOLNEVEX_PATH, "photo");
    public static final File PROPERTY_VOICE = new File(SOLNEVEX_PATH, "voice");
    public static final File PROPERTY_PIC = new File(SOLNEVEX_PATH, "pic");
    public static final File PROPERTY_VIDEO = new File(SOLNEVEX_PATH, "video");
    public static final File PROPERTY_FILE = new File(SOLNEVEX_PATH, "file");

    /** Permission request code for installing apps (answered in the activity's onRequestPermissionsResult). */
    public static final int REQUEST_INSTALL_PACKAGES = 399;

    /** A folder under the app's storage, created when missing. */
    public static String getSavePath(String name) {
        File dir = new File(SOLNEVEX_PATH, name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * Whether the file or folder exists. A missing folder is created (a name with an extension is
     * taken for a file: only its folder is created).
     */
    public static boolean isExistsToCreate(File file) {
        if (file.exists()) {
            return true;
        }
        if (file.getName().contains(".")) {
            file.getParentFile().mkdirs();
        } else {
            file.mkdirs();
        }
        return false;
    }

    /** The downloaded update. */
    private static File apkFile() {
        return new File(SOLNEVEX_PATH, ZLConfig.getProjectConfig().getApkName());
    }

    public static void deleteApk() {
        apkFile().delete();
    }

    /**
     * Installs the downloaded update once its MD5 matches md5 (a mismatch deletes it). From Android 8
     * the app must be allowed to install apps: without that the install permission is asked for (399).
     */
    public static void installApkFromNet(Context context, String md5) {
        File apk = apkFile();
        if (StringUtils.isNotEmpty(md5) && !md5.equalsIgnoreCase(ApkMd5Utils.getFileMD5(apk))) {
            apk.delete();
            ToastUtils.toast("安装包校验失败，请重新下载");
            return;
        }
        Activity activity = (Activity) context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{android.Manifest.permission.REQUEST_INSTALL_PACKAGES}, REQUEST_INSTALL_PACKAGES);
            return;
        }
        SystemTool.installApk(activity, apk);
    }

    /** Logs the names of the files in the folder. */
    public static void printlnFileListName(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                ZLLogger.debug("file: " + f.getName());
            }
        }
    }

    /** Deletes a recorded file that was not sent: 1 when deleted, 0 otherwise. */
    public static int deleteSoundFileUnSend(String path) {
        if (StringUtils.isEmpty(path)) {
            return 0;
        }
        File file = new File(path);
        return file.exists() && file.delete() ? 1 : 0;
    }

    /** Deletes every file inside the folders (the folders stay). */
    public static void deleteListFolderFile(List<File> folders) {
        for (File folder : folders) {
            deleteContents(folder);
        }
    }

    private static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteContents(f);
                }
                f.delete();
            }
        }
    }

    /** Bytes used by the file or folder and everything in it; 0 when missing. */
    public static long getFolderSize(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /** A size in bytes for people, e.g. 0 -> "0.0Byte", 1536 -> "1.50KB", 3145728 -> "3.00MB". */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        if (kb < 1) {
            return size + "Byte";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return scale2(kb) + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return scale2(mb) + "MB";
        }
        return scale2(gb) + "GB";
    }

    private static String scale2(double value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
