/* Stand-in for the app's backend (part of the loopback server stand-in): the course site's pages and lists of
 * the shop: the course-site index (a page with each exam's course channel and each course's order link), the
 * course site's order pages (an order placed stays unpaid), an exam's course goods, the new-user gift page (a course
 * of the user's exam, had by sharing), the goods a coupon can be used for, and the exam's course adviser on WeChat
 * where a page offers one. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Api.ok;

final class ShopApi {
    private ShopApi() {
    }

    static void register() {
        StubServer.route(ShopApi::courseSite, "/ke/class");
        StubServer.route(ShopApi::examGoods, "/mobile/v2/goods/getGoodsGroupList");
        StubServer.route(ShopApi::giftPage, "/wap/activity/libao");
        StubServer.route(ShopApi::couponGoods, "/sales/getGoodsGroupListByCouponId");
        StubServer.route(ShopApi::orderConfirm, "/order/confirm");
        StubServer.route(ShopApi::orderSubmit, "/order/submit");
        StubServer.route(ShopApi::wechatSale, "/crm/getWechatQr");
        StubServer.route(ShopApi::wechatSale, "/crm/getLiveWechatQr");
    }

    /** The course site's index: a link to the course channel of each exam that has goods on sale. */
    private static Object courseSite(StubServer.Call call) {
        StubData data = StubServer.data();
        StringBuilder html = new StringBuilder("<html><head><title>选课中心</title></head><body><h1>选课中心</h1>");
        List<Long> exams = new ArrayList<>();
        for (StubData.CourseGoods goods : data.courseGoods.values()) {
            StubData.Category exam = data.categories.get(goods.secondCategoryId);
            if (exam != null && !exams.contains(exam.id)) {
                exams.add(exam.id);
                html.append("<p><a href=\"http://m.courses.example/ke/class/channel?examId=").append(exam.id).append("\">")
                        .append(exam.name).append("</a></p>");
            }
        }
        for (StubData.CourseGoods goods : data.courseGoods.values()) {
            html.append("<p><a href=\"http://m.courses.example/order/confirm?goodsId=").append(goods.id).append("\">报名 ")
                    .append(goods.name).append("</a></p>");
        }
        return new WebPages.Page(200, html.append("</body></html>").toString());
    }

    /** The course site's order page of a goods for the signed-in user: the goods, its price and the submit link (in the
     *  page's session). */
    private static Object orderConfirm(StubServer.Call call) {
        StubData.User user = call.user();
        StubData.CourseGoods goods = StubServer.data().courseGoods.get(call.getLong(0, "goodsId"));
        if (user == null || goods == null) {
            return new WebPages.Page(404, "<html><head><title>订单不存在</title></head><body><p>请先登录并选择课程</p></body></html>");
        }
        return new WebPages.Page(200, "<html><head><title>确认订单</title></head><body><p>" + goods.name + "</p><p>应付：¥"
                + goods.salePrice + "</p><p><a href=\"http://m.courses.example/order/submit?goodsId=" + goods.id
                + "&token=" + call.get("zaltenex_token", "token") + "\">提交订单</a></p></body></html>");
    }

    /** Places the signed-in user's order of a goods; it stays unpaid until paid (nothing here pays it). */
    private static Object orderSubmit(StubServer.Call call) {
        StubData.User user = call.user();
        StubData.CourseGoods goods = StubServer.data().courseGoods.get(call.getLong(0, "goodsId"));
        if (user == null || goods == null) {
            return new WebPages.Page(404, "<html><head><title>订单不存在</title></head><body><p>请先登录并选择课程</p></body></html>");
        }
        StubData data = StubServer.data();
        long orderId;
        synchronized (data.orders) {
            orderId = 700001 + data.orders.size();
            data.orders.add(orderId + "," + user.id + "," + goods.id + ",unpaid");
        }
        return new WebPages.Page(200, "<html><head><title>订单待支付</title></head><body><p>订单号：" + orderId + "</p><p>"
                + goods.name + " 待支付 ¥" + goods.salePrice + "</p></body></html>");
    }

    /** The course goods of an exam (second_category), rows of them from "from". */
    private static Object examGoods(StubServer.Call call) {
        long exam = call.getLong(0, "second_category", "secondCategory");
        int from = (int) call.getLong(0, "from");
        int rows = (int) call.getLong(20, "rows");
        List<Long> ids = new ArrayList<>();
        for (StubData.CourseGoods goods : StubServer.data().courseGoods.values()) {
            if (goods.secondCategoryId == exam) {
                ids.add(goods.id);
            }
        }
        ids = ids.subList(Math.min(from, ids.size()), Math.min(from + Math.max(rows, 0), ids.size()));
        return ok(GoodsApi.goodsList(ids, call.user()));
    }

    /** The new-user gift page: to a user who registered here, the first course of the user's exam, had by sharing. */
    private static Object giftPage(StubServer.Call call) {
        StubData.User user = call.user();
        StubData.CourseGoods gift = null;
        for (StubData.CourseGoods goods : StubServer.data().courseGoods.values()) {
            if (gift == null && user != null && goods.secondCategoryId == user.secondCategoryId) {
                gift = goods;
            }
        }
        if (gift == null || !user.registeredHere) {
            return new WebPages.Page(200, "<html><head><title>新人礼包</title></head><body><p>仅限新用户领取</p></body></html>");
        }
        String group = "";
        for (Map.Entry<String, List<Long>> entry : StubServer.data().goodsGroups.entrySet()) {
            if (entry.getValue().contains(gift.id)) {
                group = entry.getKey();
            }
        }
        return new WebPages.Page(200, "<html><head><title>新人礼包</title></head><body><h1>新人礼包</h1><p>" + gift.name
                + "（原价¥" + gift.salePrice + "）</p><p><a href=\"app://share?from=xinrenlibao&groupId=" + group
                + "&goodsid=" + gift.id + "\">分享领取</a></p></body></html>");
    }

    /** The goods the coupon (couponId) can be used for, rows of them from "from". */
    private static Object couponGoods(StubServer.Call call) {
        List<Long> ids = StubServer.data().couponGoods.get(call.getLong(0, "couponId"));
        if (ids == null) {
            return Api.fail(Api.BAD_REQUEST, "优惠券不存在");
        }
        int from = (int) call.getLong(0, "from");
        int rows = (int) call.getLong(20, "rows");
        return ok(GoodsApi.goodsList(ids.subList(Math.min(from, ids.size()), Math.min(from + Math.max(rows, 0), ids.size())),
                call.user()));
    }

    /** The course adviser of the exam (secondCategory, a resource's liveScene) for the asking page (terminalPage); data null
     *  where none is offered. */
    private static Object wechatSale(StubServer.Call call) {
        call.signedIn();
        long examId = call.getLong(0, "secondCategory", "liveScene");
        StubData.Category exam = StubServer.data().categories.get(examId);
        List<String> pages = StubServer.data().wechatSalePages.get(examId);
        if (exam == null || pages == null || !pages.contains(call.get("terminalPage"))) {
            return ok(null);
        }
        return ok(Json.obj("id", 6000 + examId, "category", examId, "secondCategoryAlias", exam.name, "flag", 1, "addFlag", 0,
                "wechatFrom", 1, "qrCodeUrl", PopupApi.onThisHost(call, "http://127.0.0.1/banner/wechat" + examId + ".png"),
                "microMarketingAddConfig", Json.obj("title", "添加老师微信", "description", exam.name + "备考资料")));
    }
}
