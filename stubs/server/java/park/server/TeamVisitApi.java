/*
 * Backend stand-in (see StubServer): team visits: the applications, their audit (accept / refuse),
 * the staff notifications sent for a visit and the photos and files uploaded for it.
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

public class TeamVisitApi {

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.secured("/api/visitor/GetVisitorTeamApplyPageList", req -> {
            List<Object> rows = new ArrayList<>(st.table("visitor_team_apply"));
            String status = req.get("audit_status");
            if (status != null && !status.isEmpty()) rows.removeIf(o -> !status.equals(((JSONObject) o).getString("audit_status")));
            rows.sort((a, b) -> ((JSONObject) b).getString("create_time").compareTo(((JSONObject) a).getString("create_time")));
            return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 10));
        });
        s.secured("/api/visitor/GetVisitorTeamApplyEntityModel", req -> apply(st, req.require("visitor_team_apply_id")));
        s.secured("/api/visitor/VisitorTeamApplyAuditUpdate", req -> {
            JSONObject row = apply(st, req.require("visitor_team_apply_id"));
            String status = req.require("audit_status");
            if (row.getIntValue("audit_status") != 0) throw new StubServer.ApiError("该申请已处理");
            if (!"1".equals(status) && !"2".equals(status)) throw new StubServer.ApiError("审核状态不正确");
            if ("2".equals(status)) row.put("audit_remark", req.require("audit_remark"));
            row.put("audit_status", Integer.parseInt(status));
            row.put("audit_user_name", req.user.getString("user_name"));
            return row;
        });
        s.secured("/api/visitor/VisitorTeamNotificationToList", req -> {
            String id = req.require("visitor_team_apply_id");
            JSONArray out = new JSONArray();
            for (Object o : st.table("visitor_team_notification")) {
                if (id.equals(((JSONObject) o).getString("visitor_team_apply_id"))) out.add(o);
            }
            return out;
        });
        // the staff of the user's park who can be notified
        s.secured("/api/visitor/GetVisitorTeamNoticeUserList", req -> {
            JSONArray out = new JSONArray();
            for (Object o : st.table("users")) {
                JSONObject u = (JSONObject) o;
                if (u.getString("park_id").equals(req.user.getString("park_id"))) out.add(member(u));
            }
            return out;
        });
        s.secured("/api/visitor/VisitorTeamNotificationAdd", req -> {
            JSONObject apply = apply(st, req.require("visitor_team_apply_id"));
            if (apply.getIntValue("audit_status") == 0 || apply.getIntValue("audit_status") == 2) {
                throw new StubServer.ApiError("该来访未确认接待");
            }
            JSONArray users = new JSONArray();
            for (String id : req.require("user_ids").split(",")) {
                JSONObject u = st.find("users", "user_id", id.trim());
                if (u == null) throw new StubServer.ApiError("人员不存在");
                users.add(member(u));
            }
            JSONObject row = new JSONObject(true);
            row.put("notification_id", st.newId());
            row.put("visitor_team_apply_id", apply.getString("visitor_team_apply_id"));
            row.put("notification_time", now());
            row.put("notification_remark", req.get("notification_remark"));
            row.put("visitor_users_json", users.toJSONString());
            st.table("visitor_team_notification").add(row);
            return row;
        });
        s.secured("/api/visitor/GetVisitorTeamFileList", req -> {
            String id = req.require("visitor_team_apply_id");
            String type = req.require("file_type");
            JSONArray out = new JSONArray();
            for (Object o : st.table("visitor_team_file")) {
                JSONObject f = (JSONObject) o;
                if (id.equals(f.getString("visitor_team_apply_id")) && type.equals(f.getString("file_type"))) out.add(f);
            }
            return out;
        });
        s.secured("/api/visitor/VisitorTeamFileUpload", req -> {
            JSONObject apply = apply(st, req.require("visitor_team_apply_id"));
            if (apply.getIntValue("audit_status") != 3) throw new StubServer.ApiError("当前状态不能上传资料");
            JSONObject row = new JSONObject(true);
            row.put("file_id", st.newId());
            row.put("visitor_team_apply_id", apply.getString("visitor_team_apply_id"));
            row.put("file_type", req.getInt("file_type", 2));
            row.put("file_name", req.require("file_name"));
            row.put("file_url", saveUpload(st, req));
            row.put("create_time", now());
            st.table("visitor_team_file").add(row);
            return row;
        });
    }

    /** Keeps an upload (file_name, base64 file_content) and gives its path. */
    static String saveUpload(Store st, StubServer.Req req) throws StubServer.ApiError {
        byte[] content;
        try {
            content = Base64.getDecoder().decode(req.require("file_content"));
        } catch (IllegalArgumentException e) {
            throw new StubServer.ApiError("文件内容不正确");
        }
        return st.putFile(req.require("file_name"), content);
    }

    private static JSONObject member(JSONObject u) {
        JSONObject m = new JSONObject(true);
        m.put("user_id", u.getString("user_id"));
        m.put("user_name", u.getString("user_name"));
        m.put("user_account", u.getString("user_account"));
        return m;
    }

    private static JSONObject apply(Store st, String id) throws StubServer.ApiError {
        JSONObject row = st.find("visitor_team_apply", "visitor_team_apply_id", id);
        if (row == null) throw new StubServer.ApiError("来访记录不存在");
        return row;
    }
}
