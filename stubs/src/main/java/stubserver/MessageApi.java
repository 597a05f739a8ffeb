/* Stand-in for the app's backend (part of the loopback server stand-in): the message centre. The messages
 * sent to a user are listed with the pop-up messages and read one by one by id. */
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
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long id = call.getLong(-1, "id");
        List<Object> list = new ArrayList<>();
        for (Object message : messagesOf(user)) {
            if (((Map<?, ?>) message).get("id").equals(id)) {
                list.add(message);
            }
        }
        return ok(list);
    }
}
