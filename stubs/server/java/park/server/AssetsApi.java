/*
 * Backend stand-in (see StubServer): the assets service of the gateway (/solnevex-assets/api/...):
 * the asset register, inspection plans, their tasks (one per date) and the tasks' assets with
 * their inspection results, the knowledge base and asset repairs. Lists page with Store.pageGw.
 */
package park.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class AssetsApi {

    private static final String P = "/solnevex-assets/api/";
    /** Asset states of a task: inspected and fine, to inspect, inspected and faulty. */
    static final int NORMAL = 1, PENDING = 2, FAULT = 3;

    static void register(StubServer s) {
        Store st = s.store;
        s.secured(P + "statistics/getInspectionPlanCount", req ->
                rows(st, "inspection_plans", r -> same(r, "parkId", req.get("parkId"))).size());
        s.secured(P + "statistics/getInspectionPlanTaskCount", req ->
                tasks(st, r -> same(r, "parkId", req.get("parkId")) && same(r, "userId", req.user.getString("user_id"))
                        && r.getIntValue("status") != 3).size());
        s.secured(P + "statistics/getInspectionPlanMissedPatrolCount", req -> missed(s, req.get("parkId")).size());

        s.secured(P + "parkInspectionPlan/getParkInspectionPlanAll", req -> {
            List<JSONObject> plans = rows(st, "inspection_plans", r -> same(r, "parkId", req.get("eq_parkId")));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject p : plans) {
                JSONObject o = (JSONObject) p.clone();
                o.put("assetsCount", p.getJSONArray("assetsIds").size());
                out.add(o);
            }
            return page(req, out);
        });
        s.secured(P + "parkInspectionTask/getParkInspectionTaskAll", req -> {
            String name = req.get("like_planName"), from = req.get("ge_taskDate"), to = req.get("le_taskDate");
            List<JSONObject> out = tasks(st, r -> same(r, "planId", req.get("eq_planId")) && same(r, "parkId", req.get("eq_parkId"))
                    && same(r, "taskId", req.get("eq_taskId")) && same(r, "userId", req.get("eq_userId"))
                    && same(r, "status", req.get("eq_status"))
                    && (empty(name) || r.getString("planName").contains(name.trim()))
                    && (empty(from) || r.getString("taskDate").compareTo(from) >= 0)
                    && (empty(to) || r.getString("taskDate").compareTo(to) <= 0));
            return page(req, out);
        });
        s.secured(P + "parkTaskAssets/getParkTaskAssetsAll", req -> {
            String taskId = req.require("eq_taskId");
            String state = "0".equals(req.get("eq_state")) ? null : req.get("eq_state");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows(st, "task_assets", r -> taskId.equals(r.getString("taskId")) && same(r, "state", state))) {
                out.add(withAsset(s, r));
            }
            return page(req, out);
        });
        s.secured(P + "parkTaskAssets/getParkTaskAssetsMissedPatrol", req -> page(req, missed(s, req.get("eq_parkId"))));
        s.secured(P + "parkTaskAssets/updateParkTaskAssets", req -> {
            JSONObject row = st.find("task_assets", "id", req.require("id"));
            if (row == null) throw new StubServer.ApiError("巡检资产不存在");
            JSONArray items = req.json.getJSONArray("maintainArray");
            boolean fault = false;
            for (Object o : items == null ? new JSONArray() : items) {
                String v = ((JSONObject) o).getString("value");
                fault |= v != null && (v.contains("异常") || v.contains("故障"));
            }
            synchronized (st) {
                row.put("maintainArray", items == null ? new JSONArray() : items);
                row.put("state", fault ? FAULT : NORMAL);
                row.put("picUserId", req.user.getString("user_id"));
                row.put("picUserName", req.user.getString("user_name"));
                row.put("inspectTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }
            return null;
        });

        s.secured(P + "parkKnowledge/getParkKnowledgeAll", req ->
                page(req, rows(st, "assets_knowledge", r -> same(r, "classificationId", req.get("eq_classificationId")))));
        s.secured(P + "parkAssetsRecord/getParkAssetsRecordAll", req -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject r : rows(st, "assets_records", r -> same(r, "parkId", req.get("eq_parkId"))
                    && same(r, "assetsNumber", req.get("eq_assetsNumber")))) {
                out.add(absolute(s, r));
            }
            return page(req, out);
        });
        s.secured(P + "parkAssetsRepair/getRepairUserAll", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject u : rows(st, "users", r -> same(r, "park_id", req.get("eq_parkId")))) {
                JSONObject o = new JSONObject(true);
                o.put("user_id", u.getString("user_id"));
                o.put("user_name", u.getString("user_name"));
                out.add(o);
            }
            return out;
        });
        s.secured(P + "parkAssetsRepair/getRepairResultAll", req -> st.table("assets_repair_results"));
        s.secured(P + "parkAssetsRepair/addParkAssetsRepair", req -> {
            JSONArray ids = req.json.getJSONArray("assetsIds");
            if (ids == null || ids.isEmpty()) throw new StubServer.ApiError("请选择维修资产");
            for (Object id : ids) {
                if (st.find("assets_records", "id", id) == null) throw new StubServer.ApiError("资产不存在");
            }
            JSONObject repair = (JSONObject) req.json.clone();
            repair.put("id", st.newId());
            repair.put("createdUserId", req.user.getString("user_id"));
            synchronized (st) {
                st.table("assets_repairs").add(repair);
                int state = req.getInt("state", 0);
                for (Object id : ids) {
                    JSONObject asset = st.find("assets_records", "id", id);
                    if (state > 0) {
                        asset.put("state", state);
                        asset.put("stateDesc", req.get("stateDesc"));
                    }
                }
            }
            return repair.getString("id");
        });
    }

    private static boolean empty(String v) {
        return v == null || v.trim().isEmpty();
    }

    /** A filter parameter: no value filters nothing. */
    private static boolean same(JSONObject row, String key, String value) {
        return empty(value) || value.equals(row.getString(key));
    }

    private static List<JSONObject> rows(Store st, String table, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (st) {
            for (Object o : st.table(table)) {
                if (keep.test((JSONObject) o)) out.add((JSONObject) o);
            }
        }
        return out;
    }

    private static JSONObject page(StubServer.Req req, List<JSONObject> rows) {
        return Store.pageGw(rows, req.getInt("pageNo", 1), req.getInt("pageSize", 10));
    }

    /** The tasks, newest first, each with its plan's name and its progress from its assets. */
    private static List<JSONObject> tasks(Store st, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : rows(st, "inspection_tasks", r -> true)) {
            JSONObject task = (JSONObject) t.clone();
            JSONObject plan = st.find("inspection_plans", "planId", t.getString("planId"));
            task.put("planName", plan == null ? "" : plan.getString("planName"));
            int count = 0, inspected = 0, fault = 0;
            for (JSONObject a : rows(st, "task_assets", r -> t.getString("taskId").equals(r.getString("taskId")))) {
                count++;
                if (a.getIntValue("state") != PENDING) inspected++;
                if (a.getIntValue("state") == FAULT) fault++;
            }
            task.put("assetsCount", count);
            task.put("inspectedCount", inspected);
            task.put("faultCount", fault);
            task.put("status", inspected == 0 ? 1 : inspected < count ? 2 : 3);
            task.put("stateAssetes", fault > 0 ? FAULT : inspected < count ? PENDING : NORMAL);
            if (keep.test(task)) out.add(task);
        }
        out.sort(Comparator.comparing((JSONObject r) -> r.getString("taskDate")).reversed());
        return out;
    }

    /** The assets still to inspect of the park's tasks dated before today. */
    private static List<JSONObject> missed(StubServer s, String parkId) {
        String today = LocalDate.now().toString();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject task : tasks(s.store, r -> same(r, "parkId", parkId) && r.getString("taskDate").compareTo(today) < 0)) {
            for (JSONObject a : rows(s.store, "task_assets", r -> task.getString("taskId").equals(r.getString("taskId"))
                    && r.getIntValue("state") == PENDING)) {
                out.add(withAsset(s, a));
            }
        }
        return out;
    }

    /** A task's asset with its task's date and plan and the asset's record. */
    private static JSONObject withAsset(StubServer s, JSONObject row) {
        JSONObject o = (JSONObject) row.clone();
        JSONObject task = s.store.find("inspection_tasks", "taskId", row.getString("taskId"));
        JSONObject plan = task == null ? null : s.store.find("inspection_plans", "planId", task.getString("planId"));
        o.put("planId", task == null ? null : task.getString("planId"));
        o.put("taskDate", task == null ? null : task.getString("taskDate"));
        o.put("planName", plan == null ? null : plan.getString("planName"));
        JSONObject asset = s.store.find("assets_records", "id", row.getString("assetsId"));
        o.put("assetsRecordResp", asset == null ? null : absolute(s, asset));
        return o;
    }

    /** The record with its files' addresses on this server. */
    private static JSONObject absolute(StubServer s, JSONObject asset) {
        // also inside assetsPhoto, whose JSON text escapes the quote before the address
        String json = JSON.toJSONString(asset).replace("\"/files/", "\"" + s.url() + "/files/");
        return JSON.parseObject(json);
    }
}
