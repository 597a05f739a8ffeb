/* Stand-in for the app's backend (part of the loopback server stand-in): a bought course's study page (its detail:
 * the exam, until when it may be studied, one product a subject of the exam with a lesson a chapter; the user's
 * progress from the lesson study logs) and the services that come with it. */
package stubserver;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

final class GoodsStudyApi {
    private GoodsStudyApi() {
    }

    static void register() {
        StubServer.route(GoodsStudyApi::courseDetail, "/uc/study/getScheduleCourseDetail");
        StubServer.route(GoodsStudyApi::studyReport, "/uc/study/getStudyReport");
        StubServer.route(GoodsStudyApi::services, "/uc/study/getServiceVoList");
        StubServer.route(GoodsStudyApi::goodsText, "/uc/study/getGoodsText");
        StubServer.route(GoodsStudyApi::homeworkCourses, "/uc/study/getHomeworkProdList");
        StubServer.route(GoodsStudyApi::homeworkLessons, "/uc/study/getHomeworkLessonFinishState");
    }

    /** The course goods of schedule scheduleId (a goods' schedule has the goods' id) if the user bought it (a paid
     *  order) or was given it; else null. */
    static StubData.CourseGoods bought(StubData.User user, long goodsId) {
        StubData.CourseGoods goods = StubServer.data().courseGoods.get(goodsId);
        return goods != null && (GoodsApi.paid(StubServer.data(), user, goodsId) || CourseApi.owns(user, goodsId))
                ? goods : null;
    }

    /** The goods, its exam, the exam's date as the end of study, and its products: one a subject, its chapters the
     *  lessons. */
    private static Object courseDetail(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.CourseGoods goods = bought(user, call.getLong(0, "scheduleId"));
        if (goods == null) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        StubData data = StubServer.data();
        List<Object> products = new ArrayList<>();
        for (StubData.Category subject : data.children(goods.secondCategoryId)) {
            products.add(obj("productId", CourseStudyApi.productId(goods.id, subject), "categoryId", subject.id, "name", subject.name,
                    "lessonCount", data.chaptersOf(subject.id).size()));
        }
        String examDate = data.examDates.get(goods.secondCategoryId);
        long endTime = examDate == null ? 0
                : LocalDate.parse(examDate).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        return ok(obj("goodsId", goods.id, "goodsName", goods.name,
                "secondCategoryName", data.categories.get(goods.secondCategoryId).name, "endTime", endTime,
                "productList", products));
    }

    /** The bought goods' courses with homework in the subject categoryId (0: every subject): a product a subject, its
     *  lessons the chapters that have questions. */
    private static Object homeworkCourses(StubServer.Call call) {
        StubData.CourseGoods goods = bought(call.signedIn(), call.getLong(0, "goodsId"));
        if (goods == null) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        long categoryId = call.getLong(0, "categoryId");
        List<Object> list = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(goods.secondCategoryId)) {
            java.util.StringJoiner lessons = new java.util.StringJoiner(",");
            for (StubData.Chapter chapter : StubServer.data().chaptersOf(subject.id)) {
                if (!chapter.questions.isEmpty()) {
                    lessons.add(String.valueOf(chapter.id));
                }
            }
            if ((categoryId == 0 || subject.id == categoryId) && lessons.length() > 0) {
                list.add(obj("productId", CourseStudyApi.productId(goods.id, subject), "productName", subject.name,
                        "totalLessonIds", lessons.toString()));
            }
        }
        return ok(list);
    }

    /** The lessons lessonIds of the goods' course productId, each with its homework (its chapter's questions), how many
     *  of them the user has answered in the goods and the percent answered right, and status 2 once the user handed the
     *  lesson's homework in. */
    private static Object homeworkLessons(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.CourseGoods goods = bought(user, call.getLong(0, "goodsId"));
        long productId = call.getLong(0, "productId");
        StubData.Category course = null;
        for (StubData.Category subject : goods == null ? List.<StubData.Category>of() : StubServer.data().children(goods.secondCategoryId)) {
            course = CourseStudyApi.productId(goods.id, subject) == productId ? subject : course;
        }
        if (course == null) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        List<Object> lessons = new ArrayList<>();
        for (StubData.Chapter chapter : StubServer.data().chaptersOf(course.id)) {
            if (!("," + call.get("lessonIds") + ",").contains("," + chapter.id + ",")) {
                continue;
            }
            List<Long> questionIds = new ArrayList<>();
            int answered = 0;
            int right = 0;
            synchronized (QuestionSetApi.answers) {
                for (StubData.Question question : chapter.questions) {
                    questionIds.add(question.id);
                    long[] answer = QuestionSetApi.answers.getOrDefault(user.id, java.util.Map.of()).get(question.id);
                    answered += answer != null && answer[0] == goods.id ? 1 : 0;
                    right += answer != null && answer[0] == goods.id && answer[2] == 1 ? 1 : 0;
                }
            }
            String answerId = QuestionSetApi.lessonAnswerId(user.id, goods.id, productId, chapter.id);
            lessons.add(obj("lessonId", chapter.id, "lessonName", VideoApi.lessonName(chapter), "productId", productId,
                    "questionIds", questionIds, "totalCount", questionIds.size(), "finishCount", answered,
                    "accuracy", questionIds.isEmpty() ? 0 : right * 100 / questionIds.size(),
                    "status", answerId == null ? 0 : 2, "lastUserHomeworkIdStr", answerId));
        }
        return ok(obj("productType", 0, "categoryId", course.id, "goodsId", goods.id, "productName", course.name,
                "secondCategory", goods.secondCategoryId, "lessonBeanList", lessons));
    }

    /** What the bought goods goodsNo holds, as its sale page describes it. */
    private static Object goodsText(StubServer.Call call) {
        StubData.CourseGoods goods = bought(call.signedIn(), call.getLong(0, "goodsNo"));
        return goods == null ? fail(Api.BAD_REQUEST, "课程尚未开通") : ok(goods.content);
    }

    /** The user's progress in the course: its lessons finished of all, and the lesson last studied. */
    private static Object studyReport(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.CourseGoods goods = bought(user, call.getLong(0, "scheduleId"));
        if (goods == null) {
            return fail(Api.BAD_REQUEST, "课程尚未开通");
        }
        StubData data = StubServer.data();
        int lessons = 0;
        int finished = 0;
        long lastTime = 0;
        String lastLesson = null;
        for (StubData.Category subject : data.children(goods.secondCategoryId)) {
            for (StubData.Chapter chapter : data.chaptersOf(subject.id)) {
                lessons++;
                if (VideoApi.lessonComplete(user, chapter.id)) {
                    finished++;
                }
                long time = VideoApi.lessonStudiedAt(user, chapter.id);
                if (time > lastTime) {
                    lastTime = time;
                    lastLesson = VideoApi.lessonName(chapter);
                }
            }
        }
        return ok(obj("finishedLessonCount", finished, "lessonCount", lessons, "lastLessonName", lastLesson));
    }

    /** The services of a course the user bought (goodsId): free restudy, which may be asked for once its exam has
     *  passed, and teachers' answers while the course may be studied (until its exam; a given course until its end). */
    private static Object services(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        StubData.CourseGoods goods = bought(user, goodsId);
        if (goods == null) {
            return fail(Api.BAD_REQUEST, "课程不存在");
        }
        String examDate = StubServer.data().examDates.get(goods.secondCategoryId);
        boolean examPassed = examDate != null && LocalDate.parse(examDate).isBefore(LocalDate.now());
        boolean studying = !examPassed && (GoodsApi.paid(StubServer.data(), user, goodsId)
                || CourseApi.examOf(user, goodsId) != 0);
        List<Object> list = new ArrayList<>();
        list.add(obj("serviceType", 1, "name", "免费重学", "description", "考试未通过，可免费重学下一考期的课程",
                "statusText", examPassed ? "可申请" : "考试（" + (examDate == null ? "待定" : examDate) + "）后可申请"));
        list.add(obj("serviceType", 2, "name", "老师答疑", "description", "课程学习期间，老师解答学习中的问题",
                "statusText", studying ? "服务中" : "已结束"));
        return ok(list);
    }
}
