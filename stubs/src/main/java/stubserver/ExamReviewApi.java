/* Stand-in for the app's backend (part of the loopback server stand-in): what the question pages, papers, reports and
 * materials of the exam part send and read that the other parts' routes don't answer. A question's fault report from
 * the question bank's report page is kept for the running data set. Answers are computed from the requests. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class ExamReviewApi {
    private ExamReviewApi() {
    }

    /** The fault reports of each data set from the question bank's report page, in the order they came. */
    private static final Map<StubData, List<Map<String, Object>>> BUG_REPORTS = new WeakHashMap<>();

    static void register() {
        StubServer.route(ExamReviewApi::answerErrorReport, "/qbox_api/v1/record/error_coreect");
        StubServer.route(ExamReviewApi::answerTrend, "/qbox_api/v1/record/get_answer_trend");
        StubServer.route(ExamReviewApi::savePracticeDuration, "/tiku/report/savePracticeDuration");
        StubServer.route(ExamReviewApi::practiceDuration, "/tiku/report/getPracticeDuration");
        StubServer.route(ExamReviewApi::userDays, "/tiku/getUserDaysCalculate");
        StubServer.route(ExamReviewApi::weakKnowledge, "/tiku/report/getWeaknessKnowledgePointList");
        StubServer.route(ExamReviewApi::favoriteCount, "/tiku/report/getFavoriteCount");
    }

    /** The practice seconds each user of each data set spent, by "user-subject". */
    private static final Map<StubData, Map<String, Long>> DURATIONS = new WeakHashMap<>();

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The reports the users of the running data set sent from the question bank's report page. */
    public static List<Map<String, Object>> bugReports() {
        synchronized (BUG_REPORTS) {
            return new ArrayList<>(BUG_REPORTS.computeIfAbsent(StubServer.data(), d -> new ArrayList<>()));
        }
    }

    /**
     * Keeps the user's report on question_id: error_type the chosen option numbers as the page lists them ("[0, 2]"),
     * error_detail the text, source and source_id where the question was met.
     */
    private static Object answerErrorReport(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long questionId = call.getLong(0, "question_id");
        String errorType = call.get("error_type");
        StubData.Question question = StubServer.data().question(questionId);
        if (question == null) {
            return fail(Api.BAD_REQUEST, "题目不存在");
        }
        List<Integer> options = new ArrayList<>();
        for (String option : (errorType == null ? "" : errorType.replaceAll("[\\[\\]]", "")).split(",")) {
            if (!option.trim().isEmpty()) {
                try {
                    options.add(Integer.parseInt(option.trim()));
                } catch (NumberFormatException e) {
                    return fail(Api.BAD_REQUEST, "错误类型不对");
                }
            }
        }
        if (options.isEmpty()) {
            return fail(Api.BAD_REQUEST, "请选择错误类型");
        }
        String detail = call.get("error_detail");
        synchronized (BUG_REPORTS) {
            BUG_REPORTS.computeIfAbsent(StubServer.data(), d -> new ArrayList<>()).add(obj("uid", user.id,
                    "questionId", questionId, "question", question.content, "options", options, "detail", detail == null ? "" : detail,
                    "source", call.get("source"), "sourceId", call.get("source_id")));
        }
        return ok(null);
    }

    /** The last seven days of the user's handed-in answers in box_id: each day's count and share right. */
    private static Object answerTrend(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long boxId = call.getLong(0, "box_id", "teach_book_id");
        long today = Math.floorDiv(System.currentTimeMillis() + 8 * 3600000L, DAY);
        int[][] days = new int[7][2];
        for (long[] row : ExamApi.answersOf(user.id)) {
            int back = (int) (today - Math.floorDiv(row[0] + 8 * 3600000L, DAY));
            if (row[1] == boxId && back >= 0 && back < 7) {
                days[6 - back][0]++;
                days[6 - back][1] += (int) row[3];
            }
        }
        List<Map<String, Object>> trend = new ArrayList<>();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MM.dd");
        format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
        for (int i = 0; i < 7; i++) {
            trend.add(obj("date", format.format(new java.util.Date((today - 6 + i) * DAY)), "answerNum", days[i][0],
                    "accuracy", days[i][0] == 0 ? 0 : (float) days[i][1] / days[i][0]));
        }
        return ok(obj("trendList", trend));
    }

    /** Adds the seconds a practice took (time) to the user's time in the box boxId. */
    private static Object savePracticeDuration(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long seconds = call.getLong(-1, "time");
        if (seconds < 0) {
            return fail(Api.BAD_REQUEST, "时长不对");
        }
        synchronized (DURATIONS) {
            DURATIONS.computeIfAbsent(StubServer.data(), d -> new java.util.HashMap<>())
                    .merge(user.id + "-" + call.getLong(0, "boxId"), seconds, Long::sum);
        }
        return ok(true);
    }

    /** The seconds the user practised in the box boxId (the report's subject). */
    private static Object practiceDuration(StubServer.Call call) {
        StubData.User user = call.signedIn();
        synchronized (DURATIONS) {
            return ok(DURATIONS.computeIfAbsent(StubServer.data(), d -> new java.util.HashMap<>())
                    .getOrDefault(user.id + "-" + call.getLong(0, "boxId"), 0L));
        }
    }

    /** The days the user has handed in answers on. */
    private static Object userDays(StubServer.Call call) {
        StubData.User user = call.signedIn();
        java.util.Set<Long> days = new java.util.HashSet<>();
        for (long[] row : ExamApi.answersOf(user.id)) {
            days.add(Math.floorDiv(row[0] + 8 * 3600000L, DAY));
        }
        return ok(obj("daysCount", days.size()));
    }

    /** The chapters of the box the user answers worst, as knowledge points: the percent right, the lowest first. */
    private static Object weakKnowledge(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "boxId"));
        if (box == null) {
            box = StubServer.data().boxes.get(call.getLong(0, "teachBookId"));
        }
        if (box == null) {
            return fail(Api.BAD_REQUEST, "题库不存在");
        }
        List<long[]> answers = ExamApi.answersOf(user.id);
        List<Map<String, Object>> points = new ArrayList<>();
        for (StubData.Chapter chapter : box.chapters) {
            int done = 0;
            int right = 0;
            for (long[] row : answers) {
                for (StubData.Question q : chapter.questions) {
                    if (q.id == row[2]) {
                        done++;
                        right += (int) row[3];
                    }
                }
            }
            if (done > 0) {
                points.add(obj("knowledgeName", chapter.name, "rightPercent", Math.round(1000.0 * right / done) / 10.0));
            }
        }
        points.sort(java.util.Comparator.comparingDouble(p -> (Double) p.get("rightPercent")));
        int rows = (int) Math.max(0, call.getLong(5, "rows"));
        return ok(new ArrayList<>(points.subList(0, Math.min(rows, points.size()))));
    }

    /** How many questions of the box (boxId) the user keeps as favorites. */
    private static Object favoriteCount(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<Long, Long> mine = StubServer.data().favorites.getOrDefault(user.id, Map.of());
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "boxId"));
        long count = 0;
        for (StubData.Chapter c : box == null ? List.<StubData.Chapter>of() : box.chapters) {
            for (StubData.Question q : c.questions) {
                count += mine.containsKey(q.id) ? 1 : 0;
            }
        }
        return ok(count);
    }
}
