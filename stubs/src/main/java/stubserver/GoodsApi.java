/* Stand-in for the app's backend (part of the loopback server stand-in): course goods groups, listed by the
 * recommendation group that holds them or by their ids, and the agreement of a paid order's goods: its page and
 * its signing (kept with the signer's form; data 0 when signed). Whether
 * the user has bought one is read from the paid orders: MallApi keeps every order unpaid, and only a test's own
 * call (paidOrder) adds a paid one. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class GoodsApi {
    private GoodsApi() {
    }

    static void register() {
        StubServer.route(GoodsApi::groupList, "/goods/getGoodsGroupList");
        StubServer.route(GoodsApi::byIds, "/app/home/v1/getGoodsGroupByIds");
        StubServer.route(GoodsApi::agreementPage, "/mobile/v2/agreement/detail");
        StubServer.route(GoodsApi::signAgreement, "/mobile/v2/agreement/sign");
    }

    /** The title of the agreement that comes with bought course goods. */
    static final String AGREEMENT_TITLE = "课程服务协议";

    /** A test's own purchase: an order of the goods, paid, for the user of mobile; gives the order id. */
    public static long paidOrder(String mobile, long goodsId) {
        StubData data = StubServer.data();
        StubData.User user = data.userByMobile(mobile);
        if (user == null || !data.courseGoods.containsKey(goodsId)) {
            throw new IllegalArgumentException("no such user or goods");
        }
        synchronized (data.orders) {
            long orderId = 700001 + data.orders.size();
            data.orders.add(orderId + "," + user.id + "," + goodsId + ",paid");
            return orderId;
        }
    }

    /** The name of course goods, or null. */
    static String goodsName(long goodsId) {
        StubData.CourseGoods goods = StubServer.data().courseGoods.get(goodsId);
        return goods == null ? null : goods.name;
    }

    /** The agreement of a paid order (aid "orderId-goodsId"): its title, the goods, the order and the user's account. */
    private static Object agreementPage(StubServer.Call call) {
        StubData.User user = call.user();
        String[] aid = String.valueOf(call.get("aid")).split("-");
        if (user == null || aid.length != 2 || !paidOrderOf(user, aid[0], aid[1])) {
            return new WebPages.Page(404, "<html><head><title>协议不存在</title></head><body><p>协议不存在</p></body></html>");
        }
        String mobile = user.mobile.substring(0, 3) + "****" + user.mobile.substring(7);
        List<String> signer = StubServer.data().signedAgreements.get(aid[0] + "-" + aid[1]);
        return new WebPages.Page(200, "<html><head><title>" + AGREEMENT_TITLE + "</title></head><body><h1>" + AGREEMENT_TITLE
                + "</h1><p>课程：" + goodsName(Long.parseLong(aid[1])) + "</p><p>订单号：" + aid[0] + "</p><p>学员账号：" + mobile
                + "</p><p>" + (signer == null ? "未签署" : "签署人：" + signer.get(0)) + "</p></body></html>");
    }

    /** Signs the agreement of the user's paid order once; every field of the form is needed. */
    private static Object signAgreement(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String[] aid = String.valueOf(call.get("id")).split("-");
        if (aid.length != 2 || !paidOrderOf(user, aid[0], aid[1]) || !aid[0].equals(call.get("order_id"))
                || !aid[1].equals(call.get("goods_id"))) {
            return fail(Api.BAD_REQUEST, "协议不存在");
        }
        List<String> form = new ArrayList<>();
        for (String field : new String[]{"name", "idcard", "address", "phone", "email"}) {
            if (call.get(field) == null) {
                return fail(Api.BAD_REQUEST, "请填写完整的签署信息");
            }
            form.add(call.get(field));
        }
        if (StubServer.data().signedAgreements.putIfAbsent(aid[0] + "-" + aid[1], form) != null) {
            return fail(Api.BAD_REQUEST, "协议已签署");
        }
        return ok(0);
    }

    private static boolean paidOrderOf(StubData.User user, String orderId, String goodsId) {
        for (String order : StubServer.data().orders) {
            String[] fields = order.split(",");
            if (fields[0].equals(orderId) && fields[1].equals(String.valueOf(user.id)) && "paid".equals(fields[fields.length - 1])) {
                for (int i = 2; i < fields.length - 1; i++) {
                    if (fields[i].trim().equals(goodsId)) {
                        return true;
                    }
                }
            }
        }
        return false;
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

    /** The goods named by id: course goods, or a goods group (as a paid circle is sold with) standing for its goods. */
    private static Object byIds(StubServer.Call call) {
        List<Long> ids = new ArrayList<>();
        for (String id : String.valueOf(call.get("goodsGroupIds", "ids")).split(",")) {
            try {
                long goodsId = Long.parseLong(id.trim());
                ids.addAll(StubServer.data().goodsGroups.getOrDefault(String.valueOf(goodsId), List.of(goodsId)));
            } catch (NumberFormatException ignored) {
                // not a goods id
            }
        }
        return ok(goodsList(ids, call.user()));
    }

    static List<Object> goodsList(List<Long> ids, StubData.User user) {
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
    static boolean paid(StubData data, StubData.User user, long goodsId) {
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
