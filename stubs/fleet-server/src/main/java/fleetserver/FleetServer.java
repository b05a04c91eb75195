// Stands in for the fleet server: answers the app's FleetService paths from records held in memory,
// loaded from a JSON data file at start. Routes are a table of method+path -> operation on a collection.
package fleetserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class FleetServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String ZERO = "00000000-0000-0000-0000-000000000000";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String[] FORMATS = {"uuuu-MM-dd'T'HH:mm:ss", "uuuu-MM-dd HH:mm:ss", "M/d/uuuu HH:mm:ss", "M/d/uuuu HH:mm",
            "M/d/uuuu hh:mm a", "M-d-uuuu HH:mm:ss", "dd MMM uuuu HH:mm", "dd MMM uuuu hh:mm a", "uuuu-MM-dd", "M/d/uuuu", "M-d-uuuu",
            "dd MMM uuuu", "dd-MM-uuuu", "dd/MM/uuuu"};

    final JsonObject db;
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, Route> routes = new HashMap<>();
    HttpServer http;

    /** One request: its path segments, its parameters (query, form, JSON-valued ones spread out) under lower-case keys. */
    static class Req {
        String method;
        String[] seg;
        final Map<String, JsonElement> p = new LinkedHashMap<>();
        final Set<String> plain = new HashSet<>();
        JsonElement body;
        JsonObject user;

        String last() { return seg[seg.length - 1]; }

        String s(String k) {
            JsonElement e = p.get(k.toLowerCase());
            return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
        }

        void put(String k, String v) {
            String t = v.trim();
            try {
                if (t.startsWith("{")) { spread(new JsonParser().parse(t).getAsJsonObject()); return; }
                if (t.startsWith("[")) { p.put(k.toLowerCase(), new JsonParser().parse(t)); return; }
            } catch (RuntimeException ignored) { }
            p.put(k.toLowerCase(), new JsonPrimitive(v));
            plain.add(k.toLowerCase());
        }

        void spread(JsonObject o) {
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (!e.getValue().isJsonObject() && !e.getValue().isJsonNull()) p.putIfAbsent(e.getKey().toLowerCase(), e.getValue());
            for (Map.Entry<String, JsonElement> e : o.entrySet())
                if (e.getValue().isJsonObject()) spread(e.getValue().getAsJsonObject());
        }
    }

    /** A row of the route table: op, collection and options (see ROUTES). */
    static class Route {
        String op, coll, key, date, sub;
        final Map<String, String> alias = new HashMap<>();
        final Set<String> keys = new HashSet<>(), strict = new HashSet<>(), required = new HashSet<>();
        final List<String[]> where = new ArrayList<>(), sets = new ArrayList<>(), defaults = new ArrayList<>();
    }

    public static FleetServer start(int port, Path data) throws IOException {
        JsonObject db = new JsonParser().parse(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonElement day = db.remove("WrittenFor");
        if (day != null) followToday(db, ChronoUnit.DAYS.between(LocalDate.parse(day.getAsString()), LocalDate.now()));
        FleetServer s = new FleetServer(db);
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.createContext("/maps/api/directions/", Directions::handle);
        s.http.start();
        return s;
    }

    /** Moves every date of the data (but the empty 0001-01-01) by the given days, so that the day the data was written for is today. */
    static void followToday(JsonElement e, long days) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> followToday(x, days));
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            String v = str(x.getValue());
            if (v != null && v.matches("(?!0001)\\d{4}-\\d\\d-\\d\\d(T.*)?"))
                x.setValue(new JsonPrimitive(LocalDate.parse(v.substring(0, 10)).plusDays(days) + v.substring(10)));
            else followToday(x.getValue(), days);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** The directions stand-in's address, beside the fleet server's. */
    public String directionsUrl() { return baseUrl() + "maps/api/directions/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = 8088;
        Path data = Paths.get("stubs/fleet-server/data.json");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            else if (args[i].equals("--data")) data = Paths.get(args[i + 1]);
        }
        System.out.println("Fleet server stand-in at " + start(port, data).baseUrl());
    }

    FleetServer(JsonObject db) {
        this.db = db;
        for (String line : Routes.TABLE) {
            String[] t = line.trim().split("\\s+");
            Route r = new Route();
            r.op = t[2];
            r.coll = t.length > 3 ? t[3] : "-";
            for (int i = 4; i < t.length; i++) {
                String o = t[i];
                if (o.startsWith("@")) r.date = o.substring(1);
                else if (o.startsWith("#")) r.key = o.substring(1);
                else if (o.startsWith(">")) r.sub = o.substring(1);
                else if (o.startsWith("+")) r.keys.add(o.substring(1).toLowerCase());
                else if (o.startsWith("!")) r.strict.add(o.substring(1).toLowerCase());
                else if (o.startsWith("^")) r.required.add(o.substring(1));
                else if (o.contains("?=")) r.defaults.add(o.split("\\?=", 2));
                else if (o.contains(":=")) r.sets.add(o.split(":=", 2));
                else if (o.contains(":")) r.alias.put(o.substring(0, o.indexOf(':')).toLowerCase(), o.substring(o.indexOf(':') + 1));
                else if (o.contains("!")) r.where.add(new String[]{o.substring(0, o.indexOf('!')), "!", o.substring(o.indexOf('!') + 1)});
                else if (o.contains("=")) r.where.add(new String[]{o.substring(0, o.indexOf('=')), "=", o.substring(o.indexOf('=') + 1)});
            }
            routes.put(t[0] + " " + norm(t[1]), r);
        }
    }

    static String norm(String path) { return path.replaceAll("^/+|/+$", "").toLowerCase(); }

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonElement out;
        try {
            Req q = new Req();
            q.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            q.seg = Arrays.stream(path.split("/")).map(FleetServer::decode).toArray(String[]::new);
            query(q, ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(raw, StandardCharsets.UTF_8);
            if (type.contains("x-www-form-urlencoded")) query(q, text);
            else if (raw.length > 0 && !type.contains("multipart")) q.body = new JsonParser().parse(text);
            else if (raw.length > 0) q.body = new JsonPrimitive(raw.length);
            String key = norm(String.join("/", q.seg));
            Route r = routes.get(q.method + " " + key);
            if (r == null && key.contains("/")) r = routes.get(q.method + " " + key.substring(0, key.lastIndexOf('/')) + "/*");
            String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
            synchronized (this) {
                q.user = auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
                if ((r == null || !r.op.equals("token")) && q.user == null) {
                    code = 401;
                    out = msg("Authorization has been denied for this request.");
                } else if (r == null) {
                    code = 404;
                    out = msg("No HTTP resource was found that matches the request URI '" + path + "'.");
                } else {
                    if (q.user != null && !q.p.containsKey("clientid")) q.p.put("clientid", q.user.get("ClientID"));
                    out = run(r, q);
                    if (out instanceof JsonObject && out.getAsJsonObject().has("#status")) {
                        code = out.getAsJsonObject().remove("#status").getAsInt();
                    }
                }
            }
        } catch (Exception e) {
            code = 500;
            out = msg(String.valueOf(e));
        }
        byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"); } catch (Exception e) { return s; }
    }

    static void query(Req q, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                try { q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8")); }
                catch (Exception ignored) { }
            }
        }
    }

    JsonElement run(Route r, Req q) {
        for (String k : new String[]{"fromdate", "todate"})
            if (q.s(k) != null && !q.s(k).trim().isEmpty() && date(q.s(k), false) == null)
                return status(400, msg("The request is invalid: " + k + " '" + q.s(k) + "' is not a date."));
        switch (r.op) {
            case "list": return arr(find(r, q));
            case "get": {
                List<JsonObject> l = find(r, q);
                if (l.isEmpty()) return status(404, msg("Record not found."));
                return r.sub == null ? l.get(0) : orEmpty(path(l.get(0), r.sub));
            }
            case "add": return add(r, q, body(q));
            case "set": return set(r, q, body(q), false);
            case "save": return set(r, q, body(q), true);
            case "del": {
                boolean keyed = q.p.keySet().stream().anyMatch(k -> r.alias.getOrDefault(k, k).equalsIgnoreCase(r.key) && !blank(q.s(k)));
                List<JsonObject> l = keyed ? find(r, q) : List.of();
                if (l.isEmpty()) return fail("Record not found.");
                for (JsonObject o : l) remove(r.coll, o);
                return ok("Deleted successfully.");
            }
            default: return Computed.run(this, r, q);
        }
    }

    static JsonObject body(Req q) {
        return q.body != null && q.body.isJsonObject() ? q.body.getAsJsonObject().deepCopy() : new JsonObject();
    }

    /** Dates posted in the app's other formats are kept the way the server keeps its DateTime fields (ISO). */
    static void isoDates(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String v = e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString() ? e.getValue().getAsString() : null;
            if (e.getValue().isJsonObject()) isoDates(e.getValue().getAsJsonObject());
            else if (v != null && !v.matches("\\d{4}-\\d\\d-\\d\\dT.*") && date(v, false) != null) e.setValue(new JsonPrimitive(date(v, false).format(ISO)));
        }
    }

    /** A posted attachment's data is kept as a server keeps its stored bytes: handed back as AttachmentData as well. */
    static void attachmentData(JsonObject o) {
        if (o.has("AttachmentDataBase64") && !o.get("AttachmentDataBase64").isJsonNull()) o.add("AttachmentData", o.get("AttachmentDataBase64"));
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonObject()) attachmentData(e.getValue().getAsJsonObject());
    }

    JsonElement add(Route r, Req q, JsonObject o) {
        for (String f : r.required) {
            JsonElement v = o.get(f);
            if (v == null || (v.isJsonArray() ? v.getAsJsonArray().size() == 0 : blank(str(v)))) return fail(f + " is required.");
        }
        isoDates(o);
        attachmentData(o);
        if (r.key != null && blank(str(o.get(r.key)))) o.addProperty(r.key, UUID.randomUUID().toString());
        if (q.user != null && blank(str(o.get("ClientID")))) o.add("ClientID", q.user.get("ClientID"));
        if (!o.has("CreatedOn")) o.addProperty("CreatedOn", now());
        for (String[] s : r.sets) o.add(s[0], value(s[1]));
        for (String[] s : r.defaults) if (!o.has(s[0])) o.add(s[0], value(s[1]));
        coll(r.coll).add(o);
        return ok("Saved successfully.");
    }

    /** Merges the posted fields into the record with the same key; with orAdd, an unknown key adds a record. */
    JsonElement set(Route r, Req q, JsonObject o, boolean orAdd) {
        String id = str(o.get(r.key));
        if (blank(id)) id = q.s(r.key);
        JsonObject rec = blank(id) ? null : byKey(r.coll, r.key, id);
        if (rec == null) return orAdd ? add(r, q, o) : fail("Record not found.");
        isoDates(o);
        attachmentData(o);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getValue().isJsonNull()) rec.add(e.getKey(), e.getValue());
        for (String[] s : r.sets) rec.add(s[0], value(s[1]));
        rec.addProperty("ModifiedOn", now());
        return ok("Updated successfully.");
    }

    static JsonElement value(String s) {
        if (s.equals("[]")) return new JsonArray();
        return s.matches("-?\\d+") ? new JsonPrimitive(Long.parseLong(s)) : s.equals("now") ? new JsonPrimitive(now()) : new JsonPrimitive(s);
    }

    // ---- store ----

    JsonArray coll(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : coll(name)) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject byKey(String name, String key, String id) {
        for (JsonObject o : all(name)) if (id.equalsIgnoreCase(str(o.get(key)))) return o;
        return null;
    }

    void remove(String name, JsonObject o) {
        JsonArray a = coll(name);
        for (int i = 0; i < a.size(); i++) if (a.get(i) == o) { a.remove(i); return; }
    }

    // ---- filtering ----

    List<JsonObject> find(Route r, Req q) { return find(r, q, r.coll, r.date); }

    /** The records of a collection that match the request: ids, listed keys, fixed conditions and the from/to range on the date field. */
    List<JsonObject> find(Route r, Req q, String name, String dateField) {
        LocalDateTime from = date(q.s("fromdate"), false), to = date(q.s("todate"), true);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(name)) if (match(r, q, o, dateField, from, to)) out.add(o);
        return out;
    }

    boolean match(Route r, Req q, JsonObject o, String dateField, LocalDateTime from, LocalDateTime to) {
        if (r.key != null && !blank(q.s(r.key))) return q.s(r.key).equalsIgnoreCase(str(o.get(r.key))); // a lookup by the record's own id
        for (String[] w : r.where) {
            boolean in = Arrays.asList(w[2].split("\\|", -1)).contains(norm(field(o, w[0])));
            if (in != w[1].equals("=")) return false;
        }
        if (dateField != null && (from != null || to != null)) {
            LocalDateTime d = date(str(field(o, dateField)), false);
            if (d == null || from != null && d.isBefore(from) || to != null && d.isAfter(to)) return false;
        }
        for (Map.Entry<String, JsonElement> e : q.p.entrySet()) {
            String k = e.getKey(), f = r.alias.getOrDefault(k, k);
            JsonElement v = e.getValue();
            if (k.equals("fromdate") || k.equals("todate") || f.equals("-")) continue;
            if (f.equals("*")) {
                if (!q.plain.contains(k) || blank(v.getAsString())) continue;
                boolean any = false;
                for (Map.Entry<String, JsonElement> x : o.entrySet()) any |= x.getValue().isJsonPrimitive() && norm(x.getValue()).equals(norm(v));
                if (!any) return false;
                continue;
            }
            boolean day = dateField != null && f.equalsIgnoreCase(dateField);
            if (!(f.toLowerCase().endsWith("id") || r.alias.containsKey(k) || r.keys.contains(k) || day)) continue;
            List<JsonElement> rv = fields(o, f);
            if (rv.isEmpty() && r.strict.contains(k) && v.isJsonPrimitive() && !blank(v.getAsString())) return false;
            if (rv.isEmpty()) continue;
            Set<String> have = new HashSet<>();
            rv.forEach(x -> have.add(norm(x)));
            if (v.isJsonArray()) {
                if (v.getAsJsonArray().size() == 0) continue;
                boolean in = false;
                for (JsonElement x : v.getAsJsonArray()) in |= have.contains(norm(x));
                if (!in) return false;
            } else if (v.isJsonPrimitive() && !blank(v.getAsString())) {
                if (day) {
                    LocalDateTime a = date(v.getAsString(), false), b = date(str(rv.get(0)), false);
                    if (a == null || b == null || !a.toLocalDate().equals(b.toLocalDate())) return false;
                } else if (!have.contains(norm(v))) return false;
            }
        }
        return true;
    }

    /** A primitive field by name (any case) in the record or what is nested in it: the first found. */
    static JsonElement field(JsonObject o, String name) {
        List<JsonElement> l = fields(o, name);
        return l.isEmpty() ? null : l.get(0);
    }

    /** All primitives of that name at the shallowest depth where the name occurs (arrays included). */
    static List<JsonElement> fields(JsonObject o, String name) {
        List<JsonElement> found = new ArrayList<>();
        List<JsonObject> level = new ArrayList<>(List.of(o));
        for (int depth = 0; depth < 5 && found.isEmpty() && !level.isEmpty(); depth++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject x : level)
                for (Map.Entry<String, JsonElement> e : x.entrySet()) {
                    List<JsonElement> items = new ArrayList<>();
                    if (e.getValue().isJsonArray()) e.getValue().getAsJsonArray().forEach(items::add); else items.add(e.getValue());
                    for (JsonElement v : items) {
                        if (v.isJsonPrimitive() && e.getKey().equalsIgnoreCase(name)) found.add(v);
                        else if (v.isJsonObject()) next.add(v.getAsJsonObject());
                    }
                }
            level = next;
        }
        return found;
    }

    static JsonElement path(JsonObject o, String dotted) {
        JsonElement e = o;
        for (String p : dotted.split("\\.")) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(p) : null;
        return e;
    }

    static boolean blank(String s) {
        return s == null || s.isEmpty() || s.equals("0") || s.equals("0.0") || s.equals("false") || s.equals("null") || s.equals(ZERO);
    }

    static String str(JsonElement e) { return e == null || !e.isJsonPrimitive() ? null : e.getAsString(); }

    static String norm(JsonElement e) {
        String s = str(e);
        if (s == null) return "";
        if (s.matches("-?\\d+(\\.\\d+)?")) return new BigDecimal(s).stripTrailingZeros().toPlainString();
        return s.toLowerCase();
    }

    static LocalDateTime date(String s, boolean end) {
        if (s == null || s.trim().isEmpty()) return null;
        s = s.trim().replaceAll("\\s+", " ");
        if (s.length() > 19 && s.charAt(10) == 'T') s = s.substring(0, 19);
        for (String f : FORMATS) {
            try {
                DateTimeFormatter df = DateTimeFormatter.ofPattern(f, Locale.US);
                if (f.contains("H") || f.contains("h")) return LocalDateTime.parse(s, df);
                LocalDate d = LocalDate.parse(s, df);
                return end ? d.atTime(23, 59, 59) : d.atStartOfDay();
            } catch (RuntimeException ignored) { }
        }
        return null;
    }

    static String now() { return LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(ISO); }

    // ---- replies ----

    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    static JsonElement orEmpty(JsonElement e) { return e == null || e.isJsonNull() ? new JsonArray() : e; }

    static JsonObject msg(String m) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", m);
        return o;
    }

    static JsonObject ok(String m) { return reply(true, m); }

    static JsonObject fail(String m) { return reply(false, m); }

    static JsonObject reply(boolean valid, String m) {
        JsonObject o = new JsonObject();
        o.addProperty("IsValid", valid);
        JsonArray a = new JsonArray();
        a.add(m);
        o.add("Message", a);
        return o;
    }

    static JsonObject status(int code, JsonObject o) {
        o.addProperty("#status", code);
        return o;
    }
}
