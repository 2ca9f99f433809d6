// The oil market's endpoints of the back-end stand-in: a station's detail, favourites, the price of
// an amount or a number of litres, the oil card's balance, paying with an SMS code, and the oil
// orders. Station data is the Store's; each station's payment terms and the seeded orders
// come from data/oil.json. A fuel's price id, as the app sends it back, is "stationId-fuelNo".
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Failure;
import stubserver.StubServer.Request;

final class OilEndpoints {

    private static final String API = "/app/api/";
    private static final int REFUSED = 10001;
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** How a station takes payment: fixedFaceValueTransaction "1" fixed amounts, "2" any amount. */
    static class Terms {
        String fixedFaceValueTransaction = "2";
        int needCountMoneyQuantity = 1;
        String stationTransaction;
        /**
         * What the payment result shows of a paid order: 0 its details, 1 the refuel QR with it,
         * 2 the station's H5 page, 3 a QR fetched afterwards (oil/ordercertificateurl).
         */
        int orderType;
    }

    static class Order {
        String phone;
        String stationId;
        String orderSn;
        String orderNo;
        String fuelName;
        String quantity;
        String price;
        String amountPrice;
        String actualPrice;
        String createTime;
        /** 0 cancelled, 1 to pay, 2 paid, ... 6 done, 7 closed (as the order list reads it). */
        int status;
        int type;
    }

    static class Data {
        Map<String, Terms> terms = new HashMap<>();
        List<Order> orders = new ArrayList<>();
    }

    private OilEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Data data = load();
        server.on(API + "oil/getOilStationById", r -> {
            Store.Station s = station(store, r.param("id"));
            Store.User user = optionalUser(store, r);
            Terms terms = data.terms.getOrDefault(s.id, new Terms());
            JsonObject row = GSON.toJsonTree(s).getAsJsonObject();
            row.add("fuels", priced(s.id, row.getAsJsonArray("fuels")));
            row.add("oilFuelGunList", priced(s.id, row.getAsJsonArray("oilFuelGunList")));
            row.addProperty("stationId", s.id);
            row.addProperty("logo", absolute(server, s.logo));
            row.addProperty("favoriteFlag", user != null && user.favoriteStations.contains(s.id) ? 1 : 0);
            row.addProperty("supplierName", s.platformName);
            row.addProperty("fixedFaceValueTransaction", terms.fixedFaceValueTransaction);
            row.addProperty("needCountMoneyQuantity", terms.needCountMoneyQuantity);
            row.addProperty("stationTransaction", terms.stationTransaction);
            return row;
        });

        server.on(API + "oil/updateFavoriteOilStation", r -> {
            Store.User user = Endpoints.user(store, r);
            Store.Station s = station(store, r.param("stationId"));
            user.favoriteStations.remove(s.id);
            if ("1".equals(r.param("favorite"))) {
                user.favoriteStations.add(s.id);
            }
            return s.id;
        });

        server.on(API + "oil/getOilAccount", r -> {
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("balance", nonNull(Endpoints.user(store, r).oilMoney, "0.00"));
            return account;
        });

        server.on(API + "oil/countMoneyQuantity", r -> amounts(store, r));

        server.on(API + "oil/oilPay", r -> {
            Store.User user = Endpoints.user(store, r);
            Store.Station scanned = station(store, r.param("stationIdSelf"));
            if (Integer.valueOf(0).equals(scanned.isInputMoney)) {
                // A scan-pay station: no amount and no SMS code; the station scans this code and
                // charges the driver's oil card. A new code each minute.
                Map<String, Object> code = new LinkedHashMap<>();
                code.put("imgType", "1");
                code.put("refuelImgUrl", qrImage("OILPAY:" + scanned.id + ":" + user.phone + ":" + System.currentTimeMillis() / 60000));
                return code;
            }
            String why = store.checkSmsCode(user.phone, r.param("smsCode"));
            if (why != null) {
                throw new Failure(REFUSED, why);
            }
            Map<String, String> amounts = amounts(store, r);
            BigDecimal balance = new BigDecimal(nonNull(user.oilMoney, "0"));
            BigDecimal actual = new BigDecimal(amounts.get("actualPrice"));
            if (actual.compareTo(balance) > 0) {
                throw new Failure(REFUSED, "油卡余额不足，当前余额" + balance.setScale(2, RoundingMode.HALF_UP) + "元");
            }
            store.smsCodes.remove(user.phone);
            user.oilMoney = balance.subtract(actual).setScale(2, RoundingMode.HALF_UP).toPlainString();
            Store.Station s = station(store, r.param("stationIdSelf"));
            Store.Fuel fuel = fuel(s, r.param("stationPriceIdSelf"));
            Order order = new Order();
            order.phone = user.phone;
            order.stationId = s.id;
            order.orderSn = UUID.randomUUID().toString().replace("-", "");
            order.createTime = LocalDateTime.now().format(TIME);
            order.orderNo = "OIL" + order.createTime.replaceAll("\\D", "") + String.format("%03d", data.orders.size() + 1);
            order.fuelName = fuel.fuelName;
            order.quantity = amounts.get("quantity");
            order.price = fuel.price;
            order.amountPrice = amounts.get("money");
            order.actualPrice = amounts.get("actualPrice");
            order.status = 2;
            order.type = data.terms.getOrDefault(s.id, new Terms()).orderType;
            data.orders.add(order);
            Map<String, Object> paid = new LinkedHashMap<>();
            paid.put("type", order.type);
            paid.put("imgType", "0");
            paid.put("refuelImgUrl", voucher(server, order));
            paid.put("uniqueStr", order.orderSn);
            paid.put("orderNo", order.orderNo);
            paid.put("paymentTime", order.createTime);
            return paid;
        });

        // isInputMoney "" all, "1" one-tap payment, "0" scan payment (the station's isInputMoney).
        server.on(API + "oil/getOilOrder", r -> {
            Store.User user = Endpoints.user(store, r);
            String payType = r.param("isInputMoney");
            List<JsonObject> rows = new ArrayList<>();
            for (Order o : data.orders) {
                Store.Station s = station(store, o.stationId);
                boolean oneTap = s.isInputMoney != null && s.isInputMoney != 0;
                if (o.phone.equals(user.phone)
                        && (empty(payType) || payType.equals(oneTap ? "1" : "0"))) {
                    JsonObject row = GSON.toJsonTree(o).getAsJsonObject();
                    row.remove("phone");
                    row.remove("stationId");
                    row.addProperty("stationName", s.stationName);
                    row.addProperty("supplierName", s.platformName);
                    row.addProperty("logo", absolute(server, s.logo));
                    row.addProperty("refuelImgUrl", voucher(server, o));
                    rows.add(row);
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> o.get("createTime").getAsString()).reversed());
            return page(rows, r);
        });

        // The voucher of an order whose QR comes afterwards: type "1" with it once paid, "3" not yet.
        server.on(API + "oil/ordercertificateurl", r -> {
            Store.User user = Endpoints.user(store, r);
            for (Order o : data.orders) {
                if (o.orderSn.equals(r.param("unique_str")) && o.phone.equals(user.phone)) {
                    Map<String, String> out = new LinkedHashMap<>();
                    out.put("type", o.status >= 2 ? "1" : "3");
                    out.put("refuelImgUrl", o.status >= 2 ? qrImage(o.orderSn) : "");
                    return out;
                }
            }
            throw new Failure(REFUSED, "订单不存在");
        });

        // The map's markers: the stations the list's filters let through, priced at the lowest of
        // the chosen fuels. No route is sent, so none is on one (stationRouteType 0).
        server.on(API + "oil/getAllOilStationAppOnRoute", r -> {
            List<Map<String, Object>> markers = new ArrayList<>();
            for (JsonObject row : Endpoints.stationRows(server, r, s -> s.isStop == 0)) {
                Store.Station s = station(store, row.get("id").getAsString());
                JsonElement chosen = r.json.get("fuelName");
                BigDecimal lowest = null;
                for (Store.Fuel f : s.fuels) {
                    boolean wanted = chosen == null || !chosen.isJsonArray() || chosen.getAsJsonArray().size() == 0
                            || chosen.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(f.fuelName));
                    if (wanted && (lowest == null || new BigDecimal(f.price).compareTo(lowest) < 0)) {
                        lowest = new BigDecimal(f.price);
                    }
                }
                Map<String, Object> marker = new LinkedHashMap<>();
                marker.put("id", s.id);
                marker.put("lat", s.lat);
                marker.put("lng", s.lng);
                marker.put("price", lowest == null ? "" : lowest.toPlainString());
                marker.put("stationRouteType", 0);
                markers.add(marker);
            }
            return markers;
        });

        server.on(API + "oil/getFavoriteOilStation", r -> {
            Store.User user = Endpoints.user(store, r);
            return page(Endpoints.stationRows(server, r, s -> user.favoriteStations.contains(s.id)), r);
        });
    }

    /** What the result screen shows for a paid order of its type (see {@link Terms#orderType}). */
    private static String voucher(StubServer server, Order o) {
        switch (o.type) {
            case 1:
                return qrImage(o.orderSn);
            case 2:
                return server.baseUrl() + "/app/h5/oil/voucher?orderNo=" + o.orderNo;
            default:
                return "";
        }
    }

    /** A QR code of the text as a PNG "data:" URI, the form the app's pay pages decode. */
    static String qrImage(String text) {
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 160, 160);
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(),
                    java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Data load() {
        return Store.read("oil.json", Data.class);
    }

    /**
     * Litres, the amount at the station's price ("money") and the discounted amount to pay
     * ("actualPrice"), from the store's prices: a station selling by litre ("oilUnit" 2) is given
     * the quantity, any other the money.
     */
    private static Map<String, String> amounts(Store store, Request r) throws Failure {
        Store.Station s = station(store, r.param("stationIdSelf"));
        Store.Fuel fuel = fuel(s, r.param("stationPriceIdSelf"));
        BigDecimal price = new BigDecimal(fuel.price);
        BigDecimal guide = new BigDecimal(empty(fuel.guidePrice) ? fuel.price : fuel.guidePrice);
        boolean byLitre = "2".equals(s.oilUnit);
        BigDecimal given = positive(r.param(byLitre ? "quantity" : "money"));
        if (given == null) {
            throw new Failure(REFUSED, byLitre ? "请输入正确的加油升数" : "请输入正确的加油金额");
        }
        BigDecimal litres = byLitre ? given : given.divide(guide, 10, RoundingMode.HALF_UP);
        Map<String, String> out = new LinkedHashMap<>();
        out.put("quantity", litres.setScale(2, RoundingMode.HALF_UP).toPlainString());
        out.put("money", (byLitre ? litres.multiply(guide) : given).setScale(2, RoundingMode.HALF_UP).toPlainString());
        out.put("actualPrice", litres.multiply(price).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return out;
    }

    /** Gives each fuel (or gun list) of a station its price id, "stationId-fuelNo". */
    private static JsonArray priced(String stationId, JsonArray rows) {
        for (JsonElement e : rows) {
            e.getAsJsonObject().addProperty("id", stationId + "-" + e.getAsJsonObject().get("fuelNo").getAsString());
            e.getAsJsonObject().addProperty("stationId", stationId);
        }
        return rows;
    }

    private static Store.Station station(Store store, String id) throws Failure {
        for (Store.Station s : store.stations) {
            if (s.id.equals(id)) {
                return s;
            }
        }
        throw new Failure(REFUSED, "油站不存在");
    }

    private static Store.Fuel fuel(Store.Station s, String priceId) throws Failure {
        for (Store.Fuel f : s.fuels) {
            if ((s.id + "-" + f.fuelNo).equals(priceId)) {
                return f;
            }
        }
        throw new Failure(REFUSED, "该油站没有此油品");
    }

    private static Store.User optionalUser(Store store, Request r) {
        Store.Session session = empty(r.token) ? null : store.sessions.get(r.token);
        return session == null ? null : session.user;
    }

    /** One page of rows as ResPageNew: {list, pagination{total, pageNo, pageSize}}. */
    private static Map<String, Object> page(List<?> rows, Request r) {
        int pageNo = Math.max(1, r.intParam("pageNo", 1));
        int pageSize = Math.max(1, r.intParam("pageSize", 10));
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("total", rows.size());
        pagination.put("pageNo", pageNo);
        pagination.put("pageSize", pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("list", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize))));
        page.put("pagination", pagination);
        return page;
    }

    private static BigDecimal positive(String value) {
        try {
            BigDecimal number = empty(value) ? null : new BigDecimal(value);
            return number != null && number.signum() > 0 ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String absolute(StubServer server, String url) {
        return url != null && url.startsWith("/") ? server.baseUrl() + url : url;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nonNull(String s, String fallback) {
        return s == null ? fallback : s;
    }
}
