/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the paths from the
 * cart to payment (cart list and removal, the confirm-order page, coupons, gifts, invoice, order,
 * payment, logistics, the user's order list) and the delivery addresses the order is sent to. Prices are computed from
 * the seeded courses and coupons; orders, addresses and invoices are kept in Store.orders.
 * Payment is a billing service that is not rebuilt: WeChat and Alipay get an order to pay, and
 * every payment status answers unpaid until a test marks the order paid (Orders.markPaid).
 */
package com.obdera.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PayApi {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER_ID = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** The order total a coupon needs, from its condition ("满199元可用"). */
    private static final Pattern THRESHOLD = Pattern.compile("满(\\d+)");
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    /** Coupon type 1 takes a discount (8.5 = 85%), type 2 an amount. */
    private static final int DISCOUNT = 1;
    /** errorCodes on which the confirm page closes: a course already bought, an order already submitted. */
    private static final int BOUGHT = -2;
    private static final int SUBMITTED = -3;

    private final Properties settings;
    private final Store store;
    private final CourseApi courses;

    PayApi(Properties settings, Store store) {
        this.settings = settings;
        this.store = store;
        this.courses = new CourseApi(settings, store);
    }

    void register(BackendServer server) {
        server.route("/course/view_course/getMyCourseInfo", this::getMyCourseInfo);
        server.route("/course/xuan_course/removeCar", this::removeCar);
        server.route("/course/view_order/getOrderInfo", this::getOrderInfo);
        server.route("/course/view_order/getMoney", this::getMoney);
        server.route("/course/view_order/getMycoupons", this::getMycoupons);
        server.route("/course/view_order/getMyGifts", this::getMyGifts);
        server.route("/course/xuan_order/addOrder", this::addOrder);
        server.route("/course/invoice/addInvoice", this::addInvoice);
        server.route("/course/view_order/getPayThird", this::getPayThird);
        server.route("/course/view_order/wxAppPay", this::wxAppPay);
        server.route("/course/alipay/toAlipayUrl", this::toAlipayUrl);
        server.route("/course/view_order/wxOrderQuery", this::payStatus);
        server.route("/course/view_order/alipayStatus", this::payStatus);
        server.route("/learn/getExperssDetail", this::getExperssDetail);
        server.route("/course/view_order/getMyOrder", this::getMyOrder);
        server.route("/course/view_order/getDeliveryList", this::getDeliveryList);
        server.route("/course/view_order/getProvince", request -> Reply.ok(store.list("provinces")));
        server.route("/course/view_order/getCity", request -> Reply.ok(areas("cities", request)));
        server.route("/course/view_order/getCounty", request -> Reply.ok(areas("counties", request)));
        server.route("/course/xuan_order/addOrderDelivery", this::addOrderDelivery);
        server.route("/course/xuan_order/delOrderDelivery", this::delOrderDelivery);
        JsonArray gifts = store.list("gifts");
        for (int i = 0; i < gifts.size(); i++) {
            server.routePicture(gifts.get(i).getAsJsonObject().get("detail_path").getAsString(), i + 2);
        }
    }

    // ---- cart ----

    /** Signed in → the cart's courses, oldest first, each with its cart_id. */
    Reply getMyCourseInfo(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (Store.CartItem item : user.cart) {
                JsonObject course = courses.courseBean(store.find("courses", "course_id", item.courseId));
                course.addProperty("cart_id", item.cartId);
                list.add(course);
            }
        }
        return Reply.ok(list);
    }

    /** Signed in, cart_ids → those cart items are removed. */
    Reply removeCar(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        List<Integer> cartIds = ids(request, "cart_ids");
        synchronized (store) {
            if (!user.cart.removeIf(item -> cartIds.contains(item.cartId))) {
                return Reply.error(Reply.NOT_FOUND, "选课单中没有这些课程");
            }
        }
        return Reply.done();
    }

    // ---- confirm order ----

    /**
     * Signed in, course_ids → a new order (not submitted yet) of those courses with their gifts,
     * the default address, the best coupon that applies and the amounts it gives.
     */
    Reply getOrderInfo(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        List<Integer> courseIds = ids(request, "course_ids");
        Reply refused = refuseCourses(user, courseIds);
        if (refused != null) {
            return refused;
        }
        JsonObject result = new JsonObject();
        JsonArray courseList = new JsonArray();
        JsonArray giftNames = new JsonArray();
        for (int courseId : courseIds) {
            JsonObject course = courses.courseBean(store.find("courses", "course_id", courseId));
            JsonArray gifts = gifts(courseId);
            course.addProperty("course_start_time", classDate(courseId, true));
            course.addProperty("course_end_time", classDate(courseId, false));
            course.addProperty("is_gift_post", gifts.size() > 0 ? 1 : 0);
            courseList.add(course);
            giftNames.addAll(gifts);
        }
        int best = 0;
        BigDecimal bestDeduction = BigDecimal.ZERO;
        int usable = 0;
        synchronized (store) {
            for (int couponId : user.coupons) {
                BigDecimal[] price = price(user, courseIds, couponId);
                if (price != null) {
                    usable++;
                    if (best == 0 || price[1].compareTo(bestDeduction) > 0) {
                        best = couponId;
                        bestDeduction = price[1];
                    }
                }
            }
            JsonObject coupons = best == 0 ? new JsonObject() : store.find("coupons", "coupon_id", best);
            coupons.addProperty("coupon_id", best);
            coupons.addProperty("coupon_size", usable);
            result.add("coupons", coupons);
            result.addProperty("order_id", store.orders.newOrder(user, LocalDateTime.now().format(ORDER_ID)).order_id);
            for (JsonObject address : store.orders.addresses(user)) {
                if (address.get("is_default").getAsInt() == 1) {
                    result.add("delivery", address.deepCopy());
                }
            }
        }
        result.addProperty("ifGifts", giftNames.size() > 0 ? 1 : 0);
        result.add("courses", courseList);
        result.add("giftNames", giftNames);
        amounts(result, price(user, courseIds, best));
        result.addProperty("course_all_money", result.get("amount_num").getAsString());
        return Reply.ok(result);
    }

    /** Signed in, course_ids, coupon_id (none when absent) → the amounts; refused when the coupon does not apply. */
    Reply getMoney(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        List<Integer> courseIds = ids(request, "course_ids");
        Reply refused = refuseCourses(user, courseIds);
        if (refused != null) {
            return refused;
        }
        BigDecimal[] price = price(user, courseIds, request.intParam("coupon_id", 0));
        if (price == null) {
            return Reply.error(Reply.REJECTED, "该优惠券不可用");
        }
        return Reply.ok(amounts(new JsonObject(), price));
    }

    /** Signed in, course_ids → the claimed coupons that apply to those courses. */
    Reply getMycoupons(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        List<Integer> courseIds = ids(request, "course_ids");
        Reply refused = refuseCourses(user, courseIds);
        if (refused != null) {
            return refused;
        }
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (int couponId : user.coupons) {
                if (price(user, courseIds, couponId) != null) {
                    list.add(store.find("coupons", "coupon_id", couponId));
                }
            }
        }
        return Reply.ok(list);
    }

    /** course_ids → the gifts of those courses, each with its picture. */
    Reply getMyGifts(BackendRequest request) {
        JsonArray list = new JsonArray();
        for (int courseId : ids(request, "course_ids")) {
            list.addAll(gifts(courseId));
        }
        return Reply.ok(list);
    }

    /**
     * Signed in, order_id, course_ids, coupon_id, delivery_id → the order is submitted, priced
     * again here, waiting for payment ({status: 0}; 1 would be paid in full by the account
     * balance, which no account here has); its courses leave the cart.
     */
    Reply addOrder(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        List<Integer> courseIds = ids(request, "course_ids");
        Reply refused = refuseCourses(user, courseIds);
        if (refused != null) {
            return refused;
        }
        int couponId = request.intParam("coupon_id", 0);
        int deliveryId = request.intParam("delivery_id", 0);
        synchronized (store) {
            Orders.Order order = store.orders.order(user, request.text("order_id"));
            if (order == null || order.order_status != Orders.DRAFT) {
                return Reply.error(SUBMITTED, "订单已提交或不存在，请重新下单");
            }
            boolean hasGifts = false;
            for (int courseId : courseIds) {
                hasGifts |= gifts(courseId).size() > 0;
            }
            if (hasGifts && address(user, deliveryId) == null) {
                return Reply.error(Reply.BAD_REQUEST, "请先添加收货地址");
            }
            BigDecimal[] price = price(user, courseIds, couponId);
            if (price == null) {
                return Reply.error(Reply.REJECTED, "该优惠券不可用");
            }
            order.course_ids.addAll(courseIds);
            for (int courseId : courseIds) {
                JsonObject course = store.find("courses", "course_id", courseId);
                JsonObject shown = new JsonObject();
                for (String key : new String[]{"course_id", "course_name", "course_label", "time_description"}) {
                    shown.add(key, course.get(key));
                }
                order.courseList.add(shown);
                user.cart.removeIf(item -> item.courseId == courseId);
            }
            order.coupon_id = couponId;
            order.amount_num = price[0].toPlainString();
            order.del_pay = price[1].floatValue();
            order.real_pay = price[2].doubleValue();
            order.delivery_id = hasGifts ? deliveryId : 0;
            order.create_time = LocalDateTime.now().format(TIME);
            order.order_status = Orders.UNPAID;
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", 0);
        return Reply.ok(result);
    }

    /**
     * Signed in, order_id, type (1 electronic, 2 VAT), title, content, name, taxnm, regadr,
     * regtel, regbank, regbankno, delivery_id (VAT) → the invoice is kept on the order, once.
     */
    Reply addInvoice(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        String type = request.text("type");
        if (!type.equals("1") && !type.equals("2") || request.text("name").isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "发票信息不完整");
        }
        synchronized (store) {
            Orders.Order order = store.orders.order(user, request.text("order_id"));
            if (order == null) {
                return Reply.error(Reply.NOT_FOUND, "订单不存在");
            }
            if (type.equals("2") && address(user, request.intParam("delivery_id", 0)) == null) {
                return Reply.error(Reply.BAD_REQUEST, "请添加收货地址");
            }
            if (order.invoice != null) {
                return Reply.error(Reply.CONFLICT, "每个订单仅能填写一次发票信息");
            }
            order.invoice = new JsonObject();
            for (String key : new String[]{"type", "title", "content", "name", "taxnm", "regadr", "regtel",
                    "regbank", "regbankno", "delivery_id"}) {
                order.invoice.addProperty(key, request.text(key));
            }
        }
        return Reply.done();
    }

    // ---- payment (not rebuilt: answers unpaid) ----

    /** Signed in, order_id → the submitted order's create_time, the server's now and the amount to pay. */
    Reply getPayThird(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonObject result = new JsonObject();
        synchronized (store) {
            Orders.Order order = store.orders.order(user, request.text("order_id"));
            Reply refused = refusePayment(order, null);
            if (refused != null) {
                return refused;
            }
            result.addProperty("create_time", order.create_time);
            result.addProperty("now", LocalDateTime.now().format(TIME));
            result.addProperty("pay_third", money(order.real_pay));
            result.addProperty("real_pay", money(order.real_pay));
            result.addProperty("pay_amount", money(order.real_pay));
            result.addProperty("accountfull", 0);
            result.add("course_ids", new Gson().toJsonTree(order.course_ids));
        }
        return Reply.ok(result);
    }

    /** Signed in, order_id, total_fee → the WeChat pay request for the order ({appPay: ...}). */
    Reply wxAppPay(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        Reply refused = refusePayment(store.orders.order(user, request.text("order_id")), request.text("total_fee"));
        if (refused != null) {
            return refused;
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", settings.getProperty("wxappid"));
        pay.addProperty("partnerid", "1000000001");
        pay.addProperty("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", md5("appid=" + pay.get("appid").getAsString() + "&noncestr=" + pay.get("noncestr").getAsString()
                + "&package=Sign=WXPay&partnerid=" + pay.get("partnerid").getAsString() + "&prepayid="
                + pay.get("prepayid").getAsString() + "&timestamp=" + pay.get("timestamp").getAsString()));
        JsonObject result = new JsonObject();
        result.add("appPay", pay);
        return Reply.ok(result);
    }

    /** Signed in, order_id, total_fee → the Alipay order string for the order ({alipay: {signBack}}). */
    Reply toAlipayUrl(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        String orderId = request.text("order_id");
        Reply refused = refusePayment(store.orders.order(user, orderId), request.text("total_fee"));
        if (refused != null) {
            return refused;
        }
        String content = "{\"out_trade_no\":\"" + orderId + "\",\"total_amount\":\"" + request.text("total_fee")
                + "\",\"subject\":\"课程订单\"}";
        String unsigned = "biz_content=" + content + "&method=alipay.trade.app.pay&timestamp="
                + LocalDateTime.now().format(TIME);
        JsonObject alipay = new JsonObject();
        alipay.addProperty("signBack", URLEncoder.encode(unsigned, StandardCharsets.UTF_8) + "&sign=" + md5(unsigned));
        JsonObject result = new JsonObject();
        result.add("alipay", alipay);
        return Reply.ok(result);
    }

    /** Signed in, order_id → {status: 1 paid / 0 not paid, msg}. */
    Reply payStatus(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        boolean paid;
        synchronized (store) {
            Orders.Order order = store.orders.order(user, request.text("order_id"));
            if (order == null) {
                return Reply.error(Reply.NOT_FOUND, "订单不存在");
            }
            paid = order.order_status == Orders.PAID;
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", paid ? 1 : 0);
        result.addProperty("msg", paid ? "支付成功" : "订单未支付");
        return Reply.ok(result);
    }

    /**
     * Signed in, orderId → the delivery of a paid order's gifts: address, way, gifts and its steps,
     * of which the one here is the order itself (no parcel is sent, so it has no number yet).
     */
    Reply getExperssDetail(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonObject result = new JsonObject();
        synchronized (store) {
            Orders.Order order = store.orders.order(user, request.text("orderId"));
            if (order == null || order.order_status != Orders.PAID) {
                return Reply.error(Reply.NOT_FOUND, "暂无物流信息");
            }
            JsonObject address = address(user, order.delivery_id);
            if (address == null) {
                return Reply.error(Reply.NOT_FOUND, "该订单无需配送");
            }
            JsonArray gifs = new JsonArray();
            for (int courseId : order.course_ids) {
                for (JsonElement gift : gifts(courseId)) {
                    gifs.add(gift.getAsJsonObject().get("gift_name"));
                }
            }
            JsonObject step = new JsonObject();
            step.addProperty("postTime", order.create_time);
            JsonArray steps = new JsonArray();
            steps.add(step);
            result.addProperty("express_no", "");
            result.addProperty("express_adr", address.get("province").getAsString() + address.get("city").getAsString()
                    + address.get("county").getAsString() + address.get("detail_adr").getAsString());
            result.addProperty("logstics_way", "快递");
            result.add("gifs", gifs);
            result.add("expressDetail", steps);
        }
        return Reply.ok(result);
    }

    /**
     * Signed in, order_status (0 all, else 1 paid, 2 waiting for payment, 3 cancelled), pageNum,
     * pageSize → {orderList: {list: [that page of the user's submitted orders, newest first]}}.
     */
    Reply getMyOrder(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        int status = request.intParam("order_status", 0);
        int size = request.pageSize();
        int from = request.pageStart();
        JsonArray list = new JsonArray();
        int index = 0;
        for (Orders.Order order : store.orders.submitted(user)) {
            int shown = store.orders.status(order);
            if ((status == 0 || shown == status) && index++ >= from && list.size() < size) {
                JsonObject item = new Gson().toJsonTree(order).getAsJsonObject();
                item.addProperty("order_status", shown);
                list.add(item);
            }
        }
        JsonObject orderList = new JsonObject();
        orderList.add("list", list);
        JsonObject result = new JsonObject();
        result.add("orderList", orderList);
        return Reply.ok(result);
    }

    // ---- delivery addresses ----

    /** Signed in → the user's delivery addresses. */
    Reply getDeliveryList(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        synchronized (store) {
            return Reply.ok(new Gson().toJsonTree(store.orders.addresses(user)));
        }
    }

    /**
     * Signed in, receive_name, receive_phone, receive_province/city/county (area ids), detail_adr,
     * is_default, delivery_id (0 for a new one) → the address is added or changed.
     */
    Reply addOrderDelivery(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonObject province = store.find("provinces", "area_id", request.intParam("receive_province", 0));
        JsonObject city = store.find("cities", "area_id", request.intParam("receive_city", 0));
        JsonObject county = store.find("counties", "area_id", request.intParam("receive_county", 0));
        if (request.text("receive_name").isEmpty() || request.text("detail_adr").isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请填写收货人和详细地址");
        }
        if (!MOBILE.matcher(request.text("receive_phone")).matches()) {
            return Reply.error(Reply.BAD_REQUEST, "手机号格式不正确");
        }
        if (province == null || city == null || county == null
                || city.get("area_parent_id").getAsInt() != province.get("area_id").getAsInt()
                || county.get("area_parent_id").getAsInt() != city.get("area_id").getAsInt()) {
            return Reply.error(Reply.BAD_REQUEST, "请选择所在地区");
        }
        synchronized (store) {
            List<JsonObject> addresses = store.orders.addresses(user);
            int deliveryId = request.intParam("delivery_id", 0);
            JsonObject address = address(user, deliveryId);
            if (address == null) {
                if (deliveryId != 0) {
                    return Reply.error(Reply.NOT_FOUND, "地址不存在");
                }
                address = new JsonObject();
                address.addProperty("delivery_id", store.orders.nextDeliveryId());
                addresses.add(address);
            }
            boolean isDefault = request.intParam("is_default", 0) == 1 || addresses.size() == 1;
            for (JsonObject other : addresses) {
                if (isDefault) {
                    other.addProperty("is_default", 0);
                }
            }
            address.addProperty("receive_name", request.text("receive_name"));
            address.addProperty("receive_phone", request.text("receive_phone"));
            address.addProperty("receive_province", province.get("area_id").getAsInt());
            address.addProperty("receive_city", city.get("area_id").getAsInt());
            address.addProperty("receive_county", county.get("area_id").getAsInt());
            address.addProperty("province", province.get("area_name").getAsString());
            address.addProperty("city", city.get("area_name").getAsString());
            address.addProperty("county", county.get("area_name").getAsString());
            address.addProperty("detail_adr", request.text("detail_adr"));
            address.addProperty("is_default", isDefault ? 1 : 0);
        }
        return Reply.done();
    }

    /** Signed in, delivery_id → the address is deleted. */
    Reply delOrderDelivery(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        synchronized (store) {
            JsonObject address = address(user, request.intParam("delivery_id", 0));
            if (address == null) {
                return Reply.error(Reply.NOT_FOUND, "地址不存在");
            }
            store.orders.addresses(user).remove(address);
        }
        return Reply.done();
    }

    // ---- helpers ----

    /** The user's address with this id, or null (hold the store's lock). */
    private JsonObject address(Store.User user, int deliveryId) {
        for (JsonObject address : store.orders.addresses(user)) {
            if (address.get("delivery_id").getAsInt() == deliveryId) {
                return address;
            }
        }
        return null;
    }

    /** area_parent_id → the seeded areas (cities, counties) under it. */
    private JsonArray areas(String name, BackendRequest request) {
        int parent = request.intParam("area_parent_id", 0);
        JsonArray list = new JsonArray();
        for (JsonElement area : store.list(name)) {
            if (area.getAsJsonObject().get("area_parent_id").getAsInt() == parent) {
                list.add(area);
            }
        }
        return list;
    }

    /** The refusal for an order of these courses: none, an unknown one, or one already bought; null when fine. */
    private Reply refuseCourses(Store.User user, List<Integer> courseIds) {
        if (courseIds.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请选择课程");
        }
        synchronized (store) {
            for (int courseId : courseIds) {
                if (store.find("courses", "course_id", courseId) == null) {
                    return Reply.error(Reply.NOT_FOUND, "课程不存在");
                }
                if (user.courses.contains(courseId)) {
                    return Reply.error(BOUGHT, "课程已购买，请勿重复购买");
                }
            }
        }
        return null;
    }

    /**
     * The refusal to pay this order (unknown, paid, not submitted, or a total fee other than its
     * amount; null skips that check); null when it can be paid.
     */
    private Reply refusePayment(Orders.Order order, String totalFee) {
        synchronized (store) {
            if (order == null || order.order_status == Orders.DRAFT) {
                return Reply.error(Reply.NOT_FOUND, "订单不存在");
            }
            if (order.order_status == Orders.PAID) {
                return Reply.error(Reply.CONFLICT, "订单已支付");
            }
            if (totalFee != null && !money(order.real_pay).equals(totalFee)) {
                return Reply.error(Reply.REJECTED, "支付金额与订单不符");
            }
        }
        return null;
    }

    /**
     * The courses' price with the coupon (0 for none): [amount, deduction, to pay]; null when the
     * coupon is not the user's, has paid for an order already, has expired, or the amount does not
     * reach its condition.
     */
    private BigDecimal[] price(Store.User user, List<Integer> courseIds, int couponId) {
        BigDecimal amount = BigDecimal.ZERO;
        for (int courseId : courseIds) {
            amount = amount.add(new BigDecimal(store.find("courses", "course_id", courseId).get("price").getAsString()));
        }
        BigDecimal deduction = BigDecimal.ZERO;
        if (couponId != 0) {
            JsonObject coupon = store.find("coupons", "coupon_id", couponId);
            synchronized (store) {
                if (coupon == null || !user.coupons.contains(couponId) || store.orders.couponUsed(user, couponId)) {
                    return null;
                }
            }
            Matcher threshold = THRESHOLD.matcher(coupon.get("usecondition").getAsString());
            if (LocalDate.parse(coupon.get("valid_date").getAsString()).isBefore(LocalDate.now())
                    || threshold.find() && amount.compareTo(new BigDecimal(threshold.group(1))) < 0) {
                return null;
            }
            deduction = coupon.get("type").getAsInt() == DISCOUNT
                    ? amount.subtract(amount.multiply(new BigDecimal(coupon.get("discount").getAsString())).divide(BigDecimal.TEN))
                    : new BigDecimal(coupon.get("amount").getAsString()).min(amount);
        }
        deduction = deduction.setScale(2, RoundingMode.HALF_UP);
        return new BigDecimal[]{amount.setScale(2, RoundingMode.HALF_UP), deduction, amount.subtract(deduction).setScale(2, RoundingMode.HALF_UP)};
    }

    /** Puts the amounts (no account balance here: all is paid by the third party) into the result. */
    private static JsonObject amounts(JsonObject result, BigDecimal[] price) {
        result.addProperty("amount_num", price[0].toPlainString());
        result.addProperty("del_money", price[1].toPlainString());
        result.addProperty("real_pay", price[2].toPlainString());
        result.addProperty("pay_third", price[2].toPlainString());
        result.addProperty("account_num", "0.00");
        result.addProperty("accountfull", 0);
        return result;
    }

    /** The seeded gifts of the course, each {course_id, gift_name, detail_path} with a full picture URL. */
    private JsonArray gifts(int courseId) {
        JsonArray list = new JsonArray();
        for (JsonElement item : store.list("gifts")) {
            JsonObject gift = item.getAsJsonObject();
            if (gift.get("course_id").getAsInt() == courseId) {
                gift.addProperty("detail_path", settings.getProperty("DOMAIN") + gift.get("detail_path").getAsString());
                list.add(gift);
            }
        }
        return list;
    }

    /** The date of the course's first or last class ("2024.03.03"), "" when it has no chapters. */
    private String classDate(int courseId, boolean first) {
        String date = "";
        for (JsonElement chapter : store.list("chapters")) {
            JsonObject c = chapter.getAsJsonObject();
            if (c.get("course_id").getAsInt() == courseId && (date.isEmpty() || !first)) {
                date = c.get("class_time").getAsString().substring(0, 10).replace('-', '.');
            }
        }
        return date;
    }

    /** The ids sent as a JSON array (of numbers or texts) or as its text. */
    private static List<Integer> ids(BackendRequest request, String name) {
        JsonElement value = request.json(name);
        List<Integer> ids = new ArrayList<>();
        if (value != null && value.isJsonPrimitive() && value.getAsString().startsWith("[")) {
            value = JsonParser.parseString(value.getAsString());
        }
        if (value != null && value.isJsonArray()) {
            for (JsonElement id : value.getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    private static String money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
