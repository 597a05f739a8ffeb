/* Stand-in for the app's backend (part of the loopback server stand-in): course goods groups, listed by the
 * recommendation group that holds them or by their ids. Whether the user has bought one is read from the paid
 * orders (MallApi keeps every order unpaid). */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class GoodsApi {
    private GoodsApi() {
    }

    static void register() {
        StubServer.route(GoodsApi::groupList, "/goods/getGoodsGroupList");
        StubServer.route(GoodsApi::byIds, "/app/home/v1/getGoodsGroupByIds");
    }

    /** The goods of the recommendation groups named by groupId (comma separated), each once, in the groups' order. */
    private static Object groupList(StubServer.Call call) {
        String groups = call.get("groupId", "groupIds");
        if (groups == null) {
            return fail(Api.BAD_REQUEST, "缺少推荐组");
        }
        List<Long> ids = new ArrayList<>();
        for (String group : groups.split(",")) {
            for (long id : StubServer.data().goodsGroups.getOrDefault(group.trim(), List.of())) {
                if (!ids.contains(id)) {
                    ids.add(id);
                }
            }
        }
        return ok(goodsList(ids, call.user()));
    }

    private static Object byIds(StubServer.Call call) {
        List<Long> ids = new ArrayList<>();
        for (String id : String.valueOf(call.get("goodsGroupIds", "ids")).split(",")) {
            try {
                ids.add(Long.parseLong(id.trim()));
            } catch (NumberFormatException ignored) {
                // not a goods id
            }
        }
        return ok(goodsList(ids, call.user()));
    }

    private static List<Object> goodsList(List<Long> ids, StubData.User user) {
        StubData data = StubServer.data();
        List<Object> list = new ArrayList<>();
        for (long id : ids) {
            StubData.CourseGoods g = data.courseGoods.get(id);
            if (g == null) {
                continue;
            }
            StubData.Category exam = data.categories.get(g.secondCategoryId);
            Map<String, Object> json = obj("id", g.id, "name", g.name, "secondCategory", String.valueOf(g.secondCategoryId),
                    "secondCategoryName", exam == null ? "" : exam.name, "minPrice", g.price, "minSalePrice", g.salePrice,
                    "sellPoint", g.sellPoints, "isSellPointNotEmpty", !g.sellPoints.isEmpty(), "content", g.content,
                    "isDiscountPrice", !g.price.equals(g.salePrice), "hasBought", user != null && paid(data, user, g.id));
            list.add(json);
        }
        return list;
    }

    /** Orders are "orderId,userId,goods...,unpaid" or ",paid". */
    private static boolean paid(StubData data, StubData.User user, long goodsId) {
        for (String order : data.orders) {
            String[] fields = order.split(",");
            if (fields[1].equals(String.valueOf(user.id)) && "paid".equals(fields[fields.length - 1])) {
                for (int i = 2; i < fields.length - 1; i++) {
                    if (fields[i].trim().equals(String.valueOf(goodsId))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
