/*
 * Backend stand-in (see StubServer): the customers of the national marketing (intentions: status 1
 * in the high seas, 2 given to a salesperson, sale_charge) and the houses they reserved.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

public class MarketingApi {

    static void register(StubServer s) {
        Store st = s.store;
        // the logged-in salesperson's customers of a status
        s.secured("/api/national_markting/GetAssignedIntentions", req -> {
            String me = req.user.getString("user_id");
            int status = req.getInt("status", 2);
            return page(req, CompanyApi.rows(st, "national_intentions",
                    r -> me.equals(r.getString("sale_charge")) && r.getIntValue("status") == status));
        });
        // all customers of a status; given ones of the salesperson sale_charge when it is sent
        s.secured("/api/national_markting/GetHighSeasIntentions", req -> {
            int status = req.getInt("status", 1);
            String charge = req.get("sale_charge");
            return page(req, CompanyApi.rows(st, "national_intentions", r -> r.getIntValue("status") == status
                    && (status != 2 || CompanyApi.empty(charge) || charge.equals(r.getString("sale_charge")))));
        });
        s.secured("/api/national_markting/GetReserves", req -> {
            String id = req.require("intention_id");
            return CompanyApi.rows(st, "national_reserves", r -> id.equals(r.getString("intention_id")));
        });
    }

    private static JSONObject page(StubServer.Req req, List<JSONObject> rows) {
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("assigned_time")).reversed());
        return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 20));
    }
}
