/* Stand-in for the app's backend (part of the loopback server stand-in): the course site's pages and lists of
 * the shop: the course-site index (a page with each exam's course channel), and an exam's course goods. */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Api.ok;

final class ShopApi {
    private ShopApi() {
    }

    static void register() {
        StubServer.route(ShopApi::courseSite, "/ke/class");
        StubServer.route(ShopApi::examGoods, "/mobile/v2/goods/getGoodsGroupList");
    }

    /** The course site's index: a link to the course channel of each exam that has goods on sale. */
    private static Object courseSite(StubServer.Call call) {
        StubData data = StubServer.data();
        StringBuilder html = new StringBuilder("<html><head><title>选课中心</title></head><body><h1>选课中心</h1>");
        List<Long> exams = new ArrayList<>();
        for (StubData.CourseGoods goods : data.courseGoods.values()) {
            StubData.Category exam = data.categories.get(goods.secondCategoryId);
            if (exam != null && !exams.contains(exam.id)) {
                exams.add(exam.id);
                html.append("<p><a href=\"http://m.courses.example/ke/class/channel?examId=").append(exam.id).append("\">")
                        .append(exam.name).append("</a></p>");
            }
        }
        return new WebPages.Page(200, html.append("</body></html>").toString());
    }

    /** The course goods of an exam (second_category), rows of them from "from". */
    private static Object examGoods(StubServer.Call call) {
        long exam = call.getLong(0, "second_category", "secondCategory");
        int from = (int) call.getLong(0, "from");
        int rows = (int) call.getLong(20, "rows");
        List<Long> ids = new ArrayList<>();
        for (StubData.CourseGoods goods : StubServer.data().courseGoods.values()) {
            if (goods.secondCategoryId == exam) {
                ids.add(goods.id);
            }
        }
        ids = ids.subList(Math.min(from, ids.size()), Math.min(from + Math.max(rows, 0), ids.size()));
        return ok(GoodsApi.goodsList(ids, call.user()));
    }
}
