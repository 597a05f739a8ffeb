/* Stand-in for the app's backend (part of the loopback server stand-in): what the CSPro lesson page's 智览 and 答疑
 * tabs read. A lesson video's AI summary (its abstract and the summaries of its parts, as the AI service made them)
 * and the questions asked about a lesson with the teacher's answers (FAQ) come from outside the app: a test's own call
 * gives them. The routes answer from them and the request: a lesson's summary, a lesson's (or a subject's, or the
 * whole course's) questions for the owner of the course, and the subjects of a course that have questions. */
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

public final class LessonTabApi {
    private LessonTabApi() {
    }

    /** resource id -> abstract text. */
    private static final Map<Long, String> ABSTRACTS = new ConcurrentHashMap<>();
    /** resource id -> the summaries of its parts, in order. */
    private static final Map<Long, List<Map<String, Object>>> PARTS = new ConcurrentHashMap<>();
    /** The questions asked about lessons, in order. */
    static final List<Map<String, Object>> QUESTIONS = new CopyOnWriteArrayList<>();

    static void register() {
        StubServer.route(LessonTabApi::summary, "/al/aiResident/abstractAndParagraphSummary");
        StubServer.route(LessonTabApi::courseQuestions, "/faq/question/courseList");
    }

    /**
     * A test's own call: the AI service summarised the lesson video resourceId: its abstract, and the part from startMs
     * to endMs of the video under title with its content (one part a call, in order).
     */
    public static void summarize(long resourceId, String abstractText, long startMs, long endMs, String title,
                                 String content) {
        ABSTRACTS.put(resourceId, abstractText);
        PARTS.computeIfAbsent(resourceId, id -> new CopyOnWriteArrayList<>())
                .add(obj("title", title, "content", content, "start", startMs, "end", endMs));
    }

    /**
     * A test's own call: the user (by mobile) asked question about the lesson lessonId (a chapter) of goods goodsId, and
     * the teacher answered it (null: not answered yet).
     */
    public static void ask(String mobile, long goodsId, long lessonId, String question, String answer) {
        StubData.User user = StubServer.data().userByMobile(mobile);
        StubData.Chapter lesson = StubServer.data().chapter(lessonId);
        StubData.Category subject = StubServer.data().categories.get(StubServer.data().boxes.get(lesson.boxId).categoryId);
        QUESTIONS.add(obj("goodsId", goodsId, "lessonId", lessonId, "category_id", subject.id,
                "category_name", subject.name, "user_id", user.id, "user_name", user.nickname, "title", question,
                "content", obj("text", question), "status", answer == null ? 0 : 1,
                "question_answer", answer == null ? null : obj("content", obj("text", answer)),
                "created_time", System.currentTimeMillis()));
    }

    /** The summary of the lesson video resourceId: its abstract and parts, or none when the AI service made none. */
    private static Object summary(StubServer.Call call) {
        call.signedIn();
        long resourceId = call.getLong(0, "resourceId");
        if (StubServer.data().chapter(resourceId) == null) {
            return fail(BAD_REQUEST, "资源不存在");
        }
        if (!ABSTRACTS.containsKey(resourceId)) {
            return ok(null);
        }
        return ok(obj("abstractText", ABSTRACTS.get(resourceId), "paragraphList", PARTS.get(resourceId)));
    }

    /**
     * The questions asked about the lesson lessonId (its chapter, or its node on the study path) of the owned course
     * goodsId, newest first; without a lesson, those about the course's lessons in the subject categoryId (none: all).
     */
    private static Object courseQuestions(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        if (CourseApi.examOf(user, goodsId) == 0) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        long lessonId = call.getLong(0, "lessonId");
        StubData.Chapter lesson = StubServer.data().chapter(lessonId);
        if (lesson == null) {
            lesson = VideoApi.lessonOfPath(user, goodsId, lessonId);
        }
        long categoryId = call.getLong(0, "categoryId");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> q : QUESTIONS) {
            boolean asked = lessonId == 0 ? categoryId == 0 || ((Long) q.get("category_id")) == categoryId
                    : lesson != null && ((Long) q.get("lessonId")) == lesson.id;
            if (asked && ((Long) q.get("goodsId")) == goodsId) {
                list.add(0, q);
            }
        }
        return ok(list);
    }

    /** The subjects (id, name) of the course goodsId that have questions asked, in the order first asked. */
    static List<Object> faqCategories(long goodsId) {
        List<Object> list = new ArrayList<>();
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> q : QUESTIONS) {
            if (((Long) q.get("goodsId")) == goodsId && !ids.contains(q.get("category_id"))) {
                ids.add(q.get("category_id"));
                list.add(obj("id", q.get("category_id"), "name", q.get("category_name")));
            }
        }
        return list;
    }
}
