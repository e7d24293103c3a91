/*
 * Backend stand-in (see StubServer): the app update check. The newest release of the app type, mode
 * and park asked for (a release without app_park is for every park; the app compares it with its own
 * version code); none: null.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

public class VersionApi {

    static void register(StubServer s) {
        s.open("/api/ParkApp/CheckAppVer", req -> {
            JSONObject newest = null;
            for (Object o : s.store.table("versions")) {
                JSONObject v = (JSONObject) o;
                if (v.getString("app_type").equals(req.get("app_type")) && v.getString("app_mode").equals(req.get("app_mode"))
                        && (v.getString("app_park") == null || v.getString("app_park").equals(req.get("app_park")))
                        && (newest == null || v.getIntValue("verison_code") > newest.getIntValue("verison_code"))) {
                    newest = v;
                }
            }
            if (newest == null) return null;
            JSONObject out = (JSONObject) newest.clone();
            if (out.getString("apk_url").startsWith("/")) out.put("apk_url", s.url() + out.getString("apk_url"));
            return out;
        });
    }
}
