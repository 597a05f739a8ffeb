/* Stand-in for the app's backend (part of the loopback server stand-in): materials — the user's mini-program
 * id, the material packs the user has received and a pack's documents. Answers are computed from StubData and
 * the request. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Api.NOT_SIGNED_IN;
import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class MaterialApi {
    private MaterialApi() {
    }

    static void register() {
        StubServer.route(MaterialApi::openId, "/wxapp/activity/ziliao/get_wxapp_openid");
        StubServer.route(MaterialApi::userPacks, "/wxapp/activity/ziliao/get_app_user_pack");
        StubServer.route(MaterialApi::documents, "/wxapp/activity/ziliao/get_documents");
    }

    /** The signed-in user's id in the materials mini-program, the same for the user every time. */
    static String openIdOf(StubData.User user) {
        return "o" + Long.toHexString(user.id * 7919 + 104729);
    }

    private static Object openId(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return ok(obj("openid", openIdOf(user)));
    }

    /** The packs the user (token and open_id, which must agree) has received, with their exam's name. */
    private static Object userPacks(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null || !openIdOf(user).equals(call.get("open_id"))) {
            return fail(NOT_SIGNED_IN, "请先登录");
        }
        List<Object> list = new ArrayList<>();
        for (Long id : StubServer.data().userPacks.getOrDefault(user.id, Set.of())) {
            StubData.MaterialPack pack = StubServer.data().materialPacks.get(id);
            StubData.Category exam = StubServer.data().categories.get(pack.secondCategoryId);
            list.add(obj("id", pack.id, "packName", pack.name, "categoryName", exam == null ? "" : exam.name));
        }
        return ok(list);
    }

    /** The documents of pack pid, for a user who has received it; each downloads from this server. */
    private static Object documents(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long pid = call.getLong(0, "pid");
        StubData.MaterialPack pack = StubServer.data().materialPacks.get(pid);
        if (pack == null || !StubServer.data().userPacks.getOrDefault(user.id, Set.of()).contains(pid)) {
            return fail(Api.BAD_REQUEST, "未领取该资料");
        }
        List<Object> list = new ArrayList<>();
        int n = 1;
        for (Map.Entry<String, Long> doc : pack.documents.entrySet()) {
            list.add(obj("documentName", doc.getKey(), "documentSize", doc.getValue(),
                    "documentUrl", PopupApi.onThisHost(call, "http://127.0.0.1/material/" + pack.id + "-" + n++ + ".pdf")));
        }
        return ok(list);
    }
}
