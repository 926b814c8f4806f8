/*
 * Stand-in for the body-segmentation web API, which cannot be reached from here. Loopback only.
 * It takes the pickers' multipart post (api_key, api_secret, image_file) and separates the subject
 * from the background: the pixels joined to the picture's border whose colour is close to the
 * border's average colour become transparent. It answers {"body_image": "<Base64 PNG>"} as the
 * service does, or {"error_message": "..."} with status 400 for a bad request.
 * The pickers reach it through the system property "autoback.segment.url" (README).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Serves the segmentation path on a loopback port, where port 0 takes a free one and the chosen
 * port shows in url. The cut works from colour alone and finds no person. Parts of a subject that
 * touch the edge in a colour near the border average are cleared too, and a varied background may
 * stay largely opaque.
 */
public class SegmentationServer {
    /** Largest summed RGB difference from the border colour that still counts as background. */
    private static final int TOLERANCE = 90;
    private final HttpServer server;
    public final String url;

    public SegmentationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/humanbodypp/v2/segment";
        server.createContext("/humanbodypp/v2/segment", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, byte[]> parts = type != null && type.contains("boundary=")
                ? parts(exchange.getRequestBody().readAllBytes(), type.substring(type.indexOf("boundary=") + 9).trim())
                : new HashMap<>();
        int status = 400;
        String body;
        // Only the presence of the two credential fields is checked, so any values pass, whereas
        // the real service rejects credentials it does not know.
        if (!parts.containsKey("api_key") || !parts.containsKey("api_secret") || !parts.containsKey("image_file")) {
            body = "{\"error_message\":\"MISSING_ARGUMENTS\"}";
        } else {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(parts.get("image_file")));
            if (image == null) {
                body = "{\"error_message\":\"INVALID_IMAGE_FILE\"}";
            } else {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(cutOut(image), "png", png);
                body = "{\"body_image\":\"" + Base64.getEncoder().encodeToString(png.toByteArray()) + "\"}";
                status = 200;
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> parts(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0 || headersStart > body.length) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                String field = headers.substring(name + 6, headers.indexOf('"', name + 6));
                int contentStart = headersEnd + 4, contentEnd = next - 2;
                byte[] content = new byte[Math.max(0, contentEnd - contentStart)];
                System.arraycopy(body, contentStart, content, 0, content.length);
                parts.put(field, content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Clears the background: flood fill from the border over colours close to the border's. */
    static BufferedImage cutOut(BufferedImage image) {
        int w = image.getWidth(), h = image.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) {
            if (x != 0 && y != 0 && x != w - 1 && y != h - 1) continue;
            int c = image.getRGB(x, y);
            r += (c >> 16) & 0xFF;
            g += (c >> 8) & 0xFF;
            b += c & 0xFF;
            n++;
        }
        int[] border = {(int) (r / n), (int) (g / n), (int) (b / n)};
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        boolean[] background = new boolean[w * h];
        ArrayDeque<int[]> queue = new ArrayDeque<>();
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++)
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && close(image.getRGB(x, y), border)) {
                background[y * w + x] = true;
                queue.add(new int[]{x, y});
            }
        int[][] steps = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
        while (!queue.isEmpty()) {
            int[] p = queue.poll();
            for (int[] s : steps) {
                int x = p[0] + s[0], y = p[1] + s[1];
                if (x < 0 || y < 0 || x >= w || y >= h || background[y * w + x] || !close(image.getRGB(x, y), border)) continue;
                background[y * w + x] = true;
                queue.add(new int[]{x, y});
            }
        }
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++)
            out.setRGB(x, y, background[y * w + x] ? 0 : image.getRGB(x, y) | 0xFF000000);
        return out;
    }

    private static boolean close(int c, int[] border) {
        return Math.abs(((c >> 16) & 0xFF) - border[0]) + Math.abs(((c >> 8) & 0xFF) - border[1]) + Math.abs((c & 0xFF) - border[2]) <= TOLERANCE;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new SegmentationServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).url);
    }
}
