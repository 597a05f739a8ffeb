/* Stand-in for the app's backend (part of the loopback server stand-in): the brush-question sprint of
 * the challenge page — its questions from the subject's question box, its submits marked against the
 * bank and kept, and the user's challenge counts (today's challenges, the run of days) computed from
 * them. Answers are computed from StubData and the request. */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class ChallengeApi {
    private ChallengeApi() {
    }

    /** A submitted sprint: who, which subject, on which day, how many answers sent, how many right. */
    private static final class Sprint {
        final long uid;
        final long categoryId;
        final LocalDate day;
        final int answered;
        final int right;

        Sprint(long uid, long categoryId, LocalDate day, int answered, int right) {
            this.uid = uid;
            this.categoryId = categoryId;
            this.day = day;
            this.answered = answered;
            this.right = right;
        }
    }

    private static final List<Sprint> sprints = new ArrayList<>();
    private static long nextHomeworkId = 810001;

    static void register() {
        StubServer.route(ChallengeApi::userPkInfo, "/tiku/practice/getUserPkInfo");
        StubServer.route(ChallengeApi::randomBrush, "/tiku/practice/buildRandomBrush");
        StubServer.route(ChallengeApi::submitBrush, "/tiku/practice/submitBrush");
    }

    private static synchronized List<Sprint> sprints() {
        return new ArrayList<>(sprints);
    }

    /** The subject's question box: the one asked for when it belongs to the subject, else the subject's first. */
    private static StubData.Box box(long categoryId, long techId) {
        StubData.Box asked = StubServer.data().boxes.get(techId);
        if (asked != null && asked.categoryId == categoryId) {
            return asked;
        }
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (box.categoryId == categoryId) {
                return box;
            }
        }
        return null;
    }

    /** Today's sprints of the user in the subject, and the run of days (up to today) with at least one. */
    private static Object userPkInfo(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long categoryId = call.getLong(0, "categoryId");
        int today = count(user.id, categoryId, LocalDate.now());
        int days = 0;
        for (LocalDate d = today > 0 ? LocalDate.now() : LocalDate.now().minusDays(1);
                count(user.id, categoryId, d) > 0; d = d.minusDays(1)) {
            days++;
        }
        return ok(obj("continuousCount", days, "successCount", today));
    }

    private static int count(long uid, long categoryId, LocalDate day) {
        int n = 0;
        for (Sprint s : sprints()) {
            if (s.uid == uid && s.categoryId == categoryId && s.day.equals(day)) {
                n++;
            }
        }
        return n;
    }

    /** The sprint's questions: the box's questions chapter by chapter, at most num of them. */
    private static Object randomBrush(StubServer.Call call) {
        if (call.user() == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        StubData.Box box = box(call.getLong(0, "categoryId"), call.getLong(0, "techId"));
        if (box == null) {
            return fail(40004, "暂无题目");
        }
        long num = call.getLong(Long.MAX_VALUE, "num");
        List<Object> questions = new ArrayList<>();
        for (StubData.Chapter c : box.chapters) {
            for (StubData.Question q : c.questions) {
                if (questions.size() < num) {
                    questions.add(ExerciseApi.questionJson(q, c));
                }
            }
        }
        return ok(obj("exerciseInfo", obj("id", box.id, "name", box.name + " 刷题挑战"), "questionList", questions));
    }

    /** Marks the sent answers (question_id, answer) against the bank and keeps the sprint. */
    @SuppressWarnings("unchecked")
    private static Object submitBrush(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        Object answers = call.get("jsonAnswerList") == null ? null : Json.read(call.get("jsonAnswerList"));
        if (!(answers instanceof List)) {
            return fail(Api.BAD_REQUEST, "没有作答");
        }
        int right = 0;
        for (Object item : (List<Object>) answers) {
            Map<String, Object> answer = (Map<String, Object>) item;
            StubData.Question q = ExerciseApi.question(((Number) answer.getOrDefault("question_id", 0)).longValue());
            if (q != null && String.valueOf(answer.get("answer")).replaceAll("[^A-Z]", "").equals(q.answer)) {
                right++;
            }
        }
        long id;
        synchronized (ChallengeApi.class) {
            sprints.add(new Sprint(user.id, call.getLong(0, "categoryId"), LocalDate.now(),
                    ((List<Object>) answers).size(), right));
            id = nextHomeworkId++;
        }
        return ok(obj("homeWorkId", id, "userHomeWorkId", id));
    }
}
