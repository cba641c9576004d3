/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the orders, delivery
 * addresses and invoices of the cart-to-payment flow (PayApi), kept per user next to the Store.
 * Payment is a billing service that is not rebuilt: no path pays an order; only a test's own call
 * of markPaid does. An unpaid order whose pay time is over is listed as cancelled.
 */
package com.obdera.backend;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Orders {

    /** order_status of an order the confirm page shows and that is not submitted yet. */
    public static final int DRAFT = 0;
    /** order_status as the order lists read it (mine OrderBean): 1 paid, 2 waiting for payment. */
    public static final int PAID = 1;
    public static final int UNPAID = 2;
    /** order_status of an unpaid order whose pay time (the five minutes the app counts down) is over. */
    public static final int CANCELLED = 3;
    private static final int PAY_MINUTES = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One order, with the fields the order lists show and what it was priced with. */
    public static final class Order {
        public String order_id;
        public int uid;
        public int order_status = DRAFT;
        public List<Integer> course_ids = new ArrayList<>();
        /** The courses as the order lists show them: course_id, course_name, course_label, time_description. */
        public List<JsonObject> courseList = new ArrayList<>();
        public int coupon_id;
        public String amount_num;
        public double real_pay;
        /** The amount taken off by the coupon. */
        public float del_pay;
        /** 0 when the order has no delivery address. */
        public int delivery_id;
        public String create_time;
        /** The channel the order was paid with; 0, as nothing is paid here. */
        public int paytype;
        /** The invoice applied for (type, title, name, taxnm, ...), or null. */
        public JsonObject invoice;
    }

    private final Store store;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** Delivery addresses by uid, each as the app's AddressBean. */
    private final Map<Integer, List<JsonObject>> addresses = new HashMap<>();
    private int nextOrder = 1;
    private int nextDelivery = 1;

    Orders(Store store) {
        this.store = store;
    }

    /** A new draft order of the user, with its id. */
    Order newOrder(Store.User user, String idPrefix) {
        synchronized (store) {
            Order order = new Order();
            order.order_id = idPrefix + String.format("%04d", nextOrder++);
            order.uid = user.uid;
            orders.put(order.order_id, order);
            return order;
        }
    }

    /** The user's order with this id, or null. */
    public Order order(Store.User user, String orderId) {
        synchronized (store) {
            Order order = orders.get(orderId);
            return order != null && order.uid == user.uid ? order : null;
        }
    }

    /** The order's status as the order lists show it: an unpaid order is cancelled once its pay time is over. */
    int status(Order order) {
        synchronized (store) {
            if (order.order_status == UNPAID && LocalDateTime.parse(order.create_time, TIME)
                    .plusMinutes(PAY_MINUTES).isBefore(LocalDateTime.now())) {
                return CANCELLED;
            }
            return order.order_status;
        }
    }

    /** The user's submitted orders, newest first. */
    List<Order> submitted(Store.User user) {
        synchronized (store) {
            List<Order> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.uid == user.uid && order.order_status != DRAFT) {
                    list.add(0, order);
                }
            }
            return list;
        }
    }

    /** Whether the coupon paid for one of the user's orders. */
    boolean couponUsed(Store.User user, int couponId) {
        synchronized (store) {
            for (Order order : orders.values()) {
                if (order.uid == user.uid && order.coupon_id == couponId && order.order_status == PAID) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The user's delivery addresses, oldest first (a live list: hold the store's lock). */
    List<JsonObject> addresses(Store.User user) {
        return addresses.computeIfAbsent(user.uid, uid -> new ArrayList<>());
    }

    int nextDeliveryId() {
        return nextDelivery++;
    }

    /**
     * Marks a submitted order paid, as the billing service would report it: its courses become
     * the user's. Only tests call this.
     */
    public void markPaid(String orderId) {
        synchronized (store) {
            Order order = orders.get(orderId);
            if (order == null || order.order_status != UNPAID) {
                throw new IllegalStateException("no unpaid order " + orderId);
            }
            order.order_status = PAID;
            Store.User user = store.userByUid(order.uid);
            for (int courseId : order.course_ids) {
                user.cart.removeIf(item -> item.courseId == courseId);
                if (!user.courses.contains(courseId)) {
                    user.courses.add(courseId);
                }
            }
        }
    }
}
