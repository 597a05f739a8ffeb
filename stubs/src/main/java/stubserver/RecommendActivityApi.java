/* Stand-in for the app's backend (part of the loopback server stand-in): a recommendation activity, as the
 * /excellentRecommendCourse link names it by activityId — the course goods of the recommendation group of that id,
 * each as its goods group id. Computed from StubData and the request. */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class RecommendActivityApi {
    private RecommendActivityApi() {
    }

    static void register() {
        StubServer.route(RecommendActivityApi::activity, "/tiku/activity");
    }

    private static Object activity(StubServer.Call call) {
        List<Long> ids = StubServer.data().goodsGroups.get(String.valueOf(call.get("activityId")));
        if (ids == null) {
            return fail(Api.BAD_REQUEST, "活动不存在");
        }
        List<Object> classList = new ArrayList<>();
        for (long id : ids) {
            classList.add(obj("goodsGroupId", id, "isDiscountedLimit", false));
        }
        return ok(obj("classList", classList));
    }
}
