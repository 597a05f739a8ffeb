/* Stand-in for the app's backend (part of the loopback server stand-in): the study centre's question fault
 * reports, the user's courses and the tags a post can carry. A user's report on a question of the question bank is kept for the running
 * data set and waits for the teachers' check, which never comes here. Nothing is bought here: a user owns a
 * course only when a test's own call gives one (giveCourse). Answers are computed from the requests. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class CourseApi {
    private CourseApi() {
    }

    /** The fault reports of each data set, by "uid-questionId": the option numbers and the detail. */
    private static final Map<StubData, Map<String, Map<String, Object>>> REPORTS = new WeakHashMap<>();

    /** The courses the users of each data set own, by user id, in the order they were given. */
    private static final Map<StubData, Map<Long, List<Map<String, Object>>>> COURSES = new WeakHashMap<>();

    /**
     * A test's own purchase: the user of mobile owns the course goodsId of the exam secondCategoryId for the days
     * from now, as the user's course list gives it (the app's DBUserGoods fields).
     */
    public static void giveCourse(String mobile, int goodsId, String goodsName, long secondCategoryId, int days) {
        StubData data = StubServer.data();
        StubData.User owner = null;
        for (StubData.User user : data.users.values()) {
            if (user.mobile.equals(mobile)) {
                owner = user;
            }
        }
        StubData.Category exam = data.categories.get(secondCategoryId);
        if (owner == null || exam == null) {
            throw new IllegalArgumentException("no user " + mobile + " or exam " + secondCategoryId);
        }
        long endTime = System.currentTimeMillis() + days * 86400000L;
        synchronized (COURSES) {
            COURSES.computeIfAbsent(data, d -> new HashMap<>()).computeIfAbsent(owner.id, id -> new ArrayList<>())
                    .add(obj("goodsId", goodsId, "goodsName", goodsName, "categoryId", exam.parentId,
                            "secondCategory", secondCategoryId, "safeSecondCategoryId", secondCategoryId,
                            "secondCategoryName", exam.name, "safeEndTime", endTime, "isGoodsVaild", days > 0,
                            "isGoodsOutOfDate", days <= 0, "buyOrderId", 0, "safeBuyOrderId", 0));
        }
    }

    /** A test's own purchase of a sub-course: the course parentGoodsId the user of mobile owns lists goodsName under it. */
    @SuppressWarnings("unchecked")
    public static void giveSubCourse(String mobile, int parentGoodsId, int goodsId, String goodsName) {
        StubData data = StubServer.data();
        synchronized (COURSES) {
            for (StubData.User user : data.users.values()) {
                if (!user.mobile.equals(mobile)) {
                    continue;
                }
                for (Map<String, Object> course : COURSES.getOrDefault(data, new HashMap<>())
                        .getOrDefault(user.id, new ArrayList<>())) {
                    if (((Number) course.get("goodsId")).intValue() == parentGoodsId) {
                        Map<String, Object> sub = new LinkedHashMap<>(course);
                        sub.remove("subList");
                        sub.put("goodsId", goodsId);
                        sub.put("goodsName", goodsName);
                        ((List<Object>) course.computeIfAbsent("subList", k -> new ArrayList<>())).add(sub);
                    }
                }
            }
        }
    }

    /** The user's course list: rows of the courses from "from", and how many there are. */
    static Map<String, Object> courseList(StubData.User user, StubServer.Call call) {
        List<Map<String, Object>> list;
        synchronized (COURSES) {
            list = new ArrayList<>(COURSES.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                    .getOrDefault(user.id, new ArrayList<>()));
        }
        int from = (int) Math.max(0, call.getLong(0, "from"));
        int rows = (int) Math.max(0, call.getLong(10, "rows"));
        return obj("dataList", new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + rows, list.size()))),
                "total", list.size());
    }

    /** Whether the user owns the course goodsId (given by a test's own call). */
    static boolean owns(StubData.User user, long goodsId) {
        synchronized (COURSES) {
            for (Map<String, Object> course : COURSES.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                    .getOrDefault(user.id, new ArrayList<>())) {
                if (((Number) course.get("goodsId")).longValue() == goodsId) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The name of the course goodsId given to the user, else null. */
    static String goodsName(StubData.User user, long goodsId) {
        synchronized (COURSES) {
            for (Map<String, Object> course : COURSES.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                    .getOrDefault(user.id, new ArrayList<>())) {
                if (((Number) course.get("goodsId")).longValue() == goodsId) {
                    return (String) course.get("goodsName");
                }
            }
        }
        return null;
    }

    /** The goods ids of the courses given to the user. */
    static List<Long> ownedGoods(StubData.User user) {
        List<Long> ids = new ArrayList<>();
        synchronized (COURSES) {
            for (Map<String, Object> course : COURSES.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                    .getOrDefault(user.id, new ArrayList<>())) {
                ids.add(((Number) course.get("goodsId")).longValue());
            }
        }
        return ids;
    }

    /** The exam (second-level category) of the course goodsId the user owns and may still study, else 0. */
    static long examOf(StubData.User user, long goodsId) {
        synchronized (COURSES) {
            for (Map<String, Object> course : COURSES.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                    .getOrDefault(user.id, new ArrayList<>())) {
                if (((Number) course.get("goodsId")).longValue() == goodsId && Boolean.TRUE.equals(course.get("isGoodsVaild"))) {
                    return ((Number) course.get("secondCategory")).longValue();
                }
            }
        }
        return 0;
    }

    static void register() {
        StubServer.route(CourseApi::report, "/record/errorCreect");
        StubServer.route(CourseApi::reportStatus, "/record/getUserErrQuestionCorrect");
        StubServer.route(CourseApi::circleTags, "/circle/tag/v1/showUserSelectAndUseTagList");
    }

    /** The tags the user may give a post in circleId (an exam): the admins' (on the circle owner's posts) and the user's
     *  recent ones (on the user's own posts). */
    private static Object circleTags(StubServer.Call call) {
        long circleId = call.getLong(0, "circleId");
        StubData.Category circle = StubServer.data().categories.get(circleId);
        if (circle == null || circle.level != 2) {
            return fail(Api.BAD_REQUEST, "圈子不存在");
        }
        StubData.User user = SocialApi.user(call);
        Map<Object, Object> admin = new java.util.LinkedHashMap<>();
        Map<Object, Object> recent = new java.util.LinkedHashMap<>();
        for (Map<String, Object> post : SocialApi.posts().getOrDefault(circleId, new ArrayList<>())) {
            Object uid = ((Map<?, ?>) post.get("publisher")).get("uid");
            for (Object tag : post.get("tagList") instanceof List ? (List<?>) post.get("tagList") : List.of()) {
                if (uid.equals(StubServer.data().circleOwners.get(circleId))) {
                    admin.putIfAbsent(((Map<?, ?>) tag).get("tagId"), tag);
                }
                if (user != null && uid.equals(user.id)) {
                    recent.putIfAbsent(((Map<?, ?>) tag).get("tagId"), tag);
                }
            }
        }
        return ok(obj("circleId", circleId, "adminTags", new ArrayList<>(admin.values()),
                "recentUserTags", new ArrayList<>(recent.values())));
    }

    private static Map<String, Map<String, Object>> reports() {
        return REPORTS.computeIfAbsent(StubServer.data(), d -> new HashMap<>());
    }

    /** Keeps the user's report on questionId: errorType the chosen option numbers ("1,3"), errorDetail the text. */
    private static Object report(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long questionId = call.getLong(0, "questionId");
        String errorType = call.get("errorType");
        if (StubServer.data().question(questionId) == null || errorType == null) {
            return fail(Api.BAD_REQUEST, errorType == null ? "请选择错误类型" : "题目不存在");
        }
        List<Integer> options = new ArrayList<>();
        for (String option : errorType.split(",")) {
            try {
                options.add(Integer.parseInt(option.trim()));
            } catch (NumberFormatException e) {
                return fail(Api.BAD_REQUEST, "错误类型不对");
            }
        }
        String detail = call.get("errorDetail");
        synchronized (REPORTS) {
            reports().put(user.id + "-" + questionId, obj("options", options, "detail", detail == null ? "" : detail,
                    "source", call.get("source"), "sourceId", call.get("sourceId")));
        }
        return ok(null);
    }

    /** The user's report on questionId while the teachers check it; none (null) when the user sent none. */
    private static Object reportStatus(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<String, Object> report;
        synchronized (REPORTS) {
            report = reports().get(user.id + "-" + call.getLong(0, "questionId"));
        }
        if (report == null) {
            return ok(null);
        }
        return ok(obj("isHasNotFixQuestion", true, "isHasFixQuestion", false, "isNoNeedFixQuestion", false,
                "addCredit", 0, "errorDetail", report.get("detail"), "selectedOptionList", report.get("options")));
    }
}
