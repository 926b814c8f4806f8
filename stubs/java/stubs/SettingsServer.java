/*
 * Stand-in for the app's settings server and its custom-ads server, which cannot be reached
 * from here. Loopback only. It answers MyAppControl's form posts from a settings file given when
 * it starts (stubs/settings-server/sample-settings.json is one):
 *   POST <any path>/com.NorroRa.AutoRemoveBackgroundChanger.php, field token:
 *     "..._check" -> {"GetResponse1": file.GetResponse1}, any other -> {"AppDataSet": file.AppDataSet}
 *   POST <any path>/<file.AppDataSet.Customphpfile>, field custom_key:
 *     "Custom_List" -> {"CustomApps": ...}, "Custom_Qureka" -> {"CustomQureka": ...},
 *     "Custom_Pred" -> {"CustomPred": ...}, "Custom_Quiz" -> {"CustomQuiz": ...}
 * "{server}" in the file's strings stands for this server's own base URL (no trailing slash).
 * Run: java stubs.SettingsServer SETTINGS_FILE [PORT]; it prints its base URL.
 */
package stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class SettingsServer {
    private static final Map<String, String> CUSTOM_KEYS = Map.of("Custom_List", "CustomApps",
            "Custom_Qureka", "CustomQureka", "Custom_Pred", "CustomPred", "Custom_Quiz", "CustomQuiz");
    private final HttpServer server;
    private final JsonObject settings;
    public final String baseUrl;
    /** The requests answered so far, by form value. */
    public final Map<String, Integer> requests = new HashMap<>();

    public SettingsServer(Path settingsFile, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = Files.readString(settingsFile).replace("{server}", baseUrl);
        settings = new JsonParser().parse(text).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath();
        String key = null, value = null;
        if (!exchange.getRequestMethod().equals("POST")) {
            key = null;
        } else if (path.endsWith("/com.NorroRa.AutoRemoveBackgroundChanger.php") && form.containsKey("token")) {
            value = form.get("token");
            key = value.endsWith("_check") ? "GetResponse1" : "AppDataSet";
        } else if (form.containsKey("custom_key") && path.endsWith("/" + customFile())) {
            value = form.get("custom_key");
            key = CUSTOM_KEYS.get(value);
        }
        JsonElement answer = key == null ? null : settings.get(key);
        if (answer != null) synchronized (requests) {
            requests.merge(value, 1, Integer::sum);
        }
        JsonObject body = new JsonObject();
        if (answer != null) body.add(key, answer);
        else body.addProperty("error", "unknown request");
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer != null ? 200 : 404, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String customFile() {
        JsonObject app = settings.getAsJsonObject("AppDataSet");
        return app != null && app.has("Customphpfile") ? app.get("Customphpfile").getAsString() : "custom_ad_all.php";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SettingsServer s = new SettingsServer(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(s.baseUrl + "/");
    }
}
