/*
 * The backend stand-in's data (see StubServer): the tables of the seed files in stubs/server/data,
 * kept in memory, with the logins' tokens, the SMS codes sent per phone and the uploaded files.
 */
package park.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {

    /** The seed folder, relative to the project (where Maven runs). */
    public static final File DATA = new File("stubs/server/data");

    private final JSONObject tables = new JSONObject(true);
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final Random random = new Random();

    static Store load() throws IOException {
        Store s = new Store();
        File[] seeds = DATA.listFiles((d, n) -> n.endsWith(".json"));
        if (seeds == null) throw new IOException("no seed files in " + DATA.getAbsolutePath());
        java.util.Arrays.sort(seeds);
        for (File f : seeds) {
            s.tables.putAll(JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        }
        return s;
    }

    /** A table of rows (created empty when missing). */
    public synchronized JSONArray table(String name) {
        JSONArray t = tables.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            tables.put(name, t);
        }
        return t;
    }

    /** A single object of the seed (settings and the like). */
    public synchronized JSONObject object(String name) {
        return tables.getJSONObject(name);
    }

    /** The first row of the table whose key equals value (compared as text), or null. */
    public synchronized JSONObject find(String table, String key, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && Objects.equals(row.getString(key), String.valueOf(value))) return row;
        }
        return null;
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A new token for the user. */
    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("user_id"));
        return token;
    }

    public void logout(String token) {
        if (token != null) tokens.remove(token);
    }

    public JSONObject userOfToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "user_id", id);
    }

    /** Sends (keeps) a new six-digit code for the phone. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last code sent to the phone, as the phone shows it. */
    public String smsOf(String phone) {
        return smsCodes.get(phone);
    }

    /** Checks and uses up the phone's code. */
    public boolean checkSms(String phone, String code) {
        return code != null && phone != null && smsCodes.remove(phone, code);
    }

    /** Keeps an uploaded file and returns its path on this server. */
    public String putFile(String name, byte[] content) {
        String path = "/files/" + newId() + "_" + name;
        files.put(path, content);
        return path;
    }

    /** A file under /files/: uploaded, or from the seed folder's files/. */
    public byte[] file(String path) throws IOException {
        if (!path.startsWith("/files/")) return null;
        byte[] b = files.get(path);
        if (b != null) return b;
        File f = new File(DATA, path.substring(1));
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    /** A page of rows in the park API's envelope (NetResult). */
    public static JSONObject pageNet(List<?> rows, int page, int size) {
        JSONObject r = new JSONObject(true);
        page = Math.max(page, 1);
        size = size <= 0 ? 10 : size;
        r.put("PageSize", size);
        r.put("CurrentPage", page);
        r.put("Total", rows.size());
        r.put("PageCount", (rows.size() + size - 1) / size);
        r.put("Items", slice(rows, page, size));
        return r;
    }

    /** A page of rows in the gateway API's envelope (Result). */
    public static JSONObject pageGw(List<?> rows, int page, int size) {
        JSONObject r = new JSONObject(true);
        page = Math.max(page, 1);
        size = size <= 0 ? 10 : size;
        r.put("total", rows.size());
        r.put("totalPage", (rows.size() + size - 1) / size);
        r.put("rows", slice(rows, page, size));
        return r;
    }

    private static List<?> slice(List<?> rows, int page, int size) {
        int from = Math.min((page - 1) * size, rows.size());
        return new JSONArray(new java.util.ArrayList<>(rows.subList(from, Math.min(from + size, rows.size()))));
    }
}
