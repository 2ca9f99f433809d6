// The account endpoints of the back-end stand-in: setting and changing the login password
// (v1/user/editPassoword), logging out (v1/user/logout, which ends the session of the token),
// changing the phone (checked with an SMS code sent to the new one) and deleting the account; the
// cars (set default, unbind, detail, the plate lookup, add and update, each car's documents kept
// in a register of vehicles by plate); the update of expired certificates with the audits that
// it records; and the e-signature (shown, and replaced with an SMS code).
// data/account.json adds the users (with their cars), vehicle records, audits and signatures these
// jobs start from.
package stubserver;


import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import stubserver.StubServer.Failure;
import stubserver.StubServer.Request;

public final class AccountEndpoints {

    private static final String API = "/app/api/";
    private static final int REFUSED = 10001;
    private static final Gson GSON = new Gson();
    /** Image fields of a vehicle record: each must name an image the server holds. */
    private static final String[] CAR_IMAGES = {"runningLicense", "runningLicenseSubPage", "runningLicenseValidityUrl",
            "semiDrivingLicenseUrl", "semiDrivingLicenseSubPageUrl", "semiDrivingLicenseValidityUrl",
            "transportBusinessLicense", "environUrl"};
    private static final String[] CAR_REQUIRED = {"carNo", "vehicleHolder", "carType", "runningLicense",
            "runningLicenseSubPage", "runningLicenseValidityUrl", "runningLicenseValidityData"};

    /** The contents of data/account.json. */
    static class Account {
        List<Store.User> users = new ArrayList<>();
        /** The register of vehicles: one record per plate (carNo), as ResCarDetail reads it. */
        List<JsonObject> vehicles = new ArrayList<>();
        /** Certificate updates: driver audits (id, phone, the sections) and car audits (id, carId, the sections). */
        List<JsonObject> driverAudits = new ArrayList<>();
        List<JsonObject> carAudits = new ArrayList<>();
        /** The e-signature image key, by phone. */
        Map<String, String> signatures = new HashMap<>();
    }

    /** Each server's data, for the certificate endpoints and the test accessors. */
    private static final Map<Store, Account> DATA = Collections.synchronizedMap(new WeakHashMap<>());

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Account data = load();
        DATA.put(store, data);
        for (Store.User u : data.users) {
            if (store.user(u.phone) == null) {
                store.users.add(u);
            }
        }

        // modifyFlag false: a first password, set right after an SMS login; true: a change,
        // allowed with the SMS code (smsToken) last sent to the user's phone.
        server.on(API + "v1/user/editPassoword", r -> {
            Store.User user = Endpoints.user(store, r);
            String password = r.param("password");
            if (password == null || password.isEmpty()) {
                throw new Failure(REFUSED, "请输入密码");
            }
            if (Boolean.parseBoolean(r.param("modifyFlag"))) {
                String why = store.checkSmsCode(user.phone, r.param("smsToken"));
                if (why != null) {
                    throw new Failure(REFUSED, why);
                }
                store.smsCodes.remove(user.phone);
            } else if (user.password != null && !user.password.isEmpty()) {
                throw new Failure(REFUSED, "您已设置过密码，请通过验证码修改");
            }
            user.password = password;
            return null;
        });

        server.on(API + "v1/user/logout", r -> {
            Endpoints.user(store, r);
            store.sessions.remove(r.token);
            return null;
        });

        // The new phone's SMS code; the phone must be free. What the server keeps by phone follows.
        server.on(API + "v1/user/updatePhoneNo", r -> {
            Store.User user = Endpoints.user(store, r);
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Failure(REFUSED, "请输入正确的手机号码");
            }
            String why = store.checkSmsCode(phone, r.param("smsCode"));
            if (why != null) {
                throw new Failure(REFUSED, why);
            }
            if (store.user(phone) != null) {
                throw new Failure(REFUSED, "该手机号已被注册");
            }
            store.smsCodes.remove(phone);
            movePhone(store, data, user.phone, phone);
            user.phone = phone;
            return null;
        });

        // The user and every session of it are gone; the app reads the null data as success.
        server.on(API + "v1/user/unsubscribe", r -> {
            Store.User user = Endpoints.user(store, r);
            store.users.remove(user);
            store.sessions.values().removeIf(s -> s.user == user);
            movePhone(store, data, user.phone, null);
            return null;
        });

        // ---- cars ----

        server.on(API + "v1/user/setDefaultCar", r -> {
            Store.User user = Endpoints.user(store, r);
            Store.Car chosen = car(user, r.param("carId"));
            for (Store.Car c : user.cars) {
                c.isDefault = c == chosen;
            }
            return null;
        });

        // The next car becomes the default when the default one goes.
        server.on(API + "v1/user/unBindCar", r -> {
            Store.User user = Endpoints.user(store, r);
            Store.Car car = car(user, r.param("carId"));
            user.cars.remove(car);
            if (car.isDefault && !user.cars.isEmpty()) {
                user.cars.get(0).isDefault = true;
            }
            return null;
        });

        server.on(API + "v1/user/queryCarById", r -> {
            Store.Car car = car(Endpoints.user(store, r), r.param("carId"));
            JsonObject v = vehicle(data, car.vehiclePlateNo);
            JsonObject out = v == null ? new JsonObject() : v.deepCopy();
            out.addProperty("id", car.id);
            out.addProperty("carNo", car.vehiclePlateNo);
            out.addProperty("vehicleHolder", car.vehicleHolder);
            out.addProperty("semiCarNo", Endpoints.nonNull(car.semiCarNo));
            out.addProperty("auditStatus", car.auditStatus);
            out.addProperty("remark", Endpoints.nonNull(car.suggestion));
            return imageUrls(server, out);
        });

        // The register's record of a plate (to fill the form), without the audit of any driver's car; null when unknown.
        server.on(API + "v1/user/cert/vehicle", r -> {
            Endpoints.user(store, r);
            JsonObject v = vehicle(data, r.param("vehiclePlateNo"));
            return v == null ? null : v.deepCopy();
        });

        server.on(API + "v1/user/addCar", r -> {
            Store.User user = Endpoints.user(store, r);
            JsonObject record = vehicleRecord(server, data, r);
            Store.Car car = new Store.Car();
            car.id = "car" + UUID.randomUUID().toString().substring(0, 8);
            car.isDefault = user.cars.isEmpty();
            keep(data, car, record);
            user.cars.add(car);
            return Collections.singletonMap("id", car.id);
        });

        // A changed car goes back to review.
        server.on(API + "v1/user/updateCar", r -> {
            Store.User user = Endpoints.user(store, r);
            Store.Car car = car(user, r.param("id"));
            JsonObject record = vehicleRecord(server, data, r);
            keep(data, car, record);
            return null;
        });

        // ---- expired certificates ----

        // The sections sent replace the documents on file (a car's go to waybillCarId, else the
        // default car) and are kept as one driver audit and/or one car audit.
        server.on(API + "v1/user/addDriverAndCarRawForUpdate", r -> {
            Store.User user = Endpoints.user(store, r);
            Map<String, String> person = new HashMap<>();
            Map<String, String> carDocs = new HashMap<>();
            JsonObject driverAudit = new JsonObject();
            JsonObject carAudit = new JsonObject();
            String[][] sections = {{"identityCard", "idCard", "idCardExpirationTime", "idCardFrontUrl", "idCardBackUrl"},
                    {"driverLicence", "drivingLicense", "drivingLicenseExpirationTime", "drivingLicenseUrl", "drivingLicenseSubUrl"},
                    {"roadTransportQualificationCertificate", "qualification", "qualificationExpirationTime", "transportBusinessQualificationUrl"},
                    {"carLicense", "runningLicense", "validityData", "licenseValidityUrl"},
                    {"trailerLicense", "semiDriving", "validityData", "licenseValidityUrl"}};
            for (String[] section : sections) {
                JsonElement sent = r.json.get(section[0]);
                if (sent == null || !sent.isJsonObject()) {
                    continue;
                }
                JsonObject part = sent.getAsJsonObject();
                for (int i = 3; i < section.length; i++) {
                    // a photo kept from the previous audit comes back as the URL its detail gave
                    String key = text(part, section[i]).replace(server.baseUrl() + API + "v1/image?path=", "");
                    if (!store.images.containsKey(key)) {
                        throw new Failure(REFUSED, "图片未上传：" + section[i]);
                    }
                    part.addProperty(section[i], key);
                }
                boolean isCar = section[1].equals("runningLicense") || section[1].equals("semiDriving");
                (isCar ? carDocs : person).put(section[1], expiry(text(part, section[2])));
                (isCar ? carAudit : driverAudit).add(section[0], part);
            }
            if (person.isEmpty() && carDocs.isEmpty()) {
                throw new Failure(REFUSED, "请上传需要更新的证件");
            }
            Store.Car car = null;
            if (!carDocs.isEmpty()) {
                String carId = r.param("waybillCarId");
                car = carId == null || carId.isEmpty() ? user.defaultCar() : car(user, carId);
                if (car == null) {
                    throw new Failure(REFUSED, "车辆不存在");
                }
                car.certificates.putAll(carDocs);
                carAudit.addProperty("id", "ca" + UUID.randomUUID().toString().substring(0, 8));
                carAudit.addProperty("carId", car.id);
                carAudit.addProperty("carNo", car.vehiclePlateNo);
                carAudit.addProperty("auditStatus", "1");
                data.carAudits.add(carAudit);
            }
            if (!person.isEmpty()) {
                user.certificates.putAll(person);
                driverAudit.addProperty("id", "da" + UUID.randomUUID().toString().substring(0, 8));
                driverAudit.addProperty("phone", user.phone);
                driverAudit.addProperty("fullName", Endpoints.nonNull(user.fullName));
                driverAudit.addProperty("auditStatus", "1");
                data.driverAudits.add(driverAudit);
            }
            return null;
        });

        server.on(API + "v1/user/getDriverAuditDetail", r -> imageUrls(server, audit(data.driverAudits, Endpoints.user(store, r).phone, "phone", r)));

        server.on(API + "v1/user/getCarAuditDetail", r -> {
            Store.User user = Endpoints.user(store, r);
            JsonObject audit = audit(data.carAudits, null, null, r);
            car(user, text(audit, "carId"));
            return imageUrls(server, audit);
        });

        // ---- e-signature ----

        server.on(API + "v1/agreement/signature", r -> {
            String key = data.signatures.get(Endpoints.user(store, r).phone);
            return key == null ? null : Collections.singletonMap("signatureUrl", server.baseUrl() + API + "v1/image?path=" + key);
        });

        // signatureKey: an image the server holds; smsCode: the code last sent to the user's phone.
        server.on(API + "v1/agreement/config/signature", r -> {
            Store.User user = Endpoints.user(store, r);
            String why = store.checkSmsCode(user.phone, r.param("smsCode"));
            if (why != null) {
                throw new Failure(REFUSED, why);
            }
            String key = r.param("signatureKey");
            if (key == null || !store.images.containsKey(key)) {
                throw new Failure(REFUSED, "请先上传签名图片");
            }
            store.smsCodes.remove(user.phone);
            data.signatures.put(user.phone, key);
            return null;
        });
    }

    // ---- for the certificate endpoints ----

    /** The id of the user's (driver) or the car's (car) latest certificate update, or "". */
    static String latestAuditId(Store store, boolean driver, String owner) {
        Account data = DATA.get(store);
        String id = "";
        for (JsonObject audit : driver ? data.driverAudits : data.carAudits) {
            if (owner != null && owner.equals(text(audit, driver ? "phone" : "carId"))) {
                id = text(audit, "id");
            }
        }
        return id;
    }

    /** The register's record of the plate (null when it holds none), for the certification endpoints. */
    static JsonObject vehicle(Store store, String plate) {
        return vehicle(DATA.get(store), plate);
    }

    // ---- for tests ----

    /** The user of the phone as the server holds it: name, phone, cars (default first) and signature; null when there is none. */
    public static JsonObject account(StubServer server, String phone) {
        synchronized (server.store) {
            Store.User user = server.store.user(phone);
            if (user == null) {
                return null;
            }
            JsonObject out = GSON.toJsonTree(user).getAsJsonObject();
            out.add("cars", GSON.toJsonTree(carsDefaultFirst(user)));
            out.addProperty("signature", DATA.get(server.store).signatures.get(phone));
            return out;
        }
    }

    // ---- helpers ----

    /** The audit of the request's id, which must belong to the owner when one is given. */
    private static JsonObject audit(List<JsonObject> audits, String owner, String ownerField, Request r) throws Failure {
        for (JsonObject audit : audits) {
            if (text(audit, "id").equals(r.param("id")) && (owner == null || owner.equals(text(audit, ownerField)))) {
                return audit.deepCopy();
            }
        }
        throw new Failure(REFUSED, "审核记录不存在");
    }

    /** The photos of a record (or of its sections) as URLs of the image service: the forms load them as they are (and send them back). */
    private static JsonObject imageUrls(StubServer server, JsonObject record) {
        for (String name : new ArrayList<>(record.keySet())) {
            if (record.get(name).isJsonObject()) {
                imageUrls(server, record.getAsJsonObject(name));
            } else if (server.store.images.containsKey(text(record, name))) {
                record.addProperty(name, server.baseUrl() + API + "v1/image?path=" + text(record, name));
            }
        }
        return record;
    }

    /** What the server keeps by phone follows the user to a new phone (null: the user is gone). */
    private static void movePhone(Store store, Account data, String from, String to) {
        for (Store.Waybill w : store.waybills) {
            if (to != null && from.equals(w.driverPhone)) {
                w.driverPhone = to;
            }
        }
        for (JsonObject audit : data.driverAudits) {
            if (to != null && from.equals(text(audit, "phone"))) {
                audit.addProperty("phone", to);
            }
        }
        String signature = data.signatures.remove(from);
        if (signature != null && to != null) {
            data.signatures.put(to, signature);
        }
        CertWalletEndpoints.movePhone(store, from, to);
    }

    /** The user's cars with the default one first. */
    static List<Store.Car> carsDefaultFirst(Store.User user) {
        List<Store.Car> cars = new ArrayList<>(user.cars);
        Store.Car first = user.defaultCar();
        if (first != null) {
            cars.remove(first);
            cars.add(0, first);
        }
        return cars;
    }

    private static Store.Car car(Store.User user, String id) throws Failure {
        for (Store.Car car : user.cars) {
            if (car.id.equals(id)) {
                return car;
            }
        }
        throw new Failure(REFUSED, "车辆不存在");
    }

    private static JsonObject vehicle(Account data, String plate) {
        for (JsonObject v : data.vehicles) {
            if (text(v, "carNo").equals(plate)) {
                return v;
            }
        }
        return null;
    }

    /** A new or changed car: the required fields, images the server holds and readable expiry dates. */
    private static JsonObject vehicleRecord(StubServer server, Account data, Request r) throws Failure {
        JsonObject record = new JsonObject();
        for (String name : r.json.keySet()) {
            JsonElement value = r.json.get(name);
            if (value.isJsonPrimitive() && !"id".equals(name)) {
                record.add(name, value);
            }
        }
        for (String name : CAR_REQUIRED) {
            if (text(record, name).trim().isEmpty()) {
                throw new Failure(REFUSED, "缺少参数：" + name);
            }
        }
        JsonObject onFile = vehicle(data, text(record, "carNo"));
        for (String name : CAR_IMAGES) {
            // a photo kept from queryCarById comes back as its URL
            String key = text(record, name).replace(server.baseUrl() + API + "v1/image?path=", "");
            boolean kept = onFile != null && key.equals(text(onFile, name));
            if (!key.isEmpty() && !kept && !server.store.images.containsKey(key)) {
                throw new Failure(REFUSED, "图片未上传：" + name);
            }
            if (!key.isEmpty()) {
                record.addProperty(name, key);
            }
        }
        expiry(text(record, "runningLicenseValidityData"));
        if (!text(record, "semiDrivingLicenseValidityData").isEmpty()) {
            expiry(text(record, "semiDrivingLicenseValidityData"));
        }
        return record;
    }

    /** Keeps the record in the register (replacing the plate's old one) and the car's plate, holder and expiry dates. */
    private static void keep(Account data, Store.Car car, JsonObject record) throws Failure {
        data.vehicles.remove(vehicle(data, car.vehiclePlateNo));
        data.vehicles.remove(vehicle(data, text(record, "carNo")));
        data.vehicles.add(record);
        car.vehiclePlateNo = text(record, "carNo");
        car.vehicleHolder = text(record, "vehicleHolder");
        car.semiCarNo = text(record, "semiCarNo");
        car.certificates.put("runningLicense", expiry(text(record, "runningLicenseValidityData")));
        if (!text(record, "semiDrivingLicenseValidityData").isEmpty()) {
            car.certificates.put("semiDriving", expiry(text(record, "semiDrivingLicenseValidityData")));
        }
        car.auditStatus = "1";
        car.suggestion = "";
    }

    /**
     * An expiry date as yyyy-MM-dd: yyyy-MM-dd, yyyyMMdd, a month (yyyy-MM or yyyyMM: its last
     * day) or 长期; refused when it cannot be read.
     */
    static String expiry(String value) throws Failure {
        String digits = value == null ? "" : value.replace("-", "");
        LocalDate date;
        try {
            date = "长期".equals(value) ? LocalDate.of(9999, 12, 31) : digits.length() == 6
                    ? YearMonth.parse(digits, DateTimeFormatter.ofPattern("yyyyMM")).atEndOfMonth()
                    : LocalDate.parse(digits, DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            throw new Failure(REFUSED, "证件有效期格式不正确");
        }
        return date.toString();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static Account load() {
        return Store.read("account.json", Account.class);
    }
}
