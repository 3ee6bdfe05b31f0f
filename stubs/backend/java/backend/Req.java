package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * One request as the handlers see it: path parameters (URL-decoded), query and form parameters
 * (repeated keys kept as a list), a JSON body, and the parts of a multipart body (text parts as
 * text; the part "data" is read as the JSON body; file parts as bytes).
 */
final class Req {

    final String method;
    final String path;
    final Map<String, String> pathParams = new HashMap<>();
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();
    JsonElement json;

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** Parses "a=1&b=2&b=3" (query string or form body) into params. */
    void addUrlEncoded(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            // the app sends one key with a trailing space ("coconut "): find it by the trimmed name too
            if (!k.trim().equals(k)) params.computeIfAbsent(k.trim(), x -> new ArrayList<>()).add(v);
        }
    }

    void setJson(String text) {
        if (text == null || text.trim().isEmpty()) return;
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw ApiError.bad("Malformed JSON body.");
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** A path parameter. */
    String p(String name) {
        return pathParams.get(name);
    }

    int pi(String name) {
        return J.num(p(name)).intValue();
    }

    long pl(String name) {
        return J.num(p(name)).longValue();
    }

    /** A form/query field, else the same key of a JSON object body; null when absent. */
    String s(String name) {
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        if (json != null && json.isJsonObject()) return J.s(json.getAsJsonObject(), name);
        return null;
    }

    boolean has(String name) {
        return s(name) != null;
    }

    int i(String name) {
        return J.num(s(name)).intValue();
    }

    long l(String name) {
        return J.num(s(name)).longValue();
    }

    double d(String name) {
        return J.num(s(name)).doubleValue();
    }

    /** Every value of a repeated field ("slots=1&slots=4"); a JSON array body field works too. */
    List<String> list(String name) {
        List<String> v = params.get(name);
        if (v != null) return v;
        if (json != null && json.isJsonObject()) {
            List<String> out = new ArrayList<>();
            for (JsonElement e : J.a(json.getAsJsonObject(), name)) out.add(e.isJsonPrimitive() ? J.text(e.getAsJsonPrimitive()) : e.toString());
            return out;
        }
        return Collections.emptyList();
    }

    List<Integer> ints(String name) {
        List<Integer> out = new ArrayList<>();
        for (String s : list(name)) {
            // Retrofit sends a list field either as repeated keys or, from some helpers, as "[1, 4]"
            for (String part : s.replace("[", "").replace("]", "").split(",")) {
                if (!part.trim().isEmpty()) out.add(J.num(part).intValue());
            }
        }
        return out;
    }

    /** The JSON object body (from application/json or the multipart part "data"). */
    JsonObject body() {
        if (json == null || !json.isJsonObject()) throw ApiError.bad("A JSON object body is required.");
        return json.getAsJsonObject();
    }

    static String utf8(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }
}
