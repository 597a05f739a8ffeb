/* Stand-in for the app's backend (part of the loopback server stand-in): the challenge page — the
 * brush-question sprint (its questions from the subject's question box, its submits marked against the
 * bank and kept), the PK match (the opponent: another user, who answers the match's questions right
 * except those in that user's wrong book, each in a time that grows with the question's length; the
 * match records kept, their reports with the sprint's solutions, and the user's history) and the user's challenge counts (today's
 * challenges, the run of days) computed from them. Answers are computed from StubData and the request. */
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

    /** A kept PK match: the user's right answers and seconds, the opponent's, and the outcome (1 won, 2 tie, 0 lost). */
    private static final class Match {
        final long id;
        final long uid;
        final long categoryId;
        final long opponentId;
        final int correct;
        final int seconds;
        final int opCorrect;
        final int opSeconds;
        final int result;
        final long time;
        /** The sprint handed in with it (its homework and user homework ids), whose solutions the report opens. */
        long homeWorkId;
        long userHomeWorkId;
        /** The questions answered in it. */
        int answered;

        Match(long id, long uid, long categoryId, long opponentId, int correct, int seconds, int opCorrect,
                int opSeconds, int result, long time) {
            this.id = id;
            this.uid = uid;
            this.categoryId = categoryId;
            this.opponentId = opponentId;
            this.correct = correct;
            this.seconds = seconds;
            this.opCorrect = opCorrect;
            this.opSeconds = opSeconds;
            this.result = result;
            this.time = time;
        }
    }

    private static final List<Sprint> sprints = new ArrayList<>();
    private static final List<Match> matches = new ArrayList<>();
    private static long nextHomeworkId = 810001;
    private static long nextMatchId = 820001;
    /** The questions of a PK match (buildRandomBrush asks for this many). */
    private static final int MATCH_QUESTIONS = 5;

    static void register() {
        StubServer.route(ChallengeApi::userPkInfo, "/tiku/practice/getUserPkInfo");
        StubServer.route(ChallengeApi::randomBrush, "/tiku/practice/buildRandomBrush");
        StubServer.route(ChallengeApi::submitBrush, "/tiku/practice/submitBrush");
        StubServer.route(ChallengeApi::opponent, "/tiku/practice/getOpPkRecord");
        StubServer.route(ChallengeApi::saveMatch, "/tiku/practice/saveUserPkRecord");
        StubServer.route(ChallengeApi::matchReport, "/tiku/practice/getUserPkReport");
        StubServer.route(ChallengeApi::matchHistory, "/tiku/practice/getUserPkHistory");
    }

    private static synchronized List<Sprint> sprints() {
        return new ArrayList<>(sprints);
    }

    /** Today's sprints of the user in the subject, and the run of days (up to today) with at least one. */
    private static Object userPkInfo(StubServer.Call call) {
        StubData.User user = call.signedIn();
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
        for (Match m : matches()) {
            if (m.uid == uid && m.categoryId == categoryId
                    && java.time.Instant.ofEpochMilli(m.time).atZone(java.time.ZoneId.systemDefault()).toLocalDate().equals(day)) {
                n++;
            }
        }
        return n;
    }

    private static synchronized List<Match> matches() {
        return new ArrayList<>(matches);
    }

    /** The sprints (ranking type 5) or the matches (6) as the rankings count them: who, subject, day, answered, right. */
    static List<ExerciseApi.ClockIn> ranked(long type) {
        List<ExerciseApi.ClockIn> list = new ArrayList<>();
        for (Sprint s : type == 5 ? sprints() : List.<Sprint>of()) {
            list.add(new ExerciseApi.ClockIn(s.uid, s.categoryId, s.day, 0, s.answered, s.right));
        }
        for (Match m : type == 6 ? matches() : List.<Match>of()) {
            list.add(new ExerciseApi.ClockIn(m.uid, m.categoryId, java.time.Instant.ofEpochMilli(m.time)
                    .atZone(java.time.ZoneId.systemDefault()).toLocalDate(), m.time, m.answered, m.correct));
        }
        return list;
    }

    /** The other user (the first one that is not the caller). */
    private static StubData.User opponentOf(StubData.User user) {
        for (StubData.User u : StubServer.data().users.values()) {
            if (u.id != user.id) {
                return u;
            }
        }
        return null;
    }

    /** The match's questions: the subject box's first MATCH_QUESTIONS, as the sprint hands them out. */
    private static List<StubData.Question> matchQuestions(StubData.Box box) {
        List<StubData.Question> list = new ArrayList<>();
        for (StubData.Chapter c : box.chapters) {
            for (StubData.Question q : c.questions) {
                if (list.size() < MATCH_QUESTIONS) {
                    list.add(q);
                }
            }
        }
        return list;
    }

    /** The opponent's answers: right unless in the opponent's wrong book, one second per 8 characters. */
    private static Object opponent(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.User op = opponentOf(user);
        StubData.Box box = ExerciseApi.box(call.getLong(0, "categoryId"), 0);
        if (op == null || box == null) {
            return fail(40004, "暂无对手");
        }
        java.util.Set<Long> wrong = StubServer.data().wrongQuestions.getOrDefault(op.id, java.util.Set.of());
        List<Object> answers = new ArrayList<>();
        for (StubData.Question q : matchQuestions(box)) {
            answers.add(obj("questionId", q.id, "result", wrong.contains(q.id) ? 0 : 1,
                    "duration", Math.max(1, q.content.length() / 8)));
        }
        return ok(obj("id", op.id, "uName", op.nickname, "faceUrl", "", "userPkAnswerList", answers));
    }

    /** Keeps the match: the user's record list (result, duration per question) against the opponent's. */
    @SuppressWarnings("unchecked")
    private static Object saveMatch(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Object records = call.get("jsonPkAnswerList") == null ? null : Json.read(call.get("jsonPkAnswerList"));
        if (!(records instanceof List)) {
            return fail(Api.BAD_REQUEST, "没有作答");
        }
        int correct = 0;
        int seconds = 0;
        for (Object item : (List<Object>) records) {
            Map<String, Object> record = (Map<String, Object>) item;
            correct += ((Number) record.getOrDefault("result", 0)).intValue() == 1 ? 1 : 0;
            seconds += ((Number) record.getOrDefault("duration", 0)).intValue();
        }
        long categoryId = call.getLong(0, "categoryId");
        StubData.User op = StubServer.data().users.get(call.getLong(0, "opRecordId"));
        StubData.Box box = ExerciseApi.box(categoryId, 0);
        int opCorrect = 0;
        int opSeconds = 0;
        if (op != null && box != null) {
            java.util.Set<Long> wrong = StubServer.data().wrongQuestions.getOrDefault(op.id, java.util.Set.of());
            for (StubData.Question q : matchQuestions(box)) {
                opCorrect += wrong.contains(q.id) ? 0 : 1;
                opSeconds += Math.max(1, q.content.length() / 8);
            }
        }
        int result = correct == opCorrect ? 2 : correct > opCorrect ? 1 : 0;
        long id;
        synchronized (ChallengeApi.class) {
            id = nextMatchId++;
            Match match = new Match(id, user.id, categoryId, op == null ? 0 : op.id, correct, seconds, opCorrect,
                    opSeconds, result, System.currentTimeMillis());
            match.homeWorkId = call.getLong(0, "homeWorkId");
            match.userHomeWorkId = call.getLong(0, "userHomeWorkId");
            match.answered = ((List<Object>) records).size();
            matches.add(match);
        }
        return ok(id);
    }

    private static Object matchReport(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long id = call.getLong(0, "userPkRecordId");
        for (Match m : matches()) {
            if (m.id == id && m.uid == user.id) {
                StubData.User op = StubServer.data().users.get(m.opponentId);
                return ok(obj("correctNum", m.correct, "duration", m.seconds, "faceUrl", "", "homeWorkId", m.homeWorkId,
                        "userHomeWorkId", m.userHomeWorkId, "opCorrectNum", m.opCorrect, "opDuration", m.opSeconds, "opFaceUrl", "",
                        "opUName", op == null ? "" : op.nickname, "result", m.result));
            }
        }
        return fail(Api.BAD_REQUEST, "记录不存在");
    }

    /** The user's matches in the subject, newest first, a page at a time. */
    private static Object matchHistory(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long categoryId = call.getLong(0, "categoryId");
        List<Object> list = new ArrayList<>();
        List<Match> all = matches();
        java.util.Collections.reverse(all);
        for (Match m : all) {
            if (m.uid == user.id && m.categoryId == categoryId) {
                StubData.User op = StubServer.data().users.get(m.opponentId);
                list.add(obj("id", m.id, "result", m.result, "correctNum", m.correct, "opCorrectNum", m.opCorrect,
                        "duration", m.seconds, "opDuration", m.opSeconds, "opUName", op == null ? "" : op.nickname,
                        "createDate", m.time));
            }
        }
        int size = (int) call.getLong(10, "pageSize");
        int from = (int) Math.min(list.size(), Math.max(0, call.getLong(1, "pageNo") - 1) * size);
        return ok(obj("records", list.subList(from, Math.min(list.size(), from + size))));
    }

    /** The sprint's questions: the box's questions chapter by chapter, at most num of them. */
    private static Object randomBrush(StubServer.Call call) {
        call.signedIn();
        StubData.Box box = ExerciseApi.box(call.getLong(0, "categoryId"), call.getLong(0, "techId"));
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

    /** Marks the sent answers (question_id, answer) against the bank and keeps them; a sprint (submitType 0) is kept as one. */
    @SuppressWarnings("unchecked")
    private static Object submitBrush(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Object answers = call.get("jsonAnswerList") == null ? null : Json.read(call.get("jsonAnswerList"));
        if (!(answers instanceof List)) {
            return fail(Api.BAD_REQUEST, "没有作答");
        }
        int right = 0;
        for (Object item : (List<Object>) answers) {
            Map<String, Object> answer = (Map<String, Object>) item;
            StubData.Question q = StubServer.data().question(((Number) answer.getOrDefault("question_id", 0)).longValue());
            if (q != null && String.valueOf(answer.get("answer")).replaceAll("[^A-Z]", "").equals(q.answer)) {
                right++;
            }
        }
        long id;
        synchronized (ChallengeApi.class) {
            if (call.getLong(0, "submitType") == 0) { // a sprint; a PK match's (1) is kept by saveMatch
                sprints.add(new Sprint(user.id, call.getLong(0, "categoryId"), LocalDate.now(),
                        ((List<Object>) answers).size(), right));
            }
            id = nextHomeworkId++;
        }
        ReportApi.keepSprint(id, user.id, call, (List<Object>) answers);
        return ok(obj("homeWorkId", id, "userHomeWorkId", id));
    }
}
