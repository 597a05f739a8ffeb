/* Stand-in for the app's backend (part of the loopback server stand-in): what the CSPro lesson page asks besides
 * its videos (VideoApi): a lesson video's subtitles, the course's class QR code (its exam's class teacher), the
 * recommendation-score (NPS) prompt and the scores given, whether a course goods has a feature, and the user's study
 * status of a subject's lessons. Answers are computed from the courses given, the data set, the study logs kept and
 * the request. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static stubserver.Api.BAD_REQUEST;
import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class LessonPageApi {
    private LessonPageApi() {
    }

    /** user id -> "goodsId:productId" -> the recommendation score (0-10) given. */
    private static final Map<Long, Map<String, Long>> NPS_SCORES = new ConcurrentHashMap<>();

    static void register() {
        StubServer.route(LessonPageApi::subtitle, "/uc/study/resource/subTitle");
        StubServer.route(LessonPageApi::courseQrCode, "/uc/v2/study/course/getCourseQrcode");
        StubServer.route(LessonPageApi::npsPopup, "/uc/study/judgeUserNpsPopup");
        StubServer.route(LessonPageApi::saveNps, "/uc/study/saveUserNpsEvaluate");
        StubServer.route(LessonPageApi::hasFeature, "/uc/study/goods/hasFeature");
        StubServer.route(LessonPageApi::studyStatus, "/al/userKnowledge/status");
    }

    /** The subtitles of a lesson video, or none when the video has none. */
    private static Object subtitle(StubServer.Call call) {
        call.signedIn();
        long resourceId = call.getLong(0, "resourceId");
        if (StubServer.data().chapter(resourceId) == null) {
            return fail(BAD_REQUEST, "资源不存在");
        }
        String text = StubServer.data().lessonSubtitles.get(resourceId);
        return ok(text == null ? null : obj("subTitle", text));
    }

    /** The QR code of the class teacher of the exam secondCategory, for a user who owns a course of that exam. */
    private static Object courseQrCode(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long exam = call.getLong(0, "secondCategory");
        Long teacher = CourseStudyApi.CLASS_TEACHERS.get(exam);
        for (long goodsId : CourseApi.ownedGoods(user)) {
            if (teacher != null && CourseApi.examOf(user, goodsId) == exam) {
                return ok(PopupApi.onThisHost(call, "http://127.0.0.1/banner/teacher" + teacher + ".png"));
            }
        }
        return ok(null);
    }

    /**
     * Whether to ask the user's recommendation score for the product productId of goods goodsId: once the user has
     * finished a lesson of it (by curDate), until the user has given a score for it.
     */
    private static Object npsPopup(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        long productId = call.getLong(0, "productId");
        StubData.Category subject = VideoApi.subjectOf(user, goodsId, productId);
        if (subject == null) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        if (NPS_SCORES.getOrDefault(user.id, Map.of()).containsKey(goodsId + ":" + productId)) {
            return ok(false);
        }
        long curDate = call.getLong(System.currentTimeMillis(), "curDate");
        for (StubData.Chapter lesson : StubServer.data().chaptersOf(subject.id)) {
            if (VideoApi.lessonComplete(user, lesson.id) && VideoApi.lessonStudiedAt(user, lesson.id) <= curDate) {
                return ok(true);
            }
        }
        return ok(false);
    }

    /** A recommendation score (0-10) for the product productId of goods goodsId the user owns. */
    private static Object saveNps(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        long productId = call.getLong(0, "productId");
        long score = call.getLong(-1, "recommendValue");
        if (VideoApi.subjectOf(user, goodsId, productId) == null) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        if (score < 0 || score > 10) {
            return fail(BAD_REQUEST, "请选择0到10分");
        }
        NPS_SCORES.computeIfAbsent(user.id, id -> new ConcurrentHashMap<>()).put(goodsId + ":" + productId, score);
        return ok(true);
    }

    /** Whether the course goods goodsId, which the user owns, includes the feature asked. */
    private static Object hasFeature(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        if (CourseApi.examOf(user, goodsId) == 0) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        String feature = call.get("feature");
        return ok(StubServer.data().goodsFeatures.getOrDefault(goodsId, Set.of()).contains(feature));
    }

    /**
     * The user's study status of each lesson of the subject categoryId in product productId (goods productId / 100):
     * 0 not started, 1 started, 2 finished.
     */
    private static Object studyStatus(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long productId = call.getLong(0, "productId");
        StubData.Category subject = VideoApi.subjectOf(user, productId / 100, productId);
        if (subject == null || subject.id != call.getLong(0, "categoryId")) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        List<Object> list = new ArrayList<>();
        for (StubData.Chapter lesson : StubServer.data().chaptersOf(subject.id)) {
            int status = VideoApi.lessonComplete(user, lesson.id) ? 2 : VideoApi.lessonStudiedAt(user, lesson.id) > 0 ? 1 : 0;
            list.add(obj("resourceId", lesson.id, "resourceName", VideoApi.lessonName(lesson), "status", status));
        }
        return ok(list);
    }
}
