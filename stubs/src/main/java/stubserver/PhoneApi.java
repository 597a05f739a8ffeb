/* Stand-in for the app's backend (part of the loopback server stand-in): changing the signed-in user's bound phone
 * number, a code sent to the new number first. */
package stubserver;

import static stubserver.Json.obj;

final class PhoneApi {
    private PhoneApi() {
    }

    static void register() {
        StubServer.route(PhoneApi::smsVerify, "/phpapi/smsVerify");
        StubServer.route(PhoneApi::phoneBind, "/phpapi/phoneBind");
    }

    /** A verification code sent to the phone number given. */
    private static Object smsVerify(StubServer.Call call) {
        String phone = call.get("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Api.fail(Api.BAD_REQUEST, "请输入正确的手机号");
        }
        String code = StubServer.data().sendSmsCode(phone);
        System.out.println("[stubserver] SMS to " + phone + ": " + code);
        return Api.ok(obj("phone", phone, "expire", 300));
    }

    /** Binds the phone to the user of the passport when the code sent to it is given; a number another account
     * uses is refused. The answer carries the number as the user's info shows it. */
    private static Object phoneBind(StubServer.Call call) {
        StubData.User user = call.signedIn();
        String phone = call.get("phone");
        String sent = phone == null ? null : StubServer.data().smsCodes.get(phone);
        if (sent == null) {
            return Api.fail(Api.WRONG_CODE, "请先获取验证码");
        }
        if (!sent.equals(call.get("verifyCode"))) {
            return Api.fail(Api.WRONG_CODE, "验证码错误");
        }
        StubData.User other = StubServer.data().userByMobile(phone);
        if (other != null && other != user) {
            return Api.fail(Api.BAD_REQUEST, "该手机号已绑定其他账号");
        }
        StubServer.data().smsCodes.remove(phone);
        user.mobile = phone;
        return Api.ok(obj("mob", phone.substring(0, 3) + "****" + phone.substring(7)));
    }
}
