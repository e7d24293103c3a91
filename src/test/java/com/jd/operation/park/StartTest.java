/*
 * These Robolectric tests cover the start path: SplashActivity chooses between the agreement
 * screen, a cached ad with a countdown, and the welcome screen. The choice is made from state it
 * reads at launch: the agreement cache file and shared-preference entries such as "first_boot" and
 * "advertisement". Tests therefore set that state before launching, and use fixed idle times to
 * pass the splash's timers. The web screen tests check its title, loaded URL, progress bar and
 * back button.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvivo.solnevex.park.activity.AgreementActivity;
import com.belvivo.solnevex.park.activity.SplashActivity;
import com.belvivo.solnevex.park.activity.WelcomeActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.AdvertFile;
import com.solnevex.library.bean.Advertisement;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLCacheUtil;
import com.solnevex.library.utils.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import park.server.StubServer;

/** The start path: agreement, splash (ad, environment), welcome, and the web page. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A fresh StubServer for each test; no user is logged in, since the start screens come before
     * login.
     */
    private StubServer server;
    private Context app;

    @Before
    public void setUp() {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        finish(server);
    }

    private void agreed() {
        // Writes a non-empty value to the agreement file. The tests treat any non-empty content as
        // agreed and an empty read as not agreed.
        ZLCacheUtil.writeFileData(app, ZLCacheUtil.CACHE_AGREEMENT_NAME, "agreed");
    }

    @Test
    public void firstLaunchAsksTheAgreementThenGoesOn() {
        // With no agreement file, the splash finishes at once and starts the agreement screen.
        SplashActivity splash = launch(SplashActivity.class, null);
        assertTrue(splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());

        AgreementActivity agreement = launch(AgreementActivity.class, next);
        click(agreement, R.id.agree);
        assertTrue(agreement.isFinishing());
        // Agreeing writes the agreement file and then starts the splash again.
        assertFalse(ZLCacheUtil.readFileData(app, ZLCacheUtil.CACHE_AGREEMENT_NAME).isEmpty());
        Intent again = nextStarted(agreement);
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());

        // the next launch skips the agreement and shows the splash
        SplashActivity second = launch(SplashActivity.class, again);
        // With the agreement on file, the splash neither finishes nor starts anything before its
        // timer runs.
        assertFalse(second.isFinishing());
        assertNull(nextStarted(second));
    }

    @Test
    public void decliningTheAgreementLeaves() {
        SplashActivity splash = launch(SplashActivity.class, null);
        AgreementActivity agreement = launch(AgreementActivity.class, nextStarted(splash));
        click(agreement, R.id.disagree);
        assertTrue(agreement.isFinishing());
        // Declining closes the screen without starting any other screen.
        assertNull(nextStarted(agreement));
        // The file stays empty, so the next launch asks again.
        assertEquals("", ZLCacheUtil.readFileData(app, ZLCacheUtil.CACHE_AGREEMENT_NAME));
    }

    @Test
    public void firstBootOpensWelcomeWhichClearsTheFlag() {
        agreed();
        SplashActivity splash = launch(SplashActivity.class, null);
        // Two seconds let the splash timer run out when no ad is cached.
        idleFor(2000);
        assertTrue(splash.isFinishing());
        Intent next = nextStarted(splash);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        launch(WelcomeActivity.class, next);
        // Launching the welcome screen stores false under "first_boot". The default true passed
        // here is returned only while the key is absent.
        assertEquals(false, SharedPreferencesHelper.get(app, "first_boot", true));
    }

    @Test
    public void splashTakesTheSitesTheServerGives() {
        agreed();
        // The base URL is pointed at another address, so the wait below only passes once the
        // splash has set it to the URL the stub server gives.
        SolneVexConfig.PARK_PROD_SOLNEVEX = "http://127.0.0.1:9";
        launch(SplashActivity.class, null);
        idleUntil(() -> server.url().equals(SolneVexConfig.PARK_PROD_SOLNEVEX));
    }

    private SplashActivity splashWithAd() {
        agreed();
        // The ad's file has an image type and is served by the stub server; its link also points
        // at the stub server.
        AdvertFile file = new AdvertFile();
        file.setType("image/png");
        file.setUrl(server.url() + "/files/ad.png");
        Advertisement ad = new Advertisement();
        ad.setAdvert_url(server.url() + "/ad/spring");
        ad.setAdvertFile(file);
        // Saved under the "advertisement" key, where the splash looks for a cached ad at launch.
        SharedPreferencesHelper.saveObjectToSP(app, ad, "advertisement");
        SplashActivity splash = launch(SplashActivity.class, null);
        // The same two seconds as the plain path pass the splash's first wait, so the ad is
        // showing when this returns.
        idleFor(2000);
        return splash;
    }

    @Test
    public void cachedAdCountsDownThenGoesOn() {
        SplashActivity splash = splashWithAd();
        // While the ad shows, the plain splash image is hidden.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_iv).getVisibility());
        idleFor(1000);
        // One second into the ad, the counter reads 4 and the splash is still open.
        assertEquals("4", ((TextView) splash.findViewById(R.id.time)).getText().toString());
        assertFalse(splash.isFinishing());
        idleFor(4500);
        // After 4.5 s more, the counter reads 0 and the splash has moved on to the welcome screen.
        assertEquals("0", ((TextView) splash.findViewById(R.id.time)).getText().toString());
        assertTrue(splash.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void videoAdsWithoutWifiAreNotCached() throws Exception {
        agreed();
        SplashActivity splash = launch(SplashActivity.class, null);
        // The splash's private handler field is read by reflection, so its message can be
        // delivered directly without a server round trip.
        java.lang.reflect.Field f = SplashActivity.class.getDeclaredField("handler");
        f.setAccessible(true);
        Handler handler = (Handler) f.get(splash);
        // Each entry's advert_file is itself a JSON string, which is why the quotes are escaped
        // twice. The inner object holds only a video type.
        String ad = "{\"advert_file\":\"{\\\"type\\\":\\\"video/mp4\\\"}\"}";
        // Message 333 carries a JSON array of two such video ads.
        handler.handleMessage(Message.obtain(handler, 333, "[" + ad + "," + ad + "]"));
        // With the test environment's network state, neither video ad is saved to preferences.
        assertNull(SharedPreferencesHelper.getObjectFromPreferences(app, "advertisement"));
    }

    @Test
    public void adSkipAndDetail() {
        SplashActivity splash = splashWithAd();
        // The countdown tile skips the ad and goes straight to the welcome screen.
        click(splash, R.id.rl_adv_time);
        assertTrue(splash.isFinishing());
        assertEquals(WelcomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());

        splash = splashWithAd();
        click(splash, R.id.rl_detail);
        // The detail tile starts the web screen with the ad link first, then the welcome screen;
        // intents come out in the order they were started.
        Intent web = nextStarted(splash);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(WelcomeActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertEquals(server.url() + "/ad/spring", web.getStringExtra("url"));
    }

    @Test
    public void webPageLoadsShowsProgressAndCloses() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("title", "园区协议").putExtra("url", server.url() + "/agreement");
        WebViewActivity web = launch(WebViewActivity.class, intent);
        assertEquals("园区协议", ((TextView) web.findViewById(R.id.title)).getText().toString());
        WebView view = web.findViewById(R.id.webview);
        // The page is loaded from the "url" extra as given.
        assertEquals(server.url() + "/agreement", shadowOf(view).getLastLoadedUrl());

        ProgressBar bar = web.findViewById(R.id.progressbar_horizontal);
        // Progress is delivered by calling the chrome client by hand. At 45 the bar shows that
        // value.
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 45);
        idle();
        assertEquals(45, bar.getProgress());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        // At 100 the bar is hidden; the check needs no idle step after this call.
        assertEquals(View.GONE, bar.getVisibility());

        click(web, R.id.back);
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageWithoutTitleSaysDetail() {
        WebViewActivity web = launch(WebViewActivity.class, new Intent(app, WebViewActivity.class));
        // With no "title" extra, the title falls back to the text shown here.
        assertEquals("详情", ((TextView) web.findViewById(R.id.title)).getText().toString());
    }
}
