/*
 * Backend stand-in (see StubServer): "对党说" items under review (to_party_status 0 待审核, 1 正常,
 * 2 不通过, 3 隐藏; is_top 1 pinned).
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

public class PartyApi {

    static void register(StubServer s) {
        s.secured("/api/sp_service/GetToPartyItem", req -> item(s, req));
        s.secured("/api/sp_service/UpdateToPartyItemStatus", req -> {
            JSONObject item = item(s, req);
            int status = req.getInt("status", -1);
            if (status < 1 || status > 3) throw new StubServer.ApiError("审核状态不正确");
            item.put("to_party_status", status);
            return null;
        });
        s.secured("/api/sp_service/SetToPartyItemIsTop", req -> {
            JSONObject item = item(s, req);
            int top = req.getInt("isTop", -1);
            if (top != 0 && top != 1) throw new StubServer.ApiError("置顶状态不正确");
            item.put("is_top", top);
            return null;
        });
    }

    private static JSONObject item(StubServer s, StubServer.Req req) throws StubServer.ApiError {
        JSONObject item = s.store.find("party_items", "id", req.require("id"));
        if (item == null) throw new StubServer.ApiError("记录不存在");
        return item;
    }
}
