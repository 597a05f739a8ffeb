/* Stand-in for the app's backend (part of the loopback server stand-in): the sale code of an exam's course adviser
 * (/op/sale/getCrmSaleCode), which the chapter campaign asks before it offers activation and an entry asks by its
 * sale id. Answers are computed from StubData (the exams that offer an adviser), the advisers added and the request. */
package stubserver;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class HomeExtraApi {
    private HomeExtraApi() {
    }

    /** The advisers added in each data set, as "uid:exam". */
    private static final Map<StubData, Set<String>> ADDED = new WeakHashMap<>();

    /** A test's own step outside the app: the user of mobile adds the exam's adviser on WeChat. */
    public static void addAdviser(String mobile, long examId) {
        StubData data = StubServer.data();
        for (StubData.User user : data.users.values()) {
            if (user.mobile.equals(mobile)) {
                synchronized (ADDED) {
                    ADDED.computeIfAbsent(data, d -> new HashSet<>()).add(user.id + ":" + examId);
                }
            }
        }
    }

    private static boolean added(StubData.User user, long examId) {
        synchronized (ADDED) {
            return ADDED.getOrDefault(StubServer.data(), Set.of()).contains(user.id + ":" + examId);
        }
    }

    static void register() {
        StubServer.route(HomeExtraApi::crmSaleCode, "/op/sale/getCrmSaleCode");
    }

    /** The adviser of the exam asked (categoryId), else of the sale id's exam (6000 + exam), else of the user's exam;
     *  data null where the exam offers none; addFlag 1 once the user has added it (addAdviser). */
    private static Object crmSaleCode(StubServer.Call call) {
        StubData.User user = call.user();
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long examId = call.getLong(0, "categoryId");
        long saleId = call.getLong(0, "saleId");
        if (examId == 0 && saleId > 6000) {
            examId = saleId - 6000;
        }
        if (examId == 0) {
            examId = user.secondCategoryId;
        }
        StubData.Category exam = StubServer.data().categories.get(examId);
        List<String> pages = StubServer.data().wechatSalePages.get(examId);
        if (exam == null || pages == null) {
            return ok(null);
        }
        return ok(obj("id", 6000 + examId, "category", examId, "secondCategoryAlias", exam.name, "flag", 1,
                "addFlag", added(user, examId) ? 1 : 0, "wechatFrom", 1, "belongSeat", call.getLong(0, "belongSeat"),
                "qrCodeUrl", PopupApi.onThisHost(call, "http://127.0.0.1/banner/wechat" + examId + ".png"),
                "microMarketingAddConfig", obj("title", "添加老师微信", "description", exam.name + "备考资料")));
    }
}
