/*
 * Drives the patrol, repair-order, work-list and visit-order screens end to end under Robolectric
 * against a StubServer that setUp starts and tearDown stops for each test. Each test walks the
 * screens as a user would, reads what they show through the row and text helpers, and checks both
 * the toasts and the rows the server's store holds afterwards. Screens are built one at a time: an
 * activity's started intent is read with nextStarted and launched with start, and any result is
 * handed back by calling receiveResult by hand. Network replies arrive on other threads, so checks
 * wait with waitFor or idleUntil rather than reading the screen straight away.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.minew.beaconset.BluetoothState;
import com.minew.beaconset.MinewBeacon;
import com.minew.beaconset.MinewBeaconManager;
import com.solnevex.library.bean.PatrolParams;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import park.server.StubServer;

/** Patrol, repair work orders, the work list and visit work orders, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WorklistTest {

    /**
     * Set fresh in setUp for each test; the tests and countRows read and change its store directly
     * to arrange data and check what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The server must be running first: loginAs reads the seed user from its store and asks it
        // for a token.
        server = startServer();
        loginAs(server, "13800000000");
        // Location permissions are granted up front so the beacon screens can scan without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // TestApp drops the beacon manager instance before each test, so the new instance must be
        // told again that Bluetooth is on.
        MinewBeaconManager.getInstance(RuntimeEnvironment.getApplication()).setBluetoothState(BluetoothState.BluetoothStatePowerOn);
    }

    @After
    public void tearDown() {
        // Lets every request, image load and queued reply of this test run out and stops the
        // server, so nothing lands in the next test.
        finish(server);
    }

    // ---- patrol menu -> task list, my patrols, device management

    @Test
    public void patrolMenuOpensTasksMyPatrolsAndDevices() {
        // The patrol menu is reached through its home tile, just as a user would reach it, and the
        // three menu entries each start a separate screen.
        Activity menu = tile("物业巡更");
        assertTrue(texts(menu).contains("物业巡更"));

        click(menu, R.id.ll_task);
        // The menu stays open while each entry's screen is launched on its own, so the next entry
        // can be clicked on the same menu.
        Activity tasks = start(nextStarted(menu));
        waitFor(tasks, "屋顶与车库巡更(NFC)");
        // only the records in progress: the one whose time is over is not a task any more
        assertTrue(texts(tasks).contains("A栋日常巡更"));
        assertFalse(texts(tasks).contains("B栋夜间巡更"));

        // My patrols lists records of every status, so the status labels must appear alongside the
        // stopped record.
        click(menu, R.id.ll_listing);
        Activity mine = start(nextStarted(menu));
        waitFor(mine, "任务终止");
        assertTrue(texts(mine).containsAll(Arrays.asList("我的巡更", "未完成", "按时完成", "进行中")));

        click(menu, R.id.ll_manager);
        Activity devices = start(nextStarted(menu));
        waitFor(devices, "NFC-车库");
        assertTrue(texts(devices).containsAll(Arrays.asList("设备管理", "B1", "A栋1层大厅", "15%")));
    }

    // ---- a beacon in range punches its point; the NFC variant punches from a tag

    @Test
    public void beaconsInRangePunchThePointsAndTheTaskCompletes() {
        Activity detail = openRecord("A栋日常巡更");
        waitFor(detail, "进行中");
        // Both points start unpunched: pointsOpen counts only rows whose punch time is hidden.
        assertEquals(Arrays.asList("A栋1层大厅", "A栋2层走廊"), pointsOpen(detail));

        // not near the device yet
        clickIn(row(detail, "A栋1层大厅"), R.id.tv_confirm);
        // With no beacon event posted yet the point's device is not in range, so the punch is
        // refused before any request is sent.
        assertEquals("请靠近设备处再打卡", ShadowToast.getTextOfLatestToast());

        // The last value passed to the beacon is what the server stores as the device battery,
        // which the 77 below checks.
        beacons(new MinewBeacon("B1", "AA:01", "10", "1", -58, 77));
        clickIn(row(detail, "A栋1层大厅"), R.id.tv_confirm);
        // The punch goes to the server, so this waits until the reloaded detail shows only the
        // second point open.
        idleUntil(() -> pointsOpen(detail).equals(Arrays.asList("A栋2层走廊")));
        assertEquals("打卡成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(77, server.store.find("patrol_devices", "device_id", "D1").getIntValue("device_battery"));

        beacons(new MinewBeacon("B2", "AA:02", "10", "2", -70, 14));
        clickIn(row(detail, "A栋2层走廊"), R.id.tv_confirm);
        waitFor(detail, "按时完成");
        // Status 2 in the store goes with the shown label for a task finished on time.
        assertEquals(2, server.store.find("patrol_task_records", "record_id", "R1").getIntValue("status"));
        assertTrue(pointsOpen(detail).isEmpty());

        // an automatic check-in reloads the detail; its reply comes after the screen closed
        EventBus.getDefault().post(new PatrolParams(10000));
        close(detail);
        idleNetwork();
    }

    @Test
    public void nfcTagsPunchTheirPointsOnlyWhileTheTaskRuns() {
        Intent intent = openRecordIntent("屋顶与车库巡更(NFC)");
        assertTrue(intent.getComponent().getClassName().endsWith("PatrolTaskDetailNFCConfigActivity"));
        // Built through a controller rather than with start because newIntent is needed to deliver
        // tag scans to the same screen.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls(intent), intent).setup();
        Activity detail = c.get();
        waitFor(detail, "进行中");

        // A tag id that belongs to no point of this task is refused with a toast and sends
        // nothing, so a plain idle is enough.
        c.newIntent(tag("0A0B0C0D"));
        idle();
        assertEquals("该标签不是本任务的巡更点", ShadowToast.getTextOfLatestToast());

        c.newIntent(tag("04A1B2C3D4E5F6"));
        // The first known tag punches one point, which leaves only the other one open.
        idleUntil(() -> pointsOpen(detail).equals(Arrays.asList("车库入口")));
        c.newIntent(tag("04112233445566"));
        waitFor(detail, "按时完成");
        // The same tag once more after completion is refused, so the store holds one punch row per
        // point and two in all for R2.
        c.newIntent(tag("04112233445566"));
        idle();
        assertEquals("任务已结束，无需打卡", ShadowToast.getTextOfLatestToast());
        assertEquals(2, countRows("patrol_details", "record_id", "R2"));
    }

    // ---- stop a task with a reason; an empty reason is refused

    @Test
    public void aTaskStopsWithAReasonAndAnEmptyReasonIsRefused() {
        Activity detail = openRecord("A栋日常巡更");
        waitFor(detail, "进行中");
        click(detail, R.id.more);
        // The stop screen is started for a result, which the detail gets later through
        // receiveResult.
        Intent stopIntent = nextStarted(detail);
        Activity stop = start(stopIntent);
        TextView submit = stop.findViewById(R.id.more);
        EditText reason = stop.findViewById(R.id.et_reason);
        // The submit button stays disabled while the reason is empty.
        assertFalse(submit.isEnabled());

        // the server refuses it too, should a blank reason get through
        reason.setText("   ");
        // Spaces count as text for the button, so a blank reason is enabled here and only the
        // server refuses it.
        assertTrue(submit.isEnabled());
        click(stop, R.id.more);
        // The refusal comes back from the server, so the toast is waited for and the stop screen
        // must stay open.
        idleUntil(() -> "请填写终止原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stop.isFinishing());
        reason.setText("");
        assertFalse(submit.isEnabled());

        reason.setText("暴雨，暂停室外巡更");
        click(stop, R.id.more);
        idleUntil(stop::isFinishing);
        assertEquals("任务已终止！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(stop).getResultCode());
        // Status 9 in the store goes with a stopped record.
        assertEquals(9, server.store.find("patrol_task_records", "record_id", "R1").getIntValue("status"));

        // Robolectric does not route results between screens built apart, so the stop screen's OK
        // is passed to the detail by hand.
        shadowOf(detail).receiveResult(stopIntent, Activity.RESULT_OK, null);
        waitFor(detail, "任务终止");
        // Once the task is stopped, the stop action is hidden and a beacon in range brings back no
        // punch button.
        assertNotEquals(View.VISIBLE, detail.findViewById(R.id.more).getVisibility());
        // a stopped task takes no punches
        beacons(new MinewBeacon("B1", "AA:01", "10", "1", -58, 77));
        assertTrue(row(detail, "A栋1层大厅").findViewById(R.id.tv_confirm).getVisibility() != View.VISIBLE);
    }

    // ---- add a device from a beacon scan at a picked location; move a device to a new location

    @Test
    public void aScannedBeaconIsAddedAtAFreeLocation() {
        Activity devices = openDevices();
        click(devices, R.id.more);
        Intent addIntent = nextStarted(devices);
        Activity add = start(addIntent);
        // Two beacons are in range; the search box then filters the scanned list down to the one
        // typed.
        beacons(new MinewBeacon("B7", "AA:07", "20", "7", -85, 18), new MinewBeacon("B1", "AA:01", "10", "1", -50, 77));
        assertTrue(texts(add).containsAll(Arrays.asList("B7", "B1")));
        ((EditText) add.findViewById(R.id.ed_search)).setText("B7");
        idle();
        assertFalse(texts(add).contains("B1"));
        row(add, "B7").performClick();
        idle();
        // Choosing a beacon asks for confirmation in a dialog before the device detail opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idle();

        Activity detail = start(nextStarted(add));
        assertTrue(texts(detail).containsAll(Arrays.asList("设备详情", "B7", "18%")));
        click(detail, R.id.more);
        // Saving without a location is refused on the client with a toast.
        assertEquals("请选择设备地址", ShadowToast.getTextOfLatestToast());

        View sheet = openLocations(detail);
        // The sheet is a tree: picking a building lists its rooms, and a room that already has a
        // device is marked and refused.
        row(sheet, "A栋").performClick();
        idle();
        row(sheet, "A栋1层大厅(已绑定)").performClick();
        assertEquals("该地点已绑定设备", ShadowToast.getTextOfLatestToast());
        row(sheet, "A栋3层机房").performClick();
        idle();
        assertEquals("A栋3层机房", locationShown(detail));

        click(detail, R.id.more);
        idleUntil(detail::isFinishing);
        assertEquals("添加设备成功！", ShadowToast.getTextOfLatestToast());
        // 10000 is the result code these screens use to tell the caller something was saved.
        assertEquals(10000, shadowOf(detail).getResultCode());
        // The added device is looked up by the serial the app sent for the scanned beacon, and it
        // must sit at the room picked in the sheet.
        JSONObject added = server.store.find("patrol_devices", "device_sn", "9af873bbeb4728a3e807f1352872f95b");
        assertEquals("1013", added.getString("location_id"));

        // the scan screen sets no result; the device list reloads on any return
        shadowOf(devices).receiveResult(addIntent, Activity.RESULT_CANCELED, null);
        waitFor(devices, "B7");
        assertTrue(textsOf(row(devices, "B7")).contains("A栋3层机房"));
    }

    /**
     * A device is moved to a location that is created during the test under a parent picked on a
     * further screen.
     */
    @Test
    public void aNewLocationUnderAPickedParentTakesAMovedDevice() {
        Activity devices = openDevices();
        row(devices, "B3").performClick();
        Activity detail = start(nextStarted(devices));
        // B3 is seeded at a room of the B building, so the sheet opens on that building's rooms.
        assertEquals("B栋1层消防通道", locationShown(detail));
        View sheet = openLocations(detail);
        // opened on the device's place: B栋's rooms
        assertNotNull(row(sheet, "B栋屋顶(已绑定)"));

        sheet.findViewById(R.id.add_device_addr).performClick();
        idle();
        Intent adrIntent = nextStarted(detail);
        // The add-location screen gets the parent id of the level the sheet is showing.
        assertEquals("102", adrIntent.getStringExtra("parent_id"));
        Activity adr = start(adrIntent);
        waitFor(adr, "B栋");
        // Saving with no location name is refused on the client.
        click(adr, R.id.add_adr);
        assertEquals("您还没输入地点名称哦！", ShadowToast.getTextOfLatestToast());

        click(adr, R.id.ll_next);
        Intent pickIntent = nextStarted(adr);
        Activity pick = start(pickIntent);
        waitFor(pick, "地下车库");
        assertEquals(View.VISIBLE, row(pick, "B栋").findViewById(R.id.iv_select).getVisibility());
        row(pick, "地下车库").performClick();
        // Picking a parent finishes the pick screen at once, so its result and data can be handed
        // straight to the add-location screen.
        assertTrue(pick.isFinishing());
        shadowOf(adr).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("地下车库", ((TextView) adr.findViewById(R.id.tv_node_content)).getText().toString());

        ((EditText) adr.findViewById(R.id.ed_addr_content)).setText("车库出口");
        click(adr, R.id.add_adr);
        idleUntil(adr::isFinishing);
        assertEquals("新增地点成功！", ShadowToast.getTextOfLatestToast());
        JSONObject exit = server.store.find("patrol_locations", "location_name", "车库出口");
        // The new location is saved under the picked parent, not under the building the sheet was
        // showing.
        assertEquals("103", exit.getString("parent_id"));

        // the sheet reloads its tree when the new location comes back, and goes back to the device's place
        sheet.findViewById(R.id.ll_province).performClick();
        idle();
        shadowOf(detail).receiveResult(adrIntent, 10000, null);
        // The reload is confirmed by the device's own room showing as bound again.
        idleUntil(() -> rows(sheet).stream().anyMatch(r -> textsOf(r).contains("B栋1层消防通道(已绑定)")));
        // From there the path down to the new location is walked: top level, the garage, then the
        // new exit.
        sheet.findViewById(R.id.ll_province).performClick();
        idle();
        row(sheet, "地下车库").performClick();
        idle();
        row(sheet, "车库出口").performClick();
        idle();
        click(detail, R.id.more);
        idleUntil(detail::isFinishing);
        assertEquals("更新设备成功！", ShadowToast.getTextOfLatestToast());
        // The device's stored location becomes the id the server gave the new location.
        assertEquals(exit.getString("id"), server.store.find("patrol_devices", "device_id", "D3").getString("location_id"));
    }

    // ---- repair work orders: tabs with counts, the workflow page, a new order from the scan screen

    @Test
    public void repairOrdersOpenTheirWorkflowAndTheListFollowsTheChanges() {
        Activity work = tile("物业报修工单");
        // The tab titles carry the row counts from the server, so 3 orders are in progress in the
        // seed.
        waitFor(work, "处理中(3)");
        assertTrue(texts(work).containsAll(Arrays.asList("物业报修工单", "已完成", "申请人：李娜", "制单时间：2025-12-01 09:12")));

        row(work, "工单编号：BX20251201001").performClick();
        Intent page = nextStarted(work);
        // Order rows open a web page screen, and its URL carries the instance id and the login
        // token.
        assertEquals("com.solnevex.library.view.WebViewJsActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/v2/app.html/workorder/workflow?instance_id=9001&type=0&token="));
        // handled on the page, which reports 10000 back to the list
        server.store.find("work_orders", "instance_id", "9001").put("status", 1);
        shadowOf(work).receiveResult(page, 10000, null);
        waitFor(work, "处理中(2)");
        assertFalse(texts(work).contains("工单编号：BX20251201001"));
        row(work, "工单编号：SB20251127001").performClick();
        // Orders of another kind open a different workflow URL, keyed by their instance id.
        assertTrue(nextStarted(work).getStringExtra("url").contains("/Workflow/FlowAudit?keyValue=9004&type=0"));

        click(work, R.id.iv_more);
        Intent scanIntent = nextStarted(work);
        Activity scan = start(scanIntent);
        click(scan, R.id.more);
        // The new-order form checks that a location was entered before it sends anything.
        assertEquals("请输入报修位置", ShadowToast.getTextOfLatestToast());
        ((EditText) scan.findViewById(R.id.et_location)).setText("B栋电梯厅");
        ((EditText) scan.findViewById(R.id.et_content)).setText("电梯按钮失灵");
        // The second priority button is chosen, which is sent as priority 2.
        scan.findViewById(R.id.rb_priority2).performClick();
        click(scan, R.id.more);
        idleUntil(scan::isFinishing);
        assertEquals(10000, shadowOf(scan).getResultCode());
        // The list counts 3 in progress again: one order was handled above and this new one has
        // been added.
        shadowOf(work).receiveResult(scanIntent, 10000, null);
        // the new order shows on the 处理中 page
        waitFor(work, "处理中(3)");
        JSONObject added = server.store.find("work_orders", "location", "B栋电梯厅");
        assertEquals(2, added.getIntValue("priority"));
        assertTrue(texts(work).contains("工单编号：" + added.getString("instance_code")));
    }

    @Test
    public void repairOrdersComeTenAPage() {
        // Eleven copies of an order are added to the 3 seeded in progress, 14 in all; each gets
        // its own id and code, and the first copy's code is the row checked after the second page.
        for (int i = 0; i < 11; i++) {
            JSONObject o = JSONObject.parseObject(server.store.find("work_orders", "instance_id", "9002").toJSONString());
            o.put("instance_id", "80" + i);
            o.put("instance_code", "YY2025100" + (10 + i));
            o.put("created_time", "2025-10-" + (10 + i) + " 08:00:00");
            server.store.table("work_orders").add(o);
        }
        Activity work = tile("物业报修工单");
        waitFor(work, "处理中(14)");
        View tab = ((ViewGroup) work.findViewById(R.id.viewpager)).getChildAt(0);
        // The list pages by ten, so the first page shows 10 of the 14 rows.
        assertEquals(10, rows(tab).size());
        // the second page fails once and comes with the next pull
        loadMoreFailingOnce(tab.findViewById(R.id.swipeToLoadLayout), server);
        idleUntil(() -> rows(tab).size() == 14);
        assertNotNull(row(tab, "工单编号：YY202510010"));
    }

    @Test
    public void aRecreatedRepairListRefreshesItsPageAfterTheScan() {
        ActivityController<com.solnevex.funciton.view.worklist.PropertyWorkActivity> c =
                Robolectric.buildActivity(com.solnevex.funciton.view.worklist.PropertyWorkActivity.class).setup();
        waitFor(c.get(), "处理中(3)");
        // Recreation builds a new activity instance, and the later result must reach the new
        // instance and make it reload.
        Activity work = c.recreate().get();
        waitFor(work, "处理中(3)");
        // Waiting out the recreated screen's own load first means the count of 2 below can only
        // come from the reload after the result.
        idleNetwork();
        server.store.find("work_orders", "instance_id", "9001").put("status", 1);
        click(work, R.id.iv_more);
        // The scan screen's intent is taken but not launched; only its 10000 result is handed
        // back.
        shadowOf(work).receiveResult(nextStarted(work), 10000, null);
        waitFor(work, "处理中(2)");
    }

    // ---- the work list's three tabs

    @Test
    public void theWorkListTabsListTheUsersOrders() {
        Activity list = tile("工单列表");
        waitFor(list, "工单编号：SB20251127001");
        assertTrue(texts(list).containsAll(Arrays.asList("待办工单", "已办工单", "我发起的", "工单编号：BX20251201001")));
        android.support.v4.view.ViewPager pager = list.findViewById(R.id.viewpager);
        // Each tab loads its own list once the pager moves to it.
        pager.setCurrentItem(1);
        waitFor(list, "工单编号：BX20251128002");
        pager.setCurrentItem(2);
        waitFor(list, "工单编号：YY20251130001");
        row(list, "工单编号：YY20251130001").performClick();
        assertTrue(nextStarted(list).getStringExtra("url").contains("instance_id=9002&type=1"));

        click(list, R.id.add);
        Intent pick = nextStarted(list);
        // The categories screen and its sub-list both carry state 11 from the work list's add
        // button.
        assertEquals(11, pick.getIntExtra("state", 0));
        Activity categories = start(pick);
        waitFor(categories, "日常运营服务");
        row(categories, "物业报修").performClick();
        Intent sub = nextStarted(categories);
        assertEquals("com.solnevex.funciton.view.repairphoto.SelectRepairSubListActivity", sub.getComponent().getClassName());
        assertEquals(11, sub.getIntExtra("state", 0));

        // back before the first list arrives: the late reply finds the closed page's views
        synchronized (server.store) {
            close(tile("工单列表"));
        }
        idleNetwork();
    }

    // ---- visit work orders: query -> results -> detail -> edit; add with a picked company and handler

    @Test
    public void visitOrdersAreFoundShownAndEdited() {
        Activity query = tile("走访工单");
        ((EditText) query.findViewById(R.id.company_name)).setText("星");
        // The query text is passed on to the results screen, which lists only companies whose
        // names contain it.
        click(query, R.id.select);
        Activity results = start(nextStarted(query));
        waitFor(results, "星辰文化传媒有限公司");
        assertTrue(texts(results).containsAll(Arrays.asList("查询结果", "处理中", "已超期", "截止时间：2035-12-31")));
        assertFalse(texts(results).contains("远航物流股份有限公司"));

        row(results, "星河科技有限公司").performClick();
        Activity detail = start(nextStarted(results));
        // The detail shows the handler's name and phone, which the edit below changes.
        waitFor(detail, "张伟  13800000000");
        assertTrue(texts(detail).containsAll(Arrays.asList("2025-11-20", "协助申报高新技术企业", "编辑")));

        click(detail, R.id.more);
        Intent editIntent = nextStarted(detail);
        Activity edit = start(editIntent);
        assertEquals("编辑走访工单", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        // The handler picked by that name has user id 2 in the store, which the save below must
        // send.
        pickHandler(edit, "李");
        click(edit, R.id.more);
        idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", server.store.find("visit_work_orders", "id", "V1").getString("handleUserId"));
        // After the 10000 result the detail reloads and shows the new handler.
        shadowOf(detail).receiveResult(editIntent, 10000, null);
        waitFor(detail, "李娜  13900000000");
    }

    @Test
    public void aNewVisitOrderNeedsEveryFieldAndTakesAPickedCompany() {
        Activity query = tile("走访工单");
        click(query, R.id.more);
        Activity add = start(nextStarted(query));
        assertEquals("新增走访工单", ((TextView) add.findViewById(R.id.title)).getText().toString());
        click(add, R.id.more);
        // The form's checks run in order; with nothing filled in, the company is asked for first.
        assertEquals("请输入或选择企业名称", ShadowToast.getTextOfLatestToast());

        click(add, R.id.iv_contacts);
        Intent searchIntent = nextStarted(add);
        Activity search = start(searchIntent);
        ((EditText) search.findViewById(R.id.ed_search)).setText("远航");
        // The company search filters as the text changes, and the wait holds until a single row is
        // left.
        idleUntil(() -> rows(search.getWindow().getDecorView()).size() == 1);
        row(search, "远航物流股份有限公司").performClick();
        shadowOf(add).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        click(add, R.id.ll_visiting_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are counted from 0, so month 11 shows as month 12.
        date.updateDate(2025, 11, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2025-12-05", ((TextView) add.findViewById(R.id.tv_visiting_time)).getText().toString());
        ((EditText) add.findViewById(R.id.tv_type)).setText("融资需求");
        click(add, R.id.more);
        // With a company, visit time and type filled in, the next missing field is the handler.
        assertEquals("请选择处理人", ShadowToast.getTextOfLatestToast());
        pickHandler(add, "张");
        ((TextView) add.findViewById(R.id.tv_deadline_start_time)).setText("2025-12-01");
        ((EditText) add.findViewById(R.id.ed_follow_up)).setText("对接园区金融服务");
        // the server refuses a deadline before the visit
        click(add, R.id.more);
        // The client sends the deadline as it is; the server's refusal comes back as the toast.
        idleUntil(() -> "截止时间不能早于走访时间".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) add.findViewById(R.id.tv_deadline_start_time)).setText("2025-12-20");
        click(add, R.id.more);
        idleUntil(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JSONObject saved = server.store.find("visit_work_orders", "serviceName", "融资需求");
        // The company chosen from the search is saved by its id, not by the text shown.
        assertEquals("C2", saved.getString("companyId"));
        assertEquals("1", saved.getString("handleUserId"));
        assertEquals("2025-12-05", saved.getString("visitTime"));
    }

    @Test
    public void aFailedPageOfVisitOrdersIsAskedAgain() {
        // Twenty copies of V2 are added, so the company filter matches 21 orders, one more than
        // the first page holds.
        for (int i = 0; i < 20; i++) {
            JSONObject o = JSONObject.parseObject(server.store.find("visit_work_orders", "id", "V2").toJSONString());
            o.put("id", "W" + i);
            server.store.table("visit_work_orders").add(o);
        }
        Activity results = launch(com.solnevex.funciton.view.worklist.VisitWorkScanDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), com.solnevex.funciton.view.worklist.VisitWorkScanDetailActivity.class).putExtra("mCompanyName", "远航"));
        RecyclerView list = results.findViewById(R.id.swipe_target);
        // The first page brings 20; the failed load more and the retry then bring the 21st.
        idleUntil(() -> list.getAdapter().getItemCount() == 20);
        loadMoreFailingOnce(results.findViewById(R.id.swipeToLoadLayout), server);
        idleUntil(() -> list.getAdapter().getItemCount() == 21);
    }

    /**
     * Opens the handler picker from the form, filters it to one person by name, picks that row and
     * hands the pick screen's result back to the form.
     */
    private static void pickHandler(Activity form, String name) {
        click(form, R.id.ll_user_name);
        Intent pickIntent = nextStarted(form);
        Activity pick = start(pickIntent);
        ((EditText) pick.findViewById(R.id.ed_search)).setText(name);
        idleUntil(() -> rows(pick.getWindow().getDecorView()).size() == 1);
        rows(pick.getWindow().getDecorView()).get(0).performClick();
        shadowOf(form).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    }

    // ---- helpers

    private Activity openDevices() {
        Activity menu = tile("物业巡更");
        click(menu, R.id.ll_manager);
        Activity devices = start(nextStarted(menu));
        waitFor(devices, "B3");
        return devices;
    }

    /** Opens the location sheet from the device detail's location row and waits for its tree. */
    private static View openLocations(Activity detail) {
        ((ViewGroup) detail.findViewById(R.id.item_view)).getChildAt(0).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        View sheet = d.getWindow().getDecorView();
        // The sheet's tree loads from the server, so this waits until at least one row exists.
        idleUntil(() -> !rows(sheet).isEmpty());
        return sheet;
    }

    /**
     * Reads the text of the location row, which is the first child under item_view.
     */
    private static String locationShown(Activity detail) {
        View first = ((ViewGroup) detail.findViewById(R.id.item_view)).getChildAt(0);
        return ((TextView) first.findViewById(R.id.content)).getText().toString();
    }

    /**
     * The unchecked cast is sound only because launch needs an Activity class and the intent names
     * one.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> Class<T> cls(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }

    private static Activity start(Intent intent) {
        // A missing intent fails with a clear message rather than a null pointer inside launch.
        assertNotNull("nothing started", intent);
        return launch(cls(intent), intent);
    }

    /** Opens the home hub's tile of that title as the hub does: ARouter by the tile's path. */
    private static Activity tile(String title) {
        // Each home_tiles entry holds a title and a route path split by a pipe; for an entry such
        // as A|/b/c, parts[0] is A and parts[1] is /b/c.
        for (String item : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.home_tiles)) {
            // split takes a regex, so the pipe is escaped; a bare pipe would split between every
            // character.
            String[] parts = item.split("\\|");
            if (parts[0].equals(title)) {
                // Navigating without a context starts the screen on the application, which is why
                // the no-argument nextStarted reads it.
                ARouter.getInstance().build(parts[1]).navigation();
                return start(nextStarted());
            }
        }
        // Reached only when no entry has that title.
        throw new AssertionError("no tile " + title);
    }

    /**
     * Opens the patrol task list, clicks the task's row and returns the detail intent without
     * launching it, so callers can choose how to build the screen.
     */
    private Intent openRecordIntent(String task) {
        Activity tasks = tile("物业巡更");
        click(tasks, R.id.ll_task);
        Activity list = start(nextStarted(tasks));
        waitFor(list, task);
        row(list, task).performClick();
        Intent intent = nextStarted(list);
        // Each task row passes the record id its detail screen needs.
        assertNotNull(intent.getStringExtra("record_id"));
        return intent;
    }

    private Activity openRecord(String task) {
        return start(openRecordIntent(task));
    }

    /** Beacons in range, as MainActivity posts them from the beacon manager. */
    private static void beacons(MinewBeacon... seen) {
        // Beacons reach the screens only through this EventBus event, and idle lets the
        // subscribers run.
        EventBus.getDefault().post(new PatrolParams(998, new ArrayList<>(Arrays.asList(seen))));
        idle();
    }

    private static Intent tag(String hex) {
        // Two hex digits make one byte; for 0A0B the array is {10, 11}, and a last odd digit is
        // dropped.
        byte[] id = new byte[hex.length() / 2];
        for (int i = 0; i < id.length; i++) id[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id);
    }

    /**
     * Counts the store rows of a table whose field, read as a string, equals value.
     */
    private int countRows(String table, String key, String value) {
        int n = 0;
        for (Object o : server.store.table(table)) if (value.equals(((JSONObject) o).getString(key))) n++;
        return n;
    }

    /** The points of a patrol detail that are not punched yet (no punch time shown). */
    private static List<String> pointsOpen(Activity a) {
        // Rows without an ll_contain view are skipped, so only point rows are counted.
        List<String> open = new ArrayList<>();
        for (View row : rows(a.getWindow().getDecorView())) {
            View time = row.findViewById(R.id.ll_contain);
            if (time != null && time.getVisibility() != View.VISIBLE) {
                open.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return open;
    }

    /**
     * RecyclerView creates row views only during layout, so the tree is measured and laid out at a
     * fixed 1080 by 6000 size; the tall height lets long lists lay out many rows at once.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** The rows of every list under root. */
    private static List<View> rows(View root) {
        // The layout is done on each call, so rows reflect the adapter's data at that moment.
        layout(root);
        List<View> out = new ArrayList<>();
        collectRows(root, out);
        return out;
    }

    /**
     * Walks down view groups; the direct children of each RecyclerView are taken as rows and not
     * searched further, so a list inside a row is not split into rows of its own.
     */
    private static void collectRows(View v, List<View> out) {
        if (!(v instanceof ViewGroup)) return;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (v instanceof RecyclerView) out.add(g.getChildAt(i));
            else collectRows(g.getChildAt(i), out);
        }
    }

    /**
     * Searches the activity's whole window, dialogs excepted.
     */
    private static View row(Activity a, String text) {
        return row(a.getWindow().getDecorView(), text);
    }

    /**
     * Returns the first row whose texts include text; on failure the message lists every visible
     * text under root.
     */
    private static View row(View root, String text) {
        for (View r : rows(root)) if (textsOf(r).contains(text)) return r;
        throw new AssertionError("no row " + text + " in " + textsOf(root));
    }

    /**
     * Clicks a view inside a given row, since several rows share the same button id.
     */
    private static void clickIn(View row, int id) {
        row.findViewById(id).performClick();
        idle();
    }

    /**
     * Lays out first so that list rows exist before visibleTexts reads them.
     */
    private static List<String> texts(Activity a) {
        layout(a.getWindow().getDecorView());
        return visibleTexts(a);
    }

    private static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        collectTexts(v, out);
        return out;
    }

    /**
     * Hidden views and all their children are skipped; each text is trimmed before it is added.
     */
    private static void collectTexts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * texts lays the window out again on each poll, so rows added by a late reply are seen.
     */
    private static void waitFor(Activity a, String text) {
        idleUntil(() -> texts(a).contains(text));
    }
}
