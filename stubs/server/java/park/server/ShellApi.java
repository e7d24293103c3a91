/*
 * Backend stand-in (see StubServer): the start of the app and its web pages.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

public class ShellApi {

    static void register(StubServer s) {
        // the sites of the environment asked for: all of them this server
        s.open("/api/SystemUpdate/GetappenvironmentDetails", req -> {
            JSONObject env = new JSONObject(true);
            env.put("apptypeId", req.getInt("apptypeId", 2));
            env.put("apiSite", s.url());
            env.put("weiXinSite", s.url());
            env.put("parkSite", s.url());
            env.put("oauthSite", s.url());
            return env;
        });
        JSONObject pages = s.store.object("pages");
        for (String path : pages.keySet()) {
            s.page(path, pages.getString(path));
        }
    }
}
