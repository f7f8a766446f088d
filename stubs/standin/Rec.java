/*
 * Part of the cloud server stand-in (see CloudServer): one stored record of the stand-in, kept in the
 * JSON shape the app's beans read (field name = JSON key), so it is answered as it is stored.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

final class Rec extends LinkedHashMap<String, Object> {

    Rec(Object... keysAndValues) {
        with(keysAndValues);
    }

    Rec with(Object... keysAndValues) {
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return this;
    }

    /** A JSON object the app sent, as a record (numbers, text and booleans; nested JSON kept as it is). */
    static Rec of(com.google.gson.JsonObject json) {
        Rec rec = new Rec();
        for (Map.Entry<String, com.google.gson.JsonElement> e : json.entrySet()) {
            com.google.gson.JsonElement v = e.getValue();
            if (v.isJsonNull()) continue;
            if (!v.isJsonPrimitive()) {
                rec.put(e.getKey(), v);
            } else if (v.getAsJsonPrimitive().isNumber()) {
                rec.put(e.getKey(), v.getAsNumber());
            } else if (v.getAsJsonPrimitive().isBoolean()) {
                rec.put(e.getKey(), v.getAsBoolean());
            } else {
                rec.put(e.getKey(), v.getAsString());
            }
        }
        return rec;
    }

    Rec copy() {
        Rec copy = new Rec();
        copy.putAll(this);
        return copy;
    }

    String s(String key) {
        Object value = get(key);
        return value == null ? null : String.valueOf(value);
    }

    long l(String key) {
        Object value = get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    int i(String key) {
        return (int) l(key);
    }

    boolean live() {
        return l("dataFlag") == 0;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> map(String key) {
        return (Map<String, Object>) computeIfAbsent(key, k -> new LinkedHashMap<String, Object>());
    }
}
