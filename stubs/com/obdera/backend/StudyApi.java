/*
 * Part of the stand-in for the app's backend (the real backend can't be had): the study centre.
 * The /learn paths (the signed-in user's courses, chapters and their links, link status, energy,
 * description pages, exercises, answer commit and results, classroom entry and playback), the
 * video path of a preview, the cloud-upload key and the file upload, computed from seed.json
 * (studyCourses, studyChapters, studyCoursewares, studyLinks, studyPapers, studyEnergy,
 * studyTopics on the seeded courses and chapters) and from what each user has done, which is kept
 * here: committed answers, attended classes, uploaded files; the energy earned goes to
 * store().addEnergy, which the 我的 tab's /learn/getUserEnergy (MineApi) totals.
 *
 * A link's status is 1 open, 2 locked, 3 done; within a chapter the after-class link opens once
 * the preview is done and the little-teacher link once the after-class link is done. The class
 * link is 1 (enter) until the user has entered the classroom, then 4 (playback). The course's
 * placement paper is 2 (to do) until committed, then 1 (see the result). Choice and fill-in
 * answers are scored against the stored right answers; photo and video answers wait for a
 * teacher (isCorrecting 0). The first commit of a link or paper earns the energy of its kind.
 */
package com.obdera.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

final class StudyApi {

    /** One committed test: the answers by topic id and the score. */
    private static final class Result {
        final Map<Integer, String> answers = new HashMap<>();
        final Map<Integer, Boolean> correct = new HashMap<>();
        int score;
        boolean corrected = true;
    }

    /** The text of a link's button by link flag and status, as the app's strings name them. */
    private static final String[][] LABELS = {{}, {"", "去预习", "去预习", "已完成"}, {"", "去练习", "去练习", "已完成"},
            {"", "去提问", "去提问", "已完成"}, {}, {}, {"", "进入课堂", "进入课堂", "直播中", "看回放"}};

    private final Properties settings;
    private final Store store;
    private BackendServer server;
    /** uid → "L<linkId>" or "P<paperId>" → result. */
    private final Map<Integer, Map<String, Result>> results = new HashMap<>();
    private final Map<Integer, Set<Integer>> attended = new HashMap<>();
    /** Live cloud-upload session tokens and when they expire (ms). */
    private final Map<String, Long> uploadTokens = new HashMap<>();

    StudyApi(Properties settings, Store store) {
        this.settings = settings;
        this.store = store;
    }

    void register(BackendServer server) {
        this.server = server;
        server.route("/learn/course/info", this::courseInfo);
        server.route("/learn/chapter/info", this::chapterInfo);
        server.route("/learn/link/button/status", this::buttonStatus);
        server.route("/learn/clsr/appInto/classroom", this::classroom);
        server.route("/learn/clsr/getPlayBackUrl", this::playback);
        server.route("/learn/clsr/kejian/info", this::courseware);
        server.route("/learn/clsr/report", this::report);
        server.route("/learn/energy/info", this::energyInfo);
        server.route("/learn/paper/info", this::paperInfo);
        server.route("/learn/getYuxiAddress", this::yuxiAddress);
        server.route("/k12video/hls/getVideoPath", this::videoPath);
        server.route("/learn/topic/info", this::topics);
        server.route("/learn/answer/commit", this::commit);
        server.route("/learn/test/result", this::testResult);
        server.route("/learn/analysis/results", this::analysis);
        server.route("/common/upload/getUserUploadKey", this::uploadKey);
        server.route("/upload/mfileUpload", this::upload);
        for (JsonElement kejian : store.list("studyCoursewares")) {
            // the courseware's pages, fileAddress_1.jpg … _N.jpg, each in another colour
            for (int page = 1; page <= kejian.getAsJsonObject().get("page_size").getAsInt(); page++) {
                server.routePicture("/learn/clsr/kejian/" + kejian.getAsJsonObject().get("kejian_id").getAsInt() + "_" + page + ".jpg", page - 1);
            }
        }
    }

    /** The user's courses with their chapter ids and current chapter. */
    synchronized Reply courseInfo(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonArray list = new JsonArray();
        for (int courseId : user.courses) {
            JsonObject course = store.find("courses", "course_id", courseId);
            JsonObject study = store.find("studyCourses", "course_id", courseId);
            if (course == null || study == null) {
                continue;
            }
            JsonObject teacher = store.find("teachers", "teacher_id", course.get("head_teacher_id").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("courseId", String.valueOf(courseId));
            item.addProperty("paperId", study.get("paper_id").getAsString());
            item.addProperty("modiId", study.get("modi_id").getAsInt());
            item.addProperty("isPreLearning", study.get("is_pre_learning").getAsInt());
            item.addProperty("courseName", course.get("course_name").getAsString());
            item.addProperty("courseLabel", course.get("course_label").getAsString());
            item.addProperty("time_description", course.get("time_description").getAsString());
            item.addProperty("teacherName", teacher == null ? "" : teacher.get("teach_name").getAsString());
            item.addProperty("tAvatarCircle", teacher == null ? "" : teacher.get("teach_avatar").getAsString());
            item.addProperty("htName", study.get("ht_name").getAsString());
            item.addProperty("htAvatar", study.get("ht_avatar").getAsString());
            item.addProperty("htQrCode", study.get("ht_qr_code").getAsString());
            item.addProperty("wechatCode", study.get("wechat_code").getAsString());
            item.addProperty("appOfficialAccount", study.get("official_account").getAsString());
            JsonArray chapterIds = new JsonArray();
            int current = 0;
            for (JsonElement e : chapters(courseId)) {
                int chapterId = e.getAsJsonObject().get("chapter_id").getAsInt();
                chapterIds.add(String.valueOf(chapterId));
                if (current == 0 && !attendedBy(user).contains(chapterId)) {
                    current = chapterId;
                }
            }
            JsonObject chapterInfo = new JsonObject();
            chapterInfo.addProperty("cid", current);
            item.add("chapterIds", chapterIds);
            item.add("chapterInfo", chapterInfo);
            list.add(item);
        }
        return Reply.ok(list);
    }

    /** chapterId, courseId → the chapter with its links and their status for this user. */
    synchronized Reply chapterInfo(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        JsonObject chapter = ownedChapter(user, request.intParam("chapterId", 0));
        if (chapter == null) {
            return Reply.error(Reply.NOT_FOUND, "您还没有这节课");
        }
        int chapterId = chapter.get("chapter_id").getAsInt();
        JsonObject extra = store.find("studyChapters", "chapter_id", chapterId);
        int kejianId = extra == null ? -1 : extra.get("kejian_id").getAsInt();
        JsonObject info = new JsonObject();
        info.addProperty("cid", chapterId);
        info.addProperty("cname", chapter.get("chapter_name").getAsString());
        info.addProperty("chapterTime", chapter.get("class_time").getAsString());
        info.addProperty("kejianid", kejianId);
        info.addProperty("kejianstatus", kejianId == -1 ? 2 : 1);
        info.addProperty("classReportStatus", reportStatus(user, chapterId));
        info.addProperty("classReportPath", base() + "/learn/clsr/report?chapterId=" + chapterId);
        JsonArray links = new JsonArray();
        for (JsonElement e : store.list("studyLinks")) {
            JsonObject link = e.getAsJsonObject();
            if (link.get("chapter_id").getAsInt() == chapterId) {
                JsonObject item = new JsonObject();
                item.addProperty("linkId", link.get("link_id").getAsInt());
                item.addProperty("linkFlag", link.get("link_flag").getAsInt());
                item.addProperty("linkName", link.get("link_name").getAsString());
                item.addProperty("sequence", link.get("sequence").getAsInt());
                int status = linkStatus(user, link);
                item.addProperty("statusId", status);
                item.addProperty("status", LABELS[link.get("link_flag").getAsInt()][status]);
                links.add(item);
            }
        }
        info.add("struLinkList", links);
        JsonObject result = new JsonObject();
        result.add("chapterInfo", info);
        return Reply.ok(result);
    }

    /**
     * location 1-3, 6 (by linkId), 4 courseware, 5 the course's placement paper, 7 class report →
     * {status, reason}; a reason tells why a button is closed.
     */
    synchronized Reply buttonStatus(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        int location = request.intParam("location", 0);
        int status;
        String reason = null;
        if (location == 5) {
            JsonObject study = store.find("studyCourses", "course_id", request.intParam("courseId", 0));
            if (study == null || !user.courses.contains(request.intParam("courseId", 0))) {
                return Reply.error(Reply.NOT_FOUND, "您还没有这门课");
            }
            status = resultsOf(user).containsKey("P" + study.get("paper_id").getAsInt()) ? 1 : 2;
        } else {
            int chapterId = request.intParam("chapterId", 0);
            if (ownedChapter(user, chapterId) == null) {
                return Reply.error(Reply.NOT_FOUND, "您还没有这节课");
            }
            if (location == 4) {
                JsonObject extra = store.find("studyChapters", "chapter_id", chapterId);
                status = extra == null || extra.get("kejian_id").getAsInt() == -1 ? 2 : 1;
                reason = status == 2 ? "本讲暂无课件" : null;
            } else if (location == 7) {
                status = reportStatus(user, chapterId);
                reason = status == 2 ? "上完课后才能查看课堂报告" : null;
            } else {
                JsonObject link = store.find("studyLinks", "link_id", request.intParam("linkId", 0));
                if (link == null || link.get("chapter_id").getAsInt() != chapterId) {
                    return Reply.error(Reply.NOT_FOUND, "没有这个学习环节");
                }
                status = linkStatus(user, link);
                reason = status == 2 ? "请先完成上一个学习环节" : null;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        if (reason != null) {
            result.addProperty("reason", reason);
        }
        return Reply.ok(result);
    }

    /** courseId, chapterId → the live room to enter; entering marks the class attended. */
    synchronized Reply classroom(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        int chapterId = request.intParam("chapterId", 0);
        if (ownedChapter(user, chapterId) == null) {
            return Reply.error(Reply.NOT_FOUND, "您还没有这节课");
        }
        attendedBy(user).add(chapterId);
        JsonObject room = room(chapterId);
        room.addProperty("nickname", user.fullName);
        room.addProperty("userrole", "2");
        room.addProperty("pId", String.valueOf(user.uid));
        room.addProperty("password", "");
        return Reply.ok(room);
    }

    /** courseId, chapterId → the recording of an attended class; playpath "" while there is none. */
    synchronized Reply playback(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        int chapterId = request.intParam("chapterId", 0);
        JsonObject chapter = ownedChapter(user, chapterId);
        if (chapter == null) {
            return Reply.error(Reply.NOT_FOUND, "您还没有这节课");
        }
        JsonObject room = room(chapterId);
        String path = "";
        for (JsonElement e : store.list("studyLinks")) {
            JsonObject link = e.getAsJsonObject();
            if (link.get("chapter_id").getAsInt() == chapterId && link.has("playpath")
                    && attendedBy(user).contains(chapterId)) {
                path = link.get("playpath").getAsString();
            }
        }
        room.addProperty("domain", room.get("host").getAsString());
        room.addProperty("playpath", path);
        room.addProperty("recordtitle", chapter.get("chapter_name").getAsString());
        return Reply.ok(room);
    }

    /** kejianId → {fileAddress, pageSize}: pages are fileAddress_1.jpg … fileAddress_N.jpg. */
    Reply courseware(BackendRequest request) {
        int kejianId = request.intParam("kejianId", 0);
        JsonObject kejian = store.find("studyCoursewares", "kejian_id", kejianId);
        if (kejian == null) {
            return Reply.error(Reply.NOT_FOUND, "课件不存在");
        }
        JsonObject result = new JsonObject();
        result.addProperty("fileAddress", base() + "/learn/clsr/kejian/" + kejianId);
        result.addProperty("pageSize", kejian.get("page_size").getAsInt());
        return Reply.ok(result);
    }

    /** The class report page of a chapter: the user's results on its links. */
    synchronized Reply report(BackendRequest request) {
        Store.User user = store.signedIn(request);
        int chapterId = request.intParam("chapterId", 0);
        JsonObject chapter = store.find("chapters", "chapter_id", chapterId);
        StringBuilder rows = new StringBuilder();
        for (JsonElement e : store.list("studyLinks")) {
            JsonObject link = e.getAsJsonObject();
            Result done = user == null ? null : resultsOf(user).get("L" + link.get("link_id").getAsInt());
            if (link.get("chapter_id").getAsInt() == chapterId && link.get("link_flag").getAsInt() != 6) {
                rows.append("<li>").append(link.get("link_name").getAsString()).append("：")
                        .append(done == null ? "未完成" : done.corrected ? done.score + "分" : "已提交").append("</li>");
            }
        }
        String title = chapter == null ? "课堂报告" : chapter.get("chapter_name").getAsString() + " 课堂报告";
        return Reply.html("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head>\n<body><h1>" + title + "</h1>\n<ul>" + rows + "</ul>\n</body></html>\n");
    }

    /** type (1 preview, 3 after class, 4 placement, 5 little teacher) → {id, num, name}. */
    Reply energyInfo(BackendRequest request) {
        JsonObject entry = store.find("studyEnergy", "type", request.intParam("type", 0));
        if (entry == null) {
            return Reply.error(Reply.NOT_FOUND, "没有这类能量");
        }
        JsonObject result = new JsonObject();
        result.add("id", entry.get("id"));
        result.add("num", entry.get("num"));
        result.add("name", entry.get("name"));
        return Reply.ok(result);
    }

    /** paperId → the paper's description, with its topic count and total score. */
    Reply paperInfo(BackendRequest request) {
        int paperId = request.intParam("paperId", 0);
        JsonObject paper = store.find("studyPapers", "pId", paperId);
        if (paper == null) {
            return Reply.error(Reply.NOT_FOUND, "试卷不存在");
        }
        JsonArray topics = topicsOf("pId", paperId);
        int total = 0;
        for (JsonElement e : topics) {
            total += e.getAsJsonObject().get("topicScore").getAsInt();
        }
        paper.addProperty("pTotalTopic", topics.size());
        paper.addProperty("pTotalScore", total);
        return Reply.ok(paper);
    }

    /** linkId → the preview video of the link: {yuxiAddress, yuxiVedioTime}. */
    Reply yuxiAddress(BackendRequest request) {
        JsonObject link = store.find("studyLinks", "link_id", request.intParam("linkId", 0));
        if (link == null) {
            return Reply.error(Reply.NOT_FOUND, "没有这个学习环节");
        }
        JsonObject result = new JsonObject();
        result.addProperty("yuxiAddress", link.has("yuxi_address") ? link.get("yuxi_address").getAsString() : "");
        result.addProperty("yuxiVedioTime", link.has("yuxi_video_time") ? link.get("yuxi_video_time").getAsString() : "");
        return Reply.ok(result);
    }

    /** path → {url}: the address the player streams the video from. */
    Reply videoPath(BackendRequest request) {
        String path = request.text("path");
        if (path.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "缺少视频地址");
        }
        JsonObject result = new JsonObject();
        result.addProperty("url", base() + "/k12video/hls/" + path + ".m3u8");
        return Reply.ok(result);
    }

    /** linkId or paperId (the other -1) → the topics, in the stored order. */
    Reply topics(BackendRequest request) {
        int paperId = request.intParam("paperId", -1);
        return Reply.ok(paperId != -1 ? topicsOf("pId", paperId) : topicsOf("linkId", request.intParam("linkId", -1)));
    }

    /**
     * paperData (the app's CommitAnswerParamEntity as JSON) → the scored result. Answers are judged
     * against the stored right answers, not those the app sends.
     */
    synchronized Reply commit(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        String data = request.str("paperData");
        if (data == null || data.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "缺少答题数据");
        }
        JsonObject paper = JsonParser.parseString(data).getAsJsonObject();
        int location = paper.has("location") ? paper.get("location").getAsInt() : 0;
        String key = location == 5 ? "P" + paper.get("pId").getAsInt() : "L" + paper.get("linkId").getAsInt();
        JsonArray topics = location == 5 ? topicsOf("pId", paper.get("pId").getAsInt())
                : topicsOf("linkId", paper.get("linkId").getAsInt());
        if (topics.size() == 0) {
            return Reply.error(Reply.NOT_FOUND, "没有这套题");
        }
        Map<Integer, String> sent = new HashMap<>();
        if (paper.has("topics")) {
            for (JsonElement e : paper.getAsJsonArray("topics")) {
                JsonObject t = e.getAsJsonObject();
                sent.put(t.get("tId").getAsInt(), t.has("answer") ? t.get("answer").getAsString() : "");
            }
        }
        Result result = new Result();
        for (JsonElement e : topics) {
            JsonObject topic = e.getAsJsonObject();
            int tId = topic.get("tId").getAsInt();
            String answer = sent.getOrDefault(tId, "").trim();
            result.answers.put(tId, answer);
            if (topic.get("topicType").getAsInt() > 2) {
                result.corrected = false;
                continue;
            }
            boolean right = !answer.isEmpty() && answer.equals(topic.get("rightAnswer").getAsString());
            result.correct.put(tId, right);
            result.score += right ? topic.get("topicScore").getAsInt() : 0;
        }
        Map<String, Result> mine = resultsOf(user);
        if (!mine.containsKey(key)) {
            JsonObject kind = store.find("studyEnergy", "location", location);
            if (kind != null) {
                store.addEnergy(user, kind.get("num").getAsInt(), kind.get("name").getAsString());
            }
        }
        mine.put(key, result);
        return Reply.ok(resultJson(topics, result, location == 5 ? paper.get("pId").getAsInt() : 0));
    }

    /** linkId, location, pId → the user's earlier result of that link or paper. */
    synchronized Reply testResult(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        boolean paper = request.intParam("location", 0) == 5;
        int id = paper ? request.intParam("pId", -1) : request.intParam("linkId", -1);
        Result result = resultsOf(user).get((paper ? "P" : "L") + id);
        if (result == null) {
            return Reply.error(Reply.NOT_FOUND, "还没有作答记录");
        }
        return Reply.ok(resultJson(topicsOf(paper ? "pId" : "linkId", id), result, paper ? id : 0));
    }

    /** linkId or pId → the topics with the user's answers and whether each was right. */
    synchronized Reply analysis(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        int paperId = request.intParam("pId", -1);
        String key = paperId != -1 ? "P" + paperId : "L" + request.intParam("linkId", -1);
        Result result = resultsOf(user).get(key);
        if (result == null) {
            return Reply.error(Reply.NOT_FOUND, "还没有作答记录");
        }
        JsonArray topics = paperId != -1 ? topicsOf("pId", paperId) : topicsOf("linkId", request.intParam("linkId", -1));
        for (JsonElement e : topics) {
            JsonObject topic = e.getAsJsonObject();
            int tId = topic.get("tId").getAsInt();
            Boolean right = result.correct.get(tId);
            topic.addProperty("answer", result.answers.getOrDefault(tId, ""));
            topic.addProperty("correct", Boolean.TRUE.equals(right) ? 1 : 0);
            topic.addProperty("isCorrecting", right == null ? 0 : 1);
            topic.addProperty("videoTime", "");
        }
        return Reply.ok(topics);
    }

    /** A temporary key for a cloud upload (valid 30 minutes), for a signed-in user. */
    synchronized Reply uploadKey(BackendRequest request) {
        Store.User user = store.signedIn(request);
        if (user == null) {
            return Reply.notSignedIn(request);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        uploadTokens.put(token, now + 30 * 60 * 1000L);
        JsonObject credentials = new JsonObject();
        // Unlike temporary credentials issued by a cloud storage service, the secret id and key
        // here are fresh random strings that nothing checks. Only the sessionToken counts: upload
        // accepts that token until 30 minutes after this call (now + 1,800,000 ms). The bucket
        // name and the "local" region are fixed values.
        credentials.addProperty("tmpSecretId", "tmp-" + UUID.randomUUID().toString().replace("-", ""));
        credentials.addProperty("tmpSecretKey", UUID.randomUUID().toString().replace("-", ""));
        credentials.addProperty("sessionToken", token);
        JsonObject result = new JsonObject();
        result.add("credentials", credentials);
        result.addProperty("startTime", now / 1000);
        result.addProperty("expiredTime", now / 1000 + 30 * 60);
        result.addProperty("bucketname", "zxbkt-homework");
        result.addProperty("filePath", "homework/" + user.uid + "/");
        result.addProperty("region", "local");
        return Reply.ok(result);
    }

    /**
     * Multipart files → {sArray: [{url}]}: each file is stored and served at its URL. An upload that
     * carries a cloud-upload token (the cloud-upload stand-in's) needs a live one.
     */
    synchronized Reply upload(BackendRequest request) {
        String token = request.str("token");
        if (token != null) {
            Long expires = uploadTokens.get(token);
            if (expires == null || expires < System.currentTimeMillis()) {
                return Reply.error(Reply.UNAUTHORIZED, "上传凭证无效或已过期");
            }
        }
        if (request.files().isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "请选择文件");
        }
        JsonArray urls = new JsonArray();
        for (BackendRequest.UploadedFile file : request.files()) {
            String name = file.fileName;
            String ext = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.')).toLowerCase();
            String path = "/upload/files/" + UUID.randomUUID().toString().replace("-", "") + ext;
            String type = ext.equals(".png") ? "image/png" : ext.matches("\\.jpe?g") ? "image/jpeg"
                    : ext.equals(".mp4") ? "video/mp4" : "application/octet-stream";
            byte[] content = file.content;
            // The file is not passed on to cloud storage. Its bytes stay in memory, and this same
            // server serves them under a new random path, so the returned url points back to
            // DOMAIN.
            server.route(path, r -> Reply.file(type, content));
            JsonObject item = new JsonObject();
            item.addProperty("url", base() + path);
            urls.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("sArray", urls);
        return Reply.ok(result);
    }

    // ---- helpers ----

    private int linkStatus(Store.User user, JsonObject link) {
        int chapterId = link.get("chapter_id").getAsInt();
        int flag = link.get("link_flag").getAsInt();
        if (flag == 6) {
            return attendedBy(user).contains(chapterId) ? 4 : 1;
        }
        if (resultsOf(user).containsKey("L" + link.get("link_id").getAsInt())) {
            return 3;
        }
        if (flag == 1) {
            return 1;
        }
        for (JsonElement e : store.list("studyLinks")) {
            JsonObject before = e.getAsJsonObject();
            if (before.get("chapter_id").getAsInt() == chapterId && before.get("link_flag").getAsInt() == flag - 1) {
                return resultsOf(user).containsKey("L" + before.get("link_id").getAsInt()) ? 1 : 2;
            }
        }
        return 1;
    }

    private int reportStatus(Store.User user, int chapterId) {
        return attendedBy(user).contains(chapterId) ? 1 : 2;
    }

    private JsonObject resultJson(JsonArray topics, Result result, int paperId) {
        JsonObject json = new JsonObject();
        JsonObject paper = paperId == 0 ? null : store.find("studyPapers", "pId", paperId);
        json.addProperty("pName", paper == null ? "" : paper.get("pName").getAsString());
        json.addProperty("isCorrecting", result.corrected ? 1 : 0);
        json.addProperty("answerScore", result.score);
        json.addProperty("topicCount", topics.size());
        int right = 0;
        JsonArray list = new JsonArray();
        for (JsonElement e : topics) {
            JsonObject topic = e.getAsJsonObject();
            boolean ok = Boolean.TRUE.equals(result.correct.get(topic.get("tId").getAsInt()));
            right += ok ? 1 : 0;
            JsonObject item = new JsonObject();
            item.add("tId", topic.get("tId"));
            item.add("sequence", topic.get("sequence"));
            item.addProperty("rightOrWrong", ok);
            list.add(item);
        }
        json.addProperty("rightCount", right);
        json.add("topicRsList", list);
        return json;
    }

    private JsonObject room(int chapterId) {
        JsonObject room = new JsonObject();
        room.addProperty("host", java.net.URI.create(base()).getHost());
        room.addProperty("serial", "room-" + chapterId);
        return room;
    }

    /** The chapter when it belongs to a course the user owns, else null. */
    private JsonObject ownedChapter(Store.User user, int chapterId) {
        JsonObject chapter = store.find("chapters", "chapter_id", chapterId);
        return chapter != null && user.courses.contains(chapter.get("course_id").getAsInt()) ? chapter : null;
    }

    private JsonArray chapters(int courseId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("chapters")) {
            if (e.getAsJsonObject().get("course_id").getAsInt() == courseId) {
                list.add(e);
            }
        }
        return list;
    }

    /** The topics whose field (linkId or pId) is the id, without the grouping field. */
    private JsonArray topicsOf(String field, int id) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("studyTopics")) {
            JsonObject topic = e.getAsJsonObject();
            if (topic.has(field) && topic.get(field).getAsInt() == id) {
                topic.remove(field);
                list.add(topic);
            }
        }
        return list;
    }

    private Map<String, Result> resultsOf(Store.User user) {
        return results.computeIfAbsent(user.uid, k -> new HashMap<>());
    }

    private Set<Integer> attendedBy(Store.User user) {
        return attended.computeIfAbsent(user.uid, k -> new HashSet<>());
    }

    private String base() {
        return settings.getProperty("DOMAIN");
    }
}
