package com.drarenor.iamserver;

import com.drarenor.app.module.utils.DWResourceUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the IAM server, which can't be had here: it answers the paths of
 * dw-iam.properties on localhost, at the port of its url setting, from a small JSON file of
 * tenants, applications and users (iam-server.json beside this class, or one whose path is given).
 * Tokens that it issues are kept in memory until it stops.
 */
public class IAMServer {

    private final JSONObject data;

    private final Properties settings = DWResourceUtils.getProperties("dw-iam.properties");

    /**
     * Each issued token with the id of its user and its tenant.
     */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();

    private HttpServer server;

    public IAMServer(JSONObject data) {
        this.data = data;
    }

    /**
     * The stand-in with the data file beside this class.
     */
    public static IAMServer withDefaultData() throws IOException {
        try (InputStream in = IAMServer.class.getResourceAsStream("iam-server.json")) {
            return new IAMServer(new JSONObject(IOUtils.toString(in, StandardCharsets.UTF_8)));
        }
    }

    public static void main(String[] args) throws IOException {
        IAMServer iamServer = args.length > 0
                ? new IAMServer(new JSONObject(new String(Files.readAllBytes(Paths.get(args[0])), StandardCharsets.UTF_8)))
                : withDefaultData();
        iamServer.start();
        System.out.println("IAM stand-in listening at " + iamServer.settings.getProperty("url"));
    }

    public void start() throws IOException {
        URI url = URI.create(settings.getProperty("url"));
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            body = answer(exchange);
        } catch (Refusal | JSONException e) {
            status = e instanceof Refusal ? ((Refusal) e).status : 400;
            body = new JSONObject().put("status", status).put("message", e.getMessage()).toString();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(HttpExchange exchange) throws IOException, Refusal {
        String requestBody = IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8);
        if (!data.getString("appToken").equals(exchange.getRequestHeaders().getFirst("digi-middleware-auth-app"))) {
            throw new Refusal(406, "app token refused");
        }
        JSONObject request = requestBody.trim().isEmpty() ? new JSONObject() : new JSONObject(requestBody);
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
        if (route.equals("POST " + settings.getProperty("apiPathLogin"))) {
            return login(request);
        }
        String userToken = exchange.getRequestHeaders().getFirst("digi-middleware-auth-user");
        String[] session = userToken == null ? null : sessions.get(userToken);
        if (route.equals("POST " + settings.getProperty("apiPathUserTokenAnalyze"))) {
            String[] user = signedIn(session);
            return view(findUser("id", user[0])).put("tenantId", user[1]).toString();
        }
        if (route.equals("POST " + settings.getProperty("apiPathIntegrationUserLogin"))) {
            return integrationLogin(signedIn(session), request);
        }
        if (route.equals("POST " + settings.getProperty("apiPathUserBasicInfo"))) {
            signedIn(session);
            return basicInfo(request);
        }
        if (route.equals("POST " + settings.getProperty("apiPathUserAllInfo"))) {
            return allInfo(signedIn(session)[1], request);
        }
        if (route.equals("GET " + settings.getProperty("apiPathUserTenantApplication"))) {
            return findIn(data.getJSONArray("tenants"), "id", signedIn(session)[1]).getJSONArray("applications").toString();
        }
        throw new Refusal(404, "no such path: " + route);
    }

    /**
     * Wrong credentials still answer 200, with a code and a detail message.
     */
    private String login(JSONObject request) {
        JSONObject user = null;
        if ("secretKey".equals(request.optString("identityType")) && !request.optString("secretKey").isEmpty()) {
            user = findUser("secretKey", request.optString("secretKey"));
        } else if ("token".equals(request.optString("identityType"))) {
            user = findUser("id", request.optString("userId"));
            if (user != null && !user.optString("passwordHash").equals(request.optString("passwordHash"))) {
                user = null;
            }
        }
        if (user == null) {
            return new JSONObject().put("code", "LOGIN_FAILED").put("detailMessage", "wrong credentials").toString();
        }
        return new JSONObject().put("token", issue(user.getString("id"), user.getString("tenant"))).toString();
    }

    private String integrationLogin(String[] session, JSONObject request) throws Refusal {
        JSONObject user = findUser("id", data.getString("integrationUserId"));
        String tenantId = request.optString("tenantId");
        if (!user.getString("id").equals(request.optString("userId"))
                || !user.getString("passwordHash").equals(request.optString("passwordHash"))
                || findIn(data.getJSONArray("tenants"), "id", tenantId) == null) {
            throw new Refusal(401, "integration user refused");
        }
        return new JSONObject().put("token", issue(user.getString("id"), tenantId)).toString();
    }

    private String basicInfo(JSONObject request) throws Refusal {
        JSONObject user = request.has("id") ? findUser("id", request.optString("id"))
                : request.has("sid") ? findUser("sid", request.optString("sid")) : null;
        if (user == null) {
            throw new Refusal(400, "no such user");
        }
        return view(user).toString();
    }

    /**
     * One page, numbered from 1, of the tenant's users of that type, whose name or id holds the
     * content.
     */
    private String allInfo(String tenantId, JSONObject request) throws Refusal {
        String type = request.optString("type");
        if (!type.equals("all") && !type.equals("enabled") && !type.equals("disabled")) {
            throw new Refusal(400, "type must be all, enabled or disabled");
        }
        JSONObject queryPage = request.getJSONObject("queryPage");
        String content = queryPage.optString("content");
        String userType = queryPage.optString("userType");
        List<JSONObject> found = new ArrayList<>();
        for (Object entry : data.getJSONArray("users")) {
            JSONObject user = (JSONObject) entry;
            boolean enabled = user.getBoolean("enabled");
            if (user.getString("tenant").equals(tenantId)
                    && (type.equals("all") || enabled == type.equals("enabled"))
                    && (user.getString("name").contains(content) || user.getString("id").contains(content))
                    && (userType.isEmpty() || userType.equals(user.optString("userType")))) {
                found.add(user);
            }
        }
        int pageCount = queryPage.getInt("pageCount");
        int from = Math.min(found.size(), (queryPage.getInt("pageNumber") - 1) * pageCount);
        JSONArray page = new JSONArray();
        for (JSONObject user : found.subList(from, Math.min(found.size(), from + pageCount))) {
            page.put(new JSONObject().put("user", view(user))
                    .put("enabled", user.getBoolean("enabled")).put("effective", user.getBoolean("enabled")));
        }
        return new JSONObject().put("totalCount", found.size()).put("userBasicInformation", page).toString();
    }

    private String issue(String userId, String tenantId) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, new String[] {userId, tenantId});
        return token;
    }

    private static String[] signedIn(String[] session) throws Refusal {
        if (session == null) {
            throw new Refusal(401, "unknown user token");
        }
        return session;
    }

    private static JSONObject view(JSONObject user) {
        return new JSONObject().put("id", user.getString("id")).put("sid", user.getLong("sid"))
                .put("name", user.getString("name")).put("email", user.getString("email"));
    }

    private JSONObject findUser(String key, String value) {
        return findIn(data.getJSONArray("users"), key, value);
    }

    private static JSONObject findIn(JSONArray array, String key, String value) {
        for (Object entry : array) {
            if (((JSONObject) entry).has(key) && ((JSONObject) entry).optString(key).equals(value)) {
                return (JSONObject) entry;
            }
        }
        return null;
    }

    private static final class Refusal extends Exception {
        private static final long serialVersionUID = 1L;

        private final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
