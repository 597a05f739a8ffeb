/* Stand-in for the app's backend (part of the loopback server stand-in): the CSPro course home of a course the user
 * owns — its optional entries and red dots, its feedback, and the study of each subject (a product of the course):
 * its tasks (the chapters of the subject's question bank) and knowledge points (their questions), the day's plan
 * laid over the study days of the user's saved study setting, the chapters for self-study and the study log.
 * A question counts as studied once the user has answered it (wrong book, mastered, or a marked homework submit),
 * as mastered once it is mastered or last answered right; a task is finished when all its questions are studied.
 * The lesson notes a user takes on a course's lessons (a lesson is a chapter of the subject), listed by subject,
 * and each note as a PDF (its lesson's name and its text).
 * Answers are computed from the courses given, the data set, the user's answers and notes, and the request. */
package stubserver;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class CSProStudyApi {
    private CSProStudyApi() {
    }

    /** The home's tool visits (red-tip records) by "userId:goodsId:categoryId:type", with the time sent. */
    private static final Map<String, String> visits = new ConcurrentHashMap<>();
    /** Opinion feedback by user, oldest first; one is answered once the course team's reply is recorded on it. */
    private static final Map<Long, List<Map<String, Object>>> feedback = new ConcurrentHashMap<>();
    /** Admission-assessment results by user, oldest first. */
    private static final Map<Long, List<Map<String, Object>>> assessments = new ConcurrentHashMap<>();

    static {
        // 小李 took the admission assessment of 经济法基础 long ago (StubData.assessmentsTaken): two of three right.
        assessments.put(1001L, new CopyOnWriteArrayList<>(List.of(obj("userAnswerId", 50000L + 1001 * 100,
                "categoryId", 10102L, "categoryName", "经济法基础", "rightCount", 2, "totalCount", 3, "score", 66))));
        // 小李 wrote about the 初级会计实务 course (goods 9201) three days ago, and the course team replied.
        feedback.put(1001L, new CopyOnWriteArrayList<>(List.of(obj("id", 70000L, "content", "第1章的练习题能否增加解析视频？",
                "contact", "", "source", 0L, "type", 0L, "goodsId", 9201L, "categoryId", 10101L,
                "createTime", System.currentTimeMillis() - 3 * 86400000L, "readStatus", 0,
                "reply", "已收到，第1章的解析视频将在本周上线。"))));
    }

    /** Lesson notes by user, oldest first. */
    private static final Map<Long, List<Map<String, Object>>> courseNotes = new ConcurrentHashMap<>();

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
        StubServer.route(CSProStudyApi::errorAndCorrectCount, "/al/question/userErrorAndCorrectCount");
        StubServer.route(CSProStudyApi::errorAndCorrectIds, "/al/question/userErrorAndCorrectQuestionIds");
        StubServer.route(CSProStudyApi::evaluationQuestions, "/al/userAssessment/question/list");
        StubServer.route(CSProStudyApi::evaluationSubmit, "/al/userAssessment/evaluation/submit");
        StubServer.route(CSProStudyApi::evaluationResult, "/al/userAssessment/result/get");
        StubServer.route(CSProStudyApi::addNote, "/uc/study/courseNote/add");
        StubServer.route(CSProStudyApi::categoryNotes, "/uc/study/courseNote/categoryList");
        StubServer.route(CSProStudyApi::notePdfUrl, "/uc/study/courseNote/pdf");
        StubServer.route(CSProStudyApi::notePdf, "/courseNote/*");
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

    private static boolean in(Map<Long, Set<Long>> byUser, StubData.User user, long questionId) {
        Set<Long> ids = byUser.get(user.id);
        return ids != null && ids.contains(questionId);
    }

    static boolean studied(StubData.User user, StubData.Question q) {
        return in(StubServer.data().wrongQuestions, user, q.id) || in(StubServer.data().destroyedQuestions, user, q.id)
                || QuestionSetApi.latestAnswer(user.id, q.id) != null;
    }

    static boolean mastered(StubData.User user, StubData.Question q) {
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
        for (StubData.Chapter chapter : StubServer.data().chaptersOf(subject.id)) {
            list.add(task(user, chapter, list.size() + 1));
        }
        return list;
    }

    /** The subject's progress: tasks finished, knowledge points mastered, the pass rate (percent mastered). */
    private static Object target(StubServer.Call call) {
        StubData.User user = call.signedIn();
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
        return ok(obj("finishTaskCount", finished, "totalTaskCount", StubServer.data().chaptersOf(subject.id).size(),
                "masteryKnowledgeCount", mastered, "totalKnowledgeCount", knowledge,
                "passRate", knowledge == 0 ? 0 : mastered * 100 / knowledge, "isExcludedCategory", 0,
                "isShowRemediationReport", wrongLeft ? 1 : 0));
    }

    /**
     * The plan from startDate to endDate: each study day of the saved setting from today on takes the next unfinished
     * task, one a day; null while the user has saved no study setting for the product.
     */
    private static Object planList(StubServer.Call call) {
        StubData.User user = call.signedIn();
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
        StubData.User user = call.signedIn();
        StubData.Category subject = subject(user, call);
        return subject == null ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(tasks(user, subject));
    }

    /** A page (pageNo from 1, pageSize) of the tasks the user has studied in the subject, in course order. */
    private static Object studyLog(StubServer.Call call) {
        StubData.User user = call.signedIn();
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
     * The home's optional entries: the data set holds no class teacher's sale page or memory cards for a course, so
     * each is off for an owned course; training (集训带学) when the course comes with a camp; a course not owned is
     * refused.
     */
    private static Object entrance(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long exam = exam(user, call);
        if (exam == 0) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        return ok(obj("saleBean", null, "hasAddTeacher", false, "hasTrainBrushEntrance",
                CSProTrainApi.hasCamp(exam),
                "hasMemoryCardEntrance", false));
    }

    private static String visitKey(StubData.User user, StubServer.Call call) {
        return user.id + ":" + call.getLong(0, "goodsId") + ":" + call.getLong(0, "categoryId") + ":" + call.getLong(0, "type");
    }

    /** New materials (the exam's material packs) until the downloads were visited; no FAQ answers are held. */
    private static Object redTips(StubServer.Call call) {
        StubData.User user = call.signedIn();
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
        StubData.User user = call.signedIn();
        visits.put(visitKey(user, call), String.valueOf(call.get("time")));
        return ok(true);
    }

    /** The course's subjects that have FAQ entries (questions asked about its lessons). */
    private static Object faqCategories(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return exam(user, call) == 0 ? fail(Api.BAD_REQUEST, "课程尚未开通")
                : ok(LessonTabApi.faqCategories(call.getLong(0, "goodsId")));
    }

    /** Whether the course comes with e-books: material packs are documents, not e-books, so an owned course has none. */
    private static Object ebookEnabled(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return exam(user, call) == 0 ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(false);
    }

    /** A page (pageNo from 1, pageSize) of the user's opinion feedback from the source (0: all) in the status (1 waiting,
     * 2 answered; 0: all), newest first. */
    private static Object feedbackList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long source = call.getLong(0, "source");
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> f : feedback.getOrDefault(user.id, List.of())) {
            long status = call.getLong(0, "status");
            Map<String, Object> shown = new java.util.LinkedHashMap<>(f);
            shown.put("status", f.get("reply") != null ? 2 : 1);
            if ((source == 0 || ((Long) f.get("source")) == source) && (status == 0 || ((Integer) shown.get("status")) == status)) {
                mine.add(0, shown);
            }
        }
        int size = (int) Math.max(1, call.getLong(10, "pageSize"));
        int from = (int) Math.min((Math.max(1, call.getLong(1, "pageNo")) - 1) * size, mine.size());
        return ok(obj("total", mine.size(), "list", new ArrayList<>(mine.subList(from, Math.min(from + size, mine.size())))));
    }

    /** Keeps the user's feedback on a course, waiting for the team's reply (status 1). */
    private static Object addFeedback(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String content = call.get("content");
        if (content == null || content.trim().isEmpty()) {
            return fail(Api.BAD_REQUEST, "请填写反馈内容");
        }
        List<Map<String, Object>> mine = feedback.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
        mine.add(obj("id", 70000L + mine.size(), "content", content.trim(), "contact", call.get("contact"),
                "source", call.getLong(0, "source"), "type", call.getLong(0, "type"), "goodsId", call.getLong(0, "goodsId"),
                "categoryId", call.getLong(0, "categoryId"), "createTime", System.currentTimeMillis(), "readStatus", 0, "reply", null));
        return ok(true);
    }

    /** A note of the user of mobile on the lesson (a chapter) of the owned course goodsId, as the lesson page adds one. */
    public static void addCourseNote(String mobile, int goodsId, long lessonId, long videoPosition, String content) {
        StubData.User user = StubServer.data().userByMobile(mobile);
        if (user == null || note(user, goodsId, lessonId, videoPosition, content, null) == null) {
            throw new IllegalArgumentException("no lesson " + lessonId + " in an owned course " + goodsId);
        }
    }

    /** Keeps the note when lessonId is a chapter of a subject of the owned course; its subject is the chapter's. */
    private static Map<String, Object> note(StubData.User user, long goodsId, long lessonId, long videoPosition,
                                            String content, String tag) {
        long exam = CourseApi.examOf(user, goodsId);
        for (StubData.Box box : StubServer.data().boxes.values()) {
            for (StubData.Chapter chapter : box.chapters) {
                if (chapter.id == lessonId && box.secondCategoryId == exam && exam != 0) {
                    List<Map<String, Object>> mine = courseNotes.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
                    Map<String, Object> note = obj("id", 60000L + user.id * 1000 + mine.size(), "content", content,
                            "tag", tag, "videoResId", lessonId, "videoPosition", videoPosition, "lessonName", chapter.name,
                            "noteType", 1, "goodsId", goodsId, "categoryId", box.categoryId);
                    mine.add(note);
                    return note;
                }
            }
        }
        return null;
    }

    /** A note the lesson page adds on the video resourceId (a chapter) it plays: a text, or a marked point (a tag) with none. */
    private static Object addNote(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String content = call.get("content") == null ? "" : call.get("content").trim();
        if (content.isEmpty() && call.get("tag") == null) {
            return fail(Api.BAD_REQUEST, "请填写笔记内容");
        }
        Map<String, Object> note = note(user, call.getLong(0, "goodsId"), call.getLong(0, "resourceId"),
                call.getLong(0, "videoPosition"), content, call.get("tag"));
        return note == null ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(true);
    }

    /** A page (from, rows) of the user's notes on the course goodsId in the subject categoryId, newest first. */
    private static Object categoryNotes(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        long categoryId = call.getLong(0, "categoryId");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> note : courseNotes.getOrDefault(user.id, List.of())) {
            if (((Number) note.get("goodsId")).longValue() == goodsId && ((Number) note.get("categoryId")).longValue() == categoryId) {
                list.add(0, note);
            }
        }
        int from = (int) Math.min(Math.max(0, call.getLong(0, "from")), list.size());
        int to = (int) Math.min(from + Math.max(1, call.getLong(20, "rows")), list.size());
        return ok(new ArrayList<>(list.subList(from, to)));
    }

    /** The user's note noteId, or null. */
    private static Map<String, Object> courseNote(long userId, long noteId) {
        for (Map<String, Object> note : courseNotes.getOrDefault(userId, List.of())) {
            if (((Number) note.get("id")).longValue() == noteId) {
                return note;
            }
        }
        return null;
    }

    /** The address of the PDF made from the user's note noteId (/courseNote/<noteId>.pdf on this host). */
    private static Object notePdfUrl(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long noteId = call.getLong(0, "noteId");
        return courseNote(user.id, noteId) == null ? fail(Api.BAD_REQUEST, "笔记不存在")
                : ok(PopupApi.onThisHost(call, "http://127.0.0.1/courseNote/" + noteId + ".pdf"));
    }

    /** The PDF of a note named by /courseNote/<noteId>.pdf: its lesson's name as the title, then the note's text. */
    private static Object notePdf(StubServer.Call call) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("/courseNote/(\\d+)\\.pdf").matcher(call.path);
        long noteId = m.matches() ? Long.parseLong(m.group(1)) : 0;
        Map<String, Object> note = null;
        for (Long userId : courseNotes.keySet()) {
            note = note != null ? note : courseNote(userId, noteId);
        }
        if (note == null) {
            return fail(404, "Not Found");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4);
        PdfWriter.getInstance(document, out);
        document.open();
        try {
            BaseFont song = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            document.add(new Paragraph((String) note.get("lessonName"), new Font(song, 16)));
            document.add(new Paragraph((String) note.get("content"), new Font(song, 12)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        document.close();
        return out.toByteArray();
    }

    /**
     * The wrong questions of the subject categoryId of the user uid's owned course goodsId by state: 0 waiting to be
     * practised (wrong, not answered since), 1 still wrong (answered wrong again), 2 corrected (mastered, or answered
     * right since); null when the course is not the user's.
     */
    private static List<List<Long>> errorStates(StubServer.Call call) {
        StubData.User user = StubServer.data().users.get(call.getLong(0, "uid"));
        if (user == null) {
            return null;
        }
        StubData.Category subject = subject(user, call);
        return subject == null ? null : errorStates(user, subject);
    }

    /** The user's wrong questions of the subject by state (see above). */
    static List<List<Long>> errorStates(StubData.User user, StubData.Category subject) {
        List<List<Long>> states = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (StubData.Chapter chapter : StubServer.data().chaptersOf(subject.id)) {
            for (StubData.Question q : chapter.questions) {
                Boolean latest = QuestionSetApi.latestAnswer(user.id, q.id);
                if (in(StubServer.data().destroyedQuestions, user, q.id)
                        || (Boolean.TRUE.equals(latest) && in(StubServer.data().wrongQuestions, user, q.id))) {
                    states.get(2).add(q.id);
                } else if (in(StubServer.data().wrongQuestions, user, q.id) || Boolean.FALSE.equals(latest)) {
                    states.get(latest == null ? 0 : 1).add(q.id);
                }
            }
        }
        return states;
    }

    private static Object errorAndCorrectCount(StubServer.Call call) {
        List<List<Long>> states = errorStates(call);
        return states == null ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(obj("waitPracticeCount", states.get(0).size(),
                "persistentErrorCount", states.get(1).size(), "haveBeenCorrectedCount", states.get(2).size()));
    }

    private static Object errorAndCorrectIds(StubServer.Call call) {
        List<List<Long>> states = errorStates(call);
        int type = (int) call.getLong(0, "type");
        return states == null || type < 0 || type > 2 ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(states.get(type));
    }

    /**
     * The subject whose admission assessment paperId is, among the subjects of the exam of the owned course goodsId;
     * else null.
     */
    private static StubData.Category assessedSubject(StubData.User user, StubServer.Call call) {
        for (long goodsId : CourseApi.ownedGoods(user)) {
            for (StubData.Category subject : StubServer.data().children(CourseApi.examOf(user, goodsId))) {
                if (goodsId == call.getLong(0, "goodsId") && StubServer.data().assessedSubjects.contains(subject.id)
                        && AssessmentApi.paperId(subject.id) == call.getLong(0, "paperId")) {
                    return subject;
                }
            }
        }
        return null;
    }

    /** The admission assessment's questions (those of the subject's entrance assessment) as homework. */
    private static Object evaluationQuestions(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category subject = assessedSubject(user, call);
        if (subject == null) {
            return fail(Api.BAD_REQUEST, "试卷不存在");
        }
        List<Object> list = new ArrayList<>();
        for (StubData.Question q : AssessmentApi.paperQuestions(subject.id)) {
            list.add(HomeworkApi.homeworkJson(q, null, null));
        }
        return ok(list);
    }

    /** Marks the answers (answerDetail and majorAnswerDetail: questionId, answer letters) and keeps the result. */
    @SuppressWarnings("unchecked")
    private static Object evaluationSubmit(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category subject = assessedSubject(user, call);
        if (subject == null) {
            return fail(Api.BAD_REQUEST, "试卷不存在");
        }
        Map<Long, List<String>> given = new java.util.HashMap<>();
        for (String json : new String[]{call.get("answerDetail"), call.get("majorAnswerDetail")}) {
            Object list = json == null ? null : Json.read(json);
            for (Object item : list instanceof List ? (List<Object>) list : List.of()) {
                if (item instanceof Map && ((Map<String, Object>) item).get("questionId") instanceof Number) {
                    Map<String, Object> answer = (Map<String, Object>) item;
                    List<String> letters = new ArrayList<>();
                    for (Object a : answer.get("answer") instanceof List ? (List<Object>) answer.get("answer") : List.of()) {
                        letters.add(String.valueOf(a));
                    }
                    given.put(((Number) answer.get("questionId")).longValue(), letters);
                }
            }
        }
        if (given.isEmpty()) {
            return fail(Api.BAD_REQUEST, "没有作答");
        }
        List<StubData.Question> paper = AssessmentApi.paperQuestions(subject.id);
        int right = 0;
        for (StubData.Question q : paper) {
            right += HomeworkApi.letters(q.answer).equals(given.get(q.id)) ? 1 : 0;
        }
        List<Map<String, Object>> mine = assessments.computeIfAbsent(user.id, k -> new CopyOnWriteArrayList<>());
        long id = 50000L + user.id * 100 + mine.size();
        mine.add(obj("userAnswerId", id, "categoryId", subject.id, "categoryName", subject.name, "rightCount", right,
                "totalCount", paper.size(), "score", right * 100 / paper.size()));
        StubServer.data().assessmentsTaken.computeIfAbsent(user.id, k -> new java.util.TreeSet<>()).add(subject.id);
        return ok(obj("userAnswerId", id));
    }

    /** The user's assessment result userAnswerId, or the newest one when it is 0 or missing; null when none. */
    private static Object evaluationResult(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long id = call.getLong(0, "userAnswerId");
        Map<String, Object> found = null;
        for (Map<String, Object> result : assessments.getOrDefault(user.id, List.of())) {
            if (id == 0 || ((Long) result.get("userAnswerId")) == id) {
                found = result;
            }
        }
        return ok(found);
    }
}
