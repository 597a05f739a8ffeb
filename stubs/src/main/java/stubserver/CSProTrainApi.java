/* Stand-in for the app's backend (part of the loopback server stand-in): the training camp (集训带学) of a CSPro course.
 * An exam's courses come with the camp when the data set holds one for the exam; a user who owns such a course is
 * in the camp. The questions to brush are those of a subject's chapters (a chapter is also its own knowledge point
 * in the data set), each with the user's state in it (as the course's study counts it); all, the wrong ones or the
 * collected ones.
 * Answers are computed from the courses given, the data set, the user's answers and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class CSProTrainApi {
    private CSProTrainApi() {
    }

    /** The exams whose courses come with a training camp: 初级会计职称. */
    private static final Set<Long> CAMP_EXAMS = Set.of(101L);

    static void register() {
        StubServer.route(CSProTrainApi::activated, "/uc/study/qryTrainUserIsActivate");
        StubServer.route(CSProTrainApi::questions, "/al/userKnowledge/questions");
    }

    /** Whether the courses of the exam come with the training camp. */
    static boolean hasCamp(long exam) {
        return CAMP_EXAMS.contains(exam);
    }

    /** Whether the user is in the camp of the course goodsId: owns it, may still study it, and it comes with one. */
    private static Object activated(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long exam = CourseApi.examOf(user, call.getLong(0, "goodsId"));
        return exam == 0 ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(hasCamp(exam));
    }

    /** Whether categoryId is a subject of the exam of a course the user owns. */
    private static boolean ownedSubject(StubData.User user, long categoryId) {
        for (long goodsId : CourseApi.ownedGoods(user)) {
            long exam = CourseApi.examOf(user, goodsId);
            for (StubData.Category subject : StubServer.data().children(exam)) {
                if (exam != 0 && subject.id == categoryId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The questions of the chapter (objType 1, 2) or knowledge point (3) objId of the subject categoryId, of the kind
     * questionType (0 all, 1 wrong, 2 collected), each with its state as the course's study counts it: 0 not studied,
     * 1 mastered, 2 studied and not mastered (wrong).
     */
    private static Object questions(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long categoryId = call.getLong(0, "categoryId");
        if (!ownedSubject(user, categoryId)) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        long objId = call.getLong(0, "objId");
        long objType = call.getLong(0, "objType");
        long type = call.getLong(0, "questionType");
        StubData.Chapter chapter = null;
        for (StubData.Chapter c : StubServer.data().chaptersOf(categoryId)) {
            chapter = c.id == objId ? c : chapter;
        }
        if (chapter == null || objType < 1 || objType > 3 || type < 0 || type > 2) {
            return fail(Api.BAD_REQUEST, "章节不存在");
        }
        Map<Long, Long> collected = StubServer.data().favorites.getOrDefault(user.id, Map.of());
        List<Object> list = new ArrayList<>();
        for (StubData.Question q : chapter.questions) {
            int state = CSProStudyApi.mastered(user, q) ? 1 : CSProStudyApi.studied(user, q) ? 2 : 0;
            if (type == 0 || (type == 1 && state == 2) || (type == 2 && collected.containsKey(q.id))) {
                list.add(obj("questionId", q.id, "content", q.content, "state", state));
            }
        }
        return ok(list);
    }
}
