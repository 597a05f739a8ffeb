/* Stand-in for the app's backend (part of the loopback server stand-in): exams and papers — each question box's
 * past paper (type 2) and mock paper (type 3), built from the box's questions, their submits marked against the
 * question bank's answers, the answer sheets, the paper reports and the paper records. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class ExamApi {
    private ExamApi() {
    }

    /** Every question of a paper scores this much. */
    private static final int QUESTION_SCORE = 2;
    /** The paper types each box has one paper of: 2 past paper, 3 mock paper. */
    private static final int[] PAPER_TYPES = {2, 3};

    /** A handed-in answer sheet. */
    private static final class Sheet {
        final long id;
        final long userId;
        final long boxId;
        final long paperId;
        final int paperType;
        final long startTime;
        final long endTime;
        /** Question id to the answer given. */
        final Map<Long, List<String>> answers = new LinkedHashMap<>();
        int right;
        int score;

        Sheet(long id, long userId, long boxId, long paperId, int paperType, long startTime, long endTime) {
            this.id = id;
            this.userId = userId;
            this.boxId = boxId;
            this.paperId = paperId;
            this.paperType = paperType;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    private static final List<Sheet> sheets = new ArrayList<>();
    private static long nextSheetId = 700001;

    static void register() {
        StubServer.route(ExamApi::paperList, "/tiku/box/getPaperList");
        StubServer.route(ExamApi::paper, "/paper/getPaper");
        StubServer.route(ExamApi::submitPaper, "/paper/submitPaper");
        StubServer.route(ExamApi::answerBrief, "/qbox_api/v1/record/get_paper_user_answer");
        StubServer.route(ExamApi::answerDetail, "/paper/getPaperAnswerDetail", "/qbox_api/v1/record/get_paper_answer_detail");
        StubServer.route(ExamApi::paperRecords, "/homework/getPaperRecord");
    }

    // ---- the papers: one of each type per box, its id the box id and the type (box 5001's mock paper is 50013) ----

    private static StubData.Box box(long paperId) {
        return StubServer.data().boxes.get(paperId / 10);
    }

    private static boolean isPaper(long paperId) {
        StubData.Box box = box(paperId);
        return box != null && (paperId % 10 == 2 || paperId % 10 == 3);
    }

    private static String title(StubData.Box box, int type) {
        String subject = StubServer.data().categories.get(box.categoryId).name;
        return type == 2 ? subject + " 2025年真题" : subject + " 模拟试卷";
    }

    private static List<StubData.Question> questions(StubData.Box box) {
        List<StubData.Question> list = new ArrayList<>();
        for (StubData.Chapter c : box.chapters) {
            list.addAll(c.questions);
        }
        return list;
    }

    private static synchronized List<Sheet> sheetsOf(long userId, long paperId) {
        List<Sheet> list = new ArrayList<>();
        for (Sheet s : sheets) {
            if (s.userId == userId && s.paperId == paperId) {
                list.add(s);
            }
        }
        return list;
    }

    /** The PaperInfo the app reads; isDoneStatus for the user who has handed it in. */
    private static Map<String, Object> paperInfo(long paperId, StubData.User user) {
        StubData.Box box = box(paperId);
        int type = (int) (paperId % 10);
        long people;
        synchronized (ExamApi.class) {
            people = sheets.stream().filter(s -> s.paperId == paperId).map(s -> s.userId).distinct().count();
        }
        return obj("paperId", String.valueOf(paperId), "title", title(box, type), "type", type,
                "category_id", box.categoryId, "answer_time", 90, "paper_score", questions(box).size() * QUESTION_SCORE,
                "paper_year", 2025, "level", 2, "realPeopleNum", people, "is_lock", 0,
                "isDoneStatus", user != null && !sheetsOf(user.id, paperId).isEmpty());
    }

    /** The box's papers of the type asked for, a page at a time. */
    private static Object paperList(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long boxId = call.getLong(0, "boxId");
        long type = call.getLong(0, "paperType");
        List<Object> list = new ArrayList<>();
        if (StubServer.data().boxes.containsKey(boxId)) {
            for (int t : PAPER_TYPES) {
                if (type == 0 || type == t) {
                    list.add(paperInfo(boxId * 10 + t, user));
                }
            }
        }
        int from = (int) Math.min(list.size(), call.getLong(0, "from"));
        int rows = (int) call.getLong(list.size(), "rows");
        return ok(list.subList(from, Math.min(list.size(), from + rows)));
    }

    /** The paper: its info and one group of single-choice questions. */
    private static Object paper(StubServer.Call call) {
        long paperId = call.getLong(0, "paperId");
        if (!isPaper(paperId)) {
            return fail(Api.BAD_REQUEST, "试卷不存在");
        }
        List<Object> ids = new ArrayList<>();
        List<Object> scores = new ArrayList<>();
        for (StubData.Question q : questions(box(paperId))) {
            ids.add(q.id);
            scores.add(obj("id", q.id, "qtype", 0, "score", QUESTION_SCORE));
        }
        Object group = obj("group_name", "单项选择题", "group_desc",
                "共" + ids.size() + "题，每题" + QUESTION_SCORE + "分", "question_id_list", ids, "question_list", scores);
        return ok(obj("paper_info", paperInfo(paperId, call.user()), "question_list", obj("group_list", List.of(group))));
    }

    /** Marks the answers (a list of {question_id, answer}) against the bank and keeps the sheet. */
    private static Object submitPaper(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long paperId = call.getLong(0, "paperId");
        if (!isPaper(paperId)) {
            return fail(Api.BAD_REQUEST, "试卷不存在");
        }
        Object parsed = Json.read(call.get("jsonAnswerList") == null ? "[]" : call.get("jsonAnswerList"));
        Sheet sheet;
        synchronized (ExamApi.class) {
            sheet = new Sheet(nextSheetId++, user.id, call.getLong(paperId / 10, "boxId"), paperId,
                    (int) call.getLong(paperId % 10, "paperType"), call.getLong(0, "startTime"),
                    call.getLong(System.currentTimeMillis(), "endTime"));
        }
        if (parsed instanceof List) {
            for (Object item : (List<?>) parsed) {
                if (item instanceof Map && ((Map<?, ?>) item).get("answer") instanceof List) {
                    List<String> given = new ArrayList<>();
                    for (Object a : (List<?>) ((Map<?, ?>) item).get("answer")) {
                        given.add(String.valueOf(a));
                    }
                    sheet.answers.put(((Number) ((Map<?, ?>) item).get("question_id")).longValue(), given);
                }
            }
        }
        for (StubData.Question q : questions(box(paperId))) {
            if (right(q, sheet.answers.get(q.id))) {
                sheet.right++;
                sheet.score += QUESTION_SCORE;
            }
        }
        synchronized (ExamApi.class) {
            sheets.add(sheet);
        }
        return ok(sheet.id);
    }

    private static boolean right(StubData.Question q, List<String> given) {
        return given != null && String.join("", given).equals(q.answer);
    }

    /** The user's latest sheet of the first paper asked for; total counts the papers asked for that have one. */
    private static Object answerBrief(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        int total = 0;
        Sheet first = null;
        for (String id : call.get("paper_ids") == null ? new String[0] : call.get("paper_ids").split(",")) {
            List<Sheet> list = sheetsOf(user.id, Long.parseLong(id.trim()));
            if (!list.isEmpty()) {
                total++;
                first = first == null ? list.get(list.size() - 1) : first;
            }
        }
        Object brief = first == null ? null : obj("id", first.id, "score", first.score, "answer_num", first.answers.size(),
                "end_time", first.endTime, "usetime", Math.max(0, (first.endTime - first.startTime) / 1000));
        return ok(obj("total", total, "paperUserAnswerBrief", brief));
    }

    private static synchronized Sheet sheet(long id) {
        for (Sheet s : sheets) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** Each asked question's answer in the sheet: what was given, right (2), wrong (0) or not answered (-1), and its score. */
    private static Object answerDetail(StubServer.Call call) {
        StubData.User user = call.user();
        Sheet sheet = sheet(call.getLong(0, "answerId", "user_answer_id"));
        if (user == null || sheet == null || sheet.userId != user.id) {
            return fail(Api.BAD_REQUEST, "答卷不存在");
        }
        String wanted = call.get("questionIds", "question_ids");
        Map<String, Object> details = new LinkedHashMap<>();
        for (StubData.Question q : questions(box(sheet.paperId))) {
            if (wanted != null && !("," + wanted + ",").contains("," + q.id + ",")) {
                continue;
            }
            List<String> given = sheet.answers.get(q.id);
            int isRight = given == null ? -1 : right(q, given) ? 2 : 0;
            details.put(String.valueOf(q.id), obj("answer_detail", List.of(obj("answer", given == null ? List.of() : given,
                    "is_right", isRight)), "score", isRight == 2 ? QUESTION_SCORE : 0, "is_right", isRight));
        }
        return ok(obj("userAnswerDetailList", details));
    }

    /** The user's sheets of the box and paper type, newest first, a page at a time. */
    private static Object paperRecords(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long boxId = call.getLong(0, "boxId");
        long type = call.getLong(0, "paperType");
        List<Object> list = new ArrayList<>();
        synchronized (ExamApi.class) {
            for (int i = sheets.size() - 1; i >= 0; i--) {
                Sheet s = sheets.get(i);
                if (s.userId == user.id && s.boxId == boxId && s.paperType == type) {
                    list.add(obj("id", s.id, "paperId", s.paperId, "paperName", title(box(s.paperId), s.paperType),
                            "paperType", s.paperType, "startTime", s.startTime, "endTime", s.endTime,
                            "num", questions(box(s.paperId)).size(), "rightCount", s.right));
                }
            }
        }
        int from = (int) Math.min(list.size(), call.getLong(0, "from"));
        int rows = (int) call.getLong(list.size(), "rows");
        return ok(obj("list", list.subList(from, Math.min(list.size(), from + rows)), "total", list.size()));
    }
}
