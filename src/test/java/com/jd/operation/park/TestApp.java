package com.jd.operation.park;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.belvivo.solnevex.park.ApplicationHelper;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;

/**
 * The Application Robolectric creates for every test: the app's own, plus the host's part.
 * ARouter finds its generated route classes by scanning the APK's dex files, which Robolectric lacks:
 * its non-debug cache is filled with the class names instead, then the real ARouter.init runs.
 * Robolectric keeps one class loader for all tests, so library statics that would go stale are reset.
 */
public class TestApp extends ApplicationHelper {

    private static final Path EXTERNAL_STORAGE = createTempDir("robolectric-external");

    @Override
    public void onCreate() {
        resetStatics();
        seedARouterCache(this);
        super.onCreate();
    }

    static void seedARouterCache(Context context) {
        try {
            Set<String> names = new TreeSet<>();
            String dir = "com/alibaba/android/arouter/routes";
            Enumeration<URL> urls = TestApp.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if (!"file".equals(url.getProtocol())) continue;
                for (String f : new File(url.toURI()).list()) {
                    if (f.endsWith(".class")) names.add(dir.replace('/', '.') + "." + f.substring(0, f.length() - 6));
                }
            }
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", pi.versionName)
                    .putInt("LAST_VERSION_CODE", pi.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void resetStatics() {
        try {
            setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            setStatic("butterknife.internal.DebouncingOnClickListener", "enabled", true);
            setStatic("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            // the beacon manager stand-in is one shared device: a fresh one per test
            setStatic("com.minew.beaconset.MinewBeaconManager", "instance", null);
            // a device's external storage stays where it is; the app's folders (SDCardUtils) and the
            // FileProvider's roots are kept in statics, so every test gets the same one
            ShadowEnvironment.setExternalStorageDirectory(EXTERNAL_STORAGE);
            // without an earlier test's files in it (the cache screen sums the app's folders)
            deleteFiles(EXTERNAL_STORAGE.toFile());
            // the FileProvider's cache-path root lies in each test's own data folder: its roots are made anew
            Field roots = Class.forName("android.support.v4.content.FileProvider").getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
            // the open screens of an earlier test
            Field open = Class.forName("com.solnevex.library.utils.AppManager").getDeclaredField("activities");
            open.setAccessible(true);
            ((java.util.List<?>) open.get(null)).clear();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Path createTempDir(String prefix) {
        try {
            return Files.createTempDirectory(prefix);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the files under dir; the folders stay. */
    private static void deleteFiles(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) deleteFiles(f);
            else f.delete();
        }
    }

    private static void setStatic(String cls, String field, Object value) throws Exception {
        Field f = Class.forName(cls).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
