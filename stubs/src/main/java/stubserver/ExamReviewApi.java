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
        StubServer.route(ExamReviewApi::answerErrorReport, "/tiku/answer_error_report");
    }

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
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long questionId = call.getLong(0, "question_id");
        String errorType = call.get("error_type");
        if (ExerciseApi.question(questionId) == null) {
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
                    "questionId", questionId, "options", options, "detail", detail == null ? "" : detail,
                    "source", call.get("source"), "sourceId", call.get("source_id")));
        }
        return ok(null);
    }
}
