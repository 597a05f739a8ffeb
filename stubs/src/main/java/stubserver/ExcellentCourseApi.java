/* Stand-in for the app's backend (part of the loopback server stand-in): a recommendation activity's course, as
 * its detail page asks for it by the course's id — the course goods of that id: its name, price and sale price,
 * its content as the introduction and its selling points as the schedule; bought as the goods group of the same
 * id; its share picture is the course's picture among the banners (PopupApi draws it). Computed from StubData
 * and the request. */
package stubserver;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class ExcellentCourseApi {
    private ExcellentCourseApi() {
    }

    static void register() {
        StubServer.route(ExcellentCourseApi::recommend, "/tiku/recommend");
    }

    private static Object recommend(StubServer.Call call) {
        StubData.CourseGoods course = StubServer.data().courseGoods.get(call.getLong(-1, "id"));
        if (course == null) {
            return fail(Api.BAD_REQUEST, "课程不存在");
        }
        StringBuilder schedule = new StringBuilder();
        for (String point : course.sellPoints) {
            schedule.append("<p>").append(point).append("</p>");
        }
        return ok(obj("groupId", course.id, "lessonName", course.name, "price", Double.parseDouble(course.salePrice),
                "oldPrice", Double.parseDouble(course.price), "isDiscountedLimit", false, "marketingOpt", 0,
                "lessonIntroduce", "<p>" + course.content + "</p>", "curriculumSchedule", schedule.toString(),
                "shareImg", PopupApi.onThisHost(call, "http://127.0.0.1/banner/course" + course.id + ".png")));
    }
}
