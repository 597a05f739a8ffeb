/* Stand-in for the app's backend (part of the loopback server stand-in): the message centre and the user's
 * agreements. The messages sent to a user are listed with the pop-up messages and read one by one by id. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class MessageApi {
    private MessageApi() {
    }

    static void register() {
        StubServer.route(MessageApi::message, "/msgcenter/getMessageList");
        StubServer.route(MessageApi::agreements, "/uc/v2/study/agreement/getUserAgreementList");
    }

    /** Sends a message to the user with this mobile (type 1 announcement, 2 notice; bodyType 1 opens the detail,
     * 2 and 3 the link in body); returns its id. */
    public static synchronized long send(String mobile, int type, int bodyType, String title, String content,
                                         String body) {
        StubData data = StubServer.data();
        StubData.User user = data.userByMobile(mobile);
        long id = 900000 + data.messages.size();
        data.messages.add(obj("uid", user.id, "id", id, "type", type, "bodyType", bodyType, "title", title,
                "content", content, "body", body, "haveBody", body != null && !body.isEmpty(), "isReaded", false));
        return id;
    }

    /** The messages sent to the user, oldest first. */
    static synchronized List<Object> messagesOf(StubData.User user) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> message : StubServer.data().messages) {
            if (user != null && message.get("uid").equals(user.id)) {
                list.add(message);
            }
        }
        return list;
    }

    /** The message with this id, as a one-item list, when it was sent to the signed-in user. */
    private static Object message(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long id = call.getLong(-1, "id");
        List<Object> list = new ArrayList<>();
        for (Object message : messagesOf(user)) {
            if (((Map<?, ?>) message).get("id").equals(id)) {
                list.add(message);
            }
        }
        return ok(list);
    }

    /** The agreements of the user's paid orders, one for each goods bought; code 50001 when there is none. Orders
     * are "orderId,userId,goods...,unpaid" (MallApi) and nothing here pays one, so a user holds none. */
    private static Object agreements(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goods_id", "goodsId");
        List<Object> list = new ArrayList<>();
        for (String order : StubServer.data().orders) {
            String[] fields = order.split(",");
            if (!fields[1].equals(String.valueOf(user.id)) || "unpaid".equals(fields[fields.length - 1])) {
                continue;
            }
            for (int i = 2; i < fields.length - 1; i++) {
                long goods = Long.parseLong(fields[i].trim());
                if (goodsId <= 0 || goods == goodsId) {
                    list.add(agreement(Long.parseLong(fields[0]), goods, user));
                }
            }
        }
        return list.isEmpty() ? fail(50001, "暂无协议") : ok(list);
    }

    /** The agreement of a goods of a paid order, as the agreement lists give it: signed or not. */
    static Map<String, Object> agreement(long orderId, long goods, StubData.User user) {
        boolean signed = StubServer.data().signedAgreements.containsKey(orderId + "-" + goods);
        return obj("aid", orderId + "-" + goods, "orderId", orderId, "goodsId", goods, "status", signed ? 1 : 0,
                "isSigned", signed, "second_category", user.secondCategoryId, "title", GoodsApi.AGREEMENT_TITLE,
                "goodsName", GoodsApi.goodsName(goods));
    }
}
