/*
 * Fills in the team-visit specifics for the generic paged list it extends: layout, title, endpoint
 * path, item class and row layout. request sends a GET for one page of 10. readPage turns that
 * response into the page's items and sets the inherited totalPage from it. convert writes each
 * row's company, formatted visit time, head count and audit-status label, and a row tap opens the
 * detail screen through the router.
 */
package com.solnevex.funciton.view.teamvisit;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solnevex.funciton.bean.teamvisit.TeamVisitorItem;
import com.solnevex.funciton.view.midnightsnack.MidnightSnackListActivity;
import com.solnevex.library.bean.NetResult;
import com.solnevex.library.config.SolneVexConfig;
import com.solnevex.library.net.bean.NetBean;
import com.solnevex.library.net.callback.HttpCallback;
import com.solnevex.library.net.connection.NetHelper;
import com.solnevex.library.utils.DateUtil;
import com.solnevex.library.utils.RoutePath;
import com.solnevex.library.utils.ZLJson;
import com.solnevex.park.function.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团队来访: the team-visit applications, newest first, 10 a page. A row opens the visit detail, which
 * is refetched on return, and this list reloads on every return too.
 */
@Route(path = RoutePath.ROUTE_TEAM_VISIT_HOME)
public class TeamVisitListActivity extends MidnightSnackListActivity<TeamVisitorItem> {

    /**
     * Indexed directly by audit_status: 0 is "待处理", 1 "已确认", 2 "已拒绝" and 3 "待上传资料". The order must
     * match the server's status codes.
     */
    private static final String[] STATES = {"待处理", "已确认", "已拒绝", "待上传资料"};

    @Override
    public void setRootView() {
        setContentView(R.layout.team_visit_list);
    }

    @Override
    protected String title() {
        return "团队来访";
    }

    @Override
    protected String path() {
        return "/api/visitor/GetVisitorTeamApplyPageList";
    }

    @Override
    protected Class<TeamVisitorItem> itemClass() {
        return TeamVisitorItem.class;
    }

    @Override
    protected int itemLayout() {
        return R.layout.team_visit_list_item;
    }

    @Override
    protected void convert(ViewHolder holder, TeamVisitorItem item) {
        holder.setText(R.id.tv_company_name, item.getVisitor_company());
        // Reparses visitor_start_time with PATTERN_YMD_HMS and formats it with PATTERN. The text
        // returned by DateUtil is shown after the label.
        holder.setText(R.id.tv_time, "到访时间：" + DateUtil.formatString(item.getVisitor_start_time(), DateUtil.PATTERN_YMD_HMS, DateUtil.PATTERN));
        holder.setText(R.id.tv_name_count, "来访人数：" + item.getMeeting_num() + "人");
        int state = item.getAudit_status();
        // The bounds check makes an unknown status show an empty label instead of throwing. For
        // example, 2 shows "已拒绝", while -1 or 4 shows "".
        holder.setText(R.id.tv_state, state >= 0 && state < STATES.length ? STATES[state] : "");
    }

    @Override
    protected void onItemClick(TeamVisitorItem item) {
        // The item is passed under TeamVisitorItem's simple class name, and the detail screen has
        // to read that same key.
        ARouter.getInstance().build(RoutePath.ROUTE_TEAM_VISIT_DETAIL)
                .withSerializable(TeamVisitorItem.class.getSimpleName(), item)
                .navigation(this);
    }

    @Override
    protected String emptyText() {
        return null;
    }

    @Override
    protected void request(int page, HttpCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The page goes as a decimal string. page_size is fixed at 10, so the page count the
        // server reports is for 10 items per page.
        params.put("page", "" + page);
        params.put("page_size", "10");
        // The URL is built from path(), so changing path() also changes the endpoint that is
        // requested.
        NetHelper.reqGet(this, SolneVexConfig.getZLParkHttpUrl(path()), params, callback, false);
    }

    @Override
    protected List<TeamVisitorItem> readPage(NetBean result) {
        NetResult<TeamVisitorItem> page = ZLJson.pageNet(result.getRepData(), TeamVisitorItem.class);
        // Overwritten on every page read, so it always reflects the latest response.
        totalPage = page.getPageCount();
        // A missing items array becomes an empty, immutable list, so callers never get null. They
        // must not add to the returned list.
        return page.getItems() != null ? page.getItems() : Collections.<TeamVisitorItem>emptyList();
    }
}
