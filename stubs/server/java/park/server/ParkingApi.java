/*
 * Backend stand-in (see StubServer): parking orders and collecting their fees (pay_status 0 unpaid,
 * 1 paid); the parks, whose users' owner_park the screens read.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class ParkingApi {

    static void register(StubServer s) {
        // a user's owner park is the park of their park_id
        for (Object o : s.store.table("users")) {
            JSONObject user = (JSONObject) o;
            JSONObject park = s.store.find("parks", "park_id", user.getString("park_id"));
            if (park != null && !user.containsKey("owner_park")) user.put("owner_park", park.clone());
        }
        s.secured("/solnevex-ultralight/api/parkCarOrder/getParkCarOrderByOrder", req -> unpaid(s, req.require("outTradeNo")));
        // the payer's code (auth_code) settles the order, and the user is told it is paid
        s.secured("/api/Jsst/JsstPayNotice", req -> {
            JSONObject order = s.store.find("park_car_orders", "outTradeNo", req.require("order"));
            if (order == null || !order.getString("park_id").equals(req.require("park_id"))) {
                throw new StubServer.ApiError("订单不存在");
            }
            synchronized (order) {
                unpaid(s, order.getString("outTradeNo"));
                order.put("pay_status", 1);
                order.put("pay_code", req.get("auth_code"));
                order.put("pay_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                order.put("collected_by", req.user.getString("user_name"));
            }
            return order;
        });
    }

    private static JSONObject unpaid(StubServer s, String outTradeNo) throws StubServer.ApiError {
        JSONObject order = s.store.find("park_car_orders", "outTradeNo", outTradeNo);
        if (order == null) throw new StubServer.ApiError("订单不存在");
        if (order.getIntValue("pay_status") == 1) throw new StubServer.ApiError("该订单已缴费");
        return order;
    }
}
