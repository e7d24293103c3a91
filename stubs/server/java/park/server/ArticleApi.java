/*
 * Backend stand-in (see StubServer): item release passes (物品放行). status 1 待放行, 3 已放行,
 * 4 已过期, 5 已禁行.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ArticleApi {

    static void register(StubServer s) {
        s.secured("/api/pms_property_passport/GetPagePassportList", req -> {
            String park = req.require("park_id");
            int status = req.getInt("status", -1);
            List<Object> rows = new ArrayList<>();
            for (Object o : s.store.table("passports")) {
                JSONObject p = (JSONObject) o;
                if (park.equals(p.getString("park_id")) && (status < 0 || p.getIntValue("status") == status)) rows.add(p);
            }
            return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 10));
        });
        // a pending pass is released (3) or refused (5, with a reason)
        s.secured("/api/pms_property_passport/UpdatePassport", req -> {
            JSONObject pass = s.store.find("passports", "pass_id", req.require("pass_id"));
            if (pass == null || !pass.getString("park_id").equals(req.require("park_id"))) {
                throw new StubServer.ApiError("放行单不存在");
            }
            int status = req.getInt("status", 0);
            if (status != 3 && status != 5) throw new StubServer.ApiError("放行状态不正确");
            String reason = req.get("pass_reason");
            if (status == 5 && (reason == null || reason.trim().isEmpty())) throw new StubServer.ApiError("拒绝原因不能为空");
            synchronized (pass) {
                if (pass.getIntValue("status") != 1) throw new StubServer.ApiError("该放行单已处理");
                pass.put("status", status);
                pass.put("pass_addr", req.get("pass_addr"));
                pass.put("pass_reason", status == 5 ? reason : "");
                pass.put("handled_by", req.user.getString("user_name"));
            }
            return null;
        });
    }
}
