package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's REST server (the real one is not available). It listens on 127.0.0.1
 * only, keeps its data in memory (seeded from stubs/backend/seed.json, read from the file system
 * relative to the working directory) and computes every answer from that data.
 *
 * <p>Used by the README start command ({@code java backend.BackendServer [port]}) and by the
 * Robolectric tests ({@code BackendServer.start(0)}). The app's base URL is {@link #baseUrl()}.
 */
public final class BackendServer {

    static final String SEED_FILE = "stubs/backend/seed.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req req);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;
        final int literals;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.segments = split(template.startsWith("/") ? template : "/" + template);
            this.handler = handler;
            int n = 0;
            for (String s : segments) if (!isParam(s)) n++;
            this.literals = n;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final ExecutorService executor;
    final Store store;

    private BackendServer(int port, Path seed) throws IOException {
        store = new Store(seed);
        Auth.register(this, store);
        Delivery.register(this, store);
        Picking.register(this, store);
        Address.register(this, store);
        Admin.register(this, store);
        Hr.register(this, store);
        Purchase.register(this, store);
        Sales.register(this, store);
        Mapping.register(this, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
        store.baseUrl = baseUrl();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free port). */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Paths.get(SEED_FILE));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The app's base URL for this server, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Test-only: the last OTP made for this mobile (OTPs are only logged, never sent). */
    public String lastOtp(String mobile) {
        synchronized (store) {
            return store.lastOtp(mobile);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("Backend stand-in running at " + server.baseUrl());
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    // ---- routing ----

    void get(String template, Handler h) {
        routes.add(new Route("GET", template, h));
    }

    void post(String template, Handler h) {
        routes.add(new Route("POST", template, h));
    }

    void put(String template, Handler h) {
        routes.add(new Route("PUT", template, h));
    }

    void delete(String template, Handler h) {
        routes.add(new Route("DELETE", template, h));
    }

    /** "/a/b/" -> ["a","b",""]: a trailing slash is a segment of its own, so it counts. */
    private static String[] split(String path) {
        String[] parts = path.split("/", -1);
        return Arrays.copyOfRange(parts, 1, parts.length);
    }

    private static boolean isParam(String segment) {
        return segment.startsWith("{") && segment.endsWith("}") && segment.length() > 2;
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String rawPath = ex.getRequestURI().getRawPath();
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (method.equals("GET") && rawPath.startsWith("/images/")) {
                byte[] img;
                synchronized (store) {
                    img = store.images.get(Req.decode(rawPath.substring("/images/".length())));
                }
                if (img == null && rawPath.matches("/images/[a-z]+-\\d+\\.jpg")) img = placeholder(rawPath);
                if (img == null) throw ApiError.notFound("Image not found.");
                out = img;
                type = "image/jpeg";
            } else if (method.equals("GET") && rawPath.equals("/terms")) {
                synchronized (store) {
                    out = Auth.page(store, "terms").getBytes(StandardCharsets.UTF_8);
                }
                type = "text/html; charset=utf-8";
            } else {
                String[] segs = split(rawPath);
                for (int i = 0; i < segs.length; i++) segs[i] = Req.decode(segs[i]);
                Route best = null;
                boolean pathKnown = false;
                for (Route r : routes) {
                    if (!fits(r, segs)) continue;
                    pathKnown = true;
                    if (r.method.equals(method) && (best == null || r.literals > best.literals)) best = r;
                }
                if (best == null) {
                    throw new ApiError(pathKnown ? 405 : 404, "No route for " + method + " " + rawPath);
                }
                Req req = new Req(method, rawPath);
                for (int i = 0; i < segs.length; i++) {
                    if (isParam(best.segments[i])) {
                        String name = best.segments[i].substring(1, best.segments[i].length() - 1);
                        req.pathParams.put(name, segs[i]);
                    }
                }
                req.addUrlEncoded(ex.getRequestURI().getRawQuery());
                readBody(ex, req);
                Object result;
                synchronized (store) {
                    result = best.handler.handle(req);
                }
                if (result == null) throw new ApiError(500, "Empty answer.");
                out = (result instanceof JsonElement ? result.toString() : GSON.toJson(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(J.o("status", e.status, "message", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(J.o("status", 500, "message", "We apologize for the inconvenience. Please try again later"))
                    .getBytes(StandardCharsets.UTF_8);
        }
        log(method + " " + rawPath + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A plain coloured square for seeded pictures that have no file (e.g. /images/product-3.jpg). */
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.35f, 0.9f)));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", bo);
        return bo.toByteArray();
    }

    private static boolean fits(Route r, String[] segs) {
        if (r.segments.length != segs.length) return false;
        for (int i = 0; i < segs.length; i++) {
            if (isParam(r.segments[i])) {
                if (segs[i].isEmpty()) return false;
            } else if (!r.segments[i].equals(segs[i])) {
                return false;
            }
        }
        return true;
    }

    // ---- bodies ----

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            req.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else if (ct.startsWith("multipart/")) {
            String boundary = null;
            for (String p : ex.getRequestHeaders().getFirst("Content-Type").split(";")) {
                p = p.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) throw ApiError.bad("Multipart body without boundary.");
            readMultipart(body, boundary, req);
        } else {
            req.setJson(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    /** Parts: text parts become params (the part "data" the JSON body), file parts go to req.files. */
    private static void readMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = attr(headers, "name");
            String filename = attr(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    req.files.put(name, content);
                } else if (name.equals("data")) {
                    req.setJson(Req.utf8(content));
                } else {
                    req.params.computeIfAbsent(name, k -> new ArrayList<>()).add(Req.utf8(content));
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        String lower = headers.toLowerCase(Locale.ROOT);
        int i = lower.indexOf("; " + key + "=\"");
        if (i < 0) i = lower.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = headers.indexOf('"', i) + 1;
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
