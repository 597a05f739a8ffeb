/* Stand-in for the app's backend (part of the loopback server stand-in): the Mine tab's account and shop pages:
 * the user's orders with their goods, coupons, delivery addresses, the password change and the app's announcements,
 * each computed from the server's data set and the request. */
package stubserver;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class MineApi {
    private MineApi() {
    }

    private static final AtomicLong nextAddressId = new AtomicLong(660001);

    /** The app's announcements: title and when each was pushed (days before today). */
    private static final Object[][] ANNOUNCES = {{"题库新版上线：错题本支持按章节复习", 3}, {"春节期间客服时间调整通知", 20}};

    static void register() {
        StubServer.route(MineApi::userOrders, "/buy/order/getUserOrderList");
        StubServer.route(MineApi::userCoupons, "/uc/coupon/getUserCouponList");
        StubServer.route(MineApi::couponDetail, "/uc/coupon/detail");
        StubServer.route(MineApi::addressList, "/uc/address/list");
        StubServer.route(MineApi::addressSave, "/uc/address/create", "/uc/address/update");
        StubServer.route(MineApi::modifyPassword, "/uc/user/modifyPassword");
        StubServer.route(MineApi::announces, "/qbox_api/v1/user/app_announce");
    }

    /** The signed-in user's orders of the status asked for (1 unpaid, 2 paid, else all), newest first, each with its
     *  goods (ids and names) and the sum of their prices, less a Plus package's discount while it runs (disprice). */
    private static Object userOrders(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long status = call.getLong(0, "status");
        List<Object> list = new ArrayList<>();
        for (String order : StubServer.data().orders) {
            String[] fields = order.split(",");
            boolean paid = "paid".equals(fields[fields.length - 1]);
            if (!fields[1].equals(String.valueOf(user.id)) || (status == 1 ? paid : status == 2 && !paid)) {
                continue;
            }
            StringBuilder names = new StringBuilder();
            double money = 0;
            for (int i = 2; i < fields.length - 1; i++) {
                long goodsId = Long.parseLong(fields[i].trim());
                StubData.CourseGoods course = StubServer.data().courseGoods.get(goodsId);
                HomeApi.PlusGoods plus = HomeApi.goodsById.get(goodsId);
                names.append(names.length() == 0 ? "" : "、")
                        .append(course != null ? course.name : plus != null ? "Plus会员" + plus.cycleName : "商品" + goodsId);
                money += course != null ? Double.parseDouble(course.salePrice) : plus != null
                        ? plus.salePrice - (System.currentTimeMillis() < plus.discountEnd ? plus.discount : 0) : 0;
            }
            list.add(0, obj("id", Long.parseLong(fields[0]), "status", paid ? 2 : 1, "goodsName", names.toString(),
                    "money", money, "goods", String.join(",", java.util.Arrays.asList(fields).subList(2, fields.length - 1))));
        }
        return ok(list);
    }

    /** The user's coupon "instId,userId,couponId,used" as the app reads it: activityStatus 0 usable, else 1 with
     *  status 1 used or 2 expired. */
    private static Map<String, Object> coupon(String held) {
        String[] f = held.split(",");
        StubData.Coupon c = StubServer.data().coupons.get(Long.parseLong(f[2]));
        boolean used = "1".equals(f[3]);
        boolean expired = !used && c.endTime < System.currentTimeMillis();
        return obj("id", Long.parseLong(f[0]), "couponId", c.id, "name", c.name, "type", c.type, "value", c.value,
                "conditionValue", c.conditionValue, "description", c.description, "beginTime", c.beginTime,
                "endTime", c.endTime, "activityStatus", used || expired ? 1 : 0, "status", used ? 1 : expired ? 2 : 0);
    }

    /** The signed-in user's coupons of the status asked for (1 unused, 2 used, 3 expired), rows of them from "from". */
    private static Object userCoupons(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long status = call.getLong(1, "status");
        List<Object> list = new ArrayList<>();
        for (String held : StubServer.data().userCoupons) {
            if (held.split(",")[1].equals(String.valueOf(user.id))) {
                Map<String, Object> c = coupon(held);
                int s = (Integer) c.get("status");
                if (status == (s == 0 ? 1 : s == 1 ? 2 : 3)) {
                    list.add(c);
                }
            }
        }
        int from = (int) Math.min(list.size(), Math.max(0, call.getLong(0, "from")));
        int rows = (int) call.getLong(list.size(), "rows");
        return ok(obj("total", list.size(), "list", list.subList(from, Math.min(list.size(), from + rows))));
    }

    /** One of the signed-in user's coupons by its id (couponInstId). */
    private static Object couponDetail(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String id = String.valueOf(call.getLong(0, "couponInstId"));
        for (String held : StubServer.data().userCoupons) {
            String[] f = held.split(",");
            if (f[0].equals(id) && f[1].equals(String.valueOf(user.id))) {
                return ok(coupon(held));
            }
        }
        return fail(Api.BAD_REQUEST, "优惠券不存在");
    }

    private static Map<String, Object> address(long id, String[] a) {
        return obj("id", id, "name", a[1], "mobile", a[2], "address", a[3], "isDefault", "1".equals(a[4]) ? 1 : 0);
    }

    /** The signed-in user's delivery addresses, the default first. */
    private static Object addressList(StubServer.Call call) {
        StubData.User user = call.signedIn();
        List<Object> list = new ArrayList<>();
        StubServer.data().addresses.entrySet().stream()
                .filter(e -> e.getValue()[0].equals(String.valueOf(user.id)))
                .sorted((x, y) -> x.getValue()[4].equals(y.getValue()[4]) ? Long.compare(x.getKey(), y.getKey())
                        : y.getValue()[4].compareTo(x.getValue()[4]))
                .forEach(e -> list.add(address(e.getKey(), e.getValue())));
        return ok(list);
    }

    /** Adds an address (no id) or changes one of the user's; a default address makes the user's others not default. The
     *  new address's id is the answer. */
    private static Object addressSave(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String name = call.get("name");
        String mobile = call.get("mobile");
        String detail = call.get("address");
        if (name == null || mobile == null || !mobile.matches("1\\d{10}") || detail == null) {
            return fail(Api.BAD_REQUEST, "请填写收货人、正确的手机号和详细地址");
        }
        Map<Long, String[]> addresses = StubServer.data().addresses;
        long id = call.getLong(0, "id");
        if (id != 0 && (addresses.get(id) == null || !addresses.get(id)[0].equals(String.valueOf(user.id)))) {
            return fail(Api.BAD_REQUEST, "地址不存在");
        }
        boolean isDefault = call.getLong(0, "isDefault") == 1
                || addresses.values().stream().noneMatch(a -> a[0].equals(String.valueOf(user.id)));
        if (isDefault) {
            addresses.values().stream().filter(a -> a[0].equals(String.valueOf(user.id))).forEach(a -> a[4] = "0");
        }
        long saved = id != 0 ? id : nextAddressId.getAndIncrement();
        addresses.put(saved, new String[]{String.valueOf(user.id), name, mobile, detail, isDefault ? "1" : "0"});
        return ok(saved);
    }

    /** Changes the signed-in user's password when the old one is right; the new one signs in from then on. */
    private static Object modifyPassword(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String oldPassword = call.get("oldPassword");
        String newPassword = call.get("newPassword");
        if (newPassword == null || newPassword.length() < 6) {
            return fail(Api.BAD_REQUEST, "新密码至少6位");
        }
        if (!user.password.isEmpty() && !user.password.equals(oldPassword)) {
            return fail(Api.WRONG_PASSWORD, "原密码错误");
        }
        user.password = newPassword;
        return ok(null);
    }

    /** The app's announcements, newest first; push_time in epoch milliseconds. */
    private static Object announces(StubServer.Call call) {
        call.signedIn();
        List<Object> list = new ArrayList<>();
        for (Object[] a : ANNOUNCES) {
            list.add(obj("title", a[0], "push_time", System.currentTimeMillis() - (Integer) a[1] * 24L * 3600 * 1000));
        }
        return ok(list);
    }
}
