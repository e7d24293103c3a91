package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.solnevex.funciton.view.midnightsnack.MidnightSnackDataOutActivity;
import com.solnevex.funciton.view.midnightsnack.MidnightSnackDetailActivity;
import com.solnevex.funciton.view.midnightsnack.MidnightSnackHomeActivity;
import com.solnevex.funciton.view.midnightsnack.MidnightSnackTicketActivity;
import com.solnevex.funciton.view.renovation.AddRenovationActivity;
import com.solnevex.funciton.view.renovation.AddRenovationItemActivity;
import com.solnevex.funciton.view.renovation.MyConstructionActivity;
import com.solnevex.funciton.view.renovation.MyRenovationActivity;
import com.solnevex.funciton.view.renovation.RenovationCardDetailActivity;
import com.solnevex.funciton.view.renovation.RenovationICPassActivity;
import com.solnevex.funciton.view.renovation.RenovationScanCardActivity;
import com.solnevex.funciton.view.repairphoto.ReadilyPhotoActivity;
import com.solnevex.funciton.view.repairphoto.ReadilyPhotoDetailActivity;
import com.solnevex.funciton.view.repairphoto.ReadilyPhotoReviewActivity;
import com.solnevex.funciton.view.repairphoto.SelectRepairSubListActivity;
import com.solnevex.funciton.view.teamvisit.TeamVisitDetailActivity;
import com.solnevex.funciton.view.teamvisit.TeamVisitListActivity;
import com.solnevex.funciton.view.teamvisit.TeamVisitNoticeActivity;
import com.solnevex.funciton.view.teamvisit.TeamVisitNoticeListActivity;
import com.solnevex.funciton.view.teamvisit.TeamVisitUpFileActivity;
import com.solnevex.library.bean.CompanyMode;
import com.solnevex.library.utils.SDCardUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import park.server.StubServer;

/** Team visits, midnight snacks, renovation/construction passes, casual photos. */
@RunWith(RobolectricTestRunner.class)
public class TeamVisitSnackRenovationPhotoTest {

    /**
     * Created fresh for each test; `row` and `server.store` read what the screens sent to it.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = startServer();
        loginAs(server, "13800000000");
    }

    @After
    public void tearDown() {
        finish(server);
    }

    // ---- helpers

    private Intent route(String path) {
        // Unlike the route helper of the other test class, this does not assert, so a path that
        // opens nothing yields null.
        ARouter.getInstance().build(path).navigation();
        return nextStarted();
    }

    private static int rows(RecyclerView rv) {
        // An exact measure and layout at 1080x1920 make the RecyclerView bind its visible rows
        // without a window. Only rows within those 1920 pixels get view holders.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Returns 0 while no adapter is set, so a wait on the row count keeps polling until the
        // first load has arrived.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static void clickRow(RecyclerView rv, int position) {
        // Layout comes first because `findViewHolderForAdapterPosition` returns null for a row
        // that has not been laid out, and the click would then throw.
        rows(rv);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static RecyclerView list(View root) {
        return root.findViewById(R.id.swipe_target);
    }

    /** The list (of the pages of a pager: the one) that shows the text. */
    private static RecyclerView listShowing(View v, String text) {
        // The search is depth first and returns the first RecyclerView whose laid-out rows hold a
        // TextView with exactly this text, since `List.contains` uses `equals`. A RecyclerView
        // that does not match is not searched further inside.
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rows(rv);
            List<String> texts = new ArrayList<>();
            for (int i = 0; i < rv.getChildCount(); i++) texts.addAll(textsOf(rv.getChildAt(i)));
            return texts.contains(text) ? rv : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView rv = listShowing(((ViewGroup) v).getChildAt(i), text);
                if (rv != null) return rv;
            }
        }
        return null;
    }

    private static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        // Unlike the other test class's helper, this keeps invisible views and empty texts as
        // well.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(textsOf(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The test passes when the window's visible texts contain the given text.
     */
    private static boolean shows(Activity a, String text) {
        return visibleTexts(a).contains(text);
    }

    /**
     * The value is an Object, so numeric keys such as the pass ids 801 and 804 can be matched as
     * numbers.
     */
    private JSONObject row(String table, String key, Object value) {
        return server.store.find(table, key, value);
    }

    /** A picked file as a file:// uri. */
    private static Uri pickedFile(String name, String content) throws Exception {
        // The file goes into the app cache directory, and a second pick with the same name
        // overwrites it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return Uri.fromFile(f);
    }

    private static void confirmDialog(String input) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A null input leaves the dialog's edit field alone, for dialogs that are only confirmed.
        if (input != null) ((EditText) d.findViewById(R.id.dialog_edit)).setText(input);
        d.findViewById(R.id.dialog_confirm).performClick();
        // Idling after the click lets the request the confirm sends, and its toast, be handled
        // before the test checks them.
        idle();
    }

    // ---- team visits

    @Test
    public void teamVisitFromTheListIsAcceptedThenStaffAreNotified() {
        TeamVisitListActivity home = launch(TeamVisitListActivity.class, route("/team_visit/home"));
        RecyclerView rv = home.findViewById(R.id.swipe_target);
        // Three visits load. The first row is the newest one, which is still pending.
        idleUntil(() -> rows(rv) == 3);
        clickRow(rv, 0); // newest: 星河科技 (301), pending
        TeamVisitDetailActivity detail = launch(TeamVisitDetailActivity.class, nextStarted(home));
        idleUntil(() -> shows(detail, "星河科技有限公司"));
        // The member names are shown as one text, one name per line, next to the head count of 3.
        assertTrue(shows(detail, "王强\n刘洋\n陈静") && shows(detail, "3人"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_audit_name).getVisibility());
        // A pending visit hides the auditor row and shows the accept and refuse bar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_steta_confirm).getVisibility());

        click(detail, R.id.tv_confirm_reception);
        idleUntil(() -> shows(detail, "通知工作人员"));
        // Accepting sets audit_status 1 on visit 301 and fills the auditor name.
        assertEquals(1, row("visitor_team_apply", "visitor_team_apply_id", "301").getIntValue("audit_status"));
        assertEquals("张伟", ((TextView) detail.findViewById(R.id.tv_audit_name)).getText().toString());

        click(detail, R.id.tv_confirm);
        TeamVisitNoticeListActivity notices = launch(TeamVisitNoticeListActivity.class, nextStarted(detail));
        click(notices, R.id.ll_add_visit_notice);
        TeamVisitNoticeActivity add = launch(TeamVisitNoticeActivity.class, nextStarted(notices));
        RecyclerView members = add.findViewById(R.id.rv_member);
        idleUntil(() -> rows(members) == 2);
        // Sending with no member picked is refused before any request is made.
        click(add, R.id.more);
        assertEquals("请选择通知人员", toast());
        // Tapping the second of the two members selects that member.
        clickRow(members, 1); // 李娜
        type(add, R.id.et_remark, "请到前台接待");
        click(add, R.id.more);
        idleUntil(add::isFinishing);

        // Relaunching with a copy of the first list's intent gives a fresh load, which now lists
        // the one person notified.
        TeamVisitNoticeListActivity again = launch(TeamVisitNoticeListActivity.class, new Intent(notices.getIntent()));
        RecyclerView sent = again.findViewById(R.id.rv_member);
        idleUntil(() -> rows(sent) == 1);
        assertTrue(shows(again, "李娜"));
    }

    @Test
    public void refusingATeamVisitNeedsAReasonOfAtMost50Characters() {
        Intent open = route("/team_visit/home");
        TeamVisitListActivity home = launch(TeamVisitListActivity.class, open);
        idleUntil(() -> rows(list(home.getWindow().getDecorView())) == 3);
        clickRow(list(home.getWindow().getDecorView()), 0);
        TeamVisitDetailActivity detail = launch(TeamVisitDetailActivity.class, nextStarted(home));
        idleUntil(() -> shows(detail, "星河科技有限公司"));
        click(detail, R.id.tv_refuse_reception);
        // An empty reason is refused with the empty-content toast.
        confirmDialog("");
        assertEquals("内容不能为空", toast());
        // Fifty-one characters are one over the limit and get the length toast; the dialog is
        // confirmed again with new text.
        char[] longText = new char[51];
        Arrays.fill(longText, '长');
        confirmDialog(new String(longText));
        assertEquals("原因不能超过 50 个字", toast());
        confirmDialog("当天无人接待");
        idleUntil(() -> detail.findViewById(R.id.ll_audit_fail).getVisibility() == View.VISIBLE);
        JSONObject apply = row("visitor_team_apply", "visitor_team_apply_id", "301");
        // A valid reason sets audit_status 2 on visit 301 and stores the reason as audit_remark;
        // the accept and refuse bar then hides.
        assertEquals(2, apply.getIntValue("audit_status"));
        assertEquals("当天无人接待", apply.getString("audit_remark"));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_steta_confirm).getVisibility());
    }

    @Test
    public void visitMaterialPhotosAndFilesAreUploaded() throws Exception {
        TeamVisitListActivity home = launch(TeamVisitListActivity.class, route("/team_visit/home"));
        idleUntil(() -> rows(list(home.getWindow().getDecorView())) == 3);
        clickRow(list(home.getWindow().getDecorView()), 2); // 青禾教育 (303): material to upload
        TeamVisitDetailActivity detail = launch(TeamVisitDetailActivity.class, nextStarted(home));
        // This visit's detail offers the upload action; the same confirm button opens the upload
        // screen.
        idleUntil(() -> shows(detail, "上传访问资料"));
        click(detail, R.id.tv_confirm);
        TeamVisitUpFileActivity upload = launch(TeamVisitUpFileActivity.class, nextStarted(detail));
        idle();
        assertTrue(shows(upload, "照片") && shows(upload, "文件"));
        // On the photos page the add button starts a GET_CONTENT picker limited to images.
        click(upload, R.id.tv_add); // photos page
        Intent pick = nextStarted(upload);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedFile("door.jpg", "jpeg bytes")));
        idleUntil(() -> shows(upload, "door.jpg"));
        JSONObject file = row("visitor_team_file", "file_name", "door.jpg");
        // A photo is stored with file_type 1.
        assertEquals(1, file.getIntValue("file_type"));
        // The bytes the server stored under the row's file_url match the picked file exactly.
        assertArrayEquals("jpeg bytes".getBytes(StandardCharsets.UTF_8), server.store.file(file.getString("file_url")));

        ((android.support.v4.view.ViewPager) upload.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleUntil(() -> shows(upload, "来访纪要.pdf")); // the files page lists the seed's file
    }

    // ---- midnight snacks

    @Test
    public void snackInvoiceDetailOpensItsPdf() throws Exception {
        MidnightSnackHomeActivity home = launch(MidnightSnackHomeActivity.class, route("/midnight_snack/home"));
        assertTrue(shows(home, "园区夜宵"));
        click(home, R.id.ll_ticket);
        MidnightSnackTicketActivity tickets = launch(MidnightSnackTicketActivity.class, nextStarted(home));
        // Two invoices load; the first row is number 1001.
        idleUntil(() -> rows(list(tickets.getWindow().getDecorView())) == 2);
        clickRow(list(tickets.getWindow().getDecorView()), 0); // 1001, the newest
        Intent open = nextStarted(tickets);
        assertEquals("1001", open.getStringExtra("id"));
        MidnightSnackDetailActivity detail = launch(MidnightSnackDetailActivity.class, open);
        // The scroll view becomes visible only once the invoice detail has loaded.
        idleUntil(() -> detail.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        assertTrue(shows(detail, "星河科技有限公司") && shows(detail, "企业") && shows(detail, "¥64.00") && shows(detail, "12345678"));

        // SDCardUtils keeps the external folder of the first test that loaded it: make it this test's
        // external storage, and drop what FileProvider cached of an earlier test's folders
        ShadowEnvironment.setExternalStorageDirectory(SDCardUtils.SOLNEVEX_PATH.getParentFile().toPath());
        // FileProvider keeps its parsed path strategies in a static map, which outlives one test
        // in the same JVM. Clearing it makes the provider read the storage folder set just above.
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        // Both storage permissions are granted before the download, so it runs without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(detail, R.id.rl_next);
        Intent[] viewer = new Intent[1];
        // A one-element array lets the lambda keep the intent it found. The wait lasts until the
        // viewer intent has been started after the download.
        idleUntil(() -> (viewer[0] = nextStarted(detail)) != null);
        assertEquals(Intent.ACTION_VIEW, viewer[0].getAction());
        assertEquals("application/pdf", viewer[0].getType());
        // The saved file is looked up in the PROPERTY_FILE folder under the last path segment of
        // the viewer's URI.
        File saved = new File(SDCardUtils.PROPERTY_FILE, viewer[0].getData().getLastPathSegment());
        // ISO-8859-1 maps each byte to one character, so any binary content decodes, and the first
        // four bytes can be compared with the PDF header.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    @Test
    public void snackInvoiceThatIsNoPdfIsRefused() {
        MidnightSnackDetailActivity detail = launch(MidnightSnackDetailActivity.class, new Intent().putExtra("id", "1002"));
        idleUntil(() -> shows(detail, "个人"));
        click(detail, R.id.rl_next);
        // Invoice 1002 has no PDF, so the open is refused with a toast and no viewer is started.
        assertEquals("仅支持pdf", toast());
        assertNull(nextStarted(detail));
    }

    @Test
    public void snackExportByMailTakesTheDatesAndRefusesABadAddress() {
        MidnightSnackHomeActivity home = launch(MidnightSnackHomeActivity.class, route("/midnight_snack/home"));
        click(home, R.id.rl_data);
        MidnightSnackDataOutActivity out = launch(MidnightSnackDataOutActivity.class, nextStarted(home));
        click(out, R.id.rl_start_time);
        // The start-date tile opens a dialog with three number pickers.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(2024);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(5);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(7);
        picker.findViewById(R.id.btn_submit).performClick();
        // The chosen date is shown as year-month-day with a zero-padded month and day.
        assertEquals("2024-05-07", ((TextView) out.findViewById(R.id.tv_start_time)).getText().toString());

        click(out, R.id.ll_add);
        confirmDialog(null);
        // With no email typed, the confirm is refused for its format and no export row is written.
        assertEquals("格式不正确", toast());
        assertTrue(server.store.table("snack_export").isEmpty());

        // The trailing space is accepted, and the row is found by the address without it.
        type(out, R.id.edit_email, "boss@park.example ");
        click(out, R.id.ll_add);
        confirmDialog(null);
        idleUntil(() -> "成功".equals(toast()));
        JSONObject export = row("snack_export", "email", "boss@park.example");
        assertEquals("2024-05-07", export.getString("startTime"));
        assertEquals(2, export.getIntValue("count")); // orders of 05-07 and 05-09 up to today
    }

    @Test
    public void snackTilesOpenOrdersOfferAndBlackList() {
        MidnightSnackHomeActivity home = launch(MidnightSnackHomeActivity.class, route("/midnight_snack/home"));
        click(home, R.id.rl_data_list);
        // Each tile starts its own screen from the home. The home stays open, so the same activity
        // serves all three tiles.
        Activity orders = launch(com.solnevex.funciton.view.midnightsnack.MidnightSnackDataListActivity.class, nextStarted(home));
        idleUntil(() -> shows(orders, "订单号：YX202405090001"));
        click(home, R.id.ll_black_list);
        Activity black = launch(com.solnevex.funciton.view.midnightsnack.MidnightSnackBlackListActivity.class, nextStarted(home));
        idleUntil(() -> shows(black, "原因：多次下单未取餐"));
        click(home, R.id.ll_content_ed);
        Activity add = launch(com.solnevex.funciton.view.midnightsnack.MidnightSnackAddActivity.class, nextStarted(home));
        click(add, R.id.more);
        // Saving an empty item is refused with the empty-content toast.
        assertEquals("内容不能为空", toast());
        type(add, R.id.et_name, "馄饨 8元");
        click(add, R.id.more);
        idleUntil(add::isFinishing);
        // The new item is stored with the user name of the logged-in user.
        assertEquals("张伟", row("snack_content", "content", "馄饨 8元").getString("userName"));
    }

    // ---- renovation and construction passes

    private RenovationCardDetailActivity openPass(Activity tabs, String name) {
        // Pass rows show the name and the trade with two spaces between them. The list that shows
        // that text is chosen, and its row 0 is clicked, so the pass must be first in that list.
        idleUntil(() -> listShowing(tabs.getWindow().getDecorView(), name + "  水电工") != null);
        clickRow(listShowing(tabs.getWindow().getDecorView(), name + "  水电工"), 0);
        RenovationCardDetailActivity detail = launch(RenovationCardDetailActivity.class, nextStarted(tabs));
        idleUntil(() -> shows(detail, name));
        return detail;
    }

    @Test
    public void renovationPassIsApprovedThenIssuedOnAnIcCard() {
        MyRenovationActivity tabs = launch(MyRenovationActivity.class, route("/my_renovation/home"));
        assertTrue(shows(tabs, "待审核") && shows(tabs, "已回收"));
        RenovationCardDetailActivity detail = openPass(tabs, "陈刚");
        assertFalse(shows(tabs, "马超  水电工")); // a construction pass is not on the renovation tab
        // The first tap on the confirm button approves the pass: audit_status becomes 1 and the
        // button's label changes to issuing.
        click(detail, R.id.comfirm);
        idleUntil(() -> shows(detail, "发放出入证"));
        assertEquals(1, row("construction_apply", "construction_id", 801).getIntValue("audit_status"));

        // The second tap on the same button opens the card-issuing screen.
        click(detail, R.id.comfirm);
        RenovationICPassActivity pass = launch(RenovationICPassActivity.class, nextStarted(detail));
        type(pass, R.id.car_id, "IC0099");
        click(pass, R.id.more);
        idleUntil(pass::isFinishing);
        assertEquals(10000, shadowOf(pass).getResultCode());
        JSONObject issued = row("construction_apply", "construction_id", 801);
        // Issuing sets audit_status 3, stores the typed card number and stores "0" as owner_id;
        // the screen closes with result code 10000.
        assertEquals(3, issued.getIntValue("audit_status")); // 已发放
        assertEquals("IC0099", issued.getString("ic_card"));
        assertEquals("0", issued.getString("owner_id"));
    }

    @Test
    public void constructionPassIsRefusedWithAReason() {
        MyConstructionActivity tabs = launch(MyConstructionActivity.class, route("/my_construction/home"));
        RenovationCardDetailActivity detail = openPass(tabs, "马超");
        assertFalse(shows(tabs, "陈刚  水电工"));
        // A refusal goes through the reason dialog, and an empty reason is turned away first.
        click(detail, R.id.refuse);
        confirmDialog("");
        assertEquals("内容不能为空", toast());
        confirmDialog("缺少施工许可");
        idleUntil(() -> detail.findViewById(R.id.bottom_lin).getVisibility() == View.GONE);
        JSONObject refused = row("construction_apply", "construction_id", 804);
        // The reason sets audit_status 2 and is stored as audit_remark, and the action bar hides.
        assertEquals(2, refused.getIntValue("audit_status"));
        assertEquals("缺少施工许可", refused.getString("audit_remark"));
    }

    @Test
    public void renovationApplicationWithACheckedLicenceAndAWorker() throws Exception {
        MyRenovationActivity tabs = launch(MyRenovationActivity.class, route("/my_renovation/home"));
        click(tabs, R.id.more);
        AddRenovationActivity add = launch(AddRenovationActivity.class, nextStarted(tabs));
        // The company is checked before the workers, so an empty form gets the company prompt
        // first.
        click(add, R.id.more);
        assertEquals("请输入申请单位", toast());
        type(add, R.id.et_company, "美家装饰工程有限公司");
        type(add, R.id.et_tel, "13600002222");
        click(add, R.id.more);
        assertEquals("请添加施工人员", toast());

        click(add, R.id.tv_add_licence);
        Intent scanIntent = nextStarted(add);
        RenovationScanCardActivity scan = launch(RenovationScanCardActivity.class, scanIntent);
        assertTrue(shows(scan, "添加关联许可证编号"));
        // The licence screen's submit button stays disabled until a number is typed.
        assertFalse(scan.findViewById(R.id.more).isEnabled());
        type(scan, R.id.edit_name, "ZX9999");
        click(scan, R.id.more);
        // A number the server does not know is refused, and the screen stays open.
        idleUntil(() -> "许可证编号不存在".equals(toast()));
        assertFalse(scan.isFinishing());
        type(scan, R.id.edit_name, "ZX2024002");
        click(scan, R.id.more);
        idleUntil(scan::isFinishing);
        // The scan screen's own result code and intent are handed back, which adds the licence to
        // the form.
        shadowOf(add).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertTrue(shows(add, "ZX2024002"));

        click(add, R.id.tv_add_worker);
        Intent workerIntent = nextStarted(add);
        AddRenovationItemActivity worker = launch(AddRenovationItemActivity.class, workerIntent);
        type(worker, R.id.et_name, "孙芳");
        type(worker, R.id.id_number, "1234");
        click(worker, R.id.more);
        // An ID number must be 18 characters long; a 4-character one is refused.
        assertEquals("请输入18位身份证号", toast());
        type(worker, R.id.id_number, "430102199202021234");
        // This tab click is what gives the stored row sex 2.
        click(worker, R.id.tab_right_radius_lin);
        click(worker, R.id.positive_photo);
        Intent pick = nextStarted(worker);
        shadowOf(worker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickedFile("front.png", "png")));
        // The upload of the picked photo runs asynchronously; the wait lasts until the worker
        // record holds the photo path.
        idleUntil(() -> pickDone(worker));
        click(worker, R.id.more);
        // Saving the worker needs no request, so the screen is already finishing right after the
        // click.
        assertTrue(worker.isFinishing());
        shadowOf(add).receiveResult(workerIntent, shadowOf(worker).getResultCode(), shadowOf(worker).getResultIntent());
        click(add, R.id.more);
        idleUntil(add::isFinishing);
        JSONObject made = row("construction_apply", "name", "孙芳");
        assertEquals(0, made.getIntValue("audit_status"));
        assertEquals(2, made.getIntValue("sex"));
        // The licence checked earlier is stored as the only entry in the row's licence list.
        assertEquals(Arrays.asList("ZX2024002"), made.getJSONArray("licence_codes").toJavaList(String.class));
        // The stored photo's bytes match the picked file's content.
        assertArrayEquals("png".getBytes(StandardCharsets.UTF_8), server.store.file(made.getString("positive_photo")));
    }

    private static boolean pickDone(Activity worker) {
        try {
            // Reads the private worker record by reflection. Any failure, including a null record,
            // is rethrown as IllegalStateException, which fails the wait.
            java.lang.reflect.Field f = AddRenovationItemActivity.class.getDeclaredField("mWorker");
            f.setAccessible(true);
            return ((com.solnevex.funciton.bean.RenovationCardRecord) f.get(worker)).getPositive_photo() != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- casual photos

    @Test
    public void casualPhotoDetailSwitchesOpenAndIsReviewed() {
        ReadilyPhotoActivity tabs = launch(ReadilyPhotoActivity.class, route("/readily/photo_home"));
        idleUntil(() -> listShowing(tabs.getWindow().getDecorView(), "B栋门口路灯不亮") != null); // opens on 待处理
        // The pending tab does not list an item in another state.
        assertFalse(shows(tabs, "停车场地面积水"));
        clickRow(listShowing(tabs.getWindow().getDecorView(), "B栋门口路灯不亮"), 0);
        Intent open = nextStarted(tabs);
        assertEquals("901", open.getStringExtra("id"));
        JSONObject photo = row("casual_picture", "id", "901");
        // A second picture entry is spliced into the stored JSON text before its final "}]", so
        // the detail gets two pictures for its banner.
        photo.put("image_url", photo.getString("image_url").replace("}]", "},{\"type\":1,\"url\":\"/files/casualphoto-901.png\"}]"));
        ReadilyPhotoDetailActivity detail = launch(ReadilyPhotoDetailActivity.class, open);
        idleUntil(() -> shows(detail, "设施报修"));
        // the second of two photos opens as the second in the viewer
        ViewGroup banner = detail.findViewById(R.id.banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        // Clicking the banner's second picture opens the viewer on picture 2 of 2.
        assertTrue(textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("2/2"));
        View sw = detail.findViewById(R.id.is_open_sv);
        // The item starts open, so the switch starts selected.
        assertTrue(sw.isSelected());
        click(detail, R.id.is_open_sv);
        // Toggling the switch stores is_open false. The switch then follows the record, and the
        // screen reports result code 10000.
        idleUntil(() -> !row("casual_picture", "id", "901").getBooleanValue("is_open"));
        idleUntil(() -> !sw.isSelected()); // the switch follows the record when it is closed
        assertEquals(10000, shadowOf(detail).getResultCode());

        click(detail, R.id.to_acceptance);
        // The acceptance action starts a web screen that carries a title and a URL built from the
        // server URL and item id 901.
        Intent web = nextStarted(detail);
        assertEquals("com.solnevex.library.view.WebViewJsActivity", web.getComponent().getClassName());
        assertEquals("运营服务工单", web.getStringExtra("title"));
        assertEquals(server.url() + "/v2/app.html/workorder/fedback?id=901", web.getStringExtra("url"));

        click(detail, R.id.to_review);
        ReadilyPhotoReviewActivity review = launch(ReadilyPhotoReviewActivity.class, nextStarted(detail));
        click(review, R.id.more);
        // A reply with no content is refused before anything is sent.
        assertEquals("请输入回复内容", toast());
        type(review, R.id.et_remark, "已通知物业维修");
        click(review, R.id.more);
        idleUntil(review::isFinishing);
        assertEquals(10000, shadowOf(review).getResultCode());
        JSONObject reviewed = row("casual_picture", "id", "901");
        // Sending the reply sets states 2, stores the text and closes the screen with result code
        // 10000.
        assertEquals(2, reviewed.getIntValue("states"));
        assertEquals("已通知物业维修", reviewed.getString("reply"));
    }

    @Test
    public void serviceStepPickOpensItsWorkOrderForm() {
        CompanyMode a = new CompanyMode(), b = new CompanyMode(), parent = new CompanyMode();
        a.setId("11");
        a.setText("水电维修");
        b.setId("12");
        b.setText("门窗维修");
        // The parent holds both steps as children, and the second one is passed as the "index"
        // extra.
        parent.setChildren(new ArrayList<>(Arrays.asList(a, b)));
        SelectRepairSubListActivity pick = launch(SelectRepairSubListActivity.class,
                new Intent().putExtra(CompanyMode.class.getSimpleName(), parent).putExtra("index", b));
        RecyclerView rv = pick.findViewById(R.id.swipe_target);
        // One row is shown per child of the parent, so there are two.
        assertEquals(2, rows(rv));
        assertTrue(shows(pick, "服务流程") && shows(pick, "门窗维修"));
        clickRow(rv, 0);
        Intent web = nextStarted(pick);
        assertEquals("com.solnevex.library.view.AndroidJsActivity", web.getComponent().getClassName());
        assertEquals("工单详情", web.getStringExtra("title"));
        // Row 0 opens the first child, so its id 11 appears as keyValue, followed by a token
        // parameter.
        assertTrue(web.getStringExtra("url").startsWith(server.url() + "/Mine/NewOwnerOccupation?keyValue=11&token="));
        assertTrue(pick.isFinishing());
        // After opening the form, the pick screen finishes with result code 1.
        assertEquals(1, shadowOf(pick).getResultCode());
    }
}
