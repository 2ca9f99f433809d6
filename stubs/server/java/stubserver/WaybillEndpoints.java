// The waybill endpoints of the back-end stand-in: a waybill's detail and tracking, and what the
// driver does to it from the list or the detail (cancel, confirm loading, apply for factory
// entry, remind, upload the loading bill or the receipts, report an exception, appraise, view the
// contract), each checking the waybill's state and moving it on; the contract's page, made from
// the waybill; plus the image service (v1/image) that receipts are uploaded to and images are read
// from. The route data that the list lacks (contacts, terms and the coordinates of both ends, by
// source id), the places' street addresses and the cars' last reported positions come from
// data/waybill.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Failure;

final class WaybillEndpoints {

    private static final String API = "/app/api/";
    private static final int REFUSED = 10001;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new Gson();

    /** The contents of data/waybill.json. */
    static class Data {
        /** Per source id: sendName, sendPhone, receiveName, receivePhone, the arrangements, sendLngLat, receiveLngLat. */
        Map<String, JsonObject> routes = new HashMap<>();
        /** Per plate: the car's last reported position (latAmap, lonAmap, province, city, country, utc...). */
        Map<String, JsonObject> cars = new HashMap<>();
        /** Per place (a waybill's sendAddress or receiveAddress): its street address, which the detail adds. */
        Map<String, String> places = new HashMap<>();
        /** Waybills beyond seed.json's: at the factory gate, unloading, settled. */
        List<Store.Waybill> waybills = new ArrayList<>();
    }

    private WaybillEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Data data = load();
        store.waybills.addAll(data.waybills);

        server.on(API + "v1/waybill/order/detail", r -> {
            Store.User user = Endpoints.user(store, r);
            Store.Waybill w = waybill(store, user, r.param("orderId"));
            JsonObject detail = row(server, w);
            JsonObject route = data.routes.getOrDefault(w.sourceId, new JsonObject());
            for (String key : new String[]{"sendName", "sendPhone", "receiveName", "receivePhone",
                    "transitArrange", "claimArrange", "otherArrange"}) {
                detail.addProperty(key, route.has(key) ? route.get(key).getAsString() : "");
            }
            detail.addProperty("sendAddressDetail", data.places.getOrDefault(w.sendAddress, ""));
            detail.addProperty("receiveAddressDetail", data.places.getOrDefault(w.receiveAddress, ""));
            detail.addProperty("buyerName", Endpoints.nonNull(user.fullName));
            detail.addProperty("buyerPhone", user.phone);
            Store.Source source = source(store, w.sourceId);
            if (source != null) {
                detail.addProperty("transportDistance", source.transportDistance);
                detail.addProperty("sourcePublicDate", source.publishTime);
            }
            return detail;
        });

        // The planned route from one end to the other, and where the car is while it is on the road.
        server.on(API + "v1/waybill/order/tracking", r -> {
            Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("orderId"));
            JsonObject route = data.routes.get(w.sourceId);
            List<Object> plans = new ArrayList<>();
            if (route != null) {
                Map<String, Object> plan = new LinkedHashMap<>();
                String from = route.get("sendLngLat").getAsString();
                String to = route.get("receiveLngLat").getAsString();
                plan.put("origin", from);
                plan.put("destination", to);
                plan.put("sendAddress", w.sendAddress);
                plan.put("receiveAddress", w.receiveAddress);
                plan.put("polyline", line(from, to, 10));
                plans.add(plan);
            }
            Map<String, Object> track = new LinkedHashMap<>();
            boolean onTheRoad = w.waybillOrderStatus == 2 || w.waybillOrderStatus == 11 || w.waybillOrderStatus == 17;
            if (onTheRoad && data.cars.containsKey(w.carNum)) {
                JsonObject car = data.cars.get(w.carNum).deepCopy();
                car.addProperty("carNum", w.carNum);
                car.addProperty("waybillOrderId", w.id);
                track.put("carLastLocalDTO", car);
            }
            track.put("carListTrack", new ArrayList<>());
            track.put("trackPlannings", plans);
            return track;
        });

        // 申请违约: a waybill not loaded yet is given up, and is cancelled by the driver.
        server.on(API + "v1/waybill/order/cancel", r -> {
            Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("id"));
            requireStatus(w, "当前运单不能申请违约", 1);
            w.waybillOrderStatus = 9;
            return null;
        });

        // 催单: asks the owner to confirm the receipts.
        server.on(API + "v1/waybill/order/remind", r -> {
            Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("id"));
            requireStatus(w, "当前运单无需催单", 3);
            w.remindTime = LocalDateTime.now().format(TIME);
            return null;
        });

        // 确认装货: a waiting waybill is loaded with the amount the driver enters. 上传装货单: a
        // charge_type 1 waybill that shows that button (not loaded yet) is loaded with the weight,
        // the loading time and the loading bill's photos (uploaded to the image service).
        server.on(API + "v1/waybill/order/onPassage", r -> {
            Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("orderId"));
            if (w.originWaybillStatus == 1) {
                requireStatus(w, "当前运单不能确认装货", 1, -1, -2, -3, -24);
            } else {
                requireStatus(w, "当前运单不能确认装货", 1);
            }
            String loading = amount(r.param("loading"), true, "请输入正确的装货量");
            List<String> photos = list(r.param("loadReceipt"));
            for (String key : photos) {
                if (!store.images.containsKey(key)) {
                    throw new Failure(REFUSED, "装货单图片不存在，请重新上传");
                }
            }
            w.actualAmount = loading;
            String loadTime = r.param("loadTime");
            w.waybillLoadTime = loadTime == null || loadTime.isEmpty() ? LocalDateTime.now().format(TIME) : loadTime;
            if (!photos.isEmpty()) {
                w.loadReceipts = photos;
            }
            w.waybillOrderStatus = 2;
            return java.util.Collections.singletonMap("isStartWlhyUpload", flag(w.isStartWlhyUpload));
        });

        // 申请入厂 (dispatchOrderCode is the waybill number): a waybill waiting for entry, or
        // refused entry, that takes this application goes under the factory's review.
        server.on(API + "v1/waybill/disoatch/checkDispatchData", r -> applyForEntry(store, r, true));
        server.on(API + "v1/waybill/disoatch/entrance", r -> applyForEntry(store, r, false));

        // 查看合同: the transport contract of one of the driver's waybills, a page of the H5 site.
        server.on(API + "v1/agreement/order/view", r -> {
            Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("orderId"));
            return server.baseUrl() + "/app/h5/contract/" + w.waybillOrderNo + ".html";
        });

        // The contract's page (the web view sends no token; the waybill number names it): the
        // parties, the goods, their weight and the price, as the waybill holds them.
        server.on("/app/h5/contract/", r -> {
            String no = Endpoints.nonNull(r.rest).replace(".html", "");
            Store.Waybill w = null;
            for (Store.Waybill each : store.waybills) {
                w = each.waybillOrderNo.equals(no) ? each : w;
            }
            if (w == null) {
                throw new Failure(404, "合同不存在");
            }
            Store.User driver = store.user(w.driverPhone);
            String unit = unitName(store, w.unit);
            Map<String, String> terms = new LinkedHashMap<>();
            terms.put("运单编号", w.waybillOrderNo);
            terms.put("托运方", w.sourceOwner);
            terms.put("承运方", (driver == null ? "" : Endpoints.nonNull(driver.fullName)) + " " + w.driverPhone);
            terms.put("车牌号", w.carNum);
            terms.put("货物", w.sourceBrand);
            terms.put("重量", w.carrierAmount + unit);
            terms.put("运价", w.freight + "元/" + unit);
            terms.put("装货地", w.origin + " " + w.sendAddress);
            terms.put("卸货地", w.destination + " " + w.receiveAddress);
            terms.put("签订时间", w.waybillOrderTime);
            return PageEndpoints.html("运输合同", terms);
        });

        // The image service: a GET answers the image stored under the key "path" (the seed's keys
        // hold placeholders); a POST stores the multipart part "filedata" and answers its key.
        SeedImages.put(store.images);
        server.on(API + "v1/image", r -> {
            if ("GET".equals(r.method)) {
                byte[] stored = store.images.get(r.param("path"));
                if (stored == null) {
                    throw new Failure(404, "图片不存在");
                }
                return new StubServer.Raw(stored[0] == (byte) 0x89 ? "image/png" : "image/jpeg", stored);
            }
            byte[] image = filePart(r.body, "filedata");
            if (image == null || image.length == 0) {
                throw new Failure(REFUSED, "请选择图片");
            }
            String key = "image/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
            store.images.put(key, image);
            return key;
        });

        // Receipts of a loaded waybill (first upload), of one waiting for confirmation (more
        // receipts) or of one whose receipts were sent back: it then waits for confirmation.
        server.on(API + "v1/waybill/order/uploadReceipts", r -> {
            Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("waybillOrderId"));
            requireStatus(w, "当前运单不能上传回单", 2, 3, 5);
            List<String> keys = list(r.param("receipts"));
            if (keys.isEmpty()) {
                throw new Failure(REFUSED, "请上传回单");
            }
            for (String key : keys) {
                if (!store.images.containsKey(key) && (w.receipts == null || !w.receipts.contains(key))) {
                    throw new Failure(REFUSED, "回单图片不存在，请重新上传");
                }
            }
            String amount = r.param("actualAmount");
            if (amount != null) {
                w.actualAmount = amount(amount, false, "请输入正确的实际装货量");
            }
            w.receipts = keys;
            w.orderReceipts = String.join(",", keys);
            w.waybillReceiptsTime = LocalDateTime.now().format(TIME);
            w.orderReceiptsRefuse = null;
            w.waybillOrderStatus = 3;
            return java.util.Collections.singletonMap("isStopWlhyUpload", flag(w.isStopWlhyUpload));
        });

        // An exception on the road or at unloading: the waybill waits for the platform to handle it.
        server.on(API + "v1/waybill/order/exception", r -> {
            Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("waybillOrderId"));
            requireStatus(w, "当前运单不能申请异常", 2, 3, 17, 18, -1, -2, -3, -26);
            String type = r.param("wayOrderExceptionType");
            boolean known = false;
            for (JsonElement item : store.dict.getAsJsonArray("orderExceptionType")) {
                known |= item.getAsJsonObject().get("id").getAsString().equals(type);
            }
            if (!known) {
                throw new Failure(REFUSED, "请选择异常类型");
            }
            if (Endpoints.nonNull(r.param("orderExceptionRemark")).trim().isEmpty()) {
                throw new Failure(REFUSED, "请填写异常原因");
            }
            w.orderExceptionType = type;
            w.orderExceptionRemark = r.param("orderExceptionRemark");
            w.orderExceptionTime = LocalDateTime.now().format(TIME);
            w.waybillOrderStatus = 7;
            return null;
        });

        // The appraisal of a completed waybill: four star levels of 1 to 5 and a text, once.
        server.on(API + "v1/waybill/order/discuss", r -> {
            Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("orderId"));
            requireStatus(w, "运单完成后才能评价", 4);
            if (!"0".equals(w.assessStatus) && !"2".equals(w.assessStatus)) {
                throw new Failure(REFUSED, "该运单已评价");
            }
            List<Integer> levels = new ArrayList<>();
            for (String level : list(r.param("discussLevels"))) {
                levels.add(Integer.parseInt(level));
            }
            if (levels.size() != 4 || levels.stream().anyMatch(l -> l < 1 || l > 5)) {
                throw new Failure(REFUSED, "请为每一项打分");
            }
            w.discussLevels = levels;
            w.discussContent = Endpoints.nonNull(r.param("discussContent"));
            w.assessStatus = "1";
            return null;
        });
    }

    private static Object applyForEntry(Store store, StubServer.Request r, boolean pygt) throws Failure {
        Store.Waybill w = waybill(store, Endpoints.user(store, r), r.param("dispatchOrderCode"));
        requireStatus(w, "当前运单不能申请入厂", -3, -1);
        if (!"1".equals(pygt ? w.pygtDisplayApplyAdmittance : w.tmsDisplayApplyAdmittance)) {
            throw new Failure(REFUSED, "当前运单不能申请入厂");
        }
        w.waybillOrderStatus = 18;
        return java.util.Collections.singletonMap("waybillOrderStatus", w.waybillOrderStatus);
    }

    /** The amount when it is a number above 0 (or 0 itself, where the app allows it), else refused with the message. */
    private static String amount(String amount, boolean zero, String refusal) throws Failure {
        try {
            double value = Double.parseDouble(amount);
            if (value > 0 || zero && value == 0) {
                return amount;
            }
        } catch (NumberFormatException | NullPointerException e) {
            // refused below
        }
        throw new Failure(REFUSED, refusal);
    }

    /** The driver's waybill with this id (or waybill number), else refused. */
    private static Store.Waybill waybill(Store store, Store.User user, String id) throws Failure {
        for (Store.Waybill w : store.waybills) {
            if (w.driverPhone.equals(user.phone) && (w.id.equals(id) || w.waybillOrderNo.equals(id))) {
                return w;
            }
        }
        throw new Failure(REFUSED, "运单不存在");
    }

    private static void requireStatus(Store.Waybill w, String refusal, int... statuses) throws Failure {
        for (int status : statuses) {
            if (w.waybillOrderStatus == status) {
                return;
            }
        }
        throw new Failure(REFUSED, refusal);
    }

    private static Store.Source source(Store store, String id) {
        for (Store.Source s : store.sources) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** The waybill as the list and the detail show it: its receipts as the image service's URLs, which the app loads as they are (their keys stay in orderReceipts). */
    static JsonObject row(StubServer server, Store.Waybill w) {
        JsonObject row = GSON.toJsonTree(w).getAsJsonObject();
        row.remove("driverPhone");
        JsonArray urls = new JsonArray();
        for (String key : w.receipts == null ? new ArrayList<String>() : w.receipts) {
            urls.add(server.baseUrl() + API + "v1/image?path=" + key);
        }
        row.add("receipts", urls);
        return row;
    }

    /** A flag of the waybill as the app compares it ("1" or "0"). */
    private static String flag(String value) {
        return "1".equals(value) ? "1" : "0";
    }

    /** The name of a transport unit (dict transportUnit), e.g. "吨". */
    private static String unitName(Store store, String id) {
        for (JsonElement item : store.dict.getAsJsonArray("transportUnit")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** A form value holding a list, as the app sends one: "[a, b]" (a list's text) or "a,b". */
    private static List<String> list(String value) {
        String text = Endpoints.nonNull(value).trim();
        if (text.startsWith("[") && text.endsWith("]")) {
            text = text.substring(1, text.length() - 1);
        }
        List<String> items = new ArrayList<>();
        for (String item : text.split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** A straight line of points (lat, lon as strings) from one "lng,lat" to another. */
    private static JsonArray line(String from, String to, int steps) {
        double[] a = Arrays.stream(from.split(",")).mapToDouble(Double::parseDouble).toArray();
        double[] b = Arrays.stream(to.split(",")).mapToDouble(Double::parseDouble).toArray();
        JsonArray points = new JsonArray();
        for (int i = 0; i <= steps; i++) {
            JsonObject point = new JsonObject();
            point.addProperty("lon", String.format(java.util.Locale.ROOT, "%.6f", a[0] + (b[0] - a[0]) * i / steps));
            point.addProperty("lat", String.format(java.util.Locale.ROOT, "%.6f", a[1] + (b[1] - a[1]) * i / steps));
            points.add(point);
        }
        return points;
    }

    /** The content of the named part of a multipart body, or null. */
    private static byte[] filePart(byte[] body, String name) {
        // ISO-8859-1 maps each byte to one char, so offsets in the text are offsets in the body
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            return null;
        }
        String delimiter = "\r\n" + text.substring(0, lineEnd);
        for (int start = 0; (start = text.indexOf("name=\"" + name + "\"", start)) >= 0; start++) {
            int content = text.indexOf("\r\n\r\n", start);
            int end = content < 0 ? -1 : text.indexOf(delimiter, content);
            if (end >= 0) {
                return Arrays.copyOfRange(body, content + 4, end);
            }
        }
        return null;
    }

    private static Data load() {
        return Store.read("waybill.json", Data.class);
    }
}
