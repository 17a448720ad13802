// Stand-in for the app's backend (the jeesite appInterface server and the OSS bucket "ccsd"),
// which cannot be had: an in-process HTTP server on 127.0.0.1 serving the endpoints of ConstantUrl.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

public class StandInServer {
    public static final String BASE = "/jeesite/appInterface/";
    private static final String BUCKET = "/ccsd/";

    /** One endpoint: takes the posted form, returns the reply object (written as JSON). */
    public interface Handler {
        Object handle(Map<String, String> form);
    }

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Gson gson = new Gson();
    private final AtomicInteger inFlight = new AtomicInteger();
    private volatile long lastDone;
    public final Store store;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store = new Store("http://127.0.0.1:" + port());
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                inFlight.incrementAndGet();
                try {
                    serve(ex);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    ex.close();
                    lastDone = System.nanoTime();
                    inFlight.decrementAndGet();
                }
            }
        });
    }

    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            AccountApi.register(s, s.store);
            HomeApi.register(s, s.store);
            CartApi.register(s, s.store);
            AddressApi.register(s, s.store);
            OrderApi.register(s, s.store);
            OrderStatusApi.register(s, s.store);
            CatalogApi.register(s, s.store);
            ServiceApi.register(s, s.store);
            NewsApi.register(s, s.store);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE;
    }

    /** Whether a request is being served or one ended less than quietMillis ago. */
    public boolean busy(long quietMillis) {
        return inFlight.get() > 0 || System.nanoTime() - lastDone < quietMillis * 1000000L;
    }

    public void on(String path, Handler h) {
        handlers.put(path.replaceAll("/+", "/"), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = read(ex.getRequestBody());
        if (path.startsWith(BUCKET)) {
            String key = path.substring(BUCKET.length());
            synchronized (objects) {
                if ("PUT".equals(ex.getRequestMethod())) {
                    objects.put(key, body);
                    ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                    reply(ex, 200, null, new byte[0]);
                    return;
                }
                // A missing key gets a 404 with an empty body here, while OSS answers a missing
                // object with a 404 and an XML error body; keys under seed/ never miss, because a
                // solid-colour PNG is made for them on first read and kept.
                byte[] data = objects.get(key);
                if (data == null && key.startsWith("seed/")) {
                    objects.put(key, data = placeholderPng(key));
                }
                if (data == null) {
                    reply(ex, 404, null, new byte[0]);
                } else {
                    reply(ex, 200, URLConnection.guessContentTypeFromName(key), data);
                }
            }
            return;
        }
        Handler h = path.startsWith(BASE) ? handlers.get(path.substring(BASE.length()).replaceAll("/+", "/")) : null;
        if (h == null) {
            reply(ex, 404, null, new byte[0]);
            return;
        }
        Map<String, String> form = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), form);
        parseForm(new String(body, StandardCharsets.UTF_8), form);
        Object result;
        synchronized (store) {
            result = h.handle(form);
        }
        reply(ex, 200, "application/json;charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String s, Map<String, String> form) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            form.put(URLDecoder.decode(k, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(data);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed's pictures: one solid colour per key. */
    private static byte[] placeholderPng(String key) throws IOException {
        BufferedImage im = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        int rgb = key.hashCode() & 0x7f7f7f | 0x606060;
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 160; y++) {
                im.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
