// The certification, wallet, bank card and member endpoints of the back-end stand-in: the driver's
// certification details and their submission (images from the image service), wallets and bills, bank cards (saved
// with an SMS code sent to the card's phone), withdrawals (behind the e-sign check, an SMS code
// and the balance) and member plans, whose orders go to WeChat Pay and so stay unpaid: no call
// here makes a driver a member. Wallets, cards, bills, certification details, banks and plans
// come from data/certwallet.json, which also adds users.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.StubServer.Failure;
import stubserver.StubServer.Request;

/**
 * Each registered server loads its own Data and files it under the server's Store in a weak map,
 * so the public test accessors at the end can find it; users from the data file are added only
 * where the Store has no user with that phone. Handlers reach a driver's Account through
 * account(), which creates an empty one under the user's phone on first use, while name,
 * certification status, balance and membership stay on the Store's user. Data holds the bills,
 * cards and orders, and movePhone carries an account to a new phone. The accessors read under the
 * Store's lock.
 */
public final class CertWalletEndpoints {

    private static final String API = "/app/api/";
    private static final int REFUSED = 10001;
    /** Same as checklufeitongSign: not signed yet; data is the URL to sign at. */
    private static final int NOT_SIGNED = 22222;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] CERT_IMAGES = {"idCardFrontUrl", "idCardBackUrl", "drivingLicense",
            "drivingLicenseSubPage", "transportBusinessQualification", "driverSignUrl"};
    private static final String[] CERT_TEXTS = {"fullName", "idCardNo", "address", "idCardValidTime",
            "idCardExpirationTime", "drivingPermitType", "issuingDrivingOrganizations", "drivingLicenseNo",
            "drivingLicenseValidTime", "drivingLicenseExpirationTime", "transportBusinessQualificationNo",
            "qualificationValidTime", "qualificationExpirationTime"};

    static class Wallet {
        String bankType;
        String bankName;
        String currentMoney;
        String consumptionMoney;
    }

    static class Card {
        String id;
        String name;
        String no;
        String holder;
        String phone;
        String icon;
        boolean active;
    }

    static class Bill {
        String id;
        String serialNo;
        String typeVoEnum;
        String typeName;
        String amountVo;
        String colour;
        String billStatusName;
        String canDetail;
        String transactionTime;
        /** For the detail: the business number, the payer's (or service) phone, the card drawn to, when it arrived. */
        String bizNo;
        String contact;
        String cardId;
        String completeTime;
    }

    static class Meal {
        String id;
        String name;
        String money;
        String preferentialPrice;
        int months;
    }

    /** A WeChat Pay order for a plan; paidAt is set only by WeChat Pay's notice, which never comes here. */
    static class Order {
        String payOrderNo;
        String mealId;
        String paidAt;
    }

    static class Account {
        List<Wallet> wallets = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Bill> bills = new ArrayList<>();
        /** The last submitted certification (addBaseInfo's fields); null before any. */
        JsonObject certInfo;
        List<Order> orders = new ArrayList<>();
    }

    /** The contents of data/certwallet.json; accounts by phone. */
    static class Data {
        List<Store.User> users = new ArrayList<>();
        Map<String, Account> accounts = new HashMap<>();
        List<String> banks = new ArrayList<>();
        List<Map<String, String>> billTypes = new ArrayList<>();
        List<Meal> meals = new ArrayList<>();
        String weChatAppId;
        /** The detail's walletBillType for each bill type (typeVoEnum). */
        Map<String, String> detailTypes = new HashMap<>();
    }

    /** Each server's data, for the test accessors. */
    private static final Map<Store, Data> DATA = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    private CertWalletEndpoints() {
    }

    static void register(StubServer server) {
        Store store = server.store;
        Data data = load();
        DATA.put(store, data);
        for (Store.User u : data.users) {
            if (store.user(u.phone) == null) {
                store.users.add(u);
            }
        }
        String payKey = UUID.randomUUID().toString().replace("-", "");

        // ---- certification ----

        server.on(API + "v1/user/cert/info", r -> {
            Store.User user = Endpoints.user(store, r);
            JsonObject info = account(data, user).certInfo;
            JsonObject out = info == null ? new JsonObject() : info.deepCopy();
            out.addProperty("certInfoCompletion", completion(store, user, info));
            if (info == null) {
                out.addProperty("fullName", Endpoints.nonNull(user.fullName));
                out.addProperty("idCardNo", Endpoints.nonNull(user.identityCard));
            } else {
                out.addProperty("signatureUrl", server.baseUrl() + API + "v1/image?path=" + text(info, "driverSignUrl"));
                // the form loads the photos as they are (the signature by signatureUrl; its key goes back as driverSignUrl)
                for (String name : CERT_IMAGES) {
                    if (!"driverSignUrl".equals(name) && store.images.containsKey(text(info, name))) {
                        out.addProperty(name, server.baseUrl() + API + "v1/image?path=" + text(info, name));
                    }
                }
            }
            return out;
        });

        // Images must be ones the server holds: uploaded, or the one already on file for that field
        // (a photo kept from cert/info comes back as its URL).
        server.on(API + "v1/user/addBaseInfo", r -> {
            Store.User user = Endpoints.user(store, r);
            if (user.certStatus == 2) {
                throw new Failure(REFUSED, "您已通过认证");
            }
            Account account = account(data, user);
            JsonObject info = new JsonObject();
            for (String name : CERT_TEXTS) {
                info.addProperty(name, required(r, name));
            }
            for (String name : CERT_IMAGES) {
                String key = required(r, name).replace(server.baseUrl() + API + "v1/image?path=", "");
                boolean onFile = account.certInfo != null && key.equals(text(account.certInfo, name));
                if (!onFile && !store.images.containsKey(key)) {
                    throw new Failure(REFUSED, "图片未上传：" + name);
                }
                info.addProperty(name, key);
            }
            Map<String, String> until = new LinkedHashMap<>();
            until.put("idCard", date(text(info, "idCardExpirationTime")));
            until.put("drivingLicense", date(text(info, "drivingLicenseExpirationTime")));
            until.put("qualification", date(text(info, "qualificationExpirationTime")));
            for (Map.Entry<String, String> e : until.entrySet()) {
                if (e.getValue() == null) {
                    throw new Failure(REFUSED, "证件有效期格式不正确");
                }
            }
            account.certInfo = info;
            user.fullName = text(info, "fullName");
            user.identityCard = text(info, "idCardNo");
            user.certificates.putAll(until);
            user.certType = 3;
            user.certStatus = 1;
            user.opinion = "";
            return null;
        });

        // ---- wallet ----

        server.on(API + "v1/wallet/info", r -> {
            Store.User user = Endpoints.user(store, r);
            Account account = account(data, user);
            Card active = activeCard(account);
            List<Object> list = new ArrayList<>();
            for (Wallet w : account.wallets) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("bankType", w.bankType);
                row.put("bankName", w.bankName);
                row.put("currentMoney", w.currentMoney);
                row.put("consumptionMoney", w.consumptionMoney);
                row.put("allMoney", user.allMoney);
                row.put("bankCard", active == null ? "" : active.no);
                row.put("bankUserName", active == null ? "" : active.holder);
                row.put("bankSum", account.cards.size());
                list.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("bankSum", account.cards.size());
            out.put("walletInfoDTOList", list);
            return out;
        });

        server.on(API + "v1/wallet/billTypeList", r -> data.billTypes);

        // The detail's walletBillType picks its layout: "1" money in (freight), "4" a withdrawal
        // with its steps, "5" money spent. Withdrawal statuses are 0 arrived, 1 failed, 2 in progress;
        // others are the dictionary's walletBillStatus ids.
        server.on(API + "v1/wallet/detail", r -> {
            Account account = account(data, Endpoints.user(store, r));
            Bill bill = null;
            for (Bill b : account.bills) {
                if (b.serialNo.equals(r.param("serialNo"))) {
                    bill = b;
                }
            }
            if (bill == null || "0".equals(bill.canDetail)) {
                throw new Failure(REFUSED, "账单不存在");
            }
            String type = data.detailTypes.getOrDefault(bill.typeVoEnum, "5");
            String status = "";
            if ("4".equals(type)) {
                status = "已到账".equals(bill.billStatusName) ? "0" : "失败".equals(bill.billStatusName) ? "1" : "2";
            } else {
                for (JsonElement e : store.dict.getAsJsonArray("walletBillStatus")) {
                    if (text(e.getAsJsonObject(), "name").equals(bill.billStatusName)) {
                        status = text(e.getAsJsonObject(), "id");
                    }
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("serialNo", bill.serialNo);
            out.put("walletBillType", type);
            out.put("title", bill.typeName);
            out.put("money", bill.amountVo);
            out.put("billStatus", status);
            out.put("bizNo", empty(bill.bizNo) ? bill.serialNo : bill.bizNo);
            out.put("bizTime", bill.transactionTime);
            out.put("bizCompleteTime", Endpoints.nonNull(bill.completeTime));
            out.put("contact", empty(bill.contact) ? store.contact : bill.contact);
            for (Card c : account.cards) {
                if (c.id.equals(bill.cardId)) {
                    out.put("oppAccountName", c.holder);
                    out.put("oppAccountNo", "**** **** **** " + c.no.substring(c.no.length() - 4));
                    out.put("oppBankName", c.name);
                }
            }
            return out;
        });

        // Newest first. Later pages continue after the bill excludeId (the last one shown), else by pageNo.
        server.on(API + "v1/wallet/userBillList", r -> {
            Store.User user = Endpoints.user(store, r);
            String type = r.param("typeVoEnum");
            List<Bill> bills = new ArrayList<>();
            for (Bill b : account(data, user).bills) {
                if (empty(type) || "0".equals(type) || type.equals(b.typeVoEnum)) {
                    bills.add(b);
                }
            }
            bills.sort(Comparator.comparing((Bill b) -> b.transactionTime).thenComparing(b -> b.id).reversed());
            int pageNo = Math.max(1, r.intParam("pageNo", 1));
            int pageSize = Math.max(1, r.intParam("pageSize", 10));
            int from = Math.min(bills.size(), (pageNo - 1) * pageSize);
            String after = r.param("excludeId");
            for (int i = 0; !empty(after) && i < bills.size(); i++) {
                if (bills.get(i).id.equals(after)) {
                    from = i + 1;
                }
            }
            List<Map<String, Object>> months = new ArrayList<>();
            for (Bill b : bills.subList(from, Math.min(bills.size(), from + pageSize))) {
                LocalDateTime t = LocalDateTime.parse(b.transactionTime, TIME);
                String month = t.format(DateTimeFormatter.ofPattern("yyyy年MM月"));
                if (months.isEmpty() || !month.equals(months.get(months.size() - 1).get("month"))) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("month", month);
                    group.put("list", new ArrayList<>());
                    months.add(group);
                }
                JsonObject row = new Gson().toJsonTree(b).getAsJsonObject();
                row.addProperty("tradingHour", t.format(DateTimeFormatter.ofPattern("MM-dd HH:mm")));
                ((List<Object>) months.get(months.size() - 1).get("list")).add(row);
            }
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("total", bills.size());
            pagination.put("pageNo", pageNo);
            pagination.put("pageSize", pageSize);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", months);
            out.put("pagination", pagination);
            return out;
        });

        // bankType: the wallet; securityCode: the SMS code sent to the driver's phone.
        server.on(API + "v1/wallet/draw", r -> {
            Store.User user = Endpoints.user(store, r);
            if (!user.lufeitongSigned) {
                throw new Failure(NOT_SIGNED, "请先完成电子签约", server.baseUrl() + "/app/h5/lufeitong/sign?phone=" + user.phone);
            }
            String why = store.checkSmsCode(user.phone, r.param("securityCode"));
            if (why != null) {
                throw new Failure(REFUSED, why);
            }
            Account account = account(data, user);
            Card card = null;
            for (Card c : account.cards) {
                if (c.id.equals(r.param("bankId"))) {
                    card = c;
                }
            }
            if (card == null) {
                throw new Failure(REFUSED, "请选择到账银行卡");
            }
            Wallet wallet = null;
            for (Wallet w : account.wallets) {
                if (w.bankType.equals(r.param("bankType"))) {
                    wallet = w;
                }
            }
            BigDecimal money;
            try {
                money = new BigDecimal(required(r, "money"));
            } catch (NumberFormatException e) {
                throw new Failure(REFUSED, "提现金额不正确");
            }
            if (money.signum() <= 0 || money.scale() > 2) {
                throw new Failure(REFUSED, "提现金额不正确");
            }
            if (wallet == null || money.compareTo(new BigDecimal(wallet.currentMoney)) > 0) {
                throw new Failure(REFUSED, "可提现余额不足");
            }
            store.smsCodes.remove(user.phone);
            wallet.currentMoney = new BigDecimal(wallet.currentMoney).subtract(money).toPlainString();
            BigDecimal all = BigDecimal.ZERO;
            for (Wallet w : account.wallets) {
                all = all.add(new BigDecimal(w.currentMoney));
            }
            user.allMoney = all.setScale(2).toPlainString();
            Bill bill = new Bill();
            bill.id = "bill" + UUID.randomUUID().toString().substring(0, 8);
            bill.serialNo = "TX" + System.currentTimeMillis();
            bill.typeVoEnum = "2";
            bill.typeName = "提现";
            bill.amountVo = "-" + money.setScale(2).toPlainString();
            bill.colour = "0";
            bill.billStatusName = "处理中";
            bill.canDetail = "1";
            bill.transactionTime = LocalDateTime.now().format(TIME);
            bill.cardId = card.id;
            account.bills.add(bill);
            return server.baseUrl() + "/app/h5/wallet/draw?serialNo=" + bill.serialNo;
        });

        // ---- bank cards ----

        // The card in use first: the list shows its first card as the one in use.
        server.on(API + "v1/bankcard/list", r -> {
            List<Object> rows = new ArrayList<>();
            List<Card> cards = new ArrayList<>(account(data, Endpoints.user(store, r)).cards);
            cards.sort(Comparator.comparing((Card c) -> !c.active));
            for (Card c : cards) {
                JsonObject row = new Gson().toJsonTree(c).getAsJsonObject();
                row.addProperty("allow", false);
                rows.add(row);
            }
            int pageSize = Math.max(1, r.intParam("pageSize", 10));
            int from = Math.min(rows.size(), (Math.max(1, r.intParam("pageNo", 1)) - 1) * pageSize);
            Map<String, Object> pagination = new LinkedHashMap<>();
            pagination.put("total", rows.size());
            pagination.put("pageNo", r.intParam("pageNo", 1));
            pagination.put("pageSize", pageSize);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("list", rows.subList(from, Math.min(rows.size(), from + pageSize)));
            out.put("pagination", pagination);
            return out;
        });

        server.on(API + "v1/bankcard/allow/banks", r -> data.banks);

        // smsCode: the code sent to the card's reserved phone. The driver has been through
        // certification (any status but 0, as the app's list asks) and the holder is that name.
        server.on(API + "v1/bankcard/save", r -> {
            Store.User user = Endpoints.user(store, r);
            String phone = required(r, "phone");
            String why = store.checkSmsCode(phone, r.param("smsCode"));
            if (why != null) {
                throw new Failure(REFUSED, why);
            }
            String no = required(r, "no");
            if (!no.matches("\\d{15,19}")) {
                throw new Failure(REFUSED, "银行卡号格式不正确");
            }
            if (!data.banks.contains(r.param("name"))) {
                throw new Failure(REFUSED, "暂不支持该银行");
            }
            if (user.certStatus == 0 || !required(r, "holder").equals(user.fullName)) {
                throw new Failure(REFUSED, "持卡人须与实名认证姓名一致");
            }
            Account account = account(data, user);
            for (Card c : account.cards) {
                if (c.no.equals(no)) {
                    throw new Failure(REFUSED, "该银行卡已绑定");
                }
            }
            store.smsCodes.remove(phone);
            Card card = new Card();
            card.id = "card" + UUID.randomUUID().toString().substring(0, 8);
            card.name = r.param("name");
            card.no = no;
            card.holder = user.fullName;
            card.phone = phone;
            card.active = account.cards.isEmpty();
            account.cards.add(card);
            return java.util.Collections.singletonMap("id", card.id);
        });

        server.on(API + "v1/bankcard/use/", r -> {
            Account account = account(data, Endpoints.user(store, r));
            Card card = card(account, r.rest);
            for (Card c : account.cards) {
                c.active = c == card;
            }
            return java.util.Collections.singletonMap("id", card.id);
        });

        // smsCode: the code sent to the driver's phone. The next card takes over when the one in use goes.
        server.on(API + "v1/bankcard/unbind", r -> {
            Store.User user = Endpoints.user(store, r);
            Account account = account(data, user);
            Card card = card(account, r.param("id"));
            String why = store.checkSmsCode(user.phone, r.param("smsCode"));
            if (why != null) {
                throw new Failure(REFUSED, why);
            }
            store.smsCodes.remove(user.phone);
            account.cards.remove(card);
            if (card.active && !account.cards.isEmpty()) {
                account.cards.get(0).active = true;
            }
            return null;
        });

        server.on(API + "v1/bankcard/update/phone", r -> {
            Card card = card(account(data, Endpoints.user(store, r)), r.param("id"));
            String phone = required(r, "phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Failure(REFUSED, "请输入正确的手机号码");
            }
            card.phone = phone;
            return null;
        });

        // ---- member (VIP) ----

        server.on(API + "driverMatch/getMealList", r -> {
            Endpoints.user(store, r);
            return data.meals;
        });

        server.on(API + "driverMatch/getMember", r -> {
            Store.User user = Endpoints.user(store, r);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", user.vip ? 1 : 0);
            return out;
        });

        // An order for WeChat Pay (paymentMethod 1): what the app hands to WeChat, signed with the merchant key.
        StubServer.Endpoint order = r -> {
            Store.User user = Endpoints.user(store, r);
            Meal meal = null;
            for (Meal m : data.meals) {
                if (m.id.equals(r.param("setMealId"))) {
                    meal = m;
                }
            }
            if (meal == null) {
                throw new Failure(REFUSED, "会员套餐不存在");
            }
            if (!"1".equals(r.param("paymentMethod"))) {
                throw new Failure(REFUSED, "暂不支持该支付方式");
            }
            Order o = new Order();
            o.payOrderNo = "VIP" + System.currentTimeMillis();
            o.mealId = meal.id;
            account(data, user).orders.add(o);
            Map<String, String> pay = new LinkedHashMap<>();
            pay.put("appId", data.weChatAppId);
            pay.put("partnerId", "1600000001");
            pay.put("prepayId", "wx" + UUID.randomUUID().toString().replace("-", ""));
            pay.put("nonceStr", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            pay.forEach((k, v) -> signed.append(k.toLowerCase()).append('=').append(v).append('&'));
            signed.append("package=Sign=WXPay&key=").append(payKey);
            pay.put("sign", md5(signed.toString()).toUpperCase());
            pay.put("payOrderNo", o.payOrderNo);
            return pay;
        };
        server.on(API + "driverMatch/openMember", order);
        server.on(API + "driverMatch/renewMember", order);

        // The app reports WeChat's answer: status 1 paid, 4 failed. Only a paid order makes a member.
        server.on(API + "driverMatch/upMember", r -> {
            Store.User user = Endpoints.user(store, r);
            List<Order> orders = account(data, user).orders;
            Order last = orders.isEmpty() ? null : orders.get(orders.size() - 1);
            if ("1".equals(r.param("status"))) {
                if (last == null || last.paidAt == null) {
                    throw new Failure(REFUSED, "订单未支付");
                }
                user.vip = true;
            } else if (last != null && last.paidAt == null) {
                orders.remove(last);
            }
            return null;
        });
    }

    // ---- for tests ----

    /** A copy of the certification the phone's user last submitted, or null. */
    public static JsonObject certInfo(StubServer server, String phone) {
        synchronized (server.store) {
            JsonObject info = DATA.get(server.store).accounts.getOrDefault(phone, new Account()).certInfo;
            return info == null ? null : info.deepCopy();
        }
    }

    /** The withdrawable balance of the phone's user, as the server holds it. */
    public static String balance(StubServer server, String phone) {
        synchronized (server.store) {
            return server.store.user(phone).allMoney;
        }
    }

    /** The phone's certification status (0 none, 1 in review, 2 passed, 3 refused) and whether it is a member. */
    public static int certStatus(StubServer server, String phone) {
        synchronized (server.store) {
            return server.store.user(phone).certStatus;
        }
    }

    public static boolean vip(StubServer server, String phone) {
        synchronized (server.store) {
            return server.store.user(phone).vip;
        }
    }

    // ---- helpers ----

    /**
     * How far the driver's certification on file goes (CertificationActivity's step): 0 nothing,
     * 1 the person only, 2 a car without its second step (the transport licence), 3 all complete.
     */
    private static String completion(Store store, Store.User user, JsonObject info) {
        if (info == null) {
            return "0";
        }
        Store.Car car = user.defaultCar();
        if (car == null) {
            return "1";
        }
        JsonObject record = AccountEndpoints.vehicle(store, car.vehiclePlateNo);
        boolean secondStep = record != null && !text(record, "transportBusinessLicense").isEmpty()
                && !text(record, "transportBusinessLicenseNo").isEmpty();
        return secondStep ? "3" : "2";
    }

    private static Data load() {
        return Store.read("certwallet.json", Data.class);
    }

    /** The phone's certification and wallet follow the user to a new phone (null: the user is gone). */
    static void movePhone(Store store, String from, String to) {
        Account account = DATA.get(store).accounts.remove(from);
        if (account != null && to != null) {
            DATA.get(store).accounts.put(to, account);
        }
    }

    private static Account account(Data data, Store.User user) {
        return data.accounts.computeIfAbsent(user.phone, p -> new Account());
    }

    private static Card activeCard(Account account) {
        for (Card c : account.cards) {
            if (c.active) {
                return c;
            }
        }
        return null;
    }

    private static Card card(Account account, String id) throws Failure {
        for (Card c : account.cards) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        throw new Failure(REFUSED, "银行卡不存在");
    }

    /** The ids of the phone's cards as the server holds them, the one in use marked with "*". */
    public static List<String> cards(StubServer server, String phone) {
        synchronized (server.store) {
            List<String> out = new ArrayList<>();
            for (Card c : DATA.get(server.store).accounts.getOrDefault(phone, new Account()).cards) {
                out.add(c.id + (c.active ? "*" : ""));
            }
            return out;
        }
    }

    /** The phone the bank keeps for the user's card, as the server holds it. */
    public static String cardPhone(StubServer server, String phone, String cardId) throws Failure {
        synchronized (server.store) {
            return card(DATA.get(server.store).accounts.getOrDefault(phone, new Account()), cardId).phone;
        }
    }

    private static String required(Request r, String name) throws Failure {
        String value = r.param(name);
        if (empty(value == null ? null : value.trim())) {
            throw new Failure(REFUSED, "缺少参数：" + name);
        }
        return value.trim();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** yyyyMMdd or yyyy-MM-dd as yyyy-MM-dd; 99991231 (long-term) as 9999-12-31; null if unreadable. */
    private static String date(String value) {
        try {
            return LocalDate.parse(value.replace("-", ""), DateTimeFormatter.BASIC_ISO_DATE).toString();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
