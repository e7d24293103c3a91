/*
 * Backend stand-in (see StubServer): logins and the account. Password login and the device log-in,
 * SMS codes per phone (and per email address), register, password reset and change, phone and email
 * change, real-name submit, file upload, and the WeChat login: the WeChat side is the table
 * "wx_accounts" (the accounts a WeChat app may authorize, see wxAuthorize) and the codes it gave out,
 * "wx_codes"; a user row is bound to a WeChat account by its wx_openid.
 */
package park.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoginApi {

    /** repCode of a gateway SMS asked again while the last code for the phone is fresh and unused. */
    static final int SMS_ALREADY_SENT = 81029;
    static final long SMS_INTERVAL_MS = 60_000;

    /** The WeChat app authorizes the app for the account: a one-time code, as SendAuth.Resp carries. */
    public static String wxAuthorize(StubServer s, String openid) {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        JSONObject row = new JSONObject();
        row.put("code", code);
        row.put("openid", openid);
        s.store.table("wx_codes").add(row);
        return code;
    }

    static void register(StubServer s) {
        Store store = s.store;
        // WeChat logins waiting for a phone: token -> WeChat account
        Map<String, JSONObject> wxPending = new ConcurrentHashMap<>();
        Map<String, Long> gatewaySmsAt = new ConcurrentHashMap<>();

        s.open("/api/park_user/Login", req -> {
            JSONObject user = store.find("users", "user_account", req.require("user_account"));
            if (user == null || !req.require("user_pwd").equals(user.getString("user_pwd"))) {
                throw new StubServer.ApiError("账号或密码错误");
            }
            return token(store.login(user), "bearer", null);
        });
        s.secured("/api/park_user/LogDevice", req -> {
            req.user.put("device_token", req.get("device_token"));
            req.user.put("device_type", req.get("device_type"));
            req.user.put("login_type", req.get("login_type"));
            req.user.put("login_time", System.currentTimeMillis());
            return withoutPwd(req.user);
        });

        // Smstype 0 register, 1 reset password, 2 new phone of the account
        s.open("/api/park_user/GenBindSms", req -> {
            String phone = phone(req, "mobileNo");
            boolean known = store.find("users", "user_account", phone) != null;
            String type = req.require("Smstype");
            if (known && !"1".equals(type)) throw new StubServer.ApiError("该手机号已注册");
            if (!known && "1".equals(type)) throw new StubServer.ApiError("该手机号未注册");
            store.sendSms(phone);
            return null;
        });
        s.open("/api/RegisterUser/Register", req -> {
            String phone = phone(req, "user_account");
            if (store.find("users", "user_account", phone) != null) throw new StubServer.ApiError("该手机号已注册");
            checkCode(store, phone, req);
            JSONObject user = new JSONObject(true);
            user.put("user_id", store.newId());
            user.put("user_account", phone);
            user.put("user_pwd", password(req, "user_pwd"));
            user.put("user_name", phone.substring(7));
            user.put("park_id", "1");
            user.put("wx_bound", false);
            user.put("real_name_status", 0);
            store.table("users").add(user);
            return null;
        });
        s.open("/api/RegisterUser/InitPwd", req -> {
            String phone = phone(req, "user_account");
            JSONObject user = store.find("users", "user_account", phone);
            if (user == null) throw new StubServer.ApiError("该手机号未注册");
            checkCode(store, phone, req);
            user.put("user_pwd", password(req, "user_pwd"));
            return null;
        });
        s.secured("/api/RegisterUser/CheckUserPwd", req -> {
            if (!req.require("user_pwd").equals(req.user.getString("user_pwd"))) throw new StubServer.ApiError("密码错误");
            return null;
        });
        s.secured("/api/park_user/UpdatePwd", req -> {
            if (!req.require("old_pwd").equals(req.user.getString("user_pwd"))) throw new StubServer.ApiError("原密码错误");
            req.user.put("user_pwd", password(req, "user_pwd"));
            return null;
        });
        s.secured("/api/RegisterUser/UpdateUser_account", req -> {
            String phone = phone(req, "user_account");
            if (store.find("users", "user_account", phone) != null) throw new StubServer.ApiError("该手机号已注册");
            checkCode(store, phone, req);
            req.user.put("user_account", phone);
            return null;
        });
        // the code goes to the new address; the confirm moves it onto the account
        s.secured("/api/RegisterUser/UpdateEmail", req -> {
            String email = req.require("user_email").trim();
            if (!email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) throw new StubServer.ApiError("邮箱格式不正确");
            req.user.put("pending_email", email);
            store.sendSms(email);
            return null;
        });
        s.secured("/api/RegisterUser/UpdateEmailAppConfirm", req -> {
            String email = req.user.getString("pending_email");
            if (email == null) throw new StubServer.ApiError("请先获取验证码");
            checkCode(store, email, req);
            req.user.put("user_email", email);
            req.user.remove("pending_email");
            return null;
        });
        s.secured("/api/park_user/UnbindWechat", req -> {
            if (req.user.getString("wx_openid") == null) throw new StubServer.ApiError("未绑定微信");
            req.user.remove("wx_openid");
            req.user.put("wx_bound", false);
            return null;
        });
        s.secured("/api/park_user/RealNameAuth", req -> {
            String name = req.require("real_name").trim();
            String idNum = req.require("id_num").trim().toUpperCase();
            if (!idNum.matches("^\\d{17}[\\dX]$")) throw new StubServer.ApiError("身份证号格式不正确");
            req.user.put("real_name", name);
            req.user.put("id_num", idNum);
            req.user.put("real_name_status", 1);
            return null;
        });
        s.secured("/api/FileUpload/UploadFiles", req -> {
            JSONArray urls = new JSONArray();
            for (Object[] part : multipartFiles(req)) {
                urls.add(s.url() + store.putFile((String) part[0], (byte[]) part[1]));
            }
            if (urls.isEmpty()) throw new StubServer.ApiError("没有上传文件");
            return urls;
        });

        // gateway: WeChat login and binding
        s.open("/gatewayAction/sendSmsCode", req -> {
            String phone = phone(req, "phone");
            Long at = gatewaySmsAt.get(phone);
            if (at != null && System.currentTimeMillis() - at < SMS_INTERVAL_MS && store.smsOf(phone) != null) {
                throw new StubServer.ApiError(SMS_ALREADY_SENT, "验证码已发送，请稍后再试");
            }
            store.sendSms(phone);
            gatewaySmsAt.put(phone, System.currentTimeMillis());
            return null;
        });
        s.open("/gatewayAction/wxLogin", req -> {
            JSONObject code = store.find("wx_codes", "code", req.require("code"));
            if (code == null) throw new StubServer.ApiError("微信授权已失效，请重新授权");
            store.table("wx_codes").remove(code);
            JSONObject wx = store.find("wx_accounts", "openid", code.getString("openid"));
            JSONObject user = store.find("users", "wx_openid", wx.getString("openid"));
            if (user != null) return token(store.login(user), "bearer", wx);
            // no user yet: a WeChat token, for binding a phone
            String token = UUID.randomUUID().toString().replace("-", "");
            wxPending.put(token, wx);
            return token(token, "wechat", wx);
        });
        s.open("/gatewayAction/wxBound", req -> {
            JSONObject wx = req.token == null ? null : wxPending.get(req.token);
            if (wx == null) throw new StubServer.ApiError("微信授权已失效，请重新授权");
            String phone = phone(req, "phone");
            checkCode(store, phone, req.require("code"));
            JSONObject user = store.find("users", "user_account", phone);
            if (user == null) {
                user = new JSONObject(true);
                user.put("user_id", store.newId());
                user.put("user_account", phone);
                user.put("user_name", wx.getString("nickname"));
                user.put("nick_name", wx.getString("nickname"));
                user.put("user_img", wx.getString("avatarUrl"));
                user.put("park_id", "1");
                user.put("real_name_status", 0);
                store.table("users").add(user);
            } else if (user.getString("wx_openid") != null) {
                throw new StubServer.ApiError("该手机号已绑定其他微信");
            }
            user.put("wx_openid", wx.getString("openid"));
            user.put("wx_bound", true);
            wxPending.remove(req.token);
            return token(store.login(user), "bearer", wx);
        });
    }

    private static JSONObject token(String accessToken, String type, JSONObject wx) {
        JSONObject t = new JSONObject(true);
        t.put("access_token", accessToken);
        t.put("token_type", type);
        t.put("expires_in", 7200);
        if (wx != null) t.put("wx_user", wx);
        return t;
    }

    private static JSONObject withoutPwd(JSONObject user) {
        JSONObject copy = new JSONObject(true);
        copy.putAll(user);
        copy.remove("user_pwd");
        copy.remove("pending_email");
        return copy;
    }

    private static String phone(StubServer.Req req, String name) throws StubServer.ApiError {
        String phone = req.require(name).trim();
        if (!phone.matches("^1[3-9]\\d{9}$")) throw new StubServer.ApiError("手机号格式不正确");
        return phone;
    }

    private static String password(StubServer.Req req, String name) throws StubServer.ApiError {
        String pwd = req.require(name);
        if (!pwd.matches("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$")) throw new StubServer.ApiError("密码须为6-20位字母和数字的组合");
        return pwd;
    }

    private static void checkCode(Store store, String to, StubServer.Req req) throws StubServer.ApiError {
        checkCode(store, to, req.require("VerificationCode"));
    }

    private static void checkCode(Store store, String to, String code) throws StubServer.ApiError {
        if (!store.checkSms(to, code.trim())) throw new StubServer.ApiError("验证码错误或已失效");
    }

    /** The file parts of a multipart/form-data body: {file name, content}. */
    private static java.util.List<Object[]> multipartFiles(StubServer.Req req) {
        java.util.List<Object[]> files = new java.util.ArrayList<>();
        int b = req.type.indexOf("boundary=");
        if (b < 0) return files;
        byte[] body = req.body;
        byte[] boundary = ("--" + req.type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int headStart = pos + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headStart);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int f = head.indexOf("filename=\"");
            if (f >= 0) {
                String name = head.substring(f + 10, head.indexOf('"', f + 10));
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                files.add(new Object[]{name, content});
            }
            pos = next;
        }
        return files;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
