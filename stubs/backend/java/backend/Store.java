package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the REST backend stand-in (see BackendServer).
 * The in-memory data: named tables of JSON rows, loaded from the seed file at start and changed by
 * the requests (nothing is written back to the file). Every table keys its rows by "id".
 * Seeded passwords are plain text in the file; on load each is replaced by a salted SHA-256 hash.
 */
final class Store {

    static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HMS = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter YMD_HMS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    final JsonObject settings;
    private final SecureRandom random = new SecureRandom();
    /** purpose + ":" + mobile -> {otp, expires}. */
    private final Map<String, String[]> otps = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    /** Uploaded images, served at /images/{name}. */
    final Map<String, byte[]> images = new HashMap<>();
    /** This server's base URL, set once it listens ("http://127.0.0.1:PORT/"). */
    String baseUrl = "";

    Store(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        JsonObject s = new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("settings")) {
                s = e.getValue().getAsJsonObject();
            } else if (e.getValue().isJsonArray()) {
                tables.put(e.getKey(), J.list(e.getValue().getAsJsonArray()));
            }
        }
        settings = s;
        // rows dated relative to the start day ("day_offset": 0 = today) get their date now
        for (List<JsonObject> rows : tables.values()) {
            for (JsonObject row : rows) {
                if (row.has("day_offset")) row.addProperty("date", todayDate().plusDays(J.l(row, "day_offset")).format(YMD));
            }
        }
        for (JsonObject u : t("users")) {
            if (u.has("password")) {
                setPassword(u, J.s(u, "password"));
                u.remove("password");
            }
        }
    }

    // ---- tables ----

    List<JsonObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Rows whose fields equal the given values (pairs of field, value; compared as text). */
    List<JsonObject> where(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) {
            if (matches(row, kv)) out.add(row);
        }
        return out;
    }

    static boolean matches(JsonObject row, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (!J.eq(row, (String) kv[i], kv[i + 1])) return false;
        }
        return true;
    }

    JsonObject one(String table, Object... kv) {
        for (JsonObject row : t(table)) {
            if (matches(row, kv)) return row;
        }
        return null;
    }

    JsonObject byId(String table, Object id) {
        return id == null ? null : one(table, "id", id);
    }

    /** The row with this id, or a 404 with the given text. */
    JsonObject need(String table, Object id, String message) {
        JsonObject row = byId(table, id);
        if (row == null) throw ApiError.notFound(message);
        return row;
    }

    /** Adds a row, giving it the next free id when it has none. */
    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            long max = 0;
            for (JsonObject r : t(table)) max = Math.max(max, J.l(r, "id"));
            row.addProperty("id", max + 1);
        }
        if (!row.has("create_date_time")) row.addProperty("create_date_time", stamp());
        t(table).add(row);
        return row;
    }

    /** Soft delete: the row stays, with status INACTIVE. */
    JsonObject deactivate(String table, Object id, String missing) {
        JsonObject row = need(table, id, missing);
        row.addProperty("status", "INACTIVE");
        row.addProperty("update_date_time", stamp());
        return row;
    }

    static boolean active(JsonObject row) {
        String s = J.s(row, "status");
        return s == null || s.equalsIgnoreCase("ACTIVE") || s.equals("1");
    }

    String setting(String key, String fallback) {
        String v = J.s(settings, key);
        return v == null ? fallback : v;
    }

    /** Stored image paths are relative ("images/x.jpg"); the app needs absolute URLs. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return baseUrl + (path.startsWith("/") ? path.substring(1) : path);
    }

    // ---- time ----

    LocalDateTime now() {
        return LocalDateTime.now();
    }

    String today() {
        return now().toLocalDate().format(YMD);
    }

    LocalDate todayDate() {
        return now().toLocalDate();
    }

    String stamp() {
        return now().format(YMD_HMS);
    }

    // ---- secrets ----

    String token() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    void setPassword(JsonObject user, String password) {
        String salt = token();
        user.addProperty("salt", salt);
        user.addProperty("password_hash", sha256(salt + ":" + password));
    }

    boolean checkPassword(JsonObject user, String password) {
        String salt = J.s(user, "salt");
        return salt != null && password != null && sha256(salt + ":" + password).equals(J.s(user, "password_hash"));
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes a 4-digit OTP for this purpose and mobile, valid 10 minutes; it is only logged. */
    String newOtp(String purpose, String mobile) {
        String otp = String.format("%04d", random.nextInt(10000));
        otps.put(purpose + ":" + mobile, new String[]{otp, now().plusMinutes(10).format(YMD_HMS)});
        lastOtp.put(mobile, otp);
        BackendServer.log("OTP for " + mobile + " (" + purpose + "): " + otp);
        return otp;
    }

    boolean checkOtp(String purpose, String mobile, String otp, boolean consume) {
        String[] entry = otps.get(purpose + ":" + mobile);
        if (entry == null || otp == null || !entry[0].equals(otp.trim())) return false;
        if (now().format(YMD_HMS).compareTo(entry[1]) > 0) return false;
        if (consume) otps.remove(purpose + ":" + mobile);
        return true;
    }

    String lastOtp(String mobile) {
        return lastOtp.get(mobile);
    }
}
