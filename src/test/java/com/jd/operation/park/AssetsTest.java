/*
 * Drives the asset-inspection, asset-detail, repair, card-stop and shared-resource screens in
 * Robolectric against a stub server set up before each test. Each test logs a user in, opens a
 * screen by route or intent, and polls with waitFor until replies have filled the views. It then
 * checks the texts shown, the intents started, and the rows the server's store holds after a
 * submit. The helpers read the screen as a user sees it: visible texts only, view-pager pages
 * found by their fragment tags, and list rows with the empty view not counted.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import com.solnevex.funciton.view.assets.AssetsDetailActivity;
import com.solnevex.funciton.view.assets.AssetsWorkRepairResultActivity;
import com.solnevex.funciton.view.assets.InspectionAssetsDetailActivity;
import com.solnevex.funciton.view.assets.InspectionMissedPatrolActivity;
import com.solnevex.funciton.view.assets.InspectionPlanActivity;
import com.solnevex.funciton.view.assets.InspectionPreviousPeriodActivity;
import com.solnevex.funciton.view.assets.InspectionTaskScanActivity;
import com.solnevex.funciton.view.assets.InspectionUserMgentActivity;
import com.solnevex.funciton.view.assets.InspectionUserScanActivity;
import com.solnevex.funciton.view.assets.KnowledgeActivity;
import com.solnevex.funciton.view.sharedresource.SharedResourceDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import park.server.StubServer;

/** Asset inspection, asset detail, repairs, card stop and shared-resource bookings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class AssetsTest {

    /**
     * setUp replaces this before each test and tearDown passes it to finish after each test.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        finish(server);
    }

    // ---- helpers ---------------------------------------------------------------------------

    /** Opens a screen by its route, as the home hub's tile does. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(String path) {
        // The route only starts an intent. launch then builds the activity named in that intent,
        // so the test holds the same screen the tile would open.
        ARouter.getInstance().build(path).navigation();
        Intent intent = nextStarted();
        try {
            // The cast is unchecked, so a caller whose T differs from the routed class fails with
            // ClassCastException at its assignment, not here.
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits (letting the clock run, so lists lay out) until done holds. */
    private static void waitFor(BooleanSupplier done) {
        // The limit is 30 seconds of wall-clock time, since the replies arrive in real time and
        // not on Robolectric's clock.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            // idleFor moves the main looper's clock so posted work and layout run, and the short
            // sleep gives replies from outside the looper time to arrive.
            idleFor(20);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // After the condition holds, a further 50 ms lets work posted by the same reply settle
        // before the test goes on.
        idleFor(50);
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view is skipped along with its whole subtree, so text in a hidden
        // container is never collected.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty text views add nothing, so shows never matches an empty string by accident.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean shows(View v, String text) {
        for (String t : texts(v)) if (t.contains(text)) return true;
        return false;
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static Fragment page(FragmentActivity a, int i) {
        // A ViewPager's fragment adapter tags each page "android:switcher:<pager id>:<position>".
        // The lookup is null until that page is made, which is why the waits check page(...) !=
        // null first.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The rows of a list (its empty view is no row). */
    private static int rows(RecyclerView rv) {
        View empty = rv.findViewById(R.id.empty_tv);
        // The list may hold its empty view as an item, so while that view is shown the count is 0
        // and not the adapter's count.
        return empty != null && empty.isShown() ? 0 : rv.getAdapter().getItemCount();
    }

    private static void tapRow(RecyclerView rv, int position) {
        // The view holder is null for a row that is not laid out. The tall screen in the class's
        // qualifiers keeps more rows laid out.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static Dialog dialog() {
        // This is the most recent dialog shown anywhere, so call it right after the click that
        // opens the wanted dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void confirm(Dialog d, String input) {
        // With null input the edit field is left alone, for dialogs that have none or whose
        // default should stand.
        if (input != null) ((EditText) d.findViewById(R.id.dialog_edit)).setText(input);
        d.findViewById(R.id.dialog_confirm).performClick();
        idle();
    }

    private JSONObject row(String table, String key, String value) {
        // Reads the server's store directly, so a test can check what a submit wrote without going
        // back through the app.
        return server.store.find(table, key, value);
    }

    private Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    // ---- inspection home ---------------------------------------------------------------

    @Test
    public void inspectionHomeShowsTheCountsAndOpensItsEntries() {
        // Each test logs in first. The two users used here see different entries and counts below.
        loginAs(server, "13800000000");
        Activity home = open("/inspection_mgent/main");
        // three counts, three replies
        waitFor(() -> shows(home, "有4个资产未巡检") && shows(home, "已创建3个巡检计划") && shows(home, "您有2个任务待巡检"));
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_inspection_user_num)).getText().toString());

        click(home, R.id.ll_inspection_plan);
        // The plan screen is built from the intent the home screen started, so the plan id the
        // home passes reaches it.
        Activity plans = launch(InspectionPlanActivity.class, nextStarted(home));
        waitFor(() -> shows(plans, "东门安防巡检"));
        assertTrue(shows(plans, "空调电梯月度巡检"));
        click(home, R.id.ll_inspection_user);
        // Only the target class is checked here. These two screens are not launched.
        assertEquals(InspectionUserMgentActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home, R.id.ll_inspection_list);
        assertEquals(InspectionMissedPatrolActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // back before the counts arrive: the late replies find the closed screen's views
        synchronized (server.store) {
            // The screen is opened and closed while this thread holds the store's lock. If the
            // server needs that lock to answer, no reply can arrive before the close. idleNetwork
            // then delivers the late replies to the closed screen, and the test passes only if
            // they are handled without an exception.
            close(open("/inspection_mgent/main"));
        }
        idleNetwork();
    }

    @Test
    public void planEntryOnlyForAssetAdminsAndTheTaskCountIsTheUsers() {
        // A second user, checked against the first: the plan entry is hidden and the task count is
        // 1, not 2.
        loginAs(server, "13900000000");
        Activity home = open("/inspection_mgent/main");
        waitFor(() -> shows(home, "您有1个任务待巡检"));
        assertEquals(View.GONE, home.findViewById(R.id.ll_inspection_plan).getVisibility());
    }

    // ---- my inspection tasks -----------------------------------------------------------

    @Test
    public void myTasksByStatusFilteredAndOpeningTheirAssets() {
        loginAs(server, "13800000000");
        InspectionUserMgentActivity mgent = open("/inspection_user_mgent/main");
        ViewPager pager = mgent.findViewById(R.id.viewpager);
        // The first tab holds this user's four tasks. The second tab holds one, and it is checked
        // after the switch.
        waitFor(() -> page(mgent, 0) != null && rows(list(page(mgent, 0).getView(), R.id.swipe_target)) == 4);
        pager.setCurrentItem(1);
        waitFor(() -> rows(list(page(mgent, 1).getView(), R.id.swipe_target)) == 1);
        assertTrue(shows(page(mgent, 1).getView(), "2024-06-01"));
        // Showing page 0 again starts a fresh load, so the test waits for that reply before
        // filtering. Otherwise the unfiltered rows could arrive later and replace the filtered
        // ones.
        pager.setCurrentItem(0);
        // the page shown again loads anew: its unfiltered reply lands before the filter is set
        idleNetwork();

        click(mgent, R.id.ll_filter);
        InspectionUserScanActivity filter = launch(InspectionUserScanActivity.class, nextStarted(mgent));
        ((EditText) filter.findViewById(R.id.ed_plan_name)).setText("消防");
        click(filter, R.id.tv_confirm);
        // Confirming the filter closes the filter screen, and the text reaches page 0 of the task
        // screen.
        assertTrue(filter.isFinishing());
        RecyclerView all = list(page(mgent, 0).getView(), R.id.swipe_target);
        // Filtering on part of a plan name leaves one of the four tasks.
        waitFor(() -> rows(all) == 1);
        assertTrue(shows(all, "消防安防周检"));

        tapRow(all, 0);
        Intent task = nextStarted(mgent);
        assertEquals(InspectionPreviousPeriodActivity.class.getName(), task.getComponent().getClassName());
        // The tapped task's id travels as the taskId extra to the screen listing its assets.
        assertEquals("t3", task.getStringExtra("taskId"));
        Activity assets = launch(InspectionPreviousPeriodActivity.class, task);
        waitFor(() -> shows(assets, "2号楼消防水泵") && shows(assets, "东门监控摄像头"));
    }

    // ---- picking a task date of a plan -------------------------------------------------

    @Test
    public void aPlansTaskDateIsPickedAndItsResultsShown() {
        loginAs(server, "13800000000");
        Activity period = launch(InspectionPreviousPeriodActivity.class, intent(InspectionPreviousPeriodActivity.class).putExtra("planId", "p1"));
        // The period screen opens on the plan's current task, with none of its two assets
        // inspected.
        waitFor(() -> shows(period, "已巡检0/2"));
        assertEquals("2024-06-01", ((TextView) period.findViewById(R.id.cotent_date)).getText().toString());

        click(period, R.id.tab_date);
        click(period, R.id.tv_date);
        Intent pick = nextStarted(period);
        // The date picker receives the task currently shown, so it can mark it among the dates.
        assertEquals("t2", pick.getStringExtra("taskId"));
        InspectionTaskScanActivity scan = launch(InspectionTaskScanActivity.class, pick);
        RecyclerView dates = list(scan.getWindow().getDecorView(), R.id.swipe_target);
        waitFor(() -> rows(dates) == 3);
        assertTrue(shows(dates, "待巡检") && shows(dates, "正常") && shows(dates, "故障"));
        // Tapping the third date sets it as the result, with its taskId and taskDate, and finishes
        // the picker.
        tapRow(dates, 2);
        assertTrue(scan.isFinishing());
        Intent picked = shadowOf(scan).getResultIntent();
        assertEquals("t5", picked.getStringExtra("taskId"));
        assertEquals("2024-04-01", picked.getStringExtra("taskDate"));

        // Hands the picker's result intent back to the period screen as if the picker had returned
        // it, which makes the screen reload for the picked task.
        shadowOf(period).receiveResult(pick, 10000, picked);
        waitFor(() -> shows(period, "已巡检2/2，故障1"));
        assertEquals("2024-04-01", ((TextView) period.findViewById(R.id.cotent_date)).getText().toString());
        // the previous period's faulty assets only (once that period's whole list is in)
        RecyclerView results = list(period.getWindow().getDecorView(), R.id.swipe_target);
        waitFor(() -> rows(results) == 2 && shows(results, "故障"));
        click(period, R.id.tab_filter);
        // The fourth choice of the result filter narrows the two rows to one.
        tapRow(list(period.getWindow().getDecorView(), R.id.rv_item_result_data), 3);
        waitFor(() -> rows(results) == 1 && shows(results, "1号楼客梯"));
    }

    // ---- inspecting an asset -----------------------------------------------------------

    @Test
    public void anInspectedAssetIsSubmittedAndTheListsFollow() {
        loginAs(server, "13800000000");
        InspectionUserMgentActivity mgent = open("/inspection_user_mgent/main");
        ((ViewPager) mgent.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Waits until the second tab holds its one task before the inspection, so the check at the
        // end shows a change from 1 to 0.
        waitFor(() -> page(mgent, 1) != null && rows(list(page(mgent, 1).getView(), R.id.swipe_target)) == 1);

        Activity period = launch(InspectionPreviousPeriodActivity.class,
                intent(InspectionPreviousPeriodActivity.class).putExtra("planId", "p1").putExtra("taskId", "t2"));
        RecyclerView assets = list(period.getWindow().getDecorView(), R.id.swipe_target);
        waitFor(() -> rows(assets) == 2);
        tapRow(assets, 0);
        Intent inspect = nextStarted(period);
        // The default false makes a missing extra fail this check. For the task's own user with an
        // uninspected asset, isClock is true.
        assertTrue(inspect.getBooleanExtra("isClock", false));
        InspectionAssetsDetailActivity detail = launch(InspectionAssetsDetailActivity.class, inspect);
        waitFor(() -> shows(detail, "出风温度"));
        // The first page of the detail lists one row per check item in ll_contain, in order. Only
        // the first two are filled here.
        ViewGroup items = page(detail, 0).getView().findViewById(R.id.ll_contain);
        ((EditText) items.getChildAt(0).findViewById(R.id.ed_value)).setText("正常");
        ((EditText) items.getChildAt(1).findViewById(R.id.ed_value)).setText("异常，出风不凉");
        click(detail, R.id.ll_submit);
        // The wait ends only when the detail screen closes itself after the submit.
        waitFor(detail::isFinishing);

        JSONObject done = row("task_assets", "id", "ta3");
        // The store shows what was sent: state 3, this user's id, and the second field's text as
        // the second item's value.
        assertEquals(3, done.getIntValue("state"));
        assertEquals("1", done.getString("picUserId"));
        assertEquals("异常，出风不凉", done.getJSONArray("maintainArray").getJSONObject(1).getString("value"));
        // A null result intent still triggers the period screen's reload of its counts.
        shadowOf(period).receiveResult(inspect, 10000, null);
        waitFor(() -> shows(period, "已巡检1/2，故障1"));
        // the task is under way now: it leaves the 未开始 tab
        waitFor(() -> rows(list(page(mgent, 1).getView(), R.id.swipe_target)) == 0);
    }

    @Test
    public void othersAndInspectedAssetsAreShownNotFilledIn() {
        loginAs(server, "13900000000");
        Activity period = launch(InspectionPreviousPeriodActivity.class,
                intent(InspectionPreviousPeriodActivity.class).putExtra("planId", "p1").putExtra("taskId", "t2"));
        RecyclerView assets = list(period.getWindow().getDecorView(), R.id.swipe_target);
        waitFor(() -> rows(assets) == 2);
        tapRow(assets, 0);
        // The default true means only an explicit false passes. For a user other than the task's,
        // the asset opens with isClock false.
        assertFalse(nextStarted(period).getBooleanExtra("isClock", true));

        loginAs(server, "13800000000");
        Activity done = launch(InspectionPreviousPeriodActivity.class,
                intent(InspectionPreviousPeriodActivity.class).putExtra("planId", "p2").putExtra("taskId", "t3"));
        RecyclerView inspected = list(done.getWindow().getDecorView(), R.id.swipe_target);
        waitFor(() -> rows(inspected) == 2);
        tapRow(inspected, 0);
        InspectionAssetsDetailActivity detail = launch(InspectionAssetsDetailActivity.class, nextStarted(done));
        // For an asset already inspected, the submit bar is hidden and the check fields are
        // disabled.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_submit).getVisibility());
        waitFor(() -> shows(detail, "异常，底座漏水"));
        assertFalse(page(detail, 0).getView().findViewById(R.id.ed_value).isEnabled());
        // its 资产详情 tab leads to the asset's record
        ViewGroup info = page(detail, 1).getView().findViewById(R.id.item_view);
        // The last row of the asset-info tab is the link to the asset's own record.
        info.getChildAt(info.getChildCount() - 1).performClick();
        Intent record = nextStarted(detail);
        assertEquals(AssetsDetailActivity.class.getName(), record.getComponent().getClassName());
        assertNotNull(record.getSerializableExtra("item"));
    }

    // ---- asset detail ------------------------------------------------------------------

    @Test
    public void assetDetailTabsAndItsDocumentOpens() throws Exception {
        loginAs(server, "13800000000");
        // Adds a document whose file the server lacks, for the download failure checked further
        // down.
        row("assets_records", "id", "a1").getJSONArray("assetsDoc").add(JSONObject.parseObject("{\"name\":\"缺失.pdf\",\"url\":\"/files/assets/missing.pdf\"}"));
        Activity missed = launch(InspectionMissedPatrolActivity.class, intent(InspectionMissedPatrolActivity.class));
        RecyclerView assets = list(missed.getWindow().getDecorView(), R.id.swipe_target);
        waitFor(() -> rows(assets) == 4);
        tapRow(assets, 2);
        AssetsDetailActivity detail = launch(AssetsDetailActivity.class, nextStarted(missed));
        waitFor(() -> shows(page(detail, 0).getView(), "ZC-0001"));
        assertTrue(shows(page(detail, 0).getView(), "空调设备"));
        // The first tab's photo list holds the record's single image.
        assertEquals(1, list(page(detail, 0).getView(), R.id.rv_img).getAdapter().getItemCount());
        ViewPager pager = detail.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        waitFor(() -> shows(page(detail, 1).getView(), "珠海空调设备有限公司"));
        assertTrue(shows(page(detail, 1).getView(), "45kW"));
        pager.setCurrentItem(2);
        waitFor(() -> page(detail, 2) != null && shows(page(detail, 2).getView(), "空调使用说明书.pdf"));
        View docs = page(detail, 2).getView();
        assertTrue(shows(docs, "线控器") && shows(docs, "空调保养"));

        // Without this permission the download would not start, and no view intent would follow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapRow(list(docs, R.id.rv_doc), 0);
        Intent[] view = new Intent[1];
        // The array lets the lambda keep the intent it found, since a lambda cannot assign a local
        // variable. The wait ends once the download has finished and a viewer intent is started.
        waitFor(() -> (view[0] = nextStarted(detail)) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        File file = new File(detail.getCacheDir(), "file/空调使用说明书.pdf");
        assertEquals(new File("stubs/server/data/files/assets/manual.pdf").length(), file.length());
        // a file the server does not have says so
        tapRow(list(docs, R.id.rv_doc), 1);
        waitFor(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()));

        // The first knowledge row opens its class's articles only, so an article of another class
        // must not appear.
        tapRow(list(docs, R.id.rv_item), 0);
        Intent knowledge = nextStarted(detail);
        assertEquals("k1", knowledge.getStringExtra("classId"));
        Activity articles = launch(KnowledgeActivity.class, knowledge);
        waitFor(() -> shows(articles, "空调滤网清洗") && shows(articles, "冷凝水管检查"));
        assertFalse(shows(articles, "空调不制冷排查"));

        // the first tab's view made again: its one photo opens alone in the viewer
        pager.setCurrentItem(0);
        // Going back to tab 0 recreates its view, so the test waits for the photo row to be laid
        // out before tapping it.
        waitFor(() -> page(detail, 0).getView() != null && list(page(detail, 0).getView(), R.id.rv_img).getChildCount() == 1);
        tapRow(list(page(detail, 0).getView(), R.id.rv_img), 0);
        // The viewer dialog shows the position and count of the photos, here one of one.
        assertTrue(shows(dialog().getWindow().getDecorView(), "1/1"));
    }

    // ---- asset repair order ------------------------------------------------------------

    @Test
    public void aRepairOrderIsAddedWithItsResult() {
        loginAs(server, "13800000000");
        Activity add = open("/assets_work_list_add/main");
        click(add, R.id.more);
        // Submitting with no asset chosen shows a toast, and nothing is stored.
        assertEquals("请选择维修资产", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("assets_repairs").isEmpty());

        click(add, R.id.ll_scan);
        // The scan dialog accepts a typed asset code in place of a scanned one.
        confirm(dialog(), "ZC-0002");
        waitFor(() -> shows(add, "2号楼消防水泵（ZC-0002）"));
        click(add, R.id.rl_state);
        // Confirming the state dialog without a change keeps its first choice.
        confirm(dialog(), null);
        assertEquals("正常", ((TextView) add.findViewById(R.id.rl_state).findViewById(R.id.tv_state)).getText().toString());
        click(add, R.id.rl_repair_result);
        Intent pick = nextStarted(add);
        AssetsWorkRepairResultActivity results = launch(AssetsWorkRepairResultActivity.class, pick);
        RecyclerView choices = list(results.getWindow().getDecorView(), R.id.rv_item);
        waitFor(() -> rows(choices) == 4);
        tapRow(choices, 1);
        click(results, R.id.more);
        // The repair-result screen's result is passed to the add screen, which shows the chosen
        // result text.
        shadowOf(add).receiveResult(pick, 10000, shadowOf(results).getResultIntent());
        assertEquals("更换配件", ((TextView) add.findViewById(R.id.tv_repair_result)).getText().toString());
        ((EditText) add.findViewById(R.id.ed_content)).setText("更换泵体密封圈");
        click(add, R.id.more);
        waitFor(add::isFinishing);

        JSONObject repair = server.store.table("assets_repairs").getJSONObject(0);
        assertEquals("更换配件", repair.getString("repairResult"));
        assertEquals("更换泵体密封圈", repair.getString("content"));
        // The repair's state is written into the asset's record as well as the repair row.
        assertEquals("正常", row("assets_records", "id", "a2").getString("stateDesc"));
    }

    // ---- card stop ---------------------------------------------------------------------

    @Test
    public void stoppedCardsPageAndSearch() {
        loginAs(server, "13800000000");
        Activity cards = open("/card_stop/home");
        RecyclerView rv = list(cards.getWindow().getDecorView(), R.id.swipe_target);
        // The first page holds ten cards. Loading more adds the remaining two, for twelve.
        waitFor(() -> rows(rv) == 10);
        ((SwipeToLoadLayout) cards.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> rows(rv) == 12);

        ((EditText) cards.findViewById(R.id.ed_search)).setText("周杰");
        click(cards, R.id.iv_img);
        // The search text matches one card, found by its holder's name.
        waitFor(() -> rows(rv) == 1 && shows(rv, "粤BD1234"));
        ((EditText) cards.findViewById(R.id.ed_search)).setText("无此车");
        click(cards, R.id.iv_img);
        // A search with no match shows the empty view's text rather than leaving the old rows.
        waitFor(() -> shows(rv, "没有搜索到相关记录"));
    }

    // ---- shared-resource bookings ------------------------------------------------------

    @Test
    public void bookingsAreListedCancelledWithAReasonAndApproved() {
        loginAs(server, "13800000000");
        FragmentActivity home = open("/shared_resource/home");
        // Ten rows make the first page. One more load adds the eleventh, and the tab lists only
        // bookings still pending.
        waitFor(() -> page(home, 0) != null && rows(list(page(home, 0).getView(), R.id.swipe_target)) == 10);
        RecyclerView pending = list(page(home, 0).getView(), R.id.swipe_target);
        ((SwipeToLoadLayout) page(home, 0).getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> rows(pending) == 11);
        assertFalse(shows(pending, "已审核") || shows(pending, "已取消"));

        tapRow(pending, 0);
        Intent open = nextStarted(home);
        assertEquals("SR20240611011", open.getStringExtra("orderId"));
        SharedResourceDetailActivity detail = launch(SharedResourceDetailActivity.class, open);
        waitFor(() -> shows(detail, "中心广场"));
        click(detail, R.id.tv_cancel);
        confirm(dialog(), "");
        // An empty reason is rejected before any request, so the stored status stays 13.
        assertEquals("取消原因不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(13, row("shared_resource_orders", "order_id", "SR20240611011").getIntValue("status"));
        click(detail, R.id.tv_cancel);
        confirm(dialog(), "活动改期");
        // With a reason, the cancel sets the stored status to 9, and the action bar is then
        // hidden.
        waitFor(() -> row("shared_resource_orders", "order_id", "SR20240611011").getIntValue("status") == 9);
        waitFor(() -> detail.findViewById(R.id.ll_bom).getVisibility() == View.GONE);
        // RESULT_OK tells the list that opened the detail to reload.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        shadowOf(home).receiveResult(open, Activity.RESULT_OK, null);
        // After the reload, the cancelled booking has left the pending tab, which drops back to
        // ten rows.
        waitFor(() -> rows(pending) == 10 && !shows(pending, "SR20240611011"));
        tapRow(pending, 0);
        SharedResourceDetailActivity next = launch(SharedResourceDetailActivity.class, nextStarted(home));
        waitFor(() -> next.findViewById(R.id.ll_bom).getVisibility() == View.VISIBLE);
        click(next, R.id.tv_confirm);
        confirm(dialog(), null);
        // Approving the next booking sets its stored status to 15.
        waitFor(() -> row("shared_resource_orders", "order_id", "SR20240610010").getIntValue("status") == 15);

        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView all = list(page(home, 1).getView(), R.id.swipe_target);
        // The second tab lists every booking, so it shows the cancelled one as well as the
        // approved status.
        waitFor(() -> shows(all, "SR20240611011") && shows(all, "已审核"));
    }

    // ---- task dates and bookings: a failed load more

    @Test
    public void aFailedLoadMoreIsAskedAgain() {
        loginAs(server, "13800000000");
        // Twenty more tasks for plan p1 fill the first page, so a second page is needed.
        for (int i = 0; i < 20; i++) {
            server.store.table("inspection_tasks").add(JSONObject.parseObject("{\"taskId\":\"x" + i + "\",\"planId\":\"p1\",\"parkId\":\"1\",\"taskDate\":\"2023-01-01\"}"));
        }
        Activity scan = launch(InspectionTaskScanActivity.class, intent(InspectionTaskScanActivity.class).putExtra("planId", "p1"));
        RecyclerView dates = list(scan.getWindow().getDecorView(), R.id.swipe_target);
        waitFor(() -> rows(dates) == 20);
        // The first load-more attempt fails and a second is made. The total of 23 is the 20 added
        // plus the plan's 3 dates seen in aPlansTaskDateIsPickedAndItsResultsShown. Reaching it
        // means the retry loaded the rest once, with no row repeated or lost.
        loadMoreFailingOnce(scan.findViewById(R.id.swipeToLoadLayout), server);
        waitFor(() -> rows(dates) == 23);

        FragmentActivity home = open("/shared_resource/home");
        waitFor(() -> page(home, 0) != null && rows(list(page(home, 0).getView(), R.id.swipe_target)) == 10);
        loadMoreFailingOnce(page(home, 0).getView().findViewById(R.id.swipeToLoadLayout), server);
        // The same failed-then-retried load more on the bookings list gives 11 rows, as in the
        // booking test.
        waitFor(() -> rows(list(page(home, 0).getView(), R.id.swipe_target)) == 11);
    }
}
