/*
 * Part of the cloud server stand-in (see CloudServer): one HTTP call as the handlers read it (the
 * JSON body of the app's map, the query, the headers, multipart parts), and Fail, the error code
 * (utils.MessageUtil's codes) a handler answers with.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Req {

    /** An error answer: {"errorCode": code}. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code) {
            super("errorCode " + code, null, false, false);
            this.code = code;
        }
    }

    final String path;
    final JsonObject body;
    final Map<String, String> query = new HashMap<>();
    final Map<String, byte[]> parts = new HashMap<>();
    private final HttpExchange exchange;
    /** The signed-in user of the access token, set by CloudServer before a handler that needs one. */
    Rec user;

    Req(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        byte[] bytes = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject json = new JsonObject();
        if (type != null && type.startsWith("multipart/")) {
            readParts(bytes, type.substring(type.indexOf("boundary=") + 9));
            for (Map.Entry<String, byte[]> part : parts.entrySet()) {
                if (!part.getKey().equals("file")) json.addProperty(part.getKey(), new String(part.getValue(), StandardCharsets.UTF_8));
            }
        } else if (bytes.length > 0) {
            try {
                JsonElement parsed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
                if (parsed.isJsonObject()) json = parsed.getAsJsonObject();
            } catch (RuntimeException e) {
                // not JSON: an empty body
            }
        }
        query.forEach(json::addProperty);
        this.body = json;
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    boolean has(String key) {
        JsonElement e = body.get(key);
        return e != null && !e.isJsonNull();
    }

    /** A key as text (objects and arrays as their JSON), or null. */
    String s(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A key that must be there and not blank, or 1301. */
    String need(String key) throws Fail {
        String value = s(key);
        if (value == null || value.trim().isEmpty()) throw new Fail(1301);
        return value.trim();
    }

    long l(String key) {
        return Store.number(s(key));
    }

    long needId(String key) throws Fail {
        long id = Store.number(need(key));
        if (id == 0) throw new Fail(1301);
        return id;
    }

    /** A key holding a JSON array, or a string of one. */
    JsonArray array(String key) {
        JsonElement e = body.get(key);
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ex) {
                e = null;
            }
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A key holding a JSON object, or a string of one. */
    JsonObject object(String key) {
        JsonElement e = body.get(key);
        if (e != null && e.isJsonPrimitive()) {
            try {
                e = JsonParser.parseString(e.getAsString());
            } catch (RuntimeException ex) {
                e = null;
            }
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    /** multipart/form-data: each part's name (Content-Disposition) and bytes. */
    private void readParts(byte[] bytes, String boundary) {
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (headEnd < 0 || name < 0 || name > headEnd) continue;
            String partName = part.substring(name + 6, part.indexOf('"', name + 6));
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            parts.put(partName, content.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
