/*
 * Robolectric tests of shared library pieces, each checked through what a user or a caller would
 * observe. The update dialog from ZLBaseDialog is clicked and back-pressed to check that skipping
 * stores its key and that a forced update offers no way out. PermissionUtils.requestInstallApk
 * downloads from a local HttpServer and reports to a Handler that records every message, so the
 * progress sequence, the saved file and a failed download's effect on the bar can be checked.
 * UserRssi is used as a comparator to order beacons.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.minew.beaconset.MinewBeacon;
import com.solnevex.funciton.utils.UserRssi;
import com.solnevex.library.bean.Version;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.PermissionUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.utils.ZLBaseDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Rules of the shared library pieces: the update dialog, the update download, beacon order. */
@RunWith(RobolectricTestRunner.class)
public class LibraryUtilsTest {

    @Test
    public void skippingAnOptionalUpdateStoresItsKeyAndAForcedOneCannotBeSkipped() {
        // A bare Activity is enough to host the dialog and to read the stored preference.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode 1 is the optional case (the skip button works); the string is the key stored when
        // the update is skipped.
        new ZLBaseDialog(a).builderApkDialog(0, 1, "2.1.0-->21-->1").show();
        Dialog shown = ShadowDialog.getLatestDialog();
        shown.findViewById(com.jd.operation.park.R.id.apk_skip).performClick();
        assertEquals("2.1.0-->21-->1", SharedPreferencesHelper.get(a, "apkUpdate", ""));
        assertFalse(shown.isShowing());

        new ZLBaseDialog(a).builderApkDialog(0, 2, "2.2.0-->22-->2").show();
        shown = ShadowDialog.getLatestDialog();
        // Mode 2 is forced: the skip button is hidden and back press leaves the dialog showing.
        assertEquals(View.GONE, shown.findViewById(com.jd.operation.park.R.id.apk_skip).getVisibility());
        shown.onBackPressed();
        assertTrue(shown.isShowing());
    }

    @Test
    public void updateDownloadReportsProgressThenDoneAndAFailureResetsTheBar() throws Exception {
        // 200,000 bytes of a fixed value, large enough for several progress steps.
        byte[] apk = new byte[200_000];
        Arrays.fill(apk, (byte) 7);
        // Port 0 takes any free port; the real one is read back when building the base URL.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/park.apk", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(apk);
            }
        });
        http.createContext("/missing.apk", ex -> {
            // A length of -1 sends the 404 with no body.
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        http.start();
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            ZLBaseDialog dialog = new ZLBaseDialog(a).builderApkDialog(0, 1, "k");
            List<int[]> msgs = new ArrayList<>();
            // Records each message's what and arg1; add() returns true, so the callback always
            // reports the message handled.
            Handler handler = new Handler(Looper.getMainLooper(), m -> msgs.add(new int[]{m.what, m.arg1}) || true);
            Version v = new Version();
            String base = "http://127.0.0.1:" + http.getAddress().getPort();
            v.setApk_url(base + "/park.apk");
            PermissionUtils.requestInstallApk(a, dialog, v, handler);
            // Waits until the last recorded message is the download-done one.
            idleUntil(() -> !msgs.isEmpty() && msgs.get(msgs.size() - 1)[0] == PermissionUtils.MSG_DOWNLOAD_DONE);

            int last = 0;
            // Every message before done must be progress with strictly rising values ending at
            // exactly 100, and there must be more than three messages in all.
            for (int[] m : msgs.subList(0, msgs.size() - 1)) {
                assertEquals(PermissionUtils.MSG_DOWNLOAD_PROGRESS, m[0]);
                assertTrue(m[1] > last);
                last = m[1];
            }
            assertEquals(100, last);
            assertTrue(msgs.size() > 3);
            // The saved file has exactly the length of the bytes served.
            File file = new File(SDCardUtils.SOLNEVEX_PATH, ZLConfig.getProjectConfig().getApkName());
            assertEquals(apk.length, file.length());

            msgs.clear();
            // The bar is set to 40 first so the reset to 0 after the failed download can be seen.
            dialog.getHpBar().setProgress(40);
            v.setApk_url(base + "/missing.apk");
            PermissionUtils.requestInstallApk(a, dialog, v, handler);
            idleUntil(() -> "下载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(0, dialog.getHpBar().getProgress());
            // A failed download must send no done message.
            for (int[] m : msgs) {
                assertNotEquals(PermissionUtils.MSG_DOWNLOAD_DONE, m[0]);
            }
        } finally {
            // Stopped in finally so the server's port is freed even when an assertion fails.
            http.stop(0);
        }
    }

    @Test
    public void nearestBeaconComesFirst() {
        // Built with -90, -45 and -70; sorting must put the -45 beacon first and the -90 one last.
        List<MinewBeacon> beacons = new ArrayList<>(Arrays.asList(
                new MinewBeacon("far", "A", "1", "1", -90, 80),
                new MinewBeacon("near", "B", "1", "2", -45, 80),
                new MinewBeacon("mid", "C", "1", "3", -70, 80)));
        Collections.sort(beacons, new UserRssi());
        assertEquals("near", beacons.get(0).getName());
        assertEquals("far", beacons.get(2).getName());
    }
}
