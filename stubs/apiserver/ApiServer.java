/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server (JDK com.sun.net.httpserver
 * and Gson) with all state in memory, bound to the loopback address of the base URL
 * (System property "zuoyuan.api.url", default http://127.0.0.1:18080/). It answers the envelope
 * {"code":0,"msg":"...","data":...}; a business error answers code 1 with the message the app shows;
 * a call that needs a login without a known "token" header answers code 401.
 * SMS codes are random per request and printed on System.out (the SMS gateway's stand-in).
 * Endpoints are rows of a route table (method + path pattern -> handler), see routes().
 *
 * The model: users hold the roles their certifications grant (BASE after the real name, then driver,
 * car owner and the four companies); the staff roles (ticket clerk, oil, tyre and repair worker) come
 * from being bound to a goods yard (site) or a project. Trucks have an owner and drivers; sites have
 * an owner, ticket clerks (operators), oilers, trucks and locations; projects (oil depot 22, tyre
 * yard 21, garage 23) have an owner company, operators and a price. Bills are made by tickets, fuel,
 * tyre and repair records: the truck pays, the site or project receives. Messages are notices and
 * binding requests (a driver asks a truck's owner or a site's owner); answering a request updates
 * both sides' messages. Trail points come from the trucks' GPS trackers: a device, fed through
 * addTrailPoint. All ids but users' and files' come from one sequence, so a site id never equals a
 * project id.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

    /** Role ids (RoleEnum.roleId). BASE, held once the real name is certified, is no RoleEnum tab. */
    private static final int BASE = 6, GOODS_OWNER = 1, CAR_OWNER = 2, DRIVER = 3, TICKET = 4, OIL_BOY = 5,
            TIRE_BOY = 7, FIX_BOY = 8, TIRE_COMPANY = 21, OIL_COMPANY = 22, FIX_COMPANY = 23;
    private static final Map<Integer, String> ROLE_NAMES = map(BASE, "实名", GOODS_OWNER, "货主", CAR_OWNER, "车主",
            DRIVER, "驾驶员", TIRE_COMPANY, "补胎厂", OIL_COMPANY, "油库", FIX_COMPANY, "修理厂");
    /** AuthStatusBean keys, each with the role it reports. */
    private static final Object[] AUTH = {"identity", BASE, "driverLicense", DRIVER, "truckBoss", CAR_OWNER,
            "siteOwner", GOODS_OWNER, "oilCompany", OIL_COMPANY, "tyreCompany", TIRE_COMPANY, "garageCompany",
            FIX_COMPANY, "billOp", TICKET, "oiler", OIL_BOY, "tyrer", TIRE_BOY, "garager", FIX_BOY};
    /** RoleFuncBean keys, each with the role that allows it. */
    private static final Object[] FUNC = {"addTruck", CAR_OWNER, "bindTruck", DRIVER, "postSite", GOODS_OWNER,
            "postTirePlz", TIRE_COMPANY, "postRepairPlz", FIX_COMPANY, "postGasPlz", OIL_COMPANY, "postHire", CAR_OWNER};
    /** Message types (MessageTypeEnum codes) with their titles. */
    private static final Map<String, String> TYPE_NAMES = map("identity", "身份证认证", "driver_license", "驾驶员身份认证",
            "tyre_user_company", "补胎公司", "oiler_user_company", "加油公司", "garage_user_company", "维修公司",
            "site_user_company", "货场公司", "site_owner", "货场发布", "site_truck", "申请车辆绑定货场",
            "site_truck_audit", "审核车辆绑定货场", "truck_driver_recruit", "申请发布车辆驾驶员招聘", "truck_boss", "车辆发布",
            "truck_driver", "申请驾驶员绑定车辆", "truck_driver_audit", "审核驾驶员绑定车辆");
    private static final String[] BANKS = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行",
            "中国邮政储蓄银行", "中信银行", "浦发银行", "兴业银行", "民生银行", "光大银行", "平安银行", "重庆农村商业银行"};
    private static final String[] TYRE_ITEMS = {"补胎", "换胎", "充气", "动平衡", "换气门嘴"};
    private static final String[] GARAGE_ITEMS = {"保养换机油", "刹车维修", "发动机维修", "电路维修", "钣金喷漆"};
    /** Points of one truck less than this far apart in time belong to one trip. */
    private static final long TRIP_GAP = 10 * 60 * 1000L;
    private static final long HOUR = 3600 * 1000L, DAY = 24 * HOUR;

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
    private final Map<Integer, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, StoredFile> files = new HashMap<>();
    private final Map<Integer, Truck> trucks = new LinkedHashMap<>();
    private final Map<Integer, Site> sites = new LinkedHashMap<>();
    private final Map<Integer, Project> projects = new LinkedHashMap<>();
    private final List<Bill> bills = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private final Map<Integer, List<Point>> trails = new HashMap<>();
    private int lastUserId;
    private int lastFileId;
    private int lastId;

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
        usersById.clear();
        usersByToken.clear();
        smsCodes.clear();
        files.clear();
        trucks.clear();
        sites.clear();
        projects.clear();
        bills.clear();
        messages.clear();
        trails.clear();
        lastUserId = 0;
        lastFileId = 0;
        lastId = 0;
    }

    /** The last SMS code sent to this phone, or null if none. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A fix of a truck's GPS tracker (the device's report); time is "yyyy-MM-dd HH:mm:ss". */
    public synchronized void addTrailPoint(int truckId, String time, double lat, double lon) {
        Point p = new Point();
        p.id = ++lastId;
        p.lat = lat;
        p.lon = lon;
        try {
            p.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("time must be yyyy-MM-dd HH:mm:ss: " + time);
        }
        List<Point> list = trails.computeIfAbsent(truckId, k -> new ArrayList<>());
        list.add(p);
        list.sort(Comparator.comparingLong(q -> q.time));
    }

    // ---------------------------------------------------------------------------------------------
    // Route table

    private void routes() {
        accountRoutes();
        certificationRoutes();
        truckRoutes();
        siteRoutes();
        projectRoutes();
        billRoutes();
        mineRoutes();
        trailRoutes();
    }

    private void accountRoutes() {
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
            usersById.put(user.userId, user);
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
            JsonArray roles = new JsonArray();
            for (int id : roles(c.user)) roles.add(obj("id", id));
            return obj("user", c.user, "roles", roles, "roleFunc", flags(c.user, FUNC));
        });
        route("GET", "authenticate/status", true, c -> flags(c.user, AUTH));
        // key: part of the phone, username or nickname; roleId: only users holding that role
        route("GET", "user/query", true, c -> {
            String key = c.query("key", ""), role = c.query("roleId", "");
            List<Object> list = new ArrayList<>();
            for (User u : usersById.values()) {
                if (!(u.phone + "\n" + u.username + "\n" + u.nickname).contains(key)) continue;
                if (!role.isEmpty() && !roles(u).contains(intOr(role))) continue;
                list.add(u);
            }
            return page(list, c.qint("page", 0), c.qint("size", 10));
        });

        // Files
        route("POST", "file/upload", true, c -> {
            StoredFile file = multipartFile(c.exchange.getRequestHeaders().getFirst("Content-Type"), c.raw, "file");
            if (file == null) throw fail("请选择要上传的文件");
            files.put(++lastFileId, file);
            return lastFileId;
        });
        route("GET", "file/url", true, c -> {
            int id = c.qint("fileId", 0);
            if (!files.containsKey(id)) throw fail("文件不存在");
            return fileUrl(id);
        });
        route("GET", "file/get/{id}", false, c -> {
            StoredFile file = files.get(c.pint(0));
            if (file == null) throw new ApiError(404, "文件不存在");
            return file;
        });
    }

    /** assert/* checks one step of a certification and keeps it; the create calls grant the role. */
    private void certificationRoutes() {
        route("POST", "authenticate/identity/create", true, c -> {
            need(c.body(), "name", "请输入真实姓名");
            need(c.body(), "no", "请输入身份证号码");
            c.user.docs.put("identity", c.body());
            certify(c.user, BASE, "identity");
            return null;
        });
        route("GET", "authenticate/identity/get", true, c -> identity(c.user));
        route("POST", "assert/driverLicense", true, c -> draft(c, "driverLicense", "licenseNo", "请输入证号"));
        route("POST", "assert/entitleLicense", true, c -> draft(c, "entitleLicense", "licenseNo", "请输入从业资格证号"));
        route("POST", "assert/transpose", true, c -> draft(c, "transpose", "certNo", "请输入道路运输证号"));
        route("POST", "assert/company", true, c -> draft(c, "company", "creditNo", "请输入社会信用代码"));
        route("POST", "assert/truck", true, c -> {
            checkPlate(need(c.body(), "plateNo", "请输入车牌号"));
            return draft(c, "truck", "plateNo", "请输入车牌号");
        });
        route("POST", "authenticate/driver/create", true, c -> {
            driver(c.user, c.body());
            return null;
        });
        route("POST", "truck/create", true, c -> {
            newTruck(c.user, c.body());
            return null;
        });
        route("POST", "authenticate/driverAndTruck/create", true, c -> {
            JsonObject truck = sub(c.body(), "createTruckTranspose");
            checkPlate(need(sub(truck, "truckSub"), "plateNo", "请输入车牌号"));
            driver(c.user, sub(c.body(), "createDriverEntitleSub"));
            newTruck(c.user, truck).drivers.add(c.user.userId);
            return null;
        });
        companyRoute("authenticate/siteOwner/create", GOODS_OWNER, "site_user_company");
        companyRoute("authenticate/oilerUserCompany/create", OIL_COMPANY, "oiler_user_company");
        companyRoute("authenticate/tyreUserCompany/create", TIRE_COMPANY, "tyre_user_company");
        companyRoute("authenticate/garageUserCompany/create", FIX_COMPANY, "garage_user_company");
    }

    private void truckRoutes() {
        route("GET", "truck/own", true, c -> trucksJson(t -> t.ownerId == c.user.userId));
        route("GET", "truck/driver/own", true, c -> trucksJson(t -> t.drivers.contains(c.user.userId)));
        // plateNo, vin: parts of them; status 1 = in service (every truck is)
        route("GET", "truck/query", true, c -> {
            String plate = c.query("plateNo", "").toUpperCase(), vin = c.query("vin", "").toUpperCase();
            boolean inService = "1".equals(c.query("status", "1"));
            List<JsonObject> list = trucksJson(t -> inService && t.plateNo.toUpperCase().contains(plate)
                    && str(t.truckSub, "vin").toUpperCase().contains(vin));
            return page(list, c.qint("page", 0), c.qint("size", 10));
        });
        route("GET", "truck/in/{siteId}", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (int id : site(c.pint(0)).trucks) list.add(truckJson(trucks.get(id)));
            return list;
        });
        route("POST", "truck/recruit", true, c -> {
            List<Truck> list = new ArrayList<>();
            for (int id : ints(c.body(), "truckIds")) list.add(ownTruck(c, id));
            if (list.isEmpty()) throw fail("请先选择车辆!");
            for (Truck t : list) t.recruiting = true;
            notice(c.user.userId, "truck_driver_recruit");
            return null;
        });
        route("GET", "truck/{truckId}/driverUser", true, c -> {
            List<Object> list = new ArrayList<>();
            for (int id : truck(c.pint(0)).drivers) list.add(usersById.get(id));
            return list;
        });
        route("POST", "truck/{truckId}/driver_bind_apply", true, c -> {
            Truck t = truck(c.pint(0));
            int me = c.user.userId;
            requireRole(c.user, DRIVER);
            if (t.drivers.contains(me)) throw fail("已绑定该车辆");
            if (pending("truck_driver", t.id, 0, me)) throw fail("已提交申请，请等待车主审核");
            message(me, "truck_driver", 0, t.id, 0, me);
            message(t.ownerId, "truck_driver_audit", 0, t.id, 0, me);
            return null;
        });
        route("POST", "truck/{truckId}/boss_bind", true, c -> {
            Truck t = ownTruck(c, c.pint(0));
            for (JsonObject d : objs(c.body(), "bindDrivers")) {
                int id = user(num(d, "driverUserId")).userId;
                if (!t.drivers.contains(id)) t.drivers.add(id);
                decide("truck_driver", t.id, 0, id, 1);
            }
            return null;
        });
        route("POST", "truck/{truckId}/boss_unbind", true, c -> {
            Truck t = ownTruck(c, c.pint(0));
            for (JsonObject d : objs(c.body(), "bindDrivers")) {
                int id = num(d, "driverUserId");
                t.drivers.remove(Integer.valueOf(id));
                decide("truck_driver", t.id, 0, id, 4);
            }
            return null;
        });
        route("POST", "truck/{truckId}/driver_unbind", true, c -> {
            if (!truck(c.pint(0)).drivers.remove(Integer.valueOf(c.user.userId))) throw fail("未绑定该车辆");
            return null;
        });
        route("POST", "truck/delete/{truckId}", true, c -> {
            Truck t = ownTruck(c, c.pint(0));
            trucks.remove(t.id);
            for (Site s : sites.values()) s.trucks.remove(Integer.valueOf(t.id));
            return null;
        });
    }

    private void siteRoutes() {
        route("POST", "site/create", true, c -> {
            requireRole(c.user, GOODS_OWNER);
            JsonObject b = c.body();
            Site s = new Site();
            s.name = need(b, "name", "请输入货场名称");
            for (int id : ints(b, "operatorUserIds")) s.operators.add(user(id).userId);
            s.id = ++lastId;
            s.ownerId = c.user.userId;
            s.created = System.currentTimeMillis();
            s.owner = str(b, "owner");
            s.maxTrucks = num(b, "maxTrucks");
            s.origin = str(b, "origin");
            s.price = num(b, "price");
            s.sendDate = str(b, "sendDate");
            s.remark = str(b, "remark");
            locate(s, has(b, "originLocation") ? b.getAsJsonObject("originLocation") : null, objs(b, "terminalLocations"));
            sites.put(s.id, s);
            notice(c.user.userId, "site_owner");
            return null;
        });
        // roleId 1: the user's sites, 2/3: sites holding trucks he owns/drives, 4: he is a ticket clerk, 5: an oiler
        route("GET", "site/own/{roleId}/rich", true, c -> {
            int role = c.pint(0), me = c.user.userId;
            List<JsonObject> list = new ArrayList<>();
            for (Site s : sites.values()) {
                boolean truck = false;
                for (int id : s.trucks) truck |= role == CAR_OWNER ? trucks.get(id).ownerId == me : trucks.get(id).drivers.contains(me);
                if (role == GOODS_OWNER ? s.ownerId == me : role == TICKET ? s.operators.contains(me)
                        : role == OIL_BOY ? s.oilers.contains(me) : (role == CAR_OWNER || role == DRIVER) && truck) {
                    list.add(siteJson(s));
                }
            }
            return list;
        });
        // status 1: still taking trucks, 2: full; goDay N: send date from today to N days on;
        // oArea: a province, matched in the origin's names; sort smart (newest)/time (send date)/distance
        route("GET", "site/query/rich", true, c -> {
            String status = c.query("status", ""), key = c.query("subName", ""), area = area(c.query("oArea", ""));
            int days = intOr(c.query("goDay", ""));
            String today = day(System.currentTimeMillis()), last = day(System.currentTimeMillis() + days * DAY);
            List<Site> list = new ArrayList<>();
            for (Site s : sites.values()) {
                String name = s.originLocation == null ? "" : str(s.originLocation, "name");
                if (!status.isEmpty() && !status.equals(s.trucks.size() < s.maxTrucks ? "1" : "2")) continue;
                if (!(s.name + "\n" + s.origin).contains(key) || !(s.origin + "\n" + name).contains(area)) continue;
                if (days > 0 && (s.sendDate.compareTo(today) < 0 || s.sendDate.compareTo(last) > 0)) continue;
                if (inRange(s.price, c.query("priceMin", ""), c.query("priceMax", ""))) list.add(s);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Site s : sorted(list, c, s -> s.sendDate, s -> s.originLocation)) rows.add(siteJson(s));
            return page(rows, c.qint("page", 0), c.qint("size", 20));
        });
        route("POST", "site/delete/{siteId}", true, c -> {
            sites.remove(ownSite(c).id);
            return null;
        });
        route("GET", "site/{siteId}/operators", true, c -> staffJson(site(c.pint(0)).operators));
        route("GET", "site/{siteId}/oilers", true, c -> staffJson(site(c.pint(0)).oilers));
        route("POST", "site/{siteId}/bind_operators", true, c -> bind(ownSite(c).operators, ints(c.body(), "operatorUserIds"), true));
        route("POST", "site/{siteId}/unbind_operators", true, c -> bind(ownSite(c).operators, ints(c.body(), "operatorUserIds"), false));
        route("POST", "site/{siteId}/bind_oilers", true, c -> bind(ownSite(c).oilers, ints(c.body(), "oilerUserIds"), true));
        route("POST", "site/{siteId}/unbind_oilers", true, c -> bind(ownSite(c).oilers, ints(c.body(), "oilerUserIds"), false));
        // The owner or a ticket clerk adds trucks directly; the truck's owner gets a notice.
        route("POST", "site/{siteId}/add_truck", true, c -> join(c, true));
        // Agrees to applications (receiveGoods)
        route("POST", "site/{siteId}/bind_truck", true, c -> join(c, false));
        // Refuses applications, or removes trucks
        route("POST", "site/{siteId}/delete_truck", true, c -> {
            Site s = manageSite(c);
            for (JsonObject o : objs(c.body(), "bindTrucks")) {
                s.trucks.remove(Integer.valueOf(num(o, "truckId")));
                decide("site_truck", num(o, "truckId"), s.id, 0, 4);
            }
            return null;
        });
        // A driver (or the truck's owner) asks the site's owner to take the truck.
        route("POST", "site/{siteId}/driver_truck_bind_apply/{truckId}", true, c -> {
            Site s = site(c.pint(0));
            Truck t = myTruck(c, c.pint(1));
            if (s.trucks.contains(t.id)) throw fail("该车辆已在货场");
            if (pending("site_truck", t.id, s.id, 0)) throw fail("已提交申请，请等待货主审核");
            if (s.trucks.size() >= s.maxTrucks) throw fail("货场车辆已满");
            message(c.user.userId, "site_truck", 0, t.id, s.id, c.user.userId);
            message(s.ownerId, "site_truck_audit", 0, t.id, s.id, c.user.userId);
            return null;
        });
        // The trucks the user owns or drives leave the site.
        route("POST", "site/{siteId}/driver_truck_bind_remove", true, c -> {
            int me = c.user.userId;
            site(c.pint(0)).trucks.removeIf(id -> trucks.get(id).ownerId == me || trucks.get(id).drivers.contains(me));
            return null;
        });
        route("GET", "site/{siteId}/location", true, c -> {
            Site s = site(c.pint(0));
            return obj("name", s.name, "owner", s.owner, "maxTrucks", s.maxTrucks, "origin", s.origin, "price", s.price,
                    "operatorUserIds", s.operators, "sendDate", s.sendDate, "originLocation", s.originLocation,
                    "terminalLocations", s.terminals);
        });
        route("POST", "site/{siteId}/location/update", true, c -> {
            locate(manageSite(c), sub(c.body(), "origin"), objs(c.body(), "terminals"));
            return null;
        });
    }

    private void projectRoutes() {
        projectRoute("project/oilProject/create", OIL_COMPANY);
        projectRoute("project/tyreProject/create", TIRE_COMPANY);
        projectRoute("project/garageProject/create", FIX_COMPANY);
        route("GET", "project/listByUser", true, c -> projectsJson(c, p -> p.ownerId == c.user.userId));
        route("GET", "project/listByOperator", true, c -> projectsJson(c, p -> p.operators.contains(c.user.userId)));
        // type 21/22/23; days N: published in the last N days; oArea: a province in the location's name
        route("GET", "project/list/rich", true, c -> {
            int type = intOr(c.query("type", "")), days = intOr(c.query("days", ""));
            String key = c.query("subName", ""), area = area(c.query("oArea", ""));
            List<Project> list = new ArrayList<>();
            for (Project p : projects.values()) {
                String place = p.location == null ? "" : str(p.location, "name");
                if (p.type != type || !p.name.contains(key) || !place.contains(area)) continue;
                if (days > 0 && p.created < System.currentTimeMillis() - days * DAY) continue;
                if (inRange(p.price, c.query("priceMin", ""), c.query("priceMax", ""))) list.add(p);
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Project p : sorted(list, c, null, p -> p.location)) rows.add(projectJson(p));
            return page(rows, c.qint("page", 0), c.qint("size", 20));
        });
        route("GET", "project/{projectId}/listOperator", true, c ->
                page(staffJson(project(c.pint(0)).operators), c.qint("page", 0), c.qint("count", 10)));
        route("POST", "project/{projectId}/bindOperators", true, c -> bind(ownProject(c).operators, ints(c.body(), "operatorUserIds"), true));
        route("POST", "project/{projectId}/unbindOperators", true, c -> bind(ownProject(c).operators, ints(c.body(), "operatorUserIds"), false));
        route("POST", "project/{projectId}/delete", true, c -> {
            projects.remove(ownProject(c).id);
            return null;
        });
        route("POST", "project/{projectId}/updatePrice", true, c -> {
            Project p = ownProject(c);
            p.price = Float.parseFloat(c.query("price", "0"));
            return null;
        });
        route("GET", "dict/{type}", true, c -> {
            String[] items = "tyre".equals(c.param(0)) ? TYRE_ITEMS : "garage".equals(c.param(0)) ? GARAGE_ITEMS : new String[0];
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < items.length; i++) list.add(obj("id", (items == TYRE_ITEMS ? 100 : 200) + i + 1, "itemName", items[i]));
            return list;
        });
    }

    /** Bodies: price and amount (fee = price x amount, amount 1 when absent), info, and truckId or a typed plate. */
    private void billRoutes() {
        route("POST", "bill/create/truck", true, this::ticket);
        route("POST", "bill/create/truck/force", true, this::ticket);
        route("POST", "bill/create/oiler", true, c -> {
            Site s = site(num(c.body(), "siteId"));
            if (!s.oilers.contains(c.user.userId)) throw fail("您不是该货场的加油员");
            atSite(bill(c, "oiler"), s);
            return null;
        });
        route("POST", "bill/create/tyre", true, c -> service(c, "tyrer", TIRE_COMPANY, "tyreCompanyId"));
        route("POST", "bill/create/garage", true, c -> service(c, "garager", FIX_COMPANY, "garageCompanyId"));
        route("POST", "bill/query/all", true, c -> bills(c, "", 0));
        route("POST", "bill/query/{type}/all/{objectId}", true, c -> bills(c, c.param(0), intOr(c.param(1))));
    }

    private void mineRoutes() {
        route("GET", "message/list", true, c -> {
            String status = c.query("status", ""), type = c.query("type", ""), name = c.query("typeName", "");
            List<Message> list = new ArrayList<>();
            for (Message m : messages) {
                if (m.userId == c.user.userId && (status.isEmpty() || status.equals("" + m.status))
                        && (type.isEmpty() || type.equals(m.type)) && TYPE_NAMES.get(m.type).contains(name)) {
                    list.add(0, m);
                }
            }
            list.sort((a, b) -> Long.compare(b.time, a.time));
            List<JsonObject> rows = new ArrayList<>();
            for (Message m : list) {
                rows.add(obj("id", m.id, "type", m.type, "typeName", TYPE_NAMES.get(m.type), "updateTime", time(m.time),
                        "status", m.status, "datas", m.type.endsWith("_audit") && m.status == 0
                                ? obj("truckId", m.truckId, "siteId", m.siteId, "driverUserId", m.driverUserId) : null));
            }
            return page(rows, c.qint("page", 0), c.qint("size", 20));
        });
        route("POST", "comment/save", true, c -> {
            String message = need(c.body(), "message", "请输入意见！");
            int picture = num(c.body(), "picture");
            c.user.comments.add(0, obj("id", ++lastId, "message", message, "picture", picture,
                    "pictureUrl", picture == 0 ? "" : fileUrl(picture), "createTime", time(System.currentTimeMillis())));
            return null;
        });
        route("GET", "comment/list", true, c -> page(c.user.comments, c.qint("page", 0), c.qint("size", 20)));
        // The recruitment lists (Api.testArray): no recruitment is kept, so the page is empty.
        route("POST", "servicetest", true, c -> new JsonArray());
        // The about page's settings (AboutUsBean), served on the open router under method "app.about".
        route("POST", "api/open/router/rest", false, c -> {
            if (!"app.about".equals(c.query("method", ""))) throw new ApiError(404, "接口不存在");
            return obj("company_name", "左远货运", "support_email", "support@app.example",
                    "agreement_url", "https://app.example/contract/", "help_url", "https://app.example/help/");
        });
        route("GET", "pay/bank", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < BANKS.length; i++) list.add(obj("id", i + 1, "name", BANKS[i]));
            return list;
        });
        route("GET", "pay/card/user", true, c -> page(c.user.cards, c.qint("page", 0), c.qint("size", 20)));
        // Keeps every key sent (e.g. bankName, name); number and phone are needed.
        route("POST", "pay/card/save", true, c -> {
            JsonObject card = c.body();
            String number = need(card, "number", "请输入银行卡号").replace(" ", "");
            need(card, "phone", "请输入手机号");
            for (JsonObject o : c.user.cards) if (number.equals(str(o, "number"))) throw fail("该银行卡已添加");
            card.addProperty("id", ++lastId);
            card.addProperty("number", number);
            c.user.cards.add(card);
            return null;
        });
    }

    private void trailRoutes() {
        route("GET", "trail/day", true, c -> {
            String date = c.query("date", "");
            float distance = 0;
            int time = 0;
            JsonArray values = new JsonArray();
            for (List<Point> trip : trips(myTruck(c, c.qint("truckId", 0)).id)) {
                if (!day(trip.get(0).time).equals(date)) continue;
                JsonObject o = tripJson(trip);
                distance += o.get("distance").getAsFloat();
                time += o.get("time").getAsInt();
                values.add(o);
            }
            return obj("distance", round(distance), "time", time, "trailValues", values);
        });
        route("GET", "trail/year", true, c -> {
            String year = c.query("year", "");
            Map<String, Float> days = new TreeMap<>();
            for (List<Point> trip : trips(myTruck(c, c.qint("truckId", 0)).id)) {
                String date = day(trip.get(0).time);
                if (date.startsWith(year + "-")) days.merge(date, km(trip), Float::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Float> e : days.entrySet()) list.add(obj("date", e.getKey(), "distance", round(e.getValue())));
            return list;
        });
        // dealId: the id of a trip's first point
        route("GET", "trail/detail", true, c -> {
            int dealId = c.qint("dealId", 0);
            for (Map.Entry<Integer, List<Point>> e : trails.entrySet()) {
                for (List<Point> trip : trips(e.getKey())) {
                    if (trip.get(0).id != dealId) continue;
                    myTruck(c, e.getKey());
                    float km = km(trip);
                    int secs = (int) ((trip.get(trip.size() - 1).time - trip.get(0).time) / 1000);
                    JsonArray points = new JsonArray();
                    for (Point p : trip) points.add(obj("lat", p.lat, "lon", p.lon));
                    return obj("distance", km, "time", secs, "speed", secs == 0 ? 0 : round(km * 3600 / secs), "trails", points);
                }
            }
            throw fail("轨迹不存在");
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Accounts, roles and certifications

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

    private User user(int id) {
        User user = usersById.get(id);
        if (user == null) throw fail("用户不存在");
        return user;
    }

    /** The certified roles, then the staff roles of the sites and projects the user is bound to. */
    private List<Integer> roles(User u) {
        Set<Integer> roles = new LinkedHashSet<>(u.certified);
        for (Site s : sites.values()) {
            if (s.operators.contains(u.userId)) roles.add(TICKET);
            if (s.oilers.contains(u.userId)) roles.add(OIL_BOY);
        }
        for (Project p : projects.values()) {
            if (p.operators.contains(u.userId)) roles.add(p.type == TIRE_COMPANY ? TIRE_BOY : p.type == OIL_COMPANY ? OIL_BOY : FIX_BOY);
        }
        return new ArrayList<>(roles);
    }

    /** 1/0 per key of the table, by whether the user holds the key's role. */
    private JsonObject flags(User u, Object[] table) {
        List<Integer> roles = roles(u);
        JsonObject o = new JsonObject();
        for (int i = 0; i < table.length; i += 2) o.addProperty((String) table[i], roles.contains(table[i + 1]) ? 1 : 0);
        return o;
    }

    private void requireRole(User u, int role) {
        if (!roles(u).contains(role)) throw fail("请先完成" + ROLE_NAMES.get(role) + "认证");
    }

    /** What the real-name certification sent (RealNameAuthinfoBean keys). */
    private JsonObject identity(User u) {
        JsonObject doc = u.docs.get("identity");
        if (doc == null) throw fail("请先完成实名认证");
        return doc;
    }

    private void certify(User u, int role, String noticeType) {
        u.certified.add(role);
        notice(u.userId, noticeType);
    }

    private Object draft(Call c, String kind, String key, String msg) {
        identity(c.user);
        need(c.body(), key, msg);
        c.user.docs.put("assert/" + kind, c.body());
        return null;
    }

    /** Body {driverLicenseCreateSub, createEntitleLicenseSub}. */
    private void driver(User u, JsonObject d) {
        identity(u);
        JsonObject license = sub(d, "driverLicenseCreateSub"), entitle = sub(d, "createEntitleLicenseSub");
        need(license, "licenseNo", "请输入证号");
        u.docs.put("driverLicense", license);
        u.docs.put("entitleLicense", entitle);
        certify(u, DRIVER, "driver_license");
    }

    private void companyRoute(String path, int role, String noticeType) {
        route("POST", path, true, c -> {
            identity(c.user);
            need(c.body(), "name", "请输入公司名称");
            if (!c.user.companyIds.containsKey(role)) c.user.companyIds.put(role, ++lastId);
            c.user.docs.put("company" + role, c.body());
            certify(c.user, role, noticeType);
            return null;
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Trucks, sites, projects

    private void checkPlate(String plate) {
        for (Truck t : trucks.values()) if (t.plateNo.equalsIgnoreCase(plate)) throw fail("该车辆已认证");
    }

    /** Body {truckSub: DrivingLicenseBean, transposeSub: DrivingTransportBean}. */
    private Truck newTruck(User u, JsonObject d) {
        identity(u);
        Truck t = new Truck();
        t.truckSub = sub(d, "truckSub");
        t.transposeSub = sub(d, "transposeSub");
        t.plateNo = need(t.truckSub, "plateNo", "请输入车牌号");
        checkPlate(t.plateNo);
        t.id = ++lastId;
        t.ownerId = u.userId;
        trucks.put(t.id, t);
        certify(u, CAR_OWNER, "truck_boss");
        return t;
    }

    private Truck truck(int id) {
        Truck t = trucks.get(id);
        if (t == null) throw fail("车辆不存在");
        return t;
    }

    private Truck ownTruck(Call c, int id) {
        Truck t = truck(id);
        if (t.ownerId != c.user.userId) throw fail("不是您的车辆");
        return t;
    }

    /** A truck the user owns or drives. */
    private Truck myTruck(Call c, int id) {
        Truck t = truck(id);
        if (t.ownerId != c.user.userId && !t.drivers.contains(c.user.userId)) throw fail("不是您的车辆");
        return t;
    }

    /** CarBean / DriverListItemBean keys: owner is the name on the licence, username and phone the owner's account. */
    private JsonObject truckJson(Truck t) {
        User owner = usersById.get(t.ownerId);
        return obj("truckId", t.id, "plateNo", t.plateNo, "model", str(t.truckSub, "model"), "owner", str(t.truckSub, "owner"),
                "username", owner.username, "phone", owner.phone, "recruiting", t.recruiting);
    }

    private List<JsonObject> trucksJson(Predicate<Truck> filter) {
        List<JsonObject> list = new ArrayList<>();
        for (Truck t : trucks.values()) if (filter.test(t)) list.add(truckJson(t));
        return list;
    }

    private Site site(int id) {
        Site s = sites.get(id);
        if (s == null) throw fail("货场不存在");
        return s;
    }

    private Site ownSite(Call c) {
        Site s = site(c.pint(0));
        if (s.ownerId != c.user.userId) throw fail("无权操作该货场");
        return s;
    }

    /** The site of the path, which the user owns or is a ticket clerk of. */
    private Site manageSite(Call c) {
        Site s = site(c.pint(0));
        if (s.ownerId != c.user.userId && !s.operators.contains(c.user.userId)) throw fail("无权操作该货场");
        return s;
    }

    /** Takes the body's bindTrucks into the site (all or none) and settles their applications. */
    private Object join(Call c, boolean notify) {
        Site s = manageSite(c);
        List<Truck> list = new ArrayList<>();
        for (JsonObject o : objs(c.body(), "bindTrucks")) {
            Truck t = truck(num(o, "truckId"));
            if (!s.trucks.contains(t.id) && !list.contains(t)) list.add(t);
        }
        if (s.trucks.size() + list.size() > s.maxTrucks) throw fail("货场车辆已满");
        for (Truck t : list) {
            s.trucks.add(t.id);
            decide("site_truck", t.id, s.id, 0, 1);
            if (notify) message(t.ownerId, "site_truck", 1, t.id, s.id, 0);
        }
        return null;
    }

    /** Sets the origin and the terminals (LocBean keys), giving new ones a locationId. */
    private void locate(Site s, JsonObject origin, List<JsonObject> terminals) {
        s.originLocation = located(origin);
        s.terminals = new ArrayList<>();
        for (JsonObject t : terminals) s.terminals.add(located(t));
    }

    private JsonObject located(JsonObject loc) {
        if (loc != null && num(loc, "locationId") == 0) loc.addProperty("locationId", ++lastId);
        return loc;
    }

    /** GoodsYardBean keys, plus DriverListItemBean's currentTrucks and terminal. */
    private JsonObject siteJson(Site s) {
        User owner = usersById.get(s.ownerId);
        JsonObject company = owner.docs.get("company" + GOODS_OWNER);
        StringBuilder ends = new StringBuilder();
        for (JsonObject t : s.terminals) ends.append(ends.length() == 0 ? "" : "、").append(str(t, "name"));
        return obj("siteId", s.id, "name", s.name, "origin", s.origin, "terminalLocationNames", ends.toString(),
                "terminal", ends.toString(), "owner", s.owner, "operatorUserNames", names(s.operators),
                "truckNum", s.trucks.size(), "currentTrucks", s.trucks.size(), "maxTrucks", s.maxTrucks, "price", s.price,
                "sendDate", s.sendDate, "remark", s.remark, "createTime", time(s.created),
                "locationValue", obj("originLocation", s.originLocation, "terminalLocations", s.terminals),
                "siteOwnerCompanyValue", obj("name", company == null ? "" : str(company, "name")),
                "siteOwnerValue", obj("phone", owner.phone));
    }

    /** Body OilDepotBean / TireYardBean / FixYardBean: name, ownerName, phone, location, category, unit, price. */
    private void projectRoute(String path, int type) {
        route("POST", path, true, c -> {
            requireRole(c.user, type);
            JsonObject b = c.body();
            Project p = new Project();
            p.name = need(b, "name", "请输入名称");
            p.id = ++lastId;
            p.type = type;
            p.ownerId = c.user.userId;
            p.companyId = c.user.companyIds.get(type);
            p.created = System.currentTimeMillis();
            p.ownerName = str(b, "ownerName");
            p.phone = str(b, "phone");
            p.category = str(b, "category");
            p.price = dec(b, "price");
            p.location = located(has(b, "location") ? b.getAsJsonObject("location") : null);
            projects.put(p.id, p);
            return null;
        });
    }

    private Project project(int id) {
        Project p = projects.get(id);
        if (p == null) throw fail("项目不存在");
        return p;
    }

    private Project ownProject(Call c) {
        Project p = project(c.pint(0));
        if (p.ownerId != c.user.userId) throw fail("无权操作该项目");
        return p;
    }

    /** RoleCompanyItemBean keys; type is the category, or the kind of service when none was given. */
    private JsonObject projectJson(Project p) {
        String kind = p.type == TIRE_COMPANY ? "补胎" : p.type == OIL_COMPANY ? "加油" : "修车";
        return obj("id", p.id, "companyId", p.companyId, "name", p.name, "ownerName", p.ownerName, "phone", p.phone,
                "type", p.category.isEmpty() ? kind : p.category, "allOperator", names(p.operators), "price", p.price,
                "location", p.location);
    }

    /** Query type and page/count. */
    private List<JsonObject> projectsJson(Call c, Predicate<Project> filter) throws UnsupportedEncodingException {
        int type = c.qint("type", 0);
        List<JsonObject> list = new ArrayList<>();
        for (Project p : projects.values()) if (p.type == type && filter.test(p)) list.add(projectJson(p));
        return page(list, c.qint("page", 0), c.qint("count", 10));
    }

    /** Adds or removes users in a staff list. */
    private Object bind(List<Integer> staff, List<Integer> ids, boolean add) {
        for (int id : ids) {
            if (!add) staff.remove(Integer.valueOf(id));
            else if (!staff.contains(user(id).userId)) staff.add(id);
        }
        return null;
    }

    /** StuffBean keys: the user (UserBean keys) with id = userId. */
    private List<JsonObject> staffJson(List<Integer> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (int id : ids) {
            JsonObject o = gson.toJsonTree(usersById.get(id)).getAsJsonObject();
            o.addProperty("id", id);
            list.add(o);
        }
        return list;
    }

    /** Display names: the nickname, else the certified real name, else the username. */
    private String names(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            User u = usersById.get(id);
            JsonObject identity = u.docs.get("identity");
            String name = !u.nickname.isEmpty() ? u.nickname : identity != null ? str(identity, "name") : u.username;
            sb.append(sb.length() == 0 ? "" : " ").append(name);
        }
        return sb.toString();
    }

    /** Newest first; sort "time" by the given date ascending, "distance" from the query's lat/lon. */
    private <T> List<T> sorted(List<T> list, Call c, Function<T, String> date, Function<T, JsonObject> loc)
            throws UnsupportedEncodingException {
        String sort = c.query("sort", "smart");
        double lat = Double.parseDouble(c.query("lat", "0")), lon = Double.parseDouble(c.query("lon", "0"));
        Collections.reverse(list);
        if ("time".equals(sort) && date != null) list.sort(Comparator.comparing(date));
        if ("distance".equals(sort)) {
            list.sort(Comparator.comparingDouble(t -> loc.apply(t) == null ? Double.MAX_VALUE
                    : distance(lat, lon, num2(loc.apply(t), "lat"), num2(loc.apply(t), "lon"))));
        }
        return list;
    }

    /** A province name without its suffix ("重庆市" -> "重庆"); "" for none or 全国. */
    private static String area(String province) {
        return "全国".equals(province) ? "" : province.replaceAll("(省|市|特别行政区|(壮族|回族|维吾尔)?自治区)$", "");
    }

    private static boolean inRange(float price, String min, String max) {
        return (min.trim().isEmpty() || price >= Float.parseFloat(min)) && (max.trim().isEmpty() || price <= Float.parseFloat(max));
    }

    // ---------------------------------------------------------------------------------------------
    // Messages

    private void message(int userId, String type, int status, int truckId, int siteId, int driverUserId) {
        Message m = new Message();
        m.id = ++lastId;
        m.userId = userId;
        m.type = type;
        m.status = status;
        m.truckId = truckId;
        m.siteId = siteId;
        m.driverUserId = driverUserId;
        m.time = System.currentTimeMillis();
        messages.add(m);
    }

    private void notice(int userId, String type) {
        message(userId, type, 1, 0, 0, 0);
    }

    private boolean pending(String type, int truckId, int siteId, int driverUserId) {
        for (Message m : messages) if (matches(m, type, truckId, siteId, driverUserId)) return true;
        return false;
    }

    /** Answers the waiting request (both the applicant's and the reviewer's message): 1 agreed, 4 refused. */
    private void decide(String type, int truckId, int siteId, int driverUserId, int status) {
        for (Message m : messages) {
            if (matches(m, type, truckId, siteId, driverUserId)) {
                m.status = status;
                m.time = System.currentTimeMillis();
            }
        }
    }

    private static boolean matches(Message m, String type, int truckId, int siteId, int driverUserId) {
        return m.status == 0 && (m.type.equals(type) || m.type.equals(type + "_audit")) && m.truckId == truckId
                && m.siteId == siteId && (driverUserId == 0 || m.driverUserId == driverUserId);
    }

    // ---------------------------------------------------------------------------------------------
    // Bills

    /** A bill of the user's record: the truck (truckId, or a typed plateNo / vin) pays price x amount. */
    private Bill bill(Call c, String kind) {
        JsonObject b = c.body();
        String plate = has(b, "plateNo") ? str(b, "plateNo") : str(b, "vin");
        Truck t = num(b, "truckId") != 0 ? truck(num(b, "truckId")) : null;
        for (Truck x : trucks.values()) if (t == null && x.plateNo.equalsIgnoreCase(plate)) t = x;
        if (t == null && plate.trim().isEmpty()) throw fail("请先选择车辆");
        float amount = dec(b, "amount");
        Bill bill = new Bill();
        bill.id = ++lastId;
        bill.time = System.currentTimeMillis();
        bill.billNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(bill.time)) + bill.id;
        bill.kind = kind;
        bill.operatorId = c.user.userId;
        bill.truckId = t == null ? 0 : t.id;
        bill.truckOwnerId = t == null ? 0 : t.ownerId;
        bill.plateNo = t == null ? plate : t.plateNo;
        bill.driverUserId = num(b, "driverUserId");
        bill.fee = round(dec(b, "price") * (amount == 0 ? 1 : amount));
        bill.body = b;
        bills.add(bill);
        return bill;
    }

    private void atSite(Bill bill, Site s) {
        bill.siteId = s.id;
        bill.siteOwnerId = s.ownerId;
        bill.receiverName = s.name;
    }

    /** A loading ticket of a site the user is a ticket clerk (or the owner) of. */
    private Object ticket(Call c) {
        Site s = site(num(c.body(), "siteId"));
        if (s.ownerId != c.user.userId && !s.operators.contains(c.user.userId)) throw fail("您不是该货场的发票员");
        Bill bill = bill(c, "billOp");
        atSite(bill, s);
        return obj("billNo", bill.billNo);
    }

    /** A tyre or repair record in the user's project of the company named by the key. */
    private Object service(Call c, String kind, int type, String key) {
        int companyId = num(c.body(), key);
        for (Project p : projects.values()) {
            if (p.type == type && p.companyId == companyId && p.operators.contains(c.user.userId)) {
                Bill bill = bill(c, kind);
                bill.projectId = p.id;
                bill.projectOwnerId = p.ownerId;
                bill.receiverName = p.name;
                return null;
            }
        }
        throw fail("您不是该单位的员工");
    }

    /** BillBean code names (BillEnum) the user sees the bill as; the truck's side pays. */
    private List<String> capacities(User u, Bill b) {
        List<String> list = new ArrayList<>();
        Truck t = trucks.get(b.truckId);
        if (b.siteOwnerId == u.userId) list.add("siteOwner");
        if (b.operatorId == u.userId) list.add(b.kind);
        if (b.projectOwnerId == u.userId) list.add("transfer_company");
        if (b.truckOwnerId == u.userId) list.add("truckBoss");
        if (b.driverUserId == u.userId || t != null && t.drivers.contains(u.userId)) list.add("driverLicense");
        return list;
    }

    /**
     * Body year, month, day (0: the month), zoneHour (a day starts at that hour), plateNo, userRole (the
     * side to see the bills from, when the user has it). type "truck"/"site" with objectId: the bills of
     * that truck, or of that site or project. A day lists the bills; a month gives each day's net.
     */
    private JsonObject bills(Call c, String type, int objectId) {
        if (!type.isEmpty() && !type.equals("truck") && !type.equals("site")) throw fail("账单类型错误");
        JsonObject b = c.body();
        int day = num(b, "day"), zone = num(b, "zoneHour");
        Calendar from = Calendar.getInstance();
        from.clear();
        from.set(num(b, "year"), num(b, "month") - 1, Math.max(day, 1), zone, 0);
        Calendar to = (Calendar) from.clone();
        to.add(day == 0 ? Calendar.MONTH : Calendar.DATE, 1);
        String plate = str(b, "plateNo"), role = str(b, "userRole");
        float in = 0, out = 0;
        JsonArray values = new JsonArray();
        Map<Integer, Float> net = new TreeMap<>();
        for (int i = bills.size() - 1; i >= 0; i--) {
            Bill x = bills.get(i);
            if (x.time < from.getTimeInMillis() || x.time >= to.getTimeInMillis()) continue;
            if (type.equals("truck") && x.truckId != objectId || type.equals("site") && x.siteId != objectId && x.projectId != objectId) continue;
            if (!plate.isEmpty() && !plate.equals(x.plateNo)) continue;
            List<String> sides = capacities(c.user, x);
            if (sides.isEmpty()) continue;
            String side = sides.contains(role) ? role : sides.get(0);
            boolean pay = side.equals("truckBoss") || side.equals("driverLicense");
            if (pay) out += x.fee;
            else in += x.fee;
            Calendar k = Calendar.getInstance();
            k.setTimeInMillis(x.time - zone * HOUR);
            int d = k.get(Calendar.DAY_OF_MONTH);
            net.merge(d, pay ? -x.fee : x.fee, Float::sum);
            if (day != 0) {
                values.add(obj("day", d, "fee", x.fee, "billType", pay ? "-" : "+", "userRole", side, "payerName", x.plateNo,
                        "receiverName", x.receiverName, "time", time(x.time), "billNo", x.billNo));
            }
        }
        if (day == 0) {
            for (Map.Entry<Integer, Float> e : net.entrySet()) {
                values.add(obj("day", e.getKey(), "fee", round(Math.abs(e.getValue())), "billType", e.getValue() < 0 ? "-" : "+"));
            }
        }
        return obj("in", round(in), "out", round(out), "billValues", values);
    }

    // ---------------------------------------------------------------------------------------------
    // Trails

    /** The truck's points split into trips where two fixes are TRIP_GAP or more apart. */
    private List<List<Point>> trips(int truckId) {
        List<List<Point>> trips = new ArrayList<>();
        List<Point> trip = null;
        for (Point p : trails.getOrDefault(truckId, Collections.<Point>emptyList())) {
            if (trip == null || p.time - trip.get(trip.size() - 1).time >= TRIP_GAP) trips.add(trip = new ArrayList<>());
            trip.add(p);
        }
        return trips;
    }

    /** TrailBean keys: distance in km, time in seconds, the ends named by the place they are in. */
    private JsonObject tripJson(List<Point> trip) {
        Point a = trip.get(0), z = trip.get(trip.size() - 1);
        return obj("dealId", a.id, "from", time(a.time), "to", time(z.time), "originLocation", place(a),
                "terminalLocation", place(z), "distance", km(trip), "time", (int) ((z.time - a.time) / 1000));
    }

    private static float km(List<Point> trip) {
        double km = 0;
        for (int i = 1; i < trip.size(); i++) km += distance(trip.get(i - 1).lat, trip.get(i - 1).lon, trip.get(i).lat, trip.get(i).lon);
        return round((float) km);
    }

    /** The name of the first site or project location whose range holds the point, else its coordinates. */
    private String place(Point p) {
        List<JsonObject> locations = new ArrayList<>();
        for (Site s : sites.values()) {
            locations.add(s.originLocation);
            locations.addAll(s.terminals);
        }
        for (Project pr : projects.values()) locations.add(pr.location);
        for (JsonObject l : locations) {
            if (l != null && distance(p.lat, p.lon, num2(l, "lat"), num2(l, "lon")) * 1000 <= num(l, "scope")) return str(l, "name");
        }
        return String.format(Locale.US, "%.6f,%.6f", p.lat, p.lon);
    }

    /** Great-circle distance in km. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---------------------------------------------------------------------------------------------
    // Small helpers

    private String fileUrl(int id) {
        return baseUrl + "file/get/" + id;
    }

    private static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
    }

    private static float round(float f) {
        return Math.round(f * 100) / 100f;
    }

    private static int intOr(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Pages from 0. */
    private static <T> List<T> page(List<T> list, int page, int size) {
        long from = (long) page * size;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    /** A JSON object from key, value pairs (values: anything Gson writes, null included). */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    @SuppressWarnings("unchecked")
    private static <K, V> Map<K, V> map(Object... kv) {
        Map<K, V> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((K) kv[i], (V) kv[i + 1]);
        return map;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsInt() : 0;
    }

    private static double num2(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsDouble() : 0;
    }

    private static float dec(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsFloat() : 0;
    }

    /** A string that must be there and not blank, else an error with the given message. */
    private static String need(JsonObject o, String key, String msg) {
        String value = str(o, key);
        if (value.trim().isEmpty()) throw fail(msg);
        return value;
    }

    private static JsonObject sub(JsonObject o, String key) {
        if (!has(o, key) || !o.get(key).isJsonObject()) throw fail("参数错误");
        return o.getAsJsonObject(key);
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        if (has(o, key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsInt());
        return list;
    }

    private static List<JsonObject> objs(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        if (has(o, key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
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

        int pint(int i) {
            return intOr(param(i));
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

        int qint(String key, int fallback) throws UnsupportedEncodingException {
            String value = query(key, null);
            return value == null ? fallback : intOr(value);
        }

        JsonObject body() {
            if (body == null) {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        String need(String key, String msg) {
            return ApiServer.need(body(), key, msg);
        }
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An account; the non-transient fields are UserBean's keys ("user" of user/user_role, user lists). */
    private static class User {
        int userId;
        String username;
        String nickname = "";
        String phone;
        int avatar;
        int sex = 1;
        transient String password;
        /** Roles granted by certifications, BASE first; a new account holds none. */
        transient Set<Integer> certified = new LinkedHashSet<>();
        /** What the certification screens sent: "identity", "driverLicense", "company1", "assert/truck"... */
        transient Map<String, JsonObject> docs = new HashMap<>();
        /** Company role -> the certified company's id. */
        transient Map<Integer, Integer> companyIds = new HashMap<>();
        transient List<JsonObject> cards = new ArrayList<>();
        /** Feedback, newest first. */
        transient List<JsonObject> comments = new ArrayList<>();

        User(int userId, String phone, String password) {
            this.userId = userId;
            this.phone = phone;
            this.username = phone;
            this.password = password;
        }
    }

    private static class Truck {
        int id, ownerId;
        String plateNo;
        JsonObject truckSub, transposeSub;
        final List<Integer> drivers = new ArrayList<>();
        boolean recruiting;
    }

    /** A goods yard; terminals and originLocation have LocBean keys. */
    private static class Site {
        int id, ownerId, maxTrucks, price;
        long created;
        String name, owner, origin, sendDate, remark;
        JsonObject originLocation;
        List<JsonObject> terminals = new ArrayList<>();
        final List<Integer> operators = new ArrayList<>(), oilers = new ArrayList<>(), trucks = new ArrayList<>();
    }

    /** An oil depot, tyre yard or garage (type 22, 21, 23) of a company. */
    private static class Project {
        int id, type, ownerId, companyId;
        long created;
        float price;
        String name, ownerName, phone, category;
        JsonObject location;
        final List<Integer> operators = new ArrayList<>();
    }

    /** kind: the recorder's BillEnum code (billOp, oiler, tyrer, garager); the owners as they were then. */
    private static class Bill {
        int id, truckId, truckOwnerId, driverUserId, siteId, siteOwnerId, projectId, projectOwnerId, operatorId;
        long time;
        float fee;
        String billNo, kind, plateNo, receiverName;
        JsonObject body;
    }

    /** status 0 waiting, 1 agreed (or a notice), 4 refused; the ids a binding request is about. */
    private static class Message {
        int id, userId, status, truckId, siteId, driverUserId;
        long time;
        String type;
    }

    private static class Point {
        int id;
        long time;
        double lat, lon;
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
