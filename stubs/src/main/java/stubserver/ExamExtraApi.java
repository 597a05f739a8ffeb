/* Stand-in for the app's backend (part of the loopback server stand-in): the exam part's further routes — the user's
 * record of each question a review page asks for, the user's homework records, and the exam's nationwide mock contest
 * (万人模考: its home card, cover, subjects, applying, the user's contests, the areas, the user's report of a subject sat),
 * the material group-buying activities (one a material pack, its id the pack's: its detail and the user's group, opening
 * a group). Answers are computed from the stand-in's data and the request. */
package stubserver;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class ExamExtraApi {
    private ExamExtraApi() {
    }

    /** The areas a contestant may enter the mock contest's ranking under: id -> name (0 the whole country). */
    private static final Map<Integer, String> AREAS = new LinkedHashMap<>();
    /** The area each user chose, by "user-exam". */
    private static final Map<String, Integer> chosenAreas = new ConcurrentHashMap<>();

    static {
        String[] names = {"全国", "北京", "上海", "广东", "江苏", "浙江", "山东", "四川"};
        for (int i = 0; i < names.length; i++) {
            AREAS.put(i, names[i]);
        }
    }

    static void register() {
        StubServer.route(ExamExtraApi::batchQuestion, "/qbox_api/v1/question/get_question_last_answer");
        StubServer.route(ExamExtraApi::mockCover, "/tiku/mock/getMockCoverInfo");
        StubServer.route(ExamExtraApi::mockSubjects, "/tiku/mock/getMockSubjectList");
        StubServer.route(ExamExtraApi::mockExplanation, "/tiku/mock/getMockExplanationInfo");
        StubServer.route(ExamExtraApi::mockAward, "/tiku/mock/getMockAwardInfo");
        StubServer.route(ExamExtraApi::mockApply, "/tiku/mock/updateMockApply");
        StubServer.route(ExamExtraApi::myMocks, "/tiku/mock/getMyMockList");
        StubServer.route(ExamExtraApi::mockAreas, "/tiku/mock/getMockAreaList");
        StubServer.route(ExamExtraApi::mockReport, "/tiku/mock/getMyMockReport");
        StubServer.route(ExamExtraApi::homeworkRecords, "/homework/getUserHomeworkRecord");
        StubServer.route(ExamExtraApi::materialActivity, "/wxapp/activity/ziliao/get_activity");
        StubServer.route(ExamExtraApi::createGroup, "/wxapp/activity/ziliao/create_group");
    }

    /**
     * The user's record of each asked question (question_ids, comma-separated) the user has answered: the options last
     * given (in the homeworks handed in, else the user's earlier answers) and whether they were right (2) or wrong (0),
     * keyed by question id.
     */
    private static Object batchQuestion(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        Map<Long, List<String>> given = new java.util.HashMap<>(StubServer.data().givenAnswers.getOrDefault(user.id, Map.of()));
        ReportApi.submitsOf(user.id).values().forEach(s -> given.putAll(s.answers)); // handed in since, the latest last
        Map<String, Object> records = new LinkedHashMap<>();
        for (String id : String.valueOf(call.get("question_ids")).split(",")) {
            StubData.Question q = id.matches("\\d+") ? StubServer.data().question(Long.parseLong(id)) : null;
            List<String> answer = q == null ? null : given.get(q.id);
            if (answer != null) {
                int isRight = String.join("", answer).equals(q.answer) ? 2 : 0;
                records.put(id, obj("answer_detail", List.of(obj("answer", answer, "is_right", isRight)), "is_right", isRight));
            }
        }
        return ok(records);
    }

    /**
     * The user's homeworks handed in of the box (boxId) and record type (randomType), newest first, a page at a time
     * (from, rows): each with its questions answered and right.
     */
    private static Object homeworkRecords(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long boxId = call.getLong(0, "boxId");
        long type = call.getLong(0, "randomType");
        List<Map<String, Object>> list = new ArrayList<>();
        ReportApi.submitsOf(user.id).forEach((id, submit) -> {
            if (submit.boxId == boxId && submit.randomType == type) {
                int right = 0;
                for (Map.Entry<Long, List<String>> answer : submit.answers.entrySet()) {
                    StubData.Question q = StubServer.data().question(answer.getKey());
                    right += q != null && String.join("", answer.getValue()).replaceAll("[^A-Z]", "").equals(q.answer) ? 1 : 0;
                }
                list.add(0, obj("id", id, "userHomeworkId", id, "homeworkId", submit.homeworkId, "homeworkName", submit.name,
                        "boxId", boxId, "uid", user.id, "randomType", type, "num", submit.answers.size(), "rightCount", right,
                        "state", 1, "createDate", submit.endTime, "updateDate", submit.endTime));
            }
        });
        int from = (int) Math.min(list.size(), call.getLong(0, "from"));
        int rows = (int) call.getLong(list.size(), "rows");
        return ok(obj("total", list.size(), "list", list.subList(from, Math.min(list.size(), from + rows))));
    }

    // ---- the mock contest: its id the exam's, one subject row a box (row id the box id), its paper the box's type-4 paper;
    // open three hours from the hour before the current one, so a contestant can sit it whenever they come ----

    private static ZonedDateTime contestStart() {
        return ZonedDateTime.now(ZoneId.systemDefault()).truncatedTo(java.time.temporal.ChronoUnit.HOURS).minusHours(1);
    }

    private static final long CONTEST_MILLIS = 3 * 60 * 60 * 1000;

    /** The user's last sheet handed in of the subject row's (box's) contest paper, or null. */
    static ExamApi.Sheet contestSheet(long userId, long row) {
        List<ExamApi.Sheet> sheets = ExamApi.sheetsOf(userId, row * 100 + 4);
        return sheets.isEmpty() ? null : sheets.get(sheets.size() - 1);
    }

    /**
     * The exam's subject rows of the contest, as the mock pages read them, with whether the user applied; the alias the
     * pages show is the subject's name (the data's aliases are short codes, not names to show).
     */
    private static List<Object> subjectRows(StubData.User user, StubData.Category exam, boolean appliedOnly) {
        List<Object> rows = new ArrayList<>();
        long start = contestStart().toInstant().toEpochMilli();
        for (StubData.Category subject : StubServer.data().children(exam.id)) {
            for (StubData.Box box : StubServer.data().boxes.values()) {
                if (box.categoryId == subject.id) {
                    boolean applied = ExamApi.applied(user.id, box.id, false);
                    if (applied || !appliedOnly) {
                        rows.add(obj("id", box.id, "draleLorId", exam.id, "categoryId", subject.id, "categoryName", subject.name,
                                "alias", subject.name, "secondCategory", exam.id, "mockStartTime", start,
                                "mockEndTime", start + CONTEST_MILLIS, "applyStatus", applied ? 1 : 0, "paperId", box.id * 100 + 4,
                                "examStatus", contestSheet(user.id, box.id) != null ? 1 : 0,
                                "mockApplyId", applied ? box.id : 0, "totalApply", String.valueOf(applicants(box.id))));
                    }
                    break;
                }
            }
        }
        return rows;
    }

    private static int applicants(long row) {
        int count = 0;
        for (StubData.User u : StubServer.data().users.values()) {
            if (ExamApi.applied(u.id, row, false)) {
                count++;
            }
        }
        return count;
    }

    /** The home's mock contest card (type 0) for the subject's box. */
    static Map<String, Object> mockCard(StubData.User user, StubData.Box box) {
        long start = contestStart().toInstant().toEpochMilli();
        boolean applied = ExamApi.applied(user.id, box.id, false);
        return obj("id", box.id, "type", 0, "name", "万人模考", "startTime", start, "endTime", start + CONTEST_MILLIS,
                "isNotStart", start > System.currentTimeMillis(), "mockSubject", obj("id", box.id, "draleLorId", box.secondCategoryId, "categoryId", box.categoryId,
                        "paperId", box.id * 100 + 4, "secondCategory", String.valueOf(box.secondCategoryId), "mockStartTime", start,
                        "mockEndTime", start + CONTEST_MILLIS, "applyStatus", applied ? 1 : 0, "mockApplyId", applied ? box.id : 0));
    }

    private static StubData.Category exam(StubServer.Call call, String... names) {
        return StubServer.data().categories.get(call.getLong(0, names));
    }

    /** The contest's cover for the exam (secondCategory): its name, time, applicants, the user's area (areaId picks one). */
    private static Object mockCover(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        StubData.Category exam = exam(call, "secondCategory");
        if (exam == null) {
            return fail(Api.BAD_REQUEST, "模考不存在");
        }
        String key = user.id + "-" + exam.id;
        int asked = (int) call.getLong(-1, "areaId");
        if (AREAS.containsKey(asked)) {
            chosenAreas.put(key, asked);
        }
        int area = chosenAreas.getOrDefault(key, 0);
        for (Map.Entry<Integer, String> e : AREAS.entrySet()) {
            if (!chosenAreas.containsKey(key) && e.getValue().equals(user.province)) {
                area = e.getKey();
            }
        }
        int total = 0;
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (box.secondCategoryId == exam.id) {
                total += applicants(box.id);
            }
        }
        long goodsGroupId = 0;
        for (StubData.CourseGoods g : StubServer.data().courseGoods.values()) {
            if (g.secondCategoryId == exam.id && goodsGroupId == 0) {
                goodsGroupId = g.id;
            }
        }
        long start = contestStart().toInstant().toEpochMilli();
        return ok(obj("id", exam.id, "mockName", exam.name + " 万人模考", "beginTime", start, "endTime", start + CONTEST_MILLIS,
                "totalApply", String.valueOf(total), "areaId", area, "areaName", AREAS.get(area), "goodsGroupId", goodsGroupId,
                "firstLiveLessonId", MineExtraApi.firstLive(exam.id)));
    }

    /** The contest's (id) subject rows. */
    private static Object mockSubjects(StubServer.Call call) {
        StubData.User user = call.user();
        StubData.Category exam = exam(call, "id");
        if (user == null || exam == null) {
            return fail(Api.BAD_REQUEST, "模考不存在");
        }
        return ok(obj("id", exam.id, "mockName", exam.name + " 万人模考", "mockSubjectList", subjectRows(user, exam, false)));
    }

    private static Object mockExplanation(StubServer.Call call) {
        StubData.Category exam = exam(call, "id");
        if (exam == null) {
            return fail(Api.BAD_REQUEST, "模考不存在");
        }
        int subjects = StubServer.data().children(exam.id).size();
        return ok(obj("explanation", "<p>" + exam.name + "全国考生同场模考，共" + subjects + "科，考试时长90分钟，考后出排名。</p>"));
    }

    private static Object mockAward(StubServer.Call call) {
        StubData.Category exam = exam(call, "id");
        if (exam == null) {
            return fail(Api.BAD_REQUEST, "模考不存在");
        }
        return ok(obj("mockAward", "<p>" + exam.name + "万人模考排名前列送备考资料。</p>"));
    }

    /** Applies the user to a subject row (mockCategoryId) when applyStatus is 1; the application's id is the row's. */
    private static Object mockApply(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long row = call.getLong(0, "mockCategoryId");
        if (!StubServer.data().boxes.containsKey(row)) {
            return fail(Api.BAD_REQUEST, "模考不存在");
        }
        return ok(ExamApi.applied(user.id, row, call.getLong(0, "applyStatus") == 1) ? row : 0);
    }

    /** The contests of the exam (secondCategory) the user applied to (when it has subjects applied), a page at a time. */
    private static Object myMocks(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        List<Object> mocks = new ArrayList<>();
        StubData.Category exam = exam(call, "secondCategory");
        List<Object> rows = exam == null ? List.of() : subjectRows(user, exam, true);
        if (!rows.isEmpty() && call.getLong(0, "from") == 0) {
            mocks.add(obj("id", exam.id, "mockName", exam.name + " 万人模考"));
        }
        return ok(mocks);
    }

    /**
     * The user's report of a contest subject (mockApplyId, the row; without it the first of the exam's (id) subjects, or
     * the asked category_id's, the user sat): the last sheet handed in, ranked by score and by time among every
     * contestant's last sheet of that paper (by score, and by time spent).
     */
    private static Object mockReport(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long row = call.getLong(0, "mockApplyId");
        StubData.Category exam = exam(call, "id");
        if (row == 0 && exam != null) {
            for (StubData.Category subject : StubServer.data().children(exam.id)) {
                for (StubData.Box box : StubServer.data().boxesOf(subject.id)) {
                    long category = call.getLong(0, "category_id");
                    if (row == 0 && (category == 0 || category == subject.id) && contestSheet(user.id, box.id) != null) {
                        row = box.id;
                    }
                }
            }
        }
        ExamApi.Sheet mine = contestSheet(user.id, row);
        if (mine == null) {
            return fail(Api.BAD_REQUEST, "还没有交卷");
        }
        StubData.Box box = StubServer.data().boxes.get(row);
        int questions = ExamApi.questions(box).size();
        List<Long> wrong = new ArrayList<>(); // the questions answered, not right: the report's 错题解析
        for (StubData.Question q : ExamApi.questions(box)) {
            if (mine.answers.containsKey(q.id) && !ExamApi.right(q, mine.answers.get(q.id))) {
                wrong.add(q.id);
            }
        }
        long spent = Math.max(0, (mine.endTime - mine.startTime) / 1000);
        int top = mine.score;
        int higher = 0;
        int faster = 0;
        int lower = 0;
        int others = 0;
        for (StubData.User u : StubServer.data().users.values()) {
            ExamApi.Sheet s = u.id == user.id ? null : contestSheet(u.id, row);
            if (s != null) {
                long time = Math.max(0, (s.endTime - s.startTime) / 1000);
                others++;
                top = Math.max(top, s.score);
                higher += s.score > mine.score ? 1 : 0;
                lower += s.score < mine.score ? 1 : 0;
                faster += time < spent ? 1 : 0;
            }
        }
        return ok(obj("categoryName", StubServer.data().categories.get(box.categoryId).name, "score", mine.score,
                "totalScore", questions * ExamApi.QUESTION_SCORE, "topScore", top, "accuracy", questions == 0 ? 0 : mine.right * 100 / questions,
                "defeated", others == 0 ? 0 : lower * 100 / others, "rankForScore", higher + 1, "rankForTime", faster + 1,
                "spendTime", spent, "submitTime", mine.endTime, "paperId", mine.paperId, "userAnswerId", mine.id,
                "wrongQuestionIds", wrong));
    }

    private static Object mockAreas(StubServer.Call call) {
        List<Object> areas = new ArrayList<>();
        for (Map.Entry<Integer, String> e : AREAS.entrySet()) {
            areas.add(obj("id", e.getKey(), "name", e.getValue(), "fullName", e.getValue()));
        }
        return ok(areas);
    }

    // ---- material group buying: an activity a pack; a group needs GROUP_MEMBERS users within GROUP_HOURS ----

    private static final int GROUP_MEMBERS = 3;
    private static final int GROUP_HOURS = 24;
    /** The groups opened, by "user-activity": {group id, end time in seconds}. */
    private static final Map<String, long[]> groups = new ConcurrentHashMap<>();

    /** The activity (activity_id, a pack) with its pack, and the group the user opened in it, if any. */
    private static Object materialActivity(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        StubData.MaterialPack pack = StubServer.data().materialPacks.get(call.getLong(0, "activity_id"));
        if (pack == null) {
            return fail(Api.BAD_REQUEST, "活动不存在");
        }
        int opened = 0;
        for (String key : groups.keySet()) {
            opened += key.endsWith("-" + pack.id) ? 1 : 0;
        }
        long[] group = groups.get(user.id + "-" + pack.id);
        long now = System.currentTimeMillis() / 1000;
        Map<String, Object> activity = obj("id", pack.id, "categoryId", pack.secondCategoryId, "activityName", pack.name,
                "statusX", 0, "activityEndTime", now + 30L * 24 * 60 * 60, "groupMembers", GROUP_MEMBERS,
                "groupHour", GROUP_HOURS, "openGroupNum", opened, "packs", List.of(obj("id", pack.id, "packName", pack.name)));
        Map<String, Object> groupInfo = group == null ? null : obj("id", group[0], "statusX", group[1] > now ? 1 : 3,
                "endTime", group[1], "members", List.of(obj("headImg", "http://127.0.0.1/avatar/" + user.id + ".png")));
        return ok(obj("activityInfo", activity, "groupInfo", groupInfo));
    }

    /** Opens the user's group in the activity (activity_id), ending GROUP_HOURS from now; a second one is refused. */
    private static Object createGroup(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        StubData.MaterialPack pack = StubServer.data().materialPacks.get(call.getLong(0, "activity_id"));
        if (pack == null) {
            return fail(Api.BAD_REQUEST, "活动不存在");
        }
        long end = System.currentTimeMillis() / 1000 + GROUP_HOURS * 60 * 60;
        if (groups.putIfAbsent(user.id + "-" + pack.id, new long[]{900000 + groups.size() + 1, end}) != null) {
            return fail(Api.BAD_REQUEST, "已开团");
        }
        return ok(null);
    }
}
