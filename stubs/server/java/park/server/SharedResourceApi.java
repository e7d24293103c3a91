/*
 * Backend stand-in (see StubServer): the park API's shared-resource bookings (orders of meeting
 * rooms, sites, parking places) and their review: 13 待审核, 15 已审核, 9 已取消. Lists page with
 * Store.pageNet.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class SharedResourceApi {

    private static final String P = "/api/shared_resource_orders/";
    static final int PENDING = 13, APPROVED = 15, CANCELLED = 9;

    static void register(StubServer s) {
        Store st = s.store;
        s.secured(P + "GetOrders", req -> {
            String park = req.get("park_id"), status = req.get("status");
            List<JSONObject> out = new ArrayList<>();
            synchronized (st) {
                for (Object o : st.table("shared_resource_orders")) {
                    JSONObject r = (JSONObject) o;
                    if ((park == null || park.equals(r.getString("park_id"))) && (status == null || status.equals(r.getString("status")))) {
                        out.add(r);
                    }
                }
            }
            out.sort(Comparator.comparing((JSONObject r) -> r.getString("created_time")).reversed());
            return Store.pageNet(out, req.getInt("page", 1), req.getInt("page_size", 10));
        });
        s.secured(P + "GetOrderDetails", req -> order(st, req));
        s.secured(P + "SetStatus", req -> {
            JSONObject order = order(st, req);
            int status = req.getInt("status", 0);
            if (status != CANCELLED && status != APPROVED) throw new StubServer.ApiError("不支持的订单状态");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            synchronized (st) {
                if (order.getIntValue("status") != PENDING) throw new StubServer.ApiError("该订单已处理");
                if (status == CANCELLED) {
                    order.put("cancel_reason", req.require("reason"));
                    order.put("cancel_time", now);
                } else {
                    order.put("confirm_time", now);
                }
                order.put("status", status);
            }
            return null;
        });
    }

    /** The order of the park asked for. */
    private static JSONObject order(Store st, StubServer.Req req) throws StubServer.ApiError {
        JSONObject order = st.find("shared_resource_orders", "order_id", req.require("order_id"));
        if (order == null || !order.getString("park_id").equals(req.get("park_id"))) {
            throw new StubServer.ApiError("订单不存在");
        }
        return order;
    }
}
