/*
 * Stand-in of the mall server (test code, not the real server): the in-memory store.
 *
 * All data lives in one plain java.util map ("root") of tables (List<Map<String, Object>>) and a
 * few single values, with only String, List and Map values inside. Keys are the JSON keys the app's
 * beans read (PascalCase). Because the root holds java.util types only, it can be shared through
 * the System properties with Robolectric's per-test class loaders (see testsupport.Mall): any
 * loader wraps it in a Store of its own. Every access that changes data synchronizes on the root.
 */
package mallserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE = "yyyy-MM-dd";

    private final Map<String, Object> root;

    public Store(Map<String, Object> root) {
        this.root = root;
    }

    /** The shared root map; synchronize on it for compound changes. */
    public Map<String, Object> root() {
        return root;
    }

    // ------------------------------------------------------------------ loading

    /** Reads seed.json from the class path (beside this class) into a fresh root. */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("mallserver/seed.json not on the class path");
            }
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            @SuppressWarnings("unchecked")
            Map<String, Object> root = (Map<String, Object>) plain(seed);
            Store store = new Store(root);
            store.prepare();
            return store;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JSON -> java.util (LinkedHashMap, ArrayList, String); "@now+2d" style values become dates. */
    static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                m.put(en.getKey(), plain(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement c : (JsonArray) e) {
                l.add(plain(c));
            }
            return l;
        }
        String s = e.getAsString();
        return s.startsWith("@") ? relativeDate(s) : s;
    }

    private static final Pattern REL = Pattern.compile("@(now|date)([+-]\\d+)?([dhm])?");

    /** "@now", "@now-3d", "@now+2h", "@now+30m" -> date time; "@date-10d" -> date. */
    static String relativeDate(String s) {
        Matcher m = REL.matcher(s);
        if (!m.matches()) {
            return s;
        }
        Calendar c = Calendar.getInstance();
        if (m.group(2) != null) {
            int n = Integer.parseInt(m.group(2));
            String unit = m.group(3) == null ? "d" : m.group(3);
            c.add("d".equals(unit) ? Calendar.DAY_OF_MONTH : "h".equals(unit) ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, n);
        }
        return new SimpleDateFormat("now".equals(m.group(1)) ? DATE_TIME : DATE).format(c.getTime());
    }

    /** Hashes the seed's plain passwords and sets up the tables that start empty. */
    private void prepare() {
        for (Map<String, Object> u : table("users")) {
            Object pwd = u.remove("Password");
            if (pwd != null) {
                u.put("EncrytedPassword", sha1((String) pwd));
            }
        }
        for (String t : new String[]{"sessions", "carts", "margins", "bids", "inviteUses", "smsCodes"}) {
            table(t);
        }
        if (!root.containsKey("cookieSessions")) {
            root.put("cookieSessions", new LinkedHashMap<String, Object>());
        }
        if (!root.containsKey("nextId")) {
            root.put("nextId", "50000");
        }
    }

    // ------------------------------------------------------------------ access

    /** A table (created empty when missing). */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        synchronized (root) {
            Object t = root.get(name);
            if (t == null) {
                t = new ArrayList<Map<String, Object>>();
                root.put(name, t);
            }
            return (List<Map<String, Object>>) t;
        }
    }

    /** The first row of a table whose key equals value, or null. */
    public Map<String, Object> find(String table, String key, String value) {
        synchronized (root) {
            for (Map<String, Object> row : table(table)) {
                if (value != null && value.equals(row.get(key))) {
                    return row;
                }
            }
            return null;
        }
    }

    /** All rows of a table whose key equals value. */
    public List<Map<String, Object>> all(String table, String key, String value) {
        synchronized (root) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : table(table)) {
                if (value != null && value.equals(row.get(key))) {
                    out.add(row);
                }
            }
            return out;
        }
    }

    public Map<String, Object> user(String userName) {
        return find("users", "UserName", userName);
    }

    public Map<String, Object> customer(String customerId) {
        return find("customers", "CustomerId", customerId);
    }

    /** A single value of the root (e.g. "firVersion"). */
    public String value(String key) {
        synchronized (root) {
            Object v = root.get(key);
            return v == null ? null : v.toString();
        }
    }

    public void setValue(String key, String value) {
        synchronized (root) {
            root.put(key, value);
        }
    }

    /** The last SMS code sent to a mobile (the server also prints it), or null. */
    public String smsCode(String mobile) {
        synchronized (root) {
            List<Map<String, Object>> codes = all("smsCodes", "Mobile", mobile);
            return codes.isEmpty() ? null : (String) codes.get(codes.size() - 1).get("Code");
        }
    }

    /** Drops every login session: each sid issued so far becomes unknown (expired). */
    public void expireSessions() {
        synchronized (root) {
            table("sessions").clear();
        }
    }

    /** A new numeric id, unique in this store. */
    public String nextId() {
        synchronized (root) {
            long n = Long.parseLong((String) root.get("nextId")) + 1;
            root.put("nextId", String.valueOf(n));
            return String.valueOf(n);
        }
    }

    public String toJson() {
        synchronized (root) {
            return new Gson().toJson(root);
        }
    }

    // ------------------------------------------------------------------ helpers

    public static String now() {
        return new SimpleDateFormat(DATE_TIME).format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat(DATE).format(new Date());
    }

    /** SHA-1 of the UTF-8 bytes, lower-case hex (as the app's EncryptUtil). */
    public static String sha1(String text) {
        try {
            byte[] b = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
