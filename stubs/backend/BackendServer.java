// Replacement for the app's PHP backend (ApiEndpoints.baseUrl, not available): a small HTTP server
// on 127.0.0.1 that serves the 14 endpoints under /app/ the way the app calls them (form POSTs,
// JSON replies with "message"). It keeps the users (by email, with the fields register.php gets),
// their coins and referral codes, the banners (by slot), the page hits and banner clicks itself.
// start() starts it once per JVM and points the app at it (system property "everycash.backend",
// read where ApiEndpoints.baseUrl is set). Robolectric may load this class more than once (one per
// sandbox), so the server and its data live in System.getProperties(), in JDK types only.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {

    public static final String PROPERTY = "everycash.backend";

    // email -> the user's fields as register.php got them (name, email, coins, uid, lifeTimeEarning,
    // loginCount, disabled, referred, date, time, referredBy, token, password, referralCode)
    public static final Map<String, Map<String, String>> users = shared("users", new ConcurrentHashMap<>());
    // banner slot ("2".."7") -> imageLink, link, isVisible ("YES"/"NO")
    public static final Map<String, Map<String, String>> banners = shared("banners", new ConcurrentHashMap<>());
    // updateLikes.php id (quiz, game, offer, collect, watch, flip, other) -> hits
    public static final Map<String, Integer> pageHits = shared("pageHits", new ConcurrentHashMap<>());
    // updateBannerClicks.php id (banner slot) -> clicks
    public static final Map<String, Integer> bannerClicks = shared("bannerClicks", new ConcurrentHashMap<>());
    // reportCrash.php and updateAll.php reports, in the order they came, with all their fields
    public static final List<Map<String, String>> crashReports = shared("crashReports", Collections.synchronizedList(new ArrayList<Map<String, String>>()));
    public static final List<Map<String, String>> sessions = shared("sessions", Collections.synchronizedList(new ArrayList<Map<String, String>>()));

    private static final String[] NUMBERS = {"coins", "lifeTimeEarning", "loginCount", "disabled", "referred"};

    private final String baseUrl;

    private BackendServer(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public static BackendServer start() {
        Properties properties = System.getProperties();
        synchronized (properties) {
            if (properties.get(PROPERTY + ".server") == null) {
                try {
                    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                    server.createContext("/app/", new Endpoints());
                    server.start();
                    properties.put(PROPERTY + ".server", server);
                    properties.setProperty(PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/app/");
                } catch (IOException e) {
                    throw new IllegalStateException("backend replacement did not start", e);
                }
            }
            return new BackendServer(properties.getProperty(PROPERTY));
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    @SuppressWarnings("unchecked")
    private static <T> T shared(String name, T fresh) {
        Properties properties = System.getProperties();
        synchronized (properties) {
            Object value = properties.get(PROPERTY + "." + name);
            if (value == null) {
                value = fresh;
                properties.put(PROPERTY + "." + name, value);
            }
            return (T) value;
        }
    }

    static class Endpoints implements HttpHandler {

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            String path = exchange.getRequestURI().getPath();
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> params = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String reply;
            synchronized (users) {
                reply = answer(endpoint, params);
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.startsWith("{") ? 200 : 404, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }

        private String answer(String endpoint, Map<String, String> params) {
            switch (endpoint) {
                case "register.php":
                    return register(params);
                case "login.php":
                    return login(params);
                case "check_ReferralCode.php":
                    return message(emailByCode(params.get("referralCode")) != null ? "Referral Code Found" : "No Referral Code Found");
                case "checkEmail.php":
                    return message(users.containsKey(nonNull(params.get("email"))) ? "Found" : "Not Found");
                case "fetchData.php":
                    return fetchData(params);
                case "fetchDataReferral.php":
                    return fetchDataReferral(params);
                case "list_ReferredFriends.php":
                    return listReferredFriends(params);
                case "updateCoins.php":
                    return updateCoins(nonNull(params.get("email")), params);
                case "updateCoinsRefer.php":
                    return updateCoins(emailByCode(params.get("code")), params);
                case "getBanner.php":
                    return getBanner(params);
                case "updateBannerClicks.php":
                    return count(bannerClicks, params.get("id"));
                case "reportCrash.php":
                    return record(crashReports, params);
                case "updateAll.php":
                    return record(sessions, params);
                case "updateLikes.php":
                    return count(pageHits, params.get("id"));
                default:
                    return "Not Found";
            }
        }

        private String register(Map<String, String> params) {
            String email = params.get("email");
            if (email == null || email.isEmpty()) {
                return message("Some error occurred please try again");
            }
            if (users.containsKey(email)) {
                return message("Email Already Registered");
            }
            users.put(email, new ConcurrentHashMap<>(params));
            return message("Success");
        }

        private String login(Map<String, String> params) {
            String email = params.get("email");
            String password = params.get("password");
            if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
                return message("Required fields are missing");
            }
            Map<String, String> user = users.get(email);
            if (user == null || !password.equals(user.get("password"))) {
                return message("Invalid email or password");
            }
            return message("Login Success");
        }

        private String fetchData(Map<String, String> params) {
            Map<String, String> user = users.get(nonNull(params.get("email")));
            List<Map<String, String>> data = new ArrayList<>();
            if (user != null) {
                Map<String, String> row = new LinkedHashMap<>(user);
                row.remove("password");
                data.add(row);
            }
            return reply(user != null ? "Found" : "Not Found", "Data", data);
        }

        private String fetchDataReferral(Map<String, String> params) {
            Map<String, String> referrer = users.get(nonNull(emailByCode(params.get("code"))));
            List<Map<String, String>> data = new ArrayList<>();
            if (referrer != null) {
                data.add(pick(referrer, "coins", "lifeTimeEarning"));
            }
            return reply(referrer != null ? "Found" : "Not Found", "Data", data);
        }

        private String listReferredFriends(Map<String, String> params) {
            String code = nonNull(params.get("referralCode"));
            List<Map<String, String>> friends = new ArrayList<>();
            for (Map<String, String> user : users.values()) {
                if (!code.isEmpty() && code.equals(user.get("referredBy"))) {
                    friends.add(pick(user, "name", "email", "coins", "uid", "lifeTimeEarning"));
                }
            }
            return reply(friends.isEmpty() ? "Empty" : "Found", "Friends", friends);
        }

        // The app sends the new balance itself: the stored values are replaced, not added to. The
        // user's record is replaced as a whole, so a reader never sees half an update.
        private String updateCoins(String email, Map<String, String> params) {
            String coins = params.get("coins");
            String lifeTimeEarning = params.get("lifeTimeEarning");
            if (coins == null || lifeTimeEarning == null) {
                return message("Required fields are missing");
            }
            Map<String, String> user = email == null ? null : users.get(email);
            if (user == null) {
                return message("Some error occurred please try again");
            }
            Map<String, String> updated = new ConcurrentHashMap<>(user);
            updated.put("coins", coins);
            updated.put("lifeTimeEarning", lifeTimeEarning);
            users.put(email, updated);
            return message("Updated Successfully");
        }

        private String getBanner(Map<String, String> params) {
            Map<String, String> banner = banners.get(nonNull(params.get("banner")));
            List<Map<String, String>> data = new ArrayList<>();
            if (banner != null) {
                data.add(pick(banner, "imageLink", "link", "isVisible"));
            }
            return reply(banner != null ? "Banner" : "No Banner", "Data", data);
        }

        private String count(Map<String, Integer> counts, String id) {
            if (id == null) {
                return message("Required fields are missing");
            }
            counts.merge(id, 1, Integer::sum);
            return message("Updated Successfully");
        }

        private String record(List<Map<String, String>> reports, Map<String, String> params) {
            reports.add(params);
            return message("Success");
        }

        private static String emailByCode(String code) {
            if (code == null || code.isEmpty()) {
                return null;
            }
            for (Map.Entry<String, Map<String, String>> user : users.entrySet()) {
                if (code.equals(user.getValue().get("referralCode"))) {
                    return user.getKey();
                }
            }
            return null;
        }

        private static Map<String, String> pick(Map<String, String> from, String... keys) {
            Map<String, String> row = new LinkedHashMap<>();
            for (String key : keys) {
                row.put(key, nonNull(from.get(key)));
            }
            return row;
        }

        private static String nonNull(String value) {
            return value == null ? "" : value;
        }

        private static String message(String message) {
            return "{\"message\":" + quote(message) + "}";
        }

        private static String reply(String message, String arrayName, List<Map<String, String>> rows) {
            StringBuilder json = new StringBuilder("{\"message\":").append(quote(message))
                    .append(",\"").append(arrayName).append("\":[");
            for (int i = 0; i < rows.size(); i++) {
                json.append(i == 0 ? "{" : ",{");
                boolean first = true;
                for (Map.Entry<String, String> field : rows.get(i).entrySet()) {
                    json.append(first ? "" : ",").append(quote(field.getKey())).append(':');
                    first = false;
                    String value = nonNull(field.getValue());
                    json.append(isNumber(field.getKey(), value) ? value : quote(value));
                }
                json.append('}');
            }
            return json.append("]}").toString();
        }

        private static boolean isNumber(String key, String value) {
            for (String number : NUMBERS) {
                if (number.equals(key)) {
                    return value.matches("-?[0-9]+");
                }
            }
            return false;
        }

        private static String quote(String text) {
            StringBuilder quoted = new StringBuilder("\"");
            for (char c : text.toCharArray()) {
                if (c == '"' || c == '\\') {
                    quoted.append('\\').append(c);
                } else if (c < 0x20) {
                    quoted.append(String.format("\\u%04x", (int) c));
                } else {
                    quoted.append(c);
                }
            }
            return quoted.append('"').toString();
        }

        private static Map<String, String> parseForm(String form) throws UnsupportedEncodingException {
            Map<String, String> params = new HashMap<>();
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
            return Collections.unmodifiableMap(params);
        }
    }
}
