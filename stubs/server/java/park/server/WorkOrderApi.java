/*
 * Backend stand-in (see StubServer): work orders (/api/pms_repairs/...: the park's repair and service
 * orders, the user's own, new repair orders, the service categories) and visit work orders
 * (/solnevex-system/api/visitWorkOrder/...: the park's visits to its companies, with a handler each).
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkOrderApi {

    private static final String VISIT = "/solnevex-system/api/visitWorkOrder/";

    static void register(StubServer s) {
        Store st = s.store;

        // status "" or -1 and priority -1 mean any; keyword is searched in the code, process and content
        s.secured("/api/pms_repairs/GetProcessInstance", req -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : rows(st, "work_orders")) {
                if (!req.user.getString("park_id").equals(o.getString("park_id"))) continue;
                if (!any(req.get("status")) && !req.get("status").equals(o.getString("status"))) continue;
                if (!any(req.get("priority")) && !req.get("priority").equals(o.getString("priority"))) continue;
                if (!empty(req.get("location")) && !o.getString("location").contains(req.get("location"))) continue;
                if (!empty(req.get("keyword")) && !(o.getString("instance_code") + o.getString("process_name") + o.getString("content")).contains(req.get("keyword"))) continue;
                if (!empty(req.get("start")) && o.getString("created_time").compareTo(req.get("start")) < 0) continue;
                if (!empty(req.get("end")) && o.getString("created_time").substring(0, 10).compareTo(req.get("end")) > 0) continue;
                out.add(o);
            }
            return Store.pageNet(newest(out, "created_time"), req.getInt("page", 1), req.getInt("page_size", 10));
        });

        // type 1: orders the user raised; 2: orders in progress waiting on the user; 3: orders the user handled
        s.secured("/api/pms_repairs/GetMyProcessInstance", req -> {
            String me = req.user.getString("user_id");
            int type = req.getInt("type", 0);
            if (type < 1 || type > 3) throw new StubServer.ApiError("未知的工单类型");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : rows(st, "work_orders")) {
                boolean mine = type == 1 ? me.equals(o.getString("created_user_id"))
                        : type == 2 ? o.getIntValue("status") == 0 && me.equals(o.getString("handler_user_id"))
                        : o.getJSONArray("handled_user_ids").contains(me);
                if (mine) out.add(o);
            }
            return Store.pageNet(newest(out, "created_time"), req.getInt("page", 1), req.getInt("page_size", 10));
        });

        // a new repair order waits on the park's property manager (owner_roles 物业管理员)
        s.secured("/api/pms_repairs/AppendProcessInstance", req -> {
            if (empty(req.get("location"))) throw new StubServer.ApiError("请输入报修位置");
            if (empty(req.get("content"))) throw new StubServer.ApiError("请输入报修内容");
            int priority = req.getInt("priority", 0);
            if (priority < 0 || priority > 2) throw new StubServer.ApiError("紧急程度不正确");
            String park = empty(req.get("park_id")) ? req.user.getString("park_id") : req.get("park_id");
            String handler = "";
            for (JSONObject u : rows(st, "users")) {
                if (park.equals(u.getString("park_id")) && String.valueOf(u.getString("owner_roles")).contains("物业管理员")) {
                    handler = u.getString("user_id");
                    break;
                }
            }
            String id = st.newId();
            JSONObject o = new JSONObject(true);
            o.put("instance_id", id);
            o.put("instance_code", "BX" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + id);
            o.put("process_name", "物业报修");
            o.put("node_name", "待派单");
            o.put("created_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            o.put("created_user_id", req.user.getString("user_id"));
            o.put("created_user_name", req.user.getString("user_name"));
            o.put("priority", priority);
            o.put("status", 0);
            o.put("location", req.get("location").trim());
            o.put("content", req.get("content").trim());
            o.put("handler_user_id", handler);
            o.put("handled_user_ids", new JSONArray());
            o.put("park_id", park);
            st.table("work_orders").add(o);
            return o;
        });

        s.secured("/api/pms_repairs/GetProcessTree", req -> st.table("work_processes"));

        // isGetHandleSelf 1: only the user's; ge_/le_ bound the dates (days, inclusive); like_ match parts of names
        s.secured(VISIT + "getVisitWorkOrderPage", req -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : rows(st, "visit_work_orders")) {
                JSONObject v = visit(st, o);
                if (!empty(req.get("parkId")) && !req.get("parkId").equals(o.getString("parkId"))) continue;
                if ("1".equals(req.get("isGetHandleSelf")) && !req.user.getString("user_id").equals(o.getString("handleUserId"))) continue;
                if (!inRange(o.getString("visitTime"), req.get("ge_visitTime"), req.get("le_visitTime"))) continue;
                if (!inRange(o.getString("deadlineTime"), req.get("ge_deadlineTime"), req.get("le_deadlineTime"))) continue;
                if (!empty(req.get("like_companyName")) && !o.getString("companyName").contains(req.get("like_companyName"))) continue;
                if (!empty(req.get("like_handleUserName")) && !v.getString("handleUserName").contains(req.get("like_handleUserName"))) continue;
                out.add(v);
            }
            return Store.pageGw(newest(out, "visitTime"), req.getInt("pageNo", 1), req.getInt("pageSize", 10));
        });

        s.secured(VISIT + "getOrderModel", req -> visit(st, order(st, req.get("id"))));

        s.secured(VISIT + "addOrder", req -> {
            JSONObject o = new JSONObject(true);
            if (empty(req.get("companyName"))) throw new StubServer.ApiError("请输入或选择企业名称");
            o.put("id", "V" + st.newId());
            o.put("companyId", empty(req.get("companyId")) ? "0" : req.get("companyId"));
            o.put("companyName", req.get("companyName").trim());
            fill(st, req, o);
            o.put("status", 0);
            o.put("parkId", empty(req.get("parkId")) ? req.user.getString("park_id") : req.get("parkId"));
            st.table("visit_work_orders").add(o);
            return visit(st, o);
        });

        s.secured(VISIT + "updateOrder", req -> {
            JSONObject o = order(st, req.get("id"));
            JSONObject changed = new JSONObject(true);
            changed.putAll(o);
            fill(st, req, changed);
            o.putAll(changed);
            return visit(st, o);
        });

        // the park's staff who can handle a visit order (no passwords)
        s.secured(VISIT + "getHandleUserList", req -> {
            String park = empty(req.get("parkId")) ? req.user.getString("park_id") : req.get("parkId");
            JSONArray out = new JSONArray();
            for (JSONObject u : rows(st, "users")) {
                if (!park.equals(u.getString("park_id"))) continue;
                if (!empty(req.get("like_userName")) && !u.getString("user_name").contains(req.get("like_userName"))) continue;
                JSONObject row = new JSONObject(true);
                row.put("user_id", u.getString("user_id"));
                row.put("user_name", u.getString("user_name"));
                row.put("user_account", u.getString("user_account"));
                out.add(row);
            }
            return out;
        });

        s.secured(VISIT + "getCompanyList", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : rows(st, "visit_companies")) {
                if (!empty(req.get("parkId")) && !req.get("parkId").equals(c.getString("parkId"))) continue;
                if (!empty(req.get("like_companyName")) && !c.getString("companyName").contains(req.get("like_companyName"))) continue;
                out.add(c);
            }
            return out;
        });
    }

    private static List<JSONObject> rows(Store st, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.table(table)) out.add((JSONObject) o);
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean any(String s) {
        return empty(s) || "-1".equals(s.trim());
    }

    private static List<JSONObject> newest(List<JSONObject> rows, String key) {
        rows.sort((a, b) -> b.getString(key).compareTo(a.getString(key)));
        return rows;
    }

    private static boolean inRange(String day, String from, String to) {
        return (empty(from) || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                && (empty(to) || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
    }

    private static JSONObject order(Store st, String id) throws StubServer.ApiError {
        JSONObject o = st.find("visit_work_orders", "id", id);
        if (o == null) throw new StubServer.ApiError("走访工单不存在");
        return o;
    }

    /** The fields an add and an edit both set, checked in the form's order. */
    private static void fill(Store st, StubServer.Req req, JSONObject o) throws StubServer.ApiError {
        String visitTime = day(req.get("visitTime"), "请选择走访时间");
        if (empty(req.get("serviceName"))) throw new StubServer.ApiError("请输入事项类别");
        if (st.find("users", "user_id", req.get("handleUserId")) == null) throw new StubServer.ApiError("请选择处理人");
        String deadline = day(req.get("deadlineTime"), "请选择截止时间");
        if (empty(req.get("followUpMatter"))) throw new StubServer.ApiError("请输入跟进事项");
        if (deadline.compareTo(visitTime) < 0) throw new StubServer.ApiError("截止时间不能早于走访时间");
        o.put("serviceName", req.get("serviceName").trim());
        o.put("handleUserId", req.get("handleUserId"));
        o.put("visitTime", visitTime);
        o.put("deadlineTime", deadline);
        o.put("followUpMatter", req.get("followUpMatter").trim());
    }

    private static String day(String text, String missing) throws StubServer.ApiError {
        if (empty(text) || !text.trim().matches("\\d{4}-\\d{2}-\\d{2}.*")) throw new StubServer.ApiError(missing);
        return text.trim().substring(0, 10);
    }

    /** A visit order as the app reads it: the handler's name and phone, and 2 (已超期) once an open order's deadline is past. */
    private static JSONObject visit(Store st, JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        JSONObject handler = st.find("users", "user_id", o.getString("handleUserId"));
        v.put("handleUserName", handler == null ? "" : handler.getString("user_name"));
        v.put("handleUserTel", handler == null ? "" : handler.getString("user_account"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (o.getIntValue("status") == 0 && o.getString("deadlineTime").compareTo(today) < 0) v.put("status", 2);
        return v;
    }
}
