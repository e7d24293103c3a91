/*
 * Backend stand-in (see StubServer): policy applications (政策申请, status 0 待受理, 1 已受理) and
 * the policies' contents.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PolicyApi {

    static void register(StubServer s) {
        // status 0: pending; -1: the handled ones (the 已受理 tab); another value: that status
        s.secured("/api/ccwdata/GetPagePolicyApplyList", req -> {
            String park = req.require("park_id");
            int status = req.getInt("status", -1);
            List<Object> rows = new ArrayList<>();
            for (Object o : s.store.table("policy_applies")) {
                JSONObject p = (JSONObject) o;
                int st = p.getIntValue("status");
                if (park.equals(p.getString("park_id")) && (status < 0 ? st != 0 : st == status)) rows.add(p);
            }
            return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 10));
        });
        s.secured("/api/ccwdata/GetRecordModel", req -> apply(s, req.require("policy_apply_id")));
        s.secured("/api/ccwdata/UpdateRecord", req -> {
            JSONObject apply = apply(s, req.require("policy_apply_id"));
            if (!apply.getString("park_id").equals(req.require("park_id"))) throw new StubServer.ApiError("申请不存在");
            synchronized (apply) {
                if (apply.getIntValue("status") != 0) throw new StubServer.ApiError("该申请已受理");
                apply.put("status", 1);
                apply.put("accepted_by", req.user.getString("user_name"));
            }
            return null;
        });
        s.secured("/api/ccwdata/GetCcModel", req -> {
            JSONObject content = s.store.find("policy_contents", "mainID", req.require("mainID"));
            if (content == null) throw new StubServer.ApiError("政策不存在");
            return content;
        });
    }

    private static JSONObject apply(StubServer s, String id) throws StubServer.ApiError {
        JSONObject apply = s.store.find("policy_applies", "policy_apply_id", id);
        if (apply == null) throw new StubServer.ApiError("申请不存在");
        return apply;
    }
}
