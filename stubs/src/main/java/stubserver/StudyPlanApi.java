/* Stand-in for the app's backend (part of the loopback server stand-in): the v7 CSPro study plan — the study
 * targets a course offers, the user's saved setting, the suggested daily study, the comparison of a new target
 * with the saved one, and saving a plan, refused with a shortfall message when the week's hours fall short of
 * the target. Answers are computed from the targets held here, the settings saved and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class StudyPlanApi {
    private StudyPlanApi() {
    }

    /** A study target: its name, the study paths it takes and the hours a week it needs. */
    private static final class Target {
        final int id;
        final String name;
        final String pathIds;
        final float weeklyHours;

        Target(int id, String name, String pathIds, float weeklyHours) {
            this.id = id;
            this.name = name;
            this.pathIds = pathIds;
            this.weeklyHours = weeklyHours;
        }
    }

    private static final Map<Integer, Target> TARGETS = new LinkedHashMap<>();

    static {
        TARGETS.put(1, new Target(1, "稳妥通过", "1,2", 6f));
        TARGETS.put(2, new Target(2, "高分通过", "1,2,3", 10f));
    }

    /** Days a week the suggestion spreads a target's hours over (Monday, Wednesday, Friday). */
    private static final String SUGGEST_DAYS = "135";

    /** Saved settings by "userId:productId" (the course's product). */
    private static final Map<String, Map<String, Object>> settings = new ConcurrentHashMap<>();
    private static final AtomicLong nextId = new AtomicLong(1);

    static void register() {
        StubServer.route(StudyPlanApi::targetConfig, "/al/v7/studySetting/targetConfig");
        StubServer.route(StudyPlanApi::setting, "/al/v7/studySetting/get");
        StubServer.route(StudyPlanApi::teacherPlan, "/al/v7/studyPlan/teacherPlanDetail");
        StubServer.route(StudyPlanApi::suggestLength, "/al/v7/studySetting/suggestLength");
        StubServer.route(StudyPlanApi::targetStatistics, "/al/v7/studyPath/targetStatistics");
        StubServer.route(StudyPlanApi::save, "/al/v7/studySetting/save");
    }

    /** The saved plan's days (digits 1 Monday to 7 Sunday) of the user's course, or null. */
    public static String savedDays(long userId, long productId) {
        return savedValue(userId, productId, "day");
    }

    /** A value of the user's saved plan of the course (as the app sent it), or null. */
    public static String savedValue(long userId, long productId, String name) {
        Map<String, Object> saved = settings.get(userId + ":" + productId);
        return saved == null ? null : (String) saved.get(name);
    }

    /** Whether the user has saved a plan for a product of the goods (a product's id is goodsId * 100 + n). */
    static boolean planned(long userId, long goodsId) {
        for (String key : settings.keySet()) {
            String[] ids = key.split(":");
            if (Long.parseLong(ids[0]) == userId && Long.parseLong(ids[1]) / 100 == goodsId) {
                return true;
            }
        }
        return false;
    }

    private static String key(StubData.User user, StubServer.Call call) {
        return user.id + ":" + call.getLong(0, "productId");
    }

    private static Object targetConfig(StubServer.Call call) {
        call.signedIn();
        List<Object> list = new ArrayList<>();
        for (Target t : TARGETS.values()) {
            list.add(obj("studyTarget", t.id, "studyTargetName", t.name, "studyPathIds", t.pathIds,
                    "description", "每周约" + t.weeklyHours + "小时"));
        }
        return ok(list);
    }

    private static Object setting(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return ok(settings.get(key(user, call)));
    }

    /** No teacher has set a plan the user must keep to here: nothing blocks a change. */
    private static Object teacherPlan(StubServer.Call call) {
        call.signedIn();
        return ok(obj("productId", call.getLong(0, "productId"), "reason", 0));
    }

    /** The target's weekly hours spread over the suggested days. */
    private static Object suggestLength(StubServer.Call call) {
        call.signedIn();
        Target target = TARGETS.get((int) call.getLong(1, "studyTarget"));
        if (target == null) {
            return fail(Api.BAD_REQUEST, "学习目标不存在");
        }
        return ok(obj("suggestLength", target.weeklyHours / SUGGEST_DAYS.length(), "suggestTaskCount", 0,
                "suggestDay", SUGGEST_DAYS));
    }

    /** Told first (popup) only when the target differs from the saved one: the lessons and days it adds. */
    private static Object targetStatistics(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Target target = TARGETS.get((int) call.getLong(0, "studyTarget"));
        Map<String, Object> saved = settings.get(key(user, call));
        Target old = saved == null ? null : TARGETS.get((Integer) saved.get("studyTarget"));
        if (target == null || old == null || old == target) {
            return ok(obj("popup", false));
        }
        float more = target.weeklyHours - old.weeklyHours;
        return ok(obj("popup", true, "addLessonCount", Math.round(more * 2), "addDays", Math.round(more / old.weeklyHours * 7)));
    }

    /**
     * Saves the plan unless its week (the seven days' hours) holds less than the target needs: then the
     * save is refused with a change-length message (type 1) until the user changes it. Tags 1 and 2 (the
     * user accepted deleting or reverting tasks) save as they are.
     */
    private static Object save(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String detail = call.get("dailyStudyLengthDetail");
        String[] parts = detail == null ? new String[0] : detail.split(",");
        if (parts.length != 7) {
            return fail(Api.BAD_REQUEST, "学习时长有误");
        }
        float week = 0;
        float daily = 0;
        StringBuilder days = new StringBuilder();
        List<Float> hours = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            float h;
            try {
                h = Float.parseFloat(parts[i].trim());
            } catch (NumberFormatException e) {
                return fail(Api.BAD_REQUEST, "学习时长有误");
            }
            hours.add(h);
            if (h > 0) {
                week += h;
                daily = Math.max(daily, h);
                days.append(i + 1);
            }
        }
        int targetId = (int) call.getLong(1, "studyTarget");
        Target target = TARGETS.getOrDefault(targetId, TARGETS.get(1));
        if (week < target.weeklyHours && call.getLong(0, "tag") == 0) {
            return ok(obj("cutTaskMsg", obj("type", 1,
                    "message", "你每周学习<br>" + week + "小时</br>，少于「" + target.name + "」所需的<br>" + target.weeklyHours + "小时</br>",
                    "tips", "增加学习日或每天的学习时长后再生成计划")));
        }
        Map<String, Object> saved = obj("studyTarget", target.id, "day", days.toString(), "dailyStudyLength", daily,
                "adjustType", call.getLong(0, "adjustType"), "dailyStudyLengthDetail", hours,
                "studyBasic", call.get("studyBasic"), "participateExamFlag", call.get("participateExamFlag"),
                "participateRelateWorkFlag", call.get("participateRelateWorkFlag"), "lastExamScore", call.get("lastExamScore"));
        settings.put(key(user, call), saved);
        return ok(obj("studySettingId", nextId.getAndIncrement()));
    }
}
