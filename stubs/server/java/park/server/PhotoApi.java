/*
 * Backend stand-in (see StubServer): casual photos (随手拍): the reports by state, their detail, the
 * open/closed switch, the park's review (reply), and the park dictionaries (e.g. the photo types).
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PhotoApi {

    static void register(StubServer s) {
        Store st = s.store;
        s.secured("/api/SysDictionary/GetDictionaryList", req -> {
            String key = req.require("dict_key");
            JSONArray out = new JSONArray();
            for (Object o : st.table("dict_items")) {
                if (key.equals(((JSONObject) o).getString("dict_key"))) out.add(o);
            }
            return out;
        });
        // states -1 (or none): every report
        s.secured("/api/CasualPicture/get_casualpicturepage", req -> {
            int states = req.getInt("states", -1);
            List<Object> rows = new ArrayList<>();
            for (Object o : st.table("casual_picture")) {
                if (states < 0 || ((JSONObject) o).getIntValue("states") == states) rows.add(o);
            }
            rows.sort((a, b) -> ((JSONObject) b).getString("created_time").compareTo(((JSONObject) a).getString("created_time")));
            return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 10));
        });
        s.secured("/api/CasualPicture/get_casualpicturedetails", req -> {
            // the media are files of this server: their paths are made full addresses
            JSONObject out = new JSONObject(true);
            out.putAll(photo(st, req.require("id")));
            out.put("image_url", out.getString("image_url").replace("\"/files/", "\"" + s.url() + "/files/"));
            return out;
        });
        // id and is_open come in the query string (the body is empty)
        s.secured("/api/CasualPicture/UpdateOpenStatus", req -> {
            JSONObject row = photo(st, req.require("id"));
            String open = req.require("is_open");
            if (!"true".equals(open) && !"false".equals(open)) throw new StubServer.ApiError("is_open不正确");
            row.put("is_open", Boolean.parseBoolean(open));
            return row;
        });
        s.secured("/api/CasualPicture/ReviewCasualPicture", req -> {
            JSONObject row = photo(st, req.require("id"));
            if (row.getIntValue("states") != 0) throw new StubServer.ApiError("该随手拍已处理");
            row.put("reply", req.require("reply"));
            row.put("states", 2);
            row.put("processing_user_name", req.user.getString("user_name"));
            row.put("processing_time", TeamVisitApi.now());
            return row;
        });
    }

    private static JSONObject photo(Store st, String id) throws StubServer.ApiError {
        JSONObject row = st.find("casual_picture", "id", id);
        if (row == null) throw new StubServer.ApiError("随手拍不存在");
        return row;
    }
}
