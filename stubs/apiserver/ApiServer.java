/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server (JDK com.sun.net.httpserver
 * and Gson) with all state in memory, bound to the loopback address of the base URL
 * (System property "zuoyuan.api.url", default http://127.0.0.1:18080/). It answers the envelope
 * {"code":0,"msg":"...","data":...}; a business error answers code 1 with the message the app shows;
 * a call that needs a login without a known "token" header answers code 401.
 * SMS codes are random per request and printed on System.out (the SMS gateway's stand-in).
 * Endpoints are rows of a route table (method + path pattern -> handler), see routes().
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    private static ApiServer instance;

    /** Base URL as configured, always ending in "/"; the routes' paths are relative to it. */
    private final String baseUrl;
    private final String basePath;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();

    // State (cleared by reset()).
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, StoredFile> files = new HashMap<>();
    private int lastUserId;
    private int lastFileId;

    public static synchronized ApiServer start() {
        if (instance == null) {
            try {
                instance = new ApiServer(System.getProperty("zuoyuan.api.url", "http://127.0.0.1:18080/"));
            } catch (IOException e) {
                throw new IllegalStateException("API server could not start: " + e, e);
            }
        }
        return instance;
    }

    /** Stops serving; the next start() starts a new, empty server. */
    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start();
        System.out.println("[api] listening on " + server.baseUrl);
        Thread.currentThread().join();
    }

    private ApiServer(String url) throws IOException {
        baseUrl = url.endsWith("/") ? url : url + "/";
        URI uri = URI.create(baseUrl);
        basePath = uri.getPath() == null || uri.getPath().isEmpty() ? "/" : uri.getPath();
        routes();
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort() == -1 ? 80 : uri.getPort()), 0);
        http.createContext(basePath, this::dispatch);
        http.start();
    }

    public synchronized void reset() {
        usersByPhone.clear();
        usersByToken.clear();
        smsCodes.clear();
        files.clear();
        lastUserId = 0;
        lastFileId = 0;
    }

    /** The last SMS code sent to this phone, or null if none. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ---------------------------------------------------------------------------------------------
    // Route table

    private void routes() {
        // Account
        route("POST", "user/sms/code/{phone}", false, c -> {
            String phone = c.param(0);
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[sms] " + phone + " -> " + code);
            return null;
        });
        route("POST", "user/register", false, c -> {
            String phone = c.need("phone", "请输入手机号");
            if (usersByPhone.containsKey(phone)) throw fail("该手机号已注册");
            checkSmsCode(phone, c.need("smsCode", "请输入短信验证码"));
            User user = new User(++lastUserId, phone, c.need("password", "请输入登录密码"));
            usersByPhone.put(phone, user);
            return null;
        });
        route("POST", "user/login", false, c -> {
            User user = registered(c.need("phone", "请输入手机号"));
            if (!user.password.equals(c.need("password", "请输入登录密码"))) throw fail("密码错误");
            return newToken(user);
        });
        route("POST", "user/login/sms", false, c -> {
            User user = registered(c.need("phone", "请输入手机号"));
            checkSmsCode(user.phone, c.need("smsCode", "请输入短信验证码"));
            return newToken(user);
        });
        route("GET", "user/login/out", true, c -> {
            usersByToken.remove(c.token);
            return null;
        });
        route("POST", "user/pwd/reset", false, c -> {
            User user = registered(c.need("phone", "请输入手机号"));
            checkSmsCode(user.phone, c.need("smsCode", "请输入短信验证码"));
            user.password = c.need("password", "请输入登录密码");
            return null;
        });
        route("POST", "user/pwd/modify", true, c -> {
            if (!c.user.password.equals(c.need("oldPassword", "请输入原密码"))) throw fail("原密码错误");
            c.user.password = c.need("newPassword", "请输入新密码");
            return null;
        });
        route("POST", "user/update", true, c -> {
            // Only the fields sent are changed; avatar and sex may come as numbers or as strings.
            JsonObject b = c.body();
            if (has(b, "avatar")) c.user.avatar = b.get("avatar").getAsInt();
            if (has(b, "username")) c.user.username = b.get("username").getAsString();
            if (has(b, "nickname")) c.user.nickname = b.get("nickname").getAsString();
            if (has(b, "sex")) c.user.sex = b.get("sex").getAsInt();
            return null;
        });
        route("GET", "user/user_role", true, c -> {
            JsonObject data = new JsonObject();
            data.add("user", gson.toJsonTree(c.user));
            List<Map<String, Integer>> roles = new ArrayList<>();
            for (int id : c.user.roles) {
                Map<String, Integer> role = new LinkedHashMap<>();
                role.put("id", id);
                roles.add(role);
            }
            data.add("roles", gson.toJsonTree(roles));
            data.add("roleFunc", gson.toJsonTree(c.user.roleFunc));
            return data;
        });
        route("GET", "user/status/info", true, c -> {
            List<Map<String, Integer>> list = new ArrayList<>();
            list.add(c.user.authStatus);
            return list;
        });
        route("GET", "authenticate/status", true, c -> c.user.authStatus);

        // Files
        route("POST", "file/upload", true, c -> {
            StoredFile file = multipartFile(c.exchange.getRequestHeaders().getFirst("Content-Type"), c.raw, "file");
            if (file == null) throw fail("请选择要上传的文件");
            files.put(++lastFileId, file);
            return lastFileId;
        });
        route("GET", "file/url", true, c -> {
            int id = Integer.parseInt(c.query("fileId", "0"));
            if (!files.containsKey(id)) throw fail("文件不存在");
            return baseUrl + "file/get/" + id;
        });
        route("GET", "file/get/{id}", false, c -> {
            StoredFile file = files.get(Integer.parseInt(c.param(0)));
            if (file == null) throw new ApiError(404, "文件不存在");
            return file;
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Account helpers

    private User registered(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) throw fail("该手机号未注册");
        return user;
    }

    /** A code is good for one successful use; a new request replaces it. */
    private void checkSmsCode(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent == null) throw fail("请先获取短信验证码");
        if (!sent.equals(code)) throw fail("短信验证码错误");
        smsCodes.remove(phone);
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        return token;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static ApiError fail(String msg) {
        return new ApiError(1, msg);
    }

    // ---------------------------------------------------------------------------------------------
    // Dispatch

    private void route(String method, String path, boolean login, Handler handler) {
        Matcher m = Pattern.compile("\\{[^/]+}").matcher(path);
        StringBuilder regex = new StringBuilder();
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
            last = m.end();
        }
        regex.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), login, handler));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(Math.min(basePath.length(), ex.getRequestURI().getPath().length()));
            Object result;
            int status = 200;
            try {
                result = handle(ex, path);
            } catch (ApiError e) {
                if (e.code == 404) status = 404;
                result = envelope(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                result = envelope(500, "服务器异常", null);
            }
            byte[] bytes;
            if (result instanceof StoredFile) {
                ex.getResponseHeaders().set("Content-Type", ((StoredFile) result).contentType);
                bytes = ((StoredFile) result).bytes;
            } else {
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
            ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            ex.close();
        }
    }

    private Object handle(HttpExchange ex, String path) throws Exception {
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            Call call = new Call(ex, m, readAll(ex.getRequestBody()));
            synchronized (this) {
                if (route.login) {
                    call.token = ex.getRequestHeaders().getFirst("token");
                    call.user = call.token == null ? null : usersByToken.get(call.token);
                    if (call.user == null) throw new ApiError(401, "登录已失效，请重新登录");
                }
                Object data = route.handler.handle(call);
                return data instanceof StoredFile ? data : envelope(0, "成功", data);
            }
        }
        throw new ApiError(404, "接口不存在");
    }

    private JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", gson.toJsonTree(data));
        }
        return o;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The part with the given name of a multipart/form-data body, or null. */
    private static StoredFile multipartFile(String contentType, byte[] body, String name) {
        if (contentType == null || !contentType.startsWith("multipart/")) return null;
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!bm.find()) return null;
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // skip the CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            int headers = indexOf(body, headEnd, start);
            if (next < 0 || headers < 0 || headers > next) return null;
            String head = new String(body, start, headers - start, StandardCharsets.UTF_8);
            if (Pattern.compile("(?i)content-disposition:[^\r\n]*[; ]name=\"" + Pattern.quote(name) + "\"").matcher(head).find()) {
                Matcher tm = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                byte[] bytes = new byte[next - 2 - (headers + headEnd.length)]; // the part ends with CRLF
                System.arraycopy(body, headers + headEnd.length, bytes, 0, bytes.length);
                return new StoredFile(tm.find() ? tm.group(1).trim() : "application/octet-stream", bytes);
            }
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------------------------------------
    // Types

    private interface Handler {
        Object handle(Call call) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean login;
        final Handler handler;

        Route(String method, Pattern pattern, boolean login, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.login = login;
            this.handler = handler;
        }
    }

    /** One request: path parameters, query, JSON body, and the logged-in user when the route needs one. */
    private static class Call {
        final HttpExchange exchange;
        final Matcher path;
        final byte[] raw;
        String token;
        User user;
        private JsonObject body;

        Call(HttpExchange exchange, Matcher path, byte[] raw) {
            this.exchange = exchange;
            this.path = path;
            this.raw = raw;
        }

        String param(int i) {
            return path.group(i + 1);
        }

        String query(String key, String fallback) throws UnsupportedEncodingException {
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    if (k.equals(key)) return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
            return fallback;
        }

        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        /** A body string that must be there and not blank, else an error with the given message. */
        String need(String key, String msg) {
            JsonObject b = body();
            String value = has(b, key) ? b.get(key).getAsString() : null;
            if (value == null || value.trim().isEmpty()) throw fail(msg);
            return value;
        }
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An account; the non-transient fields are the "user" object of user/user_role (UserBean). */
    private static class User {
        int userId;
        String username;
        String nickname = "";
        String phone;
        int avatar;
        int sex = 1;
        transient String password;
        /** Role ids (RoleEnum.roleId); a new account holds none until it is certified. */
        transient List<Integer> roles = new ArrayList<>();
        /** RoleFuncBean flags, 0 = not allowed, 1 = allowed. */
        transient Map<String, Integer> roleFunc = flags("addTruck", "bindTruck", "postSite", "postTirePlz",
                "postRepairPlz", "postGasPlz", "postHire");
        /** AuthStatusBean values, 1 = certified. */
        transient Map<String, Integer> authStatus = flags("identity", "driverLicense", "truckBoss", "siteOwner",
                "oilCompany", "tyreCompany", "garageCompany", "billOp", "oiler", "tyrer", "garager");

        User(int userId, String phone, String password) {
            this.userId = userId;
            this.phone = phone;
            this.username = phone;
            this.password = password;
        }

        private static Map<String, Integer> flags(String... keys) {
            Map<String, Integer> map = new LinkedHashMap<>();
            for (String key : keys) map.put(key, 0);
            return map;
        }
    }

    private static class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }
}
