/* Stand-in for the app's backend (part of the loopback server stand-in): the promotion programme's
 * real-name application — what the signed-in user submitted, kept per user for the running data set,
 * and its review state (under review once submitted; no reviewer passes or fails it here). Answers are
 * computed from the requests. */
package stubserver;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class DistributionApi {
    private DistributionApi() {
    }

    /** Review states as the app reads them: 0 not applied, 1 under review, 2 passed, 3 failed. */
    private static final int NOT_APPLIED = 0;
    private static final int UNDER_REVIEW = 1;

    /** The application of each user of each data set. */
    private static final Map<StubData, Map<Long, Map<String, Object>>> APPLICATIONS = new WeakHashMap<>();

    static void register() {
        StubServer.route(DistributionApi::status, "/distribution/realApply/status");
        StubServer.route(DistributionApi::save, "/distribution/realApply/save");
    }

    private static Map<Long, Map<String, Object>> applications() {
        return APPLICATIONS.computeIfAbsent(StubServer.data(), d -> new HashMap<>());
    }

    private static Object status(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<String, Object> application;
        synchronized (APPLICATIONS) {
            application = applications().get(user.id);
        }
        return ok(obj("auditStatus", application == null ? NOT_APPLIED : UNDER_REVIEW,
                "auditResultDesc", null, "realApply", application));
    }

    /** Checks the fields as the app's form does, keeps them (photos by their file names) and puts the application under review. */
    private static Object save(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String name = call.get("name");
        String cardId = call.get("cardId");
        String phone = call.get("phone");
        String bankCardId = call.get("bankCardId");
        String cardFront = call.get("cardFrontFile", "cardFront");
        String cardBack = call.get("cardBackFile", "cardBack");
        if (name == null || call.get("address") == null) {
            return fail(Api.BAD_REQUEST, "请填写完整的个人信息");
        }
        if (cardId == null || cardId.length() < 15 || cardId.length() > 18) {
            return fail(Api.BAD_REQUEST, "请输入正确的身份证号");
        }
        if (phone == null || phone.length() != 11) {
            return fail(Api.BAD_REQUEST, "请输入正确的手机号");
        }
        if (bankCardId != null && bankCardId.length() < 13) {
            return fail(Api.BAD_REQUEST, "请输入正确的银行卡号");
        }
        if (cardFront == null || cardBack == null) {
            return fail(Api.BAD_REQUEST, "请上传身份证正反面照片");
        }
        Map<String, Object> application = obj("name", name, "sex", (int) call.getLong(0, "sex"), "cardId", cardId,
                "bankCardId", bankCardId, "phone", phone, "address", call.get("address"),
                "cardFront", cardFront, "cardBack", cardBack);
        synchronized (APPLICATIONS) {
            applications().put(user.id, application);
        }
        return ok(null);
    }
}
