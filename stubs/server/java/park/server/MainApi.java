/*
 * Backend stand-in (see StubServer): the main screen's parts: messages, the user model and its
 * name/nickname/intro, beacon auto check-in, the gateway logout and WeChat unbinding, and the
 * password login and check that the fingerprint screens use.
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MainApi {

    static void register(StubServer s) {
        Store st = s.store;
        JSONObject pages = st.object("notice_pages");
        for (String path : pages.keySet()) {
            s.page(path, pages.getString(path));
        }

        // the user's messages of one type, newest first; a relative target url is on this server
        s.secured("/api/MessageNotice/page", req -> {
            String type = req.get("message_type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : mine(st, req)) {
                if (type == null || type.equals(m.getString("message_type"))) {
                    JSONObject row = (JSONObject) m.clone();
                    JSONObject param = JSONObject.parseObject(m.getString("msg_param"));
                    if (param != null && param.getString("url") != null && param.getString("url").startsWith("/")) {
                        param.put("url", s.url() + param.getString("url"));
                        row.put("msg_param", param.toJSONString());
                    }
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.getString("created_time").compareTo(a.getString("created_time")));
            return Store.pageNet(rows, req.getInt("currentPage", 1), req.getInt("pageSize", 20));
        });
        s.secured("/api/MessageNotice/GetNoReadCount", req -> {
            int n = 0;
            for (JSONObject m : mine(st, req)) {
                if (m.getIntValue("is_read") == 0) n++;
            }
            JSONObject count = new JSONObject();
            count.put("count", n);
            return count;
        });
        s.secured("/api/MessageNotice/update_messagenotice_is_read", req -> {
            String id = req.require("msg_id");
            for (JSONObject m : mine(st, req)) {
                if (id.equals(m.getString("msg_id"))) {
                    m.put("is_read", 1);
                    return null;
                }
            }
            throw new StubServer.ApiError("消息不存在");
        });
        s.secured("/api/MessageNotice/update__all_messagenotice_is_read", req -> {
            for (JSONObject m : mine(st, req)) m.put("is_read", 1);
            return null;
        });

        s.secured("/api/park_user/GetUserModel", req -> req.user);
        s.secured("/api/RegisterUser/UpdateNickName", req -> update(req, "nickname", "nick_name", 10));
        s.secured("/api/RegisterUser/UpdateUserName", req -> update(req, "user_name", "user_name", 10));
        s.secured("/api/RegisterUser/UpdateUserdesc", req -> update(req, "user_desc", "user_desc", 30));
        s.secured("/gatewayAction/logout", req -> {
            st.logout(req.token);
            return null;
        });
        s.secured("/gatewayAction/wxUnBound", req -> {
            if (!req.user.getBooleanValue("wx_bound")) throw new StubServer.ApiError("该账号未绑定微信号");
            req.user.put("wx_bound", false);
            return null;
        });

        // beacon auto check-in: the first reported device of the park that is known is checked in
        s.secured("/api/pms_patrol/AutoPatrol", req -> {
            JSONArray devices = req.json.getJSONArray("devices");
            String park = req.get("park_id");
            for (int i = 0; devices != null && i < devices.size(); i++) {
                JSONObject device = st.find("patrol_devices", "device_sn", devices.getJSONObject(i).getString("device_sn"));
                if (device != null && (park == null || park.equals(device.getString("park_id")))) {
                    JSONObject record = new JSONObject(true);
                    record.put("record_id", st.newId());
                    record.put("device_sn", device.getString("device_sn"));
                    record.put("device_name", device.getString("device_name"));
                    record.put("user_id", req.user.getString("user_id"));
                    record.put("rssi", devices.getJSONObject(i).get("rssi"));
                    record.put("created_time", java.time.LocalDateTime.now().withNano(0).toString());
                    st.table("patrol_records").add(record);
                    return record;
                }
            }
            throw new StubServer.ApiError("未找到巡更设备");
        });
    }

    private static List<JSONObject> mine(Store st, StubServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : st.table("messages")) {
            JSONObject m = (JSONObject) o;
            if (req.user.getString("user_id").equals(m.getString("user_id"))) rows.add(m);
        }
        return rows;
    }

    private static Object update(StubServer.Req req, String param, String field, int max) throws StubServer.ApiError {
        String value = req.require(param).trim();
        if (value.length() > max) throw new StubServer.ApiError("最多" + max + "个字");
        req.user.put(field, value);
        return null;
    }
}
