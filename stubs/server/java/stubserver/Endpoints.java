// The endpoints of the back-end stand-in that the app's start path and its five tabs call, plus
// SMS and login. Each works over the Store and answers the shapes the app's entities read.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.StubServer.Failure;
import stubserver.StubServer.Request;

final class Endpoints {

    private static final String API = "/app/api/";
    /** Refusal code for a request the server turns down (wrong code, wrong password...). */
    private static final int REFUSED = 10001;
    /** checklufeitongSign: the user has not signed yet; data is the URL to sign at. */
    private static final int NOT_SIGNED = 22222;
    /** A certificate expiring within this many days asks for an update. */
    private static final int EXPIRING_DAYS = 30;

    private static final Gson GSON = new Gson();
    private static final Map<String, String> DOCUMENT_NAMES = new LinkedHashMap<>();

    static {
        DOCUMENT_NAMES.put("idCard", "身份证");
        DOCUMENT_NAMES.put("drivingLicense", "驾驶证");
        DOCUMENT_NAMES.put("qualification", "从业资格证");
        DOCUMENT_NAMES.put("runningLicense", "行驶证");
        DOCUMENT_NAMES.put("semiDriving", "半挂行驶证");
    }

    private Endpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;

        server.on(API + "v1/version", r -> {
            String project = r.param("project");
            String current = r.param("version");
            Store.Version newest = null;
            for (Store.Version v : store.versions) {
                if (v.project.equals(project) && (current == null || compareVersions(v.version, current) > 0)
                        && (newest == null || compareVersions(v.version, newest.version) > 0)) {
                    newest = v;
                }
            }
            if (newest == null) {
                return null;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("version", newest.version);
            data.put("downloadUrl", absolute(server, newest.downloadUrl));
            data.put("forceUpdate", newest.forceUpdate);
            data.put("description", newest.description);
            return data;
        });

        server.on("/news/api/v1/system/cms/theme/latestAppTheme", r -> {
            String platform = r.param("platform");
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            Store.Theme latest = null;
            for (Store.Theme t : store.themes) {
                if (t.platform.equals(platform) && t.publishTime.compareTo(now) <= 0
                        && (latest == null || t.publishTime.compareTo(latest.publishTime) > 0)) {
                    latest = t;
                }
            }
            return latest == null ? null : Collections.singletonMap("themeImage", absolute(server, latest.themeImage));
        });

        server.on(API + "v1/dict", r -> {
            JsonObject dict = store.dict.deepCopy();
            Store.Popup popup = currentPopup(store);
            if (popup != null) {
                dict.addProperty("popupId", popup.id);
            }
            return dict;
        });

        server.on(API + "v1/user/center", r -> {
            Store.User user = user(store, r);
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("type", user.certType);
            cert.put("status", user.certStatus);
            Store.Car car = user.defaultCar();
            cert.put("defaultCarStatus", car == null ? 0 : Integer.parseInt(car.auditStatus));
            cert.put("opinion", user.opinion == null ? "" : user.opinion);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("phone", user.phone);
            data.put("fullName", user.fullName == null ? "" : user.fullName);
            data.put("photo", absolute(server, user.photo));
            data.put("contact", store.contact);
            data.put("allMoney", user.allMoney == null ? "0.00" : user.allMoney);
            data.put("oilMoney", user.oilMoney == null ? "0.00" : user.oilMoney);
            data.put("cert", cert);
            return data;
        });

        server.on(API + "v1/indexPopup/info", r -> {
            String identification = r.param("identification");
            Store.User user = optionalUser(store, r);
            Store.Popup popup = currentPopup(store);
            Map<String, Object> data = new LinkedHashMap<>();
            if (popup == null) {
                data.put("isOpen", 0);
                return data;
            }
            popup.lastAsker = identification;
            boolean read = (identification != null && popup.readers.contains(identification))
                    || (user != null && popup.readers.contains(user.phone));
            data.put("id", popup.id);
            data.put("isOpen", read ? 0 : 1);
            data.put("articleTitle", popup.articleTitle);
            data.put("content", popup.content);
            return data;
        });

        // The app reports the popup's id as "identification"; isPrompt 0 means "do not show again".
        server.on(API + "v1/indexPopup/read", r -> {
            String id = r.param("identification");
            Store.Popup popup = null;
            for (Store.Popup p : store.popups) {
                if (p.id.equals(id)) {
                    popup = p;
                }
            }
            if (popup == null) {
                throw new Failure(REFUSED, "公告不存在");
            }
            Set<String> readers = new HashSet<>();
            Store.User user = optionalUser(store, r);
            if (user != null) {
                readers.add(user.phone);
            }
            if (popup.lastAsker != null) {
                readers.add(popup.lastAsker);
            }
            if (r.intParam("isPrompt", 0) == 0) {
                popup.readers.addAll(readers);
            } else {
                popup.readers.removeAll(readers);
            }
            return popup.id;
        });

        server.on(API + "v1/user/getDriverCertificateValidVO", r -> certificateValidity(store, user(store, r)));

        server.on(API + "v1/user/getCertificateExpiredVo", r -> certificateExpiry(store, user(store, r)));

        server.on(API + "oilmanager/login", r -> {
            user(store, r);
            Store.Session session = store.sessions.get(r.token);
            if (session.oilToken == null) {
                session.oilToken = UUID.randomUUID().toString().replace("-", "");
            }
            return session.oilToken;
        });

        server.on(API + "v1/user/checklufeitongSign", r -> {
            Store.User user = user(store, r);
            if (!user.lufeitongSigned) {
                throw new Failure(NOT_SIGNED, "请先完成电子签约", server.baseUrl()
                        + "/app/h5/lufeitong/sign?phone=" + URLEncoder.encode(user.phone, StandardCharsets.UTF_8));
            }
            return null;
        });

        server.on(API + "v1/banner", r -> {
            List<Store.Banner> shown = new ArrayList<>();
            for (Store.Banner b : store.banners) {
                if (b.enabled) {
                    shown.add(b);
                }
            }
            shown.sort(Comparator.comparingInt(b -> b.sort));
            List<Object> list = new ArrayList<>();
            for (Store.Banner b : shown) {
                list.add(Collections.singletonMap("picUrl", absolute(server, b.picUrl)));
            }
            return list;
        });

        server.on(API + "v1/source/recommend", r -> {
            String province = r.param("province");
            String city = r.param("city");
            List<Store.Source> found = new ArrayList<>();
            for (Store.Source s : openSources(store)) {
                if (empty(province) || province.equals(s.sendProvince)) {
                    found.add(s);
                }
            }
            // Sources leaving from the driver's city first, then the newest.
            found.sort(Comparator.comparing((Store.Source s) -> empty(city) || !city.equals(s.sendCity))
                    .thenComparing(s -> s.publishTime, Comparator.reverseOrder()));
            List<Object> list = new ArrayList<>();
            for (Store.Source s : found.subList(0, Math.min(10, found.size()))) {
                list.add(goodsRow(s));
            }
            return list;
        });

        server.on(API + "v1/source/list", r -> {
            Set<String> types = new HashSet<>();
            if (!empty(r.param("multiSourceTypes"))) {
                types.addAll(Arrays.asList(r.param("multiSourceTypes").split(",")));
            } else if (!empty(r.param("sourceType"))) {
                types.add(r.param("sourceType"));
            }
            List<Object> rows = new ArrayList<>();
            List<Store.Source> found = openSources(store);
            found.sort(Comparator.comparing((Store.Source s) -> s.publishTime).reversed());
            for (Store.Source s : found) {
                if ((types.isEmpty() || types.contains(s.sourceType))
                        && matches(r.param("sendProvince"), s.sendProvince)
                        && matches(r.param("sendCity"), s.sendCity)
                        && matches(r.param("sendCounty"), s.sendCounty)
                        && matches(r.param("receiveProvince"), s.receiveProvince)
                        && matches(r.param("receiveCity"), s.receiveCity)
                        && matches(r.param("receiveCounty"), s.receiveCounty)
                        && matches(r.param("offerorUserId"), s.offerorUserId)) {
                    rows.add(goodsRow(s));
                }
            }
            return page(rows, r);
        });

        server.on(API + "v1/waybill/order/list", r -> {
            Store.User user = user(store, r);
            String search = r.param("search");
            List<Integer> statuses = empty(search) ? null : store.waybillTabs.get(search);
            List<Object> rows = new ArrayList<>();
            for (Store.Waybill w : store.waybills) {
                if (!w.driverPhone.equals(user.phone)) {
                    continue;
                }
                boolean shown = empty(search)
                        || (statuses != null ? statuses.contains(w.waybillOrderStatus) : mentions(w, search));
                if (shown) {
                    rows.add(WaybillEndpoints.row(server, w));
                }
            }
            rows.sort(Comparator.comparing((Object o) -> ((JsonObject) o).get("waybillOrderTime").getAsString())
                    .reversed());
            return page(rows, r);
        });

        server.on(API + "oil/getOilStation", r -> page(new ArrayList<>(stationRows(server, r, s -> true)), r));

        // The fuel types with the names that some open station sells.
        server.on(API + "oil/getFuelNameAppRoute", r -> {
            Set<String> sold = new HashSet<>();
            for (Store.Station s : store.stations) {
                if (s.isStop == 0) {
                    s.fuels.forEach(f -> sold.add(f.fuelName));
                }
            }
            List<Object> list = new ArrayList<>();
            for (Store.FuelType type : store.fuelTypes) {
                List<String> names = new ArrayList<>();
                for (String n : type.fuelName) {
                    if (sold.contains(n)) {
                        names.add(n);
                    }
                }
                if (!names.isEmpty()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("fuelType", type.fuelType);
                    row.put("fuelName", names);
                    list.add(row);
                }
            }
            return list;
        });

        server.on(API + "v1/user/carList", r -> {
            Store.User user = user(store, r);
            List<Object> rows = new ArrayList<>();
            for (Store.Car car : AccountEndpoints.carsDefaultFirst(user)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", car.id);
                row.put("vehiclePlateNo", car.vehiclePlateNo);
                row.put("vehicleHolder", car.vehicleHolder);
                row.put("check", auditText(car.auditStatus));
                row.put("auditStatus", car.auditStatus);
                row.put("suggestion", car.suggestion == null ? "" : car.suggestion);
                rows.add(row);
            }
            return page(rows, r);
        });

        // The code is "sent" by storing it; the reply carries no code.
        server.on(API + "v1/sms/send", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Failure(REFUSED, "请输入正确的手机号码");
            }
            store.sendSmsCode(phone);
            return null;
        });

        server.on(API + "v1/sms/verify", r -> {
            String why = store.checkSmsCode(r.param("phone"), r.param("smsCode"));
            if (why != null) {
                throw new Failure(REFUSED, why);
            }
            return null;
        });

        // loginType 0: phone + smsCode (an unknown phone registers a new driver); 1: phone + password.
        server.on(API + "v1/user/loginV2", r -> {
            String phone = r.param("phone");
            if (empty(phone)) {
                throw new Failure(REFUSED, "请输入手机号");
            }
            Store.User user = store.user(phone);
            if (r.intParam("loginType", 0) == 0) {
                String why = store.checkSmsCode(phone, r.param("smsCode"));
                if (why != null) {
                    throw new Failure(REFUSED, why);
                }
                store.smsCodes.remove(phone);
                if (user == null) {
                    user = new Store.User();
                    user.phone = phone;
                    user.fullName = "";
                    user.certType = 3;
                    user.allMoney = "0.00";
                    user.oilMoney = "0.00";
                    store.users.add(user);
                }
            } else {
                if (user == null) {
                    throw new Failure(REFUSED, "该手机号未注册，请使用验证码登录");
                }
                if (empty(user.password)) {
                    throw new Failure(REFUSED, "尚未设置密码，请使用验证码登录");
                }
                if (!user.password.equals(r.param("password"))) {
                    throw new Failure(REFUSED, "手机号或密码错误");
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", store.openSession(user));
            data.put("hasPassword", !empty(user.password));
            return data;
        });

        GoodsEndpoints.register(server);
        OilEndpoints.register(server);
        CertWalletEndpoints.register(server);
        WaybillEndpoints.register(server);
        AccountEndpoints.register(server);
        PageEndpoints.register(server);
    }

    /**
     * The stations that the request's filters (fuels, isHighspeed "1"/"0", name, region) and keep
     * let through, as rows of the station list; nearest first when the request gives a position.
     */
    static List<JsonObject> stationRows(StubServer server, Request r, java.util.function.Predicate<Store.Station> keep) {
        Store store = server.store;
        Store.User user = optionalUser(store, r);
        Double lat = doubleParam(r, "lat");
        Double lng = doubleParam(r, "lng");
        Set<String> fuelNames = new HashSet<>();
        JsonElement fuelParam = r.json.get("fuelName");
        if (fuelParam != null && fuelParam.isJsonArray()) {
            for (JsonElement e : fuelParam.getAsJsonArray()) {
                fuelNames.add(e.getAsString());
            }
        } else if (!empty(r.param("fuelName"))) {
            fuelNames.addAll(Arrays.asList(r.param("fuelName").split(",")));
        }
        String name = r.param("stationName");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Station s : store.stations) {
            if (!fuelNames.isEmpty() && s.fuels.stream().noneMatch(f -> fuelNames.contains(f.fuelName))) {
                continue;
            }
            String highway = r.param("isHighspeed");
            if (!keep.test(s) || (!empty(highway) && !highway.equals(String.valueOf(s.isHighspeed)))) {
                continue;
            }
            if (!empty(name) && !s.stationName.contains(name)) {
                continue;
            }
            if (!matches(r.param("province"), s.province) || !matches(r.param("city"), s.city)
                    || !matches(r.param("area"), s.area)) {
                continue;
            }
            JsonObject row = GSON.toJsonTree(s).getAsJsonObject();
            row.addProperty("stationId", s.id);
            row.addProperty("logo", absolute(server, s.logo));
            row.addProperty("favoriteFlag", user != null && user.favoriteStations.contains(s.id) ? 1 : 0);
            if (lat != null && lng != null) {
                double km = distanceKm(lat, lng, Double.parseDouble(s.lat), Double.parseDouble(s.lng));
                row.addProperty("distance", Math.round(km * 100) / 100.0);
            }
            rows.add(row);
        }
        if (lat != null && lng != null) {
            rows.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        }
        return rows;
    }

    // ---- sessions ----

    /** The user of the request's token: 402 without a token, 401 for one the server does not know. */
    static Store.User user(Store store, Request r) throws Failure {
        if (empty(r.token)) {
            throw new Failure(402, "请先登录");
        }
        Store.Session session = store.sessions.get(r.token);
        if (session == null) {
            throw new Failure(401, "登录已失效，请重新登录");
        }
        return session.user;
    }

    /** The user of the request's token where one is optional; null when there is none or it is unknown. */
    private static Store.User optionalUser(Store store, Request r) {
        Store.Session session = empty(r.token) ? null : store.sessions.get(r.token);
        return session == null ? null : session.user;
    }

    // ---- certificates ----

    /** Days until expiry of each document that has a date; a negative value means expired. */
    private static Map<String, Long> daysLeft(Map<String, String> certificates) {
        Map<String, Long> days = new LinkedHashMap<>();
        LocalDate today = LocalDate.now();
        for (String key : DOCUMENT_NAMES.keySet()) {
            String date = certificates == null ? null : certificates.get(key);
            if (!empty(date)) {
                try {
                    days.put(key, today.until(LocalDate.parse(date), java.time.temporal.ChronoUnit.DAYS));
                } catch (DateTimeParseException ignored) {
                    // an unreadable date counts as no date
                }
            }
        }
        return days;
    }

    /** ResUserCertificateExtension: what the start dialog needs to know about expired or refused documents. */
    private static Map<String, Object> certificateValidity(Store store, Store.User user) {
        Store.Car car = user.defaultCar();
        Map<String, Long> person = daysLeft(user.certificates);
        Map<String, Long> carDocs = daysLeft(car == null ? null : car.certificates);
        Map<String, Long> all = new LinkedHashMap<>(person);
        all.putAll(carDocs);
        Map<String, Object> data = new LinkedHashMap<>();
        boolean driverRefused = user.certType == 3 && user.certStatus == 3;
        boolean carRefused = car != null && "4".equals(car.auditStatus);
        data.put("driverAuditStatus", driverRefused ? 1 : 0);
        data.put("driverRejectSuggestion", driverRefused ? "您的资料驳回理由为:" + nonNull(user.opinion) : "");
        data.put("carAuditStatus", carRefused ? 1 : 0);
        data.put("carRejectSuggestion", carRefused ? "您的车辆驳回理由为:" + nonNull(car.suggestion) : "");
        List<String> expiredPerson = expiredNames(person);
        List<String> expiredCar = expiredNames(carDocs);
        data.put("driverExpiredAuditStatus", expiredPerson.isEmpty() ? 0 : 1);
        data.put("driverAuditSuggestion", expiredPerson.isEmpty() ? ""
                : "您的" + String.join("、", expiredPerson) + "已过期,请联系管理员或重新提交资质");
        data.put("carExpiredAuditStatus", expiredCar.isEmpty() ? 0 : 1);
        data.put("carAuditSuggestion", expiredCar.isEmpty() ? ""
                : String.join("、", expiredCar) + "已过期,请您及时更新并提交");
        List<String> expiring = new ArrayList<>();
        for (Map.Entry<String, Long> e : all.entrySet()) {
            if (e.getValue() >= 0 && e.getValue() <= EXPIRING_DAYS) {
                expiring.add(DOCUMENT_NAMES.get(e.getKey()) + "将于" + LocalDate.now().plusDays(e.getValue()) + "到期");
            }
        }
        String expiringTip = expiring.isEmpty() ? "" : "您的" + String.join("，", expiring) + "，请及时更新";
        data.put("expiredSmallTip", expiringTip);
        data.put("hasNotPassed", driverRefused || carRefused ? 1 : 0);
        data.put("notPassedMessage", driverRefused ? nonNull(user.opinion) : carRefused ? nonNull(car.suggestion) : updateMessage(all));
        boolean expired = !expiredPerson.isEmpty() || !expiredCar.isEmpty();
        data.put("expired", expired ? 1 : 0);
        data.put("needUpdate", expired || !expiring.isEmpty() ? 1 : 0);
        data.put("needPopUp", expiring.isEmpty() ? 0 : 1);
        data.put("tip", expired ? "您有证件已过期，请及时更新" : expiringTip);
        for (String key : DOCUMENT_NAMES.keySet()) {
            Long days = all.get(key);
            data.put(key + "NeedUpdate", days != null && days <= EXPIRING_DAYS ? 1 : 0);
        }
        data.put("latestDriverAuditId", AccountEndpoints.latestAuditId(store, true, user.phone));
        data.put("latestCarAuditId", car == null ? "" : AccountEndpoints.latestAuditId(store, false, car.id));
        data.put("fullName", nonNull(user.fullName));
        data.put("identityCard", nonNull(user.identityCard));
        data.put("vehiclePlateNo", car == null ? "" : car.vehiclePlateNo);
        data.put("semiCarNo", car == null ? "" : nonNull(car.semiCarNo));
        return data;
    }

    /**
     * ResCertificateInfo: the mine page's expiry tips. personExpired / carExpired: 0 no documents,
     * 1 valid (tip: the earliest expiry), 3 expiring within 30 days, 2 expired.
     */
    private static Map<String, Object> certificateExpiry(Store store, Store.User user) {
        Store.Car car = user.defaultCar();
        Map<String, Object> data = new LinkedHashMap<>();
        Map<String, Long> person = daysLeft(user.certificates);
        Map<String, Long> carDocs = daysLeft(car == null ? null : car.certificates);
        putExpiry(data, "person", person);
        putExpiry(data, "car", carDocs);
        for (String key : DOCUMENT_NAMES.keySet()) {
            Long days = person.containsKey(key) ? person.get(key) : carDocs.get(key);
            data.put(key + "NeedUpdate", days != null && days <= EXPIRING_DAYS ? 1 : 0);
        }
        List<String> expiredPerson = expiredNames(person);
        List<String> expiredCar = expiredNames(carDocs);
        data.put("driverAuditSuggestion", expiredPerson.isEmpty() ? "" : String.join("、", expiredPerson) + "已过期");
        data.put("carAuditSuggestion", expiredCar.isEmpty() ? "" : String.join("、", expiredCar) + "已过期");
        Map<String, Long> all = new LinkedHashMap<>(person);
        all.putAll(carDocs);
        data.put("notPassedMessage", user.certType == 3 && user.certStatus == 3 ? nonNull(user.opinion) : updateMessage(all));
        data.put("latestDriverAuditId", AccountEndpoints.latestAuditId(store, true, user.phone));
        data.put("latestCarAuditId", car == null ? "" : AccountEndpoints.latestAuditId(store, false, car.id));
        data.put("carId", car == null ? "" : car.id);
        data.put("fullName", nonNull(user.fullName));
        data.put("identityCard", nonNull(user.identityCard));
        data.put("vehiclePlateNo", car == null ? "" : car.vehiclePlateNo);
        data.put("semiCarNo", car == null ? "" : nonNull(car.semiCarNo));
        return data;
    }

    private static void putExpiry(Map<String, Object> data, String prefix, Map<String, Long> docs) {
        int state = 0;
        String tip = "";
        if (!docs.isEmpty()) {
            String first = docs.keySet().iterator().next();
            for (String key : docs.keySet()) {
                if (docs.get(key) < docs.get(first)) {
                    first = key;
                }
            }
            long days = docs.get(first);
            String name = DOCUMENT_NAMES.get(first);
            String date = LocalDate.now().plusDays(days).toString();
            if (days < 0) {
                state = 2;
                tip = name + "已于" + date + "过期，请及时更新";
            } else if (days <= EXPIRING_DAYS) {
                state = 3;
                tip = name + "将于" + date + "到期，请及时更新";
            } else {
                state = 1;
                tip = "证件有效期至" + date;
            }
        }
        data.put(prefix + "Expired", state);
        data.put(prefix + "Tip", tip);
        data.put(prefix + "NeedUpdate", state == 2 || state == 3 ? 1 : 0);
    }

    /** What an update asks for: each expired or expiring document ("您的身份证已过期，请及时更新"); "" when none. */
    private static String updateMessage(Map<String, Long> docs) {
        List<String> parts = new ArrayList<>();
        docs.forEach((key, days) -> {
            if (days < 0) {
                parts.add(DOCUMENT_NAMES.get(key) + "已过期");
            } else if (days <= EXPIRING_DAYS) {
                parts.add(DOCUMENT_NAMES.get(key) + "将于" + LocalDate.now().plusDays(days) + "到期");
            }
        });
        return parts.isEmpty() ? "" : "您的" + String.join("，", parts) + "，请及时更新";
    }

    /** Names of the documents that are expired. */
    private static List<String> expiredNames(Map<String, Long> docs) {
        List<String> names = new ArrayList<>();
        docs.forEach((key, days) -> {
            if (days < 0) {
                names.add(DOCUMENT_NAMES.get(key));
            }
        });
        return names;
    }

    // ---- goods, popups, waybills ----

    private static Store.Popup currentPopup(Store store) {
        Store.Popup latest = null;
        for (Store.Popup p : store.popups) {
            if (p.open && (latest == null || p.publishTime.compareTo(latest.publishTime) > 0)) {
                latest = p;
            }
        }
        return latest;
    }

    private static List<Store.Source> openSources(Store store) {
        List<Store.Source> open = new ArrayList<>();
        for (Store.Source s : store.sources) {
            if ("1".equals(s.status)) {
                open.add(s);
            }
        }
        return open;
    }

    /** A goods source as RecommendGoodData reads it. */
    private static Map<String, Object> goodsRow(Store.Source s) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", s.id);
        row.put("onlineGood", s.onlineGood);
        row.put("sourceType", s.sourceType);
        row.put("startAttr", place(s.sendProvince, s.sendCity, s.sendCounty));
        row.put("endAttr", place(s.receiveProvince, s.receiveCity, s.receiveCounty));
        row.put("transportPrice", s.transportPrice);
        row.put("transportUnit", s.transportUnit);
        row.put("transportDistance", s.transportDistance);
        row.put("sourceBrand", s.sourceBrand);
        row.put("amountStr", s.amountStr);
        row.put("carSpec", s.carSpec);
        row.put("sourceOwner", s.sourceOwner);
        row.put("label", s.label);
        row.put("offerorUserName", s.offerorUserName);
        return row;
    }

    /** Province, city and county joined, leaving out a city that repeats its province. */
    static String place(String province, String city, String county) {
        StringBuilder b = new StringBuilder(nonNull(province));
        if (!empty(city) && !city.equals(province)) {
            b.append(city);
        }
        return b.append(nonNull(county)).toString();
    }

    /** A free-text search over a waybill's number, places and goods. */
    private static boolean mentions(Store.Waybill w, String text) {
        for (String field : new String[]{w.waybillOrderNo, w.origin, w.destination, w.sourceBrand, w.sourceOwner}) {
            if (field != null && field.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static String auditText(String auditStatus) {
        switch (nonNull(auditStatus)) {
            case "1":
                return "审核中";
            case "2":
                return "已认证";
            case "3":
                return "信息不全";
            case "4":
                return "已驳回";
            default:
                return "未认证";
        }
    }

    // ---- helpers ----

    /** One page of rows as ResPageNew: {list, pagination{total, pageNo, pageSize}}. */
    static Map<String, Object> page(List<?> rows, Request r) {
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("total", rows.size());
        pagination.put("pageNo", pageNo);
        pagination.put("pageSize", pageSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(rows.subList(from, to)));
        data.put("pagination", pagination);
        return data;
    }

    /** A path on this server made absolute; other values as they are. */
    private static String absolute(StubServer server, String url) {
        return url != null && url.startsWith("/") ? server.baseUrl() + url : url;
    }

    /** Great-circle distance in km. */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double doubleParam(Request r, String name) {
        String value = r.param(name);
        try {
            return empty(value) ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An empty filter matches everything. */
    static boolean matches(String filter, String value) {
        return empty(filter) || filter.equals(value);
    }

    /** Compares dotted version numbers part by part: 3.10.0 is newer than 3.9.2. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseInt(x[i]) : 0;
            int q = i < y.length ? parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
