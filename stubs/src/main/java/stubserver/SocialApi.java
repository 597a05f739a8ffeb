/* Stand-in for the app's backend (part of the loopback server stand-in): the social circle's comments —
 * a comment (or a reply to one) published under a post by the signed-in user, kept per post for the
 * running data set. Answers are computed from the request. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Api.fail;
import static stubserver.Api.ok;
import static stubserver.Json.obj;

final class SocialApi {
    private SocialApi() {
    }

    /** The comments of each data set, by post id, in the order they were published. */
    private static final Map<StubData, Map<Long, List<Map<String, Object>>>> COMMENTS = new WeakHashMap<>();
    private static long nextCommentId = 1;

    static void register() {
        StubServer.route(SocialApi::postComment, "/circle/v1/postComment");
    }

    /** The circle requests name the user by a "passport" header. */
    private static StubData.User user(StubServer.Call call) {
        StubData.User user = call.user();
        String passport = call.headers.get("passport");
        return user != null || passport == null || passport.isEmpty() ? user : StubServer.data().userBySession(passport);
    }

    /** Publishes the comment on the post articleId (a reply when replyCommentId is set) and returns it. */
    private static Object postComment(StubServer.Call call) {
        StubData.User user = user(call);
        if (user == null) {
            return fail(Api.NOT_SIGNED_IN, "请先登录");
        }
        long articleId = call.getLong(0, "articleId");
        String content = call.get("content");
        String images = call.get("imageList");
        boolean hasImages = images != null && !"[]".equals(images.trim());
        if (articleId <= 0 || (content == null && !hasImages)) {
            return fail(Api.BAD_REQUEST, "评论内容不能为空");
        }
        Map<String, Object> comment;
        synchronized (COMMENTS) {
            comment = obj("id", nextCommentId++, "articleId", articleId,
                    "replyCommentId", call.getLong(0, "replyCommentId"), "content", content == null ? "" : content,
                    "imgList", hasImages ? Json.read(images) : new ArrayList<>(),
                    "publisher", obj("uid", user.id, "nickName", user.nickname, "avatarUrl", ""),
                    "pointsResult", null, "createDate", System.currentTimeMillis());
            COMMENTS.computeIfAbsent(StubServer.data(), d -> new HashMap<>())
                    .computeIfAbsent(articleId, id -> new ArrayList<>()).add(comment);
        }
        return ok(comment);
    }
}
