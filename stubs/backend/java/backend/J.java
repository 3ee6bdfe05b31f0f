package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * Small JSON helpers. Rows of the store are Gson JsonObjects; answers are built from them with
 * the keys of the app's DTOs.
 */
final class J {

    private J() {
    }

    /** An object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        JsonElement e = v(value);
        if (!e.isJsonNull()) {
            o.add(key, e);
        }
    }

    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object item : (Collection<?>) x) a.add(v(item));
            return a;
        }
        if (x instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) x).entrySet()) put(o, String.valueOf(e.getKey()), e.getValue());
            return o;
        }
        return new JsonPrimitive(String.valueOf(x));
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) v(items);
    }

    /** The value as text ("3" for 3 and 3.0), or null when absent or JSON null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        return text(e.getAsJsonPrimitive());
    }

    static String text(JsonPrimitive p) {
        if (p.isNumber()) {
            double d = p.getAsDouble();
            if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) return Long.toString((long) d);
            return Double.toString(d);
        }
        return p.getAsString();
    }

    static long l(JsonObject o, String key) {
        return num(s(o, key)).longValue();
    }

    static int i(JsonObject o, String key) {
        return num(s(o, key)).intValue();
    }

    static double d(JsonObject o, String key) {
        return num(s(o, key)).doubleValue();
    }

    static boolean b(JsonObject o, String key) {
        String t = s(o, key);
        return t != null && (t.equalsIgnoreCase("true") || t.equals("1"));
    }

    /** Lenient number: "42", "42.0", "1.0E7"; null, empty or text give 0. */
    static Double num(String t) {
        if (t == null || t.trim().isEmpty()) return 0d;
        try {
            return Double.valueOf(t.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    /** Field equality by text, so 3, 3.0 and "3" are the same value. */
    static boolean eq(JsonObject o, String key, Object value) {
        String a = s(o, key);
        if (value == null) return a == null;
        String b = value instanceof JsonElement ? (((JsonElement) value).isJsonPrimitive() ? text(((JsonElement) value).getAsJsonPrimitive()) : value.toString())
                : value instanceof Number ? text(new JsonPrimitive((Number) value)) : String.valueOf(value);
        if (a == null) return false;
        if (a.equalsIgnoreCase(b)) return true;
        // numeric text compare ("03" is not expected, but "3.0" may come from a form)
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A copy holding only the given keys (all keys when none are given). */
    static JsonObject copy(JsonObject o, String... keys) {
        if (keys.length == 0) return o.deepCopy();
        JsonObject c = new JsonObject();
        for (String k : keys) {
            if (o.has(k)) c.add(k, o.get(k).deepCopy());
        }
        return c;
    }

    /** Copies src[from] to dst[to] for each pair "to", "from" (a missing source is skipped). */
    static JsonObject map(JsonObject dst, JsonObject src, String... toFrom) {
        for (int i = 0; i + 1 < toFrom.length; i += 2) {
            JsonElement e = src == null ? null : src.get(toFrom[i + 1]);
            if (e != null && !e.isJsonNull()) dst.add(toFrom[i], e.deepCopy());
        }
        return dst;
    }

    static List<JsonObject> list(JsonArray a) {
        java.util.ArrayList<JsonObject> out = new java.util.ArrayList<>();
        if (a != null) for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static JsonArray a(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** {"status":200,"message":text}: the answer of the routes whose result the app ignores. */
    static JsonObject ok(String message) {
        return o("status", 200, "message", message);
    }
}
