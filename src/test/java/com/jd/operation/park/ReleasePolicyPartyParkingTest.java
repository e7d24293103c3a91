/*
 * These Robolectric tests drive item-release, policy-application, party-item and parking-fee
 * screens against a per-test StubServer, then check both what the screens show and the rows the
 * server stored. `route` turns an ARouter path into the intent it starts, and each test launches
 * every next screen itself from a captured intent. Results go back to the calling screen through
 * `receiveResult`, because Robolectric records started activities but does not run them. `texts`
 * flattens the visible text of a view tree for assertions. `page` and `list` reach the pager
 * fragments and their lists, and `qrFrame` builds camera frames that the scanner screen decodes.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solnevex.funciton.view.article.MyArticleActivity;
import com.solnevex.funciton.view.article.SetArticleEdActivity;
import com.solnevex.funciton.view.parking.ParkingFeeDetaiResultActivity;
import com.solnevex.funciton.view.parking.ParkingFeeDetailActivity;
import com.solnevex.funciton.view.party.PartyAuthDetailActivity;
import com.solnevex.funciton.view.policy.PolicyCCWDetailActivity;
import com.solnevex.funciton.view.policy.PolicyDetailActivity;
import com.solnevex.funciton.view.policy.PolicyListActivity;
import com.solnevex.library.bean.MsgToBean;
import com.solnevex.library.utils.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import park.server.StubServer;

/** Item release, policy applications, party reviews, parking fees. */
@RunWith(RobolectricTestRunner.class)
public class ReleasePolicyPartyParkingTest {

    /**
     * Created fresh in `setUp` for each test; `row` reads this server's store, so assertions see
     * exactly what the screens sent in this test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        // Every test in this class runs logged in under the same number.
        loginAs(server, "13800000000");
    }

    @After
    public void tearDown() {
        finish(server);
    }

    // ---- helpers ----

    /** The screen a route opens (ARouter without a context starts on the application). */
    private static Intent route(String path) {
        // With no context passed, the navigation starts from the application, so the intent is
        // read with the no-argument `nextStarted` instead of from an activity.
        ARouter.getInstance().build(path).navigation();
        Intent i = nextStarted();
        // The path is the failure message, so a route that opens nothing names itself.
        assertNotNull(path, i);
        return i;
    }

    /**
     * Joining with "|" lets a test check that texts sit next to each other in tree order. For
     * example, the tab check needs the title and the four tab labels as adjacent entries. Empty
     * texts are never added, so "||" never appears.
     */
    private static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text inside a
        // GONE layout is never reported even if the child itself is visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static Fragment page(FragmentActivity a, int position) {
        // This is the tag FragmentPagerAdapter gives its pages, "android:switcher:<pager
        // id>:<position>". It yields null until the pager has created that page, which is why the
        // check on the third tab tests for null first.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    private static RecyclerView list(Fragment f) {
        // `getView()` is null before the fragment's view exists, so callers first wait until the
        // page has loaded.
        return f.getView().findViewById(R.id.swipe_target);
    }

    private static void tapRow(RecyclerView rv, int position) {
        // Idling first lets pending adapter updates and layout run. Otherwise
        // `findViewHolderForAdapterPosition` returns null and the click throws.
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static String toast() {
        // Returns the text of the most recent toast in the run, so a check can pass on a toast
        // that an earlier step showed.
        return ShadowToast.getTextOfLatestToast();
    }

    /** A camera preview frame (NV21) showing the text as a QR code. */
    private static byte[] qrFrame(String text, int size) throws Exception {
        // An NV21 frame is a full luma plane followed by interleaved chroma at quarter resolution,
        // so it is size*size*3/2 bytes long. For size 300 that is 90000 + 45000 = 135000 bytes.
        // `BitMatrix.get(x, y)` is true for dark modules, which become luma 0; light modules
        // become 255.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        byte[] frame = new byte[size * size * 3 / 2];
        // Filling with 128 sets the chroma bytes to the neutral value. The luma loop then
        // overwrites the first size*size bytes.
        java.util.Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size; y++) for (int x = 0; x < size; x++) frame[y * size + x] = m.get(x, y) ? 0 : (byte) 255;
        return frame;
    }

    private static CaptureActivity scanner(Intent intent) {
        // The camera permission is granted before launch, so the scanner finds it already held
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return launch(CaptureActivity.class, intent);
    }

    private JSONObject row(String table, String key, String value) {
        // Looks up one row of the server's store by the value of one column. Tests call this after
        // an action to see what the screen actually submitted.
        return server.store.find(table, key, value);
    }

    // ---- item release ----

    @Test
    public void itemReleaseTabsAndRefusingAPassWithAReason() {
        // The route opens the release list on its first tab, which holds the pending passes.
        MyArticleActivity a = launch(MyArticleActivity.class, route("/my_article/home"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("物品放行列表|待放行|已放行|已禁行|已过期"));
        Fragment pending = page(a, 0);
        // Waits for the pending tab's first load before reading its rows.
        idleUntil(() -> texts(pending.getView()).contains("办公桌椅 12 套"));
        String shown = texts(pending.getView());
        assertTrue(shown.contains("服务器机柜 2 台") && shown.contains("拒绝放行"));
        assertFalse(shown.contains("打印机") || shown.contains("实验仪器")); // other states, other park

        // Tapping a row starts the edit screen for a result. That intent is both launched here and
        // later handed back through `receiveResult`.
        tapRow(list(pending), 0);
        Intent form = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SetArticleEdActivity.class.getName(), form.getComponent().getClassName());
        SetArticleEdActivity ed = launch(SetArticleEdActivity.class, form);
        assertTrue(texts(ed.getWindow().getDecorView()).contains("拒绝放行"));
        ((EditText) ed.findViewById(R.id.spending_full_price)).setText("北门");
        // Only the place field holds text here, so the save is refused for the missing reason and
        // the screen stays open.
        click(ed, R.id.more);
        assertEquals("拒绝原因不能为空", toast());
        assertFalse(ed.isFinishing());
        // The refused save reaches no data, so pass 301 keeps status 1.
        assertEquals(1, row("passports", "pass_id", "301").getIntValue("status"));

        ((EditText) ed.findViewById(R.id.reduce_price)).setText("未出示物品清单");
        click(ed, R.id.more);
        // With both fields filled, the save completes and closes the screen with result code
        // 10000.
        idleUntil(ed::isFinishing);
        assertEquals(10000, shadowOf(ed).getResultCode());
        JSONObject pass = row("passports", "pass_id", "301");
        // The refusal moves pass 301 from status 1 to status 5 and stores the typed reason.
        assertEquals(5, pass.getIntValue("status"));
        assertEquals("未出示物品清单", pass.getString("pass_reason"));

        // the result reloads the pending tab; the 已禁行 tab shows the refusal
        shadowOf(a).receiveResult(form, 10000, null);
        // Feeding the result back reloads the pending tab, so the refused pass leaves it.
        idleUntil(() -> !texts(pending.getView()).contains("办公桌椅"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        // The third tab's fragment exists only after the pager is moved to it, so the lambda
        // checks for null before reading its view.
        idleUntil(() -> page(a, 2) != null && texts(page(a, 2).getView()).contains("拒绝原因：未出示物品清单"));
    }

    @Test
    public void aRefusalNeedsAPlaceFirst() {
        // This starts from the same list and row as the test above, but fills only the reason this
        // time.
        MyArticleActivity a = launch(MyArticleActivity.class, route("/my_article/home"));
        idleUntil(() -> texts(page(a, 0).getView()).contains("办公桌椅"));
        tapRow(list(page(a, 0)), 0);
        SetArticleEdActivity ed = launch(SetArticleEdActivity.class, shadowOf(a).getNextStartedActivityForResult().intent);
        ((EditText) ed.findViewById(R.id.reduce_price)).setText("原因");
        click(ed, R.id.more);
        // With the place empty, the place error comes first. Together with the test above, this
        // shows each of the two fields is checked on its own.
        assertEquals("放行地点不能为空", toast());
        click(ed, R.id.back);
        // Leaving by back reports RESULT_OK rather than 10000, and the pass status stays at 1.
        assertEquals(Activity.RESULT_OK, shadowOf(ed).getResultCode());
        assertEquals(1, row("passports", "pass_id", "301").getIntValue("status"));
    }

    // ---- policy applications ----

    @Test
    public void policyApplicationsPageAcceptCallAndContent() {
        PolicyListActivity a = launch(PolicyListActivity.class, route("/policy_list/home"));
        Fragment pending = page(a, 0);
        // The first load shows 10 rows. The adapter is null until then, so the wait checks it
        // first.
        idleUntil(() -> list(pending).getAdapter() != null && list(pending).getAdapter().getItemCount() == 10);
        ((SwipeToLoadLayout) pending.getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        // Setting loading-more triggers the next page load; the count reaching 12 shows the second
        // page held 2 rows.
        idleUntil(() -> list(pending).getAdapter().getItemCount() == 12);

        tapRow(list(pending), 0);
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(PolicyDetailActivity.class.getName(), open.getComponent().getClassName());
        PolicyDetailActivity d = launch(PolicyDetailActivity.class, open);
        // The detail loads asynchronously; its code text marks the end of the load.
        idleUntil(() -> texts(d.getWindow().getDecorView()).contains("ZC20240001"));
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown.contains("高新技术企业认定") && shown.contains("13811110002") && shown.contains("受理"));

        // call the applicant: asked first, then the dialler
        click(d, R.id.refuse);
        // The confirm button of the question dialog must be clicked before the dialler intent is
        // started.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        Intent dial = nextStarted(d);
        // ACTION_DIAL only opens the dialler with the number filled in; Android needs no call
        // permission for it.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13811110002", dial.getDataString());

        click(d, R.id.comfirm);
        // The accept button is hidden once the server accepts, and the screen also sets result
        // code 10000 for the list.
        idleUntil(() -> d.findViewById(R.id.comfirm).getVisibility() == View.GONE);
        assertEquals("已受理", toast());
        assertEquals(10000, shadowOf(d).getResultCode());
        // Application 501 goes to status 1 in the store.
        assertEquals(1, row("policy_applies", "policy_apply_id", "501").getIntValue("status"));

        click(d, R.id.ll_policy_next);
        PolicyCCWDetailActivity c = launch(PolicyCCWDetailActivity.class, shadowOf(d).getNextStartedActivityForResult().intent);
        // The section heading marks that the content screen has loaded its text.
        idleUntil(() -> texts(c.getWindow().getDecorView()).contains("06  项目分析"));
        shown = texts(c.getWindow().getDecorView());
        assertTrue(shown.contains("部门：市工业和信息化局") && shown.contains("按研发投入的10%补贴，最高100万元"));

        // the accepted one has left the pending tab
        shadowOf(a).receiveResult(open, 10000, null);
        // After the accept, 11 applications remain pending, but the reload fetches only the first
        // page of 10. The count falling from 12 to 10 therefore shows a reload, not a local
        // removal.
        idleUntil(() -> list(pending).getAdapter().getItemCount() == 10);
        assertFalse(texts(pending.getView()).contains("高新技术企业认定"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The accepted application appears on the second tab together with one that was already
        // there.
        idleUntil(() -> texts(page(a, 1).getView()).contains("高新技术企业认定"));
        assertTrue(texts(page(a, 1).getView()).contains("稳岗补贴"));
    }

    @Test
    public void returningWithoutAChangeKeepsTheLoadedPages() throws Exception {
        PolicyListActivity a = launch(PolicyListActivity.class, route("/policy_list/home"));
        Fragment pending = page(a, 0);
        // The same first page of 10 must load before the failing load-more is set up.
        idleUntil(() -> list(pending).getAdapter() != null && list(pending).getAdapter().getItemCount() == 10);
        // a page that failed is asked again by the next load more
        loadMoreFailingOnce(pending.getView().findViewById(R.id.swipeToLoadLayout), server);
        // Reaching 12 shows that the retry asked for the same second page again rather than
        // skipping it.
        idleUntil(() -> list(pending).getAdapter().getItemCount() == 12);
        tapRow(list(pending), 0);
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        // A cancelled result stands for a return with nothing changed.
        shadowOf(a).receiveResult(open, Activity.RESULT_CANCELED, null);
        for (int i = 0; i < 50; i++) { // time for a reload's reply, were one sent
            idle();
            Thread.sleep(20);
        }
        // The count is still 12. A reload would have brought it back to 10, as in the previous
        // test.
        assertEquals(12, list(pending).getAdapter().getItemCount());
    }

    // ---- party review detail ----

    @Test
    public void partyReviewAcceptAndPin() {
        // The route gives the detail screen's intent, and the item id travels as the "id" extra.
        Intent byId = route("/party_auth/detail");
        byId.putExtra("id", "701");
        PartyAuthDetailActivity p = launch(PartyAuthDetailActivity.class, byId);
        // The pending status text marks the end of the load.
        idleUntil(() -> texts(p.getWindow().getDecorView()).contains("待审核"));
        String shown = texts(p.getWindow().getDecorView());
        assertTrue(shown.contains("对党说详情") && shown.contains("阿伟") && shown.contains("2024-05-20 09:15"));
        // A pending item with pictures shows the picture banner and the accept bar, while the
        // switch rows stay hidden.
        assertEquals(View.VISIBLE, p.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_bom).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.ll_switch_view).getVisibility());
        ViewGroup banner = p.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2/2"));

        click(p, R.id.to_acceptance);
        idleUntil(() -> texts(p.getWindow().getDecorView()).contains("正常"));
        // Accepting sets the item's status to 1, hides the bottom bar and shows the switches.
        assertEquals(1, row("party_items", "id", "701").getIntValue("to_party_status"));
        assertEquals(View.GONE, p.findViewById(R.id.ll_bom).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_switch_view).getVisibility());

        click(p, R.id.is_last_sv);
        // The pin switch writes is_top 1 to the store; the wait lasts until that request has
        // landed.
        idleUntil(() -> row("party_items", "id", "701").getIntValue("is_top") == 1);
        click(p, R.id.back);
        // Back reports result code 10000 after these changes.
        assertEquals(10000, shadowOf(p).getResultCode());
    }

    @Test
    public void partyReviewFromAMessageWithAVideoHidesAndRefuses() {
        MsgToBean msg = new MsgToBean();
        msg.setId("702");
        // When the screen is opened from a message, the id comes in a MsgToBean under the
        // "MsgToBean" extra rather than as the "id" extra.
        Intent fromMsg = new Intent(RuntimeEnvironment.getApplication(), PartyAuthDetailActivity.class).putExtra("MsgToBean", msg);
        PartyAuthDetailActivity p = launch(PartyAuthDetailActivity.class, fromMsg);
        idleUntil(() -> texts(p.getWindow().getDecorView()).contains("正常"));
        // This item has a video, so the video view shows and the picture banner stays hidden.
        assertEquals(View.VISIBLE, p.findViewById(R.id.video_view).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.banner).getVisibility());

        click(p, R.id.is_open_sv);
        idleUntil(() -> texts(p.getWindow().getDecorView()).contains("隐藏"));
        // The open switch moves the item to status 3 and shows the hidden label; a second tap
        // brings back the normal label.
        assertEquals(3, row("party_items", "id", "702").getIntValue("to_party_status"));
        click(p, R.id.is_open_sv);
        idleUntil(() -> texts(p.getWindow().getDecorView()).contains("正常"));

        // a missing item shows nothing
        PartyAuthDetailActivity none = launch(PartyAuthDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PartyAuthDetailActivity.class).putExtra("id", "9999"));
        // An id that is in no row produces only a toast.
        idleUntil(() -> "记录不存在".equals(toast()));
        // With no record found, the content layout stays hidden.
        assertEquals(View.GONE, none.findViewById(R.id.ll_content).getVisibility());
    }

    // ---- parking fee ----

    @Test
    public void parkingFeeScanOrderCollectAndResult() throws Exception {
        // The fee route opens the scanner directly, with no screen before it.
        CaptureActivity scan = scanner(route("/praking_fee/home"));
        // An all-dark frame holds no code, so `decodeFrame` returns null and the scanner stays
        // open.
        assertNull(scan.decodeFrame(new byte[300 * 300 * 3 / 2], 300, 300)); // nothing in view
        assertEquals("P202405200001", scan.decodeFrame(qrFrame("P202405200001", 300), 300, 300));
        // A readable order number makes the scanner look up the order, start the detail screen and
        // finish.
        idleUntil(scan::isFinishing);
        Intent shown = nextStarted(scan);
        assertEquals(ParkingFeeDetailActivity.class.getName(), shown.getComponent().getClassName());

        ParkingFeeDetailActivity d = launch(ParkingFeeDetailActivity.class, shown);
        String t = texts(d.getWindow().getDecorView());
        // The joined texts are the failure message, so a missing value shows what was on screen.
        assertTrue(t, t.contains("粤B12345") && t.contains("科技园A区停车场") && t.contains("2小时45分0秒"));
        // The pipes around 12.5 require a text that is exactly that amount, not one that merely
        // contains it.
        assertTrue(t, t.contains("|12.5|") && t.contains("17.5元") && t.contains("-5元") && t.contains("P202405200001"));

        click(d, R.id.pay_now);
        Intent collect = nextStarted(d);
        // The collect screen is the same scanner, told apart by the "parking_fee" model name.
        assertEquals("parking_fee", collect.getStringExtra("model_name"));
        CaptureActivity pay = scanner(collect);
        // The scanner's prompt carries the amount to collect, 12.5, taken from the order.
        assertTrue(texts(pay.getWindow().getDecorView()).contains("请扫描付款码，收取12.5元"));
        pay.decodeFrame(qrFrame("134612345678901234", 300), 300, 300);
        idleUntil(pay::isFinishing);
        assertTrue(d.isFinishing()); // closed by the scanner's MessageEvent 1116
        // The result screen is started from the payment scanner, not from the detail screen.
        Intent result = nextStarted(pay);
        assertEquals(ParkingFeeDetaiResultActivity.class.getName(), result.getComponent().getClassName());
        JSONObject order = row("park_car_orders", "outTradeNo", "P202405200001");
        // The collected order has pay_status 1 and keeps the scanned payment code.
        assertEquals(1, order.getIntValue("pay_status"));
        assertEquals("134612345678901234", order.getString("pay_code"));
        ParkingFeeDetaiResultActivity r = launch(ParkingFeeDetaiResultActivity.class, result);
        assertTrue(texts(r.getWindow().getDecorView()).contains("收款成功"));
        click(r, R.id.tv_finish);
        // The finish button closes the result screen.
        assertTrue(r.isFinishing());
    }

    @Test
    public void unknownOrPaidOrdersAreRefusedAndTheScannerReadsAgain() throws Exception {
        CaptureActivity scan = scanner(route("/praking_fee/home"));
        scan.decodeFrame(qrFrame("NO-SUCH-ORDER", 300), 300, 300);
        // An order number the server does not know is refused with a toast.
        idleUntil(() -> "订单不存在".equals(toast()));
        assertNull(scan.decodeFrame(qrFrame("P202405200002", 300), 300, 300)); // still handling the last one
        // After 2.5 s of idle time the scanner accepts frames again.
        idleFor(2500);
        assertEquals("P202405200002", scan.decodeFrame(qrFrame("P202405200002", 300), 300, 300));
        // An order that is already paid is refused too. The scanner stays open and starts nothing,
        // so it can read another code.
        idleUntil(() -> "该订单已缴费".equals(toast()));
        assertFalse(scan.isFinishing());
        assertNull(nextStarted(scan));
    }
}
