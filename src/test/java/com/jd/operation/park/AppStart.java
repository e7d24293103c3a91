package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solnevex.library.utils.SharedPreferencesHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import park.server.StubServer;

/**
 * The start (README): the stub server, then the manifest's launcher activity in Robolectric, walking
 * the start path as a person would (splash -> agreement -> splash -> welcome, then a later start:
 * splash -> login with the seed user -> main) and printing what each screen shows. Run it with
 * mvn -B test -Dtest=AppStart (it is not one of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static void show(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + ": " + visibleTexts(a));
    }

    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        show(a);
        return a;
    }

    @Test
    public void walk() throws Exception {
        StubServer server = startServer();
        System.out.println("== stub server at " + server.url());
        try {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity splash = open(launcher);
            Activity agreement = open(nextStarted(splash));
            click(agreement, R.id.agree);
            splash = open(nextStarted(agreement));
            idleFor(2000);
            open(nextStarted(splash));
            // a later start: the welcome is done, no login yet -> the login screen
            splash = open(launcher);
            idleFor(2000);
            Activity login = open(nextStarted());
            ((EditText) login.findViewById(R.id.phone)).setText("13800000000");
            ((EditText) login.findViewById(R.id.password)).setText("park123456");
            show(login);
            click(login, R.id.login);
            idleUntil(login::isFinishing);
            System.out.println("== logged in as " + SharedPreferencesHelper.getUserFromSP(login).getUser_name());
            // the main screen and each of its tabs
            Activity main = open(nextStarted());
            click(main, R.id.rl_home_statistics);
            idleUntil(() -> visibleTexts(main).contains("报修工单待处理"));
            show(main);
            click(main, R.id.home_my);
            show(main);
        } finally {
            server.stop();
        }
    }
}
