/*
 * Backend stand-in (see StubServer): renovation (construction_type 0) and construction (1) passes:
 * applications with their workers (one pass per worker), the licence numbers they link, the audit
 * (pending -> approved / refused, issued -> taken back), issuing on an IC card and photo uploads.
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class RenovationApi {

    private static final String P = "/api/VisitorConstructionApply";

    static void register(StubServer s) {
        Store st = s.store;
        s.secured(P + "/GetVisitorConstructionApplyPageList", req -> {
            String type = req.require("construction_type"), status = req.require("audit_status");
            List<Object> rows = new ArrayList<>();
            for (Object o : st.table("construction_apply")) {
                JSONObject r = (JSONObject) o;
                if (type.equals(r.getString("construction_type")) && status.equals(r.getString("audit_status"))) rows.add(r);
            }
            rows.sort((a, b) -> ((JSONObject) b).getString("create_time").compareTo(((JSONObject) a).getString("create_time")));
            return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 10));
        });
        s.secured(P + "/GetVisitorConstructionApplyEntityModel", req -> pass(st, req.require("construction_id")));
        s.secured(P + "/GetLicenceDetailsAsync", req -> {
            JSONObject licence = st.find("construction_licence", "licence_code", req.require("licence_code").trim());
            if (licence == null) throw new StubServer.ApiError("许可证编号不存在");
            return licence;
        });
        s.secured(P + "/VisitorConstructionApplyAdd", req -> {
            JSONArray workers = req.json.getJSONArray("workers");
            if (workers == null || workers.isEmpty()) throw new StubServer.ApiError("请添加施工人员");
            JSONArray licences = req.json.getJSONArray("licence_codes");
            for (Object code : licences == null ? new JSONArray() : licences) {
                if (st.find("construction_licence", "licence_code", code) == null) throw new StubServer.ApiError("许可证编号不存在：" + code);
            }
            JSONArray made = new JSONArray();
            for (Object o : workers) {
                JSONObject w = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                row.put("construction_id", Integer.parseInt(st.newId()));
                row.put("construction_type", req.getInt("construction_type", 0));
                row.put("audit_status", 0);
                for (String k : new String[]{"company_name", "apply_user_name", "apply_user_tel", "address", "start_time", "end_time"}) {
                    row.put(k, req.get(k));
                }
                row.put("create_time", TeamVisitApi.now());
                row.put("licence_codes", licences == null ? new JSONArray() : licences);
                for (String k : new String[]{"name", "sex", "native_place", "work_nature", "id_number", "positive_photo", "other_photo", "photo"}) {
                    row.put(k, w.get(k));
                }
                st.table("construction_apply").add(row);
                made.add(row);
            }
            return made;
        });
        s.secured(P + "/VisitorConstructionApplyAudit", req -> {
            JSONObject row = pass(st, req.require("construction_id"));
            int from = row.getIntValue("audit_status");
            String to = req.require("audit_status");
            boolean ok = from == 0 && ("1".equals(to) || "2".equals(to)) || from == 3 && "4".equals(to);
            if (!ok) throw new StubServer.ApiError("当前状态不能进行此操作");
            if ("2".equals(to)) row.put("audit_remark", req.require("audit_remark"));
            row.put("audit_status", Integer.parseInt(to));
            return row;
        });
        // issues the pass on an IC card: the state sent must be 3 (已发放)
        s.secured(P + "/VisitorConstructionApplySend", req -> {
            JSONObject row = pass(st, req.require("construction_id"));
            if (row.getIntValue("audit_status") != 1) throw new StubServer.ApiError("当前状态不能发放");
            if (!"3".equals(req.require("audit_status"))) throw new StubServer.ApiError("发放状态不正确");
            row.put("ic_card", req.require("ic_card"));
            row.put("owner_id", req.get("owner_id"));
            row.put("ic_remark", req.get("ic_remark"));
            row.put("audit_status", 3);
            return row;
        });
        s.secured(P + "/UploadImage", req -> {
            JSONObject out = new JSONObject(true);
            out.put("file_url", TeamVisitApi.saveUpload(st, req));
            return out;
        });
    }

    private static JSONObject pass(Store st, String id) throws StubServer.ApiError {
        JSONObject row = st.find("construction_apply", "construction_id", id);
        if (row == null) throw new StubServer.ApiError("出入证不存在");
        return row;
    }
}
