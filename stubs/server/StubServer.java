// Stand-in for the app's server: answers the APIService calls from seed.json and keeps what the app writes in memory.
// Paths: POST data/api.svt?f=zdtx.<name> (JSON body), GET/POST data/GridData.svt?sqlid=<name>, gateway/CMBUnionPayTrace.svt,
// GET app/version.json (the upgrade check), the seed's "files" (pages, and "#rrggbb" for a plain PNG of that colour),
// and PUT/POST/GET oss/<bucket>/<objectKey> (raw bytes kept for the OSS stand-in). WXACodeGetUnlimited answers a ZXing QR
// code of its page and scene as a PNG data URI.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * seed.json: "data" holds the tables, "answers" the reply to each name, in which a string "@name" stands for data.name,
 * "@user" for the user last signed in, "@seq" (also within a string) for the last running number and "@base" for baseUrl() ("@base/x" for a path under it);
 * "@today" and "@today-N" anywhere in the seed stand for today's date and the date N days before it. "feeds" says which write changes which table: op
 * "add" (the default) takes the rows in body[from] (or the body; "a.b": the rows in list b of each row of list a; with from "@t", the rows of table t whose "on" fields, comma-separated, equal the body's; "@user": the user last signed in), renames their fields per "as" (sent name: row name, "" drops it), fills each from the "join" table row of the same
 * key, sets the "names" fields (row field: name field) from the "names" table row whose "key" holds that field's value (comma-separated fields and key: all of their values; "value" = its name field; a list of
 * such tables: the first that holds it),
 * merges it into the row with that key (adding to, not setting, its "plus" fields) or else appends it with the "stamp" fields ("#" = a new running number, "$" = the last one,
 * "@f" = the row's field f, "@a*b" = a × b of the row, "@+l.f" = the sum of field f over the row's list l, "@now" = the time of day, "@user.f.g" = the user's, or a figure's spec read against the row; "?v" = v only where the row lacks the field or holds null); plain values in body[from] (each of a comma-separated one) become rows holding the key;
 * with "in": field, rows match on that field of the body (not sent: of the user last signed in) as well as on the key (and plain values hold it too);
 * "set" only merges into rows already there (and stamps them); "del" drops the rows whose key the body names (renamed per "as"); "clear" empties the table;
 * "user" writes the body's fields (renamed per "as") into the user last signed in; a feed with "when" (name: value) applies only when the body's fields have those values ("!=v", "<v", ">v": as a condition c below). The seed is read from the classpath
 * (server/seed.json) or else from stubs/server/seed.json under the working directory. An answer with "@by": p
 * replies with its "ret*" fields, its "BASIC" block (the screens read it from every reply) and the block named by the value of parameter p.
 * "where" (name: {param: field}) narrows each "@table" that the answer reads, and each list of rows written in it (not one inside another list's row), to the rows whose field matches the request's param: equals
 * it (or one of its list or comma-separated values; a row's comma-separated field matches by any of its values) or, as "~field", contains it (search words), as ">field" / "<field" is on or
 * after / before its date (digits compared to the param's length, so "2024-06" picks a month; a param of at most 4 digits is that many days back, 0 any day); "a|b" names fields any of which may
 * match; a number field and param compare as numbers; a row holding none of them stays, and a param not sent, empty or "ALL" narrows nothing; "@param" not sent is read from the user last signed in; "last_p": f pages instead (see page).
 * A list at the top of an answer (a "@table" or one written in it) holds only the page the request asks for (see page). An object with "@group": table
 * stands for that table's kept rows grouped (see group). "joins" (table: {table, key, fields}) reads each row's fields from the other table's row of the same key
 * (with "from": t, the rows are table t's, read under the join's name).
 * "@table[0]" is the first row kept and an object with "@row": table starts from that row (its own fields only fill what the row lacks); with no row kept
 * the reply is errors.not_found. "a+b" reads tables a and b as one. "figures" (name: {field: spec}, in turn, "x.y" for y inside x, in each row where x is a list) then sets fields of the
 * reply from the kept rows (where the reply holds x: an "@by" answer's other blocks stay out): "count table[c]" counts those that meet c, "sum table[c] a*b" adds up a × b over them, "rows table[c]"
 * lists them; "=a+b-c" adds up and takes off fields of the object that it fills (one it lacks: the request's param). c: "f=v" (or !=, <, >, <=, >=; as numbers where both are), "," between conditions that must all hold, "|" between
 * those of which one must; "l.f" is field f of any row of the row's list l; v "@g" is field g of the object filled (else the request's param g), "@t[c].g" field g of table t's kept rows that
 * meet c; one of several values is enough.
 * Each good in a reply (a row with item_num and focus_flag) has focus_flag "Y" when the user's favorites hold it, else "N".
 */
public class StubServer {
    private final HttpServer http;
    private final JsonObject seed, data;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonElement> once = new HashMap<>();
    private JsonObject user, req, where;
    private boolean missing;
    private int seq = 3000, depth, pageEnd;

    private StubServer(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(new File("stubs/server/seed.json").toPath());
        String text = new String(read(in), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("@today(-\\d+)?").matcher(text);
        StringBuffer dated = new StringBuffer();
        while (m.find()) m.appendReplacement(dated, LocalDate.now().minusDays(m.group(1) == null ? 0 : -Integer.parseInt(m.group(1))).toString());
        seed = new JsonParser().parse(m.appendTail(dated).toString()).getAsJsonObject();
        data = seed.getAsJsonObject("data");
        user = data.getAsJsonArray("users").get(0).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Marks the payments paid; until a test calls this, every payment state reads unpaid. */
    public synchronized void markPaid() {
        data.addProperty("req_state", "1");
    }

    /** The next request for name gets this answer (a short cart.adds, say) instead of the seed's, and its figures leave it as it is. */
    public synchronized void answerOnce(String name, String json) {
        once.put(name, new JsonParser().parse(json));
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1), method = ex.getRequestMethod();
        byte[] body = read(ex.getRequestBody());
        JsonObject served = seed.getAsJsonObject("files");
        if (served != null && served.has(path)) {
            String file = str(served, path);
            if (file.startsWith("#")) send(ex, 200, png(plain(Color.decode(file))), "image/png");
            else send(ex, 200, file.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
            return;
        }
        if (path.startsWith("oss/")) {
            if (!method.equals("GET")) files.put(path, body);
            send(ex, method.equals("GET") && !files.containsKey(path) ? 404 : 200, method.equals("GET") ? files.get(path) : new byte[0], "application/octet-stream");
            return;
        }
        JsonObject params = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) for (String kv : query.split("&")) {
            String[] p = kv.split("=", 2);
            params.addProperty(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
        }
        String name = path.endsWith("api.svt") ? params.get("f").getAsString().replaceFirst("^zdtx\\.", "")
                : path.endsWith("GridData.svt") ? "sqlid=" + params.get("sqlid").getAsString()
                : path.endsWith("CMBUnionPayTrace.svt") ? "CMBUnionPayTrace" : path;
        try {
            JsonElement sent = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (sent.isJsonObject()) for (Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
        } catch (RuntimeException notJson) {
            // form or empty bodies: the query parameters alone
        }
        boolean canned = once.containsKey(name);
        JsonElement answer = canned ? once.remove(name)
                : name.equals("user.auth") ? auth(params) : name.equals("WXACodeGetUnlimited") ? qrCode(params)
                : name.equals("user.pwd.validate") && !str(user, "user_pwd").equals(str(params, "user_pwd")) ? seed.getAsJsonObject("errors").get("wrong_password")
                : seed.getAsJsonObject("answers").get(name);
        if (answer == null) {
            send(ex, 404, ("{\"retcode\":-1,\"retmsg\":\"no answer for " + name + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        if (answer.isJsonObject() && answer.getAsJsonObject().has("@by")) answer = pick(answer.getAsJsonObject(), str(params, str(answer.getAsJsonObject(), "@by")));
        req = params;
        where = seed.getAsJsonObject("where").getAsJsonObject(name);
        JsonArray feeds = seed.getAsJsonObject("feeds").getAsJsonArray(name);
        if (feeds != null) for (JsonElement f : feeds) feed(f.getAsJsonObject(), params);
        missing = false;
        depth = 0;
        JsonElement out = expand(answer);
        JsonObject figures = seed.getAsJsonObject("figures").getAsJsonObject(name);
        if (figures != null && !canned && out.isJsonObject()) for (Entry<String, JsonElement> f : figures.entrySet()) figure(out, f.getKey(), f.getValue().getAsString());
        focus(out);
        if (missing) out = seed.getAsJsonObject("errors").get("not_found");
        send(ex, 200, new Gson().toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private boolean keeps(JsonObject row) {
        if (where != null) for (Entry<String, JsonElement> w : where.entrySet()) {
            if (w.getKey().startsWith("last_")) continue;
            String key = w.getKey().replaceFirst("^@", "");
            JsonElement p = req.has(key) || key.equals(w.getKey()) ? req.get(key) : user.get(key);
            String spec = w.getValue().getAsString(), how = spec.replaceFirst("^([~<>]?).*", "$1"), sent = p == null ? "" : p.toString().replaceAll("[\\[\\],\"]|^null$", "");
            if (sent.isEmpty() || sent.equals("ALL") || how.equals(">") && sent.equals("0")) continue;
            boolean held = false, hit = false;
            for (String field : spec.substring(how.length()).split("\\|")) {
                if (!row.has(field)) continue;
                List<String> want = new ArrayList<>();
                for (JsonElement x : p.isJsonArray() ? p.getAsJsonArray() : new JsonArray()) want.add(x.isJsonObject() ? str(x.getAsJsonObject(), field) : x.getAsString());
                if (!p.isJsonArray()) want.addAll(Arrays.asList((p.isJsonPrimitive() ? p.getAsString() : p.toString()).split(",")));
                String have = str(row, field);
                held = true;
                String day = want.get(0).matches("\\d{1,4}") ? LocalDate.now().minusDays(Integer.parseInt(want.get(0))).toString() : want.get(0);
                String from = day.replaceAll("\\D", ""), at = have.replaceAll("\\D", ""), number = "-?\\d+(\\.\\d+)?";
                at = at.substring(0, Math.min(at.length(), from.length()));
                int order = have.matches(number) && want.get(0).matches(number) ? Double.compare(num(have), num(want.get(0))) : at.compareTo(from);
                hit |= how.isEmpty() ? Arrays.stream(have.split(",")).anyMatch(want::contains) : how.equals("~") ? have.toLowerCase().contains(want.get(0).toLowerCase())
                        : how.equals(">") ? order >= 0 : order <= 0;
            }
            if (held && !hit) return false;
        }
        return true;
    }

    private JsonElement table(String name) {
        JsonObject join = seed.getAsJsonObject("joins").getAsJsonObject(name);
        if (join != null) {
            JsonArray all = new JsonArray();
            for (JsonElement e : data.getAsJsonArray(join.has("from") ? str(join, "from") : name)) {
                JsonObject r = e.getAsJsonObject().deepCopy(), from = find(data.getAsJsonArray(str(join, "table")), str(join, "key"), str(r, str(join, "key")));
                if (from != null) for (JsonElement f : join.getAsJsonArray("fields")) r.add(f.getAsString(), from.get(f.getAsString()));
                all.add(r);
            }
            return all;
        }
        if (!name.contains("+")) return data.get(name);
        JsonArray all = new JsonArray();
        for (String t : name.split("\\+")) all.addAll(data.getAsJsonArray(t));
        return all;
    }

    /** Sets focus_flag of each good in e from the favorites of the user last signed in. */
    private void focus(JsonElement e) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) focus(x);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (o.has("focus_flag") && o.has("item_num")) {
            boolean held = false;
            for (JsonElement f : data.getAsJsonArray("favorites"))
                held |= str(f.getAsJsonObject(), "item_num").equals(str(o, "item_num")) && str(f.getAsJsonObject(), "user_num").equals(str(user, "user_num"));
            o.addProperty("focus_flag", held ? "Y" : "N");
        }
        for (Entry<String, JsonElement> x : o.entrySet()) focus(x.getValue());
    }

    /** Sets the field at path (lists on the way: in each of their rows; a part the reply lacks: nothing) to the value of spec, read against the object that holds the field. */
    private void figure(JsonElement at, String path, String spec) {
        if (at.isJsonArray()) {
            for (JsonElement e : at.getAsJsonArray()) if (e.isJsonObject()) figure(e, path, spec);
            return;
        }
        JsonObject out = at.getAsJsonObject();
        int dot = path.indexOf('.');
        if (dot >= 0) {
            String head = path.substring(0, dot);
            if (!out.has(head) || !out.get(head).isJsonObject() && !out.get(head).isJsonArray()) return;
            figure(out.get(head), path.substring(dot + 1), spec);
            return;
        }
        out.add(path, spec(spec, out));
    }

    /** "count t[c]", "sum t[c] a*b" or "rows t[c]" over the kept rows of t that meet c, or "=a+b-c" of o's fields. */
    private JsonElement spec(String spec, JsonObject o) {
        if (spec.startsWith("=")) {
            double sum = 0;
            for (String t : spec.substring(1).split("(?=[+-])")) {
                String f = t.replaceFirst("^[+-]", "");
                sum += (t.startsWith("-") ? -1 : 1) * num(str(o.has(f) ? o : req, f));
            }
            return new JsonPrimitive(String.format("%.2f", sum));
        }
        String[] p = spec.split(" ", 3);
        return tally(kept(p[1], o), p[0] + (p.length > 2 ? " " + p[2] : ""));
    }

    /** The rows of table t (of "t" or "t[c]") that where keeps and that meet c, "@g" in c reading o's field g. */
    private JsonArray kept(String source, JsonObject o) {
        int b = source.indexOf('[');
        JsonArray kept = new JsonArray();
        for (JsonElement e : table(b < 0 ? source : source.substring(0, b)).getAsJsonArray())
            if (keeps(e.getAsJsonObject()) && meets(e.getAsJsonObject(), b < 0 ? "" : source.substring(b + 1, source.lastIndexOf(']')), o)) kept.add(e);
        return kept;
    }

    private boolean meets(JsonObject row, String conditions, JsonObject o) {
        for (String all : split(conditions, ',')) {
            boolean any = false;
            for (String c : split(all, '|')) any |= holds(row, c, o);
            if (!any) return false;
        }
        return true;
    }

    private boolean holds(JsonObject row, String condition, JsonObject o) {
        Matcher m = Pattern.compile("([\\w.]+)(!=|<=|>=|=|<|>)(.*)").matcher(condition);
        if (!m.matches()) throw new IllegalArgumentException("condition " + condition);
        String op = m.group(2), v = m.group(3), number = "-?\\d+(\\.\\d+)?";
        List<String> have = new ArrayList<>(), want = new ArrayList<>();
        String[] l = m.group(1).split("\\.", 2);
        if (l.length < 2) have.addAll(Arrays.asList(str(row, l[0]).split(",")));
        else if (row.get(l[0]) != null && row.get(l[0]).isJsonArray()) for (JsonElement e : row.getAsJsonArray(l[0])) if (e.isJsonObject()) have.add(str(e.getAsJsonObject(), l[1]));
        if (v.startsWith("@") && v.contains(".")) for (JsonElement e : kept(v.substring(1, v.lastIndexOf('.')), o)) want.add(str(e.getAsJsonObject(), v.substring(v.lastIndexOf('.') + 1)));
        else if (v.startsWith("@")) want.addAll(Arrays.asList(str(o.has(v.substring(1)) ? o : req, v.substring(1)).split(",")));
        else want.add(v);
        boolean hit = false;
        for (String h : have) for (String w : want) {
            int order = h.matches(number) && w.matches(number) ? Double.compare(num(h), num(w)) : h.compareTo(w);
            hit |= op.endsWith("=") && order == 0 || op.startsWith("<") && order < 0 || op.startsWith(">") && order > 0;
        }
        return op.equals("!=") != hit;
    }

    /** s cut at each sep outside brackets ("" gives none). */
    private static List<String> split(String s, char sep) {
        List<String> parts = new ArrayList<>();
        int depth = 0, from = 0;
        for (int i = 0; i < s.length(); i++) {
            depth += s.charAt(i) == '[' ? 1 : s.charAt(i) == ']' ? -1 : 0;
            if (s.charAt(i) == sep && depth == 0) {
                parts.add(s.substring(from, i));
                from = i + 1;
            }
        }
        if (!s.isEmpty()) parts.add(s.substring(from));
        return parts;
    }

    /** "count", "rows" (copies of the rows) or "sum a*b" (a × b added up) over the rows. */
    private static JsonElement tally(JsonArray rows, String spec) {
        String[] p = spec.split(" ");
        if (p[0].equals("count")) return new JsonPrimitive(rows.size());
        if (p[0].equals("rows")) return rows.deepCopy();
        double sum = 0;
        for (JsonElement e : rows) sum += product(e.getAsJsonObject(), p.length > 1 ? p[1] : "");
        return new JsonPrimitive(String.format("%.2f", sum));
    }

    private static double product(JsonObject row, String factors) {
        double v = 1;
        for (String f : factors.split("\\*")) if (!f.isEmpty()) v *= num(str(row, f));
        return v;
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static double num(String s) {
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    private JsonElement auth(JsonObject params) {
        String num = str(params, "user_num");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!num.equals(str(u, "user_num")) && !num.equals(str(u, "phone_mobile"))) continue;
            if (!str(u, "user_pwd").equals(str(params, "user_pwd"))) return seed.getAsJsonObject("errors").get("wrong_password");
            user = u;
            return seed.getAsJsonObject("answers").get("user.auth");
        }
        return seed.getAsJsonObject("errors").get("unknown_user");
    }

    private void feed(JsonObject f, JsonObject params) {
        JsonArray table = data.getAsJsonArray(str(f, "table"));
        String op = f.has("op") ? str(f, "op") : "add", key = str(f, "key");
        if (f.has("when")) for (Entry<String, JsonElement> e : f.getAsJsonObject("when").entrySet()) {
            String v = e.getValue().getAsString();
            if (v.matches("(!=|[<>]).*") ? !holds(params, e.getKey() + v, params) : !v.equals(str(params, e.getKey()))) return;
        }
        if (op.equals("user")) {
            merge(user, rename(f, params.deepCopy())).remove("f");
            return;
        }
        if (op.equals("clear")) {
            while (table.size() > 0) table.remove(0);
            return;
        }
        JsonObject by = params.has(str(f, "in")) ? params : user;
        JsonElement from = f.has("from") ? sent(params, str(f, "from")) : params;
        if (str(f, "from").equals("@user")) from = user;
        else if (str(f, "from").startsWith("@")) {
            from = new JsonArray();
            for (JsonElement e : data.getAsJsonArray(str(f, "from").substring(1))) {
                boolean same = true;
                for (String on : str(f, "on").split(",")) same &= !str(params, on).isEmpty() && str(params, on).equals(str(e.getAsJsonObject(), on));
                if (same) from.getAsJsonArray().add(e);
            }
        }
        JsonArray given = from == null ? new JsonArray() : from.isJsonArray() ? from.getAsJsonArray() : new JsonArray(), rows = new JsonArray();
        if (from != null && !from.isJsonArray()) given.add(from);
        for (JsonElement r : given) if (r.isJsonPrimitive()) for (String v : r.getAsString().split(",")) rows.add(v); else rows.add(r);
        for (JsonElement r : rows) {
            if (op.equals("del")) {
                List<String> ks = Arrays.asList((r.isJsonObject() ? str(rename(f, r.getAsJsonObject().deepCopy()), key) : r.getAsString()).split(","));
                for (Iterator<JsonElement> it = table.iterator(); it.hasNext(); ) {
                    JsonObject row = it.next().getAsJsonObject();
                    if (ks.contains(str(row, key)) && str(row, str(f, "in")).equals(str(by, str(f, "in")))) it.remove();
                }
                continue;
            }
            if (r.isJsonNull()) continue;
            JsonObject row = rename(f, r.isJsonObject() ? r.getAsJsonObject().deepCopy() : new JsonObject());
            if (!r.isJsonObject()) row.add(key, r);
            if (f.has("in")) row.add(str(f, "in"), by.get(str(f, "in")));
            row.remove("f");
            if (f.has("names")) names(f.get("names"), row);
            JsonObject old = f.has("join") ? find(data.getAsJsonArray(str(f, "join")), key, str(row, key)) : null;
            row = merge(old == null ? new JsonObject() : old.deepCopy(), row);
            JsonObject known = null;
            for (JsonElement e : table) {
                JsonObject t = e.getAsJsonObject();
                if (known == null && !str(row, key).isEmpty() && str(t, key).equals(str(row, key)) && str(t, str(f, "in")).equals(str(row, str(f, "in")))) known = t;
            }
            if (known != null) {
                for (JsonElement p : f.has("plus") ? f.getAsJsonArray("plus") : new JsonArray())
                    if (row.has(p.getAsString())) row.addProperty(p.getAsString(), number(num(str(known, p.getAsString())) + num(str(row, p.getAsString()))));
                merge(known, row);
                if (op.equals("set")) stamp(f, known);
                continue;
            }
            if (op.equals("set")) continue;
            if (str(f, "stamp").contains("#")) seq++;
            stamp(f, row);
            table.add(row);
        }
    }

    /** body[path]; "a.b": the rows of list b in each row of list a, as one list. */
    private static JsonElement sent(JsonObject body, String path) {
        int dot = path.indexOf('.');
        if (dot < 0) return body.get(path);
        JsonArray all = new JsonArray();
        JsonElement outer = body.get(path.substring(0, dot));
        for (JsonElement e : outer != null && outer.isJsonArray() ? outer.getAsJsonArray() : new JsonArray()) {
            JsonElement inner = e.isJsonObject() ? sent(e.getAsJsonObject(), path.substring(dot + 1)) : null;
            if (inner != null && inner.isJsonArray()) all.addAll(inner.getAsJsonArray());
        }
        return all;
    }

    private static JsonObject rename(JsonObject f, JsonObject row) {
        if (f.has("as")) for (Entry<String, JsonElement> e : f.getAsJsonObject("as").entrySet())
            if (row.has(e.getKey())) row.add(e.getValue().getAsString(), row.remove(e.getKey()));
        row.remove("");
        return row;
    }

    private void names(JsonElement ns, JsonObject row) {
        if (ns.isJsonArray()) {
            for (JsonElement n : ns.getAsJsonArray()) names(n, row);
            return;
        }
        JsonObject n = ns.getAsJsonObject();
        for (Entry<String, JsonElement> e : n.getAsJsonObject("fields").entrySet()) {
            JsonObject named = find(data.getAsJsonArray(str(n, "table")), str(n, "key"), values(row, e.getKey()));
            if (named != null && !row.has(e.getValue().getAsString())) row.add(e.getValue().getAsString(), named.get(str(n, "value")));
        }
    }

    private void stamp(JsonObject f, JsonObject row) {
        if (f.has("stamp")) for (Entry<String, JsonElement> e : f.getAsJsonObject("stamp").entrySet()) {
            String v = e.getValue().getAsString();
            if (v.startsWith("?") && row.has(e.getKey()) && !row.get(e.getKey()).isJsonNull()) continue;
            v = v.replaceFirst("^\\?", "");
            if (v.matches("=.*|(count|sum|rows) \\S+.*")) {
                row.add(e.getKey(), spec(v, row));
                continue;
            }
            if (v.matches("@\\w+(\\*\\w+)+")) {
                row.addProperty(e.getKey(), String.format("%.2f", product(row, v.substring(1))));
                continue;
            }
            if (v.equals("@now")) {
                row.addProperty(e.getKey(), String.format("%tT", LocalTime.now()));
                continue;
            }
            if (v.startsWith("@+")) {
                String[] list = v.substring(2).split("\\.");
                row.add(e.getKey(), tally(row.get(list[0]) != null && row.get(list[0]).isJsonArray() ? row.getAsJsonArray(list[0]) : new JsonArray(), "sum " + list[1]));
                continue;
            }
            JsonElement at = v.startsWith("@user.") ? user : row;
            if (v.startsWith("@")) for (String p : v.replaceFirst("^@(user\\.)?", "").split("\\."))
                at = at != null && at.isJsonObject() ? at.getAsJsonObject().get(p) : null;
            if (!v.startsWith("@")) row.addProperty(e.getKey(), v.replace("#", String.valueOf(seq)).replace("$", String.valueOf(seq)));
            else if (at != null) row.add(e.getKey(), at.deepCopy());
        }
    }

    private JsonElement qrCode(JsonObject params) {
        JsonObject answer = seed.getAsJsonObject("answers").getAsJsonObject("WXACodeGetUnlimited").deepCopy();
        try {
            BitMatrix m = new QRCodeWriter().encode(str(params, "page") + "?" + str(params, "scene"), BarcodeFormat.QR_CODE, 280, 280);
            BufferedImage img = plain(Color.WHITE, m.getWidth(), m.getHeight());
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) if (m.get(x, y)) img.setRGB(x, y, 0xFF000000);
            answer.addProperty("WXACode", "data:image/png;base64," + Base64.getEncoder().encodeToString(png(img)));
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return answer;
    }

    private static BufferedImage plain(Color color, int... size) {
        BufferedImage img = new BufferedImage(size.length > 0 ? size[0] : 750, size.length > 0 ? size[1] : 1334, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, color.getRGB());
        return img;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static JsonObject find(JsonArray rows, String key, String value) {
        if (rows != null && key != null && !value.isEmpty()) for (JsonElement e : rows)
            if (value.equals(values(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** The row's values of the comma-separated fields, comma-separated; "" when one of them is empty. */
    private static String values(JsonObject row, String fields) {
        List<String> vs = new ArrayList<>();
        for (String f : fields.split(",")) vs.add(str(row, f));
        return vs.contains("") ? "" : String.join(",", vs);
    }

    private static JsonObject pick(JsonObject answer, String block) {
        JsonObject out = new JsonObject();
        for (Entry<String, JsonElement> e : answer.entrySet()) if (e.getKey().startsWith("ret") || e.getKey().equals("BASIC") || e.getKey().equals(block)) out.add(e.getKey(), e.getValue());
        return out;
    }

    private static JsonObject merge(JsonObject into, JsonObject from) {
        for (Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
        return into;
    }

    private JsonElement expand(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().equals("@rownum")) return new JsonPrimitive(String.valueOf(pageEnd));
        if (e.isJsonPrimitive() && e.getAsString().contains("@seq")) return new JsonPrimitive(e.getAsString().replace("@seq", String.valueOf(seq)));
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            String ref = e.getAsString().substring(1);
            if (ref.startsWith("base")) return new JsonPrimitive(baseUrl() + ref.substring(4).replaceFirst("^/", ""));
            JsonElement v = ref.equals("user") ? user : table(ref.replaceFirst("\\[0]$", ""));
            if (v == null || !v.isJsonArray()) return v == null ? JsonNull.INSTANCE : expand(v);
            JsonArray kept = rows(v.getAsJsonArray(), true);
            if (!ref.endsWith("[0]")) return page(kept);
            missing |= kept.size() == 0;
            return kept.size() == 0 ? JsonNull.INSTANCE : kept.get(0);
        }
        if (e.isJsonArray()) return page(rows(e.getAsJsonArray(), depth == 0));
        if (!e.isJsonObject()) return e;
        if (e.getAsJsonObject().has("@group")) return group(e.getAsJsonObject());
        JsonElement row = e.getAsJsonObject().has("@row") ? expand(new JsonPrimitive("@" + str(e.getAsJsonObject(), "@row") + "[0]")) : null;
        JsonObject out = row != null && row.isJsonObject() ? row.getAsJsonObject() : new JsonObject();
        for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (!x.getKey().equals("user_pwd") && !x.getKey().equals("@row") && !out.has(x.getKey())) out.add(x.getKey(), expand(x.getValue()));
        return out;
    }

    /** The rows of g's table that where keeps, one object a value of their field "by": that field, the "keep" fields of its first row, its rows as "rows" and the count or sum (tally) of each other field. */
    private JsonArray group(JsonObject g) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, JsonArray> members = new HashMap<>();
        for (JsonElement e : rows(table(str(g, "@group")).getAsJsonArray(), true)) {
            JsonObject r = e.getAsJsonObject();
            String k = str(r, str(g, "by"));
            if (!groups.containsKey(k)) {
                JsonObject head = new JsonObject();
                for (String f : (str(g, "by") + "," + str(g, "keep")).split(",")) if (r.has(f)) head.add(f, r.get(f));
                groups.put(k, head);
                members.put(k, new JsonArray());
            }
            members.get(k).add(r);
        }
        JsonArray out = new JsonArray();
        for (Entry<String, JsonObject> e : groups.entrySet()) {
            for (Entry<String, JsonElement> s : g.entrySet())
                if (!Arrays.asList("@group", "by", "keep", "rows").contains(s.getKey())) e.getValue().add(s.getKey(), tally(members.get(e.getKey()), s.getValue().getAsString()));
            if (g.has("rows")) e.getValue().add(str(g, "rows"), members.get(e.getKey()));
            out.add(e.getValue());
        }
        return page(out);
    }

    /** At the top of an answer, the page of the list that the request asks for (page_no/pageNum of page_size/pageSize, or fetch_size rows after last_rownum, or after the row whose field f is param last_p where "where" holds "last_p": f); "@rownum" then reads the number of its last row. */
    private JsonArray page(JsonArray all) {
        int size = param("page_size", "pageSize", "fetch_size"), no = param("page_no", "pageNum");
        if (depth > 0 || size <= 0) return all;
        int from = no > 0 ? (no - 1) * size : Math.max(param("last_rownum"), 0);
        if (where != null) for (Entry<String, JsonElement> w : where.entrySet())
            if (w.getKey().startsWith("last_") && !str(req, w.getKey()).isEmpty()) for (int i = 0; i < all.size(); i++)
                if (all.get(i).isJsonObject() && str(all.get(i).getAsJsonObject(), w.getValue().getAsString()).equals(str(req, w.getKey()))) from = i + 1;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
        pageEnd = from + out.size();
        return out;
    }

    private int param(String... names) {
        for (String n : names) if (str(req, n).matches("\\d+")) return Integer.parseInt(str(req, n));
        return -1;
    }

    /** The list's items expanded, and with narrow the rows that where keeps (lists inside them are not narrowed). */
    private JsonArray rows(JsonArray list, boolean narrow) {
        JsonArray out = new JsonArray();
        depth++;
        for (JsonElement x : list) {
            JsonElement row = expand(x);
            if (!narrow || !row.isJsonObject() || keeps(row.getAsJsonObject())) out.add(row);
        }
        depth--;
        return out;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = k == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (body != null) out.write(body);
        }
    }
}
