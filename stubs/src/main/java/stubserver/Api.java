/* Stand-in for the app's backend (part of the loopback server stand-in): the endpoints and how each
 * answer is computed from the server's data set and the request. */
package stubserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Json.obj;

final class Api {
    private Api() {
    }

    static final int NOT_SIGNED_IN = 40001;
    static final int WRONG_PASSWORD = 40002;
    static final int WRONG_CODE = 40003;
    static final int BAD_REQUEST = 40000;

    /** The app's response envelope: status {code, msg}, then data. Code 0 is success. */
    static Map<String, Object> ok(Object data) {
        return obj("status", obj("code", 0, "msg", "成功"), "data", data);
    }

    static Map<String, Object> fail(int code, String msg) {
        return obj("status", obj("code", code, "msg", msg), "data", null);
    }

    static void register() {
        StubServer.route(Api::passwordLogin, "/uc/login/password");
        StubServer.route(Api::tokenLogin, "/uc/login/token");
        StubServer.route(Api::sendSms, "/uc/sms/send");
        StubServer.route(Api::smsLogin, "/uc/login/sms");
        StubServer.route(Api::thirdPartyLogin, "/uc/login/third");
        StubServer.route(Api::relogin, "/uc/login/relogin");
        StubServer.route(Api::devToken, "/uc/user/devToken");
        StubServer.route(Api::userInfo, "/uc/user/info");
        StubServer.route(Api::saveUserCategory, "/uc/user/category", "/uc/user/saveUserCategory",
                "/qbox_api/v1/user/saveUserCategory");
        StubServer.route(Api::saveUserSettings, "/uc/user/saveSettings", "/uc/user/update");
        StubServer.route(Api::userInfoDic, "/uc/user/dic");
        StubServer.route(Api::feedback, "/feedback.php");
        StubServer.route(Api::secToken, "/uc/user/secToken");
        StubServer.route(Api::isKickout, "/uc/user/isKickout");
        StubServer.route(Api::userCourses, "/uc/study/v2/getList");
        StubServer.route(Api::categoryGroup, "/tiku/getCategoryGroupByCode");
        StubServer.route(Api::allCategories, "/qbox_api/v1/categories/get_all_categories", "/mobile/v2/categories/all_lists");
        StubServer.route(Api::categoryBoxes, "/qbox_api/v1/categories/get_category_qbox");
        StubServer.route(Api::chapters, "/qbox_api/v1/pratice/get_chapter_list");
        StubServer.route(Api::questions, "/qbox_api/v1/question/get_question_list");
        StubServer.route(Api::banners, "/tiku/home/getTikuBannerList", "/mobile/v2/goods/getTikuBanner",
                "/app/home/v2/getTkBannerList", "/app/home/v3/getTkBannerList");
        StubServer.route(Api::homeConfig, "/qbox_api/v1/act/get_home_page_config");
        StubServer.route(Api::isBuyBox, "/buy/isBuyBoxProduct");
        StubServer.route(Api::appUpdate, "/appupdate/check");
        StubServer.route(Api::needSyncData, "/tiku/practice/needSyncData");
        StubServer.route(Api::syncData, "/tiku/practice/syncData");
        HomeApi.register();
        PracticeApi.register();
        SocialApi.register();
        HomeworkApi.register();
        WrongQuestionApi.register();
        QuestionSetApi.register();
        ExerciseApi.register();
        ReportApi.register();
        ExamApi.register();
        WrongBookApi.register();
        MaterialApi.register();
        MallApi.register();
        CourseApi.register();
        AssessmentApi.register();
        MessageApi.register();
        GoodsApi.register();
        CommentApi.register();
        StudyPlanApi.register();
        AudioLessonApi.register();
        AssistantApi.register();
        ChallengeApi.register();
        HomeFeedApi.register();
        CourseStudyApi.register();
        ShopApi.register();
        CombineCourseApi.register();
        FeedApi.register();
        VideoApi.register();
        ExamReviewApi.register();
    }

    // ---- sign-in and the user's settings ----

    /** The UserResponseRes data: the phone shows masked, as "mob". */
    private static Map<String, Object> userData(StubData.User user, String token) {
        return userData(user, token, false);
    }

    /** As above; loginReg: this sign-in made the account. */
    private static Map<String, Object> userData(StubData.User user, String token, boolean loginReg) {
        String mob = user.mobile.length() == 11 ? user.mobile.substring(0, 3) + "****" + user.mobile.substring(7) : user.mobile;
        return obj("uid", user.id, "name", user.mobile, "passport", token, "nickName", user.nickname,
                "face", "", "mob", mob, "devToken", null, "loginReg", loginReg, "msginfo", null,
                "secondCategory", user.secondCategoryId, "firstCategory", user.firstCategoryId);
    }

    private static Object passwordLogin(StubServer.Call call) {
        String name = call.get("name", "username", "mobile", "phone");
        String password = call.get("password", "pwd", "sec");
        if (name == null || password == null) {
            return fail(BAD_REQUEST, "请输入账号和密码");
        }
        StubData.User user = StubServer.data().userByMobile(name);
        if (user == null || user.password.isEmpty() || !user.password.equals(password)) {
            return fail(WRONG_PASSWORD, "账号或密码错误");
        }
        return ok(userData(user, StubServer.data().newSession(user)));
    }

    private static Object tokenLogin(StubServer.Call call) {
        StubData.User user = StubServer.data().userBySession(call.get("token", "passport"));
        if (user == null || user.id != call.getLong(user == null ? -1 : user.id, "uid", "userId")) {
            return fail(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return ok(userData(user, StubServer.data().newSession(user)));
    }

    private static Object sendSms(StubServer.Call call) {
        String mobile = call.get("mobile", "phone");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(BAD_REQUEST, "请输入正确的手机号");
        }
        String code = StubServer.data().sendSmsCode(mobile);
        System.out.println("[stubserver] SMS to " + mobile + ": " + code);
        return ok(obj("mobile", mobile, "expire", 300));
    }

    private static Object smsLogin(StubServer.Call call) {
        String mobile = call.get("mobile", "phone");
        String code = call.get("code", "verifyCode", "smsCode");
        String sent = mobile == null ? null : StubServer.data().smsCodes.get(mobile);
        if (sent == null) {
            return fail(WRONG_CODE, "请先获取验证码");
        }
        if (!sent.equals(code)) {
            return fail(WRONG_CODE, "验证码错误");
        }
        StubServer.data().smsCodes.remove(mobile);
        StubData.User user = StubServer.data().userByMobile(mobile);
        boolean registration = user == null;
        if (registration) {
            user = StubServer.data().register(mobile);
        }
        return ok(userData(user, StubServer.data().newSession(user), registration));
    }

    /** WeChat and other third-party sign-in: this server knows no third-party accounts. */
    private static Object thirdPartyLogin(StubServer.Call call) {
        return fail(NOT_SIGNED_IN, "第三方账号未绑定，请使用手机号登录");
    }

    private static Object relogin(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null || user.id != call.getLong(-1, "uid")) {
            return fail(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return ok(userData(user, StubServer.data().newSession(user)));
    }

    /** A device token for the signed-in user; /uc/user/info takes it back. */
    private static Object devToken(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null || user.id != call.getLong(-1, "uid")) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        return ok(obj("devToken", StubServer.data().newSession(user)));
    }

    private static Object userInfo(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            user = StubServer.data().userBySession(call.get("devToken"));
        }
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        Map<String, Object> info = userData(user, call.get("passport", "token"));
        info.put("examYear", user.examYear);
        info.put("province", user.province);
        return ok(info);
    }

    /** A secure token for this user on this device; it replaces the token of any other device. */
    private static Object secToken(StubServer.Call call) {
        StubData.User user = StubServer.data().users.get(call.getLong(-1, "uid", "userId"));
        String did = call.get("did", "deviceId");
        if (user == null || did == null || did.isEmpty()) {
            return fail(BAD_REQUEST, "缺少用户或设备");
        }
        synchronized (user) {
            user.secDevice = did;
            user.secToken = Long.toHexString(user.id * 31 + did.hashCode()) + Long.toHexString(System.nanoTime());
        }
        Map<String, Object> data = userData(user, null);
        data.put("secToken", user.secToken);
        return ok(data);
    }

    /** doKick 1 when another device took a newer secure token than the one this device holds. */
    private static Object isKickout(StubServer.Call call) {
        StubData.User user = StubServer.data().users.get(call.getLong(-1, "uid", "userId"));
        String did = call.get("did", "deviceId");
        String token = call.get("secToken", "sec_token");
        if (user == null || did == null || token == null) {
            return fail(BAD_REQUEST, "缺少用户或设备");
        }
        boolean kicked = user.secToken != null && !user.secToken.equals(token) && !did.equals(user.secDevice);
        Map<String, Object> data = userData(user, null);
        data.put("doKick", kicked ? 1 : 0);
        data.put("msginfo", kicked ? obj("title", "下线通知", "msg", "您的账号已在其他设备登录") : null);
        return ok(data);
    }

    /** The signed-in user's bought courses: nothing is bought here, so the list is empty unless a test gave one. */
    private static Object userCourses(StubServer.Call call) {
        call.signedIn();
        return ok(CourseApi.courseList(call.user(), call));
    }

    /** The exam the user chose, kept for the user; a save to the question bank (qbox_api) is also listed. */
    private static Object saveUserCategory(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long id = call.getLong(0, "cid", "categoryIds", "categoryId", "category_id", "secondCategory");
        StubData.Category category = StubServer.data().categories.get(id);
        if (category == null || category.level != 2) {
            return fail(BAD_REQUEST, "考试不存在");
        }
        user.secondCategoryId = category.id;
        user.firstCategoryId = category.parentId;
        if (call.path.startsWith("/qbox_api/")) {
            StubServer.data().boxExams.add(user.id + ":" + category.id);
        }
        return ok(obj("secondCategory", category.id, "firstCategory", category.parentId));
    }

    private static Object saveUserSettings(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long year = call.getLong(0, "examYear", "applyYear", "year");
        if (year != 0) {
            if (year < 2000 || year > 2100) {
                return fail(BAD_REQUEST, "年份不正确");
            }
            user.examYear = (int) year;
        }
        String province = call.get("province", "applyPlace");
        if (province != null) {
            user.province = province;
        }
        return ok(obj("examYear", user.examYear, "province", user.province));
    }

    /** The feedback form's message (type, product type, content), kept in the order it came; the same one again is
     * refused (HTTP 400). */
    private static Object feedback(StubServer.Call call) {
        String content = call.get("content");
        if (content == null) {
            return fail(BAD_REQUEST, "反馈内容为空");
        }
        String message = call.get("type") + "," + call.get("pro_type") + "," + content;
        if (StubServer.data().feedback.contains(message)) {
            return new WebPages.Page(400, "请勿重复提交");
        }
        StubServer.data().feedback.add(message);
        return ok(null);
    }

    /** The profile choice lists named by types (2: where one applies for the exam). */
    private static Object userInfoDic(StubServer.Call call) {
        Set<Long> types = ids(call.get("types", "type"));
        if (types.isEmpty()) {
            return fail(BAD_REQUEST, "缺少类型");
        }
        Map<String, Object> lists = obj();
        if (types.contains(2L)) {
            List<Object> places = new ArrayList<>();
            for (Map.Entry<Integer, String> p : StubServer.data().provinces.entrySet()) {
                places.add(obj("dicId", p.getKey(), "dicName", p.getValue()));
            }
            lists.put("applayPlaceList", places);
        }
        return ok(obj("userAgentDicMap", lists));
    }

    // ---- categories and question boxes ----

    private static Map<String, Object> categoryJson(StubData.Category c) {
        return obj("id", c.id, "name", c.name, "short_name", c.name, "alias", c.alias, "level", c.level,
                "parent_id", c.parentId, "parentId", c.parentId, "parent_ids", parentIds(c), "parentIds", parentIds(c));
    }

    private static String parentIds(StubData.Category c) {
        StringBuilder sb = new StringBuilder();
        StubData.Category p = StubServer.data().categories.get(c.parentId);
        while (p != null) {
            sb.insert(0, sb.length() == 0 ? String.valueOf(p.id) : p.id + ",");
            p = StubServer.data().categories.get(p.parentId);
        }
        return sb.toString();
    }

    private static Object categoryGroup(StubServer.Call call) {
        List<Object> units = new ArrayList<>();
        for (StubData.Category first : StubServer.data().children(0)) {
            List<Object> seconds = new ArrayList<>();
            for (StubData.Category second : StubServer.data().children(first.id)) {
                List<Object> thirds = new ArrayList<>();
                for (StubData.Category third : StubServer.data().children(second.id)) {
                    thirds.add(categoryJson(third));
                }
                Map<String, Object> s = categoryJson(second);
                s.put("categoryList", thirds);
                seconds.add(s);
            }
            Map<String, Object> f = categoryJson(first);
            f.put("unitContentList", seconds);
            units.add(f);
        }
        return ok(obj("appId", call.get("appId"), "unitList", units));
    }

    private static Object allCategories(StubServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (StubData.Category c : StubServer.data().categories.values()) {
            list.add(categoryJson(c));
        }
        return ok(list);
    }

    private static Set<Long> ids(String csv) {
        Set<Long> set = new HashSet<>();
        if (csv != null) {
            for (String s : csv.split("[,;\\s]+")) {
                try {
                    set.add(Long.parseLong(s));
                } catch (NumberFormatException ignored) {
                    // skipped
                }
            }
        }
        return set;
    }

    private static Map<String, Object> boxJson(StubData.Box box) {
        return obj("id", box.id, "box_id", String.valueOf(box.id), "name", box.name, "category_id", box.categoryId,
                "second_category", box.secondCategoryId, "total", box.total(), "permission", 0);
    }

    /** Boxes whose subject, or whose exam, is among category_ids. */
    private static Object categoryBoxes(StubServer.Call call) {
        Set<Long> wanted = ids(call.get("category_ids", "categoryIds", "secondCategory"));
        List<Object> list = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (wanted.contains(box.categoryId) || wanted.contains(box.secondCategoryId)) {
                list.add(boxJson(box));
            }
        }
        return ok(list);
    }

    private static Object chapters(StubServer.Call call) {
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "box_id", "boxId"));
        if (box == null) {
            return fail(BAD_REQUEST, "题库不存在");
        }
        List<Object> list = new ArrayList<>();
        int order = 1;
        for (StubData.Chapter c : box.chapters) {
            List<Object> qids = new ArrayList<>();
            for (StubData.Question q : c.questions) {
                qids.add(q.id);
            }
            list.add(obj("id", c.id, "box_id", box.id, "name", c.name, "parentId", 0, "level", 1,
                    "sort", order++, "questionTotal", c.questions.size(), "question_ids", qids));
        }
        return ok(list);
    }

    private static Object questions(StubServer.Call call) {
        Set<Long> wanted = ids(call.get("question_ids", "questionIds", "ids"));
        long chapterId = call.getLong(0, "chapter_id", "chapterId");
        List<Object> list = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            for (StubData.Chapter c : box.chapters) {
                for (StubData.Question q : c.questions) {
                    if (wanted.contains(q.id) || c.id == chapterId) {
                        // The shape the app's question model reads: one topic holding the options,
                        // the answer and the analysis.
                        List<Object> options = new ArrayList<>();
                        for (int i = 0; i < q.options.length; i++) {
                            options.add(obj("id", q.id * 10 + i, "t_id", q.id, "seq",
                                    String.valueOf((char) ('A' + i)), "content", q.options[i]));
                        }
                        Object topic = obj("id", q.id, "q_id", q.id, "qtype", 0, "content", "",
                                "option_list", options, "answer_option", q.answer, "analysis_text", q.analysis,
                                "knowledgeId", c.id, "knowledgeIdList", String.valueOf(c.id)); // as ExerciseApi's
                        list.add(obj("id", q.id, "qtype", 0, "chapter_id", c.id, "content", q.content,
                                "topic_list", List.of(topic)));
                    }
                }
            }
        }
        return ok(list);
    }

    // ---- banners and home data ----

    private static Object banners(StubServer.Call call) {
        long second = call.getLong(0, "secondCategoryId", "examId", "secondCategory");
        long position = call.getLong(0, "position", "bannerPosition");
        long limit = call.getLong(Long.MAX_VALUE, "limit");
        List<Object> list = new ArrayList<>();
        for (StubData.Banner b : StubServer.data().banners) {
            if (b.secondCategoryId == second && (position == 0 || b.position == position) && list.size() < limit) {
                String pic = PopupApi.onThisHost(call, b.pic);
                list.add(obj("id", b.id, "title", b.title, "description", b.title, "pic", pic, "url", b.link,
                        "path", pic, "redirectType", b.redirectType, "position", b.position,
                        "isAvailable", !pic.isEmpty()));
            }
        }
        return ok(list);
    }

    private static Object homeConfig(StubServer.Call call) {
        long second = call.getLong(0, "second_category", "secondCategory");
        StubData.Category exam = StubServer.data().categories.get(second);
        if (exam == null) {
            return fail(BAD_REQUEST, "考试不存在");
        }
        List<Object> boxes = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (box.secondCategoryId == second) {
                boxes.add(boxJson(box));
            }
        }
        return ok(obj("second_category", second, "name", exam.name, "boxes", boxes));
    }

    /** -1, 0 or 1 as version a is older, the same or newer than b ("5.14.13" style). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOrZero(x[i]) : 0;
            int q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the app's version is older than the newest; older than the minimum forces the update. */
    private static Object appUpdate(StubServer.Call call) {
        String version = call.get("version", "versionName");
        if (version == null) {
            return fail(BAD_REQUEST, "缺少版本号");
        }
        StubData data = StubServer.data();
        boolean newer = compareVersions(version, data.latestVersion) < 0;
        return ok(obj("hasNewVersion", newer, "versionName", data.latestVersion,
                "description", newer ? data.latestVersionNotes : "", "url", "",
                "forceUpdate", newer && compareVersions(version, data.minimumVersion) < 0));
    }

    /** Whether the signed-in user still has data of the old app version to move. */
    private static Object needSyncData(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return ok(obj("isNeedSyncData", user.hasOldData, "needSyncData", user.hasOldData));
    }

    /** Moves the old data; afterwards there is nothing left to move. */
    private static Object syncData(StubServer.Call call) {
        StubData.User user = call.signedIn();
        boolean moved = user.hasOldData;
        user.hasOldData = false;
        return ok(obj("isSuccess", true, "success", true, "moved", moved));
    }

    /** Whether the user bought any of the question boxes asked for (productIds): a paid order of a course goods of the
     *  box's exam (only a test's own call pays one). The app reads any successful status as bought, so "not bought" is a
     *  failed one. */
    private static Object isBuyBox(StubServer.Call call) {
        StubData.User user = call.user();
        String ids = call.get("productIds");
        if (user != null && ids != null) {
            for (String order : StubServer.data().orders) {
                String[] f = order.split(",");
                if (!f[1].equals(String.valueOf(user.id)) || !"paid".equals(f[f.length - 1])) {
                    continue;
                }
                for (int i = 2; i < f.length - 1; i++) {
                    StubData.CourseGoods goods = StubServer.data().courseGoods.get(Long.parseLong(f[i].trim()));
                    for (String id : ids.replaceAll("[\\[\\]\\s\"]", "").split(",")) {
                        StubData.Box box = id.matches("\\d+") ? StubServer.data().boxes.get(Long.parseLong(id)) : null;
                        if (goods != null && box != null && box.secondCategoryId == goods.secondCategoryId) {
                            return ok(true);
                        }
                    }
                }
            }
        }
        return fail(40006, "未购买");
    }
}
