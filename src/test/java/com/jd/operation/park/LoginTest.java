/*
 * Drives the login and account screens end to end under Robolectric against a StubServer, which
 * setUp starts and tearDown finishes; tearDown also restores ZLConfig.envMode from the build
 * config. Helpers open the login screen through the splash screen, type into fields by id, follow
 * the intent each screen starts and launch the expected activity from it. Other helpers poll until
 * a toast, a code-sent label or a started activity appears. Assertions read back the server
 * store's rows, the user and token kept in shared preferences, and the toasts and dialogs shown.
 * WeChat login is simulated by installing a package carrying the SDK's WeChat signature and
 * sending the SDK's auth response to the app's entry activity.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.belvivo.solnevex.park.activity.SplashActivity;
import com.solnevex.library.base.WebViewActivity;
import com.solnevex.library.bean.LoginToken;
import com.solnevex.library.bean.LoginWxUser;
import com.solnevex.library.bean.User;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.config.ZLCacheUtil;
import com.solnevex.library.config.ZLConfig;
import com.solnevex.library.utils.KeyBoardUtils;
import com.solnevex.library.utils.LoginUtils;
import com.solnevex.library.utils.SharedPreferencesHelper;
import com.solnevex.login.view.*;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.net.vallefen.park.wxapi.WXEntryActivity;
import park.server.LoginApi;
import park.server.StubServer;

/** The login and account screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The account the password tests log in with; userRow looks up its store row by this phone.
     */
    private static final String PHONE = "13800000000", PWD = "park123456";
    /**
     * A new server is started for each test in setUp; tearDown passes it to finish.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        finish(server);
        // envMode is a static field that several tests set, so tearDown puts back the build's
        // value for the next test.
        ZLConfig.envMode = com.belvivo.solnevex.park.BuildConfig.EVN_MODE;
    }

    // ---- helpers

    /** The login screen as a later start of the app opens it: splash, no login -> /login/home. */
    private LoginActivity openLogin() {
        // The agreement file and a false first_boot flag mark the app as already started once;
        // both are set before the splash launches.
        ZLCacheUtil.writeFileData(app, ZLCacheUtil.CACHE_AGREEMENT_NAME, "agreed");
        SharedPreferencesHelper.put(app, "first_boot", false);
        launch(SplashActivity.class, null);
        // Two seconds of idle time pass before the login intent is looked for among the intents
        // started on the application.
        idleFor(2000);
        return next(null, LoginActivity.class);
    }

    /**
     * Opens the login screen, submits the credentials, waits until the screen finishes and checks
     * that the main screen was started. The account tests use it as their logged-in starting
     * point.
     */
    private LoginActivity login(String phone, String pwd) {
        LoginActivity login = openLogin();
        type(login, R.id.phone, phone);
        type(login, R.id.password, pwd);
        click(login, R.id.login);
        idleUntil(login::isFinishing);
        assertMainOpened();
        return login;
    }

    /** The screen the given one (or, for null, ARouter on the application) started, opened. */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // A null from reads the application's started intents, where context-free ARouter
        // navigation lands; otherwise it reads the activity's own. The class-name check fails fast
        // when a flow goes to another screen. The checked intent is then launched, so its extras
        // reach the new activity.
        Intent i = from == null ? nextStarted() : nextStarted(from);
        assertNotNull("nothing started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return launch(cls, i);
    }

    /** Waits for the reply that makes the screen start the next one. */
    private static <T extends Activity> T awaitNext(Activity from, Class<T> cls) {
        // Polls until from has a pending started intent, for screens that move on only after a
        // server reply arrives.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, cls);
    }

    private static <T extends Activity> T route(String path, Class<T> cls) {
        // navigation is called without a context, so the started intent is looked for on the
        // application.
        ARouter.getInstance().build(path).navigation();
        return next(null, cls);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls rather than checking once, because toasts that follow a server reply appear only after
     * the request completes.
     */
    private static void awaitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void awaitCodeSent(Activity a, int id) {
        // The get-code button's label changes to one starting with "已发送(" once the code request
        // succeeds; waiting for that prefix waits out the request.
        idleUntil(() -> text(a, id).startsWith("已发送("));
    }

    /** Closes a screen whose code countdown runs; its countdown stops and the app lives on. */
    private static void closeDuringCountdown(Activity a) throws InterruptedException {
        // The label read just after close must still be the same after 1500 ms of real time and
        // another idle. A countdown still running would have changed it.
        close(a);
        idle();
        String shown = text(a, R.id.get_code);
        Thread.sleep(1500);
        idle();
        assertEquals(shown, text(a, R.id.get_code));
    }

    /** Picks the environment at index on a login screen's chooser and confirms it. */
    private static void chooseEnvironment(Activity login, int index) throws Exception {
        click(login, R.id.tvChoseService);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.dialog_wheel);
        // NumberPicker keeps its listener in a private field, so reflection fetches it and calls
        // onValueChange directly with old value 0 and new value index. The confirm button then
        // applies the choice.
        java.lang.reflect.Field l = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        l.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) l.get(wheel)).onValueChange(wheel, 0, index);
        dialog.findViewById(R.id.dialog_confirm).performClick();
    }

    private JSONObject userRow(String account) {
        // Returns the users row whose user_account equals account, or null when there is none.
        // Several tests also put fields into the returned row to prepare server state before a
        // flow.
        return server.store.find("users", "user_account", account);
    }

    /** ARouter's /main/main_home (MainActivity). */
    private static void assertMainOpened() {
        // Takes the next intent started on the application and checks by class name that it
        // targets MainActivity.
        Intent main = nextStarted();
        assertNotNull("main not opened", main);
        assertEquals("com.belvivo.solnevex.park.activity.MainActivity", main.getComponent().getClassName());
    }

    /** The WeChat app on the device (signed as WeChat, which the SDK checks). */
    private void installWeChat() throws Exception {
        // The SDK's expected signature is read from its private WX_APP_SIGNATURE constant. The
        // com.tencent.mm package is then installed with that signature, so the SDK's check passes.
        java.lang.reflect.Field sig = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        sig.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature((String) sig.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wx);
    }

    /** WeChat's answer to the auth request, sent through the SDK's channel as the WeChat app sends it (marked as its). */
    private WXEntryActivity wxReply(String code) throws Exception {
        installWeChat();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "park_login";
        // The args address the reply to the app's own .wxapi.WXEntryActivity, and the response is
        // written into their bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // A ContextWrapper that reports com.tencent.mm as its package makes the sent message
        // appear to come from WeChat.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(weChat, args));
        Intent reply = nextStarted().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The started component may be an alias, so its declared targetActivity must be
        // WXEntryActivity. The entry activity finishes itself as soon as it has handled the
        // response.
        assertEquals(WXEntryActivity.class.getName(), app.getPackageManager().getActivityInfo(reply.getComponent(), 0).targetActivity);
        WXEntryActivity entry = launch(WXEntryActivity.class, reply);
        assertTrue(entry.isFinishing());
        return entry;
    }

    // ---- password login

    @Test
    public void passwordLoginGoesOnWithTheRightPasswordOnly() {
        LoginActivity login = openLogin();
        TextView button = login.findViewById(R.id.login);
        // Ten digits keep the button disabled even with a valid password. With eleven digits,
        // "park1" (5 characters) still keeps it disabled, and "park12" (6 characters) enables it.
        type(login, R.id.phone, "1380000000");
        type(login, R.id.password, PWD);
        assertFalse(button.isEnabled());
        type(login, R.id.phone, PHONE);
        type(login, R.id.password, "park1");
        assertFalse(button.isEnabled());
        type(login, R.id.password, "park12");
        assertTrue(button.isEnabled());

        // "park12" is not this account's password, so a toast appears, the screen stays open and
        // no login is stored.
        click(login, R.id.login);
        awaitToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(LoginUtils.isLogin(app));

        type(login, R.id.password, PWD);
        click(login, R.id.login);
        idleUntil(login::isFinishing);
        // On success, the user and plain password are kept in shared preferences, the stored
        // access token maps to user 1 on the server, and the server row records device_type "1".
        User user = SharedPreferencesHelper.getUserFromSP(app);
        assertEquals("张伟", user.getUser_name());
        assertEquals(PWD, user.getUser_pwd());
        assertEquals("1", server.store.userOfToken(LoginUtils.getToken(app).getAccess_token()).getString("user_id"));
        assertEquals("1", userRow(PHONE).getString("device_type"));
        assertMainOpened();
    }

    @Test
    public void environmentChooserSwitchesAndTakesThatEnvironmentsSites() throws Exception {
        // envMode 0 starts the chooser on its first entry. PARK_TEST_SOLNEVEX is first set to a
        // value unlike the server's url, so the later wait proves that the switch rewrote it.
        ZLConfig.envMode = 0;
        SolneVexConfig.PARK_TEST_SOLNEVEX = "http://127.0.0.1:9";
        LoginActivity login = openLogin();
        assertEquals(PHONE, text(login, R.id.phone));
        assertEquals("开发环境", text(login, R.id.tvChoseService));

        chooseEnvironment(login, 1);
        assertEquals(1, ZLConfig.envMode);
        assertEquals("测试环境", text(login, R.id.tvChoseService));
        idleUntil(() -> server.url().equals(SolneVexConfig.PARK_TEST_SOLNEVEX));
        click(login, R.id.tvChoseService);
        // Reopening the chooser shows the wheel already on the chosen index 1.
        assertEquals(1, ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_wheel)).getValue());
    }

    // ---- the new login screen

    @Test
    public void newLoginScreenLogsInThroughItsPresenter() throws Exception {
        ZLConfig.envMode = 0;
        // Index 3 of the chooser rewrites PARK_PRE_OAUTHSITE. Setting it first to a different
        // value lets the wait below confirm the rewrite.
        SolneVexConfig.PARK_PRE_OAUTHSITE = "http://127.0.0.1:9";
        LoginNewActivity login = route("/login_new/home", LoginNewActivity.class);
        chooseEnvironment(login, 3);
        assertEquals("预生产环境", text(login, R.id.tvChoseService));
        idleUntil(() -> server.url().equals(SolneVexConfig.PARK_PRE_OAUTHSITE));
        // This screen logs in the store's second account and must save that user in shared
        // preferences.
        type(login, R.id.phone, "13900000000");
        type(login, R.id.password, "park654321");
        click(login, R.id.login);
        idleUntil(login::isFinishing);
        assertEquals("李娜", SharedPreferencesHelper.getUserFromSP(app).getUser_name());
        assertTrue(LoginUtils.isLogin(app));
    }

    // ---- register

    @Test
    public void registerWithTheSmsCodeThenTheSuccessScreen() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.register);
        RegisterActivity reg = next(login, RegisterActivity.class);
        String phone = "13700000001";
        type(reg, R.id.phone, phone);
        click(reg, R.id.get_code);
        awaitCodeSent(reg, R.id.get_code);
        String code = server.store.smsOf(phone);
        // Picks a code certain to differ from the real one: "111111" when the sent code is
        // "000000", and "000000" otherwise.
        type(reg, R.id.verification_code, code.equals("000000") ? "111111" : "000000");
        type(reg, R.id.password, "abc12345");
        // The register button stays disabled until the agreement is ticked. After that, a 10-digit
        // phone disables it again and the 11-digit phone enables it once more.
        assertFalse(reg.findViewById(R.id.register).isEnabled());
        click(reg, R.id.registered_agree);
        assertTrue(reg.findViewById(R.id.is_agree).isSelected());
        assertTrue(reg.findViewById(R.id.register).isEnabled());
        type(reg, R.id.phone, "1370000000");
        assertFalse(reg.findViewById(R.id.register).isEnabled());
        type(reg, R.id.phone, phone);
        assertTrue(reg.findViewById(R.id.register).isEnabled());

        // The agreement link opens a WebViewActivity whose url ends in the register-protocol
        // query, and the go-to-login link starts LoginActivity; both are started from the register
        // screen.
        click(reg, R.id.user_agreement);
        Intent web = nextStarted(reg);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("type=user_register_protocol&pid=1"));
        click(reg, R.id.go_to_login);
        assertEquals(LoginActivity.class.getName(), nextStarted(reg).getComponent().getClassName());

        // The wrong code brings a toast and creates no user. The real code then finishes the
        // screen and starts RegisterSuccessActivity.
        click(reg, R.id.register);
        awaitToast("验证码错误或已失效");
        assertNull(userRow(phone));
        type(reg, R.id.verification_code, code);
        click(reg, R.id.register);
        idleUntil(reg::isFinishing);
        next(reg, RegisterSuccessActivity.class);
        closeDuringCountdown(reg);
        // The new row stores the password exactly as typed.
        assertEquals("abc12345", userRow(phone).getString("user_pwd"));
    }

    // ---- reset password

    @Test
    public void resetPasswordNeedsTheCodeAndTheSamePasswordTwice() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.can_not_login);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.phone, "13900000000");
        click(reset, R.id.get_code);
        awaitCodeSent(reset, R.id.get_code);
        type(reset, R.id.verification_code, server.store.smsOf("13900000000"));
        type(reset, R.id.new_password, "new12345");
        // The mismatched confirmation is checked right after the click, with no polling, so the
        // toast appears without waiting on the server.
        type(reset, R.id.confirm_password, "new12346");
        click(reset, R.id.confirm_reset);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.confirm_password, "new12345");
        click(reset, R.id.confirm_reset);
        idleUntil(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        closeDuringCountdown(reset);
        // After the reset, the store row for that phone holds the new password.
        assertEquals("new12345", userRow("13900000000").getString("user_pwd"));
    }

    @Test
    public void tapOutsideTheResetFieldsHidesTheKeyboard() {
        ResetPasswordActivity reset = launch(ResetPasswordActivity.class, new Intent(app, ResetPasswordActivity.class));
        KeyBoardUtils.openKeybord(reset.findViewById(R.id.phone), reset);
        InputMethodManager imm = (InputMethodManager) reset.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        long t = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) on the contain view must hide the keyboard that the test
        // opened.
        reset.findViewById(R.id.contain).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    // ---- account safety

    @Test
    public void accountSafeChangesThePhoneAfterThePassword() throws Exception {
        login(PHONE, PWD);
        AccountSafeActivity safe = route("/account/safe", AccountSafeActivity.class);
        assertEquals(PHONE, text(safe, R.id.account_phone));
        click(safe, R.id.ll_account_phone);
        ModifyVerifyPasswordActivity verify = next(safe, ModifyVerifyPasswordActivity.class);
        assertEquals("修改手机号", text(verify, R.id.title));
        // A wrong password brings a toast and no next screen. The right password leads to step two
        // only after the server replies, hence awaitNext.
        type(verify, R.id.modify_phone_et, "wrong123");
        click(verify, R.id.more);
        awaitToast("密码错误");
        type(verify, R.id.modify_phone_et, PWD);
        click(verify, R.id.more);
        ModifyPhoneStepTwoActivity two = awaitNext(verify, ModifyPhoneStepTwoActivity.class);

        String phone = "13600000000";
        type(two, R.id.phone, phone);
        click(two, R.id.get_code);
        awaitCodeSent(two, R.id.get_code);
        type(two, R.id.verification_code, server.store.smsOf(phone));
        click(two, R.id.submit);
        ModifyCompleteActivity done = awaitNext(two, ModifyCompleteActivity.class);
        closeDuringCountdown(two);
        // The new phone's row still has user_id "1", so the existing user's account changed and no
        // new user was created. The stored user's account follows the change.
        assertEquals("1", userRow(phone).getString("user_id"));
        assertEquals(phone, SharedPreferencesHelper.getUserFromSP(app).getUser_account());

        // login_later finishes the screen, clears the stored user and opens the main screen.
        click(done, R.id.login_later);
        assertTrue(done.isFinishing());
        assertNull(SharedPreferencesHelper.getUserFromSP(app));
        assertMainOpened();
    }

    @Test
    public void accountSafeChangesTheEmailWithItsCode() {
        login(PHONE, PWD);
        AccountSafeActivity safe = route("/account/safe", AccountSafeActivity.class);
        assertEquals("zhangwei@park.example", text(safe, R.id.account_bind_email));
        click(safe, R.id.ll_account_bind_email);
        ModifyVerifyPasswordActivity verify = next(safe, ModifyVerifyPasswordActivity.class);
        assertEquals("修改邮箱", text(verify, R.id.title));
        type(verify, R.id.modify_phone_et, PWD);
        click(verify, R.id.more);
        EditEmailActivity edit = awaitNext(verify, EditEmailActivity.class);
        // The shorter address is refused locally with a toast. The full address moves on to the
        // binding screen, which shows it.
        type(edit, R.id.edit_email, "wei@park");
        click(edit, R.id.edit_email_complete);
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        String email = "wei@park.example";
        type(edit, R.id.edit_email, email);
        click(edit, R.id.edit_email_complete);
        BindingEmailActivity binding = awaitNext(edit, BindingEmailActivity.class);
        assertEquals(email, text(binding, R.id.email));

        // The code sent to the email is read from the store by the address, in the same way phone
        // codes are read by phone.
        type(binding, R.id.verification_code, server.store.smsOf(email));
        click(binding, R.id.binding_email_complete);
        ModifyCompleteActivity done = awaitNext(binding, ModifyCompleteActivity.class);
        assertEquals(email, userRow(PHONE).getString("user_email"));
        assertEquals(email, SharedPreferencesHelper.getUserFromSP(app).getUser_email());
        // For an email change, the completion screen shows the bound address and a single confirm
        // button, with login_later gone. Confirming routes back to AccountSafeActivity through the
        // application.
        assertEquals("邮箱已绑定", text(done, R.id.loopView2));
        assertEquals(email, text(done, R.id.selected_label_count));
        assertEquals("确定", text(done, R.id.login_now));
        assertEquals(View.GONE, done.findViewById(R.id.login_later).getVisibility());
        click(done, R.id.login_now);
        next(null, AccountSafeActivity.class);
    }

    @Test
    public void changePasswordThenUnbindWechat() {
        login(PHONE, PWD);
        ModifyPasswordActivity modify = route("/update_user/home", ModifyPasswordActivity.class);
        type(modify, R.id.old_password, "wrong123");
        type(modify, R.id.new_password, "new12345");
        type(modify, R.id.new_password_again, "new12345");
        // A wrong old password brings a toast. The right one finishes the screen and stores the
        // new password in both the server row and shared preferences.
        click(modify, R.id.more);
        awaitToast("原密码错误");
        type(modify, R.id.old_password, PWD);
        click(modify, R.id.more);
        idleUntil(modify::isFinishing);
        assertEquals("new12345", userRow(PHONE).getString("user_pwd"));
        assertEquals("new12345", SharedPreferencesHelper.getUserFromSP(app).getUser_pwd());

        // The row is marked as bound to a WeChat openid directly in the store, so the unbind
        // request has a binding to clear.
        userRow(PHONE).put("wx_openid", "oWx_0001");
        userRow(PHONE).put("wx_bound", true);
        AccountSafeActivity safe = route("/account/safe", AccountSafeActivity.class);
        click(safe, R.id.ll_unband_wechat);
        awaitToast("微信解绑成功!");
        assertFalse(userRow(PHONE).getBooleanValue("wx_bound"));
    }

    // ---- real name

    @Test
    public void realNameSubmitThenItsResult() {
        login(PHONE, PWD);
        ModifyRealNameActivity form = route("/modify/real_name", ModifyRealNameActivity.class);
        assertFalse(form.findViewById(R.id.submit_authentication).isEnabled());
        type(form, R.id.name, "张伟");
        // A 10-digit id number is rejected with a toast and the form stays open. The 18-digit one
        // is accepted and sets real_name_status to 1 on the server.
        type(form, R.id.id_num, "1101011990");
        click(form, R.id.submit_authentication);
        awaitToast("身份证号格式不正确");
        assertFalse(form.isFinishing());

        type(form, R.id.name, "穆青");
        type(form, R.id.id_num, "330106198807214429");
        click(form, R.id.submit_authentication);
        idleUntil(form::isFinishing);
        assertEquals(1, userRow(PHONE).getIntValue("real_name_status"));
        // The result screen is started on the application and shows the submitted name and id
        // number; re_authentication finishes it.
        RealNameAuthResultActivity result = next(null, RealNameAuthResultActivity.class);
        assertEquals("实名认证", text(result, R.id.title));
        assertEquals("认证信息已提交", text(result, R.id.auth_state));
        assertEquals("姓名：穆青", text(result, R.id.real_name));
        assertEquals("身份证号：330106198807214429", text(result, R.id.id_num));
        click(result, R.id.re_authentication);
        assertTrue(result.isFinishing());
    }

    // ---- the success screens

    @Test
    public void successScreensGoOnToMain() {
        // Each success screen is launched on its own, and its button must open the main screen.
        RegisterSuccessActivity registered = launch(RegisterSuccessActivity.class, new Intent(app, RegisterSuccessActivity.class));
        click(registered, R.id.look_at_look);
        assertMainOpened();
        BindSuccessActivity bound = launch(BindSuccessActivity.class, new Intent(app, BindSuccessActivity.class));
        click(bound, R.id.comfirm);
        assertMainOpened();
    }

    // ---- WeChat

    @Test
    public void wechatLoginBindsAPhoneThenLogsItsUserIn() throws Exception {
        installWeChat();
        LoginActivity login = openLogin();
        // The WeChat button starts an intent into the com.tencent.mm package that asks for the
        // snsapi_userinfo scope.
        click(login, R.id.wechat_login);
        Intent toWeChat = nextStarted(login);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        // The code from LoginApi.wxAuthorize for an openid with no bound account leads the login
        // screen to the bind-phone screen, which shows the WeChat nickname.
        wxReply(LoginApi.wxAuthorize(server, "oWx_0002"));
        WeiXinBindPhoneActivity bind = awaitNext(login, WeiXinBindPhoneActivity.class);
        assertEquals("微信用户", text(bind, R.id.name));
        String phone = "13500000000";
        type(bind, R.id.phone, phone);
        click(bind, R.id.next);
        idleUntil(bind::isFinishing);
        WeiXinLoginRegisterActivity code = next(bind, WeiXinLoginRegisterActivity.class);
        assertEquals(phone, text(code, R.id.phone));
        type(code, R.id.code, server.store.smsOf(phone));
        // Binding logs that account in. The stored user has the new phone and wx_bound set, and
        // its access token maps to the same user_id on the server.
        click(code, R.id.bind);
        awaitNext(code, BindSuccessActivity.class);
        assertTrue(code.isFinishing());
        closeDuringCountdown(code);
        User user = SharedPreferencesHelper.getUserFromSP(app);
        assertEquals(phone, user.getUser_account());
        assertTrue(user.isWx_bound());
        assertEquals(user.getUser_id(), server.store.userOfToken(LoginUtils.getToken(app).getAccess_token()).getString("user_id"));
    }

    @Test
    public void olderWechatScreensCheckTheirFields() {
        // Both older screens read the openid and phone from extras, so each launch copies this
        // intent and sets its own target class.
        Intent extras = new Intent().putExtra("WxOpenId", "oWx_0002").putExtra("phone", "13500000000");
        WeiXinRegistActivity regist = launch(WeiXinRegistActivity.class, new Intent(extras).setClass(app, WeiXinRegistActivity.class));
        click(regist, R.id.get_code);
        awaitCodeSent(regist, R.id.get_code);
        assertNotNull(server.store.smsOf("13500000000"));
        type(regist, R.id.code, "123456");
        type(regist, R.id.password, "abcdefg");
        click(regist, R.id.bind);
        // A letters-only password brings a format toast when bind is clicked.
        assertEquals("密码格式不正确，请输入字母和数字的组合", ShadowToast.getTextOfLatestToast());
        close(regist);

        WeiXinLoginActivity wxLogin = launch(WeiXinLoginActivity.class, new Intent(extras).setClass(app, WeiXinLoginActivity.class));
        // bind stays disabled until a password is typed; "abc123" enables it.
        assertFalse(wxLogin.findViewById(R.id.bind).isEnabled());
        type(wxLogin, R.id.password, "abc123");
        assertTrue(wxLogin.findViewById(R.id.bind).isEnabled());
    }

    // ---- rules and error paths

    @Test
    public void boundWechatAccountLogsStraightIn() throws Exception {
        // The openid is put on the second account's row first, so the same auth reply leads
        // straight to the main screen without a phone binding.
        userRow("13900000000").put("wx_openid", "oWx_0001");
        LoginActivity login = openLogin();
        wxReply(LoginApi.wxAuthorize(server, "oWx_0001"));
        idleUntil(login::isFinishing);
        assertEquals("李娜", SharedPreferencesHelper.getUserFromSP(app).getUser_name());
        assertMainOpened();
    }

    @Test
    public void wechatSmsAskedAgainSoonStillGoesOn() {
        // A token carrying only a WeChat nickname is enough to open the bind-phone screen.
        LoginToken token = new LoginToken();
        LoginWxUser wx = new LoginWxUser();
        wx.setNickname("微信用户");
        token.setWx_user(wx);
        Intent intent = new Intent(app, WeiXinBindPhoneActivity.class).putExtra(LoginToken.class.getSimpleName(), token);
        // Running the flow twice with the same phone asks for a code twice in quick succession;
        // both times the screen must still finish and open the code screen.
        for (int i = 0; i < 2; i++) {
            WeiXinBindPhoneActivity bind = launch(WeiXinBindPhoneActivity.class, intent);
            type(bind, R.id.phone, "13500000000");
            click(bind, R.id.next);
            idleUntil(bind::isFinishing);
            close(next(bind, WeiXinLoginRegisterActivity.class));
        }
    }

    @Test
    public void aRequestWithoutLoginOpensTheLoginScreen() {
        AccountSafeActivity safe = route("/account/safe", AccountSafeActivity.class);
        // With nobody logged in, the unbind request makes the app start LoginActivity on the
        // application, with FLAG_ACTIVITY_CLEAR_TASK set.
        click(safe, R.id.ll_unband_wechat);
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void newerOptionalReleaseIsOfferedUntilSkipped() {
        // Adds a versions row for a newer release with upgrade_type 1. Opening the login screen
        // must then show an update dialog whose title includes version_num.
        JSONObject v = new JSONObject();
        v.put("app_type", "1");
        v.put("app_mode", "park");
        v.put("verison_code", 24);
        v.put("version_num", "2.0.4");
        v.put("upgrade_type", 1);
        v.put("remark", "修复已知问题");
        v.put("apk_url", "/files/park-2.0.4.apk");
        server.store.table("versions").add(v);
        openLogin();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本(2.0.4)", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // Skipping closes the dialog. On the next openLogin, after 500 ms, the latest dialog is
        // still the same object, so no new offer was shown and the login screen stays open.
        dialog.findViewById(R.id.apk_skip).performClick();
        assertFalse(dialog.isShowing());

        LoginActivity again = openLogin();
        idleFor(500);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(again.isFinishing());
    }
}
