/*
 * Backend stand-in (see StubServer): the park's companies, their visit records, development
 * profiles, economic censuses, records of each kind (patents, trademarks, pledges, rooms, cards, ...)
 * and operation events.
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

public class CompanyApi {

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(StubServer s) {
        Store st = s.store;
        // the seed gives an operation's age in days: its time is that long before the server starts
        for (Object o : st.table("company_operations")) {
            JSONObject row = (JSONObject) o;
            if (row.getString("operation_time") == null) {
                long ago = TimeUnit.DAYS.toMillis(row.getIntValue("days_ago"));
                row.put("operation_time", new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() - ago)));
            }
        }

        s.secured("/solnevex-system/api/companyVisitRecord/getCompanyVisitRecordList", req -> {
            String companyId = req.require("companyId");
            List<JSONObject> rows = rows(st, "company_visit_records", r -> companyId.equals(r.getString("companyId")));
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("visitTime")).reversed());
            return Store.pageGw(rows, req.getInt("pageNo", 1), req.getInt("pageSize", 20));
        });
        s.secured("/solnevex-system/api/company/getParkCompanyDetails", req -> {
            JSONObject company = st.find("park_companies", "id", req.require("id"));
            if (company == null || !company.getString("park_id").equals(req.get("parkId"))) {
                throw new StubServer.ApiError("园区内没有该企业");
            }
            return company;
        });
        s.secured("/api/company_development/GetDevelopmentModel",
                req -> st.find("company_developments", "company_id", req.require("company_id")));
        s.secured("/api/company_economic_census/GetEconomicCensusList", req -> {
            String companyId = req.require("company_id");
            return rows(st, "company_economic_census", r -> companyId.equals(r.getString("company_id")));
        });
        // the kinds of a group (state) with the company's count of each; a kind of kinds counts them all
        s.secured("/api/company_intellectual_property/GetIntellectualPropertyTypeList", req -> {
            String companyId = req.require("company_id");
            int state = req.getInt("state", 0);
            JSONArray types = new JSONArray();
            for (JSONObject type : rows(st, "company_property_types", r -> r.getIntValue("state") == state)) {
                JSONObject t = (JSONObject) type.clone();
                JSONArray subs = new JSONArray();
                int count = 0;
                if (type.getJSONArray("sub_types") != null) {
                    for (Object o : type.getJSONArray("sub_types")) {
                        JSONObject sub = (JSONObject) ((JSONObject) o).clone();
                        sub.put("propertydata_count", count(st, companyId, sub.getString("property_type")));
                        count += sub.getIntValue("propertydata_count");
                        subs.add(sub);
                    }
                    t.put("sub_types", subs);
                } else {
                    count = count(st, companyId, type.getString("property_type"));
                }
                t.put("propertydata_count", count);
                types.add(t);
            }
            return types;
        });
        s.secured("/api/company_intellectual_property/GetIntellectualPropertyList", req -> {
            String companyId = req.require("company_id");
            String type = req.require("property_type");
            List<JSONObject> rows = rows(st, "company_records",
                    r -> companyId.equals(r.getString("company_id")) && type.equals(r.getString("property_type")));
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("date")).reversed());
            return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 20));
        });
        // a record, its file as an address on this server
        s.secured("/api/company_intellectual_property/GetIntellectualPropertyModel", req -> {
            String id = req.require("data_id");
            String type = req.require("property_type");
            List<JSONObject> found = rows(st, "company_records",
                    r -> id.equals(r.getString("data_id")) && type.equals(r.getString("property_type")));
            if (found.isEmpty()) throw new StubServer.ApiError("没有该记录");
            JSONObject record = (JSONObject) found.get(0).clone();
            String file = record.getString("otherReferences");
            if (file != null && file.startsWith("/")) record.put("otherReferences", s.url() + file);
            return record;
        });
        // operation events of the last 7, 30 or 90 days (type 0, 1, 2), newest first
        s.secured("/api/company_operation/GetCompanyOperationList", req -> {
            int[] days = {7, 30, 90};
            int type = Math.max(0, Math.min(2, req.getInt("type", 0)));
            String since = new SimpleDateFormat(TIME).format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days[type])));
            String project = req.get("project_id"), building = req.get("building_id"), search = req.get("search");
            List<JSONObject> rows = rows(st, "company_operations", r -> r.getString("operation_time").compareTo(since) >= 0
                    && (empty(project) || project.equals(r.getString("project_id")))
                    && (empty(building) || building.equals(r.getString("building_id")))
                    && (empty(search) || r.getString("company_name").contains(search.trim())));
            rows.sort(Comparator.comparing((JSONObject r) -> r.getString("operation_time")).reversed());
            return Store.pageNet(rows, req.getInt("page", 1), req.getInt("page_size", 20));
        });
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The rows of a table that hold, in the table's order. */
    static List<JSONObject> rows(Store st, String table, Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        synchronized (st) {
            for (Object o : st.table(table)) {
                if (keep.test((JSONObject) o)) out.add((JSONObject) o);
            }
        }
        return out;
    }

    private static int count(Store st, String companyId, String type) {
        return rows(st, "company_records", r -> companyId.equals(r.getString("company_id")) && type.equals(r.getString("property_type"))).size();
    }
}
