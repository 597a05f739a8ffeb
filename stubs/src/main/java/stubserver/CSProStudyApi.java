/* Stand-in for the app's backend (part of the loopback server stand-in): the CSPro course home of a course the user
 * owns — its optional entries and red dots, its feedback, and the study of each subject (a product of the course):
 * its tasks (the chapters of the subject's question bank) and knowledge points (their questions), the day's plan
 * laid over the study days of the user's saved study setting, the chapters for self-study and the study log.
 * A question counts as studied once the user has answered it (wrong book, mastered, or a marked homework submit),
 * as mastered once it is mastered or last answered right; a task is finished when all its questions are studied.
 * Answers are computed from the courses given, the data set, the user's answers and the request. */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Api.NOT_SIGNED_IN;
import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class CSProStudyApi {
    private CSProStudyApi() {
    }

    /** The home's tool visits (red-tip records) by "userId:goodsId:categoryId:type", with the time sent. */
    private static final Map<String, String> visits = new ConcurrentHashMap<>();
    /** Opinion feedback by user, oldest first. */
    private static final Map<Long, List<Map<String, Object>>> feedback = new ConcurrentHashMap<>();

    static void register() {
        StubServer.route(CSProStudyApi::entrance, "/al/home/entrance");
        StubServer.route(CSProStudyApi::redTips, "/al/home/redTips");
        StubServer.route(CSProStudyApi::saveRedTipsRecord, "/al/home/saveRedTipsRecord");
        StubServer.route(CSProStudyApi::faqCategories, "/faq/category/list");
        StubServer.route(CSProStudyApi::ebookEnabled, "/al/ebook/isEnabled");
        StubServer.route(CSProStudyApi::feedbackList, "/goodsController/selectOpinionFeedback");
        StubServer.route(CSProStudyApi::addFeedback, "/goodsController/addOpinionFeedback");
        StubServer.route(CSProStudyApi::target, "/al/userKnowledge/target",
                "/al/userKnowledge/getUserAllPlanLearningProgress");
        StubServer.route(CSProStudyApi::planList, "/al/v7/userKnowledge/studyPlan/list");
        StubServer.route(CSProStudyApi::selfTaskChapters, "/al/v3/selfTask/chapter");
        StubServer.route(CSProStudyApi::studyLog, "/al/userKnowledge/studyLog");
    }

    /** The exam of the owned course named by goodsId, or by the product's goods (productId / 100); 0 if none. */
    private static long exam(StubData.User user, StubServer.Call call) {
        long goodsId = call.getLong(0, "goodsId");
        return CourseApi.examOf(user, goodsId != 0 ? goodsId : call.getLong(0, "productId") / 100);
    }

    /** The subject categoryId when it belongs to the exam of the owned course, else null. */
    private static StubData.Category subject(StubData.User user, StubServer.Call call) {
        StubData.Category subject = StubServer.data().categories.get(call.getLong(0, "categoryId"));
        long exam = exam(user, call);
        return subject == null || exam == 0 || subject.parentId != exam ? null : subject;
    }

    private static List<StubData.Chapter> chapters(StubData.Category subject) {
        List<StubData.Chapter> list = new ArrayList<>();
        for (StubData.Box box : StubServer.data().boxes.values()) {
            if (box.categoryId == subject.id) {
                list.addAll(box.chapters);
            }
        }
        return list;
    }

    private static boolean in(Map<Long, Set<Long>> byUser, StubData.User user, long questionId) {
        Set<Long> ids = byUser.get(user.id);
        return ids != null && ids.contains(questionId);
    }

    private static boolean studied(StubData.User user, StubData.Question q) {
        return in(StubServer.data().wrongQuestions, user, q.id) || in(StubServer.data().destroyedQuestions, user, q.id)
                || QuestionSetApi.latestAnswer(user.id, q.id) != null;
    }

    private static boolean mastered(StubData.User user, StubData.Question q) {
        Boolean right = QuestionSetApi.latestAnswer(user.id, q.id);
        return in(StubServer.data().destroyedQuestions, user, q.id)
                || (Boolean.TRUE.equals(right) && !in(StubServer.data().wrongQuestions, user, q.id));
    }

    /** A chapter as a study task: its questions, how many the user studied, mastered, and whether it is done. */
    private static Map<String, Object> task(StubData.User user, StubData.Chapter chapter, int sort) {
        int done = 0;
        int mastered = 0;
        for (StubData.Question q : chapter.questions) {
            done += studied(user, q) ? 1 : 0;
            mastered += mastered(user, q) ? 1 : 0;
        }
        return obj("objId", chapter.id, "objName", chapter.name, "sort", sort, "lock", 0,
                "questionCount", chapter.questions.size(), "doneCount", done, "masteryCount", mastered,
                "complete", done == chapter.questions.size() ? 1 : 0);
    }

    private static List<Map<String, Object>> tasks(StubData.User user, StubData.Category subject) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (StubData.Chapter chapter : chapters(subject)) {
            list.add(task(user, chapter, list.size() + 1));
        }
        return list;
    }

    /** The subject's progress: tasks finished, knowledge points mastered, the pass rate (percent mastered). */
    private static Object target(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        StubData.Category subject = subject(user, call);
        if (subject == null) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        int finished = 0;
        int knowledge = 0;
        int mastered = 0;
        boolean wrongLeft = false;
        for (Map<String, Object> task : tasks(user, subject)) {
            finished += (Integer) task.get("complete");
            knowledge += (Integer) task.get("questionCount");
            mastered += (Integer) task.get("masteryCount");
            wrongLeft |= (Integer) task.get("doneCount") > (Integer) task.get("masteryCount");
        }
        return ok(obj("finishTaskCount", finished, "totalTaskCount", chapters(subject).size(),
                "masteryKnowledgeCount", mastered, "totalKnowledgeCount", knowledge,
                "passRate", knowledge == 0 ? 0 : mastered * 100 / knowledge, "isExcludedCategory", 0,
                "isShowRemediationReport", wrongLeft ? 1 : 0));
    }

    /**
     * The plan from startDate to endDate: each study day of the saved setting from today on takes the next unfinished
     * task, one a day; null while the user has saved no study setting for the product.
     */
    private static Object planList(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        StubData.Category subject = subject(user, call);
        if (subject == null) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        String days = StudyPlanApi.savedDays(user.id, call.getLong(0, "productId"));
        if (days == null) {
            return ok(null);
        }
        LocalDate today = LocalDate.now();
        LocalDate from = LocalDate.parse(call.get("startDate"));
        LocalDate to = LocalDate.parse(call.get("endDate"));
        List<Map<String, Object>> open = new ArrayList<>();
        for (Map<String, Object> task : tasks(user, subject)) {
            if ((Integer) task.get("complete") == 0) {
                open.add(task);
            }
        }
        int next = 0;
        List<Object> list = new ArrayList<>();
        for (LocalDate day = today; !day.isAfter(to) && next < open.size(); day = day.plusDays(1)) {
            if (days.indexOf((char) ('0' + day.getDayOfWeek().getValue())) < 0) {
                continue;
            }
            Map<String, Object> task = open.get(next++);
            if (!day.isBefore(from)) {
                list.add(obj("date", day.toString(), "studyPlanList", List.of(task)));
            }
        }
        return ok(list);
    }

    /** The subject's chapters to study on one's own, each with the user's progress. */
    private static Object selfTaskChapters(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        StubData.Category subject = subject(user, call);
        return subject == null ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(tasks(user, subject));
    }

    /** A page (pageNo from 1, pageSize) of the tasks the user has studied in the subject, in course order. */
    private static Object studyLog(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        StubData.Category subject = subject(user, call);
        if (subject == null) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        List<Map<String, Object>> studied = new ArrayList<>();
        for (Map<String, Object> task : tasks(user, subject)) {
            if ((Integer) task.get("doneCount") > 0) {
                studied.add(task);
            }
        }
        int size = (int) Math.max(1, call.getLong(20, "pageSize"));
        int from = (int) Math.min((Math.max(1, call.getLong(1, "pageNo")) - 1) * size, studied.size());
        return ok(obj("total", studied.size(), "list", new ArrayList<>(studied.subList(from, Math.min(from + size, studied.size())))));
    }

    /**
     * The home's optional entries: the data set holds no class teacher's sale page, training camp or memory cards for
     * a course, so each is off for an owned course; a course not owned is refused.
     */
    private static Object entrance(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        long exam = exam(user, call);
        if (exam == 0) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        return ok(obj("saleBean", null, "hasAddTeacher", false, "hasTrainBrushEntrance", false,
                "hasMemoryCardEntrance", false));
    }

    private static String visitKey(StubData.User user, StubServer.Call call) {
        return user.id + ":" + call.getLong(0, "goodsId") + ":" + call.getLong(0, "categoryId") + ":" + call.getLong(0, "type");
    }

    /** New materials (the exam's material packs) until the downloads were visited; no FAQ answers are held. */
    private static Object redTips(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        long exam = exam(user, call);
        boolean materials = false;
        for (StubData.MaterialPack pack : StubServer.data().materialPacks.values()) {
            materials |= pack.secondCategoryId == exam;
        }
        String downloads = user.id + ":" + call.getLong(0, "goodsId") + ":" + call.getLong(0, "categoryId") + ":2";
        return ok(obj("isNewRecordUpdateForMaterialFile", materials && !visits.containsKey(downloads),
                "isNewRecordUpdateForAnswerQuestion", false));
    }

    private static Object saveRedTipsRecord(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        visits.put(visitKey(user, call), String.valueOf(call.get("time")));
        return ok(true);
    }

    /** The course's subjects that have FAQ entries: the data set holds no FAQ entries, so none has. */
    private static Object faqCategories(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        return exam(user, call) == 0 ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(new ArrayList<>());
    }

    /** Whether the course comes with e-books: material packs are documents, not e-books, so an owned course has none. */
    private static Object ebookEnabled(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        return exam(user, call) == 0 ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(false);
    }

    /** A page (pageNo from 1, pageSize) of the user's opinion feedback from the source, newest first. */
    private static Object feedbackList(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        long source = call.getLong(0, "source");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> f : feedback.getOrDefault(user.id, List.of())) {
            if (source == 0 || ((Long) f.get("source")) == source) {
                mine.add(0, f);
            }
        }
        int size = (int) Math.max(1, call.getLong(10, "pageSize"));
        int from = (int) Math.min((Math.max(1, call.getLong(1, "pageNo")) - 1) * size, mine.size());
        return ok(obj("total", mine.size(), "list", new ArrayList<>(mine.subList(from, Math.min(from + size, mine.size())))));
    }

    /** Keeps the user's feedback on a course, unread and unanswered. */
    private static Object addFeedback(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail(Api.BAD_REQUEST, "请填写反馈内容");
        }
        List<Map<String, Object>> mine = feedback.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
        mine.add(obj("id", 70000L + mine.size(), "content", content.trim(), "contact", call.get("contact"),
                "source", call.getLong(0, "source"), "type", call.getLong(0, "type"), "goodsId", call.getLong(0, "goodsId"),
                "categoryId", call.getLong(0, "categoryId"), "createTime", System.currentTimeMillis(), "readStatus", 0));
        return ok(true);
    }
}
