/* Stand-in for the app's backend (part of the loopback server stand-in): the danmaku (bullet comments) of the CSPro
 * lesson videos. A subject's lessons carry danmaku for a user who owns a course of its exam; the danmaku sent on a
 * video of an owned course are kept with their play point (ms of the video) and listed by a window of the video. */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import static stubserver.Api.BAD_REQUEST;
import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

public final class BulletChatApi {
    private BulletChatApi() {
    }

    /** The danmaku sent, in order. */
    private static final List<Map<String, Object>> BULLETS = new CopyOnWriteArrayList<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    static void register() {
        StubServer.route(BulletChatApi::supported, "/uc/study/getIsSupportBulletChat");
        StubServer.route(BulletChatApi::save, "/uc/study/saveBulletChat");
        StubServer.route(BulletChatApi::list, "/uc/study/getBulletChatList");
    }

    /** A test's own call: the user (by mobile) sent a danmaku on the video resourceId of goods goodsId at playPoint (ms). */
    public static void send(String mobile, long goodsId, long resourceId, long playPoint, String content) {
        BULLETS.add(obj("id", String.valueOf(NEXT_ID.getAndIncrement()), "content", content, "playPoint", playPoint,
                "goodsId", goodsId, "resourceId", resourceId, "uid", StubServer.data().userByMobile(mobile).id));
    }

    /** Whether the subject categoryId's lessons carry danmaku: the user owns a course of its exam. */
    private static Object supported(StubServer.Call call) {
        StubData.User user = call.signedIn();
        return ok(CSProHomeworkApi.ownsSubject(user, StubServer.data().categories.get(call.getLong(0, "categoryId"))));
    }

    /** A danmaku sent on the video resourceId of the owned course goodsId at playPoint: kept and given back. */
    private static Object save(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        long resourceId = call.getLong(0, "resourceId");
        String content = call.get("content");
        if (CourseApi.examOf(user, goodsId) == 0) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        if (StubServer.data().chapter(resourceId) == null) {
            return fail(BAD_REQUEST, "资源不存在");
        }
        if (content == null || content.trim().isEmpty()) {
            return fail(BAD_REQUEST, "请输入弹幕内容");
        }
        Map<String, Object> bullet = obj("id", String.valueOf(NEXT_ID.getAndIncrement()), "content", content.trim(),
                "playPoint", call.getLong(0, "playPoint"), "goodsId", goodsId, "resourceId", resourceId, "uid", user.id);
        BULLETS.add(bullet);
        return ok(bullet);
    }

    /** The danmaku of the video resourceId of goods goodsId sent from startTime to before endTime, by play point. */
    private static Object list(StubServer.Call call) {
        StubData.User user = call.signedIn();
        long goodsId = call.getLong(0, "goodsId");
        if (CourseApi.examOf(user, goodsId) == 0) {
            return fail(BAD_REQUEST, "课程尚未开通");
        }
        long resourceId = call.getLong(0, "resourceId");
        long start = call.getLong(0, "startTime");
        long end = call.getLong(Long.MAX_VALUE, "endTime");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> bullet : BULLETS) {
            long at = ((Number) bullet.get("playPoint")).longValue();
            if (((Number) bullet.get("goodsId")).longValue() == goodsId
                    && ((Number) bullet.get("resourceId")).longValue() == resourceId && at >= start && at < end) {
                found.add(bullet);
            }
        }
        found.sort((a, b) -> Long.compare(((Number) a.get("playPoint")).longValue(),
                ((Number) b.get("playPoint")).longValue()));
        return ok(found);
    }
}
