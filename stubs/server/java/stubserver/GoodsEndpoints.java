// The goods endpoints of the back-end stand-in: a source's online and offline detail, the check
// that a driver may grab goods (v1/user/cert/valid) and grabbing itself (v1/waybill/order/create),
// which adds a waybill to the store; sign-ups for offline goods, running lines, goods owners'
// zones and port quotations. The details beyond the list's fields (addresses, contacts, terms,
// oil rules) come from data/goods.json, which may also add users.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Failure;

final class GoodsEndpoints {

    private static final String API = "/app/api/";
    private static final int REFUSED = 10001;
    /** cert/valid: the driver is not certified / has no certified car (the app then asks to certify). */
    private static final int DRIVER_NOT_CERTIFIED = 21004;
    private static final int CAR_NOT_CERTIFIED = 21005;

    /** The contents of data/goods.json. */
    static class Goods {
        /** Per source id: the detail fields, with "owner" and "agent" for the online detail. */
        Map<String, JsonObject> details = new HashMap<>();
        List<Store.User> users = new ArrayList<>();
        /** Offline goods beyond seed.json's, sign-ups, running lines and port quotations. */
        List<Store.Source> sources = new ArrayList<>();
        List<Store.Enroll> enrolls = new ArrayList<>();
        List<Store.RunLine> runLines = new ArrayList<>();
        List<JsonObject> quotations = new ArrayList<>();
    }

    private GoodsEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Goods goods = load();
        for (Store.User u : goods.users) {
            if (store.user(u.phone) == null) {
                store.users.add(u);
            }
        }
        store.sources.addAll(goods.sources);
        store.enrolls.addAll(goods.enrolls);
        store.runLines.addAll(goods.runLines);

        server.on(API + "v1/source/online/detail", r -> onlineDetail(source(store, r.param("id"), true), goods));

        // isWayBill true: id is one of the driver's waybills, shown with its sending record.
        server.on(API + "v1/source/offline/detail", r -> {
            Store.User user = Endpoints.user(store, r);
            Store.Waybill waybill = null;
            String sourceId = r.param("id");
            if (Boolean.parseBoolean(r.param("isWayBill"))) {
                for (Store.Waybill w : store.waybills) {
                    if (w.id.equals(sourceId) && w.driverPhone.equals(user.phone)) {
                        waybill = w;
                    }
                }
                if (waybill == null) {
                    throw new Failure(REFUSED, "运单不存在");
                }
                sourceId = waybill.sourceId;
            }
            return offlineDetail(source(store, sourceId, false), goods, user, waybill, store);
        });

        server.on(API + "v1/user/cert/valid", r -> {
            checkCertified(Endpoints.user(store, r));
            return null;
        });

        // carNo is the plate of one of the driver's cars; oilRate one of the source's rates.
        server.on(API + "v1/waybill/order/create", r -> {
            Store.User user = Endpoints.user(store, r);
            checkCertified(user);
            if (!user.lufeitongSigned) {
                throw new Failure(REFUSED, "请先完成电子签约");
            }
            Store.Source s = source(store, r.param("sourceId"), true);
            if (!"1".equals(s.status)) {
                throw new Failure(REFUSED, "货源已下架");
            }
            Store.Car car = null;
            for (Store.Car c : user.cars) {
                if (c.vehiclePlateNo.equals(r.param("carNo"))) {
                    car = c;
                }
            }
            if (car == null) {
                throw new Failure(REFUSED, "请选择车辆");
            }
            JsonObject detail = details(goods, s.id);
            JsonElement rates = detail.get("oilRateList");
            if (rates != null && rates.isJsonArray() && rates.getAsJsonArray().size() > 0
                    && !rates.getAsJsonArray().contains(new Gson().toJsonTree(Endpoints.nonNull(r.param("oilRate"))))) {
                throw new Failure(REFUSED, "油卡比例不符合货源要求");
            }
            Store.Waybill w = new Store.Waybill();
            LocalDateTime now = LocalDateTime.now();
            w.driverPhone = user.phone;
            w.id = "wb" + (4001 + store.waybills.size());
            w.waybillOrderNo = "YD" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + store.waybills.size();
            w.waybillOrderStatus = 1;
            w.isWaybill = 1;
            w.sourceId = s.id;
            w.origin = Endpoints.place(s.sendProvince, s.sendCity, s.sendCounty);
            w.destination = Endpoints.place(s.receiveProvince, s.receiveCity, s.receiveCounty);
            w.sendAddress = string(detail, "sendAddress");
            w.receiveAddress = string(detail, "receiveAddress");
            w.sourceBrand = s.sourceBrand;
            w.sourceOwner = s.sourceOwner;
            w.label = s.label;
            w.freight = s.transportPrice;
            w.unit = s.transportUnit;
            w.payType = string(detail, "payType");
            w.carrierAmount = r.param("carryAmount");
            w.actualAmount = "";
            w.arrivedAmount = "";
            w.carNum = car.vehiclePlateNo;
            w.assessStatus = "0";
            w.waybillOrderTime = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            w.waybillLoadTime = "";
            w.waybillCompleteTime = "";
            store.waybills.add(w);
            return java.util.Collections.singletonMap("id", w.id);
        });
        registerMarket(server, goods);
    }

    /** The sign-ups, running lines, zones and port quotations. */
    private static void registerMarket(StubServer server, Goods goods) {
        Store store = server.store;

        // 报名: a certified driver signs up for open offline goods, once while the sign-up stands.
        server.on(API + "v1/findcar/enroll/", r -> {
            Store.User user = Endpoints.user(store, r);
            checkCertified(user);
            Store.Source s = source(store, r.rest, false);
            if (!"1".equals(s.status)) {
                throw new Failure(REFUSED, "货源已下架");
            }
            if (enrollment(store, user, s.id) != null) {
                throw new Failure(REFUSED, "您已报名该货源");
            }
            Store.Enroll e = new Store.Enroll();
            e.id = "en" + (5001 + store.enrolls.size());
            e.phone = user.phone;
            e.sourceId = s.id;
            e.addTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            store.enrolls.add(e);
            return java.util.Collections.singletonMap("id", e.id);
        });

        // My sign-ups, newest first, with the goods and their owner as ResSignup reads them.
        server.on(API + "v1/enroll", r -> {
            Store.User user = Endpoints.user(store, r);
            List<Object> rows = new ArrayList<>();
            for (Store.Enroll e : store.enrolls) {
                Store.Source s = e.phone.equals(user.phone) ? source(store, e.sourceId, false) : null;
                if (s != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", e.id);
                    row.addProperty("findCarId", s.id);
                    row.addProperty("status", e.status);
                    row.addProperty("sourceBrand", s.sourceBrand);
                    row.addProperty("goodsUnit", Integer.parseInt(s.transportUnit));
                    row.addProperty("shipFee", s.transportPrice);
                    row.addProperty("addTime", e.addTime);
                    row.add("user", object("companyName", s.sourceOwner, "photo", ""));
                    row.add("saddr", object("province", s.sendProvince, "city", s.sendCity));
                    row.add("raddr", object("province", s.receiveProvince, "city", s.receiveCity));
                    rows.add(0, row);
                }
            }
            return Endpoints.page(rows, r);
        });

        // 取消报名 (DELETE v1/enroll/{id}): only a sign-up that no car was sent for yet.
        server.on(API + "v1/enroll/", r -> {
            Store.User user = Endpoints.user(store, r);
            for (Store.Enroll e : store.enrolls) {
                if (e.id.equals(r.rest) && e.phone.equals(user.phone)) {
                    if (e.status != 0) {
                        throw new Failure(REFUSED, "该报名不能取消");
                    }
                    e.status = 2;
                    return null;
                }
            }
            throw new Failure(REFUSED, "报名不存在");
        });

        // 常跑线路: the driver's lines, each with the open goods on it and their distance.
        server.on(API + "v1/run/list", r -> {
            Store.User user = Endpoints.user(store, r);
            List<Object> rows = new ArrayList<>();
            for (Store.RunLine line : store.runLines) {
                if (!line.phone.equals(user.phone)) {
                    continue;
                }
                JsonObject row = new Gson().toJsonTree(line).getAsJsonObject();
                row.remove("phone");
                int count = 0;
                String distance = "";
                for (Store.Source s : store.sources) {
                    if ("1".equals(s.status) && Endpoints.matches(line.originProvince, s.sendProvince)
                            && Endpoints.matches(line.originCity, s.sendCity) && Endpoints.matches(line.originCounty, s.sendCounty)
                            && Endpoints.matches(line.targetProvince, s.receiveProvince)
                            && Endpoints.matches(line.targetCity, s.receiveCity) && Endpoints.matches(line.targetCounty, s.receiveCounty)) {
                        count++;
                        distance = distance.isEmpty() ? s.transportDistance : distance;
                    }
                }
                row.addProperty("sourceCount", count);
                row.addProperty("transportDistance", distance);
                rows.add(row);
            }
            return Endpoints.page(rows, r);
        });

        // 添加线路: a start and an end province at least (the app's submit needs both places).
        server.on(API + "v1/runroute/save", r -> {
            Store.User user = Endpoints.user(store, r);
            Store.RunLine line = new Store.RunLine();
            line.phone = user.phone;
            line.originProvince = Endpoints.nonNull(r.param("originProvince"));
            line.originCity = Endpoints.nonNull(r.param("originCity"));
            line.originCounty = Endpoints.nonNull(r.param("originCounty"));
            line.targetProvince = Endpoints.nonNull(r.param("targetProvince"));
            line.targetCity = Endpoints.nonNull(r.param("targetCity"));
            line.targetCounty = Endpoints.nonNull(r.param("targetCounty"));
            if (line.originProvince.isEmpty() || line.targetProvince.isEmpty()) {
                throw new Failure(REFUSED, "请选择起点和终点");
            }
            store.runLines.add(line);
            return java.util.Collections.singletonMap("id", "run" + store.runLines.size());
        });

        // 专区: the goods owners with open goods, most goods first, each with where they send from.
        server.on(API + "v1/prefecture/list", r -> {
            Map<String, JsonObject> owners = new java.util.LinkedHashMap<>();
            for (Store.Source s : store.sources) {
                if (!"1".equals(s.status)) {
                    continue;
                }
                JsonObject owner = owners.computeIfAbsent(s.offerorUserId, id -> object("companyName", s.sourceOwner,
                        "location", Endpoints.place(s.sendProvince, s.sendCity, "")));
                owner.addProperty("offerorUserId", s.offerorUserId);
                owner.addProperty("sourceCount", owner.has("sourceCount") ? owner.get("sourceCount").getAsInt() + 1 : 1);
            }
            List<JsonObject> rows = new ArrayList<>(owners.values());
            rows.sort((a, b) -> b.get("sourceCount").getAsInt() - a.get("sourceCount").getAsInt());
            return Endpoints.page(rows, r);
        });

        // 行情报价: the port quotations, newest first.
        server.on(API + "v1/portquote", r -> {
            List<JsonObject> rows = new ArrayList<>(goods.quotations);
            rows.sort((a, b) -> b.get("updateTime").getAsString().compareTo(a.get("updateTime").getAsString()));
            return Endpoints.page(rows, r);
        });
    }

    /** The driver's sign-up for the source that stands (signed up or a car sent), or null. */
    private static Store.Enroll enrollment(Store store, Store.User user, String sourceId) {
        for (Store.Enroll e : store.enrolls) {
            if (e.phone.equals(user.phone) && e.sourceId.equals(sourceId) && e.status != 2) {
                return e;
            }
        }
        return null;
    }

    private static JsonObject object(String name1, String value1, String name2, String value2) {
        JsonObject o = new JsonObject();
        o.addProperty(name1, value1);
        o.addProperty(name2, value2);
        return o;
    }

    private static Goods load() {
        return Store.read("goods.json", Goods.class);
    }

    /** The driver may grab goods once certified as a driver and with a certified default car. */
    private static void checkCertified(Store.User user) throws Failure {
        if (user.certType != 3 || user.certStatus != 2) {
            throw new Failure(DRIVER_NOT_CERTIFIED, "您还未通过司机认证，请先完成认证");
        }
        Store.Car car = user.defaultCar();
        if (car == null || !"2".equals(car.auditStatus)) {
            throw new Failure(CAR_NOT_CERTIFIED, "您还没有已认证的车辆，请先完成车辆认证");
        }
    }

    /** The source with this id that is online (or offline), else a refusal. */
    private static Store.Source source(Store store, String id, boolean online) throws Failure {
        for (Store.Source s : store.sources) {
            if (s.id.equals(id) && s.onlineGood == online) {
                return s;
            }
        }
        throw new Failure(REFUSED, "货源不存在");
    }

    private static JsonObject details(Goods goods, String id) {
        JsonObject detail = goods.details.get(id);
        return detail == null ? new JsonObject() : detail.deepCopy();
    }

    /** GoodDetailData: the list's fields, the detail fields, and the owner and agent. */
    private static JsonObject onlineDetail(Store.Source s, Goods goods) {
        JsonObject data = details(goods, s.id);
        JsonObject owner = data.has("owner") ? data.remove("owner").getAsJsonObject() : new JsonObject();
        owner.addProperty("companyName", s.sourceOwner);
        data.add("sourceOwner", owner);
        if (data.has("agent")) {
            data.add("agentInfo", data.remove("agent"));
        }
        data.addProperty("id", s.id);
        data.addProperty("sourceType", s.sourceType);
        data.addProperty("offerorUserId", s.offerorUserId);
        data.addProperty("offerorUserName", s.offerorUserName);
        data.addProperty("sourceBrand", s.sourceBrand);
        data.addProperty("freight", s.transportPrice);
        data.addProperty("transportUnit", s.transportUnit);
        data.addProperty("label", s.label);
        data.addProperty("amount", s.amountStr);
        if (!data.has("leftAmount")) {
            data.addProperty("leftAmount", s.amountStr);
        }
        data.addProperty("vehicleSpecification", s.carSpec);
        data.addProperty("sendProvinceCity", Endpoints.place(s.sendProvince, s.sendCity, ""));
        data.addProperty("sendCounty", s.sendCounty);
        data.addProperty("receiveProvinceCity", Endpoints.place(s.receiveProvince, s.receiveCity, ""));
        data.addProperty("receiveCounty", s.receiveCounty);
        return data;
    }

    /** GoodOfflineData: enrolled is whether this driver's sign-up for the source stands. */
    private static JsonObject offlineDetail(Store.Source s, Goods goods, Store.User user, Store.Waybill w, Store store) {
        JsonObject data = details(goods, s.id);
        data.addProperty("enrolled", enrollment(store, user, s.id) != null);
        JsonObject sourceInfo = data.has("sourceInfo") ? data.getAsJsonObject("sourceInfo") : new JsonObject();
        sourceInfo.addProperty("amount", s.amountStr);
        data.add("sourceInfo", sourceInfo);
        if (w != null) {
            JsonObject sendCar = new JsonObject();
            sendCar.addProperty("settleNo", w.waybillOrderNo);
            sendCar.addProperty("sendTime", w.waybillOrderTime);
            sendCar.addProperty("sendAmount", w.carrierAmount);
            data.add("sendCarInfo", sendCar);
        }
        data.addProperty("id", w != null ? w.id : s.id);
        data.addProperty("sourceBrand", s.sourceBrand);
        data.addProperty("freight", s.transportPrice);
        data.addProperty("transportUnit", s.transportUnit);
        data.addProperty("sendProvinceCity", Endpoints.place(s.sendProvince, s.sendCity, ""));
        data.addProperty("sendCounty", s.sendCounty);
        data.addProperty("receiveProvinceCity", Endpoints.place(s.receiveProvince, s.receiveCity, ""));
        data.addProperty("receiveCounty", s.receiveCounty);
        data.addProperty("sendInfo", Endpoints.place(s.sendProvince, s.sendCity, s.sendCounty) + " " + string(data, "sendAddress"));
        data.addProperty("receiveInfo", Endpoints.place(s.receiveProvince, s.receiveCity, s.receiveCounty) + " " + string(data, "receiveAddress"));
        return data;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
