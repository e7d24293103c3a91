/*
 * Backend stand-in (see StubServer): property patrol (/api/pms_patrol/...): the location tree, the
 * devices (beacons and NFC tags) bound to locations, the patrol records of the tasks and their punches.
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PatrolApi {

    static void register(StubServer s) {
        Store st = s.store;

        s.secured("/api/pms_patrol/GetLocationTree", req -> {
            boolean withDevice = "true".equals(req.get("with_device"));
            String park = req.user.getString("park_id");
            JSONArray tree = new JSONArray();
            for (JSONObject top : rows(st, "patrol_locations")) {
                if (!park.equals(top.getString("park_id")) || !empty(top.getString("parent_id"))) continue;
                JSONObject node = node(st, top, withDevice);
                JSONArray children = new JSONArray();
                for (JSONObject child : rows(st, "patrol_locations")) {
                    if (top.getString("id").equals(child.getString("parent_id"))) children.add(node(st, child, withDevice));
                }
                node.put("children", children);
                tree.add(node);
            }
            return tree;
        });

        s.secured("/api/pms_patrol/AppendLocation", req -> {
            String name = req.get("location_name");
            if (empty(name)) throw new StubServer.ApiError("请输入地点名称");
            String parent = empty(req.get("parent_id")) ? "" : req.get("parent_id");
            if (!parent.isEmpty() && st.find("patrol_locations", "id", parent) == null) throw new StubServer.ApiError("上级地点不存在");
            for (JSONObject l : rows(st, "patrol_locations")) {
                if (parent.equals(l.getString("parent_id")) && name.equals(l.getString("location_name"))) throw new StubServer.ApiError("该地点已存在");
            }
            JSONObject row = new JSONObject(true);
            row.put("id", st.newId());
            row.put("parent_id", parent);
            row.put("location_name", name);
            row.put("remark", req.get("remark"));
            row.put("park_id", parkOf(req));
            st.table("patrol_locations").add(row);
            return row;
        });

        s.secured("/api/pms_patrol/AppendDevice", req -> {
            JSONObject location = st.find("patrol_locations", "id", req.get("location_id"));
            if (location == null) throw new StubServer.ApiError("请选择设备地址");
            String sn = req.require("device_sn");
            if (st.find("patrol_devices", "device_sn", sn) != null) throw new StubServer.ApiError("该设备已添加");
            if (st.find("patrol_devices", "location_id", location.getString("id")) != null) throw new StubServer.ApiError("该地点已绑定设备");
            JSONObject row = new JSONObject(true);
            row.put("device_id", "D" + st.newId());
            row.put("device_sn", sn);
            row.put("device_name", req.require("device_name"));
            row.put("device_battery", req.getInt("device_battery", 0));
            row.put("device_type", req.getInt("device_type", 1));
            row.put("location_id", location.getString("id"));
            row.put("park_id", parkOf(req));
            st.table("patrol_devices").add(row);
            return row;
        });

        s.secured("/api/pms_patrol/UpdateDevice", req -> {
            JSONObject device = st.find("patrol_devices", "device_id", req.get("device_id"));
            if (device == null) throw new StubServer.ApiError("设备不存在");
            String locationId = req.get("location_id");
            if (empty(locationId)) {
                device.put("location_id", "");
                return device;
            }
            if (st.find("patrol_locations", "id", locationId) == null) throw new StubServer.ApiError("地点不存在");
            JSONObject bound = st.find("patrol_devices", "location_id", locationId);
            if (bound != null && bound != device) {
                // replace=true moves the location's old device off it
                if (!"true".equals(req.get("replace"))) throw new StubServer.ApiError("该地点已绑定设备");
                bound.put("location_id", "");
            }
            device.put("location_id", locationId);
            return device;
        });

        s.secured("/api/pms_patrol/GetDeviceList", req -> {
            String park = parkOf(req);
            JSONArray out = new JSONArray();
            for (JSONObject d : rows(st, "patrol_devices")) {
                if (!park.equals(d.getString("park_id"))) continue;
                JSONObject row = new JSONObject(true);
                row.putAll(d);
                JSONObject location = st.find("patrol_locations", "id", d.getString("location_id"));
                row.put("location_name", location == null ? "" : location.getString("location_name"));
                out.add(row);
            }
            return out;
        });

        // the task list: the user's records in progress; my patrols: all the user's records
        s.secured("/api/pms_patrol/GetPatrolRecords", req -> Store.pageNet(records(st, req, true), req.getInt("page", 1), req.getInt("page_size", 10)));
        s.secured("/api/pms_patrol/GetMyPatrolRecords", req -> Store.pageNet(records(st, req, false), req.getInt("page", 1), req.getInt("page_size", 10)));

        s.secured("/api/pms_patrol/GetPatrolDetail", req -> {
            JSONObject record = record(st, req.get("record_id"));
            JSONObject out = summary(st, record);
            JSONObject task = st.find("patrol_tasks", "task_id", record.getString("task_id"));
            JSONArray maps = new JSONArray();
            for (Object id : task.getJSONArray("location_ids")) {
                maps.add(point(st, task, String.valueOf(id)));
            }
            JSONArray details = new JSONArray();
            for (JSONObject d : rows(st, "patrol_details")) {
                if (record.getString("record_id").equals(d.getString("record_id"))) details.add(d);
            }
            out.put("maps", maps);
            out.put("details", details);
            return out;
        });

        s.secured("/api/pms_patrol/AppendPatrol", req -> {
            JSONObject record = record(st, req.get("record_id"));
            if (status(record) != 1) throw new StubServer.ApiError("任务已结束");
            JSONObject task = st.find("patrol_tasks", "task_id", record.getString("task_id"));
            String locationId = req.get("location_id");
            if (!task.getJSONArray("location_ids").contains(locationId)) throw new StubServer.ApiError("该地点不在任务中");
            JSONObject device = st.find("patrol_devices", "location_id", locationId);
            if (device == null || !device.getString("device_id").equals(req.get("device_id"))) throw new StubServer.ApiError("该地点未绑定此设备");
            if (punched(st, record, locationId)) throw new StubServer.ApiError("该地点已打卡");
            JSONObject detail = new JSONObject(true);
            detail.put("record_id", record.getString("record_id"));
            detail.put("location_id", locationId);
            detail.put("location_name", st.find("patrol_locations", "id", locationId).getString("location_name"));
            detail.put("device_id", device.getString("device_id"));
            detail.put("line_id", task.getString("line_id"));
            detail.put("patrol_time", now());
            detail.put("user_id", req.user.getString("user_id"));
            detail.put("battery", req.getInt("battery", 0));
            detail.put("rssi", req.getInt("rssi", 0));
            st.table("patrol_details").add(detail);
            if (req.getInt("battery", 0) > 0) device.put("device_battery", req.getInt("battery", 0));
            boolean done = true;
            for (Object id : task.getJSONArray("location_ids")) done &= punched(st, record, String.valueOf(id));
            if (done) record.put("status", 2);
            return detail;
        });

        s.secured("/api/pms_patrol/PatrolAbort", req -> {
            JSONObject record = record(st, req.get("record_id"));
            if (empty(req.get("abort_reason"))) throw new StubServer.ApiError("请填写终止原因");
            if (status(record) != 1) throw new StubServer.ApiError("任务已结束");
            record.put("status", 9);
            record.put("abort_reason", req.get("abort_reason").trim());
            record.put("abort_user_id", req.user.getString("user_id"));
            return null;
        });
    }

    private static List<JSONObject> rows(Store st, String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : st.table(table)) out.add((JSONObject) o);
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    private static String parkOf(StubServer.Req req) {
        return empty(req.get("park_id")) ? req.user.getString("park_id") : req.get("park_id");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A tree node; with devices, value is the id of the device bound there ("" for none). */
    private static JSONObject node(Store st, JSONObject location, boolean withDevice) {
        JSONObject node = new JSONObject(true);
        node.put("id", location.getString("id"));
        node.put("text", location.getString("location_name"));
        if (withDevice) {
            JSONObject device = st.find("patrol_devices", "location_id", location.getString("id"));
            node.put("value", device == null ? "" : device.getString("device_id"));
        }
        return node;
    }

    private static JSONObject record(Store st, String id) throws StubServer.ApiError {
        JSONObject record = st.find("patrol_task_records", "record_id", id);
        if (record == null) throw new StubServer.ApiError("巡更记录不存在");
        return record;
    }

    /** A record in progress whose time is over counts as 未完成 (3). */
    private static int status(JSONObject record) {
        int status = record.getIntValue("status");
        return status == 1 && now().compareTo(record.getString("end_time")) > 0 ? 3 : status;
    }

    private static boolean punched(Store st, JSONObject record, String locationId) {
        for (JSONObject d : rows(st, "patrol_details")) {
            if (record.getString("record_id").equals(d.getString("record_id")) && locationId.equals(d.getString("location_id"))) return true;
        }
        return false;
    }

    /** A record as the lists and the detail show it: its task, state and time range. */
    private static JSONObject summary(Store st, JSONObject record) {
        JSONObject task = st.find("patrol_tasks", "task_id", record.getString("task_id"));
        JSONObject t = new JSONObject(true);
        t.put("task_id", task.getString("task_id"));
        t.put("task_name", task.getString("task_name"));
        t.put("patrol_type", task.getIntValue("patrol_type"));
        JSONObject out = new JSONObject(true);
        out.put("record_id", record.getString("record_id"));
        out.put("task", t);
        out.put("status", status(record));
        out.put("time_ranges", record.getString("start_time").substring(0, 16) + " ~ " + record.getString("end_time").substring(0, 16));
        out.put("abort_reason", record.getString("abort_reason"));
        return out;
    }

    /** A location of the task with the device bound there. */
    private static JSONObject point(Store st, JSONObject task, String locationId) {
        JSONObject location = st.find("patrol_locations", "id", locationId);
        JSONObject device = st.find("patrol_devices", "location_id", locationId);
        JSONObject p = new JSONObject(true);
        p.put("location_id", locationId);
        p.put("location_name", location == null ? "" : location.getString("location_name"));
        p.put("line_id", task.getString("line_id"));
        p.put("device_id", device == null ? "" : device.getString("device_id"));
        p.put("device_name", device == null ? "" : device.getString("device_name"));
        p.put("device_sn", device == null ? "" : device.getString("device_sn"));
        return p;
    }

    /** The user's records, newest first; only those in progress when asked. */
    private static List<JSONObject> records(Store st, StubServer.Req req, boolean inProgress) {
        String user = req.user.getString("user_id");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows(st, "patrol_task_records")) {
            JSONObject task = st.find("patrol_tasks", "task_id", r.getString("task_id"));
            if (task == null || !task.getJSONArray("user_ids").contains(user)) continue;
            if (inProgress && status(r) != 1) continue;
            out.add(summary(st, r));
        }
        out.sort((a, b) -> recordStart(st, b).compareTo(recordStart(st, a)));
        return out;
    }

    private static String recordStart(Store st, JSONObject summary) {
        return st.find("patrol_task_records", "record_id", summary.getString("record_id")).getString("start_time");
    }
}
