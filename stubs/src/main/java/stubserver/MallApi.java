/* Stand-in for the app's backend (part of the loopback server stand-in): the mall's orders. An order
 * placed for goods on sale is kept unpaid; nothing here ever pays it. */
package stubserver;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class MallApi {
    private MallApi() {
    }

    static void register() {
        StubServer.route(MallApi::purchase, "/buy/order/purchase");
    }

    /** Places an order for the goods named (ids, comma separated); each must be on sale (a Plus card's goods or a
     *  course's). The order stays unpaid. */
    private static Object purchase(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String goods = call.get("goods");
        if (goods == null) {
            return fail(Api.BAD_REQUEST, "商品不存在");
        }
        for (String id : goods.split(",")) {
            try {
                long goodsId = Long.parseLong(id.trim());
                if (!HomeApi.goodsById.containsKey(goodsId) && !StubServer.data().courseGoods.containsKey(goodsId)) {
                    return fail(Api.BAD_REQUEST, "商品不存在");
                }
            } catch (NumberFormatException e) {
                return fail(Api.BAD_REQUEST, "商品不存在");
            }
        }
        StubData data = StubServer.data();
        synchronized (data.orders) {
            long orderId = 700001 + data.orders.size();
            data.orders.add(orderId + "," + user.id + "," + goods + ",unpaid");
            return ok(obj("orderId", orderId, "payStatus", 0));
        }
    }
}
