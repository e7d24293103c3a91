/*
 * Backend stand-in (see StubServer): the park API's stopped parking cards, searched by plate, owner
 * or phone and paged with Store.pageNet.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CardStopApi {

    static void register(StubServer s) {
        s.secured("/api/card_approval/GetStopCards", req -> {
            String park = req.get("park_id");
            String keyword = req.get("keyword") == null ? "" : req.get("keyword").trim();
            List<JSONObject> out = new ArrayList<>();
            synchronized (s.store) {
                for (Object o : s.store.table("card_stops")) {
                    JSONObject r = (JSONObject) o;
                    boolean match = keyword.isEmpty() || r.getString("car_num").contains(keyword)
                            || r.getString("car_name").contains(keyword) || r.getString("car_tel").contains(keyword);
                    if ((park == null || park.equals(r.getString("park_id"))) && match) out.add(r);
                }
            }
            out.sort(Comparator.comparing((JSONObject r) -> r.getString("stop_time")).reversed());
            return Store.pageNet(out, req.getInt("page", 1), req.getInt("page_size", 10));
        });
    }
}
