package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Replacement for the servers the app talks to (not reachable here), on this machine only:
 * the sample site's static pages under /site/ (stubs/server/site, where ${BASE} stands for this
 * server's address); the app's backend under /api/ (Backend); FuMiAd's config server at
 * /getConfig?userName= (stubs/server/fumiad-config.json, one entry per user name); the site's
 * pictures under /img/ (one small PNG for any name).
 * Run it on its own (after mvn test-compile): java -cp target/test-classes stubserver.StubServer [port]
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8765;
    public static final File ROOT = new File("stubs/server");

    public final HttpServer http;
    /** While set, each /site/ request is counted in held and answered once it is counted down. */
    public volatile CountDownLatch hold;
    public final AtomicInteger held = new AtomicInteger();
    private final Map<String, String> settingsBefore = new HashMap<>();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/site/", this::site);
        http.createContext("/api/", new Backend(this)::handle);
        http.createContext("/getConfig", this::fumiConfig);
        http.createContext("/img/", this::image);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stub server at " + server.base());
    }

    /** This server's address, ending in a slash. */
    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Sets a system property (a setting of the app) until stop(), which puts back what it was. */
    public void set(String name, String value) {
        if (!settingsBefore.containsKey(name)) settingsBefore.put(name, System.getProperty(name));
        System.setProperty(name, value);
    }

    public void stop() {
        http.stop(0);
        settingsBefore.forEach((name, value) -> {
            if (value == null) System.clearProperty(name);
            else System.setProperty(name, value);
        });
    }

    /** A text file of the stub's data, with ${BASE} replaced by this server's address. */
    public String read(String path) throws IOException {
        return new String(Files.readAllBytes(new File(ROOT, path).toPath()), StandardCharsets.UTF_8).replace("${BASE}", base());
    }

    private void site(HttpExchange exchange) throws IOException {
        CountDownLatch gate = hold;
        if (gate != null) {
            held.incrementAndGet();
            try {
                gate.await();
            } catch (InterruptedException ignored) {
            }
        }
        File file = new File(ROOT, exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            send(exchange, 404, "not found");
            return;
        }
        send(exchange, 200, read(exchange.getRequestURI().getPath()));
    }

    /** FuMiAd's ad config: the user name's entry of fumiad-config.json (one a line, two spaces in), or code 1. */
    private void fumiConfig(HttpExchange exchange) throws IOException {
        String name = query(exchange).getOrDefault("userName", "").replace("\"", "");
        String all = read("fumiad-config.json");
        int at = name.isEmpty() ? -1 : all.indexOf("\n  \"" + name + "\":");
        if (at < 0) {
            send(exchange, 200, "{\"code\":1,\"msg\":\"unknown userName\"}");
            return;
        }
        int start = all.indexOf('{', at), end = start, depth = 0;
        do {
            char c = all.charAt(end++);
            depth += c == '{' ? 1 : c == '}' ? -1 : 0;
        } while (depth > 0);
        send(exchange, 200, "{\"code\":0,\"msg\":\"ok\",\"data\":" + all.substring(start, end) + "}");
    }

    /** The sample site's pictures: one small grey PNG, whatever the name. */
    private void image(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(16, 12, BufferedImage.TYPE_INT_RGB);
        Graphics graphics = image.getGraphics();
        graphics.setColor(Color.GRAY);
        graphics.fillRect(0, 0, 16, 12);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    public static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException | IllegalArgumentException ignored) {
            }
        }
        return map;
    }

    public static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") || body.startsWith("[") ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
