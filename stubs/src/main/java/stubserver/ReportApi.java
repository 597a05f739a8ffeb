/* Stand-in for the app's backend (part of the loopback server stand-in): the exercise report of a handed-in
 * daily or chapter practice — the homework's questions, the answers kept from its submit — and the report's
 * knowledge points, one a chapter of the bank (its questions in the homework). Answers are computed from StubData, the
 * submits and the request. */
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class ReportApi {
    private ReportApi() {
    }

    /**
     * A handed-in homework: whose, when, the seconds spent and each question's answer; its homework, box and name as
     * submitted, and its record type (3 a daily practice, submitType 1; 2 a chapter practice, submitType 2).
     */
    static final class Submit {
        final long uid;
        final long endTime;
        final long seconds;
        final Map<Long, List<String>> answers;
        long homeworkId;
        long boxId;
        String name;
        int randomType;

        Submit(long uid, long endTime, long seconds, Map<Long, List<String>> answers) {
            this.uid = uid;
            this.endTime = endTime;
            this.seconds = seconds;
            this.answers = answers;
        }
    }

    private static final Map<Long, Submit> submits = new LinkedHashMap<>();
    /** The challenge sprints' answers (ChallengeApi.submitBrush), kept apart from the practices: only their solutions read them. */
    private static final Map<Long, Submit> sprints = new LinkedHashMap<>();

    static void register() {
        StubServer.route(ReportApi::homeInfo, "/qbox_api/v1/pratice/get_homeinfo_by_homework_id");
        StubServer.route(ReportApi::answerDetail, "/qbox_api/v1/record/get_homework_answer_detail");
        StubServer.route(ReportApi::knowledge, "/tiku/practice/groupQuestionByKnowledge");
    }

    /** Keeps a submit's answers (question_id, answer) under its record id, for the report. */
    @SuppressWarnings("unchecked")
    static synchronized void keep(long recordId, long uid, StubServer.Call call, List<Object> answers) {
        submits.put(recordId, submit(uid, call, answers));
    }

    /** Keeps a challenge sprint's answers under its homework id, for its solutions. */
    static synchronized void keepSprint(long homeworkId, long uid, StubServer.Call call, List<Object> answers) {
        sprints.put(homeworkId, submit(uid, call, answers));
    }

    private static Submit submit(long uid, StubServer.Call call, List<Object> answers) {
        Map<Long, List<String>> given = new LinkedHashMap<>();
        for (Object item : answers) {
            Map<String, Object> answer = (Map<String, Object>) item;
            Object value = answer.get("answer");
            List<String> options = new ArrayList<>();
            for (Object o : value instanceof List ? (List<Object>) value : List.of(String.valueOf(value))) {
                options.add(String.valueOf(o));
            }
            given.put(((Number) answer.getOrDefault("question_id", 0)).longValue(), options);
        }
        long end = call.getLong(System.currentTimeMillis(), "endTime");
        Submit submit = new Submit(uid, end, Math.max(0, (end - call.getLong(end, "startTime")) / 1000), given);
        submit.homeworkId = call.getLong(0, "homeWorkId");
        submit.boxId = call.getLong(0, "techId");
        submit.name = call.get("homeWorkName");
        long type = call.getLong(0, "submitType");
        submit.randomType = type == 1 ? 3 : (int) type;
        return submit;
    }

    /** The user's submits, by record id, in the order handed in. */
    static synchronized Map<Long, Submit> submitsOf(long uid) {
        Map<Long, Submit> mine = new LinkedHashMap<>();
        submits.forEach((id, submit) -> {
            if (submit.uid == uid) {
                mine.put(id, submit);
            }
        });
        return mine;
    }

    /** Every user's answers to the question kept from the homeworks handed in. */
    static synchronized List<List<String>> answersTo(long questionId) {
        List<List<String>> given = new ArrayList<>();
        submits.values().stream().filter(s -> s.answers.containsKey(questionId)).forEach(s -> given.add(s.answers.get(questionId)));
        return given;
    }

    /** The questions the user answered in the homeworks handed in. */
    static synchronized java.util.Set<Long> answered(long uid) {
        java.util.Set<Long> ids = new java.util.HashSet<>();
        for (Submit submit : submits.values()) {
            if (submit.uid == uid) {
                ids.addAll(submit.answers.keySet());
            }
        }
        return ids;
    }

    /** The daily homework (its id is the day, yyyyMMdd) of the box: from each chapter the question the day picks. */
    private static Map<StubData.Chapter, StubData.Question> homework(long homeworkId, long boxId) {
        Map<StubData.Chapter, StubData.Question> picked = new LinkedHashMap<>();
        StubData.Box box = StubServer.data().boxes.get(boxId);
        if (box == null || homeworkId < 10000101L) {
            return picked;
        }
        LocalDate day = LocalDate.of((int) (homeworkId / 10000), (int) (homeworkId / 100 % 100),
                (int) (homeworkId % 100));
        for (StubData.Chapter c : box.chapters) {
            if (!c.questions.isEmpty()) {
                picked.put(c, c.questions.get(day.getDayOfYear() % c.questions.size()));
            }
        }
        return picked;
    }

    private static Object homeInfo(StubServer.Call call) {
        call.signedIn();
        long id = call.getLong(0, "homework_id");
        ChapterPracticeApi.Practice practice = ChapterPracticeApi.practice(id);
        if (practice != null) {
            return ok(ChapterPracticeApi.homeInfo(practice));
        }
        Submit sprint;
        synchronized (ReportApi.class) {
            sprint = sprints.get(id);
        }
        StubData.Box sprintBox = sprint == null ? null : StubServer.data().boxes.get(sprint.boxId);
        if (sprintBox != null) { // a challenge sprint: the questions answered in it, in the box's order
            List<Object> questions = new ArrayList<>();
            sprintBox.chapters.forEach(c -> c.questions.stream().filter(q -> sprint.answers.containsKey(q.id))
                    .forEach(q -> questions.add(ExerciseApi.questionJson(q, c))));
            return ok(obj("exerciseInfo", obj("id", id, "name", sprintBox.name + " 刷题挑战"), "questionList", questions));
        }
        Map<StubData.Chapter, StubData.Question> picked = homework(id, call.getLong(0, "box_id"));
        if (picked.isEmpty()) {
            return fail(Api.BAD_REQUEST, "作业不存在");
        }
        List<Object> questions = new ArrayList<>();
        picked.forEach((c, q) -> questions.add(ExerciseApi.questionJson(q, c)));
        String day = String.format("%d-%02d-%02d", id / 10000, id / 100 % 100, id % 100);
        return ok(obj("exerciseInfo", obj("id", id, "name", "每日一练 " + day), "questionList", questions));
    }

    /** The answers of the user's submit, each marked against the bank (2 right, 0 wrong). */
    private static Object answerDetail(StubServer.Call call) {
        StubData.User user = call.user();
        Submit submit;
        synchronized (ReportApi.class) {
            submit = submits.getOrDefault(call.getLong(0, "user_homework_id"), sprints.get(call.getLong(0, "user_homework_id")));
        }
        if (user == null || submit == null || submit.uid != user.id) {
            return fail(Api.BAD_REQUEST, "答题记录不存在");
        }
        List<Object> details = new ArrayList<>();
        submit.answers.forEach((id, given) -> {
            StubData.Question q = StubServer.data().question(id);
            int right = q != null && String.join("", given).equals(q.answer) ? 2 : 0;
            details.add(obj("question_id", id, "is_right", right, "qType", 0, "answer_detail",
                    List.of(obj("question_id", id, "topic_id", id, "answer", given, "is_right", right))));
        });
        String time = Instant.ofEpochMilli(submit.endTime).atZone(ZoneId.systemDefault()).toLocalDateTime()
                .withNano(0).toString().replace('T', ' ');
        return ok(obj("homeworkAnswerDetail", details, "homeworkAnswerInfo", obj("usetime", submit.seconds),
                "submitTime", time));
    }

    /** The homework's questions grouped by knowledge point: here each chapter of the bank they come from. */
    private static Object knowledge(StubServer.Call call) {
        call.signedIn();
        List<Object> points = new ArrayList<>();
        long homeworkId = call.getLong(0, "homeworkId");
        ChapterPracticeApi.Practice practice = ChapterPracticeApi.practice(homeworkId);
        if (practice != null) {
            List<Long> ids = new ArrayList<>();
            practice.questions.forEach(q -> ids.add(q.id));
            StubData.Box box = StubServer.data().boxes.get(practice.boxId);
            return ok(List.of(obj("questionIds", ids, "knowledgeName", practice.chapter.name,
                    "parentsChapterNames", box == null ? "" : box.name)));
        }
        for (StubData.Box box : StubServer.data().boxesOf(call.getLong(0, "categoryId"))) {
            homework(homeworkId, box.id).forEach((c, q) -> points.add(obj("questionIds", List.of(q.id),
                    "knowledgeName", c.name, "parentsChapterNames", box.name)));
        }
        return ok(points);
    }
}
