/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the paths of the 我的
 * tab's news centre, positive energy and feedback. Notices (seed.json "notices", the same for every
 * user) and a user's study reminders (seed.json "studyReminds", by uid, named from the seeded course
 * and chapter) are served a page at a time, newest first, each with a detail page of its own; a
 * user who has fetched a list has read it. Energy totals and records are the Store's
 * (Store.addEnergy), which other areas add to. Feedback is kept here, in the order it came. The
 * coupons a user has claimed are listed as unused, used (they paid for an order) or expired.
 */
package com.obdera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class MineApi {

    /** The result of pushInformIsRead / learnRemindIsRead: 0 when there is something unread. */
    private static final int UNREAD = 0;
    private static final int READ = 1;
    /** A claimed coupon's status in the coupon list. */
    private static final int UNUSED = 1;
    private static final int USED = 2;
    private static final int EXPIRED = 3;

    private final Properties settings;
    private final Store store;
    /** The uids that have fetched the notices / their study reminders. */
    private final Set<Integer> noticesRead = ConcurrentHashMap.newKeySet();
    private final Set<Integer> remindsRead = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    MineApi(Properties settings, Store store) {
        this.settings = settings;
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("/course/system_push/pushInformIsRead", request -> isRead(request, store.list("notices"), noticesRead));
        server.route("/course/system_push/learnRemindIsRead", request -> isRead(request, reminds(request), remindsRead));
        server.route("/course/system_push/getPushInformList", request -> page(request, store.list("notices"), noticesRead));
        server.route("/course/system_push/getPushLearnList", request -> page(request, reminds(request), remindsRead));
        for (JsonElement notice : store.list("notices")) {
            String title = notice.getAsJsonObject().get("title").getAsString();
            server.route(detailPath(notice.getAsJsonObject()), request -> detailPage(title));
        }
        for (JsonElement remind : store.list("studyReminds")) {
            String title = remind.getAsJsonObject().get("typeName").getAsString();
            server.route(detailPath(remind.getAsJsonObject()), request -> detailPage(title));
        }
        server.route("/learn/getUserEnergy", this::getUserEnergy);
        server.route("/learn/getUserEnergyList", this::getUserEnergyList);
        server.route("/learn/idea/acceptidea", this::acceptIdea);
        server.route("/learn/coupon/info", this::couponInfo);
    }

    /** Signed in → 0 while the list holds something the user has not fetched, else 1. */
    private Reply isRead(BackendRequest request, JsonArray list, Set<Integer> readers) {
        if (store.signedIn(request) == null) {
            return Reply.notSignedIn(request);
        }
        return Reply.ok(new JsonPrimitive(list.size() > 0 && !readers.contains(request.uid()) ? UNREAD : READ));
    }

    /** Signed in, pageNum, pageSize → {list: [that page]}; the user has then read the list. */
    private Reply page(BackendRequest request, JsonArray list, Set<Integer> readers) {
        if (store.signedIn(request) == null) {
            return Reply.notSignedIn(request);
        }
        readers.add(request.uid());
        int size = request.pageSize();
        int from = request.pageStart();
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            JsonObject item = list.get(i).getAsJsonObject();
            item.addProperty("detail_url", settings.getProperty("DOMAIN") + detailPath(item));
            page.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", page);
        return Reply.ok(result);
    }

    /** The signed-in user's study reminders, with the names of their course and chapter and user. */
    private JsonArray reminds(BackendRequest request) {
        Store.User user = store.signedIn(request);
        JsonArray reminds = new JsonArray();
        for (JsonElement item : store.list("studyReminds")) {
            JsonObject remind = item.getAsJsonObject();
            if (user == null || remind.get("uid").getAsInt() != user.uid) {
                continue;
            }
            JsonObject chapter = store.find("chapters", "chapter_id", remind.get("chapter_id").getAsInt());
            JsonObject course = store.find("courses", "course_id", chapter.get("course_id").getAsInt());
            remind.addProperty("course_name", course.get("course_name").getAsString());
            remind.addProperty("chapter_name", chapter.get("chapter_name").getAsString());
            remind.addProperty("course_starttime", chapter.get("class_time").getAsString());
            remind.addProperty("user_name", user.fullName);
            reminds.add(remind);
        }
        return reminds;
    }

    private static String detailPath(JsonObject item) {
        return "/push/" + item.get("id").getAsInt() + ".html";
    }

    private static Reply detailPage(String title) {
        return Reply.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head>\n<body><h1>" + title + "</h1>\n<p>本页是后端替身提供的示例消息详情。</p>\n</body></html>\n");
    }

    /** Signed in → {energy}: the user's positive energy total. */
    Reply getUserEnergy(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonObject result = new JsonObject();
        result.addProperty("energy", String.valueOf(store.energy(user)));
        return Reply.ok(result);
    }

    /**
     * Signed in, pageNum, pageSize → {energy, iconUrl, userName, energyList: [{name, num, createTime}]}:
     * the total and that page of the records, newest first.
     */
    Reply getUserEnergyList(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        List<Store.EnergyRecord> records = store.energyRecords(user);
        int size = request.pageSize();
        int from = request.pageStart();
        JsonArray page = new JsonArray();
        for (Store.EnergyRecord record : records.subList(Math.min(from, records.size()), Math.min(from + size, records.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", record.name);
            item.addProperty("num", String.valueOf(record.num));
            item.addProperty("createTime", record.createTime);
            page.add(item);
        }
        JsonObject result = new JsonObject();
        synchronized (store) {
            result.addProperty("energy", store.energy(user));
            result.addProperty("iconUrl", user.iconUrl);
            result.addProperty("userName", user.fullName);
        }
        result.add("energyList", page);
        return Reply.ok(result);
    }

    /**
     * Signed in, cpstatus (0 all, else 1 unused, 2 used, 3 expired) → {couponList: [the user's
     * claimed coupons of that status, each with its status and endTime]}.
     */
    Reply couponInfo(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        int wanted = request.intParam("cpstatus", 0);
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (int couponId : user.coupons) {
                JsonObject coupon = store.find("coupons", "coupon_id", couponId);
                String validDate = coupon.get("valid_date").getAsString();
                int status = store.orders.couponUsed(user, couponId) ? USED
                        : LocalDate.parse(validDate).isBefore(LocalDate.now()) ? EXPIRED : UNUSED;
                if (wanted == 0 || wanted == status) {
                    coupon.addProperty("status", status);
                    coupon.addProperty("endTime", validDate + " 23:59:59");
                    list.add(coupon);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("couponList", list);
        return Reply.ok(result);
    }

    /** idea, picurl (comma-joined), mobile → the feedback is kept; an empty idea is refused. */
    Reply acceptIdea(BackendRequest request) {
        if (request.text("idea").isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请填写问题描述");
        }
        JsonObject idea = new JsonObject();
        idea.addProperty("uid", request.uid());
        idea.addProperty("idea", request.text("idea"));
        idea.addProperty("picurl", request.text("picurl"));
        idea.addProperty("mobile", request.text("mobile"));
        feedback.add(idea);
        return Reply.ok(new JsonPrimitive("success"));
    }
}
