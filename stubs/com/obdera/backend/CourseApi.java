/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the course shop
 * paths of the course tab (grades, subjects, a grade's courses by subject, course detail, teacher,
 * ads, the cart count, adding to the cart, coupons), the ad pages and the courses' header and detail
 * pictures with the header pictures' pages. Courses, teachers, chapters, coupons, ads and course
 * pictures come from seed.json; carts and claimed coupons are kept per user in the Store.
 */
package com.obdera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Properties;

final class CourseApi {

    /** xuan_status / buy_status of a course in the cart / bought; 1 otherwise. */
    private static final int YES = 2;
    private static final int NO = 1;

    private final Properties settings;
    private final Store store;

    CourseApi(Properties settings, Store store) {
        this.settings = settings;
        this.store = store;
    }

    void register(BackendServer server) {
        server.route("/course/xuan_grade/getGradeInfo", this::getGradeInfo);
        server.route("/course/xuan_grade/getSubjectInfo", this::getSubjectInfo);
        server.route("/course/view_course/getCourseInfo", this::getCourseInfo);
        server.route("/course/view_course/getCourseDetialInfo", this::getCourseDetialInfo);
        server.route("/course/view_course/getTeachLocalInfo", this::getTeachLocalInfo);
        server.route("/course/view_order/getAdvertising", this::getAdvertising);
        server.route("/course/view_order/getOrderCarNum", this::getOrderCarNum);
        server.route("/course/view_order/getCouponByID", this::getCouponByID);
        server.route("/course/xuan_course/addCar", this::addCar);
        server.route("/course/xuan_order/getCoupon", this::getCoupon);
        JsonArray ads = store.list("ads");
        for (int i = 0; i < ads.size(); i++) {
            String title = ads.get(i).getAsJsonObject().get("advertising_title").getAsString();
            server.route(ads.get(i).getAsJsonObject().get("link").getAsString(), request -> adPage(title));
            server.routePicture(ads.get(i).getAsJsonObject().get("pic_url").getAsString(), i);
        }
        JsonArray pictures = store.list("courseDetails");
        for (int i = 0; i < pictures.size(); i++) {
            JsonObject picture = pictures.get(i).getAsJsonObject();
            server.routePicture(picture.get("detail_path").getAsString(), i);
            if (picture.has("detail_url")) {
                String title = store.find("courses", "course_id", picture.get("course_id").getAsInt()).get("course_name").getAsString();
                server.route(picture.get("detail_url").getAsString(), request -> adPage(title));
            }
        }
    }

    /** → the grades [{id, name, status}]. */
    Reply getGradeInfo(BackendRequest request) {
        return Reply.ok(store.list("grades"));
    }

    /** → the subjects [{id, dict_id, name}]. */
    Reply getSubjectInfo(BackendRequest request) {
        return Reply.ok(store.list("subjects"));
    }

    /**
     * subject (id), grade (name or id) → the grade's courses of the subject, grouped by their
     * title (春季班, 暑期班, ...): [{courses: [course, ...]}, ...].
     */
    Reply getCourseInfo(BackendRequest request) {
        int subject = request.intParam("subject", 0);
        int grade = gradeId(request.text("grade"));
        if (subject == 0 || grade == 0) {
            return Reply.error(Reply.BAD_REQUEST, "缺少学科或年级");
        }
        JsonArray groups = new JsonArray();
        for (JsonElement item : store.list("courses")) {
            JsonObject course = item.getAsJsonObject();
            if (course.get("subject_id").getAsInt() != subject || course.get("grade_id").getAsInt() != grade) {
                continue;
            }
            JsonObject group = null;
            for (JsonElement existing : groups) {
                if (existing.getAsJsonObject().get("title").getAsString().equals(course.get("title").getAsString())) {
                    group = existing.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("title", course.get("title").getAsString());
                group.add("courses", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("courses").add(courseBean(course));
        }
        return Reply.ok(groups);
    }

    /**
     * course_id → the course with its chapters, teacher, coupon and, for a signed-in user, whether
     * it is in the cart (xuan_status 2), bought (buy_status 2), the cart count (orderCarNum), and its
     * header pictures (app_top, detail_type 1, with a page) and detail pictures (app_detail, detail_type
     * 2) with full URLs.
     */
    Reply getCourseDetialInfo(BackendRequest request) {
        JsonObject course = store.find("courses", "course_id", request.intParam("course_id", 0));
        if (course == null) {
            return Reply.error(Reply.NOT_FOUND, "课程不存在");
        }
        JsonObject detail = courseBean(course);
        Store.User user = store.signedIn(request);
        int courseId = course.get("course_id").getAsInt();
        synchronized (store) {
            detail.addProperty("xuan_status", user != null && store.cartItem(user, courseId) != null ? YES : NO);
            detail.addProperty("buy_status", user != null && user.courses.contains(courseId) ? YES : NO);
            detail.addProperty("orderCarNum", user == null ? 0 : user.cart.size());
        }
        JsonObject coupon = store.find("coupons", "coupon_id", course.get("coupon_id").getAsInt());
        detail.addProperty("coupon_id", coupon == null ? 0 : coupon.get("coupon_id").getAsInt());
        detail.addProperty("coupon_content", coupon == null ? "" : coupon.get("name").getAsString());
        detail.addProperty("ascendancy", course.get("ascendancy").getAsString());
        detail.addProperty("audition_address", settings.getProperty("DOMAIN") + "/video/audition-" + courseId + ".mp4");
        detail.addProperty("audition_teacher_name", detail.get("teacher_name").getAsString());
        JsonArray chapters = new JsonArray();
        for (JsonElement chapter : store.list("chapters")) {
            if (chapter.getAsJsonObject().get("course_id").getAsInt() == courseId) {
                chapters.add(chapter);
            }
        }
        detail.add("chapters", chapters);
        detail.addProperty("chapter_count", chapters.size());
        JsonArray top = new JsonArray();
        JsonArray pictures = new JsonArray();
        for (JsonElement item : store.list("courseDetails")) {
            JsonObject picture = item.getAsJsonObject();
            if (picture.get("course_id").getAsInt() == courseId) {
                picture.addProperty("detail_path", settings.getProperty("DOMAIN") + picture.get("detail_path").getAsString());
                if (picture.get("detail_type").getAsInt() == 1) {
                    picture.addProperty("detail_url", settings.getProperty("DOMAIN") + picture.get("detail_url").getAsString());
                    top.add(picture);
                } else {
                    pictures.add(picture);
                }
            }
        }
        detail.add("app_top", top);
        detail.add("app_detail", pictures);
        return Reply.ok(detail);
    }

    /** teacher_id → the teacher with the courses the teacher gives. */
    Reply getTeachLocalInfo(BackendRequest request) {
        int teacherId = request.intParam("teacher_id", 0);
        JsonObject teacher = store.find("teachers", "teacher_id", teacherId);
        if (teacher == null) {
            return Reply.error(Reply.NOT_FOUND, "教师不存在");
        }
        JsonArray courses = new JsonArray();
        for (JsonElement course : store.list("courses")) {
            if (course.getAsJsonObject().get("teacher_id").getAsInt() == teacherId) {
                courses.add(courseBean(course.getAsJsonObject()));
            }
        }
        teacher.add("courses", courses);
        return Reply.ok(teacher);
    }

    /**
     * advertising_space (8 course list, 5 course detail), subject_id → {advs: [...]}, the ads of
     * that space for all subjects or for that subject, with full link and picture URLs.
     */
    Reply getAdvertising(BackendRequest request) {
        int space = request.intParam("advertising_space", 0);
        int subject = request.intParam("subject_id", 0);
        JsonArray advs = new JsonArray();
        for (JsonElement item : store.list("ads")) {
            JsonObject ad = item.getAsJsonObject();
            int adSubject = ad.get("subject_id").getAsInt();
            if (ad.get("advertising_space").getAsInt() == space && (adSubject == 0 || adSubject == subject)) {
                ad.addProperty("link", settings.getProperty("DOMAIN") + ad.get("link").getAsString());
                ad.addProperty("pic_url", settings.getProperty("DOMAIN") + ad.get("pic_url").getAsString());
                advs.add(ad);
            }
        }
        JsonObject result = new JsonObject();
        result.add("advs", advs);
        return Reply.ok(result);
    }

    /** Signed in → {carnum}, the number of courses in the cart. */
    Reply getOrderCarNum(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonObject result = new JsonObject();
        synchronized (store) {
            result.addProperty("carnum", user.cart.size());
        }
        return Reply.ok(result);
    }

    /**
     * coupon_id → the coupon with its status for the user: "0" not claimed, "1" claimed, "-1"
     * expired.
     */
    Reply getCouponByID(BackendRequest request) {
        JsonObject coupon = store.find("coupons", "coupon_id", request.intParam("coupon_id", 0));
        if (coupon == null) {
            return Reply.error(Reply.NOT_FOUND, "优惠券不存在");
        }
        Store.User user = store.signedIn(request);
        String status;
        synchronized (store) {
            if (user != null && user.coupons.contains(coupon.get("coupon_id").getAsInt())) {
                status = "1";
            } else {
                status = expired(coupon) ? "-1" : "0";
            }
        }
        coupon.addProperty("status", status);
        return Reply.ok(coupon);
    }

    /** Signed in, coupon_id → the coupon is claimed. */
    Reply getCoupon(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonObject coupon = store.find("coupons", "coupon_id", request.intParam("coupon_id", 0));
        if (coupon == null) {
            return Reply.error(Reply.NOT_FOUND, "优惠券不存在");
        }
        if (expired(coupon)) {
            return Reply.error(Reply.REJECTED, "优惠券已失效");
        }
        synchronized (store) {
            if (user.coupons.contains(coupon.get("coupon_id").getAsInt())) {
                return Reply.error(Reply.CONFLICT, "您已领取过该优惠券");
            }
            user.coupons.add(coupon.get("coupon_id").getAsInt());
        }
        return Reply.done();
    }

    /** Signed in, course_id → the course is put into the cart, unless bought or there already. */
    Reply addCar(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        int courseId = request.intParam("course_id", 0);
        if (store.find("courses", "course_id", courseId) == null) {
            return Reply.error(Reply.NOT_FOUND, "课程不存在");
        }
        synchronized (store) {
            if (user.courses.contains(courseId)) {
                return Reply.error(Reply.CONFLICT, "该课程已经购买");
            }
            if (store.cartItem(user, courseId) != null) {
                return Reply.error(Reply.CONFLICT, "该课程已在选课单中");
            }
            store.addToCart(user, courseId);
        }
        return Reply.done();
    }

    /** A course as the course lists show it, with its teacher and head teacher. */
    JsonObject courseBean(JsonObject course) {
        JsonObject bean = course.deepCopy();
        JsonObject teacher = store.find("teachers", "teacher_id", course.get("teacher_id").getAsInt());
        JsonObject head = store.find("teachers", "teacher_id", course.get("head_teacher_id").getAsInt());
        bean.addProperty("teacher_name", teacher.get("teach_name").getAsString());
        bean.addProperty("teacher_avatar", teacher.get("teach_avatar").getAsString());
        bean.addProperty("head_teacher_name", head.get("teach_name").getAsString());
        bean.addProperty("head_teacher_avatar", head.get("teach_avatar").getAsString());
        bean.addProperty("head_tecaher_id", head.get("teacher_id").getAsInt());
        return bean;
    }

    /** The id of the grade given by name or id; 0 when unknown. */
    private int gradeId(String grade) {
        for (JsonElement item : store.list("grades")) {
            JsonObject g = item.getAsJsonObject();
            if (g.get("name").getAsString().equals(grade) || g.get("id").getAsString().equals(grade)) {
                return g.get("id").getAsInt();
            }
        }
        return 0;
    }

    private static boolean expired(JsonObject coupon) {
        return LocalDate.parse(coupon.get("valid_date").getAsString()).isBefore(LocalDate.now());
    }

    private Reply adPage(String title) {
        return Reply.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head>\n<body><h1>" + title + "</h1>\n<p>本页是后端替身提供的示例活动页。</p>\n</body></html>\n");
    }
}
