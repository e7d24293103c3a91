/*
 * Backend stand-in (see StubServer): the app's releases, table "versions". CheckAppVer answers the
 * latest release of the app type and mode asked (the app compares its code with its own).
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

public class VersionApi {

    static void register(StubServer s) {
        s.open("/api/ParkApp/CheckAppVer", req -> {
            JSONObject latest = null;
            for (Object o : s.store.table("versions")) {
                JSONObject v = (JSONObject) o;
                if (!v.getString("app_type").equals(req.get("app_type")) || !v.getString("app_mode").equals(req.get("app_mode"))) continue;
                if (latest == null || v.getIntValue("verison_code") > latest.getIntValue("verison_code")) latest = v;
            }
            if (latest == null) throw new StubServer.ApiError("暂无版本信息");
            JSONObject out = (JSONObject) latest.clone();
            if (out.getString("apk_url").startsWith("/")) out.put("apk_url", s.url() + out.getString("apk_url"));
            return out;
        });
    }
}
