package com.jd.operation.park;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.utils.SharedPreferencesHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import park.server.StubServer;

/** What the tests share: the stub server the app talks to, and waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A fresh server from the seed; every base URL of the app points at it. */
    public static StubServer startServer() {
        try {
            StubServer server = new StubServer().start();
            pointAppAt(server.url());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void pointAppAt(String url) {
        SolneVexConfig.USER_DEVELOP_SOLNEVEX = SolneVexConfig.USER_TEST_SOLNEVEX = SolneVexConfig.USER_PROD_SOLNEVEX = SolneVexConfig.USER_PRE_SOLNEVEX = url;
        SolneVexConfig.USER_DEVELOP_WEIXINSITE = SolneVexConfig.USER_TEST_WEIXINSITE = SolneVexConfig.USER_PROD_WEIXINSITE = SolneVexConfig.USER_PRE_PROD_WEIXINSITE = url;
        SolneVexConfig.PARK_DEVELOP_SOLNEVEX = SolneVexConfig.PARK_TEST_SOLNEVEX = SolneVexConfig.PARK_PROD_SOLNEVEX = SolneVexConfig.PARK_PRE_SOLNEVEX = url;
        SolneVexConfig.PARK_DEVELOP_OAUTHSITE = SolneVexConfig.PARK_TEST_OAUTHSITE = SolneVexConfig.PARK_PROD_OAUTHSITE = SolneVexConfig.PARK_PRE_OAUTHSITE = url;
    }

    /** Logs the seed user with this account in, as the app keeps a login (token and user). */
    public static JSONObject loginAs(StubServer server, String account) {
        JSONObject row = server.store.find("users", "user_account", account);
        LoginToken token = new LoginToken();
        token.setAccess_token(server.store.login(row));
        SharedPreferencesHelper.putObjectToSP(RuntimeEnvironment.getApplication(), token, "token");
        SharedPreferencesHelper.saveUserToSP(RuntimeEnvironment.getApplication(), JSONObject.parseObject(row.toJSONString(), User.class));
        return row;
    }

    /** Runs the main looper until done holds (network replies arrive from OkHttp's threads). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no request of the app is in flight and the replies have run. */
    public static void idleNetwork() {
        try {
            java.lang.reflect.Field f = com.solnevex.library.net.connection.NetHelper.class.getDeclaredField("client");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            idleUntil(() -> client.dispatcher().runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Ends a test's traffic: its requests and image loads finish and their replies run now, so that
     * none lands in the next test (whose start runs what is queued on the main looper).
     */
    public static void finish(StubServer server) {
        idleNetwork();
        com.bumptech.glide.Glide.tearDown();
        idle();
        server.stop();
    }

    /** A load more while the server can't be reached, then one when it can. */
    public static void loadMoreFailingOnce(com.aspsine.swipetoloadlayout.SwipeToLoadLayout swipe, StubServer server) {
        pointAppAt("http://127.0.0.1:1");
        swipe.setLoadingMore(true);
        idleNetwork();
        pointAppAt(server.url());
        swipe.setLoadingMore(true);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view and lets the main looper run (ButterKnife ignores clicks until it has). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Closes a screen as the system does: finish, then destroy. */
    public static void close(Activity a) {
        a.finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(a);
    }

    /** The next activity started on the application (ARouter without a context) or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the given one started, or null. */
    public static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> visibleTexts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
