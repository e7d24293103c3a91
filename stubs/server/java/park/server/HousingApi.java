/*
 * Backend stand-in (see StubServer): rental reservations (listed, followed up, given to a
 * salesperson) and the leases signed from them.
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class HousingApi {

    static void register(StubServer s) {
        Store st = s.store;
        s.secured("/api/rent_subscribe/GetRentSubscribeApplyList", req -> {
            int status = req.getInt("rent_status", -1);
            String search = req.get("search");
            List<JSONObject> rows = CompanyApi.rows(st, "rent_subscribe_applies", r -> (status < 0 || r.getIntValue("rent_status") == status)
                    && (CompanyApi.empty(search) || r.getString("subscribe_user_name").contains(search.trim())
                    || r.getString("subscribe_user_tel").contains(search.trim())));
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("create_time")).reversed());
            return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 20));
        });
        s.secured("/api/rent_subscribe/GetRentSubscribeApplyModel", req -> apply(st, req));
        // a follow-up is kept; its outcome becomes the reservation's status (a refusal's text its remark)
        s.secured("/api/rent_subscribe/FollowUpRentSubscribeApply", req -> {
            JSONObject apply = apply(st, req);
            int status = req.getInt("rent_status", -1);
            if (status < 0 || status > 2) throw new StubServer.ApiError("跟进结果不正确");
            String content = req.require("follow_content");
            JSONObject follow = new JSONObject(true);
            follow.put("follow_id", st.newId());
            follow.put("rent_subscribe_apply_id", apply.getString("rent_subscribe_apply_id"));
            follow.put("rent_status", status);
            follow.put("follow_content", content);
            follow.put("follow_user_id", req.user.getString("user_id"));
            follow.put("follow_time", new SimpleDateFormat(CompanyApi.TIME).format(new Date()));
            synchronized (st) {
                st.table("rent_follow_ups").add(follow);
                apply.put("rent_status", status);
                if (status == 2) apply.put("rent_remark", content);
            }
            return follow;
        });
        s.secured("/api/rent_subscribe/GetBusinessUserList", req -> {
            JSONArray users = new JSONArray();
            for (JSONObject u : CompanyApi.rows(st, "users", r -> true)) {
                users.add(businessUser(u));
            }
            return users;
        });
        s.secured("/api/rent_subscribe/DistributionRentSubscribeApply", req -> {
            JSONObject apply = apply(st, req);
            JSONObject user = st.find("users", "user_id", req.require("business_user_id"));
            if (user == null) throw new StubServer.ApiError("业务员不存在");
            synchronized (st) {
                apply.put("business_user_id", user.getString("user_id"));
                apply.put("business_user_name", user.getString("user_name"));
                apply.put("business_user_tel", user.getString("user_account"));
            }
            return apply;
        });
        s.secured("/api/rent_lease/GetRentLeaseModel", req -> {
            JSONObject lease = st.find("rent_leases", "lease_id", req.require("lease_id"));
            if (lease == null) throw new StubServer.ApiError("租约不存在");
            return lease;
        });
    }

    private static JSONObject apply(Store st, StubServer.Req req) throws StubServer.ApiError {
        JSONObject apply = st.find("rent_subscribe_applies", "rent_subscribe_apply_id", req.require("rent_subscribe_apply_id"));
        if (apply == null) throw new StubServer.ApiError("预约不存在");
        return apply;
    }

    private static JSONObject businessUser(JSONObject u) {
        JSONObject b = new JSONObject(true);
        b.put("user_id", u.getString("user_id"));
        b.put("user_name", u.getString("user_name"));
        b.put("user_tel", u.getString("user_account"));
        return b;
    }
}
