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
    }

    /** The course goods of schedule scheduleId (a goods' schedule has the goods' id) if the user bought it (a paid
     *  order) or was given it; else null. */
    private static StubData.CourseGoods bought(StubData.User user, long goodsId) {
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
