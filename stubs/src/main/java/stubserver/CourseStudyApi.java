/* Stand-in for the app's backend (part of the loopback server stand-in): a course goods' trial lessons (the first
 * lessons of a course on sale, open to every signed-in user), and the CSPro course home of a course the
 * user owns — its subjects (the course exam's subjects, one product each), the days to the exam, whether the
 * admission assessment is offered; and the ids the invitation page asks for (the class teacher of a student's
 * course, and the marketing id each class teacher is bound to). Answers are
 * computed from the courses given, the data set and the request. */
package stubserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class CourseStudyApi {
    private CourseStudyApi() {
    }

    static void register() {
        StubServer.route(CourseStudyApi::trialLesson, "/tiku/temp_lesson");
        StubServer.route(CourseStudyApi::marketingBind, "/uc/marketing/getUserBindInfo");
        StubServer.route(CourseStudyApi::teacherOfStudent, "/assistSys/teacher/getTeacherIdByStudyId");
        StubServer.route(CourseStudyApi::userCategories, "/al/userCategory/list");
        StubServer.route(CourseStudyApi::isOpen, "/al/v3/isAlOpen");
        StubServer.route(CourseStudyApi::countDown, "/al/v3/getAlCountDown");
        StubServer.route(CourseStudyApi::evaluationEntry, "/al/userAssessment/evaluationEntry");
    }

    /** The class teacher (an app user id) of each exam's courses, and the marketing id each teacher is bound to. */
    static final Map<Long, Long> CLASS_TEACHERS = Map.of(101L, 5101L, 102L, 5102L, 201L, 5201L);
    private static final Map<Long, Long> MARKETING_IDS = Map.of(5101L, 8101L, 5102L, 8102L, 5201L, 8201L);

    /** The class teacher of the first course the student owns and may still study, else 0. */
    static long teacherOf(StubData.User student) {
        for (Map.Entry<Long, Long> exam : new java.util.TreeMap<>(CLASS_TEACHERS).entrySet()) {
            for (long goodsId : CourseApi.ownedGoods(student)) {
                if (CourseApi.examOf(student, goodsId) == exam.getKey()) {
                    return exam.getValue();
                }
            }
        }
        return 0;
    }

    /** The bind of a marketing id (cuid) or of a bound app user (buid): both ids, or null when neither is bound. */
    private static Object marketingBind(StubServer.Call call) {
        call.signedIn();
        long cuid = call.getLong(0, "cuid");
        long buid = call.getLong(0, "buid");
        for (Map.Entry<Long, Long> bind : MARKETING_IDS.entrySet()) {
            if (bind.getValue() == cuid || bind.getKey() == buid) {
                return ok(obj("cuid", bind.getValue(), "buid", bind.getKey()));
            }
        }
        return ok(null);
    }

    /** The class teacher of the student studentId (0 when the student owns no course that has one). */
    private static Object teacherOfStudent(StubServer.Call call) {
        call.signedIn();
        StubData.User student = StubServer.data().users.get(call.getLong(0, "studentId"));
        return ok(student == null ? 0 : teacherOf(student));
    }

    /** Trial lessons a course goods offers: lesson ids goodsId * 100 + 1 up to this. */
    static final int TRIAL_LESSONS = 2;

    /** A trial lesson (TempLesson): its course goods is lessonId / 100, its number lessonId % 100. */
    private static Object trialLesson(StubServer.Call call) {
        call.signedIn();
        long lessonId = call.getLong(0, "lessonId");
        StubData.CourseGoods goods = StubServer.data().courseGoods.get(lessonId / 100);
        long number = lessonId % 100;
        if (goods == null || number < 1 || number > TRIAL_LESSONS) {
            return fail(Api.BAD_REQUEST, "试听课不存在");
        }
        String url = "http://127.0.0.1/video/trial/" + lessonId + ".mp4";
        return ok(obj("lesson_id", lessonId, "title", goods.name + " 试听第" + number + "讲", "url", url,
                "download_url", url, "is_prelisten", 1));
    }

    /** A course's product of a subject: the goods id and the subject's place among its exam's subjects. */
    static long productId(long goodsId, StubData.Category subject) {
        return goodsId * 100 + StubServer.data().children(subject.parentId).indexOf(subject) + 1;
    }

    /** Whether the course goodsId is open to the user: owned and not expired. */
    private static Object isOpen(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return ok(CourseApi.examOf(user, call.getLong(0, "goodsId")) != 0);
    }

    /** Days from today to the date of the exam secondCategory; -1 when it has no date. */
    private static Object countDown(StubServer.Call call) {
        call.signedIn();
        String date = StubServer.data().examDates.get(call.getLong(0, "secondCategory"));
        long days = date == null ? -1 : Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(date)));
        return ok(obj("countDown", days, "csCategoryId", call.getLong(0, "categoryId")));
    }

    /**
     * The admission assessment of an owned course: offered while a subject of its exam has an assessment the user
     * has not taken (the paper of the first such subject), its report once the user has taken one.
     */
    private static Object evaluationEntry(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long exam = CourseApi.examOf(user, call.getLong(0, "goodsId"));
        if (exam == 0) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        long paperId = 0;
        boolean taken = false;
        for (StubData.Category subject : StubServer.data().children(exam)) {
            if (StubServer.data().assessedSubjects.contains(subject.id)) {
                if (StubServer.data().assessmentsTaken.getOrDefault(user.id, Set.of()).contains(subject.id)) {
                    taken = true;
                } else if (paperId == 0) {
                    paperId = AssessmentApi.paperId(subject.id);
                }
            }
        }
        return ok(obj("evaluationPaperId", paperId, "isShowAssessQuestionBtn", paperId != 0, "isShowAssessReportBtn", taken));
    }

    /** The subjects of the owned course goodsId (those of its exam), each with the course's product of it. */
    private static Object userCategories(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        long exam = CourseApi.examOf(user, goodsId);
        if (exam == 0) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        List<Object> list = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(exam)) {
            StubData.Category second = StubServer.data().categories.get(exam);
            list.add(obj("categoryId", subject.id, "categoryName", subject.name, "categoryAlias", subject.name,
                    "categoryAliasOrName", subject.name, "productId", productId(goodsId, subject),
                    "secondCategoryId", exam, "secondCategoryName", second.name, "isRemediationRequest", 0));
        }
        return ok(list);
    }
}
