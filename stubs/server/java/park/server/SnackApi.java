/*
 * Backend stand-in (see StubServer): midnight snacks (gateway paths): the orders and their export by
 * e-mail, the invoices with their PDF files, the black list and the published snack offers.
 */
package park.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SnackApi {

    private static final String GW = "/solnevex-ultralight/api";

    static void register(StubServer s) {
        Store st = s.store;
        s.secured(GW + "/UserOrder/getUserOrderPage", req -> page(st, "snack_order", req));
        s.secured(GW + "/UserOrderInvoice/getUserInvoiceRecordPage", req -> {
            JSONObject page = page(st, "snack_invoice", req);
            for (Object o : page.getJSONArray("rows")) withPdfUrl(s, (JSONObject) o);
            return page;
        });
        s.secured(GW + "/UserOrderInvoice/getUserInvoiceRecordModel", req -> {
            JSONObject row = st.find("snack_invoice", "id", req.require("id"));
            if (row == null) throw new StubServer.ApiError("发票不存在");
            return withPdfUrl(s, row);
        });
        s.secured(GW + "/MidnightSnack/getBlackListPage", req -> page(st, "snack_blacklist", req));
        s.secured(GW + "/MidnightSnack/addSnackContent", req -> {
            JSONObject row = new JSONObject(true);
            row.put("id", st.newId());
            row.put("content", req.require("content"));
            row.put("remark", req.get("remark"));
            row.put("userName", req.user.getString("user_name"));
            row.put("createTime", TeamVisitApi.now());
            st.table("snack_content").add(row);
            return row;
        });
        // mails the orders of the dates (yyyy-MM-dd, both ends included): the request is kept
        s.secured(GW + "/UserOrder/exportUserOrder", req -> {
            String email = req.require("email");
            if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new StubServer.ApiError("邮箱格式不正确");
            String start = req.require("startTime"), end = req.require("endTime");
            if (start.compareTo(end) > 0) throw new StubServer.ApiError("开始时间不能晚于结束时间");
            int count = 0;
            for (Object o : st.table("snack_order")) {
                String day = ((JSONObject) o).getString("createTime").substring(0, 10);
                if (day.compareTo(start) >= 0 && day.compareTo(end) <= 0) count++;
            }
            JSONObject row = new JSONObject(true);
            row.put("id", st.newId());
            row.put("email", email);
            row.put("startTime", start);
            row.put("endTime", end);
            row.put("count", count);
            st.table("snack_export").add(row);
            return row;
        });
    }

    /** Newest first, as a gateway page. */
    private static JSONObject page(Store st, String table, StubServer.Req req) {
        List<Object> rows = new ArrayList<>(st.table(table));
        rows.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        return Store.pageGw(rows, req.getInt("page", 1), req.getInt("size", 10));
    }

    /** A copy whose pdfUrl (a path of this server's /files) is a full address. */
    private static JSONObject withPdfUrl(StubServer s, JSONObject row) {
        JSONObject out = new JSONObject(true);
        out.putAll(row);
        String pdf = row.getString("pdfUrl");
        if (pdf != null && pdf.startsWith("/")) out.put("pdfUrl", s.url() + pdf);
        return out;
    }
}
