/* Stand-in for the app's backend (part of the loopback server stand-in): whether a user plans a CSPro course's
 * study for the first time, i.e. has saved no study setting for any product of the goods. */
package stubserver;

import java.util.Map;

import static stubserver.Api.ok;

final class StudySettingWelcomeApi {
    private StudySettingWelcomeApi() {
    }

    static void register() {
        StubServer.route(StudySettingWelcomeApi::isFirstPlanning, "/al/v4/studySetting/isFirstPlanning");
    }

    private static Object isFirstPlanning(StubServer.Call call) {
        StubData.User user = call.signedIn();
        Map<String, Object> res = ok(null);
        res.put("isFirstPlanning", !StudyPlanApi.planned(user.id, call.getLong(0, "goodsId")));
        return res;
    }
}
