// In-memory data of the back-end stand-in (StubServer), seeded from data/seed.json on the
// class path: users with their certificates, cars and e-sign state, sessions (token -> user), the
// SMS codes "sent" (stored, so a test can read them), the dictionary, app versions, splash themes,
// home popups, banners, goods sources, waybills, oil stations and fuel names.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** How long a sent SMS code may be used. */
    static final long SMS_CODE_VALID_MILLIS = 5 * 60 * 1000L;

    static class User {
        String phone;
        String password;
        String fullName;
        String photo;
        String identityCard;
        String allMoney;
        String oilMoney;
        /** Certification as the app reads it: type 3 is a driver; status 0 none, 1 in review, 2 passed, 3 refused. */
        int certType;
        int certStatus;
        String opinion;
        /** Member (VIP) state: not a member unless granted. */
        boolean vip;
        boolean lufeitongSigned;
        /** Expiry dates (yyyy-MM-dd) of the personal documents: idCard, drivingLicense, qualification. */
        Map<String, String> certificates = new HashMap<>();
        List<Car> cars = new ArrayList<>();
        List<String> favoriteStations = new ArrayList<>();

        Car defaultCar() {
            for (Car car : cars) {
                if (car.isDefault) {
                    return car;
                }
            }
            return cars.isEmpty() ? null : cars.get(0);
        }
    }

    static class Car {
        String id;
        String vehiclePlateNo;
        String vehicleHolder;
        /** "0" none, "1" in review, "2" passed, "3" incomplete, "4" refused. */
        String auditStatus;
        String suggestion;
        String semiCarNo;
        boolean isDefault;
        /** Expiry dates (yyyy-MM-dd) of the car documents: runningLicense, semiDriving. */
        Map<String, String> certificates = new HashMap<>();
    }

    static class Session {
        final String token;
        final User user;
        String oilToken;

        Session(String token, User user) {
            this.token = token;
            this.user = user;
        }
    }

    static class SmsCode {
        final String code;
        final long sentAt;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    static class Version {
        String project;
        String version;
        String downloadUrl;
        boolean forceUpdate;
        String description;
    }

    static class Theme {
        String platform;
        String themeImage;
        String publishTime;
    }

    static class Popup {
        String id;
        String articleTitle;
        String content;
        boolean open;
        String publishTime;
        /** Device identifications and user phones that have read it. */
        Set<String> readers = new LinkedHashSet<>();
        /** The device identification that last asked for it. */
        String lastAsker;
    }

    static class Banner {
        String picUrl;
        int sort;
        boolean enabled;
    }

    static class Source {
        String id;
        /** "1" offline, "2" single, "3" batch. */
        String sourceType;
        boolean onlineGood;
        /** "1" open, "0" closed. */
        String status;
        String sendProvince;
        String sendCity;
        String sendCounty;
        String receiveProvince;
        String receiveCity;
        String receiveCounty;
        String transportPrice;
        String transportUnit;
        String transportDistance;
        String sourceBrand;
        String amountStr;
        String carSpec;
        String sourceOwner;
        String label;
        String offerorUserId;
        String offerorUserName;
        String publishTime;
    }

    static class Waybill {
        String driverPhone;
        String id;
        String waybillOrderNo;
        int waybillOrderStatus;
        int isWaybill;
        String sourceId;
        String origin;
        String destination;
        String sendAddress;
        String receiveAddress;
        String sourceBrand;
        String sourceOwner;
        String label;
        String freight;
        String unit;
        String payType;
        String carrierAmount;
        String actualAmount;
        String arrivedAmount;
        String carNum;
        String assessStatus;
        String waybillOrderTime;
        String waybillLoadTime;
        String waybillCompleteTime;
        /** Receipt image keys, as a list and comma-joined (as the app reads them), when they came, why refused. */
        List<String> receipts = new ArrayList<>();
        String orderReceipts = "";
        String waybillReceiptsTime;
        String orderReceiptsRefuse;
        /** The exception the driver reported: its type (dict orderExceptionType), remark and time. */
        String orderExceptionType;
        String orderExceptionRemark;
        String orderExceptionTime;
        /** When the driver last reminded the owner to confirm the receipts. */
        String remindTime;
        /** The driver's appraisal: four star levels and a text. */
        List<Integer> discussLevels;
        String discussContent;
        /** Unloading: the place to navigate to ("lng,lat"), the queue number and the unloading point. */
        String pygtDispatchUnloadAddressMap;
        String pygtDispatchSortNumber;
        String pygtDispatchUnloadAddress;
        /** Factory entry: the applications the waybill takes ("1"), the entry codes and the audit ("1" passed). */
        String pygtDisplayApplyAdmittance;
        String tmsDisplayApplyAdmittance;
        String pygtQrCode;
        String tmsQrCode;
        String pygtDispatchAuditResult;
        String sourceSupplier;
        /** charge_type as the list reads it: 1 takes a loading bill (上传装货单) before it is loaded. */
        int originWaybillStatus;
        /** The loading bill's photo keys, as 上传装货单 sent them. */
        List<String> loadReceipts;
        /**
         * "1" when the waybill's shipping note goes to the national freight platform: the app then
         * starts the location upload when it is loaded and stops it when the receipts are uploaded.
         */
        String isStartWlhyUpload;
        String isStopWlhyUpload;
        /** The settlement of a settled waybill (SettleData's fields). */
        Map<String, String> settleAccounts;
    }

    /** A driver's sign-up for offline goods: status 0 signed up, 1 sent a car, 2 cancelled. */
    static class Enroll {
        String id;
        String phone;
        String sourceId;
        int status;
        String addTime;
    }

    /** A driver's running line (常跑线路): from one place to another, county and city optional. */
    static class RunLine {
        String phone;
        String originProvince;
        String originCity;
        String originCounty;
        String targetProvince;
        String targetCity;
        String targetCounty;
    }

    static class Fuel {
        String fuelNo;
        String fuelName;
        String price;
        String guidePrice;
        String isDiscount;
        Integer status;
    }

    static class Gun {
        String fuelNo;
        String fuelName;
        List<String> gunNumList = new ArrayList<>();
    }

    static class Station {
        String id;
        String stationName;
        String brandName;
        String province;
        String city;
        String area;
        String address;
        String lat;
        String lng;
        int isStop;
        int isHighspeed;
        Integer isInputMoney;
        String oilUnit;
        String logo;
        String openTime;
        String tel;
        String platform;
        String platformName;
        List<Fuel> fuels = new ArrayList<>();
        List<Gun> oilFuelGunList = new ArrayList<>();
    }

    static class FuelType {
        String fuelType;
        List<String> fuelName = new ArrayList<>();
    }

    /** Customer service phone shown on the mine page. */
    String contact;
    List<User> users = new ArrayList<>();
    JsonObject dict = new JsonObject();
    List<Version> versions = new ArrayList<>();
    List<Theme> themes = new ArrayList<>();
    List<Popup> popups = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Source> sources = new ArrayList<>();
    /** The waybill list's tab titles (sent as "search") with the statuses each tab shows. */
    Map<String, List<Integer>> waybillTabs = new HashMap<>();
    List<Waybill> waybills = new ArrayList<>();
    List<Station> stations = new ArrayList<>();
    List<FuelType> fuelTypes = new ArrayList<>();
    /** Sign-ups and running lines, seeded from data/goods.json. */
    List<Enroll> enrolls = new ArrayList<>();
    List<RunLine> runLines = new ArrayList<>();

    final transient Map<String, Session> sessions = new HashMap<>();
    final transient Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Images uploaded to the image service (v1/image), by the key it answered. */
    final transient Map<String, byte[]> images = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    private Store() {
    }

    /** Reads the seed data from the class path resource data/seed.json. */
    public static Store load() {
        return read("seed.json", Store.class);
    }

    /** Reads one data file (class path resource data/<file>) into the given type. */
    static <T> T read(String file, Class<T> type) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("data/" + file)) {
            if (in == null) {
                throw new IllegalStateException("data/" + file + " is not on the class path");
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read data/" + file, e);
        }
    }

    User user(String phone) {
        for (User user : users) {
            if (user.phone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /** A new session for the user; returns its token. */
    synchronized String openSession(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(token, user));
        return token;
    }

    /** Stores a new 4-digit code for the phone (the "sent" SMS; the app's code fields take 4) and returns it. */
    synchronized String sendSmsCode(String phone) {
        String code = String.format("%04d", random.nextInt(10_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis()));
        return code;
    }

    /** Null when the code matches the last one sent to the phone and is still valid, else why not. */
    synchronized String checkSmsCode(String phone, String code) {
        SmsCode sent = smsCodes.get(phone);
        if (sent == null) {
            return "请先获取验证码";
        }
        if (System.currentTimeMillis() - sent.sentAt > SMS_CODE_VALID_MILLIS) {
            return "验证码已过期，请重新获取";
        }
        return sent.code.equals(code) ? null : "验证码错误";
    }

    // ---- for tests ----

    /** The last SMS code "sent" to the phone, or null. */
    public synchronized String smsCode(String phone) {
        SmsCode sent = smsCodes.get(phone);
        return sent == null ? null : sent.code;
    }

    /** Logs a seeded user in, as the login endpoint does after checking the code or password; returns the token. */
    public synchronized String login(String phone) {
        User user = user(phone);
        if (user == null) {
            throw new IllegalArgumentException("no such user: " + phone);
        }
        return openSession(user);
    }

    /** The source ids of the phone's waybills, in the order they were made. */
    public synchronized List<String> waybillSources(String phone) {
        List<String> ids = new ArrayList<>();
        for (Waybill w : waybills) {
            if (w.driverPhone.equals(phone)) {
                ids.add(w.sourceId);
            }
        }
        return ids;
    }

    /** The oil card balance of the phone's user. */
    public synchronized String oilMoney(String phone) {
        return user(phone).oilMoney;
    }

    /** The ids of the stations that the phone's user keeps as favourites. */
    public synchronized List<String> favoriteStations(String phone) {
        return new ArrayList<>(user(phone).favoriteStations);
    }

    /** A copy of the waybill as the server holds it, or null. */
    public synchronized JsonObject waybill(String id) {
        for (Waybill w : waybills) {
            if (w.id.equals(id)) {
                return new Gson().toJsonTree(w).getAsJsonObject();
            }
        }
        return null;
    }

    /** Puts the waybill into a state, as the owner's side would (tests start from a known one). */
    public synchronized void setWaybillStatus(String id, int status) {
        for (Waybill w : waybills) {
            if (w.id.equals(id)) {
                w.waybillOrderStatus = status;
            }
        }
    }

    /** Copies of the phone's sign-ups, in the order they were made. */
    public synchronized List<JsonObject> enrolls(String phone) {
        List<JsonObject> copies = new ArrayList<>();
        for (Enroll e : enrolls) {
            if (e.phone.equals(phone)) {
                copies.add(new Gson().toJsonTree(e).getAsJsonObject());
            }
        }
        return copies;
    }

    /** Copies of the phone's running lines, in the order they were saved. */
    public synchronized List<JsonObject> runLines(String phone) {
        List<JsonObject> copies = new ArrayList<>();
        for (RunLine line : runLines) {
            if (line.phone.equals(phone)) {
                copies.add(new Gson().toJsonTree(line).getAsJsonObject());
            }
        }
        return copies;
    }

    /** The login password of the phone's user ("" or null while none is set). */
    public synchronized String password(String phone) {
        return user(phone).password;
    }

    /** Whether the server still holds a session for the token. */
    public synchronized boolean hasSession(String token) {
        return token != null && sessions.containsKey(token);
    }

    /** The server forgets the session: the next call with this token is answered 401. */
    public synchronized void expire(String token) {
        sessions.remove(token);
    }
}
