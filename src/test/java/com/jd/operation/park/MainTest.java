/*
 * Robolectric tests that drive the app's main screen, its message, home and "my" tabs, and the
 * library's login, web, calendar, camera and comment screens against a StubServer. Each test gets
 * a fresh server and the shared Application. Tests seed or read the server's store tables
 * directly, act on real views, then wait with idle or idleUntil until asynchronous replies have
 * been applied before asserting. Most screens are reached either through an ARouter route, whose
 * started intent is then launched, or by launching the activity with a hand-built intent. Results
 * between activities are delivered by hand through the shadows.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.belvivo.solnevex.park.activity.MainActivity;
import com.minew.beaconset.BluetoothState;
import com.minew.beaconset.MinewBeacon;
import com.minew.beaconset.MinewBeaconManager;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.MultiMedia;
import com.solnevex.library.bean.User;
import com.solnevex.library.callback.MessageEvent;
import com.solnevex.library.fragment.EmojiFramgent;
import com.solnevex.library.fragment.FastCommentFragment;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SDCardUtils;
import com.solnevex.library.utils.SP;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.library.view.AndroidJsActivity;
import com.solnevex.library.view.CalendarDayActivity;
import com.solnevex.library.view.CameraActivity;
import com.solnevex.library.view.FingerVerifyPasswordActivity;
import com.solnevex.library.view.JsWebViewActivity;
import com.solnevex.library.view.LoginFingerprintActivity;
import com.solnevex.library.view.PicPreviewActivity;
import com.solnevex.library.view.WebViewJsActivity;
import com.solnevex.library.view.WebViewPortraitActivity;
import com.solnevex.shop.msg.fragment.MsgFragment;
import com.solnevex.shop.msg.fragment.MsgItemFragment;
import com.solnevex.shop.person.fragment.MyFragment;
import com.solnevex.shop.person.view.EditNameActivity;
import com.solnevex.shop.person.view.NetCacheActivity;
import com.solnevex.shop.person.view.PersonInfoActivity;
import com.solnevex.shop.person.view.PrivacyNotificationActivity;
import com.squareup.timessquare.CalendarCellView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import park.server.StubServer;

/** The main screen and its tabs, messages, the "my" screens and the library's screens. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Started anew in setUp and finished in tearDown. Its store holds the backing data that tests
     * seed before acting and read back to check what the app sent.
     */
    private StubServer server;
    private Application app;

    /**
     * Grants location, fingerprint and storage permissions before any screen starts, so the
     * screens' permission checks pass from the outset.
     */
    @Before
    public void setUp() {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.USE_FINGERPRINT, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        finish(server);
    }

    /** Logged in as the seed user, the main screen opened by its route. */
    private MainActivity openMain() {
        // Logs in only when no session exists yet. Tests that call openMain several times, or that
        // logged in earlier, therefore reuse one session.
        if (!LoginUtils.isLogin(app)) loginAs(server, "13800000000");
        // navigation only records a started intent. nextStarted() fetches it and launch() builds
        // the activity from it, so the route-to-class mapping is exercised too. idle() then runs
        // the requests queued during startup.
        ARouter.getInstance().build("/main/main_home").navigation();
        MainActivity main = launch(MainActivity.class, nextStarted());
        idle();
        return main;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the id is
     * absent from root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Asserts that the newest dialog is showing and presses its confirm button. It then runs the
     * queue so the confirmation's effects, including any request it sends, are visible before the
     * caller asserts.
     */
    private static Dialog confirmDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.dialog_confirm).performClick();
        idle();
        return d;
    }

    /**
     * The main screen swaps each tab's fragment into R.id.content, so this returns whichever tab
     * is selected.
     */
    private Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition only finds bound, laid-out rows. The view is scrolled,
        // then measured and laid out at a fixed 480x800 so the holder for position exists; without
        // layout it returns null.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private JSONObject user() {
        // The seed user's row, looked up by account. Tests change it in place to set up server
        // data.
        return server.store.find("users", "user_account", "13800000000");
    }

    /**
     * Counts the unread messages of user id "1", which is the seed user. Tests compare the tab
     * badge with this count.
     */
    private int unread() {
        int n = 0;
        for (Object o : server.store.table("messages")) {
            JSONObject m = (JSONObject) o;
            if ("1".equals(m.getString("user_id")) && m.getIntValue("is_read") == 0) n++;
        }
        return n;
    }

    // ---- main screen

    @Test
    public void mainTabsSwitchAndHighlightBackTwiceLeaves() {
        MainActivity main = openMain();
        // The home fragment class is checked by its name string. The selected tab's button is
        // disabled while the other tabs stay enabled.
        assertEquals("com.belvivo.solnevex.park.fragment.HomeFragment", shown(main).getClass().getName());
        assertFalse(main.findViewById(R.id.home_main).isEnabled());

        click(main, R.id.rl_home_statistics);
        assertTrue(shown(main) instanceof MsgFragment);
        assertFalse(main.findViewById(R.id.home_statistics).isEnabled());
        assertTrue(main.findViewById(R.id.home_main).isEnabled());

        click(main, R.id.home_my);
        assertTrue(shown(main) instanceof MyFragment);
        assertFalse(main.findViewById(R.id.home_my).isEnabled());
        click(main, R.id.home_main);
        assertEquals("com.belvivo.solnevex.park.fragment.HomeFragment", shown(main).getClass().getName());

        // The first back press only shows the exit toast. After 3100 ms the window has passed, so
        // the next press counts as a first press again and keeps the activity. Only the press
        // right after that finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        idleFor(3100);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void badgeShowsTheServersUnreadCountAtMost99() {
        MainActivity main = openMain();
        TextView badge = main.findViewById(R.id.shortcut_num);
        click(main, R.id.rl_home_statistics);
        // Opening the message tab makes the screen fetch the unread count, and the badge becomes
        // visible once the reply arrives.
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread()), badge.getText().toString());

        // Adds 120 unread messages, so the total is well above 99. Posting MessageEvent code 81
        // makes the main screen fetch the count again, and the badge shows "99" rather than the
        // real number.
        for (int i = 0; i < 120; i++) {
            JSONObject m = new JSONObject();
            m.put("msg_id", server.store.newId());
            m.put("user_id", "1");
            m.put("message_type", "4");
            m.put("created_time", "2024-01-01T00:00:00");
            m.put("is_read", 0);
            server.store.table("messages").add(m);
        }
        EventBus.getDefault().post(new MessageEvent(81));
        idleUntil(() -> "99".equals(badge.getText().toString()));
    }

    @Test
    public void aNotLoggedInReplyLogsOut() {
        MainActivity main = openMain();
        // Drops the token on the server only. The app still holds its session until a request made
        // with that token gets the not-logged-in reply.
        server.store.logout(LoginUtils.getToken(app).getAccess_token());
        EventBus.getDefault().post(new MessageEvent(81));
        idleUntil(() -> !LoginUtils.isLogin(app));
        // The reply clears the stored user, shows the expiry toast and hides the badge.
        assertNull(SharedPreferencesHelper.getUserFromSP(app));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.shortcut_num).getVisibility());
    }

    // ---- update check

    private void addVersion(int code, int type) {
        // The template fixes app type, mode, park and version name. Only the code and upgrade type
        // vary between calls, and each call adds one more row.
        JSONObject v = JSONObject.parseObject("{\"app_type\":\"1\",\"app_mode\":\"park\",\"app_park\":\"zhkj\",\"version_num\":\"2.1.0\",\"remark\":\"新功能\",\"md5_apk\":\"\",\"apk_url\":\"\"}");
        // upgrade_type 2 yields a dialog without a skip button, and 1 yields one with a skip
        // button, as the test below checks.
        v.put("verison_code", code);
        v.put("upgrade_type", type);
        server.store.table("versions").add(v);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogForcedOrOptional() {
        // the check's reply clears the red tip when there is nothing newer
        SharedPreferencesHelper.put(app, "apkUpdateRedTip", true);
        openMain();
        idleUntil(() -> SharedPreferencesHelper.get(app, "apkUpdateRedTip", false).equals(false));
        assertNull(ShadowDialog.getLatestDialog());

        // Each openMain starts a new main screen, and every start runs the version check again
        // against the rows added so far.
        addVersion(24, 2);
        openMain();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog forced = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本(2.1.0)", text(forced.getWindow().getDecorView(), R.id.dialog_title));
        assertEquals(View.GONE, forced.findViewById(R.id.apk_skip).getVisibility());

        addVersion(25, 1);
        openMain();
        // Waits for a dialog different from the forced one, which is still the latest until the
        // new check answers.
        idleUntil(() -> ShadowDialog.getLatestDialog() != forced);
        Dialog optional = ShadowDialog.getLatestDialog();
        optional.findViewById(R.id.apk_skip).performClick();
        // Skipping stores the version name, code and upgrade type joined by "-->". Here that is
        // 2.1.0, 25 and 1.
        assertEquals("2.1.0-->25-->1", SharedPreferencesHelper.get(app, "apkUpdate", ""));
        // the skipped release is not offered again
        SharedPreferencesHelper.remove(app, "apkUpdateRedTip");
        openMain();
        idleUntil(() -> SharedPreferencesHelper.get(app, "apkUpdateRedTip", false).equals(true));
        assertSame(optional, ShadowDialog.getLatestDialog());
    }

    // ---- beacon auto check-in

    @Test
    public void theNearestBeaconIsCheckedInWithVibrationAndToast() {
        // location was denied once, then granted in Settings
        SharedPreferencesHelper.put(app, "deniedPermission:定位", true);
        openMain();
        MinewBeaconManager beacons = MinewBeaconManager.getInstance(app);
        // The beacon library reports beacons only after Bluetooth is powered on, so the state is
        // set and applied before the report.
        beacons.setBluetoothState(BluetoothState.BluetoothStatePowerOn);
        idle();
        // Both beacons share major 10001. B1, at -50, is stronger than B2 at -80, so it is taken
        // as nearest. The check-in record must carry the device name that the seed data gives B1.
        beacons.report(Arrays.asList(new MinewBeacon("B2", "d2", "10001", "6", -80, 90), new MinewBeacon("B1", "d1", "10001", "5", -50, 80)));
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("1号楼大堂", server.store.table("patrol_records").getJSONObject(0).getString("device_name"));
        assertEquals("自动打卡完成，请前往下一个巡更地点", ShadowToast.getTextOfLatestToast());
        // A successful check-in vibrates for 200 ms as well as showing the toast.
        assertEquals(200, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void anUnknownBeaconChecksNothingIn() {
        openMain();
        MinewBeaconManager beacons = MinewBeaconManager.getInstance(app);
        beacons.setBluetoothState(BluetoothState.BluetoothStatePowerOn);
        idle();
        // C1 belongs to park 2; the app is in park 1
        beacons.report(Arrays.asList(new MinewBeacon("C1", "d3", "10002", "1", -40, 70)));
        // Nothing is expected to happen, so the test waits 1.5 s of wall time while running the
        // queue. A reply arriving in that time would still fail the assertions below.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertTrue(server.store.table("patrol_records").isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    // ---- home hub

    @Test
    public void eachHomeTileOpensItsScreen() {
        MainActivity main = openMain();
        RecyclerView tiles = shown(main).getView().findViewById(R.id.home_tiles);
        // Each entry has the form "label|route". The list must have one tile per entry in the same
        // order.
        String[] items = app.getResources().getStringArray(R.array.home_tiles);
        assertTrue(items.length > 0);
        assertEquals(items.length, tiles.getAdapter().getItemCount());
        for (int i = 0; i < items.length; i++) {
            RecyclerView.ViewHolder holder = row(tiles, i);
            assertEquals(items[i].split("\\|")[0], text(holder.itemView, R.id.home_tile));
            holder.itemView.performClick();
            idle();
            // LogisticsCenter.completion resolves the tile's route to its destination class. That
            // class must match the activity the tap started, and the entry text serves as the
            // failure message.
            Postcard route = ARouter.getInstance().build(items[i].split("\\|")[1]);
            LogisticsCenter.completion(route);
            assertEquals(items[i], route.getDestination().getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    // ---- messages

    private MsgItemFragment page(MainActivity main, String type) {
        for (Fragment f : shown(main).getChildFragmentManager().getFragments()) {
            if (f instanceof MsgItemFragment && type.equals(f.getArguments().getString("position")) && f.getView() != null) {
                return (MsgItemFragment) f;
            }
        }
        return null;
    }

    @Test
    public void messagesPagesRefreshLoadMoreOpenAndAllRead() {
        MainActivity main = openMain();
        click(main, R.id.rl_home_statistics);
        View tab = shown(main).getView();
        assertEquals("消息", text(tab, R.id.title));
        ViewPager pager = tab.findViewById(R.id.msg_vp);
        assertEquals(Arrays.asList("工单消息", "业务消息", "其他消息"), Arrays.asList(pager.getAdapter().getPageTitle(0).toString(),
                pager.getAdapter().getPageTitle(1).toString(), pager.getAdapter().getPageTitle(2).toString()));

        MsgItemFragment work = page(main, "1");
        RecyclerView list = work.getView().findViewById(R.id.swipe_target);
        // The first load shows 20 work messages, and loading more adds the 3 left in the seed
        // data, for 23.
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        SwipeToLoadLayout swipe = work.getView().findViewById(R.id.swipeToLoadLayout);
        swipe.setLoadingMore(true);
        idleUntil(() -> list.getAdapter().getItemCount() == 23);

        // A newer unread work message. Refreshing reloads the first page only, so the count drops
        // back to 20 with this message on top.
        JSONObject fresh = JSONObject.parseObject("{\"user_id\":\"1\",\"message_type\":\"1\",\"msg_title\":\"新的报修\",\"msg_text\":\"3号楼漏水\",\"msg_param\":\"{}\",\"created_time\":\"2024-06-01T08:00:00\",\"is_read\":0}");
        fresh.put("msg_id", server.store.newId());
        server.store.table("messages").add(fresh);
        swipe.setRefreshing(true);
        idleUntil(() -> list.getAdapter().getItemCount() == 20 && "新的报修".equals(text(row(list, 0).itemView, R.id.tv_title)));
        // The stored timestamp is shown with its date and minutes, without seconds or the T
        // separator.
        assertEquals("2024-06-01 08:00", text(row(list, 0).itemView, R.id.tv_time));

        // Page index 2 is the other-messages page, whose type argument is "4". It holds 2 seeded
        // messages.
        pager.setCurrentItem(2);
        idle();
        RecyclerView other = page(main, "4").getView().findViewById(R.id.swipe_target);
        idleUntil(() -> other.getAdapter().getItemCount() == 2);
        View notice = row(other, 0).itemView;
        assertEquals("园区通知", text(notice, R.id.tv_title));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.shortcut_num).getVisibility());
        int before = unread();
        // Tapping an unread notice opens its page in a web view at the server's address. It hides
        // the row's dot at once, marks the message read on the server, and lowers the tab badge by
        // one.
        notice.performClick();
        idle();
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "/notice/holiday", web.getStringExtra("url"));
        assertEquals(View.GONE, row(other, 0).itemView.findViewById(R.id.shortcut_num).getVisibility());
        idleUntil(() -> unread() == before - 1);
        TextView badge = main.findViewById(R.id.rl_home_statistics).findViewById(R.id.shortcut_num);
        idleUntil(() -> String.valueOf(before - 1).equals(badge.getText().toString()));

        // The title's more button marks every message read, so unread() reaches 0 and the badge is
        // hidden.
        click(main, R.id.more);
        idleUntil(() -> unread() == 0 && badge.getVisibility() == View.GONE);
    }

    // ---- "my" tab

    private View myTab(MainActivity main) {
        // Switches to the "my" tab and returns its root view. Views found under it stay valid for
        // later checks.
        click(main, R.id.home_my);
        return shown(main).getView();
    }

    @Test
    public void myTabProfileInfoAndEditedNameShownAfter() {
        // Set before the screen opens so the profile reply already carries a head image path.
        user().put("user_img", "/files/head.png");
        MainActivity main = openMain();
        View my = myTab(main);
        assertEquals("张伟", text(my, R.id.name));
        assertEquals("巡检主管", text(my, R.id.tv_position));

        click(main, R.id.head);
        Intent infoIntent = nextStarted(main);
        PersonInfoActivity info = launch(PersonInfoActivity.class, infoIntent);
        idleUntil(() -> "13800000000".equals(text(info.getWindow().getDecorView(), R.id.account)));
        assertEquals("物业部", text(info.getWindow().getDecorView(), R.id.user_dept));
        assertEquals("李娜", text(info.getWindow().getDecorView(), R.id.department));
        assertEquals("物业管理员、资产管理员", text(info.getWindow().getDecorView(), R.id.sys_name));
        // Tapping the head in the info screen opens a dialog, which is only checked for being
        // shown.
        click(info, R.id.head);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        click(info, R.id.user_name);
        Intent editIntent = nextStarted(info);
        EditNameActivity edit = launch(EditNameActivity.class, editIntent);
        assertEquals("姓名", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        ((EditText) edit.findViewById(R.id.edit_name)).setText("张大伟");
        // The counter shows the characters left of a 10-character limit. "张大伟" is 3 characters, so
        // it shows 10 − 3 = 7.
        assertEquals("7", ((TextView) edit.findViewById(R.id.edit_num_len)).getText().toString());
        // Saving sends the new name, finishes with RESULT_OK once the server accepts it, and the
        // store's user_name changes.
        click(edit, R.id.more);
        idleUntil(edit::isFinishing);
        assertEquals("张大伟", user().getString("user_name"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // Robolectric does not route results between activities, so each result is handed on by
        // hand. The info screen reloads, and main's result refreshes the name in the already-open
        // "my" tab.
        shadowOf(info).receiveResult(editIntent, Activity.RESULT_OK, null);
        idleUntil(() -> "张大伟".equals(text(info.getWindow().getDecorView(), R.id.user_name)));
        shadowOf(main).receiveResult(infoIntent, Activity.RESULT_OK, null);
        assertEquals("张大伟", text(my, R.id.name));
    }

    @Test
    public void editNameRefusesEmptyAndLongTexts() {
        loginAs(server, "13800000000");
        // Type 1 edits the nickname field, as the final assertion on nick_name shows.
        EditNameActivity edit = launch(EditNameActivity.class, new Intent(app, EditNameActivity.class).putExtra("name", "阿伟").putExtra("type", 1));
        EditText name = edit.findViewById(R.id.edit_name);
        name.setText("");
        assertFalse(edit.findViewById(R.id.more).isEnabled());
        // The input holds 11 characters and is cut to the first 10. The save button is disabled
        // while the text is empty.
        name.setText("一二三四五六七八九十十一");
        assertEquals("一二三四五六七八九十", name.getText().toString());
        click(edit, R.id.more);
        idleUntil(edit::isFinishing);
        assertEquals("一二三四五六七八九十", user().getString("nick_name"));
    }

    @Test
    public void cacheSettingsShowSizesKeepAutoPlayAndClean() throws Exception {
        // A 2048-byte file in the photo folder makes the measured cache non-empty, so cleaning has
        // something to delete.
        File photo = new File(SDCardUtils.PHOTOPATH, "a.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[2048]);
        }
        MainActivity main = openMain();
        myTab(main);
        click(main, R.id.set_cache_lin);
        NetCacheActivity cache = launch(NetCacheActivity.class, nextStarted(main));
        // The size labels are filled asynchronously and start as "-" or empty. The test waits for
        // a real value, then expects the total to equal the image and video figure.
        idleUntil(() -> !"-".equals(text(cache.getWindow().getDecorView(), R.id.all_cache)) && !text(cache.getWindow().getDecorView(), R.id.all_cache).isEmpty());
        assertEquals(text(cache.getWindow().getDecorView(), R.id.all_cache), text(cache.getWindow().getDecorView(), R.id.img_video_cache));
        assertNotEquals("0.0Byte", text(cache.getWindow().getDecorView(), R.id.all_cache));

        // The auto-play switch is stored under "auto_play".
        click(cache, R.id.auto_play);
        assertEquals(true, SharedPreferencesHelper.get(app, "auto_play", false));
        // Cleaning needs confirmation. It deletes the photo file and resets the total to
        // "0.0Byte".
        click(cache, R.id.clean_cache);
        confirmDialog();
        idleUntil(() -> "0.0Byte".equals(text(cache.getWindow().getDecorView(), R.id.all_cache)));
        assertFalse(photo.exists());
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
    }

    private int notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
    }

    @Test
    public void pushShowsANotificationOnlyWhileNotificationsAreOn() throws Exception {
        // Before any setting is changed, receiving is on, so a delivered push adds one
        // notification.
        PushAgent.getInstance(app).deliver(new UMessage(new org.json.JSONObject("{\"body\":{\"title\":\"园区通知\",\"text\":\"今晚停电检修\"}}")));
        assertEquals(1, notifications());

        MainActivity main = openMain();
        myTab(main);
        click(main, R.id.open_msg_lin);
        PrivacyNotificationActivity privacy = launch(PrivacyNotificationActivity.class, nextStarted(main));
        // The switch stores receiving as off, so the second push adds none and the count stays at
        // 1.
        click(privacy, R.id.receive_notification_message);
        assertFalse(SP.getReceive(app));
        PushAgent.getInstance(app).deliver(new UMessage(new org.json.JSONObject("{\"body\":{\"title\":\"园区通知\",\"text\":\"明早恢复\"}}")));
        assertEquals(1, notifications());
    }

    private ShadowFingerprintManager fingerprints() {
        return Shadow.extract(app.getSystemService(FingerprintManager.class));
    }

    private void withFingerprint(boolean enrolled) {
        // The fingerprint screens need the system feature, detected hardware and an enrolled
        // count. enrolled picks 1 or 0 prints.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fm = fingerprints();
        fm.setIsHardwareDetected(true);
        fm.setDefaultFingerprints(enrolled ? 1 : 0);
    }

    @Test
    public void fingerprintSwitchGoesThroughTheMainScreen() {
        withFingerprint(true);
        MainActivity main = openMain();
        View my = myTab(main);
        assertEquals("去开启", text(my, R.id.tv_finger_auth));
        // Each press of the switch asks for confirmation. Confirming flips the per-user
        // fingerprint entry and the label, from off to on here and back on the second press.
        click(main, R.id.open_fingerprint);
        confirmDialog();
        assertEquals("已开启", text(my, R.id.tv_finger_auth));
        User entry = SharedPreferencesHelper.getFingerAuthUser(app, SharedPreferencesHelper.getUserFromSP(app));
        assertTrue(entry.isOpenFingerAuth());

        click(main, R.id.open_fingerprint);
        confirmDialog();
        assertEquals("去开启", text(my, R.id.tv_finger_auth));
        assertFalse(SharedPreferencesHelper.getFingerAuthUser(app, entry).isOpenFingerAuth());
    }

    @Test
    public void withoutEnrolledFingerprintsTheSwitchSendsToSettings() {
        withFingerprint(false);
        MainActivity main = openMain();
        myTab(main);
        click(main, R.id.open_fingerprint);
        // With no prints enrolled, the switch opens a dialog asking to enrol first, and confirming
        // opens system Settings.
        assertEquals("手机指纹功能未开启，请先录入指纹？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_title));
        confirmDialog();
        assertEquals(android.provider.Settings.ACTION_SETTINGS, nextStarted(main).getAction());
    }

    @Test
    public void unbindWeChatThenLogout() {
        // Marks the seed user as bound on the server before login, so the profile shows the bound
        // state.
        user().put("wx_bound", true);
        MainActivity main = openMain();
        View my = myTab(main);
        assertEquals("已绑定", text(my, R.id.tv_we_chat));
        click(main, R.id.un_we_chat_lin);
        confirmDialog();
        // Unbinding clears the flag both in the server store and in the locally stored user.
        idleUntil(() -> "未绑定".equals(text(my, R.id.tv_we_chat)));
        assertFalse(user().getBooleanValue("wx_bound"));
        assertFalse(SharedPreferencesHelper.getUserFromSP(app).isWx_bound());

        // The token is read before logout so the test can check that the server no longer knows it
        // afterwards.
        String token = LoginUtils.getToken(app).getAccess_token();
        click(main, R.id.mine_exit_login);
        confirmDialog();
        idleUntil(main::isFinishing);
        assertNull(server.store.userOfToken(token));
        assertFalse(LoginUtils.isLogin(app));
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- fingerprint login

    @Test
    public void verifyPasswordUpdatesTheFingerprintUser() {
        loginAs(server, "13800000000");
        User me = SharedPreferencesHelper.getUserFromSP(app);
        // Stores a fingerprint entry for the logged-in user with an outdated password, which the
        // verify screen must replace.
        me.setUser_pwd("old");
        me.setOpenFingerAuth(true);
        SharedPreferencesHelper.addAndUpdateFingerAuth(app, me);
        FingerVerifyPasswordActivity verify = launch(FingerVerifyPasswordActivity.class, new Intent(app, FingerVerifyPasswordActivity.class));
        // Confirm stays disabled until a password is typed.
        assertFalse(verify.findViewById(R.id.tv_confirm).isEnabled());
        EditText pwd = verify.findViewById(R.id.modify_phone_et);
        pwd.setText("wrong1");
        click(verify, R.id.tv_confirm);
        // A wrong password only shows a toast and keeps the screen open.
        idleUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
        pwd.setText("park123456");
        idleFor(1000);
        click(verify, R.id.tv_confirm);
        idleUntil(verify::isFinishing);
        // After the server accepts the password, both the per-user fingerprint entry and the
        // "finger_user" object hold the new password.
        assertEquals("park123456", SharedPreferencesHelper.getFingerAuthUser(app, me).getUser_pwd());
        assertEquals("park123456", ((User) SharedPreferencesHelper.getObjectFromPreferences(app, "finger_user")).getUser_pwd());
    }

    @Test
    public void fingerprintLoginLogsTheStoredUserIn() {
        withFingerprint(true);
        // Copies the seed user's server row into a User through JSON. With the flag on, it becomes
        // the stored fingerprint user the login screen shows.
        User finger = JSONObject.parseObject(user().toJSONString(), User.class);
        finger.setOpenFingerAuth(true);
        SP.putFingerUser(app, finger);
        ARouter.getInstance().build("/login_finger/home").navigation();
        LoginFingerprintActivity login = launch(LoginFingerprintActivity.class, nextStarted());
        assertEquals("张伟", text(login.getWindow().getDecorView(), R.id.tv_name));
        click(login, R.id.iv_fingerprint);
        // The shadow reports a successful scan. The screen then logs the stored user in and starts
        // the main screen with FLAG_ACTIVITY_CLEAR_TASK set, so earlier screens are dropped.
        fingerprints().authenticationSucceeds();
        idleUntil(login::isFinishing);
        assertTrue(LoginUtils.isLogin(app));
        assertEquals("张伟", SharedPreferencesHelper.getUserFromSP(app).getUser_name());
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    // ---- web pages

    private void pageReports(Class<? extends JsWebViewActivity> cls, Intent intent, boolean refresh, int result) {
        JsWebViewActivity page = launch(cls, intent);
        WebView view = page.findViewById(R.id.webView);
        assertEquals(server.url() + "/agreement", shadowOf(view).getLastLoadedUrl());
        assertEquals("工单详情", text(page.getWindow().getDecorView(), R.id.title));
        JsWebViewActivity.JsBridge bridge = (JsWebViewActivity.JsBridge) shadowOf(view).getJavascriptInterface(JsWebViewActivity.JS_NAME);
        if (refresh) bridge.finishRefresh(); else bridge.finishPage();
        idle();
        assertTrue(page.isFinishing());
        assertEquals(result, shadowOf(page).getResultCode());
    }

    @Test
    public void webPagesLoadTheirUrlAndReportBack() {
        String url = server.url() + "/agreement";
        // finishRefresh finishes with result 10000, while finishPage finishes without setting one,
        // leaving RESULT_CANCELED. The portrait page is reached by its route.
        pageReports(AndroidJsActivity.class, new Intent(app, AndroidJsActivity.class).putExtra("title", "工单详情").putExtra("url", url), true, 10000);
        pageReports(WebViewJsActivity.class, new Intent(app, WebViewJsActivity.class).putExtra("title", "工单详情").putExtra("url", url), false, Activity.RESULT_CANCELED);
        ARouter.getInstance().build("/webview_portrait/home").withString("title", "工单详情").withString("url", url).navigation();
        pageReports(WebViewPortraitActivity.class, nextStarted(), true, 10000);
    }

    // ---- date, camera, emoji and quick comments

    @Test
    public void calendarReturnsThePickedDateAndCloses() {
        CalendarDayActivity calendar = launch(CalendarDayActivity.class, new Intent(app, CalendarDayActivity.class));
        View picker = calendar.findViewById(R.id.calendar_view);
        // CalendarCellView children exist only after layout. The picker is laid out 2000 px tall
        // so the current month's cells are created.
        picker.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 480, 2000);
        List<CalendarCellView> cells = new ArrayList<>();
        collectCells(picker, cells);
        CalendarCellView today = null;
        // Keeps the last cell that reports today. The result must carry a date within one day,
        // 86,400,000 ms, of now.
        for (CalendarCellView c : cells) if (c.isToday()) today = c;
        today.performClick();
        assertTrue(calendar.isFinishing());
        long picked = shadowOf(calendar).getResultIntent().getLongExtra("date", 0);
        assertEquals(Activity.RESULT_OK, shadowOf(calendar).getResultCode());
        assertTrue(Math.abs(picked - System.currentTimeMillis()) < 86_400_000L);

        // Passing false for "date_state_lin" makes that row INVISIBLE, and close finishes the
        // screen.
        CalendarDayActivity closed = launch(CalendarDayActivity.class, new Intent(app, CalendarDayActivity.class).putExtra("date_state_lin", false));
        assertEquals(View.INVISIBLE, closed.findViewById(R.id.date_state_lin).getVisibility());
        click(closed, R.id.close);
        assertTrue(closed.isFinishing());
    }

    /**
     * Walks the view tree depth first and collects every calendar cell in child order.
     */
    private static void collectCells(View v, List<CalendarCellView> out) {
        if (v instanceof CalendarCellView) out.add((CalendarCellView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectCells(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * EventBus subscriber, registered in the camera test, that records each MultiMedia posted when
     * a photo is sent.
     */
    public static class Received {
        final List<MultiMedia> media = new ArrayList<>();

        @Subscribe
        public void on(MultiMedia m) {
            media.add(m);
        }
    }

    /**
     * A down and an up touch 50 ms apart on the shutter count as one tap. The started intent opens
     * the preview with the photo's MultiMedia.
     */
    private Intent shoot(CameraActivity camera) throws Exception {
        View shutter = camera.findViewById(R.id.camera_img);
        long t = SystemClock.uptimeMillis();
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        Intent preview = shadowOf(camera).getNextStartedActivity();
        // the device's picture (Robolectric's camera gives an empty one)
        try (FileOutputStream out = new FileOutputStream(((MultiMedia) preview.getSerializableExtra("MultiMedia")).getUrl())) {
            // A 4x4 PNG written to the photo's path gives the preview a decodable image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return preview;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraTakesAPhotoToSendOrDiscard() throws Exception {
        Received received = new Received();
        EventBus.getDefault().register(received);
        CameraActivity camera = launch(CameraActivity.class, new Intent(app, CameraActivity.class));
        Intent preview = shoot(camera);
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String path = ((MultiMedia) preview.getSerializableExtra("MultiMedia")).getUrl();
        assertTrue(new File(path).exists());

        PicPreviewActivity send = launch(PicPreviewActivity.class, preview);
        click(send, R.id.sen_pic);
        assertTrue(send.isFinishing());
        // Sending finishes the preview with result 1 and posts the photo's MultiMedia. Camera
        // finishes when it receives result 1.
        assertEquals(1, shadowOf(send).getResultCode());
        assertEquals(path, received.media.get(0).getUrl());
        shadowOf(camera).receiveResult(preview, 1, null);
        assertTrue(camera.isFinishing());

        CameraActivity again = launch(CameraActivity.class, new Intent(app, CameraActivity.class));
        Intent second = shoot(again);
        String discarded = ((MultiMedia) second.getSerializableExtra("MultiMedia")).getUrl();
        PicPreviewActivity discard = launch(PicPreviewActivity.class, second);
        // Closing the preview deletes the new photo and posts nothing, so only the first photo was
        // received.
        click(discard, R.id.close);
        assertTrue(discard.isFinishing());
        assertFalse(new File(discarded).exists());
        assertEquals(1, received.media.size());
    }

    @Test
    public void emojiAndQuickCommentsHandTheTappedItemOn() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> got = new ArrayList<>();
        EmojiFramgent emoji = new EmojiFramgent();
        // Both callbacks append to the same list, so its order is the order of the taps.
        emoji.setAddEmoji(got::add);
        FastCommentFragment comments = new FastCommentFragment();
        comments.setFastComment(got::add);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, emoji).add(android.R.id.content, comments).commitNow();

        RecyclerView grid = emoji.getView().findViewById(R.id.m_recycler_view);
        // The emoji grid holds 144 items. The first tap passes the emoji at position 1, and the
        // second passes the text of the second quick-comment tag.
        assertEquals(144, grid.getAdapter().getItemCount());
        row(grid, 1).itemView.performClick();
        ViewGroup tags = comments.getView().findViewById(R.id.fast_comment_tag);
        tags.getChildAt(1).performClick();
        assertEquals(Arrays.asList(new String(Character.toChars(0x1F602)), " 里面美女好多"), got);
    }
}
