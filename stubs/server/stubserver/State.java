// Stand-in for the app's backend server: its state and the answer of each endpoint.
package stubserver;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * The in-memory state of the backend server stand-in and its JSON endpoints (see StubServer for
 * the list). The state is the seed's JSON tree, changed in place; callers hold the lock.
 * Per user and class ("uc", in the user's "classes"): payStatus, selected big courses, pushed (how
 * many of the class's pushes reached the user, in seed order), learned pushIDs, exam scores and
 * answers, ratings, baseHours, graduation. Hours reached = baseHours + the hours of the learned
 * pushes.
 * Endpoints without a user key (get_course_push_detail, to_pay_order) use the last user seen.
 */
final class State {
    /** UserInfo keys: what login and get_user_detail answer and exchange_user_info may change. */
    private static final List<String> USER_KEYS = Arrays.asList("userID", "loginIdentifier", "userName", "sex",
            "userImage", "idNumber", "birthday", "mobile", "companyName", "companyDistrict", "companyAddress",
            "province", "city", "subject", "position", "zhicheng", "topEducation", "eduSection", "trainingLevel");

    private final JsonObject seed;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> classes = new LinkedHashMap<>();
    private final List<JsonObject> pushes = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();
    /** Stored writes that nothing reads back: graduation applications, feedback, push tokens. */
    final List<JsonObject> graduations = new ArrayList<>();
    final List<JsonObject> feedbacks = new ArrayList<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    private String lastUserID;
    private int seq = 100;

    /** An error answer; thrown from anywhere inside an endpoint. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("classes")) {
            classes.put(s(e.getAsJsonObject(), "classID"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("pushes")) {
            pushes.add(e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            comments.add(e.getAsJsonObject());
        }
    }

    static JsonObject ok(String message) {
        return error("00000", message);
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error_code", code);
        o.addProperty("error", message);
        return o;
    }

    /** The answer for a path, or null when no endpoint has it. */
    JsonObject call(String path, Map<String, String> p) {
        try {
            return route(path.replaceFirst("^/(youtu_encrypt|app_encrypt)/", ""), p);
        } catch (Fail f) {
            return error(f.code, f.getMessage());
        }
    }

    private JsonObject route(String path, Map<String, String> p) {
        switch (path) {
            case "user/login.do": return login(p);
            case "user/get_user_detail.do": return userDetail(p);
            case "user/exchange_user_info.do": return exchangeUserInfo(p);
            case "user/reset_user_password.do": return resetPassword(p);
            case "class/get_user_class_list.do": return classList(p);
            case "class/user_graduate.do": return graduate(p);
            case "class/select_big_course.do": return selectBigCourse(p);
            case "course/get_home_course_info.do": return homeCourseInfo(p);
            case "course/to_manual_push_course.do": return pushNext(p);
            case "course/add_favorite.do": return toggle(p, "likedBy");
            case "course/add_message_favorite.do": return toggle(p, "favoredBy");
            case "course/get_course_push_detail.do": return pushDetail(p);
            case "course/add_message_comment.do": return addComment(p);
            case "course/del_message_comment.do": return deleteComment(p);
            case "course/get_big_course_push_list.do": return bigCoursePushList(p);
            case "course/add_learn_history.do": return addLearnHistory(p);
            case "course/get_exam_question.do": return examQuestions(p);
            case "course/submit_exam.do": return submitExam(p);
            case "score/get_user_jifen_info.do": return jifen(p);
            case "score/assess_big_course.do": return assess(p);
            case "score/get_user_score.do": return userScore(p);
            case "token/exchange_token_new.do":
                tokens.put(need(p, "userID"), p.containsKey("tokenID") ? p.get("tokenID") : "");
                return ok("成功");
            case "system/get_sys_version_new.do": {
                JsonObject o = ok("成功");
                o.add("systemVerson", seed.getAsJsonObject("system").deepCopy());
                return o;
            }
            case "system/add_feed_back.do": return feedback(p);
            case "order/add_order_by_app.do": return addOrder(p);
            case "order/pay_success_by_app.do": return paid(order("orderId", need(p, "orderId")));
            case "order/to_pay_order.do": return toPayOrder(p);
            case "order/pay_order_success.do": return paid(order("orderSn", need(p, "order_sn")));
            default: return null;
        }
    }

    // ---- user -------------------------------------------------------------------------------

    private JsonObject login(Map<String, String> p) {
        JsonObject u = byAccount(need(p, "idNumber"));
        if (!s(u, "password").equals(need(p, "password"))) {
            throw new Fail("10001", "密码错误");
        }
        lastUserID = s(u, "userID");
        JsonObject o = ok("登录成功");
        o.add("userInfo", userInfo(u));
        return o;
    }

    private JsonObject userDetail(Map<String, String> p) {
        JsonObject u = findUser(p.containsKey("userId") ? p.get("userId") : p.get("userID"));
        if (u == null) {
            throw new Fail("10002", "用户不存在，请重新登录");
        }
        String identifier = p.get("identifier");
        if (identifier != null && !identifier.isEmpty() && !identifier.equals(s(u, "loginIdentifier"))) {
            throw new Fail("10002", "登录信息已失效，请重新登录");
        }
        JsonObject o = ok("成功");
        o.add("userInfo", userInfo(u));
        return o;
    }

    private JsonObject exchangeUserInfo(Map<String, String> p) {
        JsonObject info = p.get("userInfoJson") != null ? json(p.get("userInfoJson")) : new JsonObject();
        String uid = s(info, "userID");
        JsonObject u = uid.isEmpty() ? user(p) : findUser(uid);
        if (u == null) {
            throw new Fail("10002", "用户不存在");
        }
        String phone = p.get("phone");
        if (phone != null && !phone.matches("1\\d{10}")) {
            throw new Fail("10012", "手机号格式不正确");
        }
        for (String k : USER_KEYS) {
            if (!k.equals("userID") && !k.equals("loginIdentifier") && info.has(k) && !info.get(k).isJsonNull()) {
                u.addProperty(k, info.get(k).getAsString());
            }
        }
        if (phone != null) {
            u.addProperty("mobile", phone);
        }
        return ok("保存成功");
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject u = byAccount(need(p, "idNumber"));
        String password = need(p, "password");
        if (password.length() < 6) {
            throw new Fail("10009", "密码长度不能少于6位");
        }
        u.addProperty("password", password);
        return ok("修改成功");
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : USER_KEYS) {
            if (u.has(k)) { // a field the user never filled in is sent as null
                o.addProperty(k, s(u, k));
            }
        }
        JsonArray ucs = u.getAsJsonArray("classes");
        o.addProperty("classId", ucs.size() > 0 ? s(ucs.get(0).getAsJsonObject(), "classID") : "");
        return o;
    }

    // ---- classes ----------------------------------------------------------------------------

    private JsonObject classList(Map<String, String> p) {
        JsonObject u = user(p);
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("classes")) {
            JsonObject uc = e.getAsJsonObject();
            JsonObject c = cls(s(uc, "classID"));
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> f : c.entrySet()) {
                if (f.getValue().isJsonPrimitive()) {
                    o.add(f.getKey(), f.getValue());
                }
            }
            // The image, video and audio links this stub builds all lie under the reserved
            // .example domain, so none of them loads anything, unlike the links of a working
            // course server.
            o.addProperty("showImage", "http://images.example/class/" + s(c, "classID") + ".png");
            o.addProperty("isJoin", "1");
            o.addProperty("payStatus", s(uc, "payStatus"));
            o.addProperty("graduateStatus", s(uc, "graduateStatus"));
            o.addProperty("learnHours", fmt(hours(uc, null)));
            o.addProperty("isLearning", selected(uc).isEmpty() || "1".equals(s(c, "isClassOver")) ? "0" : "1");
            JsonArray big = new JsonArray();
            for (JsonElement b : c.getAsJsonArray("bigCourses")) {
                String id = s(b.getAsJsonObject(), "bigCourseID");
                List<JsonObject> ps = pushesOf(null, id);
                double h = 0;
                for (JsonObject push : ps) {
                    h += num(s(push, "hours"));
                }
                JsonObject bo = b.getAsJsonObject().deepCopy();
                bo.addProperty("isSelected", selected(uc).contains(id) ? "1" : "0");
                bo.addProperty("courseCount", String.valueOf(ps.size()));
                bo.addProperty("hours", fmt(h));
                bo.addProperty("showImage", "http://images.example/bigcourse/" + id + ".png");
                big.add(bo);
            }
            o.add("bigCourseList", big);
            list.add(o);
        }
        JsonObject o = ok("成功");
        o.add("classList", list);
        return o;
    }

    private JsonObject graduate(Map<String, String> p) {
        JsonObject info = json(need(p, "userInfoJson"));
        JsonObject u = s(info, "userID").isEmpty() ? user(p) : findUser(s(info, "userID"));
        if (u == null) {
            throw new Fail("10002", "用户不存在");
        }
        JsonObject uc = uc(u, need(p, "classID"));
        if ("1".equals(s(uc, "graduateStatus"))) {
            throw new Fail("10006", "您已申请过结业");
        }
        if (!reached(uc)) {
            throw new Fail("10007", "学时未达标，不能申请结业");
        }
        for (String k : new String[]{"expressAddress", "reveiver", "reveiverMobile"}) {
            if (need(p, k).trim().isEmpty()) {
                throw new Fail("10000", "请填写完整的邮寄信息");
            }
        }
        JsonObject g = new JsonObject();
        for (String k : new String[]{"classID", "expressAddress", "reveiver", "reveiverMobile", "invoiceName", "shuihao"}) {
            g.addProperty(k, p.containsKey(k) ? p.get(k) : "");
        }
        g.addProperty("userID", s(u, "userID"));
        g.add("userInfo", info);
        graduations.add(g);
        for (String k : USER_KEYS) {
            if (!k.equals("userID") && !k.equals("loginIdentifier") && info.has(k) && !info.get(k).isJsonNull()) {
                u.addProperty(k, info.get(k).getAsString());
            }
        }
        uc.addProperty("graduateStatus", "1");
        uc.addProperty("hoursCardNo", "YT" + new SimpleDateFormat("yyyy").format(new Date()) + String.format("%06d", ++seq));
        uc.addProperty("hoursCardIntro", "凭此学时卡号可在继续教育平台登记 " + fmt(hours(uc, null)) + " 学时。");
        return ok("申请成功");
    }

    private JsonObject selectBigCourse(Map<String, String> p) {
        JsonObject uc = uc(user(p), need(p, "classID"));
        JsonObject c = cls(s(uc, "classID"));
        if ("1".equals(s(c, "isSelectCourseOver")) || "1".equals(s(c, "isClassOver"))) {
            throw new Fail("10010", "选课已结束");
        }
        JsonArray chosen = new JsonArray();
        for (String id : need(p, "bigCourseIDs").split(",")) {
            if (!id.trim().isEmpty()) {
                bigCourse(c, id.trim());
                chosen.add(id.trim());
            }
        }
        if (chosen.size() == 0) {
            throw new Fail("10000", "请至少选择一门课程");
        }
        uc.add("selected", chosen);
        return ok("选课成功");
    }

    // ---- course feed and pushes ---------------------------------------------------------------

    private JsonObject homeCourseInfo(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject uc = uc(u, need(p, "classID"));
        JsonObject c = cls(s(uc, "classID"));
        List<JsonObject> all = pushesOf(s(c, "classID"), null);
        List<JsonObject> delivered = new ArrayList<>(all.subList(0, Math.min(all.size(), uc.get("pushed").getAsInt())));
        int learned = 0;
        for (JsonObject push : delivered) {
            learned += learned(uc, push) ? 1 : 0;
        }
        Collections.reverse(delivered);
        JsonObject m = new JsonObject();
        m.addProperty("classID", s(c, "classID"));
        m.addProperty("className", s(c, "className"));
        m.addProperty("topImage", "http://images.example/class/" + s(c, "classID") + "_top.png");
        m.addProperty("isClassOver", s(c, "isClassOver"));
        m.addProperty("isNeedExam", s(c, "isNeedExam"));
        m.addProperty("tvClassroomTitle", "已坚持学习");
        if (c.has("examDate")) { // the days left to the exam
            LocalDate exam = LocalDate.parse(s(c, "examDate"), DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
            m.addProperty("dayNum", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), exam))));
        }
        m.addProperty("percentNum", (delivered.isEmpty() ? 0 : learned * 100 / delivered.size()) + "%");
        m.addProperty("imgUserHead", s(u, "userImage"));
        m.addProperty("sex", s(u, "sex"));
        m.addProperty("userName", s(u, "userName"));
        m.addProperty("attentionGdt", attentionGdt(uc));
        m.addProperty("isSelectedCourse", selected(uc).isEmpty() ? "0" : "1");
        m.addProperty("isSelectNotice", "0".equals(s(c, "isSelectCourseOver")) ? "1" : "0");
        m.addProperty("isLearnedNotice", learned == delivered.size() && delivered.size() < all.size() ? "1" : "0");
        m.addProperty("allCount", String.valueOf(delivered.size()));
        JsonArray list = new JsonArray();
        for (JsonObject push : page(delivered, p)) {
            list.add(pushItem(push, u));
        }
        m.add("userCoursePushList", list);
        JsonObject o = ok("成功");
        o.add("userCourseModel", m);
        return o;
    }

    private JsonObject pushNext(Map<String, String> p) {
        JsonObject uc = uc(user(p), need(p, "classID"));
        int pushed = uc.get("pushed").getAsInt();
        if (pushed >= pushesOf(s(uc, "classID"), null).size()) {
            throw new Fail("10005", "课程已全部推送");
        }
        uc.addProperty("pushed", pushed + 1);
        return ok("已为您推送下一节课程");
    }

    /** Like ("likedBy") or collection ("favoredBy") toggle of the user on a push. */
    private JsonObject toggle(Map<String, String> p, String key) {
        JsonObject u = user(p);
        JsonObject push = pushBy("messageID", need(p, "messageID"));
        JsonArray who = push.getAsJsonArray(key);
        JsonElement me = new JsonPrimitive(s(u, "userID"));
        boolean on = !who.contains(me);
        if (on) {
            who.add(me);
        } else {
            who.remove(me);
        }
        JsonObject o = ok(key.equals("likedBy") ? (on ? "点赞成功" : "已取消点赞") : (on ? "收藏成功" : "已取消收藏"));
        o.addProperty(key.equals("likedBy") ? "agressStatus" : "favoriteStatus", on ? "1" : "0");
        o.addProperty(key.equals("likedBy") ? "agreedCount" : "favoriteCount", String.valueOf(who.size()));
        return o;
    }

    private JsonObject pushDetail(Map<String, String> p) {
        JsonObject push = pushBy("pushID", need(p, "pushID"));
        JsonObject u = findUser(p.get("userID") != null ? p.get("userID") : lastUserID);
        JsonObject d = pushItem(push, u);
        JsonObject info = d.getAsJsonObject("courseInfo");
        JsonObject c = cls(s(push, "classID"));
        info.addProperty("developTeam", s(c, "developTeam"));
        info.addProperty("content", "<p>" + s(push, "summary") + "</p><p>" + s(push, "title") + "：正文示例。</p>");
        String form = s(push, "courseForm");
        info.addProperty("videoLink", form.equals("3") ? "http://cdn.example/media/" + s(push, "pushID") + ".mp4"
                : form.equals("4") ? "http://cdn.example/media/" + s(push, "pushID") + ".mp3" : "");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject k : comments) {
            if (s(k, "messageID").equals(s(push, "messageID"))) {
                mine.add(0, k);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject k : page(mine, p)) {
            list.add(commentItem(k));
        }
        d.add("msgCommentList", list);
        JsonObject o = ok("成功");
        o.add("userCoursePush", d);
        return o;
    }

    private JsonObject addComment(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject push = pushBy("messageID", need(p, "messageID"));
        String contents = p.get("contents") == null ? "" : p.get("contents").trim();
        if (contents.isEmpty()) {
            throw new Fail("10000", "评论内容不能为空");
        }
        String type = "2".equals(p.get("commentType")) ? "2" : "1";
        String receiver = p.get("receiveUserID") == null ? "" : p.get("receiveUserID");
        String commentedID = p.get("commentedID") == null ? "" : p.get("commentedID");
        if (type.equals("2")) {
            JsonObject replied = comment(commentedID);
            if (receiver.isEmpty()) {
                receiver = s(replied, "sendUserID");
            }
        }
        JsonObject k = new JsonObject();
        k.addProperty("commentID", "k" + (++seq));
        k.addProperty("messageID", s(push, "messageID"));
        k.addProperty("commentType", type);
        k.addProperty("commentModel", p.get("commentModel") == null ? "0" : p.get("commentModel"));
        k.addProperty("commentedID", commentedID);
        k.addProperty("sendUserID", s(u, "userID"));
        k.addProperty("reviceUserID", receiver);
        k.addProperty("contents", contents);
        k.addProperty("createTime", now());
        comments.add(k);
        JsonObject o = ok("评论成功");
        o.addProperty("commentID", s(k, "commentID"));
        return o;
    }

    private JsonObject deleteComment(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject k = comment(need(p, "commentedID"));
        if (!s(k, "sendUserID").equals(s(u, "userID"))) {
            throw new Fail("10003", "只能删除自己的评论");
        }
        comments.remove(k);
        return ok("删除成功");
    }

    private JsonObject bigCoursePushList(Map<String, String> p) {
        JsonObject uc = uc(user(p), need(p, "classID"));
        String bigCourseID = need(p, "bigCourseID");
        bigCourse(cls(s(uc, "classID")), bigCourseID);
        String status = p.get("learnStatus") == null ? "10" : p.get("learnStatus");
        List<JsonObject> all = pushesOf(s(uc, "classID"), bigCourseID);
        List<JsonObject> shown = new ArrayList<>();
        int learned = 0;
        for (JsonObject push : all) {
            boolean l = learned(uc, push);
            learned += l ? 1 : 0;
            if (status.equals("10") || status.equals(l ? "1" : "0")) {
                shown.add(push);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject push : page(shown, p)) {
            JsonObject m = new JsonObject();
            for (String k : new String[]{"pushID", "messageID", "chapterName", "title", "summary", "courseType", "courseForm", "createTime"}) {
                m.addProperty(k, s(push, k));
            }
            m.addProperty("messageShowImage", image(push));
            m.addProperty("learnStatus", learned(uc, push) ? "1" : "0");
            list.add(m);
        }
        JsonObject o = ok("成功");
        o.add("messageInfoList", list);
        o.addProperty("allCount", String.valueOf(all.size()));
        o.addProperty("learnedCount", String.valueOf(learned));
        o.addProperty("unlearnedCount", String.valueOf(all.size() - learned));
        return o;
    }

    private JsonObject addLearnHistory(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject push = pushBy("pushID", need(p, "pushID"));
        learn(u, uc(u, s(push, "classID")), push);
        JsonObject o = ok("学习记录已保存");
        o.addProperty("learnStatus", "1");
        return o;
    }

    private JsonObject examQuestions(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject push = pushBy("pushID", need(p, "pushID"));
        JsonArray questions = questions(push);
        JsonObject uc = uc(u, s(push, "classID"));
        JsonObject exams = uc.getAsJsonObject("exams");
        JsonObject answers = uc.getAsJsonObject("answers");
        String[] given = answers.has(s(push, "pushID")) ? s(answers, s(push, "pushID")).split(",") : new String[0];
        JsonArray list = new JsonArray();
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("questionID", s(q, "questionID"));
            o.addProperty("question", s(q, "question"));
            JsonArray options = new JsonArray();
            int i = 0;
            for (JsonElement t : q.getAsJsonArray("options")) {
                JsonObject opt = new JsonObject();
                opt.addProperty("optionKey", String.valueOf((char) ('A' + i++)));
                opt.addProperty("optionContent", t.getAsString());
                options.add(opt);
            }
            o.add("optionList", options);
            if (exams.has(s(push, "pushID"))) {
                o.addProperty("answer", s(q, "answer")); // the right answers only once the exam is taken
                o.addProperty("isRight", right(given, list.size(), q) ? "1" : "0");
            }
            list.add(o);
        }
        JsonObject o = ok("成功");
        o.addProperty("pushID", s(push, "pushID"));
        o.addProperty("title", s(push, "title"));
        o.addProperty("examStatus", exams.has(s(push, "pushID")) ? "1" : "0");
        o.addProperty("score", exams.has(s(push, "pushID")) ? s(exams, s(push, "pushID")) : "");
        o.add("questionList", list);
        return o;
    }

    private JsonObject submitExam(Map<String, String> p) {
        JsonObject u = user(p);
        JsonObject push = pushBy("pushID", need(p, "pushID"));
        JsonArray questions = questions(push);
        String[] given = need(p, "answers").split(",");
        int right = 0;
        JsonArray results = new JsonArray();
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            boolean ok = right(given, results.size(), q);
            right += ok ? 1 : 0;
            JsonObject r = new JsonObject();
            r.addProperty("questionID", s(q, "questionID"));
            r.addProperty("answer", s(q, "answer"));
            r.addProperty("isRight", ok ? "1" : "0");
            results.add(r);
        }
        String score = String.valueOf(Math.round(100.0 * right / questions.size()));
        JsonObject uc = uc(u, s(push, "classID"));
        uc.getAsJsonObject("exams").addProperty(s(push, "pushID"), score);
        uc.getAsJsonObject("answers").addProperty(s(push, "pushID"), need(p, "answers"));
        learn(u, uc, push);
        JsonObject o = ok("提交成功");
        o.addProperty("score", score);
        o.add("answerList", results);
        return o;
    }

    /** Whether the n-th of the given answers is the question's answer. */
    private static boolean right(String[] given, int n, JsonObject q) {
        return n < given.length && given[n].trim().equalsIgnoreCase(s(q, "answer"));
    }

    // ---- scores ------------------------------------------------------------------------------

    private JsonObject jifen(Map<String, String> p) {
        JsonObject u = user(p);
        JsonArray learned = new JsonArray();
        JsonArray learning = new JsonArray();
        int learnedTotal = 0;
        int learningTotal = 0;
        int courses = 0;
        for (JsonElement e : u.getAsJsonArray("classes")) {
            JsonObject uc = e.getAsJsonObject();
            JsonObject c = cls(s(uc, "classID"));
            JsonObject j = new JsonObject();
            j.addProperty("classID", s(c, "classID"));
            j.addProperty("className", s(c, "className"));
            j.addProperty("classJifen", s(uc, "jifen"));
            int n = (int) num(s(uc, "jifen"));
            if ("1".equals(s(c, "isClassOver")) || "1".equals(s(uc, "graduateStatus"))) {
                learned.add(j);
                learnedTotal += n;
            } else {
                learning.add(j);
                learningTotal += n;
                courses += selected(uc).size();
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("historyTotalJifen", String.valueOf(learnedTotal + learningTotal));
        m.addProperty("todayTotalJifen", s(u, "todayJifen"));
        m.addProperty("learnedTotalJifen", String.valueOf(learnedTotal));
        m.addProperty("learningTotalJifen", String.valueOf(learningTotal));
        m.addProperty("learnCourse", String.valueOf(courses));
        m.addProperty("yantaoCourse", s(u, "yantaoCourse"));
        m.add("learnedClassJifen", learned);
        m.add("learningClassJifen", learning);
        JsonObject o = ok("成功");
        o.add("userJifenModel", m);
        return o;
    }

    private JsonObject assess(Map<String, String> p) {
        JsonObject uc = uc(user(p), need(p, "classID"));
        String bigCourseID = need(p, "bigCourseID");
        bigCourse(cls(s(uc, "classID")), bigCourseID);
        double score = num(need(p, "assessScore"));
        if (score <= 0 || score > 5) {
            throw new Fail("10000", "评分无效");
        }
        if (num(s(uc.getAsJsonObject("assess"), bigCourseID)) > 0) {
            throw new Fail("10019", "您已评价过该课程");
        }
        uc.getAsJsonObject("assess").addProperty(bigCourseID, p.get("assessScore"));
        return ok("评价成功");
    }

    private JsonObject userScore(Map<String, String> p) {
        JsonObject u = user(p);
        JsonArray list = new JsonArray();
        for (JsonElement e : u.getAsJsonArray("classes")) {
            JsonObject uc = e.getAsJsonObject();
            JsonObject c = cls(s(uc, "classID"));
            JsonObject o = new JsonObject();
            o.addProperty("classID", s(c, "classID"));
            o.addProperty("className", s(c, "className"));
            o.addProperty("courseXishu", s(c, "courseXishu"));
            o.addProperty("totalScore", s(c, "basicScore"));
            o.addProperty("daBiaoScore", s(c, "daBiaoScore"));
            o.addProperty("haveScore", fmt(hours(uc, null)));
            o.addProperty("isDaBiao", reached(uc) ? "1" : "0");
            o.addProperty("graduateStatus", s(uc, "graduateStatus"));
            o.addProperty("attentionGdt", attentionGdt(uc));
            o.addProperty("hoursCardNo", s(uc, "hoursCardNo"));
            o.addProperty("hoursCardIntro", s(uc, "hoursCardIntro"));
            JsonArray big = new JsonArray();
            for (JsonElement b : c.getAsJsonArray("bigCourses")) {
                String id = s(b.getAsJsonObject(), "bigCourseID");
                int taken = 0;
                double sum = 0;
                for (JsonObject push : pushesOf(null, id)) {
                    if ("1".equals(s(push, "courseType")) && uc.getAsJsonObject("exams").has(s(push, "pushID"))) {
                        taken++;
                        sum += num(s(uc.getAsJsonObject("exams"), s(push, "pushID")));
                    }
                }
                JsonObject bo = new JsonObject();
                bo.addProperty("bigCourseID", id);
                bo.addProperty("bigCourseName", s(b.getAsJsonObject(), "bigCourseName"));
                bo.addProperty("showImage", "http://images.example/bigcourse/" + id + ".png");
                bo.addProperty("isSelected", selected(uc).contains(id) ? "1" : "0");
                bo.addProperty("isExamed", taken > 0 ? "1" : "0");
                bo.addProperty("hours", fmt(hours(uc, id)));
                bo.addProperty("testScore", taken > 0 ? String.valueOf(Math.round(sum / taken)) : "0");
                String a = s(uc.getAsJsonObject("assess"), id);
                bo.addProperty("assessScore", a.isEmpty() ? "0" : a);
                big.add(bo);
            }
            o.add("bigCourseList", big);
            list.add(o);
        }
        JsonObject o = ok("成功");
        o.addProperty("userName", s(u, "userName"));
        o.addProperty("sex", s(u, "sex"));
        o.addProperty("subject", s(u, "subject"));
        o.addProperty("userSchool", s(u, "companyName"));
        o.add("classList", list);
        return o;
    }

    private JsonObject feedback(Map<String, String> p) {
        JsonObject u = user(p);
        String contents = p.get("contents") == null ? "" : p.get("contents").trim();
        if (contents.isEmpty()) {
            throw new Fail("10000", "反馈内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("userID", s(u, "userID"));
        f.addProperty("contents", contents);
        f.addProperty("createTime", now());
        feedbacks.add(f);
        return ok("感谢您的反馈");
    }

    // ---- orders ------------------------------------------------------------------------------

    private JsonObject addOrder(Map<String, String> p) {
        JsonObject u = findUser(need(p, "userId"));
        if (u == null) {
            throw new Fail("10002", "用户不存在");
        }
        lastUserID = s(u, "userID");
        JsonObject uc = uc(u, need(p, "classId"));
        JsonObject c = cls(s(uc, "classID"));
        if ("1".equals(s(uc, "payStatus"))) {
            throw new Fail("10008", "该班级已支付");
        }
        if (!"1".equals(s(c, "isNeedPay"))) {
            throw new Fail("10017", "该班级无需支付");
        }
        String payType = need(p, "payType");
        JsonObject order = newOrder("o" + (++seq), s(u, "userID"), s(c, "classID"), s(c, "classFee"), payType);
        JsonObject o = ok("下单成功");
        o.addProperty("orderId", s(order, "orderId"));
        o.addProperty("orderSn", s(order, "orderSn"));
        addPayInfo(o, order, payType);
        return o;
    }

    private JsonObject toPayOrder(Map<String, String> p) {
        String id = need(p, "order_id");
        String payType = need(p, "pay_type");
        JsonObject order = null;
        for (JsonObject o : orders) {
            if (s(o, "orderId").equals(id)) {
                order = o;
            }
        }
        if (order == null) {
            order = newOrder(id, lastUserID == null ? "" : lastUserID, "", p.get("pay_price"), payType);
        }
        if ("1".equals(s(order, "status"))) {
            throw new Fail("10008", "订单已支付");
        }
        JsonObject o = ok("成功");
        o.addProperty("orderSn", s(order, "orderSn"));
        addPayInfo(o, order, payType);
        return o;
    }

    private JsonObject paid(JsonObject order) {
        order.addProperty("status", "1");
        JsonObject u = findUser(s(order, "userID"));
        if (u != null && !s(order, "classID").isEmpty()) {
            uc(u, s(order, "classID")).addProperty("payStatus", "1");
        }
        return ok("支付成功");
    }

    private JsonObject newOrder(String id, String userID, String classID, String price, String payType) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", id);
        order.addProperty("orderSn", "SN" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (++seq));
        order.addProperty("userID", userID);
        order.addProperty("classID", classID);
        order.addProperty("price", price == null ? "0" : price);
        order.addProperty("payType", payType);
        order.addProperty("status", "0");
        orders.add(order);
        return order;
    }

    /** WeChat ("1"): an object with WeChat's APP-pay keys; Alipay ("2"): an order string. */
    private static void addPayInfo(JsonObject answer, JsonObject order, String payType) {
        String sn = s(order, "orderSn");
        if ("1".equals(payType)) {
            JsonObject w = new JsonObject();
            // The WeChat pay info is made up in this stub: the appid is fixed, the prepayid was
            // never issued by WeChat Pay, and the sign is a string hash rather than a signature
            // made with a merchant key, so WeChat Pay rejects it.
            w.addProperty("appid", "wx0000000000000000");
            w.addProperty("partnerid", "1900000109");
            w.addProperty("prepayid", "wx" + sn);
            w.addProperty("package", "Sign=WXPay");
            w.addProperty("noncestr", Integer.toHexString(sn.hashCode()));
            w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            w.addProperty("sign", Integer.toHexString((sn + "sign").hashCode()).toUpperCase());
            answer.add("payInfo", w);
        } else if ("2".equals(payType)) {
            // The Alipay order string is made up in the same way, with a string hash as sign
            // instead of a key-based signature, so Alipay refuses it; only its total comes from
            // the stored order price.
            answer.addProperty("payInfo", "app_id=2016000000000000&method=alipay.trade.app.pay&out_trade_no=" + sn
                    + "&total_amount=" + s(order, "price") + "&sign=" + Integer.toHexString(sn.hashCode()));
        }
    }

    private JsonObject order(String key, String value) {
        for (JsonObject o : orders) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        throw new Fail("10018", "订单不存在");
    }

    // ---- helpers -------------------------------------------------------------------------------

    private JsonObject pushItem(JsonObject push, JsonObject u) {
        String uid = u == null ? "" : s(u, "userID");
        JsonObject uc = null;
        if (u != null) {
            for (JsonElement e : u.getAsJsonArray("classes")) {
                if (s(e.getAsJsonObject(), "classID").equals(s(push, "classID"))) {
                    uc = e.getAsJsonObject();
                }
            }
        }
        JsonElement me = new JsonPrimitive(uid);
        int commented = 0;
        boolean mine = false;
        for (JsonObject k : comments) {
            if (s(k, "messageID").equals(s(push, "messageID"))) {
                commented++;
                mine |= s(k, "sendUserID").equals(uid);
            }
        }
        int learnedBy = 0;
        int tested = 0;
        for (JsonObject other : users) {
            for (JsonElement e : other.getAsJsonArray("classes")) {
                JsonObject ouc = e.getAsJsonObject();
                learnedBy += learned(ouc, push) ? 1 : 0;
                tested += ouc.getAsJsonObject("exams").has(s(push, "pushID")) ? 1 : 0;
            }
        }
        JsonObject c = cls(s(push, "classID"));
        JsonObject o = new JsonObject();
        o.addProperty("pushID", s(push, "pushID"));
        o.addProperty("userID", uid);
        o.addProperty("messageID", s(push, "messageID"));
        o.addProperty("learnStatus", uc != null && learned(uc, push) ? "1" : "0");
        o.addProperty("agressStatus", push.getAsJsonArray("likedBy").contains(me) ? "1" : "0");
        o.addProperty("agreedCount", String.valueOf(push.getAsJsonArray("likedBy").size()));
        o.addProperty("favoriteStatus", push.getAsJsonArray("favoredBy").contains(me) ? "1" : "0");
        o.addProperty("commentStatus", mine ? "1" : "0");
        o.addProperty("commentedCount", String.valueOf(commented));
        o.addProperty("learnedCount", String.valueOf(learnedBy));
        o.addProperty("testCount", String.valueOf(tested));
        o.addProperty("teacherName", s(c, "teacherName"));
        o.addProperty("teacherIntro", s(c, "teacherIntro"));
        o.addProperty("teacherIcon", "http://images.example/teacher/" + s(c, "classID") + ".png");
        o.addProperty("createTime", s(push, "createTime"));
        o.addProperty("chapterName", s(push, "chapterName"));
        JsonObject info = new JsonObject();
        info.addProperty("courseType", s(push, "courseType"));
        info.addProperty("courseForm", s(push, "courseForm"));
        info.addProperty("messageShowImage", image(push));
        info.addProperty("title", s(push, "title"));
        info.addProperty("summary", s(push, "summary"));
        info.addProperty("leadContent", s(push, "summary"));
        o.add("courseInfo", info);
        return o;
    }

    private JsonObject commentItem(JsonObject k) {
        JsonObject sender = findUser(s(k, "sendUserID"));
        JsonObject receiver = findUser(s(k, "reviceUserID"));
        JsonObject o = new JsonObject();
        for (String key : new String[]{"commentID", "commentType", "sendUserID", "reviceUserID", "contents", "createTime"}) {
            o.addProperty(key, s(k, key));
        }
        o.addProperty("sendUserName", sender == null ? "" : s(sender, "userName"));
        o.addProperty("sendUserImage", sender == null ? "" : s(sender, "userImage"));
        o.addProperty("receiveUserName", receiver == null ? "" : s(receiver, "userName"));
        return o;
    }

    private static String image(JsonObject push) {
        return "http://images.example/course/" + s(push, "pushID") + ".png";
    }

    private void learn(JsonObject u, JsonObject uc, JsonObject push) {
        if (!learned(uc, push)) {
            uc.getAsJsonArray("learned").add(s(push, "pushID"));
            uc.addProperty("jifen", String.valueOf((int) num(s(uc, "jifen")) + 10));
            u.addProperty("todayJifen", String.valueOf((int) num(s(u, "todayJifen")) + 10));
        }
    }

    private static boolean learned(JsonObject uc, JsonObject push) {
        return uc.getAsJsonArray("learned").contains(new JsonPrimitive(s(push, "pushID")));
    }

    private static List<String> selected(JsonObject uc) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : uc.getAsJsonArray("selected")) {
            ids.add(e.getAsString());
        }
        return ids;
    }

    /** Hours reached in a class (bigCourseID null) or in one big course. */
    private double hours(JsonObject uc, String bigCourseID) {
        double h = bigCourseID == null ? num(s(uc, "baseHours")) : 0;
        for (JsonObject push : pushesOf(s(uc, "classID"), bigCourseID)) {
            h += learned(uc, push) ? num(s(push, "hours")) : 0;
        }
        return h;
    }

    private boolean reached(JsonObject uc) {
        return hours(uc, null) >= num(s(cls(s(uc, "classID")), "daBiaoScore"));
    }

    private String attentionGdt(JsonObject uc) {
        return reached(uc) && "0".equals(s(uc, "graduateStatus")) ? "1" : "0";
    }

    private List<JsonObject> pushesOf(String classID, String bigCourseID) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject push : pushes) {
            if ((classID == null || s(push, "classID").equals(classID))
                    && (bigCourseID == null || s(push, "bigCourseID").equals(bigCourseID))) {
                list.add(push);
            }
        }
        return list;
    }

    /** Page "index" (0-based) of "count" items; the whole list without them. */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int count = p.get("count") == null ? list.size() : (int) num(p.get("count"));
        int index = p.get("index") == null ? 0 : (int) num(p.get("index"));
        int from = Math.min(list.size(), Math.max(0, index) * Math.max(0, count));
        return list.subList(from, Math.min(list.size(), from + Math.max(0, count)));
    }

    private JsonArray questions(JsonObject push) {
        JsonObject exams = seed.getAsJsonObject("exams");
        if (!"1".equals(s(push, "courseType")) || !exams.has(s(push, "pushID"))) {
            throw new Fail("10016", "该课程没有考试");
        }
        return exams.getAsJsonArray(s(push, "pushID"));
    }

    private JsonObject pushBy(String key, String value) {
        for (JsonObject push : pushes) {
            if (s(push, key).equals(value)) {
                return push;
            }
        }
        throw new Fail("10014", "课程不存在");
    }

    private JsonObject comment(String id) {
        for (JsonObject k : comments) {
            if (s(k, "commentID").equals(id)) {
                return k;
            }
        }
        throw new Fail("10015", "评论不存在");
    }

    private JsonObject cls(String classID) {
        JsonObject c = classes.get(classID);
        if (c == null) {
            throw new Fail("10013", "班级不存在");
        }
        return c;
    }

    private static JsonObject bigCourse(JsonObject c, String id) {
        for (JsonElement b : c.getAsJsonArray("bigCourses")) {
            if (s(b.getAsJsonObject(), "bigCourseID").equals(id)) {
                return b.getAsJsonObject();
            }
        }
        throw new Fail("10014", "课程不存在");
    }

    private JsonObject uc(JsonObject u, String classID) {
        cls(classID);
        for (JsonElement e : u.getAsJsonArray("classes")) {
            if (s(e.getAsJsonObject(), "classID").equals(classID)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("10013", "您不在该班级");
    }

    /** The user named by userID (or userId); fails with "10002" when unknown. */
    private JsonObject user(Map<String, String> p) {
        String id = p.get("userID") != null ? p.get("userID") : p.get("userId");
        if (id == null || id.isEmpty()) {
            throw new Fail("10000", "缺少参数: userID");
        }
        JsonObject u = findUser(id);
        if (u == null) {
            throw new Fail("10002", "用户不存在");
        }
        lastUserID = id;
        return u;
    }

    private JsonObject findUser(String id) {
        for (JsonObject u : users) {
            if (s(u, "userID").equals(id)) {
                return u;
            }
        }
        return null;
    }

    /** By login account, mobile or ID number. */
    private JsonObject byAccount(String account) {
        for (JsonObject u : users) {
            if (account.equals(s(u, "loginIdentifier")) || account.equals(s(u, "mobile"))
                    || account.equalsIgnoreCase(s(u, "idNumber"))) {
                return u;
            }
        }
        throw new Fail("10004", "用户不存在");
    }

    private static String need(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) {
            throw new Fail("10000", "缺少参数: " + key);
        }
        return v;
    }

    private static JsonObject json(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail("10000", "参数格式错误");
        }
    }

    /** A string member, "" when absent or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 10) / 10.0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
