/* Stand-in for the app's backend (part of the loopback server stand-in): the entrance assessment — which
 * of the asked subjects still offer the user their assessment, the assessment paper of a subject (the
 * first question of each chapter of its question box), its submit marked against the bank's answers,
 * the report counted from that submit, and the submit's marked answers for the solutions (on the paper records'
 * answer-detail route, ExamApi). Answers are computed from StubData and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class AssessmentApi {
    private AssessmentApi() {
    }

    /** user answer id -> {categoryId, paperId, right, total, seconds}; the right and wrong question ids alongside. */
    private static final Map<Long, long[]> submits = new ConcurrentHashMap<>();
    private static final Map<Long, List<List<Long>>> marked = new ConcurrentHashMap<>();
    /** user answer id -> question id -> the option chosen. */
    private static final Map<Long, Map<Long, String>> given = new ConcurrentHashMap<>();
    private static long nextAnswerId = 810001;

    static void register() {
        StubServer.route(AssessmentApi::offered, "/tiku/getHavingQuestionCategoryIds");
        StubServer.route(AssessmentApi::paper, "/tiku/assembleEnterSchoolTestPaper");
        StubServer.route(AssessmentApi::submit, "/paper/submitEnterSchoolTestPaper");
        StubServer.route(AssessmentApi::report, "/tiku/assembleEnterSchoolTestReport");
    }

    /** The subjects among categoryIds that have an assessment the user has not taken yet. */
    private static Object offered(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Set<Long> taken = StubServer.data().assessmentsTaken.getOrDefault(user.id, Set.of());
        List<Long> ids = new ArrayList<>();
        String asked = call.get("categoryIds");
        for (String id : (asked == null ? "" : asked).split(",")) {
            if (id.matches("\\d+") && StubServer.data().assessedSubjects.contains(Long.parseLong(id))
                    && !taken.contains(Long.parseLong(id)) && !ids.contains(Long.parseLong(id))) {
                ids.add(Long.parseLong(id));
            }
        }
        return ok(ids);
    }

    static List<StubData.Question> paperQuestions(long categoryId) {
        List<StubData.Question> list = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxesOf(categoryId)) {
            for (StubData.Chapter c : box.chapters) {
                list.add(c.questions.get(0));
            }
        }
        return list;
    }

    /** The paper id of a subject's assessment. */
    static long paperId(long categoryId) {
        return 880000 + categoryId;
    }

    private static Object paper(StubServer.Call call) {
        long categoryId = call.getLong(0, "categoryId");
        call.signedIn();
        if (!StubServer.data().assessedSubjects.contains(categoryId)) {
            return fail(Api.BAD_REQUEST, "该科目暂无入学测评");
        }
        List<Object> questions = new ArrayList<>();
        for (StubData.Question q : paperQuestions(categoryId)) {
            List<Object> options = new ArrayList<>();
            for (int i = 0; i < q.options.length; i++) {
                options.add(obj("id", q.id * 10 + i, "t_id", q.id, "seq", String.valueOf((char) ('A' + i)),
                        "content", q.options[i]));
            }
            Object topic = obj("id", q.id, "q_id", q.id, "qtype", 0, "content", "", "option_list", options,
                    "answer_option", q.answer, "analysis_text", q.analysis);
            questions.add(obj("id", q.id, "qtype", 0, "content", q.content, "topic_list", List.of(topic)));
        }
        return ok(obj("paperId", paperId(categoryId), "questionList", questions));
    }

    /** Marks each answered question of jsonAnswerList (question id and chosen answer) against the bank. */
    private static Object submit(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long categoryId = call.getLong(0, "categoryId");
        if (!StubServer.data().assessedSubjects.contains(categoryId) || call.getLong(0, "paperId") != paperId(categoryId)) {
            return fail(Api.BAD_REQUEST, "试卷不存在");
        }
        String answers = call.get("jsonAnswerList");
        List<Long> right = new ArrayList<>();
        List<Long> wrong = new ArrayList<>();
        Map<Long, String> chosen = new HashMap<>();
        for (StubData.Question q : paperQuestions(categoryId)) {
            Matcher m = Pattern.compile("\"(?:question_id|questionId|qId|id)\"\\s*:\\s*\"?" + q.id
                    + "\\b[^}]*?\"(?:answer|answers|user_answer)\"\\s*:\\s*\\[?\\s*\"([A-Z]+)\"").matcher(answers == null ? "" : answers);
            if (m.find()) {
                chosen.put(q.id, m.group(1));
            }
            (q.answer.equals(chosen.get(q.id)) ? right : wrong).add(q.id);
        }
        long id;
        synchronized (AssessmentApi.class) {
            id = nextAnswerId++;
        }
        long seconds = Math.max(0, (call.getLong(0, "endTime") - call.getLong(0, "startTime")) / 1000);
        submits.put(id, new long[]{categoryId, paperId(categoryId), right.size(), right.size() + wrong.size(), seconds});
        marked.put(id, List.of(right, wrong));
        given.put(id, chosen);
        StubServer.data().assessmentsTaken.computeIfAbsent(user.id, k -> new TreeSet<>()).add(categoryId);
        return ok(id);
    }

    /**
     * The answer detail of an assessment record (answerId) for the solutions, in the paper records' shape: each asked
     * question's chosen option, marked (2 right, 0 wrong, -1 not answered); null when answerId is no assessment record.
     */
    static Object answerDetail(StubServer.Call call) {
        long answerId = call.getLong(0, "answerId", "user_answer_id");
        long[] s = submits.get(answerId);
        if (call.user() == null || s == null) {
            return null;
        }
        String wanted = call.get("questionIds", "question_ids");
        Map<String, Object> details = new LinkedHashMap<>();
        for (StubData.Question q : paperQuestions(s[0])) {
            if (wanted != null && !("," + wanted + ",").contains("," + q.id + ",")) {
                continue;
            }
            String answer = given.get(answerId).get(q.id);
            int isRight = answer == null ? -1 : answer.equals(q.answer) ? 2 : 0;
            details.put(String.valueOf(q.id), obj("answer_detail", List.of(obj("answer",
                    answer == null ? List.of() : List.of(answer), "is_right", isRight)), "is_right", isRight));
        }
        return ok(obj("userAnswerDetailList", details));
    }

    private static Object report(StubServer.Call call) {
        long[] s = submits.get(call.getLong(0, "userAnswerId"));
        if (call.user() == null || s == null || s[1] != call.getLong(0, "paperId")) {
            return fail(Api.BAD_REQUEST, "报告不存在");
        }
        List<List<Long>> rw = marked.get(call.getLong(0, "userAnswerId"));
        List<Long> all = new ArrayList<>(rw.get(0));
        all.addAll(rw.get(1));
        return ok(obj("categoryId", s[0], "paperId", s[1], "userAnswerId", call.getLong(0, "userAnswerId"),
                "questionTotal", s[3], "right_question_total", s[2], "rightRate", s[3] == 0 ? 0 : s[2] * 100 / s[3],
                "totalTimes", s[4], "allQuestionIdList", all, "rightQuestionIdList", rw.get(0),
                "wrongQuestionIdList", rw.get(1), "knowledgeRoports", List.of()));
    }
}
