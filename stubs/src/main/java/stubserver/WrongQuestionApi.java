/* Stand-in for the app's backend (part of the loopback server stand-in): the study centre's
 * wrong-question auto-remove setting, kept per signed-in user in StubData. */
package stubserver;

import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class WrongQuestionApi {
    private WrongQuestionApi() {
    }

    static void register() {
        StubServer.route(WrongQuestionApi::autoRemoveOpened, "/uc/v7/study/getAutoRemoveOpened");
        StubServer.route(WrongQuestionApi::setOpenAutoRemove, "/uc/v7/study/setOpenAutoRemove");
    }

    /** The user's setting; data is null until the user has saved one. */
    private static Object autoRemoveOpened(StubServer.Call call) {
        StubData.User user = call.signedIn("登录已失效，请重新登录");
        int[] setting = StubServer.data().autoRemove.get(user.id);
        return ok(setting == null ? null
                : obj("uid", user.id, "isOpen", setting[0] == 1, "rightTimes", setting[1]));
    }

    /** Saves state (1 on, 2 off) and the right answers before removal; answers the state saved. */
    private static Object setOpenAutoRemove(StubServer.Call call) {
        StubData.User user = call.signedIn("登录已失效，请重新登录");
        int state = (int) call.getLong(2, "state");
        int rightTimes = (int) call.getLong(0, "rightTimes");
        StubServer.data().autoRemove.put(user.id, new int[]{state, rightTimes});
        return ok(state);
    }
}
