/* Stand-in for the app's backend (part of the loopback server stand-in): the CSPro lesson videos of a course the
 * user owns. Each chapter of a subject's question box is one video lesson of that subject's product; the day's
 * study plan lists them in order. A lesson's play info names its videos on the loopback host (the player
 * stand-in decodes nothing). The study logs the app sends (position, complete) are kept per user and answer
 * where the user left off and which lessons are done; the lesson evaluations sent are kept and listed. Answers
 * are computed from the courses given, the data set and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Api.BAD_REQUEST;
import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class VideoApi {
    private VideoApi() {
    }

    /** A user's study log of a video: position (s), complete, when it was sent (ms). */
    private static final class StudyLog {
        final long position;
        final boolean complete;
        final long time;

        StudyLog(long position, boolean complete, long time) {
            this.position = position;
            this.complete = complete;
            this.time = time;
        }
    }

    /** user id -> resource id -> last study log. */
    private static final Map<Long, Map<Long, StudyLog>> LOGS = new ConcurrentHashMap<>();
    /** user id -> custom homework id -> the user's answer with the teacher's marking. */
    private static final Map<Long, Map<Long, Map<String, Object>>> CUSTOM_HOMEWORK = new ConcurrentHashMap<>();
    /** The lesson evaluations sent, in order. */
    static final List<Map<String, Object>> COMMENTS = new CopyOnWriteArrayList<>();

    static void register() {
        StubServer.route(VideoApi::dayPlan, "/al/v6/userKnowledge/studyPlan/detail");
        StubServer.route(VideoApi::pathDetail, "/al/v7/studyPath/getPathDetailByIdAndTeacher");
        StubServer.route(VideoApi::resource, "/al/userKnowledge/resource");
        StubServer.route(VideoApi::lastLog, "/al/v3/userKnowledge/getLastUserResourceLog");
        StubServer.route(VideoApi::saveLog, "/al/userKnowledge/saveStudyLog");
        StubServer.route(VideoApi::submitComment, "/uc/v2/study/comment/submitComment");
        StubServer.route(VideoApi::commentList, "/uc/v2/study/comment/getGoodsCommentList");
        StubServer.route(VideoApi::customHomeworkAnswer, "/al/customHomework/userAnswerDetail");
        StubServer.route(VideoApi::paperContent, "/al/paper/getContent");
        StubServer.route(VideoApi::paperQuestions, "/question/getHomeworkList");
        StubServer.route(HomeworkApi::examResult, "/al/paper/questionAnswerDetailList");
    }

    /** The bank's questions of the ids given (a paper's questions are its content, open to its page), in order. */
    private static Object paperQuestions(StubServer.Call call) {
        List<Object> list = new ArrayList<>();
        String csv = call.get("questionIds");
        for (String id : csv == null ? new String[0] : csv.split("[,;\\s]+")) {
            for (StubData.Box box : StubServer.data().boxes.values()) {
                for (StubData.Chapter chapter : box.chapters) {
                    for (StubData.Question q : chapter.questions) {
                        if (String.valueOf(q.id).equals(id)) {
                            list.add(HomeworkApi.homeworkJson(q, null, null));
                        }
                    }
                }
            }
        }
        return ok(list);
    }

    /** A study-path paper is the bank's chapter of that id: its title and its questions in one group. */
    private static Object paperContent(StubServer.Call call) {
        call.signedIn();
        StubData.Chapter chapter = StubServer.data().chapter(call.getLong(0, "paperId"));
        if (chapter == null) {
            return fail(BAD_REQUEST, "试卷不存在");
        }
        List<Object> ids = new ArrayList<>();
        for (StubData.Question q : chapter.questions) {
            ids.add(q.id);
        }
        return ok(obj("paper_info", obj("title", chapter.name + " 测试", "type", 1, "answer_time", 0, "chapter_id", chapter.id),
                "question_id_list", ids, "question_list", obj("group_list", List.of(obj("question_id_list", ids)))));
    }

    /**
     * A test's own call: the user (by mobile) answered the teacher's custom homework homeworkId with answer, and
     * the teacher marked it (score of total, with a comment; a null score: not marked yet).
     */
    public static void answerCustomHomework(String mobile, long homeworkId, String name, String question, String answer,
                                            Double score, double total, String comment) {
        for (StubData.User user : StubServer.data().users.values()) {
            if (user.mobile.equals(mobile)) {
                CUSTOM_HOMEWORK.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>()).put(homeworkId, obj(
                        "homeworkId", homeworkId, "homeworkName", name, "content", question, "userAnswer", answer,
                        "correctStatus", score == null ? 0 : 1, "score", score, "totalScore", total,
                        "teacherComment", comment));
            }
        }
    }

    /** The answer of user uid to a custom homework with its marking, or none when not answered. */
    private static Object customHomeworkAnswer(StubServer.Call call) {
        StubData.User user = StubServer.data().users.get(call.getLong(0, "uid"));
        if (user == null) {
            return fail(BAD_REQUEST, "用户不存在");
        }
        return ok(CUSTOM_HOMEWORK.getOrDefault(user.id, Map.of()).get(call.getLong(0, "homeworkId")));
    }

    /** The subject of product productId of goods goodsId, if the user owns the goods. */
    static StubData.Category subjectOf(StubData.User user, long goodsId, long productId) {
        long exam = CourseApi.examOf(user, goodsId);
        if (exam == 0) {
            return null;
        }
        for (StubData.Category subject : StubServer.data().children(exam)) {
            if (CourseStudyApi.productId(goodsId, subject) == productId) {
                return subject;
            }
        }
        return null;
    }

    /** The lesson (chapter) of the path node pathId (product * 1000 + its place) of the owned goods goodsId, or null. */
    static StubData.Chapter lessonOfPath(StubData.User user, long goodsId, long pathId) {
        StubData.Category subject = subjectOf(user, goodsId, pathId / 1000);
        List<StubData.Chapter> lessons = subject == null ? List.of() : StubServer.data().chaptersOf(subject.id);
        int index = (int) (pathId % 1000) - 1;
        return index >= 0 && index < lessons.size() ? lessons.get(index) : null;
    }

    static String lessonName(StubData.Chapter chapter) {
        return chapter.name + " 精讲";
    }

    /** Whether the user has finished the lesson of chapter chapterId. */
    static boolean lessonComplete(StubData.User user, long chapterId) {
        StudyLog log = LOGS.getOrDefault(user.id, Map.of()).get(chapterId);
        return log != null && log.complete;
    }

    /** When the user last studied the lesson of chapter chapterId (ms), 0 if never. */
    static long lessonStudiedAt(StubData.User user, long chapterId) {
        StudyLog log = LOGS.getOrDefault(user.id, Map.of()).get(chapterId);
        return log == null ? 0 : log.time;
    }

    /**
     * A lesson as a study plan detail: its path id is product * 1000 + its place, its video the chapter's, its
     * after-class homework (of the chapter's id) the chapter's questions, with whether the user handed it in.
     */
    private static Map<String, Object> detail(StubData.User user, long productId, int index, StubData.Chapter chapter) {
        StudyLog log = LOGS.getOrDefault(user.id, Map.of()).get(chapter.id);
        boolean complete = log != null && log.complete;
        List<Long> homework = new ArrayList<>();
        for (StubData.Question q : chapter.questions) {
            homework.add(q.id);
        }
        long homeworkId = homework.isEmpty() ? 0 : chapter.id;
        return obj("homeworkId", homeworkId, "questionList", homework,
                "homeworkStatus", homeworkId > 0 && CSProHomeworkApi.handedIn(user, homeworkId) ? 1 : 0,
                "pathId", productId * 1000 + index + 1, "resourceId", chapter.id, "resourceType", 1,
                "isVideoType", true, "objId", chapter.id, "objName", lessonName(chapter), "chapterId", chapter.id,
                "productId", productId, "isComplete", complete, "complete", complete ? 1 : 0,
                "videoStudyRate", log == null ? 0 : (complete ? 100 : 50), "sort", index + 1);
    }

    private static List<Object> details(StubData.User user, long productId, StubData.Category subject) {
        List<Object> list = new ArrayList<>();
        List<StubData.Chapter> lessons = StubServer.data().chaptersOf(subject.id);
        for (int i = 0; i < lessons.size(); i++) {
            list.add(detail(user, productId, i, lessons.get(i)));
        }
        if (lessons.isEmpty()) {
            return list;
        }
        // After the lessons, the first lesson's paper (/al/paper/getContent), then the subject's diagnostic test
        // (a question of each lesson), each with the user's answer record once handed in.
        StubData.Chapter first = lessons.get(0);
        String paperAnswer = HomeworkApi.paperRecords.get(user.id + "-" + first.id);
        String testAnswer = CSProHomeworkApi.diagnosed(user, subject.id);
        list.add(obj("pathId", productId * 1000 + lessons.size() + 1, "resourceType", 7, "objId", first.id,
                "objName", first.name + " 测试", "chapterId", first.id, "productId", productId,
                "size", first.questions.size(), "userAnswerId", paperAnswer == null ? 0 : Long.parseLong(paperAnswer),
                "isComplete", paperAnswer != null, "complete", paperAnswer == null ? 0 : 1, "sort", lessons.size() + 1));
        list.add(obj("pathId", productId * 1000 + lessons.size() + 2, "resourceType", 9, "objId", subject.id,
                "objName", subject.name + " 摸底测试", "productId", productId, "size", lessons.size(),
                "userAnswerId", testAnswer == null ? 0 : Long.parseLong(testAnswer), "isComplete", testAnswer != null,
                "complete", testAnswer == null ? 0 : 1, "sort", lessons.size() + 2));
        return list;
    }

    /** The day's plan of the subject's product: its video lessons in order. */
    private static Object dayPlan(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long productId = call.getLong(0, "productId");
        StubData.Category subject = subjectOf(user, call.getLong(0, "goodsId"), productId);
        if (subject == null) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        return ok(obj("detailList", details(user, productId, subject)));
    }

    /** The lessons of the path of node pathId (its product). */
    private static Object pathDetail(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long productId = call.getLong(call.getLong(0, "pathId") / 1000, "productId");
        StubData.Category subject = subjectOf(user, call.getLong(0, "goodsId"), productId);
        if (subject == null) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        return ok(details(user, productId, subject));
    }

    /** A lesson video's play info: its name, chapter and the videos of its three definitions. */
    private static Object resource(StubServer.Call call) {
        call.signedIn();
        long id = call.getLong(0, "id");
        StubData.Chapter chapter = StubServer.data().chapter(id);
        if (chapter == null) {
            return fail(BAD_REQUEST, "资源不存在");
        }
        String base = "http://127.0.0.1/video/cspro/" + id;
        return ok(obj("resourceId", id, "name", lessonName(chapter), "chapterId", chapter.id, "chapterName", chapter.name,
                "lessonId", id, "courseId", chapter.boxId, "superUrl", base + "_super.mp4", "hdUrl", base + "_hd.mp4",
                "sdUrl", base + "_sd.mp4"));
    }

    /** Where the user left off in a video: its last study log, or none. */
    private static Object lastLog(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long resourceId = call.getLong(0, "resourceId");
        StudyLog log = LOGS.getOrDefault(user.id, Map.of()).get(resourceId);
        if (log == null) {
            return ok(null);
        }
        return ok(obj("resourceId", resourceId, "position", log.position, "isComplete", log.complete ? 1 : 0,
                "updateDate", log.time));
    }

    /** A study log of a video: the position reached (s) and, once, complete; a complete video stays complete. */
    private static Object saveLog(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long resourceId = call.getLong(0, "resourceId");
        if (StubServer.data().chapter(resourceId) == null) {
            return fail(BAD_REQUEST, "资源不存在");
        }
        Map<Long, StudyLog> logs = LOGS.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>());
        StudyLog before = logs.get(resourceId);
        boolean complete = call.getLong(0, "isComplete") == 1 || (before != null && before.complete);
        logs.put(resourceId, new StudyLog(call.getLong(0, "position"), complete, System.currentTimeMillis()));
        return ok(obj("resourceId", resourceId, "isComplete", complete ? 1 : 0));
    }

    /** An evaluation of a lesson (object objId of type objType) of goods the user owns. */
    private static Object submitComment(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        String content = call.get("content");
        long star = call.getLong(0, "star");
        if (CourseApi.examOf(user, goodsId) == 0) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        if (content == null || content.trim().isEmpty() || star < 1 || star > 5) {
            return fail(BAD_REQUEST, "请填写评价内容和星级");
        }
        COMMENTS.add(obj("objId", call.getLong(0, "objId"), "objType", call.getLong(0, "objType"), "goodsId", goodsId,
                "uid", user.id, "userName", user.nickname, "content", content.trim(), "star", star,
                "createTime", System.currentTimeMillis()));
        return ok(true);
    }

    /** The evaluations of an object (objId, objType) of goods goodsId, newest first, rows from from. */
    private static Object commentList(StubServer.Call call) {
        call.signedIn();
        long objId = call.getLong(0, "objId");
        long objType = call.getLong(0, "objType");
        long goodsId = call.getLong(0, "goodsId");
        List<Object> matched = new ArrayList<>();
        for (Map<String, Object> comment : COMMENTS) {
            if (((Number) comment.get("goodsId")).longValue() == goodsId && ((Number) comment.get("objId")).longValue() == objId
                    && ((Number) comment.get("objType")).longValue() == objType) {
                matched.add(0, comment);
            }
        }
        int from = (int) Math.min(call.getLong(0, "from"), matched.size());
        int rows = (int) call.getLong(20, "rows");
        return ok(new ArrayList<>(matched.subList(from, Math.min(matched.size(), from + rows))));
    }
}
