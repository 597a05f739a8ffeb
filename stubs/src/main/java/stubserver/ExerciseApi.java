/* Stand-in for the app's backend (part of the loopback server stand-in): the daily practice — the day's
 * questions of a subject's question box, their submit marked against the bank's answers, the
 * clock-ins that submits make, the wrong answers they add to the wrong book — and the practice rankings counted
 * from those submits (the sprint and PK rankings from ChallengeApi's). Answers are computed from StubData and the
 * request. */
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class ExerciseApi {
    private ExerciseApi() {
    }

    /** A submitted daily practice: who, which subject, on which day, at what time, how many answers, how many right. */
    static final class ClockIn {
        final long uid;
        final long categoryId;
        final LocalDate day;
        final long time;
        final int answered;
        final int right;

        ClockIn(long uid, long categoryId, LocalDate day, long time, int answered, int right) {
            this.uid = uid;
            this.categoryId = categoryId;
            this.day = day;
            this.time = time;
            this.answered = answered;
            this.right = right;
        }
    }

    private static final List<ClockIn> clockIns = new ArrayList<>();
    private static long nextRecordId = 700001;

    static void register() {
        StubServer.route(ExerciseApi::userClockIn, "/tiku/clockIn/getUserClockIn");
        StubServer.route(ExerciseApi::userClockInList, "/tiku/clockIn/v1/getUserClockInList");
        StubServer.route(ExerciseApi::dailyPractice, "/tiku/practice/getDailyPractice");
        StubServer.route(ExerciseApi::submitHomework, "/tiku/practice/submitHomeWork");
        StubServer.route(ExerciseApi::rankList, "/tiku/rank/v1/getUserRankList");
        StubServer.route(ExerciseApi::userRankInfo, "/tiku/rank/v1/getUserRankInfo");
    }

    static synchronized List<ClockIn> clockIns() {
        return new ArrayList<>(clockIns);
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /** The subject's question box: the one asked for when it belongs to the subject, else the subject's first. */
    static StubData.Box box(long categoryId, long techId) {
        StubData.Box asked = StubServer.data().boxes.get(techId);
        if (asked != null && asked.categoryId == categoryId) {
            return asked;
        }
        List<StubData.Box> boxes = StubServer.data().boxesOf(categoryId);
        return boxes.isEmpty() ? null : boxes.get(0);
    }

    /** Today's summary: the subject's box and practice, how many clocked in today, the user's run of days. */
    private static Object userClockIn(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long categoryId = call.getLong(0, "categoryId");
        StubData.Box box = box(categoryId, call.getLong(0, "techId"));
        if (box == null) {
            return fail(Api.BAD_REQUEST, "科目没有题库");
        }
        LocalDate today = LocalDate.now();
        int count = 0;
        boolean mine = false;
        for (ClockIn c : clockIns()) {
            if (c.categoryId == categoryId && c.day.equals(today)) {
                count++;
                mine |= c.uid == user.id;
            }
        }
        int days = 0;
        for (LocalDate d = mine ? today : today.minusDays(1); clockedIn(user.id, categoryId, d); d = d.minusDays(1)) {
            days++;
        }
        return ok(obj("count", count, "techId", box.id, "uid", user.id, "days", days, "status", mine ? 1 : 0,
                "clockInNoStop", days, "categoryId", categoryId, "secondCategoryId", box.secondCategoryId,
                "practiceName", box.name));
    }

    private static boolean clockedIn(long uid, long categoryId, LocalDate day) {
        for (ClockIn c : clockIns()) {
            if (c.uid == uid && c.categoryId == categoryId && c.day.equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** The user's clock-ins of the subject between startTime and endTime. */
    private static Object userClockInList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long categoryId = call.getLong(0, "categoryId");
        long start = call.getLong(0, "startTime");
        long end = call.getLong(Long.MAX_VALUE, "endTime");
        List<Object> list = new ArrayList<>();
        for (ClockIn c : clockIns()) {
            if (c.uid == user.id && c.categoryId == categoryId && c.time >= start && c.time <= end) {
                list.add(obj("clockInTime", c.time, "clockTimeMill", c.time, "status", 1));
            }
        }
        return ok(list);
    }

    /** The day's practice of the box: from each chapter the question that the day of the year picks. */
    private static Object dailyPractice(StubServer.Call call) {
        call.signedIn();
        StubData.Box box = box(call.getLong(0, "categoryId"), call.getLong(0, "techId"));
        if (box == null) {
            return fail(40004, "暂无题目");
        }
        LocalDate day = day(call.getLong(System.currentTimeMillis(), "date"));
        List<Object> questions = new ArrayList<>();
        for (StubData.Chapter c : box.chapters) {
            if (!c.questions.isEmpty()) {
                questions.add(questionJson(c.questions.get(day.getDayOfYear() % c.questions.size()), c));
            }
        }
        long id = day.getYear() * 10000L + day.getMonthValue() * 100 + day.getDayOfMonth();
        return ok(obj("exerciseInfo", obj("id", id, "name", "每日一练 " + day), "questionList", questions));
    }

    /** A question as the question model reads it: one topic with the options, the answer and the analysis. */
    static Map<String, Object> questionJson(StubData.Question q, StubData.Chapter c) {
        List<Object> options = new ArrayList<>();
        for (int i = 0; i < q.options.length; i++) {
            options.add(obj("id", q.id * 10 + i, "t_id", q.id, "seq", String.valueOf((char) ('A' + i)),
                    "content", q.options[i]));
        }
        Object topic = obj("id", q.id, "q_id", q.id, "qtype", q.qtype, "content", "",
                "option_list", options, "answer_option", q.answer, "analysis_text", q.analysis,
                "knowledgeId", c.id, "knowledgeIdList", String.valueOf(c.id)); // its chapter is its knowledge point
        Map<String, Object> json = obj("id", q.id, "qtype", q.qtype, "chapter_id", c.id, "content", q.content,
                "topic_list", List.of(topic));
        if (q.qtype == 5) {
            json.put("q_sub_type", 4);
            json.put("support_photo_upload", true);
        }
        String video = StubServer.data().analysisVideos.get(q.id);
        if (video != null) {
            json.put("videos", List.of(obj("url", video, "type", "m3u8", "name", "视频解析")));
        }
        return json;
    }

    /**
     * Marks the answers (question_id, answer) against the bank and, for a daily practice (dailyPracticeTime
     * given), clocks the user in for the subject on that day; a 消灭错题 practice's wrong questions answered right
     * are mastered, and any question answered wrong joins the wrong book (leaving the mastered ones).
     */
    @SuppressWarnings("unchecked")
    private static Object submitHomework(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Object answers = call.get("jsonAnswerList") == null ? null : Json.read(call.get("jsonAnswerList"));
        if (!(answers instanceof List) || ((List<Object>) answers).isEmpty()) {
            return fail(Api.BAD_REQUEST, "没有作答");
        }
        Map<Long, Boolean> marks = new LinkedHashMap<>();
        for (Object item : (List<Object>) answers) {
            Map<String, Object> answer = (Map<String, Object>) item;
            StubData.Question q = StubServer.data().question(((Number) answer.getOrDefault("question_id", 0)).longValue());
            if (q != null) {
                marks.put(q.id, String.valueOf(answer.get("answer")).replaceAll("[^A-Z]", "").equals(q.answer));
            }
        }
        int right = (int) marks.values().stream().filter(b -> b).count();
        long recordId;
        synchronized (ExerciseApi.class) {
            if (ChapterPracticeApi.destroys(call.getLong(0, "homeWorkId"))) {
                // 消灭错题: a wrong question answered right leaves the wrong ones for the mastered ones
                Set<Long> wrong = StubServer.data().wrongQuestions.getOrDefault(user.id, new TreeSet<>());
                marks.forEach((id, isRight) -> {
                    if (isRight && wrong.remove(id)) {
                        StubServer.data().destroyedQuestions.computeIfAbsent(user.id, u -> new TreeSet<>()).add(id);
                    }
                });
            }
            // a question answered wrong joins the user's wrong book, and is no longer mastered
            marks.forEach((id, isRight) -> {
                if (!isRight) {
                    StubServer.data().wrongQuestions.computeIfAbsent(user.id, u -> new TreeSet<>()).add(id);
                    StubServer.data().destroyedQuestions.getOrDefault(user.id, new TreeSet<>()).remove(id);
                }
            });
            recordId = nextRecordId++;
            ReportApi.keep(recordId, user.id, call, (List<Object>) answers);
            String time = call.get("dailyPracticeTime");
            if (time != null) {
                clockIns.add(new ClockIn(user.id, call.getLong(0, "categoryId"), day(Long.parseLong(time)),
                        System.currentTimeMillis(), marks.size(), right));
            }
        }
        return ok(obj("homeworkId", call.getLong(0, "homeWorkId"), "user_homework_id", recordId,
                "user_homework_id_str", String.valueOf(recordId), "userHomeworkIds", String.valueOf(recordId),
                "rightCount", right, "answerCount", marks.size()));
    }

    /**
     * The ranking of a subject, or of an exam over its subjects (categoryId), by questions answered, then by
     * right answers: type 1 counts this week's submits (from Monday), 5 the challenge sprints, 6 the PK matches,
     * any other type all the submits.
     */
    private static List<Map<String, Object>> ranking(long categoryId, long type) {
        LocalDate monday = LocalDate.now().with(java.time.DayOfWeek.MONDAY);
        Map<Long, int[]> counts = new LinkedHashMap<>();
        for (ClockIn c : type == 5 || type == 6 ? ChallengeApi.ranked(type) : clockIns()) {
            StubData.Category subject = StubServer.data().categories.get(c.categoryId);
            boolean inCategory = c.categoryId == categoryId || subject != null && subject.parentId == categoryId;
            if (inCategory && (type != 1 || !c.day.isBefore(monday))) {
                int[] n = counts.computeIfAbsent(c.uid, k -> new int[3]);
                n[0] += c.answered;
                n[1] += c.right;
                n[2]++;
            }
        }
        List<Map.Entry<Long, int[]>> order = new ArrayList<>(counts.entrySet());
        order.sort((a, b) -> a.getValue()[0] != b.getValue()[0] ? b.getValue()[0] - a.getValue()[0]
                : b.getValue()[1] - a.getValue()[1]);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, int[]> e : order) {
            StubData.User u = StubServer.data().users.get(e.getKey());
            int[] n = e.getValue();
            list.add(obj("uid", e.getKey(), "rank", list.size() + 1, "name", u == null ? "" : u.nickname, "headImg", "",
                    "answerNum", n[0], "rightRate", n[0] == 0 ? "0" : String.valueOf(n[1] * 100 / n[0]),
                    "continuousCount", n[2], "type", type));
        }
        return list;
    }

    private static Object rankList(StubServer.Call call) {
        call.signedIn();
        return ok(ranking(call.getLong(0, "categoryId"), call.getLong(1, "type")));
    }

    /** The user's own entry of the ranking; rank 0 while the user has answered nothing there. */
    private static Object userRankInfo(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long type = call.getLong(1, "type");
        for (Map<String, Object> entry : ranking(call.getLong(0, "categoryId"), type)) {
            if (entry.get("uid").equals(user.id)) {
                return ok(entry);
            }
        }
        return ok(obj("rank", 0, "name", user.nickname, "headImg", "", "answerNum", 0, "type", type));
    }
}
