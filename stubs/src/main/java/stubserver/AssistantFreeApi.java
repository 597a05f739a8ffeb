/* Stand-in for the app's backend (part of the loopback server stand-in): the free assistant's page — its tabs, the
 * subjects of the exam asked for (StubData's categories under it), and the exam's course goods it recommends, each
 * with its course type (1 a free trial course, 0 a paid one, from its sale price). The chat itself is AssistantApi's. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class AssistantFreeApi {

    private AssistantFreeApi() {
    }

    static void register() {
        StubServer.route(AssistantFreeApi::categoryList, "/al/assistant/v2/free/categoryList");
        StubServer.route(AssistantFreeApi::goodsList, "/al/assistant/v2/free/goodsList");
    }

    private static StubData.Category exam(StubServer.Call call) {
        StubData.Category exam = StubServer.data().categories.get(call.getLong(0, "secondCategoryId"));
        return exam != null && exam.level == 2 ? exam : null;
    }

    private static Object categoryList(StubServer.Call call) {
        call.signedIn();
        StubData.Category exam = exam(call);
        if (exam == null) {
            return fail(Api.BAD_REQUEST, "考试不存在");
        }
        List<Object> list = new ArrayList<>();
        for (StubData.Category subject : StubServer.data().children(exam.id)) {
            list.add(obj("categoryId", subject.id, "categoryName", subject.name, "categoryAlias", subject.alias,
                    "categoryAliasOrName", subject.name, "secondCategoryId", exam.id, "secondCategoryName", exam.name));
        }
        return ok(list);
    }

    private static Object goodsList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        StubData.Category exam = exam(call);
        if (exam == null) {
            return fail(Api.BAD_REQUEST, "考试不存在");
        }
        List<Long> ids = new ArrayList<>();
        for (StubData.CourseGoods goods : StubServer.data().courseGoods.values()) {
            if (goods.secondCategoryId == exam.id) {
                ids.add(goods.id);
            }
        }
        List<Object> list = GoodsApi.goodsList(ids, user);
        for (Object item : list) {
            @SuppressWarnings("unchecked")
            Map<String, Object> goods = (Map<String, Object>) item;
            goods.put("courseType", Double.parseDouble(String.valueOf(goods.get("minSalePrice"))) == 0 ? 1 : 0);
        }
        return ok(list);
    }
}
