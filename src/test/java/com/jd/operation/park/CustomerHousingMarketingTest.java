/*
 * Robolectric tests drive the enterprise, customer query, housing rental and marketing customer
 * screens against a StubServer that each test gets from startServer and logs into as one phone
 * number. Each test opens a screen through a home tile, a company intent or a direct build, then
 * steps from screen to screen with next(), which launches whatever the previous screen started.
 * Assertions read visible text or the row count of the list on the shown tab page. Some tests seed
 * or inspect the server's store tables, replace an endpoint, or point the app at an unreachable
 * address to force a failure. The helpers let the clock run in small steps because layout, delayed
 * posts and replies all arrive asynchronously.
 */
package com.jd.operation.park;

import static com.jd.operation.park.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solnevex.funciton.bean.enterprise.EnterpriseItem;
import com.solnevex.funciton.view.customerquery.*;
import com.solnevex.funciton.view.enterprise.EnterpriseDetaiActivity;
import com.solnevex.funciton.view.housingrental.*;
import com.solnevex.funciton.view.marketing.*;
import com.solnevex.library.utils.SDCardUtils;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import park.server.StubServer;

/** Enterprise and customer queries, housing rental, marketing customers. */
@RunWith(RobolectricTestRunner.class)
public class CustomerHousingMarketingTest {

    /**
     * Made fresh for every test; tests add rows to its store tables, read writes back from them
     * and replace endpoint handlers on it.
     */
    private StubServer server;

    /**
     * Runs before each test; the login number is the one later shown beside the assigned
     * salesperson ("李娜  13900000000").
     */
    @Before
    public void setUp() {
        server = startServer();
        loginAs(server, "13900000000");
    }

    /**
     * Runs after each test so the next test's setUp starts from a fresh server.
     */
    @After
    public void tearDown() {
        finish(server);
    }

    // ---- the screens

    @Test
    public void companyScreensFromTheOperationTile() {
        // The operation list belongs to the logged-in project, so a company of another project
        // must never appear in it.
        EnterpriseOperationActivity op = tile("企业运营", EnterpriseOperationActivity.class);
        waitFor(() -> shows(op, "扩租"));
        assertFalse("other project", shows(op, "广州远帆物流"));
        row(op, 0);
        EnterpriseDetaiActivity company = next(op, EnterpriseDetaiActivity.class);
        assertEquals("深圳星河智能科技有限公司", text(company, R.id.title));

        CompanyBasicInfoActivity basic = entry(company, "基本信息", CompanyBasicInfoActivity.class);
        waitFor(() -> shows(basic, "星河智能"));
        assertEquals("深圳星河智能科技有限公司", text(basic, R.id.title));
        for (String s : new String[]{"2015-06-18", "137****5678", "专注于工业视觉与智能控制的高新技术企业。", "园区A栋1201"}) {
            assertTrue(s, shows(basic, s));
        }

        CompanyDevelopmentInfoActivity dev = entry(company, "发展信息", CompanyDevelopmentInfoActivity.class);
        waitFor(() -> shows(dev, "上游供货商"));
        for (String s : new String[]{"华南光学器件厂", "下游采购商", "850㎡", "是", "否"}) {
            assertTrue(s, shows(dev, s));
        }

        CompanyEconomicCensusActivity census = entry(company, "经济普查", CompanyEconomicCensusActivity.class);
        waitFor(() -> shows(census, "4800万元"));
        // Census years are listed newest first, so "2018" must come earlier in the visible texts
        // than "2017".
        assertTrue(visibleTexts(census).indexOf("2018") < visibleTexts(census).indexOf("2017"));

        CompanyQueryEnterListActivity visits = entry(company, "走访记录", CompanyQueryEnterListActivity.class);
        waitFor(() -> shows(visits, "2019-05-20 10:00:00"));
        // Only flagged visit rows open a detail: clicking row 1 starts nothing, while row 0 opens
        // a company screen.
        row(visits, 1);
        assertNull("not flagged", nextStarted(visits));
        row(visits, 0);
        EnterpriseDetaiActivity visit = next(visits, EnterpriseDetaiActivity.class);
        assertTrue(shows(visit, "张伟") && shows(visit, "基本信息"));
    }

    @Test
    public void patentPdfDownloadsAndOpens() {
        CompanyIntellectualPropertyActivity ip = entry(company("c1"), "知识产权", CompanyIntellectualPropertyActivity.class);
        waitFor(() -> shows(ip, "专利 2") && shows(ip, "商标 1"));
        waitFor(() -> shows(ip, "一种视觉传感器安装支架"));
        row(ip, 0);
        CompanyPatentDetailActivity patent = next(ip, CompanyPatentDetailActivity.class);
        waitFor(() -> shows(patent, "CN201810182345.6"));
        assertTrue(shows(patent, "王强、刘洋") && shows(patent, "2018-07-31") && shows(patent, "G06T7/00"));

        // The saved file is removed first, so the first click has to download it rather than find
        // it on storage.
        File pdf = new File(SDCardUtils.PROPERTY_FILE, "patent_CN108345911A.pdf");
        pdf.delete();
        // Storage permissions are granted before the click, so the download runs instead of asking
        // for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        click(patent, R.id.tv_literature);
        // A one-slot array lets the lambda store the started intent, since a lambda may only
        // capture effectively final locals.
        Intent[] view = new Intent[1];
        waitFor(() -> (view[0] = nextStarted(patent)) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("application/pdf", view[0].getType());
        // Besides opening a viewer, the download must leave a real file on storage, more than 100
        // bytes long.
        assertTrue(pdf.isFile() && pdf.length() > 100);

        // the second time the saved file opens at once, without a download
        click(patent, R.id.tv_literature);
        // No waitFor here: the view intent must already be started right after the click.
        assertEquals(Intent.ACTION_VIEW, nextStarted(patent).getAction());
    }

    @Test
    public void companyRecordsOpenTheirDetails() {
        EnterpriseDetaiActivity company = company("c1");
        CompanyIntellectualPropertyActivity info = entry(company, "工商信息", CompanyIntellectualPropertyActivity.class);
        waitFor(() -> shows(info, "股权出质 1") && shows(info, "行政处罚 1"));
        assertTrue(shows(info, "动产抵押 1") && shows(info, "失信信息 1") && shows(info, "行政许可 1"));
        waitFor(() -> shows(info, "王强 出质 200万元"));
        row(info, 0);
        EquityPledgeDetailsActivity pledge = next(info, EquityPledgeDetailsActivity.class);
        // Dates appear without a time part: "2018-09-12" is shown but "2018-09-12 00" is not.
        assertTrue(shows(pledge, "深圳创投有限公司") && shows(pledge, "2018-09-12") && !shows(pledge, "2018-09-12 00"));

        // After switching tabs, row() resolves the list of the newly shown page, so row 0 is the
        // first mortgage, not the first pledge.
        page(info, 1, "生产设备抵押");
        row(info, 0);
        ChattelMortgageDetailsActivity mortgage = next(info, ChattelMortgageDetailsActivity.class);
        assertTrue(shows(mortgage, "440305201901080002") && shows(mortgage, "借款合同") && shows(mortgage, "主债权及利息"));

        page(info, 2, "(2018)粤0305执1234号");
        row(info, 0);
        LossOfTrustDetailActivity trust = next(info, LossOfTrustDetailActivity.class);
        assertTrue(shows(trust, "深圳市南山区人民法院") && shows(trust, "2018-03-15"));

        // licences: their own tabs per source; a source without a list page says so
        page(info, 3, "辐射安全许可证");
        assertTrue(shows(info, "信用中国 1"));
        page(info, 4, "逾期年报");
        ((ViewPager) shownPage(info.getSupportFragmentManager()).getParent()).setCurrentItem(2);
        waitFor(() -> shows(info, "暂无数据"));

        CompanyIntellectualPropertyActivity assets = entry(company, "房产与车辆", CompanyIntellectualPropertyActivity.class);
        waitFor(() -> shows(assets, "园区A栋1105"));
        row(assets, 1);
        PropertyDetailActivity room = next(assets, PropertyDetailActivity.class);
        assertTrue(shows(room, "租户/搬离") && shows(room, "2017-12-31"));
        page(assets, 1, "粤B12345");
        row(assets, 0);
        CardDetailActivity card = next(assets, CardDetailActivity.class);
        for (String s : new String[]{"已生效", "标准月卡", "2019-12-31", "(137****5678)"}) {
            assertTrue(s, shows(card, s));
        }
    }

    @Test
    public void operationSearchFiltersTheCompanies() {
        EnterpriseOperationActivity op = tile("企业运营", EnterpriseOperationActivity.class);
        click(op, R.id.iv_more);
        EnterpriseOperationScanActivity scan = next(op, EnterpriseOperationScanActivity.class);
        // The operation screen hands its project id on to the search screen as a string extra.
        assertEquals("1", scan.getIntent().getStringExtra("projectId"));
        ((EditText) scan.findViewById(R.id.ed_search)).setText("蓝海");
        // Lets the clock run 250 ms so anything the text change posts with a delay runs before the
        // tabs are checked.
        idleFor(250);
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_tabs).getVisibility());
        page(scan, 1, "深圳蓝海生物医药有限公司");
        assertFalse(shows(scan, "星河"));
        idleNetwork();  // every tab's search for 蓝海 is in before the next search

        ((EditText) scan.findViewById(R.id.ed_search)).setText("星河");
        idleFor(250);
        waitFor(() -> shows(scan, "扩租") && !shows(scan, "蓝海"));
    }

    @Test
    public void operationSearchStillFiltersAfterRecreation() {
        // Built directly with the project id extra, then recreated below; a search after
        // recreation must still replace the earlier results.
        ActivityController<EnterpriseOperationScanActivity> c = Robolectric.buildActivity(EnterpriseOperationScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnterpriseOperationScanActivity.class).putExtra("projectId", "1")).setup();
        ((EditText) c.get().findViewById(R.id.ed_search)).setText("蓝海");
        idleFor(250);
        idleNetwork();
        EnterpriseOperationScanActivity scan = c.recreate().get();
        idleFor(250);
        idleNetwork();
        ((EditText) scan.findViewById(R.id.ed_search)).setText("星河");
        idleFor(250);
        waitFor(() -> shows(scan, "扩租") && !shows(scan, "蓝海"));
    }

    @Test
    public void reservationIsGivenToASalespersonAndFollowedUp() {
        // made again, as after a rotation: the pager shows the tab pages it restored
        HousingRentalActivity home = Robolectric.buildActivity(HousingRentalActivity.class).setup().recreate().get();
        waitFor(() -> shows(home, "赵磊  13600001111"));
        idleNetwork();
        row(home, 0);
        // The intent is peeked, not taken, so next() still finds it; it is kept to hand the
        // detail's result back to the home screen later.
        Intent open = shadowOf(home).peekNextStartedActivityForResult().intent;
        HousingRentalDetailActivity detail = next(home, HousingRentalDetailActivity.class);
        waitFor(() -> shows(detail, "待跟进") && shows(detail, "微信"));

        click(detail, R.id.tv_confirm);
        HousingDistributionActivity dist = next(detail, HousingDistributionActivity.class);
        waitFor(() -> shows(dist, "李娜"));
        row(dist, 1);
        // Picking a salesperson row finishes the distribution screen; its result is then delivered
        // to the detail, which shows the assignment.
        waitFor(dist::isFinishing);
        returnTo(detail, dist);
        waitFor(() -> shows(detail, "李娜  13900000000"));

        click(detail, R.id.tv_follow_up);
        HousingFollowUpActivity follow = next(detail, HousingFollowUpActivity.class);
        click(follow, R.id.tv_submit);
        // Submitting without content is refused with a toast and the screen stays open.
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());
        assertFalse(follow.isFinishing());
        ((EditText) follow.findViewById(R.id.ed_content)).setText("客户预算有限");
        follow.findViewById(R.id.rb_refused).performClick();
        click(follow, R.id.tv_submit);
        waitFor(follow::isFinishing);
        returnTo(detail, follow);
        waitFor(() -> shows(detail, "拒绝签约") && shows(detail, "客户预算有限"));
        // After a follow-up the detail sets result code 10000 for the screen that opened it.
        assertEquals(10000, shadowOf(detail).getResultCode());

        // the lists refresh: nothing is left to follow up
        shadowOf(home).receiveResult(open, 10000, null);
        page(home, 1, "暂无数据");
        assertEquals(1, server.store.table("rent_follow_ups").size());
    }

    @Test
    public void signedReservationShowsItsLeaseAndSearchFinds() {
        HousingRentalActivity home = tile("预约处理", HousingRentalActivity.class);
        page(home, 2, "孙丽  13600002222");
        row(home, 0);
        HousingRentalDetailActivity detail = next(home, HousingRentalDetailActivity.class);
        waitFor(() -> shows(detail, "查看租约"));
        click(detail, R.id.tv_confirm);
        HousingInfoDetailActivity lease = next(detail, HousingInfoDetailActivity.class);
        waitFor(() -> shows(lease, "ZL-2019-0415"));
        assertTrue(shows(lease, "A栋1503") && shows(lease, "2019-05-01 至 2022-04-30"));

        click(home, R.id.iv_more);
        HousingScanActivity scan = next(home, HousingScanActivity.class);
        ((EditText) scan.findViewById(R.id.ed_search)).setText("1360000333");
        click(scan, R.id.tv_search);
        waitFor(() -> shows(scan, "周凯"));
        assertFalse(shows(scan, "赵磊"));
    }

    @Test
    public void myCustomersDetailAndReservedHouse() {
        MyCustomerActivity mine = tile("我的客户", MyCustomerActivity.class);
        waitFor(() -> shows(mine, "吴刚") && shows(mine, "郑爽"));
        // My customers lists only those assigned to the logged-in salesperson.
        assertFalse("another salesperson's", shows(mine, "冯雪"));
        row(mine, 1);
        MyCustomerDetailActivity detail = next(mine, MyCustomerDetailActivity.class);
        waitFor(() -> shows(detail, "B栋0803"));
        for (String s : new String[]{"13500001111", "2019-05-10", "200 m²", "-"}) {
            assertTrue(s, shows(detail, s));
        }
        // The reservation list is taken by id from the detail screen and its first row opens the
        // reserved house.
        RecyclerView reserves = detail.findViewById(R.id.swipe_target);
        reserves.findViewHolderForAdapterPosition(0).itemView.performClick();
        MyCustomerHouseDetailActivity house = next(detail, MyCustomerHouseDetailActivity.class);
        assertTrue(shows(house, "A栋1201") && shows(house, "210 m²"));
    }

    @Test
    public void highSeasCustomersByTab() {
        HighSeasCustomerActivity seas = tile("公海客户", HighSeasCustomerActivity.class);
        waitFor(() -> shows(seas, "何平"));
        page(seas, 1, "冯雪");
        // The second tab reloads on its own; after switching, it must end with exactly 3 rows.
        waitFor(() -> count(seas) == 3);
    }

    // ---- rules and error paths

    @Test
    public void reloadingVisitRecordsOnReturnKeepsOneCopyOfEachRow() {
        // Adds 23 visits for c1 (dates 2018-01-01 to 2018-01-23); together with c1's rows already
        // in the store, the first page shows 20 and one load more brings the total to 25.
        for (int i = 0; i < 23; i++) {
            server.store.table("company_visit_records").add(JSONObject.parseObject(
                    "{\"companyId\":\"c1\",\"userName\":\"走访员" + i + "\",\"visitTime\":\"2018-01-" + String.format("%02d", i + 1) + " 09:00:00\",\"flag\":false}"));
        }
        ActivityController<CompanyQueryEnterListActivity> c = Robolectric.buildActivity(CompanyQueryEnterListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyQueryEnterListActivity.class).putExtra("company_id", "c1")).setup();
        CompanyQueryEnterListActivity visits = c.get();
        waitFor(() -> count(visits) == 20);
        ((SwipeToLoadLayout) visits.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        waitFor(() -> count(visits) == 25);
        // The reload on resume must replace the list with the first page (20 rows), not append it
        // to the 25 already shown (45).
        c.pause().resume();
        waitFor(() -> count(visits) != 25);
        assertEquals(20, count(visits));

        // a failed load more is asked again by the next
        loadMoreFailingOnce(visits.findViewById(R.id.swipeToLoadLayout), server);
        waitFor(() -> count(visits) == 25);
    }

    @Test
    public void aFailedLoadMoreOfMyCustomersIsAskedAgain() {
        // Seeds 25 customers assigned to salesperson "2"; with the store's own rows the first page
        // shows 20 and the full list reaches 27.
        for (int i = 0; i < 25; i++) {
            server.store.table("national_intentions").add(JSONObject.parseObject("{\"intention_id\":\"x" + i
                    + "\",\"user_name\":\"客户" + i + "\",\"status\":2,\"sale_charge\":\"2\",\"assigned_time\":\"2019-01-01 00:00:00\"}"));
        }
        MyCustomerActivity mine = tile("我的客户", MyCustomerActivity.class);
        waitFor(() -> count(mine) == 20);
        SwipeToLoadLayout swipe = mine.findViewById(R.id.swipeToLoadLayout);
        // An address on port 1 makes the load more fail; the spinner must still stop before the
        // real address is restored and the load retried.
        pointAppAt("http://127.0.0.1:1");
        swipe.setLoadingMore(true);
        waitFor(() -> !swipe.isLoadingMore());
        pointAppAt(server.url());
        swipe.setLoadingMore(true);
        waitFor(() -> count(mine) == 27);

        // a success without data stops the spinner too
        server.secured("/api/national_markting/GetAssignedIntentions", req -> null);
        swipe.setRefreshing(true);
        idleNetwork();
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void companyWithoutDataShowsEmptyPanels() {
        // Company c2 has no development or census data, so both screens show their empty panels.
        EnterpriseDetaiActivity company = company("c2");
        CompanyDevelopmentInfoActivity dev = entry(company, "发展信息", CompanyDevelopmentInfoActivity.class);
        waitFor(() -> shows(dev, "暂无发展信息"));
        CompanyEconomicCensusActivity census = entry(company, "经济普查", CompanyEconomicCensusActivity.class);
        waitFor(() -> census.findViewById(R.id.ll_no_content).getVisibility() == View.VISIBLE);
    }

    // ---- helpers

    /** Opens the home hub's tile of that title as the hub does: ARouter by the tile's path. */
    private <T extends Activity> T tile(String title, Class<T> cls) {
        // Each entry of the tile array is "title|path"; the pipe is escaped because split takes a
        // regex, so parts[0] is the title and parts[1] the route.
        for (String item : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.home_tiles)) {
            String[] parts = item.split("\\|");
            if (parts[0].equals(title)) {
                // Navigation starts the activity from the application context, so the started
                // intent is read with the no-argument nextStarted().
                ARouter.getInstance().build(parts[1]).navigation();
                Intent intent = nextStarted();
                assertEquals(cls.getName(), intent.getComponent().getClassName());
                return launch(cls, intent);
            }
        }
        // Reached only when no tile's title matches, so a renamed tile fails loudly here.
        throw new AssertionError("no tile " + title);
    }

    /** The company screen as the operation list opens it. */
    private EnterpriseDetaiActivity company(String id) {
        // The item is flagged as the operation list flags it, and its name is read from the
        // company's row in the park_companies table.
        EnterpriseItem item = new EnterpriseItem();
        item.setCompanyId(id);
        item.setCompanyName(server.store.find("park_companies", "id", id).getString("companyName"));
        item.setFlag(true);
        return launch(EnterpriseDetaiActivity.class, new Intent(RuntimeEnvironment.getApplication(), EnterpriseDetaiActivity.class)
                .putExtra("EnterpriseItem", item));
    }

    /**
     * Finds the first row of the company screen whose title text equals the name, clicks it and
     * launches the screen that row starts.
     */
    private <T extends Activity> T entry(EnterpriseDetaiActivity company, String name, Class<T> cls) {
        ViewGroup rows = company.findViewById(R.id.item_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.lin_item_title)).getText().toString())) {
                rows.getChildAt(i).performClick();
                return next(company, cls);
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /**
     * Idles first so the click's start is posted; fails if nothing was started or the started
     * class differs, otherwise launches that intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        idle();
        Intent intent = nextStarted(from);
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** The finished child's result handed to the activity that started it. */
    private static void returnTo(Activity parent, Activity child) {
        // The child's own starting intent is passed so the parent's pending request can be
        // matched, along with the child's result code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * A substring match over every visible text, taken after the looper is idled.
     */
    private static boolean shows(Activity a, String text) {
        idle();
        for (String t : visibleTexts(a)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the condition while the clock runs (layout passes, delayed posts, replies). */
    private static void waitFor(BooleanSupplier done) {
        // Each poll advances the clock 20 ms before testing the condition, so delayed work gets a
        // chance to run between checks.
        idleUntil(() -> {
            idleFor(20);
            return done.getAsBoolean();
        });
    }

    /** The list of the page shown: the deepest visible page's, else the screen's own. */
    private static RecyclerView list(Activity a) {
        // Screens without support fragments, or with no visible page holding a list, fall back to
        // the list in the window's own view tree.
        View page = a instanceof FragmentActivity ? shownPage(((FragmentActivity) a).getSupportFragmentManager()) : null;
        return (page != null ? page : a.getWindow().getDecorView()).findViewById(R.id.swipe_target);
    }

    /**
     * Depth first: a visible fragment's own visible child page wins over it, and a fragment counts
     * only if its view holds a swipe_target list; otherwise the search moves to the next fragment.
     */
    private static View shownPage(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                View inner = shownPage(f.getChildFragmentManager());
                if (inner != null) return inner;
                if (f.getView().findViewById(R.id.swipe_target) != null) return f.getView();
            }
        }
        return null;
    }

    private static int count(Activity a) {
        RecyclerView.Adapter adapter = list(a).getAdapter();
        // An empty wrapped list still has one row, the empty view, so it counts as 0 rather than
        // the adapter's 1.
        return adapter.getItemViewType(0) == EmptyWrapper.ITEM_TYPE_EMPTY ? 0 : adapter.getItemCount();
    }

    private static void row(Activity a, int position) {
        // Waits until the row is laid out, then looks it up again, because the list may be a
        // different one once layout has run.
        waitFor(() -> list(a).findViewHolderForAdapterPosition(position) != null);
        list(a).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Selects the screen's tab page and waits for the text on it (a page kept beside it may show it before). */
    private static void page(Activity a, int index, String text) {
        // Uses the first pager found depth first in the window, which is the screen's outer tab
        // pager.
        findPager(a.getWindow().getDecorView()).setCurrentItem(index);
        waitFor(() -> {
            // Collects matching views only from user-visible fragments, so a neighbouring page
            // kept alive by the pager cannot satisfy the wait on its own.
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f.getView() != null) f.getView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            return shows(a, text) && !found.isEmpty();
        });
    }

    /**
     * Returns the first ViewPager in child order, depth first, or null when the tree has none.
     */
    private static ViewPager findPager(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = findPager(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
