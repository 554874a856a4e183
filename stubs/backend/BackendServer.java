// Stand-in for the app's own backend (settings, more apps, installs), for running and testing here.
// Run: java stubs/backend/BackendServer.java [port] [dataDir] [installLogFile]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    /**
     * A matching name has no slash and cannot begin with a dot, so resolving it keeps the path one
     * level inside the folder it is resolved against.
     */
    static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_][A-Za-z0-9_.-]*");
    /**
     * Accepts host names with an optional port and bracketed IPv6 hosts such as [::1]:8080.
     */
    static final Pattern SAFE_HOST = Pattern.compile("[A-Za-z0-9.\\-\\[\\]:]+");
    /**
     * Group 1 is the key up to the opening quote, group 2 the value, group 3 the closing quote;
     * moreApps puts the base address in front of group 2.
     */
    static final Pattern APP_IMAGE = Pattern.compile("(\"appimage\"\\s*:\\s*\")([^\"]*)(\")");

    static Path dataDir;
    static Path installLog;
    static int port;
    /**
     * Counts exist only in memory and restart from zero with each run; the map is concurrent
     * because requests run on pool threads.
     */
    static final Map<String, Integer> installs = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        // Port 0 lets the system pick a free port; the real one is read back after start and
        // printed.
        int wantedPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        // An empty second argument also falls back to the default folder, so a log file can be
        // given without choosing a data folder.
        dataDir = args.length > 1 && !args[1].isEmpty() ? Path.of(args[1]) : defaultDataDir();
        installLog = args.length > 2 ? Path.of(args[2]) : null;

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", wantedPort), 0);
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        // The printed line carries this port, which differs from the requested one when 0 was
        // given; the flush sends the line out at once.
        port = server.getAddress().getPort();
        System.out.println("BACKEND http://127.0.0.1:" + port + "/");
        System.out.flush();
    }

    /** The data folder beside this source file, else stubs/backend/data under the working directory. */
    static Path defaultDataDir() {
        // When the launcher reports no arguments the loop has nothing to check and the relative
        // default is used.
        String[] cmd = ProcessHandle.current().info().arguments().orElse(new String[0]);
        for (String arg : cmd) {
            if (arg.endsWith("BackendServer.java")) {
                Path beside = Path.of(arg).toAbsolutePath().getParent().resolve("data");
                if (Files.isDirectory(beside)) return beside;
            }
        }
        return Path.of("stubs", "backend", "data");
    }

    static void handle(HttpExchange ex) throws IOException {
        int status;
        try {
            // route returns the status it sent, so the log line can show it; any exception is
            // answered with 500 instead.
            status = route(ex);
        } catch (Exception e) {
            status = send(ex, 500, "text/plain", "server error: " + e + "\n");
        }
        System.err.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.close();
    }

    static int route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.equals("/my_apps/settings.php") && method.equals("POST")) {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The package comes from a form-encoded body, e.g. app_packagename=com.example.app.
            return settings(ex, parseForm(body).get("app_packagename"));
        }
        if (path.equals("/my_apps/moreapp.php") && method.equals("GET")) return moreApps(ex);
        if (path.equals("/app_installs/installs.php") && method.equals("GET")) {
            // The raw query is used because parseForm decodes it; the decoded query would be
            // decoded twice.
            return install(ex, parseForm(ex.getRequestURI().getRawQuery()).get("package_name"));
        }
        // Strips the 8 characters of "/images/", e.g. /images/a.png gives a.png.
        if (path.startsWith("/images/") && method.equals("GET")) return image(ex, path.substring(8));
        return send(ex, 404, "text/plain", "not found\n");
    }

    /** The settings object for the package, with {base} replaced; unknown or missing package gives an empty list. */
    static int settings(HttpExchange ex, String pkg) throws IOException {
        Path file = pkg != null && SAFE_NAME.matcher(pkg).matches()
                ? dataDir.resolve("settings").resolve(pkg + ".json") : null;
        String list = "";
        if (file != null && Files.isRegularFile(file)) {
            list = Files.readString(file).strip().replace("{base}", baseUrl(ex));
        }
        return send(ex, 200, "application/json", "{\"myappsdata\":[" + list + "]}");
    }

    /** The list from moreapps.json, each appimage file name turned into an address on this server. */
    static int moreApps(HttpExchange ex) throws IOException {
        // A missing moreapps.json throws here and the request gets a 500 from handle.
        String list = Files.readString(dataDir.resolve("moreapps.json")).strip();
        Matcher m = APP_IMAGE.matcher(list);
        // quoteReplacement makes any $ or backslash in the address literal rather than a group
        // reference.
        String images = Matcher.quoteReplacement(baseUrl(ex) + "images/");
        list = m.replaceAll("$1" + images + "$2$3");
        return send(ex, 200, "application/json", "{\"moreapp\":" + list + "}");
    }

    /** Counts installs per package in memory, and appends a line to the log file when one was given. */
    static int install(HttpExchange ex, String pkg) throws IOException {
        if (pkg == null || pkg.isBlank()) return send(ex, 400, "application/json", "{\"error\":\"package_name missing\"}");
        // merge returns the new total: 1 on the first install of a package, 2 on the next.
        int count = installs.merge(pkg, 1, Integer::sum);
        if (installLog != null) {
            // Line format: ISO-8601 instant, tab, package, tab, running count.
            String line = Instant.now() + "\t" + pkg + "\t" + count + "\n";
            // The class lock stops appends from different pool threads interleaving in the file.
            synchronized (BackendServer.class) {
                Files.writeString(installLog, line, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            }
        }
        return send(ex, 200, "application/json",
                "{\"package_name\":\"" + jsonEscape(pkg) + "\",\"install\":" + count + "}");
    }

    static int image(HttpExchange ex, String name) throws IOException {
        Path file = dataDir.resolve("images").resolve(name);
        // The name check comes before any read, so names with a slash or a leading dot get 404.
        if (!SAFE_NAME.matcher(name).matches() || !Files.isRegularFile(file)) {
            return send(ex, 404, "text/plain", "no such image\n");
        }
        // The type is image/png whatever the file holds.
        return send(ex, 200, "image/png", Files.readAllBytes(file));
    }

    /** http://<Host header>/ when the header looks like a host name, else this server's own address. */
    static String baseUrl(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || !SAFE_HOST.matcher(host).matches()) host = "127.0.0.1:" + port;
        return "http://" + host + "/";
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        // Null or empty input gives an empty map, so callers get null for every key.
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            // A pair without '=' keeps an empty value: "a&b=1" gives a="" and b="1".
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // putIfAbsent keeps the first of repeated keys: "p=x&p=y" gives p=x.
            map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static String jsonEscape(String s) {
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.toString();
    }

    static int send(HttpExchange ex, int status, String type, String body) throws IOException {
        return send(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpExchange reads -1 as no body and 0 as chunked, so an empty body must be sent as -1.
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        return status;
    }
}
