/* Stand-in for the app's backend (part of the loopback server stand-in): exams and papers — each question box's
 * past paper (type 2), mock paper (type 3), mock contest paper (type 4, with the contest and its applications),
 * monthly exam (type 8) and weekly test (type 10), built from the box's questions, their submits
 * marked against the question bank's answers, the answer sheets, the paper reports and the paper records, the
 * answer report and forecast score of my report, and each subject's after-exam estimate paper: its reservations, its
 * questions once the exam date has come, the self-marked hand-ins scored with the paper's own scores, and the report;
 * and a question's statistics from every user's kept answers (papers and practices). */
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
    static final int QUESTION_SCORE = 2;
    /** The paper types each box has one paper of: 2 past paper, 3 mock paper, 4 mock contest, 5 key points, 8 monthly exam, 10 weekly test. */
    private static final int[] PAPER_TYPES = {2, 3, 4, 5, 8, 10};
    /** A weekly test is open the whole week before its end. */
    private static final long WEEKLY_OPEN = 7L * 24 * 60 * 60 * 1000;

    /** A handed-in answer sheet. */
    static final class Sheet {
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
    /** The score a paper report forecast, by "user-box". */
    private static final Map<String, Double> forecasts = new LinkedHashMap<>();
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;
    /** The mock contest applications, as "user-subject row id" (the row id is the subject's box id). */
    private static final java.util.Set<String> applications = new java.util.HashSet<>();
    /** The estimate papers reserved, as "user-paper id". */
    private static final java.util.Set<String> reservations = new java.util.HashSet<>();
    /** The estimate papers handed in, in order: {user id, paper id, score}. */
    private static final List<double[]> estimates = new ArrayList<>();
    private static long nextSheetId = 700001;

    static void register() {
        StubServer.route(ExamApi::paperList, "/tiku/box/getPaperList");
        StubServer.route(ExamApi::paper, "/paper/getPaper");
        StubServer.route(ExamApi::submitPaper, "/paper/submitPaper");
        StubServer.route(ExamApi::answerBrief, "/qbox_api/v1/record/get_paper_user_answer");
        StubServer.route(ExamApi::sheetBrief, "/record/getUserAnswerById");
        StubServer.route(ExamApi::answerDetail, "/paper/getPaperAnswerDetail", "/qbox_api/v1/record/get_paper_answer_detail");
        StubServer.route(ExamApi::paperRecords, "/homework/getPaperRecord");
        StubServer.route(ExamApi::weeklyTests, "/tiku/practice/getWeekExamCategoryList");
        StubServer.route(ExamApi::monthlyExams, "/paper/getMonthPaperByTime");
        StubServer.route(ExamApi::mockContest, "/tiku/ten_thousand_exam");
        StubServer.route(ExamApi::mockApply, "/qbox_api/v1/act/update_mock_apply");
        StubServer.route(ExamApi::answerReport, "/qbox_api/v1/record/get_last_week_answer_report");
        StubServer.route(ExamApi::saveForecastScore, "/tiku/report/saveForecastScore");
        StubServer.route(ExamApi::forecastScore, "/tiku/report/getForecastScoreByBoxIdUid");
        StubServer.route(ExamApi::estimateCategories, "/wxapp/activity/estimate/getCategoryListByExamId");
        StubServer.route(ExamApi::estimatePapers, "/wxapp/activity/estimate/getPaperByEstimateCategoryId");
        StubServer.route(ExamApi::reserveEstimate, "/wxapp/activity/estimate/reserve");
        StubServer.route(ExamApi::estimateQuestions, "/wxapp/activity/estimate/getQuestionListByEspId");
        StubServer.route(ExamApi::submitEstimate, "/wxapp/activity/estimate/submitAnswerCard");
        StubServer.route(ExamApi::estimateReport, "/wxapp/activity/estimate/getLastestEstimateScoreInfo");
        StubServer.route(ExamApi::questionStatistic, "/question/getQuestionAllStatisticById");
    }

    // ---- the papers: one of each type per box, its id the box id and the type (box 5001's mock paper is 500103) ----

    private static StubData.Box box(long paperId) {
        return StubServer.data().boxes.get(paperId / 100);
    }

    private static boolean isPaper(long paperId) {
        StubData.Box box = box(paperId);
        for (int type : PAPER_TYPES) {
            if (box != null && paperId % 100 == type) {
                return true;
            }
        }
        return false;
    }

    private static String title(StubData.Box box, int type) {
        String subject = StubServer.data().categories.get(box.categoryId).name;
        return type == 2 ? subject + " 2025年真题" : type == 3 ? subject + " 模拟试卷" : type == 4 ? subject + " 万人模考"
                : type == 5 ? subject + " 精讲考点" : type == 8 ? subject + " 月月考" : subject + " 周周测";
    }

    static List<StubData.Question> questions(StubData.Box box) {
        List<StubData.Question> list = new ArrayList<>();
        for (StubData.Chapter c : box.chapters) {
            list.addAll(c.questions);
        }
        return list;
    }

    /**
     * The user's handed-in answers, one row a question answered: the time the sheet was handed in, its box, the
     * question and whether the answer was right (1) or not (0).
     */
    static synchronized List<long[]> answersOf(long userId) {
        List<long[]> rows = new ArrayList<>();
        for (Sheet s : sheets) {
            if (s.userId == userId) {
                for (Map.Entry<Long, List<String>> answer : s.answers.entrySet()) {
                    StubData.Question q = StubServer.data().question(answer.getKey());
                    rows.add(new long[]{s.endTime, s.boxId, answer.getKey(), q != null && right(q, answer.getValue()) ? 1 : 0});
                }
            }
        }
        return rows;
    }

    static synchronized List<Sheet> sheetsOf(long userId, long paperId) {
        List<Sheet> list = new ArrayList<>();
        for (Sheet s : sheets) {
            if (s.userId == userId && s.paperId == paperId) {
                list.add(s);
            }
        }
        return list;
    }

    /** The PaperInfo the app reads; isDoneStatus and answerId (the latest sheet) for the user who has handed it in. */
    static Map<String, Object> paperInfo(long paperId, StubData.User user) {
        StubData.Box box = box(paperId);
        List<Sheet> mine = user == null ? List.of() : sheetsOf(user.id, paperId);
        int type = (int) (paperId % 100);
        long people;
        synchronized (ExamApi.class) {
            people = sheets.stream().filter(s -> s.paperId == paperId).map(s -> s.userId).distinct().count();
        }
        return obj("paperId", String.valueOf(paperId), "title", title(box, type), "type", type,
                "category_id", box.categoryId, "categoryName", StubServer.data().categories.get(box.categoryId).name, "answer_time", 90, "paper_score", questions(box).size() * QUESTION_SCORE,
                "paper_year", 2025, "level", 2, "realPeopleNum", people, "is_lock", 0,
                "isDoneStatus", !mine.isEmpty(), "answerId", mine.isEmpty() ? 0 : mine.get(mine.size() - 1).id);
    }

    /** The box's papers of the type asked for, a page at a time. */
    private static Object paperList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long boxId = call.getLong(0, "boxId");
        long type = call.getLong(0, "paperType");
        List<Object> list = new ArrayList<>();
        if (StubServer.data().boxes.containsKey(boxId)) {
            for (int t : PAPER_TYPES) {
                if (type == 0 || type == t) {
                    list.add(paperInfo(boxId * 100 + t, user));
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
        StubData.User user = call.signedIn();
        long paperId = call.getLong(0, "paperId");
        if (!isPaper(paperId)) {
            return fail(Api.BAD_REQUEST, "试卷不存在");
        }
        Object parsed = Json.read(call.get("jsonAnswerList") == null ? "[]" : call.get("jsonAnswerList"));
        Sheet sheet;
        synchronized (ExamApi.class) {
            sheet = new Sheet(nextSheetId++, user.id, call.getLong(paperId / 100, "boxId"), paperId,
                    (int) call.getLong(paperId % 100, "paperType"), call.getLong(0, "startTime"),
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

    static boolean right(StubData.Question q, List<String> given) {
        return given != null && String.join("", given).equals(q.answer);
    }

    /**
     * A question's answers by every user, kept from the papers and practices handed in and the users' earlier answers: how many (totalCount), the
     * share right (rightRate, a fraction) and the wrong answer given most (option, "" when none).
     */
    private static Object questionStatistic(StubServer.Call call) {
        call.signedIn();
        StubData.Question q = StubServer.data().question(call.getLong(0, "questionId"));
        if (q == null) {
            return fail(Api.BAD_REQUEST, "试题不存在");
        }
        List<List<String>> given = ReportApi.answersTo(q.id);
        StubServer.data().givenAnswers.values().stream().filter(m -> m.containsKey(q.id)).forEach(m -> given.add(m.get(q.id)));
        synchronized (ExamApi.class) {
            sheets.stream().filter(s -> s.answers.containsKey(q.id)).forEach(s -> given.add(s.answers.get(q.id)));
        }
        given.removeIf(g -> String.join("", g).isEmpty());
        Map<String, Integer> wrong = new java.util.TreeMap<>();
        given.stream().filter(g -> !right(q, g)).forEach(g -> wrong.merge(String.join("", g), 1, Integer::sum));
        long right = given.stream().filter(g -> right(q, g)).count();
        return ok(obj("totalCount", given.size(), "rightRate", given.isEmpty() ? 0.0 : (double) right / given.size(),
                "option", wrong.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse("")));
    }

    /** The user's latest sheet of the first paper asked for; total counts the papers asked for that have one. */
    private static Object answerBrief(StubServer.Call call) {
        StubData.User user = call.signedIn();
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

    /** The signed-in user's sheet of that id, briefly: as answerBrief gives it. */
    private static Object sheetBrief(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Sheet sheet = sheet(call.getLong(0, "id"));
        if (sheet == null || sheet.userId != user.id) {
            return fail(Api.BAD_REQUEST, "答卷不存在");
        }
        return ok(obj("id", sheet.id, "score", sheet.score, "answer_num", sheet.answers.size(),
                "end_time", sheet.endTime, "usetime", Math.max(0, (sheet.endTime - sheet.startTime) / 1000)));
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
        Object assessment = sheet == null ? AssessmentApi.answerDetail(call) : null; // an entrance assessment's record
        if (assessment != null) {
            return assessment;
        }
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
        StubData.User user = call.signedIn();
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

    /**
     * The weekly tests of the exam's subjects for the week ending at examDate: each subject's first box has one,
     * open through the week.
     */
    private static Object weeklyTests(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long exam = call.getLong(0, "secondCategoryId");
        long end = call.getLong(0, "examDate");
        List<Object> list = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(exam)) {
            for (StubData.Box box : StubServer.data().boxesOf(subject.id)) {
                Map<String, Object> info = paperInfo(box.id * 100 + 10, user);
                info.put("startTime", end - WEEKLY_OPEN);
                info.put("endTime", end);
                list.add(info);
                break;
            }
        }
        return ok(list);
    }

    /**
     * The user's answers in the box's sheets of the last week: how many, the share right, and the user's rank by
     * answer count among the users who answered there (the user counted even without answers).
     */
    private static Object answerReport(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long boxId = call.getLong(0, "box_id", "teach_book_id");
        long since = System.currentTimeMillis() - WEEK;
        Map<Long, int[]> byUser = new LinkedHashMap<>();
        byUser.put(user.id, new int[2]);
        synchronized (ExamApi.class) {
            for (Sheet sheet : sheets) {
                if (sheet.boxId == boxId && sheet.endTime >= since) {
                    int[] counts = byUser.computeIfAbsent(sheet.userId, id -> new int[2]);
                    counts[0] += sheet.answers.size();
                    counts[1] += sheet.right;
                }
            }
        }
        int[] mine = byUser.get(user.id);
        int rank = 1;
        int max = 0;
        for (int[] counts : byUser.values()) {
            rank += counts[0] > mine[0] ? 1 : 0;
            max = Math.max(max, counts[0]);
        }
        int heads = byUser.size();
        return ok(obj("accuracy", mine[0] == 0 ? 0 : (double) mine[1] / mine[0], "answer_num", mine[0],
                "max_answer_num", max, "ranking", String.valueOf(rank), "total_head_count", heads,
                "defeat", (double) (heads - rank) / heads));
    }

    private static Object saveForecastScore(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String score = call.get("score");
        try {
            synchronized (ExamApi.class) {
                forecasts.put(user.id + "-" + call.getLong(0, "boxId"), Double.parseDouble(score));
            }
        } catch (NumberFormatException | NullPointerException e) {
            return fail(Api.BAD_REQUEST, "分数不正确");
        }
        return ok(true);
    }

    /** The score last forecast for the user in the box; none before a paper report. */
    private static Object forecastScore(StubServer.Call call) {
        StubData.User user = call.signedIn();
        synchronized (ExamApi.class) {
            return ok(forecasts.get(user.id + "-" + call.getLong(0, "boxId")));
        }
    }

    /** The monthly exams of the exam's subjects for the month asked: each subject's first box has one, open that month. */
    private static Object monthlyExams(StubServer.Call call) {
        StubData.User user = call.signedIn();
        java.time.LocalDate first;
        try {
            first = java.time.LocalDate.of((int) call.getLong(0, "year"), (int) call.getLong(0, "month"), 1);
        } catch (java.time.DateTimeException e) {
            return fail(Api.BAD_REQUEST, "月份不正确");
        }
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        long start = first.atStartOfDay(zone).toInstant().toEpochMilli();
        long end = first.plusMonths(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1000;
        List<Object> list = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(call.getLong(0, "secondCategoryId"))) {
            for (StubData.Box box : StubServer.data().boxesOf(subject.id)) {
                Map<String, Object> info = paperInfo(box.id * 100 + 8, user);
                info.put("startTime", start);
                info.put("endTime", end);
                info.put("isMonthExamOpen", System.currentTimeMillis() >= start && System.currentTimeMillis() <= end);
                list.add(info);
                break;
            }
        }
        return ok(list);
    }

    /**
     * The nationwide mock contest of the user's exam (its id the exam's): one row a subject, held a week from now
     * from 9:00 to 11:00, with whether the user applied.
     */
    private static Object mockContest(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category exam = StubServer.data().categories.get(user.secondCategoryId);
        if (exam == null) {
            return ok(obj("mock_subject_list", new ArrayList<>()));
        }
        java.time.ZonedDateTime start = java.time.LocalDate.now().plusDays(7).atTime(9, 0).atZone(java.time.ZoneId.systemDefault());
        List<Object> rows = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(exam.id)) {
            for (StubData.Box box : StubServer.data().boxesOf(subject.id)) {
                boolean applied;
                synchronized (ExamApi.class) {
                    applied = applications.contains(user.id + "-" + box.id);
                }
                long course = 0; // the exam's course goods named after the subject, which 购买 opens
                for (StubData.CourseGoods goods : StubServer.data().courseGoods.values()) {
                    course = course == 0 && goods.secondCategoryId == exam.id && goods.name.startsWith(subject.name) ? goods.id : course;
                }
                rows.add(obj("id", box.id, "mock_exam_id", exam.id, "paper_id", box.id * 100 + 4, "category_id", subject.id, "course_id", course,
                        "category_name", subject.name, "alias", subject.alias, "second_category", exam.id,
                        "intro", "共" + questions(box).size() + "题，考试时长90分钟",
                        "mock_start_time", start.toInstant().toEpochMilli(),
                        "mock_end_time", start.plusHours(2).toInstant().toEpochMilli(), "apply_status", applied ? 1 : 0));
                break;
            }
        }
        return ok(obj("id", exam.id, "mock_name", exam.name + " 万人模考", "explanation", "全国考生同场模考，考后出排名",
                "bonus", "排名前列送备考资料", "mock_subject_list", rows));
    }

    /** Whether the user applied to the contest's subject row; apply adds the application. */
    static synchronized boolean applied(long userId, long row, boolean apply) {
        if (apply) {
            applications.add(userId + "-" + row);
        }
        return applications.contains(userId + "-" + row);
    }

    /** Applies the user to a subject row of the contest (apply_status 1). */
    private static Object mockApply(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long row = call.getLong(0, "mock_category_id");
        if (!StubServer.data().boxes.containsKey(row)) {
            return fail(Api.BAD_REQUEST, "模考不存在");
        }
        if (call.getLong(0, "apply_status") == 1) {
            synchronized (ExamApi.class) {
                applications.add(user.id + "-" + row);
            }
        }
        return ok(obj("mockApplyId", row));
    }

    // ---- after-exam estimates: one estimate category and paper per subject, its id the subject's box id ----

    /** The exam's subjects as estimate categories. */
    private static Object estimateCategories(StubServer.Call call) {
        call.signedIn();
        long exam = call.getLong(0, "second_category");
        List<Object> list = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(exam)) {
            list.add(obj("esId", String.valueOf(exam), "id", String.valueOf(subject.id), "category", String.valueOf(subject.id)));
        }
        return ok(list);
    }

    /** The subject's estimate paper: it opens on the exam's date; before that it can be reserved. */
    private static Object estimatePapers(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long subject = call.getLong(call.getLong(0, "category_id"), "esc_id");
        List<Object> list = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxesOf(subject)) {
            boolean reserved;
            synchronized (ExamApi.class) {
                reserved = reservations.contains(user.id + "-" + box.id);
            }
            list.add(obj("id", String.valueOf(box.id), "paperName", StubServer.data().categories.get(subject).name + " 考后估分",
                    "count", estimators(box.id), "isOpened", opened(box), "isSubmited", latestEstimate(user.id, box.id) != null,
                    "isSubscribed", reserved));
            break;
        }
        return ok(list);
    }

    /** Whether the box's exam date (its subject's own, else its exam's) has come. */
    private static boolean opened(StubData.Box box) {
        String date = StubServer.data().examDates.getOrDefault(box.categoryId, StubServer.data().examDates.get(box.secondCategoryId));
        return date != null && !java.time.LocalDate.now().isBefore(java.time.LocalDate.parse(date));
    }

    private static synchronized long estimators(long paperId) {
        return estimates.stream().filter(e -> e[1] == paperId).map(e -> e[0]).distinct().count();
    }

    private static synchronized double[] latestEstimate(long userId, long paperId) {
        double[] latest = null;
        for (double[] e : estimates) {
            latest = e[0] == userId && e[1] == paperId ? e : latest;
        }
        return latest;
    }

    /** The estimate paper's questions (its box's), each one topic worth QUESTION_SCORE, once its exam date has come. */
    private static Object estimateQuestions(StubServer.Call call) {
        call.signedIn();
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "esp_id"));
        if (box == null || !opened(box)) {
            return fail(Api.BAD_REQUEST, box == null ? "试卷不存在" : "估分尚未开始");
        }
        List<Object> list = new ArrayList<>();
        for (StubData.Question q : questions(box)) {
            List<Object> options = new ArrayList<>();
            for (int i = 0; i < q.options.length; i++) {
                options.add(obj("id", q.id * 10 + i, "t_id", q.id, "seq", String.valueOf((char) ('A' + i)), "content", q.options[i]));
            }
            Object topic = obj("id", q.id, "q_id", q.id, "qtype", 0, "content", "", "option_list", options,
                    "answer_option", q.answer, "analysis_text", q.analysis, "topicScore", String.valueOf(QUESTION_SCORE));
            list.add(obj("id", q.id, "qtype", 0, "content", q.content, "topic_list", List.of(topic)));
        }
        return ok(obj("list", list));
    }

    /**
     * Marks the answer card (each question's topics as marked against the right answers shown: answerRight,
     * answerWrong, or a part score) with the paper's own scores and keeps it.
     */
    private static Object submitEstimate(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "esp_id"));
        if (box == null || !opened(box)) {
            return fail(Api.BAD_REQUEST, box == null ? "试卷不存在" : "估分尚未开始");
        }
        Object card = Json.read(call.get("answer_card") == null ? "[]" : call.get("answer_card"));
        java.util.Set<Long> own = new java.util.HashSet<>();
        for (StubData.Question q : questions(box)) {
            own.add(q.id);
        }
        double score = 0;
        for (Object item : card instanceof List ? (List<?>) card : List.of()) {
            Object topics = item instanceof Map ? ((Map<?, ?>) item).get("topicList") : null;
            for (Object t : topics instanceof List ? (List<?>) topics : List.of()) {
                Map<?, ?> topic = (Map<?, ?>) t;
                if (!own.remove(((Number) topic.get("topicId")).longValue()) || !Boolean.TRUE.equals(topic.get("isFinish"))) {
                    continue;
                }
                double part = topic.get("estimateScore") instanceof Number ? ((Number) topic.get("estimateScore")).doubleValue() : 0;
                score += "answerRight".equals(topic.get("finishType")) ? QUESTION_SCORE
                        : "answerWrong".equals(topic.get("finishType")) ? 0 : Math.max(0, Math.min(QUESTION_SCORE, part));
            }
        }
        synchronized (ExamApi.class) {
            estimates.add(new double[]{user.id, box.id, score});
        }
        return ok(null);
    }

    /** The user's latest estimate of the paper: its score (all single-choice) and how many have estimated. */
    private static Object estimateReport(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "esp_id"));
        double[] latest = box == null ? null : latestEstimate(user.id, box.id);
        if (latest == null) {
            return fail(Api.BAD_REQUEST, "还没有估分");
        }
        String score = latest[2] == Math.rint(latest[2]) ? String.valueOf((long) latest[2]) : String.valueOf(latest[2]);
        return ok(obj("paperId", box.id, "paperName", StubServer.data().categories.get(box.categoryId).name + " 考后估分",
                "score", score, "espInfo", obj("count", estimators(box.id)),
                "questionTypeScoreList", List.of(obj("qType", 0, "score", latest[2]))));
    }

    /** Reserves a paper not open yet. */
    private static Object reserveEstimate(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Box box = StubServer.data().boxes.get(call.getLong(0, "esp_id"));
        if (box == null) {
            return fail(Api.BAD_REQUEST, "试卷不存在");
        }
        synchronized (ExamApi.class) {
            reservations.add(user.id + "-" + box.id);
        }
        return ok(null);
    }
}
