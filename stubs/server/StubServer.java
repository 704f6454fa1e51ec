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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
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
 * "add" (the default) takes the rows in body[from] (or the body), renames their fields per "as" (sent name: row name), fills each from the "join" table row of the same
 * key, sets the "names" fields (row field: name field) from the "names" table row whose "key" holds that field's value ("value" = its name field; a list of
 * such tables: the first that holds it),
 * merges it into the row with that key or else appends it with the "stamp" fields ("#" = a new running number, "$" = the last one, "@f" = the row's field f, "@user.f.g" = the user's);
 * with "in": field, rows match on that field of the body as well as on the key (plain values in body[from] become rows holding key and that field);
 * "set" only merges into rows already there (and stamps them); "del" drops the rows whose key the body names; "clear" empties the table;
 * "user" writes the body's fields (renamed per "as") into the user last signed in; a feed with "when" (name: value) applies only when the body's fields have those values. The seed is read from the classpath
 * (server/seed.json) or else from stubs/server/seed.json under the working directory. An answer with "@by": p
 * replies with its "ret*" fields, its "BASIC" block (the screens read it from every reply) and the block named by the value of parameter p.
 * "where" (name: {param: field}) narrows each "@table" that the answer reads, and each list of rows written in it (not one inside another list's row), to the rows whose field matches the request's param: equals
 * it (or one of its list or comma-separated values) or, as "~field", contains it (search words), as ">field" / "<field" is on or
 * after / before its date (digits compared to the param's length, so "2024-06" picks a month; a param of at most 4 digits is that many days back, 0 any day); "a|b" names fields any of which may
 * match; a row holding none of them stays, and a param not sent, empty or "ALL" narrows nothing; "@param" not sent is read from the user last signed in.
 * "@table[0]" is the first row kept and an object with "@row": table starts from that row (its own fields over the row's); with no row kept
 * the reply is errors.not_found. "a+b" reads tables a and b as one. "figures" (name: {field: spec}, "x.y" for y inside x) then sets fields of the
 * reply from the kept rows: "count table[f=v]" counts those (with f = v), "sum table[f=v] a*b" adds up a × b over them.
 */
public class StubServer {
    private final HttpServer http;
    private final JsonObject seed, data;
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, JsonElement> once = new HashMap<>();
    private JsonObject user, req, where;
    private boolean missing;
    private int seq = 3000, depth;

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

    /** The next request for name gets this answer (a short cart.adds, say) instead of the seed's. */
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
        JsonElement answer = once.containsKey(name) ? once.remove(name)
                : name.equals("user.auth") ? auth(params) : name.equals("WXACodeGetUnlimited") ? qrCode(params)
                : seed.getAsJsonObject("answers").get(name);
        if (answer == null) {
            send(ex, 404, ("{\"retcode\":-1,\"retmsg\":\"no answer for " + name + "\"}").getBytes(StandardCharsets.UTF_8), "application/json");
            return;
        }
        if (answer.isJsonObject() && answer.getAsJsonObject().has("@by")) answer = pick(answer.getAsJsonObject(), str(params, str(answer.getAsJsonObject(), "@by")));
        JsonArray feeds = seed.getAsJsonObject("feeds").getAsJsonArray(name);
        if (feeds != null) for (JsonElement f : feeds) feed(f.getAsJsonObject(), params);
        req = params;
        where = seed.getAsJsonObject("where").getAsJsonObject(name);
        missing = false;
        depth = 0;
        JsonElement out = expand(answer);
        JsonObject figures = seed.getAsJsonObject("figures").getAsJsonObject(name);
        if (figures != null && out.isJsonObject()) for (Entry<String, JsonElement> f : figures.entrySet()) figure(out.getAsJsonObject(), f.getKey(), f.getValue().getAsString());
        if (missing) out = seed.getAsJsonObject("errors").get("not_found");
        send(ex, 200, new Gson().toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private boolean keeps(JsonObject row) {
        if (where != null) for (Entry<String, JsonElement> w : where.entrySet()) {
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
                String from = day.replaceAll("\\D", ""), at = have.replaceAll("\\D", "");
                at = at.substring(0, Math.min(at.length(), from.length()));
                hit |= how.isEmpty() ? want.contains(have) : how.equals("~") ? have.toLowerCase().contains(want.get(0).toLowerCase())
                        : how.equals(">") ? at.compareTo(from) >= 0 : at.compareTo(from) <= 0;
            }
            if (held && !hit) return false;
        }
        return true;
    }

    private JsonElement table(String name) {
        if (!name.contains("+")) return data.get(name);
        JsonArray all = new JsonArray();
        for (String t : name.split("\\+")) all.addAll(data.getAsJsonArray(t));
        return all;
    }

    private void figure(JsonObject out, String path, String spec) {
        String[] p = spec.split(" "), cond = p[1].replaceFirst("^[^\\[]*\\[?", "").replace("]", "").split("=");
        double sum = 0;
        int n = 0;
        for (JsonElement e : table(p[1].replaceFirst("\\[.*", "")).getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (!keeps(r) || cond.length == 2 && !cond[1].equals(str(r, cond[0]))) continue;
            n++;
            double v = 1;
            for (String f : p.length > 2 ? p[2].split("\\*") : new String[0]) v *= str(r, f).isEmpty() ? 0 : Double.parseDouble(str(r, f));
            sum += v;
        }
        String[] at = path.split("\\.");
        for (int i = 0; i < at.length - 1; i++) {
            if (!out.has(at[i]) || !out.get(at[i]).isJsonObject()) out.add(at[i], new JsonObject());
            out = out.getAsJsonObject(at[i]);
        }
        if (p[0].equals("count")) out.addProperty(at[at.length - 1], n);
        else out.addProperty(at[at.length - 1], String.format("%.2f", sum));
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
        if (f.has("when")) for (Entry<String, JsonElement> e : f.getAsJsonObject("when").entrySet())
            if (!e.getValue().getAsString().equals(str(params, e.getKey()))) return;
        if (op.equals("user")) {
            merge(user, rename(f, params.deepCopy())).remove("f");
            return;
        }
        if (op.equals("clear")) {
            while (table.size() > 0) table.remove(0);
            return;
        }
        JsonElement from = f.has("from") ? params.get(str(f, "from")) : params;
        JsonArray rows = from == null ? new JsonArray() : from.isJsonArray() ? from.getAsJsonArray() : new JsonArray();
        if (from != null && !from.isJsonArray()) rows.add(from);
        for (JsonElement r : rows) {
            if (op.equals("del")) {
                List<String> ks = Arrays.asList((r.isJsonObject() ? str(r.getAsJsonObject(), key) : r.getAsString()).split(","));
                for (Iterator<JsonElement> it = table.iterator(); it.hasNext(); ) {
                    JsonObject row = it.next().getAsJsonObject();
                    if (ks.contains(str(row, key)) && str(row, str(f, "in")).equals(str(params, str(f, "in")))) it.remove();
                }
                continue;
            }
            if (!r.isJsonObject() && (!f.has("in") || r.isJsonNull())) continue;
            JsonObject row = rename(f, r.isJsonObject() ? r.getAsJsonObject().deepCopy() : new JsonObject());
            if (!r.isJsonObject()) row.add(key, r);
            if (f.has("in")) row.add(str(f, "in"), params.get(str(f, "in")));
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

    private static JsonObject rename(JsonObject f, JsonObject row) {
        if (f.has("as")) for (Entry<String, JsonElement> e : f.getAsJsonObject("as").entrySet())
            if (row.has(e.getKey())) row.add(e.getValue().getAsString(), row.remove(e.getKey()));
        return row;
    }

    private void names(JsonElement ns, JsonObject row) {
        if (ns.isJsonArray()) {
            for (JsonElement n : ns.getAsJsonArray()) names(n, row);
            return;
        }
        JsonObject n = ns.getAsJsonObject();
        for (Entry<String, JsonElement> e : n.getAsJsonObject("fields").entrySet()) {
            JsonObject named = find(data.getAsJsonArray(str(n, "table")), str(n, "key"), str(row, e.getKey()));
            if (named != null && !row.has(e.getValue().getAsString())) row.add(e.getValue().getAsString(), named.get(str(n, "value")));
        }
    }

    private void stamp(JsonObject f, JsonObject row) {
        if (f.has("stamp")) for (Entry<String, JsonElement> e : f.getAsJsonObject("stamp").entrySet()) {
            String v = e.getValue().getAsString();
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
            if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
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
        if (e.isJsonPrimitive() && e.getAsString().contains("@seq")) return new JsonPrimitive(e.getAsString().replace("@seq", String.valueOf(seq)));
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            String ref = e.getAsString().substring(1);
            if (ref.startsWith("base")) return new JsonPrimitive(baseUrl() + ref.substring(4).replaceFirst("^/", ""));
            JsonElement v = ref.equals("user") ? user : table(ref.replaceFirst("\\[0]$", ""));
            if (v == null || !v.isJsonArray()) return v == null ? JsonNull.INSTANCE : expand(v);
            JsonArray kept = rows(v.getAsJsonArray(), true);
            if (!ref.endsWith("[0]")) return kept;
            missing |= kept.size() == 0;
            return kept.size() == 0 ? JsonNull.INSTANCE : kept.get(0);
        }
        if (e.isJsonArray()) return rows(e.getAsJsonArray(), depth == 0);
        if (!e.isJsonObject()) return e;
        JsonElement row = e.getAsJsonObject().has("@row") ? expand(new JsonPrimitive("@" + str(e.getAsJsonObject(), "@row") + "[0]")) : null;
        JsonObject out = row != null && row.isJsonObject() ? row.getAsJsonObject() : new JsonObject();
        for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet())
            if (!x.getKey().equals("user_pwd") && !x.getKey().equals("@row")) out.add(x.getKey(), expand(x.getValue()));
        return out;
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
