/* Stand-in for the app's backend (part of the loopback server stand-in): the home feed's goods, recommendation and
 * material cards of an exam — its strategies (a goods-group strategy where the exam has course goods), the ids of
 * its course goods, the recommendation list of those goods, and the exam's material packs with whether the user
 * received each. Answers are computed from StubData and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class HomeCardApi {
    private HomeCardApi() {
    }

    static void register() {
        StubServer.route(HomeCardApi::strategies, "/app/home/v2/getStrategyList");
        StubServer.route(HomeCardApi::goodsIds, "/app/home/v1/getTkGoodsGroupIdList");
        StubServer.route(HomeCardApi::recommendations, "/op/recommend/getList");
        StubServer.route(HomeCardApi::materialActivities, "/wxapp/activity/ziliao/app_activity_list");
    }

    /** The ids of the exam's course goods, in order. */
    private static List<Long> goodsOf(long exam) {
        List<Long> ids = new ArrayList<>();
        for (StubData.CourseGoods g : StubServer.data().courseGoods.values()) {
            if (g.secondCategoryId == exam) {
                ids.add(g.id);
            }
        }
        return ids;
    }

    /** Strategy type 1: the exam's goods group, shown where the exam has course goods. */
    private static Object strategies(StubServer.Call call) {
        long exam = call.getLong(0, "secondCategory");
        List<Object> list = new ArrayList<>();
        if (!goodsOf(exam).isEmpty()) {
            list.add(obj("id", exam * 10 + 1, "name", "推荐课程", "strategyBelongExam", String.valueOf(exam),
                    "strategySortNum", 1, "strategyTop", goodsOf(exam).size(), "strategyType", 1));
        }
        return ok(list);
    }

    /** The exam's goods ids; a strategy's top (strategyTop) keeps that many. */
    private static Object goodsIds(StubServer.Call call) {
        List<Long> ids = goodsOf(call.getLong(0, "secondCategory"));
        long top = call.getLong(ids.size(), "strategyTop");
        List<Object> list = new ArrayList<>();
        for (long id : ids.subList(0, (int) Math.min(ids.size(), Math.max(0, top)))) {
            list.add(obj("id", id));
        }
        return ok(list);
    }

    /** One goods-group entry (type 1) for each of the exam's course goods, with the goods as the app lists them. */
    private static Object recommendations(StubServer.Call call) {
        List<Object> list = new ArrayList<>();
        for (Object goods : GoodsApi.goodsList(goodsOf(call.getLong(0, "secondCategory")), call.user())) {
            java.util.Map<?, ?> g = (java.util.Map<?, ?>) goods;
            list.add(obj("type", 1, "objId", g.get("id"), "objName", g.get("name"), "title", "热门课程",
                    "goodsGroup", goods));
        }
        return ok(list);
    }

    /** The material packs of the exam (category_id) and whether the user received each (userGroupStatus 1). */
    private static Object materialActivities(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long exam = call.getLong(0, "category_id");
        Set<Long> mine = StubServer.data().userPacks.getOrDefault(user.id, Set.of());
        List<Object> list = new ArrayList<>();
        for (StubData.MaterialPack pack : StubServer.data().materialPacks.values()) {
            if (pack.secondCategoryId == exam) {
                list.add(obj("id", pack.id, "activityName", pack.name, "categoryId", exam,
                        "openGroupNum", pack.documents.size(), "userGroupStatus", mine.contains(pack.id) ? 1 : 0));
            }
        }
        return ok(obj("id", exam, "list", list));
    }
}
